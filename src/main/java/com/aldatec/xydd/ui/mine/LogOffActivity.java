/*
 * Deletes the logged-in account after the user confirms in LogOffDialog; the confirmation sends an
 * empty JSON body to the presenter's signOut request. On success, the stored token is overwritten,
 * the login screen starts in a fresh task and every activity tracked by ActivityStackManager is
 * finished. The LoginContract.View callbacks that this screen does not need are left empty, and
 * failures appear only as toasts.
 */
package com.aldatec.xydd.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.LogOffDialog;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as LoginContract.View for LoginPresenter; init must attach the presenter before a button
 * press can send a request.
 */
public class LogOffActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected void init() {
        mPresenter= new LoginPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
    }

    @OnClick({R.id.btn_logout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_logout) {
            //提交注销
            logoff();
        }
    }

    /**
     * Nothing is sent until the dialog's exit button is pressed; tapping outside the dialog only
     * dismisses it.
     */
    private void logoff() {
        LogOffDialog dialog = new LogOffDialog(this, R.style.commonDialog);
        dialog.setOnDialogExitClickListener(new LogOffDialog.OnDialogExitClickListener() {
            @Override
            public void onExitClick() {
                doLogoff();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doLogoff() {
        // The request carries no fields, so the body is exactly {}.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mPresenter.signOut(body);
    }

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
        return R.layout.activity_log_off;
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
    }

    /**
     * Shows a fixed network message; errorMsg is not displayed.
     */
    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The callbacks from here through onUpdatePhoneSuccess are required by LoginContract.View and
     * do nothing on this screen.
     */
    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetAliKeyError(String errorMsg) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    /**
     * Performs the same logout steps as onSignOutSuccess below.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {
        Toasty.success(this, "账户已注销").show();

        //退出登录
        SPHelper.setToken("");

        // Combined, NEW_TASK and CLEAR_TASK remove the activities already in the task, so Back
        // from the login screen cannot return to this account's screens.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Also finishes the activities tracked by the stack manager before this one finishes.
        ActivityStackManager.getInstance().finishAllActivity();

        finish();
    }

    /**
     * Same steps as onLogOffSuccess: it shows a toast, overwrites the token, starts login in a
     * cleared task and finishes the tracked activities.
     */
    @Override
    public void onSignOutSuccess(BaseObjectEntity data) {
        Toasty.success(this, "账户已注销").show();

        //退出登录
        SPHelper.setToken("");

        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // The stack manager closes the screens it tracks, and finish then closes this one, so
        // nothing from the old session stays open.
        ActivityStackManager.getInstance().finishAllActivity();

        finish();
    }

}
