/*
 * Partner home screen. onResume and pull-to-refresh reload the income summary and restart paging
 * from page 1; onResume also checks for a forced upgrade. Load-more fetches the next page. Answers
 * come back through the PartnerContract.View callbacks, which append rows, switch the empty view
 * and stop the refresh spinners. The screen is an AuthManager listener only between onStart and
 * onStop. Logout clears the token and opens one-key login, which leads to the phone lookup, the
 * user home or LoginActivity. A role switch stores the new session and restarts the app on that
 * role's main screen.
 */
package com.aldatec.xydd.partner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ChangeRoleDialog;
import com.aldatec.xydd.dialog.ExitDialog;
import com.aldatec.xydd.dialog.UpgradeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.PartnerContract;
import com.aldatec.xydd.mvp.presenter.PartnerPresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.adapter.IncomeInfoAdapter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.utils.ActivityStackManager;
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
 * Main screen for partner (小二) accounts: the income summary above the paged income details, the
 * partner code to share, role switching and logout. It is also the view for PartnerPresenter
 * (forced upgrades, one-key login after logout) and the listener for one-key login token events.
 */
public class PartnerMainActivity extends BaseMvpActivity<PartnerPresenter> implements PartnerContract.View, AuthManager.OnTokenEvent {

    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    @BindView(R.id.textCumulativeGain)
    TextView textCumulativeGain;
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;
    @BindView(R.id.recycler_income_info)
    RecyclerView recycler_income_info;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * Built on incomeList itself, so rows are added and cleared in place.
     */
    private IncomeInfoAdapter incomeInfoAdapter;
    private List<IncomeInfoBean.IncomeSubBean> incomeList = new ArrayList<>();
    /**
     * A 1-based page number; reset sets it back to 1 and load-more increments it.
     */
    private int currentPage = 1;
    private int pageSize = 30;//每页刷新的数据
    private boolean isAllLoaded = false;//是否数据已全部加载完毕

    /**
     * Role code of the account picked in the switch dialog, read again in onSwitchLoginSuccess.
     */
    private int selectRole;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Download address of the forced upgrade, saved before the dialog and read once permission is
     * granted.
     */
    private String installUrl;
    /**
     * Once set, this flag is never cleared, so onResume stops checking for upgrades after
     * returning from the settings page or the installer.
     */
    private boolean isInstallingApk = false;

    /**
     * Matched in onActivityResult for the all-files-access settings page.
     */
    public static final int REQUEST_CODE_FOR_DIR = 1002;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_partner_main;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request; the adapter built below is also required
        // by reset, which onResume calls.
        mPresenter = new PartnerPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        initRefresh();
        initIncomeRecyclerView(recycler_income_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The summary and page 1 are reloaded every time the screen comes back to the front.
        getMyIncome();
        reset();
        if (!isInstallingApk) {
            int versionCode = Utils.getVersionCode(this);
            // Sends the platform and the current version code as a string.
            mPresenter.getUpgradeInfo("android", String.valueOf(versionCode));
        }
    }

    /**
     * 获取小二收益，请求体为空的JSON对象
     */
    private void getMyIncome() {
        // An empty object, so the body is "{}".
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getMyPartnerIncome(body);
    }

    /**
     * Requests page currentPage of the income details, pageSize rows a page.
     */
    private void getIncomeList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // After the first load-more the body is {"currentPage":2,"pageSize":30}.
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPartnerMyIncomeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts over from page 1 with the held rows dropped.
     */
    private void reset() {
        // The rows are cleared before the request, so the page-1 answer is not appended after
        // stale rows, and the adapter is notified so those rows disappear at once.
        currentPage = 1;
        isAllLoaded = false;
        incomeList.clear();
        incomeInfoAdapter.notifyDataSetChanged();
        getIncomeList();
    }

