package com.aldatec.xydd.play_with;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.UpgradeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.MessageContract;
import com.aldatec.xydd.mvp.presenter.MessagePresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.play_with.fragment.PlayWithAcceptSquareFragment;
import com.aldatec.xydd.play_with.fragment.PlayWithMessagePageFragment;
import com.aldatec.xydd.play_with.fragment.PlayWithMineFragment;
import com.aldatec.xydd.play_with.fragment.PlayWithOrderFragment;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.FragmentSwitchUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.UpdateManager;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab host for companion (嗒嗒) accounts: grab square, orders, messages and mine. It is also the
 * view for MessagePresenter (companion message and notice counts for the red dot, forced upgrades)
 * and the listener for one-key login token events, in the same way as AgentMainActivity.
 */
public class MainPlayWithActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View, AuthManager.OnTokenEvent {
    @BindView(R.id.layoutAcceptSquare)
    LinearLayout layoutAcceptSquare;

    @BindView(R.id.layoutOrder)
    LinearLayout layoutOrder;

    @BindView(R.id.layoutMessage)
    LinearLayout layoutMessage;

    @BindView(R.id.layoutMine)
    LinearLayout layoutMine;

    @BindView(R.id.viewRedDot)
    public View viewRedDot;

    private FragmentSwitchUtils fragmentSwitchUtils;

    private List<FragmentSwitchUtils.FragmentSwitchBean> fragments;

    private List<View> mTabViewList;

    private long mExitTime;

    private MessageBean messageBean;

    private String installUrl;

    private boolean isInstallingApk = false;

