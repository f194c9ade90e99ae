/*
 * Runs the app's four-tab main screen and drives the login, message badge, order list and forced
 * upgrade flows through a LoginPresenter, whose replies come back to the callbacks here. On a
 * first start, an agreement dialog holds back setup. Once the user accepts, the one-key auth
 * manager starts, a partner id is read from the clipboard, the tab fragments are built, the
 * teen-mode dialog runs and the address switch is fetched. Every tab except home needs a stored
 * token; without one, a one-key login page opens, and its result or the fallback LoginActivity
 * result is sent by the saved request code to the right tab. Each resume refreshes the message
 * badge and, unless an install has started, asks for upgrade info.
 */
package com.aldatec.xydd.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import com.aldatec.xydd.dialog.ConfirmInputPwdDialog;
import com.aldatec.xydd.dialog.FirstEnterAppNoticeDialog;
import com.aldatec.xydd.dialog.UpgradeDialog;
import com.aldatec.xydd.dialog.YoungBottomDialog;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.fragment.MessagePageFragment;
import com.aldatec.xydd.fragment.MineFragment;
import com.aldatec.xydd.fragment.news.MainNewFragment;
import com.aldatec.xydd.fragment.news.PlayerAllFragment;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.ClipboardHelper;
import com.aldatec.xydd.utils.FragmentSwitchUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.UpdateManager;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving every request result, and as the auth manager's token
 * listener between onStart and onStop.
 */