    private void initIncomeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        incomeInfoAdapter = new IncomeInfoAdapter(this, incomeList);
        recyclerView.setAdapter(incomeInfoAdapter);
    }

    private void initRefresh() {
        // A static setting, shared by every SmartRefreshLayout rather than just this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does the same work as onResume, apart from the upgrade check.
                getMyIncome();
                reset();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stays enabled after the last page, so the spinner has to be stopped
                // here.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(PartnerMainActivity.this, "数据已全部加载").show();
                } else {
                    // The page number moves forward before the request is sent.
                    currentPage += 1;
                    getIncomeList();
                }
            }
        });
    }

    @OnClick({R.id.layoutShare, R.id.layoutSwitchRole, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutShare:
                //我的小二码，用户扫码或打开链接后绑定
                Intent intent = new Intent(this, PartnerShareActivity.class);
                // The partner's own user id goes to the share screen as partnerId.
                intent.putExtra("partnerId", SPHelper.getUserId());
                startActivity(intent);
                break;
            case R.id.layoutSwitchRole:
                doSwitchRole();
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMyPartnerIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {
        if (entity != null && entity.data != null) {
            MyIncomeBean incomeBean = entity.data;
            // The balance is shown as a bare number, and the other two amounts are prefixed with
            // ¥.
            textMyInCome.setText("" + incomeBean.balance);
            textCumulativeGain.setText("¥" + incomeBean.cumulativeGain);
            textFreezeAccount.setText("¥" + incomeBean.frozenAmount);
        }
    }

    @Override
    public void onGetPartnerMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {
        if (entity != null && entity.data != null) {
            IncomeInfoBean infoBean = entity.data;
            if (infoBean.rows != null) {
                // A short page or the server's lastPage flag ends paging.
                if (infoBean.lastPage || infoBean.rows.size() != pageSize) {
                    isAllLoaded = true;
                }
                incomeList.addAll(infoBean.rows);
            }
            incomeInfoAdapter.notifyDataSetChanged();
        }
        // Runs even when entity or data is null, so the empty view always matches the rows held.
        showNoData();
        // Both spinners are stopped, because this answer may follow either a refresh or a
        // load-more.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    private void showNoData() {
        // Hiding the refresh layout also removes pull-to-refresh, so an empty list is reloaded
        // only by onResume.
        if (incomeList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The role dialog is shown only when a stored account list exists. Picking the account that is
     * already logged in sends no request.
     */
    private void doSwitchRole() {
        String accountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(accountListJson)) {
            Type beanType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            // The account list saved by earlier logins and switches is parsed here.
            List<LoginEntity.AccountBean> accountList = new Gson().fromJson(accountListJson, beanType);
            ChangeRoleDialog changeRoleDialog = new ChangeRoleDialog(this);
            changeRoleDialog.builder().setDataList(accountList).setOnPlayTypeSelectListener(new ChangeRoleDialog.OnPlayTypeSelectListener() {
                @Override
                public void onPlayTypeSelect(int position, LoginEntity.AccountBean accountInfo) {
                    // An account without any role code is ignored.
                    if (accountInfo.merchantRoleType == null || accountInfo.merchantRoleType.isEmpty()) {
                        return;
                    }
                    // Only the first role code counts, so an account with codes [52, 53] is
                    // treated as 52.
                    selectRole = accountInfo.merchantRoleType.get(0);
                    if (!accountInfo.isLogin) {
                        try {
                            JSONObject requestData = new JSONObject();
                            requestData.put("ssoId", accountInfo.id);
                            requestData.put("markEnum", "BMP");
                            // 53 sends PLAYER_PARTNER, 51 PLAY_WITH_ME, 52 PLAYER_AGENT, and any
                            // other code PLAYER.
                            if (selectRole == 53) {
                                requestData.put("merchantRoleType", "PLAYER_PARTNER");
                            } else if (selectRole == 51) {
                                requestData.put("merchantRoleType", "PLAY_WITH_ME");
                            } else if (selectRole == 52) {
                                requestData.put("merchantRoleType", "PLAYER_AGENT");
                            } else {
                                requestData.put("merchantRoleType", "PLAYER");
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData.toString());
                            // The answer arrives in onSwitchLoginSuccess, which reads selectRole
                            // again.
                            mPresenter.switchLogin(body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        }
    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        if (entity != null) {
            LoginEntity loginEntity = entity.data;
            // The new token is saved first, so requests from the next screen carry it.
            SPHelper.setToken(loginEntity.token);
            List<LoginEntity.AccountBean> accountList = loginEntity.accountList;
            Gson gson = new Gson();
            SPHelper.setLoginAccountListJson(gson.toJson(accountList));
            // The user id and account are updated only if an account in the answer is marked
            // isLogin.
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if (accountBean != null) {
                SPHelper.setUserId(accountBean.id);
                SPHelper.setLoginAccountBeanJson(gson.toJson(accountBean));
            }
            Intent intent;
            // 51 stores PLAY_WITH_ME and opens MainPlayWithActivity, 52 stores PLAYER_AGENT and
            // opens AgentMainActivity, 53 stores PLAYER_STORE and reopens this screen, and any
            // other code stores PLAYER and opens MainNewActivity.
            if (selectRole == 51) {
                SPHelper.setRoleType("PLAY_WITH_ME");
                intent = new Intent(this, MainPlayWithActivity.class);
            } else if (selectRole == 52) {
                SPHelper.setRoleType("PLAYER_AGENT");
                intent = new Intent(this, AgentMainActivity.class);
            } else if (selectRole == 53) {
                SPHelper.setRoleType("PLAYER_STORE");
                intent = new Intent(this, PartnerMainActivity.class);
            } else {
                SPHelper.setRoleType("PLAYER");
                intent = new Intent(this, MainNewActivity.class);
            }
            // The new task replaces the old stack, so Back cannot return to screens of the
            // previous role; finishAllActivity then closes the screens the manager tracks.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
        }
    }

    /**
     * Only the dialog's exit button logs out: the token is cleared and the one-key login page is
     * offered, whose answer arrives in onSuccess or onFail.
     */
    private void logout() {
        ExitDialog exitDialog = new ExitDialog(this, R.style.commonDialog);
        exitDialog.setOnDialogExitClickListener(new ExitDialog.OnDialogExitClickListener() {
            @Override
            public void onExitClick() {
                // Once cleared, the token is no longer sent, because the network interceptor skips
                // empty tokens.
                SPHelper.setToken("");
                doOnKeyLogin();
            }
        });
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.show();
    }

    public void doOnKeyLogin() {
        // The answer reaches onSuccess or onFail only while this screen is registered, that is,
        // between onStart and onStop.
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    public void addOnKeyListener() {
        AuthManager.get().addListener(this);
        // The number is prefetched each time the screen starts, so the auth page opens faster if a
        // logout follows.
        AuthManager.get().prefetchNumber(3000);
    }

    public void removeOnKeyListener() {
        AuthManager.get().removeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so a hidden screen never handles a login result.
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
            // A null or unparsable result ends up in the catch, and nothing further happens.
            TokenRet ret = TokenRet.fromJson(s);
            // Only code "600000" moves on to the phone lookup.
            if ("600000".equals(ret.getCode())) {
                // The SDK token is exchanged for the account's login data.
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
            // The result must be JSON with a "code" field; otherwise the JSONException is rethrown
            // as an unchecked exception.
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

    private void getLoginInfoByToken(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is {"accessToken": token, "markEnum": "BMP"}; the answer arrives in
            // onGetLoginPhoneSuccess or onGetAliKeyError.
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
        // The auth page is closed first, even when the answer is null.
        AuthManager.get().quitLoginPage();
        if (loginEntity != null) {
            LoginEntity entity = loginEntity.data;
            List<LoginEntity.AccountBean> accountList = entity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountList));
            LoginEntity.AccountBean loginAccountBean = getLoginAccount(accountList);
            // The token, name, account and id are saved only when an account is marked isLogin;
            // otherwise only the list is saved, yet the screen still moves to the user home.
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
        // Result 1000 is handled in onActivityResult, where RESULT_OK opens the user home.
        startActivityForResult(intent, 1000);
    }

    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccount = null;
        // The whole list is scanned, so if several accounts are marked isLogin the last one is
        // returned; the result is null when none is marked.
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
        // Clears the task so the partner screens are gone once the user home opens.
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(secondIntent);
        ActivityStackManager.getInstance().finishAllActivity();
        finish();
    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {
        if (entity != null && entity.data != null) {
            UpgradeInfoEntity upgradeInfoEntity = entity.data;
            // Only forced upgrades show the dialog.
            if (upgradeInfoEntity.isForce == 1) {
                // Saved here because installApk reads it later, possibly after a trip to the
                // settings page.
                installUrl = upgradeInfoEntity.downloadUrl;
                checkUpgrade(upgradeInfoEntity);
            }
        }
    }

    private void checkUpgrade(UpgradeInfoEntity pUpgradeInfoEntity) {
        UpgradeDialog updateDialog = new UpgradeDialog(this, R.style.commonDialog);
        // Removes the window's default padding from the dialog.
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
        // Not cancelable and with its close button hidden, the dialog can be left only through
        // confirm.
        updateDialog.setCancelable(false);
        updateDialog.show();
        updateDialog.hideCloseButton();
        updateDialog.setVersion("V" + pUpgradeInfoEntity.versionName);
        updateDialog.setContent(pUpgradeInfoEntity.upgradeDesc);
    }

    private void getFilePermission() {
        // Android 11 and later need all-files access first; older versions go straight to
        // installApk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // If the user returns without granting access, onActivityResult does nothing
                // further.
                startActivityForResult(intent, REQUEST_CODE_FOR_DIR);
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    public void installApk() {
        isInstallingApk = true;
        String permission;
        // From API 33 the check asks for READ_MEDIA_IMAGES; before that, it asks for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        Dexter.withContext(this).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                dismissProgressDialog();
                // The download starts only after the permission is granted, using the saved
                // installUrl.
                UpdateManager updateManager = new UpdateManager(PartnerMainActivity.this, installUrl);
                updateManager.showDownloadDialog();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toasty.warning(PartnerMainActivity.this, "请手动授予文件读写权限").show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest pPermissionRequest, PermissionToken pPermissionToken) {
                // Continuing lets the system permission prompt appear without a rationale screen.
                pPermissionToken.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings-page result is handled only on Android 11 and later; every other result
        // goes to the else branch.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Two presses 1.5 s apart exit the app; presses 2.5 s apart show the toast again and
            // restart the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toasty.normal(this, "再按一次退出APP").show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // Finishes the screen and then ends the whole process.
                System.exit(0);
            }
            // The first press is consumed, so Back does not close the screen on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        // Mirrors the success path, so the spinners stop and the empty view matches the rows held.
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        // A fixed network message is shown, and msg is not displayed.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