    public static final int REQUEST_CODE_FOR_DIR = 1002;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_main;
    }

    @Override
    protected void init() {
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        initFragmentList();
    }

    /**
     * Tab views and fragments are added in the same order, because setCheck and switchFragment
     * share one index: 0 square, 1 orders, 2 messages, 3 mine.
     */
    private void initFragmentList() {
        fragments = new ArrayList<>();
        mTabViewList = new ArrayList<>();
        mTabViewList.add(layoutAcceptSquare);
        mTabViewList.add(layoutOrder);
        mTabViewList.add(layoutMessage);
        mTabViewList.add(layoutMine);
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new PlayWithAcceptSquareFragment(), "PlayWithAcceptSquareFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new PlayWithOrderFragment(), "PlayWithOrderFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new PlayWithMessagePageFragment(), "PlayWithMessagePageFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new PlayWithMineFragment(), "PlayWithMineFragment"));
        fragmentSwitchUtils = new FragmentSwitchUtils(this, fragments, R.id.contentView);
        fragmentSwitchUtils.switchFragment(0);
        setCheck(0);
    }

    @OnClick({R.id.layoutAcceptSquare, R.id.layoutOrder, R.id.layoutMessage, R.id.layoutMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAcceptSquare:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(0);
                setCheck(0);
                break;
            case R.id.layoutOrder:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(1);
                setCheck(1);
                break;
            case R.id.layoutMessage:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(2);
                setCheck(2);
                break;
            case R.id.layoutMine:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(3);
                setCheck(3);
                break;
            default:
                break;
        }
    }

    /**
     * Selects only the tab at position and clears any other selected tab.
     */
    private void setCheck(int position) {
        for (int i = 0; i < mTabViewList.size(); i++) {
            View mTabView = mTabViewList.get(i);
            if (i == position) {
                mTabView.setSelected(true);
            } else {
                if (mTabView.isSelected()) {
                    mTabView.setSelected(false);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Presses more than 2000 ms apart only show the hint; the second press within the window
        // exits.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toasty.normal(this, "再按一次退出APP").show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the red dot reflects the latest unread state.
        getAllMessage();
        if (!isInstallingApk) {
            int versionCode = Utils.getVersionCode(this);
            mPresenter.getUpgradeInfo("android", String.valueOf(versionCode));
        }
    }

    /**
     * Sends an empty JSON object "{}". The message reply starts the notice request in
     * onGetPlayWithMessageListSuccess.
     */
    public void getAllMessage() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getPlayWithMessageList(body);
    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> pMessageBeanBaseObjectEntity) {
        messageBean = pMessageBeanBaseObjectEntity.data;
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getPlayWithNoticeList(body);
    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> pMessageBeanBaseObjectEntity) {
        MessageBean entity = pMessageBeanBaseObjectEntity.data;
        // A null or empty other value counts as "0"; the dot hides only when both are "0".
        String other1 = "0";
        if (entity != null && !TextUtils.isEmpty(entity.other)) {
            other1 = entity.other;
        }
        String other2 = "0";
        if (messageBean != null && !TextUtils.isEmpty(messageBean.other)) {
            other2 = messageBean.other;
        }
        if (other1.equals("0") && other2.equals("0")) {
            viewRedDot.setVisibility(View.GONE);
        } else {
            viewRedDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> pUpgradeInfoEntityBaseObjectEntity) {
        if (pUpgradeInfoEntityBaseObjectEntity != null
                && pUpgradeInfoEntityBaseObjectEntity.data != null) {
            UpgradeInfoEntity upgradeInfoEntity = pUpgradeInfoEntityBaseObjectEntity.data;
            // Only forced upgrades show the dialog.
            if (upgradeInfoEntity.isForce == 1) {
                installUrl = upgradeInfoEntity.downloadUrl;
                checkUpgrade(upgradeInfoEntity);
            }
        }
    }

    private void checkUpgrade(UpgradeInfoEntity pUpgradeInfoEntity) {
        UpgradeDialog updateDialog = new UpgradeDialog(this, R.style.commonDialog);
        updateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        updateDialog.setOnDialogOptionClickListener(new UpgradeDialog.OnDialogCancelNoticeClickListener() {
            @Override
            public void onConfirmClick() {
                updateDialog.dismiss();
                getFilePermission();
            }

            @Override
            public void onCloseClick() {
                updateDialog.dismiss();
            }
        });
        updateDialog.setCancelable(false);
        updateDialog.show();
        updateDialog.hideCloseButton();
        updateDialog.setVersion("V" + pUpgradeInfoEntity.versionName);
        updateDialog.setContent(pUpgradeInfoEntity.upgradeDesc);
    }

    /**
     * On Android 11 and later without all-files access, this opens the settings page first and
     * the install resumes from onActivityResult.
     */
    private void getFilePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    /**
     * 安装APK文件
     */
    public void installApk() {
        // Keeps onResume from asking for upgrade info again while the install is under way.
        isInstallingApk = true;
        String permission;
        if (Build.VERSION.SDK_INT >= 33) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        Dexter.withContext(this).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                dismissProgressDialog();
                UpdateManager updateManager = new UpdateManager(MainPlayWithActivity.this, installUrl);
                updateManager.showDownloadDialog();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toasty.warning(MainPlayWithActivity.this, "请手动授予文件读写权限").show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest pPermissionRequest, PermissionToken pPermissionToken) {
                pPermissionToken.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FOR_DIR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                isInstallingApk = true;
                installApk();
            }
        } else {
            // Request code 1000 is the phone-number login started in onGetAliKeyError.
            if (resultCode == RESULT_OK && requestCode == 1000) {
                skipToPlayMain();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Registered in onStart and removed in onStop, so token callbacks only arrive while this
     * screen is visible.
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
     * 提供一个用户点击一键登录触发的函数。
     */
    public void doOnKeyLogin() {
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    @Override
    public void onSuccess(String s) {
        try {
            TokenRet ret = TokenRet.fromJson(s);
            // Only code "600000" moves on to the phone lookup.
            if ("600000".equals(ret.getCode())) {
                getLoginInfoByToken(ret.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String s) {
        // Code "700000" (the user left the auth page) opens the user home; any other code opens
        // LoginActivity with the stack cleared.
        AuthManager.get().quitLoginPage();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("code");
            if ("700000".equals(code)) {
                skipToPlayMain();
            } else {
                Intent secondIntent = new Intent(this, LoginActivity.class);
                secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(secondIntent);
                ActivityStackManager.getInstance().finishAllActivity();
                finish();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取TOKEN成功，发出请求获取手机号信息
     */
    private void getLoginInfoByToken(String token) {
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

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> loginEntity) {
        AuthManager.get().quitLoginPage();
        if (loginEntity != null && loginEntity.data != null) {
            LoginEntity entity = loginEntity.data;
            List<LoginEntity.AccountBean> accountList = entity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountList));
            LoginEntity.AccountBean loginAccountBean = getLoginAccount(accountList);
            if (loginAccountBean != null) {
                SPHelper.setToken(entity.token);
                SPHelper.setUsername(loginAccountBean.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(loginAccountBean));
                SPHelper.setUserId(loginAccountBean.id);
            }
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            skipToPlayMain();
        }
    }

    @Override
    public void onGetAliKeyError(String code) {
        AuthManager.get().quitLoginPage();
        // 跳转至手机号登录页
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Returns the last account flagged isLogin, or null if none is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccount = null;
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountList.get(i);
            if (accountBean.isLogin) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    private void skipToPlayMain() {
        Intent secondIntent = new Intent(this, MainNewActivity.class);
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(secondIntent);
        ActivityStackManager.getInstance().finishAllActivity();
        finish();
    }
}
