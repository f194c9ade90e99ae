/*
 * Shows the signed-in account's profile (avatar, nickname, ID, masked phone and sex), lets the
 * user change it, and reloads the account from the presenter after each change. An avatar change
 * runs as a chain: a permission check, a choice dialog, the camera or gallery result in
 * onActivityResult, UCrop through cropImageLauncher, a presenter request for upload info, an
 * upload on a worker thread, and finally the handler, which stores the new URL and sends the
 * profile update. Sex and avatar updates both go through updateSex, which always posts gender,
 * nickName and avatar from accountBean, so accountBean must be loaded first. Logging out clears
 * the token and opens the one-key login page. AuthManager results arrive through onSuccess and
 * onFail while the screen is between onStart and onStop, and they end by restarting the task at
 * the main screen or the login screen.
 */
package com.aldatec.xydd.play_with;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ExitDialog;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectSexMineDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.ForgetPwdActivity;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.AboutUsActivity;
import com.aldatec.xydd.ui.mine.ModifyPhoneVerifyNewActivity;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;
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
 * 陪玩模式我的详情页面
 */
public class PlayWithPersonalInfoActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View, AuthManager.OnTokenEvent {

    /**
     * These view fields are injected by ButterKnife and stay null until this activity is bound to
     * its layout.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textNickname)
    TextView textNickname;
    @BindView(R.id.textID)
    TextView textID;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textSex)
    TextView textSex;
    /**
     * Account from the last getLoginInfo response, replaced on every reload. updateSex and
     * doModifyNickname read it, so it is null until the first load succeeds.
     */
    private LoginEntity.AccountBean accountBean;
    /**
     * Sex code sent by updateSex. It starts at 1 and is overwritten by every load and every
     * selection. On load, 1 shows 男 and any other value shows 女.
     */
    private int gender = 1;

    /**
     * Registered once in initCrop. startCrop launches UCrop through it, and the callback receives
     * the cropped image.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;
    /**
     * FileProvider URI the camera writes into. onActivityResult reads the photo from here, not
     * from the camera's result Intent.
     */
    private Uri tempPhotoUri;
    /**
     * UCrop output. The handler displays it locally once the upload succeeds.
     */
    private Uri croppedUri;
    /**
     * Upload info from onGetCosInfoSuccess: signedUrl is where the file is sent, and visitUrl
     * becomes the stored avatar.
     */
    private FileCosBean cosBean;
    /**
     * File form of croppedUri. Its name goes to getCosInfo and its absolute path goes to the
     * upload.
     */
    private File croppedFile;

    /**
     * Cache-file URI that UCrop writes the cropped image to.
     */
    private Uri cropOutputUri;

    /**
     * Request codes that tell gallery and camera results apart in onActivityResult. Code 1003 is
     * used separately for the nickname and phone screens.
     */
    public static final int REQUEST_PICK_IMAGE = 2000; // 从相册挑选的请求码
    public static final int REQUEST_TAKE_PHOTO = 2001; // 调用相机的请求码


