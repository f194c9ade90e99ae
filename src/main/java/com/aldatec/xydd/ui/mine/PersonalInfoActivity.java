/*
 * Shows the signed-in account's profile (avatar, nickname, ID, masked phone, gender), loaded
 * through LoginPresenter.getLoginInfo, and lets the user change avatar and gender or open other
 * account screens. A new avatar goes through a permission check, the gallery or camera, a UCrop
 * crop, an upload-info request, a background upload and then handler, which saves the new address
 * and resends the profile through updateSex. Every profile update sends nickname and avatar from
 * accountBean, so it relies on the profile response having already filled that field. Logging out
 * and switching environment both clear the stored token and open the one-key login page.
 * AuthManager's callbacks then send the user to MainNewActivity or LoginActivity in a fresh task.
 */
package com.aldatec.xydd.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import androidx.core.content.FileProvider;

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
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.network.ApiConfig;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.ui.ForgetPwdActivity;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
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
 * Serves as the presenter's view for every LoginContract callback, many of them left empty here,
 * and as the one-key login listener that AuthManager holds between onStart and onStop.
 */
public class PersonalInfoActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, AuthManager.OnTokenEvent {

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
     * Set by onGetLoginInfoSuccess and null until the first profile response arrives; updateSex
     * reads nickName and avatar from it, and handler writes the uploaded avatar address into it.
     */
    private LoginEntity.AccountBean accountBean;
    /**
     * Gender code sent by updateSex: 1 is shown as 男 and any other value as 女. It is overwritten
     * from the server each time the profile loads.
     */
    private int gender = 1;

    // UCrop相关
    private Uri croppedUri;
    /**
     * Upload target from getCosInfo: signedUrl is handed to Utils.uploadFile, and visitUrl becomes
     * the stored avatar once the upload succeeds.
     */
    private FileCosBean cosBean;
    /**
     * Crop output as a File; its name goes into the upload-info request and its absolute path is
     * read later by the upload thread.
     */
    private File croppedFile;

    // 新的Activity Result API
    private ActivityResultLauncher<Intent> cropImageLauncher;