public class MainNewActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, AuthManager.OnTokenEvent {

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.layoutPublish)
    LinearLayout layoutPublish;
    @BindView(R.id.layoutMessage)
    LinearLayout layoutMessage;
    @BindView(R.id.layoutMine)
    LinearLayout layoutMine;
    @BindView(R.id.viewRedDot)
    public View viewRedDot;
    /**
     * Tab fragments in tab order: 0 home, 1 player list used by the publish tab, 2 messages, 3
     * mine. Null until initFragmentList runs after the agreement is accepted.
     */
    private List<FragmentSwitchUtils.FragmentSwitchBean> fragments;
    private FragmentSwitchUtils fragmentSwitchUtils;
    /**
     * Tab layouts in the same order as fragments, so one index given to setCheck and
     * switchFragment names the same tab.
     */
    private List<View> mTabViewList;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;
    /**
     * Request code of the action that started login, such as 100 publish, 101 messages or 102
     * mine. It is reused when the fallback LoginActivity starts, so onActivityResult can open that
     * tab.
     */
    private int requestCode;
    /**
     * True only when login was started through doOnKeyLogin(true). In that case a login success, a
     * "700000" failure or an OK result goes to the home tab instead of a requested tab.
     */
    private boolean isLogoff = false;
    /**
     * Download address of a forced upgrade. It is set before the upgrade dialog opens and passed
     * to UpdateManager once the storage permission is granted.
     */
    private String installUrl;
    /**
     * Set when installApk runs and never cleared here, so after an install starts, later onResume
     * calls stop asking for upgrade info.
     */
    private boolean isInstallingApk = false;
    /**
     * Orders loaded by getDoingOrder; each successful reply replaces the whole list.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    public static final int REQUEST_CODE_FOR_DIR = 1002; // 保存文件的读写权限
    /**
     * Result of the message list request. It is kept so the later notice reply can combine both
     * values for the red dot.
     */
    private MessageBean messageBean;
    //地址开关状态
    public int addressSwitchStatus = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before showFirstEnterDialog because both setup
        // branches call mPresenter.getAddressSwitch.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        showFirstEnterDialog();
    }

    /**
     * 根据城选择切换刷新列表
     */
    public void refreshListByCity() {
        // Reloads the player tab, passing false to getPlayerList, only when it already holds
        // players; an empty list is left as it is. Index 1 is cast to PlayerAllFragment, so
        // initFragmentList must have run first.
        PlayerAllFragment playerAllFragment = (PlayerAllFragment) fragments.get(1).getFragment();
        if (!playerAllFragment.playerList.isEmpty()) {
            ((PlayerAllFragment) fragments.get(1).getFragment()).getPlayerList(false);
        }
    }

    /**
     * 展示首次进入应用提醒弹窗
     */
    private void showFirstEnterDialog() {
        // The agreement is not yet stored, so setup waits for the confirm click on a dialog that
        // cannot be cancelled. The handler saves the flag first, so the next launch takes the else
        // branch.
        if (!SPHelper.getIsAgreeRule()) {
            FirstEnterAppNoticeDialog dialog = new FirstEnterAppNoticeDialog(this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    SPHelper.setIsAgreeRule(true);
                    AuthManager.get().init(MainNewActivity.this);
                    getPartnerId();
                    initFragmentList();
                    showYoungModelDialog();
                    mPresenter.getAddressSwitch();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Runs the same five steps as the confirm handler, at once, because the agreement was
            // stored on an earlier launch. Keep the two lists matching when changing either.
            AuthManager.get().init(this);
            getPartnerId();
            initFragmentList();
            showYoungModelDialog();
            mPresenter.getAddressSwitch();
        }
    }

    /**
     * 是否进入过青少年模式弹窗页面弹窗
     */
    private void showYoungModelDialog() {
        // Three cases: if the teen-mode prompt was never confirmed, YoungBottomDialog shows; if it
        // was confirmed and a password is stored, the password is asked for; if it was confirmed
        // with no password, nothing shows.
        if (!SPHelper.getConfirmYoungModel()) {
            new YoungBottomDialog(this).builder().setCancelable(false).show();
        } else if (!TextUtils.isEmpty(SPHelper.getYoungModelPwd())) {
            ConfirmInputPwdDialog dialog = new ConfirmInputPwdDialog(this, R.style.commonDialog);
            dialog.setOnDialogInputListener(new OnDialogInputListener() {
                @Override
                public void onDialogInput(String pwd) {
                    // The password dialog cannot be cancelled and closes only on an exact match
                    // with the stored password; a wrong entry keeps it open and shows a hint
                    // toast.
                    if (pwd.equals(SPHelper.getYoungModelPwd())) {
                        dialog.dismiss();
                    } else {
                        Toast.makeText(MainNewActivity.this, "密码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public void skipToHome() {
        // Restores a transparent status bar and selects the home tab; it is called when a login
        // started with isLogoff finishes or fails.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        fragmentSwitchUtils.switchFragment(0);
        setCheck(0);
    }

    @OnClick({R.id.layoutMain, R.id.layoutMessage, R.id.layoutPublish, R.id.layoutMine})
    public void onViewClicked(View view) {
        // Home needs no login. The other three tabs need a stored token; without one they start
        // login with their own request code (100, 102, 101) so onActivityResult can reopen them.
        // Every switch calls getAllMessage to refresh the red dot, and the mine and message tabs
        // also reload the order list.
        switch (view.getId()) {
            case R.id.layoutMain:
                getAllMessage();
                fragmentSwitchUtils.switchFragment(0);
                setCheck(0);
                break;
            case R.id.layoutPublish:
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    //处理发单逻辑
                    getAllMessage();
                    fragmentSwitchUtils.switchFragment(1);
                    setCheck(1);
                } else {
                    skipToLogin(100);
                }
                break;
            case R.id.layoutMine:
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    getAllMessage();
                    getDoingOrder();
                    fragmentSwitchUtils.switchFragment(3);
                    setCheck(3);
                } else {
                    skipToLogin(102);
                }
                break;
            case R.id.layoutMessage:
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    getAllMessage();
                    getDoingOrder();
                    fragmentSwitchUtils.switchFragment(2);
                    setCheck(2);
                } else {
                    skipToLogin(101);
                }
                break;
        }
    }

    private void getDoingOrder() {
        try {
            // Asks for one page of up to 10000 orders in states 21, 22, 3 and 41, starting at page
            // 0; the reply arrives in onGetOrderListSuccess. A JSON error is only printed.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(21);
            jsonArray.put(22);
            jsonArray.put(3);
            jsonArray.put(41);
            jsonObject.put("states", jsonArray);
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 10000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            if (mPresenter != null) {
                mPresenter.getOrderList(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到登录页面
     */
    public void skipToLogin(int reqCode) {
        // The code goes into the field before the one-key page opens because the result comes
        // later through onFail or onActivityResult, which read it from there. Passing false clears
        // isLogoff.
        requestCode = reqCode;
        doOnKeyLogin(false);
    }

    public void addOnKeyListener() {
        // Registers for token callbacks and prefetches the number with a 3000 ms timeout; onStart
        // calls it, and removeOnKeyListener in onStop undoes the registration.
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

    @Override
    public void onSuccess(String info) {
        try {
            // Only a TokenRet with code "600000" leads to the phone lookup. Other codes do
            // nothing, and parse errors are only printed, leaving the login page as it is.
            TokenRet tokenRet = TokenRet.fromJson(info);
            if ("600000".equals(tokenRet.getCode())) {
                getLoginInfoByToken(tokenRet.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String msg) {
        // 一键登录失败，重新拉起登录页面
        AuthManager.get().quitLoginPage();
        // The auth page was already closed above. Code "700000" goes home only when isLogoff is
        // set and otherwise does nothing. Any other or empty code falls back to LoginActivity with
        // "isReturn" under the stored requestCode. A message that is not JSON or has no "code" key
        // is rethrown as a RuntimeException.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String code = jsonObject.getString("code");
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("700000")) {
                    if (isLogoff) {
                        skipToHome();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isReturn", true);
                    startActivityForResult(intent, requestCode);
                }

            } else {
                Intent intent = new Intent(MainNewActivity.this, LoginActivity.class);
                intent.putExtra("isReturn", true);
                startActivityForResult(intent, requestCode);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void doOnKeyLogin(boolean isLogoff) {
        // Stores isLogoff for the later callbacks, then opens the one-key login page with a 5000
        // ms timeout.
        this.isLogoff = isLogoff;
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    private void getLoginInfoByToken(String token) {
        try {
            // Sends the token with markEnum "BMP" to getLoginPhone; the reply arrives in
            // onGetLoginPhoneSuccess.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", token);
            jsonObject.put("markEnum", "BMP");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.getLoginPhone(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置主页面四个Fragment集合
     */
    private void initFragmentList() {
        // Both lists must keep the same order. The switcher shows fragments inside contentView and
        // starts on index 0 with the home tab selected.
        fragments = new ArrayList<>();
        //设置Tab集合
        mTabViewList = new ArrayList<>();
        mTabViewList.add(layoutMain);
        mTabViewList.add(layoutPublish);
        mTabViewList.add(layoutMessage);
        mTabViewList.add(layoutMine);

        //设置主页面fragment集合
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new MainNewFragment(), "MainNewFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new PlayerAllFragment(), "PlayerAllFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new MessagePageFragment(), "MessagePageFragment"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(new MineFragment(), "MineFragment"));
        fragmentSwitchUtils = new FragmentSwitchUtils(this, fragments, R.id.contentView);
        //切换到第一个页面
        fragmentSwitchUtils.switchFragment(0);
        setCheck(0);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * @param index 传入对应的集合下标完成Tab切换
     */
    private void setCheck(int index) {
        // Example: setCheck(2) selects the message tab and deselects the other three; tabs that
        // are already unselected are not touched.
        for (int i = 0; i < mTabViewList.size(); i++) {
            View tabView = mTabViewList.get(i);
            if (i == index) {
                tabView.setSelected(true);
            } else {
                if (tabView.isSelected()) {
                    tabView.setSelected(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts. Example: a press at time t shows the hint; a
        // second press at t+1500 ms finishes the activity and exits the process, while one at
        // t+2500 ms shows the hint again and starts a new window.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toasty.normal(this, "再按一次退出APP").show();
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> responseBody) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> responseBody) {

        // Only a forced upgrade, with isForce equal to 1, opens the dialog; any other value, or a
        // null body or null data, is ignored.
        if (responseBody != null && responseBody.data != null) {
            UpgradeInfoEntity entity = responseBody.data;
            if (entity.isForce == 1) {
                installUrl = entity.downloadUrl;
                checkUpgrade(entity);
            }
        }
    }

    public void getAllMessage() {
        // Does nothing without a token. Otherwise it sends an empty JSON body, and the reply
        // starts the chain onGetMessageListSuccess then onGetNoticeListSuccess, which sets the red
        // dot.
        if (TextUtils.isEmpty(SPHelper.getToken())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        //获取消息列表
        mPresenter.getMessageList(body);
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {
        // The message result must be stored before the notice request goes out, because
        // onGetNoticeListSuccess reads it to decide the dot.
        messageBean = entity.data;
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        //获取系统通知列表
        mPresenter.getNoticeList(body);
    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {
        MessageBean messageBean2 = entity.data;
        //判断下主页面是否展示消息小红点显示
        String other;
        // A missing body or an empty "other" counts as "0", and the dot hides only when both
        // values are exactly "0". Example: notices "0" with messages "3" shows the dot, while
        // notices "" with a null message result hides it.
        if (messageBean2 == null
                || TextUtils.isEmpty(messageBean2.other)) {
            other = "0";
        } else {
            other = messageBean2.other;
        }
        String other2;
        if (messageBean == null
                || TextUtils.isEmpty(messageBean.other)) {
            other2 = "0";
        } else {
            other2 = messageBean.other;
        }
        if (other.equals("0")
                && other2.equals("0")) {
            viewRedDot.setVisibility(View.GONE);
        } else {
            viewRedDot.setVisibility(View.VISIBLE);
        }
    }

    private void checkUpgrade(UpgradeInfoEntity entity) {
        // The dialog cannot be cancelled and its close button is hidden after show, which leaves
        // confirm as the visible choice; confirm starts the permission path. Example: versionName
        // "2.1.0" is shown as "V2.1.0".
        final UpgradeDialog updateDialog = new UpgradeDialog(this, R.style.commonDialog);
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
        updateDialog.setVersion("V" + entity.versionName);
        updateDialog.setContent(entity.upgradeDesc);

    }

    private void getFilePermission() {
        // On Android 11 and up, all-files access is needed first. Without it, the system settings
        // screen opens and its result comes back to onActivityResult under REQUEST_CODE_FOR_DIR.
        // Lower versions go straight to installApk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) { //判断是否有“所有文件访问权限”
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
            } else {
                //具备了读写权限,直接安装
                installApk();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            installApk();
        } else {
            installApk();
        }
    }

    public void installApk() {
        // Marks the install as started, then asks through Dexter for READ_MEDIA_IMAGES on Android
        // 13 and up, or WRITE_EXTERNAL_STORAGE below that. If granted, UpdateManager downloads
        // from installUrl; if denied, only a warning toast shows; a rationale request simply
        // continues the request.
        isInstallingApk = true;
        String permission;
        //Android 13 及以上申请 READ_MEDIA_IMAGES 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        Dexter.withContext(MainNewActivity.this).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                dismissProgressDialog();
                UpdateManager manager = new UpdateManager(MainNewActivity.this, installUrl);
                manager.showDownloadDialog();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toasty.warning(MainNewActivity.this, "请手动授予文件读写权限").show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, so routing uses the code Android returns. The settings
        // result is handled only on Android 11 and up, and installs only if access was granted.
        // Other codes act only on RESULT_OK: isLogoff goes home; otherwise 100 and 103 open
        // publish, 101 messages, 102 mine.
        if (requestCode == REQUEST_CODE_FOR_DIR &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //安卓R的系统管理所有文件权限
            //安卓R及以上是否有所有文件访问权限
            if (Environment.isExternalStorageManager()) {
                //安卓R及以上，具备了读写权限,直接安装
                isInstallingApk = true;
                installApk();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (isLogoff) {
                skipToHome();
            } else {
                //处理页面跳转
                if (requestCode == 100) {
                    //发单
                    getAllMessage();
                    fragmentSwitchUtils.switchFragment(1);
                    setCheck(1);
                }
                if (requestCode == 101) {
                    //消息
                    getAllMessage();
                    getDoingOrder();
                    fragmentSwitchUtils.switchFragment(2);
                    setCheck(2);
                }
                if (requestCode == 102) {
                    //我的
                    getAllMessage();
                    getDoingOrder();
                    fragmentSwitchUtils.switchFragment(3);
                    setCheck(3);
                }
                if (requestCode == 103) {
                    getAllMessage();
                    fragmentSwitchUtils.switchFragment(1);
                    setCheck(1);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> responseBody) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> response) {
        // Closes the auth page, stores the whole account list, and then the account flagged as
        // logged in supplies the token, name, id and saved account JSON; only then is a saved
        // partner id bound. The toast and, with isLogoff, the return home still happen when no
        // account is flagged.
        AuthManager.get().quitLoginPage();
        if (response != null && response.data != null) {
            LoginEntity loginEntity = response.data;
            List<LoginEntity.AccountBean> accountList = loginEntity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountList));
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if (accountBean != null) {
                SPHelper.setToken(loginEntity.token);
                SPHelper.setUsername(accountBean.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(accountBean));
                SPHelper.setUserId(accountBean.id);
                //渠道绑定
                String partnerId = SPHelper.getPartnerId();
                doBindPartner(partnerId);
            }
            if (isLogoff) {
                skipToHome();
            }
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        }
    }

    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        // Returns the last account whose isLogin is true, or null when there is none, including
        // for an empty list.
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean accountBeanSub = accountBeans.get(i);
            if (accountBeanSub.isLogin) {
                accountBean = accountBeanSub;
            }
        }
        return accountBean;
    }

    @Override
    public void onGetAliKeyError(String msg) {
        // Falls back to the normal login screen with "isReturn" set, under the stored request
        // code, so the result still opens the intended tab.
        AuthManager.get().quitLoginPage();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isReturn", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {
        // Replaces orderList with the reply rows; a null response or null data keeps the previous
        // list.
        if (response != null) {
            OrderBean orderBean = response.data;
            if (orderBean != null) {
                List<OrderBean.OrderSubBean> rows = orderBean.rows;
                orderList.clear();
                orderList.addAll(rows);
            }
        }
    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity responseBody) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged in, the badge is refreshed on every return. The upgrade query sends the
        // platform and the current version code as text, and stops once an install has begun.
        if (!TextUtils.isEmpty(SPHelper.getToken())) {
            getAllMessage();
        }

        if (!isInstallingApk) {
            int versionCode = Utils.getVersionCode(this);
            mPresenter.getUpgradeInfo("android", String.valueOf(versionCode));
        }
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
    public void onError(String msg) {
        Toasty.error(MainNewActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The message passed in is not shown; a fixed network error text is shown in its place.
        Toasty.error(MainNewActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 获取剪切板内渠道ID
     */
    private void getPartnerId() {
        String content = ClipboardHelper.getClipboardText(MainNewActivity.this);

        if (!TextUtils.isEmpty(content)) {
            String[] contentArray = content.split("://");
            if (contentArray.length > 1) {
                String idContent = contentArray[1];
                SPHelper.setPartnerId(idContent);
            }
        }
    }

    private void doBindPartner(String partnerId) {
        // Empty ids are skipped. After a successful bind, onDoBindingPartnerSuccess clears the
        // stored id, so later logins do not send it again unless a new id is read from the
        // clipboard.
        if (!TextUtils.isEmpty(partnerId)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", partnerId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                if (mPresenter != null) {
                    mPresenter.doBindingPartner(body);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity responseBody) {
        SPHelper.setPartnerId("");
    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> integerBaseObjectEntity) {
        // Stores the server value in the public field; a null reply keeps the previous value,
        // which starts at 0.
        if (integerBaseObjectEntity != null) {
            addressSwitchStatus = integerBaseObjectEntity.data;
        }
    }
}
