/*
 * Hosts the agent-side main screen. It builds a bottom tab bar whose tabs depend on the logged-in
 * account's grade, and shows a red dot driven by two chained message requests. It also runs a
 * forced-upgrade flow and a one-key login path. On init, the grade from the saved account list
 * decides whether three or four fragments are built, and the tab indexes used in onViewClicked
 * follow that choice. Between onStart and onStop the activity listens for token events, exchanges
 * a token for account data, and restarts into the main activity or the login screen.
 */
package com.aldatec.xydd.agent;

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
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.fragment.AgentFragment;
import com.aldatec.xydd.agent.fragment.AgentHomeFragment;
import com.aldatec.xydd.agent.fragment.AgentMineFragment;
import com.aldatec.xydd.agent.fragment.AgentPlayWithFragment;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.UpgradeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.MessageContract;
import com.aldatec.xydd.mvp.presenter.MessagePresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.FragmentSwitchUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.UpdateManager;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the view for MessagePresenter callbacks and as the listener for AuthManager token
 * events; the presenter requests made here report back through the on...Success and error methods
 * below.
 */
public class AgentMainActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View, AuthManager.OnTokenEvent {
    @BindView(R.id.layoutHome)
    LinearLayout layoutHome;

    @BindView(R.id.layoutPlayWith)
    LinearLayout layoutPlayWith;

    @BindView(R.id.layoutAgent)
    LinearLayout layoutAgent;

    @BindView(R.id.layoutMine)
    LinearLayout layoutMine;

    @BindView(R.id.viewRedDot)
    public View viewRedDot;

    private FragmentSwitchUtils fragmentSwitchUtils;

    private List<FragmentSwitchUtils.FragmentSwitchBean> fragments;

    private List<View> mTabViewList;

    private long mExitTime;
    /**
     * Grade of the logged-in account, read in initFragmentList. A value of 0 or 1 yields four tabs
     * including Agent, and any other value yields three. It stays 0 when no logged-in account is
     * found.
     */
    private int grade;

    /**
     * Result of the agent message list, kept so the later notice-list callback can combine both
     * values for the red dot.
     */
    private MessageBean messageBean;

    /**
     * Download address from the latest forced upgrade info; handed to UpdateManager once the
     * storage permission is granted.
     */
    private String installUrl;

    /**
     * Set once installation starts and not cleared here. This stops later onResume calls from
     * fetching upgrade info again, which would otherwise reopen the forced upgrade dialog after
     * returning from settings or the permission prompt.
     */
    private boolean isInstallingApk = false;

    @Override
    protected void init() {
        // Attached here so the requests issued from onResume and the tab clicks have a view to
        // report back to.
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
     * Switches tabs by index into the fragment list. With three tabs, index 2 is Mine; with four,
     * index 2 is Agent.
     */
    public void switchBottomTab(int type) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        fragmentSwitchUtils.switchFragment(type);
        setCheck(type);
    }

