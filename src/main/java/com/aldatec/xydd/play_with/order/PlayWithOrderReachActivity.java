/*
 * Lets the user mark an order as reached by getting a one-time location fix for the address line,
 * having the user take or pick a photo, cropping it, uploading it, and then sending the reach
 * request. Location permission is asked for first, and the screen closes if it is refused. The
 * photo passes through the camera or gallery, onActivityResult, the UCrop launcher, the
 * presenter's upload-info call, a background upload to the signed URL, and finally the main-thread
 * handler. croppedUri and cosBean carry that upload's state to doReachOrder, which needs
 * croppedUri set before it sends the order id, the address and the picture's visit URL.
 */
package com.aldatec.xydd.play_with.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.StartServiceNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.mvp.presenter.PlayWithOrderPresenter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View of the shared order contract. Of its many callbacks, only the upload-info
 * result, the reach result and the two error callbacks do any work here.
 */
public class PlayWithOrderReachActivity extends BaseMvpActivity<PlayWithOrderPresenter> implements PlayWithOrderContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAddPic)
    ImageView imageAddPic;
    @BindView(R.id.textLocation)
    TextView textLocation;
    /**
     * These request codes are how onActivityResult tells a gallery pick from a camera shot. The
     * crop step does not use a request code because it returns through cropImageLauncher.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;
    /**
     * Registered once in initCrop. It receives UCrop's result and starts the upload of the cropped
     * image.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;
    /**
     * A content Uri that the camera app writes the photo into. It is read back in onActivityResult
     * because the camera returns no data for an EXTRA_OUTPUT capture.
     */
    private Uri tempPhotoUri;
    private Uri cropOutputUri;
    /**
     * Set as soon as a crop succeeds and cleared by the handler when the upload fails.
     * doReachOrder uses it as the sign that a picture is in place.
     */
    private Uri croppedUri;
    /**
     * The file behind croppedUri. Its name is sent in the upload-info request, and its path is
     * read by the upload thread.
     */
    private File croppedFile;
    /**
     * The order being reached, read from the launching intent in init. Its id is the only field
     * sent in the reach request.
     */
    private OrderBean.OrderSubBean orderSubBean;
    /**
     * The last address the location listener received successfully. A failed fix leaves it
     * unchanged, so it can still be null when no fix has succeeded.
     */
    private String locationAddress;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Called by the location client after each startLocation. With the once-location option set,
     * each call delivers a single result.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means the fix succeeded. Only then are the address text and
                // locationAddress updated.
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLatitude();
                    aMapLocation.getLongitude();
                    String address = aMapLocation.getAddress();
                    textLocation.setText(address);
                    locationAddress = address;
                } else {
                    // On failure, the error code replaces the address text, but locationAddress
                    // keeps its earlier value.
                    textLocation.setText("定位失败，错误码：" + aMapLocation.getErrorCode());
                }
            }
        }
    };
    /**
     * Set only by doReachOrder, so the presenter's generic loading callbacks show a dialog for the
     * reach request alone. The image upload manages its own progress dialog instead.
     */
    private boolean isShowLoading = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_reach;
    }

    @Override
    protected void init() {
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // getSerializableExtra returns null when the launching intent has no "orderSubBean" extra.
        orderSubBean = (OrderBean.OrderSubBean) this.getIntent().getSerializableExtra("orderSubBean");
        initTitleBar();
        // The launcher is registered here rather than in startCrop, because
        // registerForActivityResult is only allowed before the activity is started.
        initCrop();
        initPermission();
    }

    /**
     * If fine location is already granted, this starts location directly. Otherwise it first
     * explains the request in a dialog and asks only after the user confirms.
     */
    private void initPermission() {
        boolean isHasPermission = XXPermissions.isGrantedPermission(this, Permission.ACCESS_FINE_LOCATION);
        if (!isHasPermission) {
            PermissionNoticeDialog noticeDialog = new PermissionNoticeDialog(PlayWithOrderReachActivity.this, R.style.commonDialog);
            noticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    XXPermissions.with(PlayWithOrderReachActivity.this)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                    // A partial grant counts as refusal. Each refusal path
                                    // finishes the activity, so the screen is never used without
                                    // location.
                                    if (allGranted) {
                                        initLocation();
                                    } else {
                                        Toasty.warning(PlayWithOrderReachActivity.this, "获取位置权限失败，请手动授予位置权限").show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                    if (doNotAskAgain) {
                                        Toasty.warning(PlayWithOrderReachActivity.this, "被永久拒绝授权，请手动授予位置权限").show();
                                        finish();
                                    } else {
                                        Toasty.warning(PlayWithOrderReachActivity.this, "获取位置权限失败，请手动授予位置权限").show();
                                        finish();
                                    }
                                }
                            });
                }
            });
            // The dialog cannot be dismissed with back or an outside tap, so the permission
            // request starts only from its confirm button.
            noticeDialog.setCancelable(false);
            noticeDialog.show();
            noticeDialog.setPermission("允许APP访问你的位置？");
            noticeDialog.setPermissionDesc("用于定位，获取当前地址");
        } else {
            initLocation();
        }
    }

    /**
     * Runs only after location permission is held, so mLocationClient stays null until then.
     */
    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // The client constructor declares a checked exception. It is rethrown unchecked, so a
            // failure here ends the app instead of leaving the screen without location.
            throw new RuntimeException(e);
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requesting the address is what fills aMapLocation.getAddress() in the listener.
        mLocationOption.setNeedAddress(true);
        // Once mode stops after one fix. The refresh button gets another fix by calling
        // startLocation again on the same client.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The client exists only if location was started, because permission may have been refused
        // first.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @OnClick({R.id.imageAddPic, R.id.layoutRefreshLocation, R.id.btn_confirm_reach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageAddPic:
                initImagePermission();
                break;
            case R.id.layoutRefreshLocation:
                // Refresh is ignored until initLocation has created the client.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
                break;
            case R.id.btn_confirm_reach:
                doReachOrder();
                break;
        }
    }

    /**
     * Asks for camera and image access together through Dexter, then opens the picture source
     * dialog only when every permission is granted.
     */
    private void initImagePermission() {
        final String[] permissionArr;
        // From Android 13 on, reading shared images needs READ_MEDIA_IMAGES. Older versions use
        // the storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        boolean isHasPermission = XXPermissions.isGrantedPermission(this, permissionArr);
        if (!isHasPermission) {
            PermissionNoticeDialog noticeDialog = new PermissionNoticeDialog(PlayWithOrderReachActivity.this, R.style.commonDialog);
            noticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    Dexter.withContext(PlayWithOrderReachActivity.this)
                            .withPermissions(permissionArr)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        selectAvatar();
                                    } else {
                                        Toasty.warning(PlayWithOrderReachActivity.this, "获取相机和文件读写权限失败").show();
                                    }
                                    // This check is separate from the grant check, so a permanent
                                    // denial shows both warnings.
                                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                        Toasty.warning(PlayWithOrderReachActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                    // The explanatory top banner stays up while the system prompt
                                    // runs and is removed once the result is in.
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Continues straight to the system prompt without showing a
                                    // rationale of its own.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }
            });
            noticeDialog.setCancelable(false);
            noticeDialog.show();
            noticeDialog.setPermission("允许APP访问你的相机和相册？");
            noticeDialog.setPermissionDesc("用于上传图片");
            // The top banner appears together with the notice dialog, before the user confirms.
            showTopPermissionDialog();
        } else {
            selectAvatar();
        }
    }

    private void showTopPermissionDialog() {
        SafeTopPopupWindow.showInActivity(this, "获取相机和相册权限\n用于上传图片");
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }


    /**
     * After a successful crop, records the result, clears cosBean and asks the presenter for
     * upload info. onGetCosInfoSuccess continues the chain.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                croppedUri = UCrop.getOutput(result.getData());
                if (croppedUri != null) {
                    croppedFile = Utils.getFileFromUri(this, croppedUri);
                    // Cleared until this picture's upload info arrives, so a failed request is
                    // told apart from a failed confirm.
                    cosBean = null;
                    showProgressDialog("正在上传图片...");
                    mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                }
            } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                // The crop error is read but not shown, and croppedUri keeps whatever value it had
                // before.
                UCrop.getError(result.getData());
            }
        });
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The picked image's Uri comes back as data.getData() in onActivityResult.
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is started only when some app can handle it. If none can, the tap does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            tempPhotoUri = createTempImageFile();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Gives the file a timestamped name in the app's external pictures folder, so each shot gets a
     * new file. It is exposed through FileProvider as a content Uri that the camera app can write
     * to.
     */
    private Uri createTempImageFile() {
        File imageStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(imageStorageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider declared in the manifest. For application id
        // com.aldatec.xydd it is "com.aldatec.xydd.fileProvider".
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * The dialog only routes the choice. Both branches end in onActivityResult.
     */
    private void selectAvatar() {
        new SelectPicDialog(this)
                .builder()
                .setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
                    @Override
                    public void onTakePhotoSelect() {
                        takePhotoWithCamera();
                    }

                    @Override
                    public void onGallerySelect() {
                        pickImageFromGallery();
                    }
                })
                .show();
    }

    /**
     * Sends a successful gallery or camera result to the cropper. Cancelled or unrelated results
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
                Uri sourceUri = null;
                if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                    sourceUri = data.getData();
                } else if (requestCode == REQUEST_TAKE_PHOTO) {
                    // For a capture with EXTRA_OUTPUT, the camera returns no Uri, so the one
                    // handed out in takePhotoWithCamera is used.
                    sourceUri = tempPhotoUri;
                }

                if (sourceUri != null) {
                    startCrop(sourceUri);
                }
            }
        }
    }

    /**
     * Writes the crop to a new timestamped file in the cache directory and launches UCrop through
     * cropImageLauncher, so initCrop's callback receives the result.
     */
    private void startCrop(Uri sourceUri) {
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Source images are scaled to at most 4000 pixels per side while cropping, and the JPEG is
        // saved at quality 90.
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        // Free-style cropping lets the user drag any aspect ratio instead of a fixed one.
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(false);
        Intent uCropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);
        cropImageLauncher.launch(uCropIntent);
    }

    /**
     * Builds a JSON body with the order id, the located address and the uploaded picture's visit
     * URL, and sends it as the reach request.
     */
    private void doReachOrder() {
        // croppedUri is the only gate checked here. A failed upload clears it, which blocks the
        // request.
        if (croppedUri == null) {
            Toasty.warning(this, "请上传定位图片").show();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderSubBean.id);
            object.put("addressDetail", locationAddress);
            object.put("statePicture", cosBean.visitUrl);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // Set just before the call, so showLoading shows the request dialog for this request.
            isShowLoading = true;
            mPresenter.doReachOrder(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }

    /**
     * Only the reach request sets isShowLoading, so other presenter calls show nothing through
     * this method.
     */
    @Override
    public void showLoading() {
        if (isShowLoading) {
            showProgressDialog("请求中...");
        }
    }

    /**
     * Clears the flag as it hides the dialog, so a later upload-info call shows no request dialog.
     */
    @Override
    public void hideLoading() {
        if (isShowLoading) {
            isShowLoading = false;
            dismissProgressDialog();
        }
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        // A failed upload-info request ends the picture's upload as a failed upload does.
        if (croppedUri != null && cosBean == null) handler.sendEmptyMessage(1);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        // Uses the same condition as onError, so a network failure during upload-info also clears
        // croppedUri and closes the upload dialog.
        if (croppedUri != null && cosBean == null) handler.sendEmptyMessage(1);
    }

    /**
     * These empty callbacks are required by the shared contract. The shown code never makes these
     * requests from this screen.
     */
    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity response) {

    }

    /**
     * A successful reach moves on to the start-service dialog instead of closing the screen
     * straight away.
     */
    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity response) {
        doShowStartServiceDialog();
    }

    /**
     * Confirming returns RESULT_OK to the caller and closes the screen. An outside tap does not
     * dismiss the dialog.
     */
    private void doShowStartServiceDialog() {
        StartServiceNoticeDialog dialog = new StartServiceNoticeDialog(this, R.style.commonDialog);
        dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity response) {

    }

    /**
     * Set from the upload-info reply, and null until that reply arrives. The error callbacks check
     * it to tell whether the upload-info step is the one that failed.
     */
    private FileCosBean cosBean;

    /**
     * Stores the upload info and then runs the file upload. A reply with no data reports failure
     * through the handler. A null response changes nothing and leaves the upload dialog open.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {
        if (response != null) {
            cosBean = response.data;
            if (cosBean != null) {
                // The upload is network I/O, which Android does not allow on the main thread. The
                // thread reports only success or failure, as message 0 or 1.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean res = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath().toString());
                        if (res) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Created while the activity is being constructed, so it is bound to the main looper. This
     * lets the upload thread's messages update views safely.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            // Message 0 means the upload succeeded. The cropped image then appears in the
            // add-picture slot, and croppedUri stays set so confirming is allowed.
            if (msg.what==0){
                Glide.with(PlayWithOrderReachActivity.this).load(croppedUri).into(imageAddPic);
                dismissProgressDialog();
            }else {
                // Any other message is a failure. Clearing croppedUri makes doReachOrder refuse
                // until a new picture uploads.
                croppedUri=null;
                Toasty.error(PlayWithOrderReachActivity.this, "图片上传失败,请重试").show();
                dismissProgressDialog();
            }
        }
    };
}