    // 拍照相关
    private Uri tempPhotoUri; // 拍照临时文件URI
    /**
     * Request codes for the picker and camera, matched in onActivityResult; the crop screen uses
     * cropImageLauncher instead, so its result never reaches onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;// 本地相册
    public static final int REQUEST_TAKE_PHOTO = 2001;// 手机摄像头


    /**
     * Created on the main thread, so messages from the upload thread are handled there. what 0
     * marks a successful upload and any other value a failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            if (msg.what == 0) {
                Toasty.success(PersonalInfoActivity.this, "设置成功").show();
                // 设置为显示裁剪后的头像
                Glide.with(PersonalInfoActivity.this).load(croppedUri).into(imageAvatar);
                // Assigned before updateSex so that the request carries the new avatar address
                // rather than the old one.
                accountBean.avatar = cosBean.visitUrl;
                updateSex();
            } else {
                Toasty.error(PersonalInfoActivity.this, "图片上传失败,请重试").show();
            }
        }
    };


    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_personal_info;
    }

    @Override
    protected void init() {
        // Attached before getLoginInfo below, whose answer arrives in onGetLoginInfoSuccess.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .init();
        initTitleBar();
        // Registers the crop launcher here; the AndroidX result API throws if registration happens
        // after the activity has started.
        initCrop();
        mPresenter.getLoginInfo();

        // Any base URL containing "test" counts as the test environment; switchUrlMode uses the
        // same check, so the label and the switch always agree.
        if (RetrofitClient.getInstance().getBaseUrl().contains("test")) {
            ((TextView) findViewById(R.id.textCurrentUrlMode)).setText("切换请求环境(当前测试环境)");
        } else {
            ((TextView) findViewById(R.id.textCurrentUrlMode)).setText("切换请求环境(当前正式环境)");
        }
    }


    /**
     * Walks the whole list and keeps the last entry whose isLogin is set. For [A false, B true, C
     * true] it returns C. It returns null for an empty list or when no entry is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountLogins) {
        LoginEntity.AccountBean account = null;
        for (int i = 0; i < accountLogins.size(); i++) {
            LoginEntity.AccountBean temp = accountLogins.get(i);
            if (temp.isLogin) {
                account = temp;
            }
        }
        return account;
    }


    /**
     * From Android 13 on, READ_MEDIA_IMAGES replaces WRITE_EXTERNAL_STORAGE. If both permissions
     * are already granted the picker opens at once. Otherwise a notice dialog and a top banner are
     * shown, and only the dialog's confirm button starts the Dexter request.
     */
    private void initPermission() {
        String[] permissionArr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissionArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (!XXPermissions.isGrantedPermission(this, permissionArr)) {
            PermissionNoticeDialog dialog = new PermissionNoticeDialog(PersonalInfoActivity.this, R.style.commonDialog);
            // Copied into an effectively final local so the anonymous listener may capture it.
            String[] finalPermissionArr = permissionArr;
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    Dexter.withContext(PersonalInfoActivity.this)
                            .withPermissions(finalPermissionArr)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    // check if all permissions are granted
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        // The picker opens only when both permissions were
                                        // granted; a partial grant just shows the warning.
                                        selectAvatar();
                                    } else {
                                        Toasty.warning(PersonalInfoActivity.this, "获取相机和文件读写权限失败").show();
                                    }

                                    // check for permanent denial of any permission
                                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                        Toasty.warning(PersonalInfoActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                    // The top banner is removed whatever the outcome, granted or
                                    // denied.
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Goes straight on to the system prompt without showing any
                                    // extra rationale.
                                    permissionToken.continuePermissionRequest();
                                }
                            })
                            .check();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP访问你的相机和相册？");
            dialog.setPermissionDesc("用于上传头像");
            showTopPermissionDialog();
        } else {
            selectAvatar();
        }
    }

    private void showTopPermissionDialog() {
        String desc = "获取相机和相册权限\n用于上传头像";
        SafeTopPopupWindow.showInActivity(this, desc);
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }


    /**
     * ButterKnife routes every listed row here; each case either calls a helper or starts a screen
     * directly.
     */
    @OnClick({R.id.layoutSelectAvatar, R.id.layoutModifyNickName, R.id.layoutModifySex, R.id.layoutModifyPhone, R.id.layoutYoungModel, R.id.layoutModifyPwd, R.id.layoutLogOff, R.id.layoutSwitchUrl, R.id.layoutAboutUs, R.id.btn_logout})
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
            case R.id.layoutModifyPwd:
                skipToModifyPwd();
                break;
            case R.id.layoutLogOff:
                doLogOff();
                break;
            case R.id.layoutSwitchUrl:
                switchUrlMode();
                break;
            case R.id.layoutYoungModel:
                startActivity(new Intent(this, YoungModelActivity.class));
                break;
            case R.id.layoutModifySex:
                selectSex();
                break;
            case R.id.layoutAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }


    /*切换请求环境*/
    private void switchUrlMode() {
        if (RetrofitClient.getInstance().getBaseUrl().contains("test")) {
            //当前测试环境 切换到正式环境
            RetrofitClient.getInstance().switchBaseUrl(ApiConfig.RELEASE_API_URL);
            ((TextView) findViewById(R.id.textCurrentUrlMode)).setText("切换请求环境(当前正式环境)");
        } else {
            //当前正式环境 切换到测试环境
            RetrofitClient.getInstance().switchBaseUrl(ApiConfig.DEBUG_API_URL);
            ((TextView) findViewById(R.id.textCurrentUrlMode)).setText("切换请求环境(当前测试环境)");
        }
        doLogout();
    }


    /**
     * Only the dialog's exit button calls doLogout; touching outside the dialog just closes it.
     */
    private void logout() {
        ExitDialog logoutDialog = new ExitDialog(this, R.style.commonDialog);
        logoutDialog.setOnDialogExitClickListener(new ExitDialog.OnDialogExitClickListener() {
            @Override
            public void onExitClick() {
                doLogout();
            }
        });
        logoutDialog.setCanceledOnTouchOutside(true);
        logoutDialog.show();
    }

    /**
     * The body is an empty JSON object "{}"; the presenter answers through onLogOffSuccess, which
     * does nothing here.
     */
    private void logoutRequest() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.logOff(requestBody);
    }

    /**
     * Fires the logoff request and does not wait for its answer. After 500 ms, posted on handler,
     * the stored token is cleared and the one-key login page is opened.
     */
    private void doLogout() {
        logoutRequest();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SPHelper.setToken("");
                doOnKeyLogin();
            }
        }, 500);
    }


    private void doLogOff() {
        startActivity(new Intent(this, LogOffActivity.class));
    }

    private void skipToModifyPwd() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    private void doModifyNickname() {
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        intent.putExtra("accountBean", accountBean);
        // Request code 1003 is shared with doModifyPhone; a RESULT_OK under it reloads the profile
        // in onActivityResult.
        startActivityForResult(intent, 1003);
    }

    private void doModifyPhone() {
        startActivityForResult(new Intent(this, ModifyPhoneVerifyNewActivity.class), 1003);
    }

    /**
     * Each choice updates the label and gender at once and then sends the update. The server's
     * answer triggers a reload that may overwrite both. Cancelling changes nothing.
     */
    private void selectSex() {
        new SelectSexMineDialog(this)
                .builder()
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
                })
                .show();
    }


    /**
     * Sends gender together with the nickname and avatar currently held in accountBean, so the
     * same request serves both the gender picker and the avatar upload. Success leads to
     * onUpdateUserInfoSuccess and a profile reload. A JSONException is only printed.
     */
    private void updateSex() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gender", gender);
            jsonObject.put("nickName", accountBean.nickName);
            jsonObject.put("avatar", accountBean.avatar);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.updateUserInfo(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles only UCrop's result. On RESULT_OK the output URI is turned into croppedFile and its
     * name is sent to getCosInfo, and the flow continues in onGetCosInfoSuccess. A cancelled crop
     * or UCrop.RESULT_ERROR uploads nothing and leaves the avatar unchanged.
     */
    private void initCrop() {
        // 初始化图片选择启动器
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // 获取裁剪结果
                        croppedUri = UCrop.getOutput(result.getData());
                        if (croppedUri != null) {
                            // 调用上传接口
                            croppedFile = Utils.getFileFromUri(this, croppedUri);
                            mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        // 处理裁剪错误
                        final Throwable cropError = UCrop.getError(result.getData());
                    }
                });
    }


    // 从相册选择图片
    private void pickImageFromGallery() {
        // The chosen image comes back in onActivityResult under REQUEST_PICK_IMAGE, as
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // 拍照获取图片
    private void takePhotoWithCamera() {
        // resolveActivity returns null when no app can handle the capture intent, and then nothing
        // happens. The camera app writes into tempPhotoUri, so onActivityResult reads that field,
        // because the result intent may carry no data when EXTRA_OUTPUT is set.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时文件保存拍照结果
            tempPhotoUri = createTempImageFile();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    // 创建临时图片文件
    private Uri createTempImageFile() {
        // The millisecond time in the name gives each capture a fresh file. The file is not
        // created here; the camera app writes it.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");

        // 使用FileProvider确保安全
        return FileProvider.getUriForFile(this,
                getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * Both choices end in startCrop by way of onActivityResult.
     */
    private void selectAvatar() {
        new SelectPicDialog(this).builder()
                .setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
                    @Override
                    public void onTakePhotoSelect() {
                        // 拍照功能
                        takePhotoWithCamera();
                    }

                    @Override
                    public void onGallerySelect() {
                        // 从相册选择
                        pickImageFromGallery();
                    }
                }).show();
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker or camera, is ignored. Gallery
     * results take the URI from the intent and camera results take it from tempPhotoUri, and both
     * go on to startCrop. Code 1003, from the nickname and phone screens, reloads the profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 处理本地相册和拍照
            if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
                Uri imageUri = null;

                // 根据请求码获取正确的图片URI
                if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                    imageUri = data.getData();
                } else if (requestCode == REQUEST_TAKE_PHOTO) {
                    imageUri = tempPhotoUri;
                }
                if (imageUri != null) {
                    startCrop(imageUri);
                }
            } else if (requestCode == 1003) {
                mPresenter.getLoginInfo();
            }
        }
    }


    /**
     * A plain file URI in the app cache directory; UCrop writes the cropped image there and
     * UCrop.getOutput returns it in initCrop's callback.
     */
    private Uri cropOutputUri;

    /**
     * Configures UCrop with a circular dimmed overlay, free-style cropping and visible bottom
     * controls. It then launches through cropImageLauncher, so the result goes to initCrop's
     * callback.
     */
    private void startCrop(Uri sourceUri) {
        // 创建裁剪后的输出文件URI
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        options.setMaxBitmapSize(4000);// 设置允许裁剪的最大尺寸
        options.setCompressionQuality(90);// 设置输出质量
        options.setHideBottomControls(false);// 显示底部操作工具栏
        options.setFreeStyleCropEnabled(true);// 允许自由裁剪
        options.setCircleDimmedLayer(true);// 圆形裁剪框（适合头像）

        // 创建裁剪Intent
        UCrop uCrop = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options);
        // 启动裁剪Activity
        cropImageLauncher.launch(uCrop.getIntent(this));
    }

    /**
     * Only the left button does anything; it closes this screen.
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

    /**
     * The presenter's loading hooks map onto the base activity's progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String errorMsg) {
        // Shows the server's message as given, unlike onNetError, which ignores msg and shows a
        // fixed text.
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The empty callbacks from here on are contract methods that this screen does not act on.
     */
    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }


    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity) {

    }

    /**
     * A null response or null data leaves the screen unchanged. Otherwise every field is
     * refreshed, the phone is shown through Utils.hidePhoneNumber, and gender 1 shows 男 while 0, 2
     * or any other code shows 女.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            accountBean = baseObjectEntity.data;
            if (accountBean != null) {
                // The default image shows while the avatar loads.
                Glide.with(this).load(accountBean.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
                textNickname.setText(accountBean.nickName);
                textID.setText(accountBean.id);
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
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {
        // Reloads the profile after every successful update so the labels and gender match what
        // the server stored.
        mPresenter.getLoginInfo();
    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> baseObjectEntity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> orderDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    /**
     * Utils.uploadFile returns its boolean result directly, so it runs on a new thread off the
     * main thread. The outcome goes back through handler as message 0 or 1. A null response or
     * null cosBean means no upload and no message.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            cosBean = baseObjectEntity.data;
            if (cosBean != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String signUrl = cosBean.signedUrl;
                        boolean isUploadSuccess = Utils.uploadFile(signUrl, croppedFile.getAbsolutePath());
                        if (isUploadSuccess) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    /*一键登录*/
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {
        // The one-key login page is closed before the response is inspected, so it closes even
        // when data is null. An answer without data logs nobody in.
        AuthManager.get().quitLoginPage();
        // Stores the whole account list. Then, only for the account flagged isLogin, it stores the
        // token, username, account JSON and user id. If no account is flagged, none of those are
        // stored, yet the toast and the jump to MainNewActivity still happen.
        if (baseObjectEntity != null && baseObjectEntity.data != null) {
            LoginEntity loginEntity = baseObjectEntity.data;
            List<LoginEntity.AccountBean> accountBeanList = loginEntity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountBeanList));
            LoginEntity.AccountBean accountBean = getLoginAccount(accountBeanList);
            if (accountBean != null) {
                String token = loginEntity.token;
                SPHelper.setToken(token);
                SPHelper.setUsername(accountBean.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(accountBean));
                SPHelper.setUserId(accountBean.id);
            }
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(PersonalInfoActivity.this, MainNewActivity.class);
            // CLEAR_TASK with NEW_TASK clears every activity in the current task before
            // MainNewActivity starts, so back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
        }
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> baseObjectEntity) {

    }

    /**
     * If the key request fails, the one-key page is closed and the user is sent to the regular
     * LoginActivity in a fresh task.
     */
    @Override
    public void onGetAliKeyError(String msg) {
        AuthManager.get().quitLoginPage();
        Intent intent = new Intent(PersonalInfoActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityStackManager.getInstance().finishAllActivity();
        finish();
    }

    /**
     * Registered from onStart and removed in onStop, so AuthManager holds this activity as a
     * listener only while it is started; a number prefetch is also requested on each start.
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
     * Only a TokenRet code equal to "600000" leads to getLoginInfoByToken; other codes do nothing
     * here. Any parse exception is printed and swallowed.
     */
    @Override
    public void onSuccess(String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            if ("600000".equals(tokenRet.getCode())) {
                // 获取到运营商token
                getLoginInfoByToken(tokenRet.getToken());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the auth page first, then reads "code": "700000" goes to MainNewActivity, while any
     * other code or an empty one goes to LoginActivity, each time in a cleared task. Malformed
     * JSON or a missing "code" key makes JSONObject throw, and that exception is rethrown
     * unchecked.
     */
    @Override
    public void onFail(String s) {
        AuthManager.get().quitLoginPage();
        // 获取运营商token失败
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("code");
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("700000")) {
                    Intent intent = new Intent(PersonalInfoActivity.this, MainNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ActivityStackManager.getInstance().finishAllActivity();
                    finish();
                } else {
                    Intent intent = new Intent(PersonalInfoActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ActivityStackManager.getInstance().finishAllActivity();
                    finish();
                }
            } else {
                Intent intent = new Intent(PersonalInfoActivity.this, LoginActivity.class);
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
     * Opens the one-key login page; its outcome arrives through onSuccess or onFail.
     */
    public void doOnKeyLogin() {
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    /**
     * Wraps the operator token as accessToken with markEnum "BMP" in a JSON body; the server's
     * answer arrives in onGetLoginPhoneSuccess.
     */
    private void getLoginInfoByToken(String tokenRet) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", tokenRet);
            jsonObject.put("markEnum", "BMP");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getLoginPhone(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