    @OnClick({R.id.layoutHome, R.id.layoutPlayWith, R.id.layoutAgent, R.id.layoutMine})
    public void onViewClicked(View view) {
        // Each tab click first refreshes messages so the red dot matches the latest unread state.
        switch (view.getId()) {
            case R.id.layoutHome:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(0);
                setCheck(0);
                break;
            case R.id.layoutPlayWith:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(1);
                setCheck(1);
                break;
            case R.id.layoutAgent:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(2);
                setCheck(2);
                break;
            case R.id.layoutMine:
                getAllMessage();
                // When grade is not 0 or 1, the fragment list holds only Home, PlayWith and Mine,
                // so Mine sits at index 2 rather than 3.
                if (grade != 0 && grade != 1) {
                    fragmentSwitchUtils.switchFragment(2);
                    setCheck(2);
                } else {
                    fragmentSwitchUtils.switchFragment(3);
                    setCheck(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the tab views and fragments in matching order so one index selects both. Example:
     * grade 1 gives Home, PlayWith, Agent, Mine at 0 to 3; grade 2 gives Home, PlayWith, Mine at 0
     * to 2. With empty stored JSON or no account marked as logged in, nothing is built and
     * fragmentSwitchUtils stays null.
     */
    private void initFragmentList() {
        fragments = new ArrayList<>();
        mTabViewList = new ArrayList<>();
        String accountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(accountListJson)) {
            Type listType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            List<LoginEntity.AccountBean> accountList = new Gson().fromJson(accountListJson, listType);
            LoginEntity.AccountBean loginAccountBean = getLoginAccount(accountList);
            if (loginAccountBean != null) {
                grade = loginAccountBean.grade;
                if (grade == 0 || grade == 1) {
                    mTabViewList.add(layoutHome);
                    mTabViewList.add(layoutPlayWith);
                    mTabViewList.add(layoutAgent);
                    mTabViewList.add(layoutMine);
                    fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentHomeFragment(), "AgentHomeFragment"));
                    fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentPlayWithFragment(), "AgentPlayWithFragment"));
                    fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentFragment(), "AgentFragment"));
                } else {
                    // The Agent layout is hidden rather than removed and is left out of
                    // mTabViewList, so tab positions shift down by one after PlayWith.
                    layoutAgent.setVisibility(View.GONE);
                    mTabViewList.add(layoutHome);
                    mTabViewList.add(layoutPlayWith);
                    mTabViewList.add(layoutMine);
                    fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentHomeFragment(), "AgentHomeFragment"));
                    fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentPlayWithFragment(), "AgentPlayWithFragment"));
                }
                // Mine is always added last, so its index is the list size minus one.
                fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new AgentMineFragment(), "AgentMineFragment"));
                fragmentSwitchUtils = new FragmentSwitchUtils(this, fragments, R.id.contentView);
                // Home at index 0 is the starting tab in both layouts.
                fragmentSwitchUtils.switchFragment(0);
                setCheck(0);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Selects only the tab at position and clears the rest; a position past the end of the list
     * leaves every tab unselected.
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

    /**
     * Request code for the all-files access settings page, matched in onActivityResult to resume
     * installation.
     */
    public static final int REQUEST_CODE_FOR_DIR = 1002;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits in two steps: a press more than 2000 ms after the recorded time only toasts
        // and records the time, while a press within 2000 ms finishes and ends the process.
        // Example: presses at 0 and 1500 ms exit; at 0 and 2500 ms the second only toasts again.
        // Auto-repeat events from holding the key are skipped.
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

    /**
     * On Android 11 and later without all-files access, sends the user to this package's settings
     * page and lets onActivityResult continue. Otherwise, and on every older version, it installs
     * straight away.
     */
    private void getFilePermission() {
        // 适配android11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // 需要申请此权限--对该应用授予 所有文件访问权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
                // 这里需要回调处理最终还是调用installApk这个方法进行安装
            } else {
                installApk();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            installApk();
        } else {
            installApk();
        }
    }

    /**
     * 安装APK文件
     */
    public void installApk() {
        // Marked before the permission request so the onResume that follows the permission prompt
        // does not fetch upgrade info again.
        isInstallingApk = true;
        String permission;
        // API 33 and above request READ_MEDIA_IMAGES; older versions request
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        // If granted, dismisses any progress dialog and opens the download dialog for installUrl;
        // if denied, shows a warning toast only.
        Dexter.withContext(this).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                dismissProgressDialog();
                // 弹出升级对话框
                UpdateManager updateManager = new UpdateManager(AgentMainActivity.this, installUrl);
                updateManager.showDownloadDialog();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toasty.warning(AgentMainActivity.this, "请手动授予文件读写权限").show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest pPermissionRequest, PermissionToken pPermissionToken) {
                // Continues to the system prompt without showing a rationale; the token must be
                // continued or cancelled for the request to finish.
                pPermissionToken.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results: the return from the all-files settings page, which installs only if
        // access was granted, and the login screen started with request code 1000 in
        // onGetAliKeyError, which restarts into the main activity on RESULT_OK.
        if (requestCode == AgentMainActivity.REQUEST_CODE_FOR_DIR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //从设置返回后，先判断是否有权限，如果有权限，就执行安装apk
            if (Environment.isExternalStorageManager()) {
                isInstallingApk = true;
                installApk();
            }
        } else {
            if (resultCode == RESULT_OK && requestCode == 1000) {
                skipToPlayMain();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so messages refresh after settings pages, dialogs
        // and other activities.
        getAllMessage();
        if (!isInstallingApk) {
            int versionCode = Utils.getVersionCode(this);
            // Sends platform android and the current version code as a string; the answer arrives
            // in onGetUpgradeInfoSuccess.
            mPresenter.getUpgradeInfo("android", String.valueOf(versionCode));
        }
    }

    /**
     * Starts the red-dot chain with an empty JSON body; the result arrives in
     * onGetAgentMessageListSuccess, which then requests the notice list.
     */
    public void getAllMessage() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getAgentMessageList(body);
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

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> pUpgradeInfoEntityBaseObjectEntity) {
        if (pUpgradeInfoEntityBaseObjectEntity != null
                && pUpgradeInfoEntityBaseObjectEntity.data != null) {
            UpgradeInfoEntity upgradeInfoEntity = pUpgradeInfoEntityBaseObjectEntity.data;
            // Only isForce equal to 1 shows the dialog; any other value, a null response or null
            // data leaves the screen unchanged.
            if (upgradeInfoEntity.isForce == 1) {
                installUrl = upgradeInfoEntity.downloadUrl;
                checkUpgrade(upgradeInfoEntity);
            }
        }
    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> pMessageBeanBaseObjectEntity) {
        // Stored before requesting notices, so the notice callback can combine both results;
        // notices are requested only after the message list succeeds.
        messageBean = pMessageBeanBaseObjectEntity.data;
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getAgentNoticeList(body);
    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> pMessageBeanBaseObjectEntity) {
        MessageBean entity = pMessageBeanBaseObjectEntity.data;
        // Each list reports its unread value in other, with null or empty counted as "0". The dots
        // on this activity and the Home fragment hide only when both are exactly "0". Example:
        // message "0" and notice "3" show the dots, and "00" also shows them because the check
        // compares strings.
        String other1 = "0";
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.other)) {
                other1 = entity.other;
            }
        }
        String other2 = "0";
        if (messageBean != null) {
            if (!TextUtils.isEmpty(messageBean.other)) {
                other2 = messageBean.other;
            }
        }
        if (other1.equals("0") && other2.equals("0")) {
            viewRedDot.setVisibility(View.GONE);
            // Index 0 holds AgentHomeFragment in both tab layouts, so the cast matches what
            // initFragmentList built.
            AgentHomeFragment agentHomeFragment = (AgentHomeFragment) fragments.get(0).getFragment();
            agentHomeFragment.viewRedDot.setVisibility(View.GONE);
        } else {
            viewRedDot.setVisibility(View.VISIBLE);
            AgentHomeFragment agentHomeFragment = (AgentHomeFragment) fragments.get(0).getFragment();
            agentHomeFragment.viewRedDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> pMessageBeanBaseObjectEntity) {

    }

    /**
     * Shows a non-cancelable upgrade dialog with its close button hidden, leaving confirm as the
     * visible action, which leads to getFilePermission. The version gets a V prefix, so 2.1.0 is
     * shown as V2.1.0.
     */
    private void checkUpgrade(UpgradeInfoEntity pUpgradeInfoEntity) {
        UpgradeDialog updateDialog = new UpgradeDialog(this, R.style.commonDialog);
        // Zero padding on the decor view lets the dialog layout reach the window edges.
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
        String versionName = pUpgradeInfoEntity.versionName;
        updateDialog.setVersion("V" + versionName);
        updateDialog.setContent(pUpgradeInfoEntity.upgradeDesc);
    }

    /**
     * Registers for token events and asks AuthManager to prefetch the number with argument 3000.
     */
    public void addOnKeyListener() {
        // 注册一键登录回调
        AuthManager.get().addListener(this);
        AuthManager.get().prefetchNumber(3000);
    }

    public void removeOnKeyListener() {
        AuthManager.get().removeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with removal in onStop, so token events reach this activity only while it is
        // started.
        addOnKeyListener();
    }

    @Override
    protected void onStop() {
        removeOnKeyListener();
        super.onStop();
    }

    @Override
    public void onSuccess(String s) {
        try {
            // Only code 600000 goes on to the token exchange; other codes are ignored, and parse
            // errors are only printed.
            TokenRet ret = TokenRet.fromJson(s);
            if ("600000".equals(ret.getCode())) {
                // 获取TOKEN成功，发出请求获取手机号信息
                getLoginInfoByToken(ret.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainNewActivity in a fresh task that clears the current one, then finishes every
     * activity tracked by ActivityStackManager and this one.
     */
    private void skipToPlayMain() {
        Intent secondIntent = new Intent(this, MainNewActivity.class);
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(secondIntent);
        ActivityStackManager.getInstance().finishAllActivity();
        finish();
    }

    @Override
    public void onFail(String s) {
        // Closes the auth page, then routes by the code field of the failure JSON. Code 700000
        // goes to the main activity; any other code, empty or not, goes to LoginActivity in a
        // fresh task. A body that is not JSON or lacks code throws JSONException, rethrown as
        // RuntimeException.
        AuthManager.get().quitLoginPage();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("code");
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("700000")) {
                    skipToPlayMain();
                } else {
                    Intent secondIntent = new Intent(this, LoginActivity.class);
                    secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(secondIntent);
                    ActivityStackManager.getInstance().finishAllActivity();
                    finish();
                }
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
     * 提供一个用户点击一键登录触发的函数。
     */
    public void doOnKeyLogin() {
        // Opens the auth page with argument 5000; results come back through onSuccess, onFail or
        // onGetAliKeyError while the listener is registered.
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    /**
     * 获取TOKEN成功，发出请求获取手机号信息
     * @param token
     */
    private void getLoginInfoByToken(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The token is sent as accessToken together with markEnum BMP; the answer arrives in
            // onGetLoginPhoneSuccess.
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
        // Saves the whole account list first. Token, username, account JSON and user id are saved
        // only if an account is marked as logged in. Whenever data is present, the toast and
        // restart happen either way.
        AuthManager.get().quitLoginPage();
        if (loginEntity != null && loginEntity.data != null) {
            LoginEntity entity = loginEntity.data;
            String token = entity.token;
            List<LoginEntity.AccountBean> accountList = entity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountList));
            LoginEntity.AccountBean loginAccountBean = getLoginAccount(accountList);
            if (loginAccountBean != null) {
                SPHelper.setToken(token);
                SPHelper.setUsername(loginAccountBean.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(loginAccountBean));
                SPHelper.setUserId(loginAccountBean.id);
            }
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

            skipToPlayMain();
        }
    }

    /**
     * Scans the whole list and returns the last entry with isLogin set, or null if none has it.
     * Example: flags true, false, true yield the third account.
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

    @Override
    public void onGetAliKeyError(String code) {
        // Falls back to LoginActivity with request code 1000, so a successful login there returns
        // through onActivityResult to skipToPlayMain.
        AuthManager.get().quitLoginPage();
        // 跳转至手机号登录页
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1000);
    }
}