    /**
     * Delivers the upload outcome from the worker thread to the thread that created the activity,
     * which is the main thread. A what of 0 means success and any other value means failure.
     * doLogout also uses this handler for its delayed step.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            // Success path. It shows the local cropped image, then stores visitUrl and calls
            // updateSex, whose success reloads the account from the server.
            if (msg.what == 0) {
                Toasty.success(PlayWithPersonalInfoActivity.this, "设置成功").show();
                Glide.with(PlayWithPersonalInfoActivity.this)
                        .load(croppedUri)
                        .into(imageAvatar);

                // This must happen before updateSex, because updateSex reads accountBean.avatar to
                // build the request.
                accountBean.avatar = cosBean.visitUrl;
                updateSex();
            } else {
                Toasty.error(PlayWithPersonalInfoActivity.this, "图片上传失败,请重试").show();
            }
        }
    };


    @Override
    protected void init() {
        // The presenter must be attached before any request below, or its callbacks have no view
        // to reach.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // initCrop registers the crop launcher here during setup. getLoginInfo then fills the
        // views through onGetLoginInfoSuccess.
        initTitleBar();
        initCrop();
        mPresenter.getLoginInfo();
    }

    /**
     * Returns the last entry whose isLogin is set, or null when none is set or the list is empty.
     * For example, with flags false, true, true it returns the third entry.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> mList) {
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0; i < mList.size(); i++) {
            LoginEntity.AccountBean tempAccount = mList.get(i);
            if (tempAccount.isLogin) {
                accountBean = tempAccount;
            }
        }
        return accountBean;
    }

    /**
     * Chooses the permissions by API level: from Android 13 (TIRAMISU), reading media images
     * replaces writing external storage. If every permission is already granted it goes straight
     * to selectAvatar. Otherwise it shows a notice dialog and a top popup, and the system request
     * starts only after the user confirms.
     */
    private void initPermission() {
        String[] permissionArr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // The whole array is checked, so a single missing permission leads to the notice dialog.
        if (XXPermissions.isGrantedPermission(PlayWithPersonalInfoActivity.this, permissionArr)) {
            selectAvatar();
        } else {
            PermissionNoticeDialog permissionNoticeDialog = new PermissionNoticeDialog(PlayWithPersonalInfoActivity.this, R.style.commonDialog);
            permissionNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    // Dexter asks for the same array. On success it returns to selectAvatar, so
                    // the avatar flow resumes without another tap.
                    Dexter.withContext(PlayWithPersonalInfoActivity.this)
                            .withPermissions(permissionArr)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        selectAvatar();
                                    } else {
                                        // 取消授权，可以在此处进行相应的处理
                                        Toasty.warning(PlayWithPersonalInfoActivity.this, "获取相机和文件读写权限失败").show();
                                    }
                                    // This check is separate from the one above, so a permanent
                                    // denial shows both warnings, since it also fails the
                                    // all-granted check.
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // 如果被永久拒绝授权，用户需要手动去设置中授权
                                        Toasty.warning(PlayWithPersonalInfoActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                    // The top popup is removed whatever the result, once Dexter
                                    // reports back.
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // The request continues with no extra rationale screen,
                                    // because the notice dialog already explained the need.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }

            });
            // The dialog cannot be closed with the back key.
            permissionNoticeDialog.setCancelable(false);
            permissionNoticeDialog.show();
            permissionNoticeDialog.setPermission("允许APP访问你的相机和相册？");
            permissionNoticeDialog.setPermissionDesc("用于上传头像");
            showTopPermissionDialog();
        }
    }

    private void showTopPermissionDialog() {
        SafeTopPopupWindow.showInActivity(PlayWithPersonalInfoActivity.this, "获取相机和相册权限\n用于上传头像");
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    /**
     * One handler serves every row. Nickname and phone edits use request code 1003, so their
     * result makes onActivityResult reload the account.
     */
    @OnClick({R.id.layoutSelectAvatar, R.id.layoutModifyNickName, R.id.layoutModifyPhone, R.id.layoutBindAccount, R.id.layoutModifyPwd, R.id.layoutModifySex, R.id.btn_logout, R.id.layoutAboutUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAvatar:
                initPermission();
                break;
            case R.id.layoutModifyNickName:
                doModifyNickname();
                break;
            case R.id.layoutModifyPhone:
                doModifyPhone();
                break;
            case R.id.layoutBindAccount:
                startActivity(new Intent(this, PlayWithBindAccountActivity.class));
                break;
            case R.id.layoutModifyPwd:
                skipToModifyPwd();
                break;
            case R.id.layoutModifySex:
                selectSex();
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.layoutAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirmation dialog; only its exit click leads to doLogout. A touch outside closes
     * it with no effect.
     */
    private void logout() {
        ExitDialog exitDialog = new ExitDialog(this, R.style.commonDialog);
        exitDialog.setOnDialogExitClickListener(new ExitDialog.OnDialogExitClickListener() {
            @Override
            public void onExitClick() {
                doLogout();
            }
        });
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.show();
    }

    /**
     * 注销
     */
    private void doLogoff() {
        // Sends an empty JSON object to logOff. onLogOffSuccess is empty, so nothing on this
        // screen reacts to the response.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.logOff(body);
    }

    /**
     * Fires logOff without waiting for its response. After 500 ms it clears the stored token and
     * opens the one-key login page, in that order.
     */
    private void doLogout() {
        doLogoff();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SPHelper.setToken("");
                doOnKeyLogin();
            }
        }, 500);
    }

    private void skipToModifyPwd() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    private void doModifyNickname() {
        Intent intent = new Intent(this, ModifyPlayWithNicknameActivity.class);
        intent.putExtra("accountBean", accountBean);
        startActivityForResult(intent, 1003);
    }

    private void doModifyPhone() {
        Intent intent = new Intent(this, ModifyPhoneVerifyNewActivity.class);
        startActivityForResult(intent, 1003);
    }

    /**
     * Each choice updates the label and gender at once and then sends the update. Cancelling
     * changes nothing.
     */
    private void selectSex() {
        new SelectSexMineDialog(this).builder()
                .setOnSexSelectListener(new SelectSexMineDialog.OnSexSelectListener() {
                    @Override
                    public void onManSelect() {
                        textSex.setText("男");
                        gender = 1;
                        updateSex();
                    }

                    @Override
                    public void onWomanSelect() {
                        textSex.setText("女");
                        gender = 2;
                        updateSex();
                    }

                    @Override
                    public void onCancelSelect() {

                    }
                }).show();
    }

    /**
     * Sends gender, nickName and avatar together on every call, so a sex change resends the
     * current avatar and an avatar change resends the current sex. A JSONException is only logged
     * and no request is sent.
     */
    private void updateSex() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gender", gender);
            jsonObject.put("nickName", accountBean.nickName);
            jsonObject.put("avatar", accountBean.avatar);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.updatePlayWithUserInfo(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On RESULT_OK with data, it reads UCrop's output URI, converts it to a file, and asks the
     * presenter for upload info using that file's name. The next step runs in onGetCosInfoSuccess.
     * On UCrop.RESULT_ERROR the error is read but the returned value is not used, so nothing is
     * shown.
     */
    private void initCrop() {
        cropImageLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                                Intent data = result.getData();
                                croppedUri = UCrop.getOutput(data);
                                if (croppedUri != null) {
                                    // 上传处理
                                    croppedFile = Utils.getFileFromUri(this, croppedUri);

                                    mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                                }
                            } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                                UCrop.getError(result.getData());
                            }
                        });
    }

    /**
     * Opens a picker over the shared image store. The chosen image's URI comes back as
     * data.getData() in onActivityResult.
     */
    private void pickImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * If no app can handle the capture intent, nothing happens and no message is shown.
     */
    private void takePhotoWithCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保相机应用存在
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时文件保存照片
            tempPhotoUri = createTempImageFile();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Creates a name such as temp_avatar_ followed by the current millis plus .jpg in the
     * app-specific pictures directory. The authority must match a FileProvider declared for this
     * package whose paths cover that directory, or getUriForFile throws IllegalArgumentException.
     */
    private Uri createTempImageFile() {
        // 在外部存储中创建临时文件
        File storageDir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // 使用 FileProvider 获取文件的 URI
        return androidx.core.content.FileProvider.getUriForFile(this,
                getPackageName() + ".fileProvider",
                imageFile);
    }

    /**
     * Routes the dialog choice to the camera or the gallery. Both return through onActivityResult.
     */
    private void selectAvatar() {
        new SelectPicDialog(this).builder()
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
     * Only RESULT_OK is handled, so a cancelled pick or photo ends the flow. The gallery's image
     * comes from the result Intent, while the camera's comes from tempPhotoUri, since with
     * EXTRA_OUTPUT the photo is written to that URI. Code 1003 reloads the account after a
     * nickname or phone edit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
                Uri imageUri = null;
                if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                    imageUri = data.getData();
                } else if (requestCode == REQUEST_TAKE_PHOTO) {
                    imageUri = tempPhotoUri;
                }
                if (imageUri != null) {
                    startCrop(imageUri); // 启动裁剪
                }
            } else if (requestCode == 1003) {
                mPresenter.getLoginInfo();
            }
        }
    }

    /**
     * Each crop writes to a new cache file named with the current millis, so earlier results are
     * not overwritten. A plain file URI is enough because UCrop's activity runs inside this app.
     */
    private void startCrop(Uri sourceUri) {
        // 创建裁剪输出文件
        File outputFile = new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg");
        cropOutputUri = Uri.fromFile(outputFile);

        // 配置 UCrop
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Sets the largest decoded bitmap size to 4000 and the output compression quality to 90
        // out of 100.
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true); // 允许自由裁剪
        options.setCircleDimmedLayer(true);
        // 构建裁剪 Intent
        Intent cropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);

        // 使用 ActivityResultLauncher 接收裁剪结果
        cropImageLauncher.launch(cropIntent);
    }

    /**
     * Only the left button acts: it closes the screen without saving anything.
     */
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_mine_personal_info;
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // The server message is ignored here, and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Fills the views from the loaded account and syncs gender with the server value. A null
     * response or null data leaves the views as they were.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            accountBean = baseObjectEntity.data;
            if (accountBean != null) {
                Glide.with(this)
                        .load(accountBean.avatar)
                        .placeholder(R.mipmap.img_default_banner)
                        .into(imageAvatar);
                textNickname.setText(accountBean.nickName);
                textID.setText(accountBean.id);
                // The account field is masked by Utils.hidePhoneNumber before display.
                textPhone.setText(Utils.hidePhoneNumber(accountBean.account));
                gender = accountBean.gender;
                if (accountBean.gender == 1) {
                    textSex.setText("男");
                } else {
                    textSex.setText("女");
                }
            }
        }
    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseObjectEntity) {
        // Reloads the account after an update, so the views show the server's stored values rather
        // than the local edits.
        mPresenter.getLoginInfo();
    }

    /**
     * This and the other empty callbacks below belong to the shared contract; this screen gives
     * them no behaviour.
     */
    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> myPublishBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> detailPlayerCommentBeanBaseObjectEntity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * The upload runs on a new thread because Android forbids network I/O on the main thread. The
     * result goes back through the handler as 0 or 1. If the response or its data is null, the
     * flow stops with no message.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            cosBean = baseObjectEntity.data;
            if (cosBean != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Utils.uploadFile sends the cropped file to signedUrl and reports the
                        // outcome as a boolean.
                        boolean isSuccess = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                        if (isSuccess) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> withdrawalInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> incomeInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> listBaseObjectEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * Closes the auth page, then saves the full account list and picks the entry flagged as logged
     * in. The token, username, account JSON and user ID are saved only when such an entry exists,
     * but the app restarts at the main screen either way. With null data, only the auth page is
     * closed.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {
        AuthManager.get().quitLoginPage();
        if (loginEntityBaseObjectEntity != null && loginEntityBaseObjectEntity.data != null) {
            LoginEntity loginEntity = loginEntityBaseObjectEntity.data;
            List<LoginEntity.AccountBean> mList = loginEntity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(mList));
            LoginEntity.AccountBean bean = getLoginAccount(mList);
            if (bean != null) {
                SPHelper.setToken(loginEntity.token);
                SPHelper.setUsername(bean.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(bean));
                SPHelper.setUserId(bean.id);
            }

            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainNewActivity.class);
            // NEW_TASK with CLEAR_TASK starts a fresh task. finishAllActivity and finish also
            // close the activities that ActivityStackManager tracks, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
        }

    }

    /**
     * On this error the auth page is closed and the app restarts at the password login screen.
     */
    @Override
    public void onGetAliKeyError(String message) {
        AuthManager.get().quitLoginPage();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityStackManager.getInstance().finishAllActivity();
        finish();
    }

    /**
     * Registers this screen for AuthManager results and prefetches the number with a timeout of
     * 3000. It is paired with removeOnKeyListener in onStop, so results arrive only while the
     * screen is started.
     */
    public void addOnKeyListener() {
        AuthManager.get().addListener(this);
        AuthManager.get().prefetchNumber(3000);
    }

    public void removeOnKeyListener() {
        AuthManager.get().removeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        addOnKeyListener();
    }

    @Override
    protected void onStop() {
        removeOnKeyListener();
        super.onStop();
    }

    /**
     * Continues only when the code equals "600000", passing the token on to the server. Any other
     * code is ignored, and parse errors are only logged.
     */
    @Override
    public void onSuccess(String json) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(json);
            if ("600000".equals(tokenRet.getCode())) {
                String token = tokenRet.getToken();
                getLoginInfoByToken(token);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Closes the auth page, then routes by code: "700000" goes to the main screen, and any other
     * code, including an empty one, goes to the login screen. A body that is not JSON or has no
     * code field ends in a RuntimeException.
     */
    @Override
    public void onFail(String json) {
        AuthManager.get().quitLoginPage();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("700000")) {
                    Intent intent = new Intent(this, MainNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ActivityStackManager.getInstance().finishAllActivity();
                    finish();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ActivityStackManager.getInstance().finishAllActivity();
                    finish();
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ActivityStackManager.getInstance().finishAllActivity();
                finish();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the auth page with a timeout of 5000. Its outcome reaches onSuccess or onFail only
     * while the listener added in onStart is registered.
     */
    public void doOnKeyLogin() {
        AuthManager.get().loginWithAuthPage(this,5000);
    }

    /**
     * 根据token获取登录信息
     *
     * @param token
     */
    private void getLoginInfoByToken(String token) {
        // Sends the token with markEnum "BMP" to getLoginPhone. The reply is handled in
        // onGetLoginPhoneSuccess, or in onGetAliKeyError on failure.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", token);
            jsonObject.put("markEnum", "BMP");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getLoginPhone(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
