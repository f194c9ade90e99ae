/*
 * Login screen that uses a phone number and a verification code. init attaches the presenter,
 * styles the system bars, wires the title bar's back action and pre-fills the last saved username.
 * All four clickable views go through onViewClicked, which either validates input or closes the
 * screen. When a code is sent, a 60-second countdown starts on the get-code label, and onDestroy
 * cancels it. A successful login saves the token and phone, then replaces the whole task with the
 * main screen.
 */
package com.aldatec.xydd.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

public class LoginByVerifyCodeActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_verify_code)
    EditText edit_verify_code;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    /**
     * Stays null until a code has been sent. onDestroy checks for null before cancelling it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // 初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
        initTitleBar();

        // getUsername is read again for setText. An empty stored value leaves the field blank.
        if (!TextUtils.isEmpty(SPHelper.getUsername())) {
            edit_username.setText(SPHelper.getUsername());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_by_verify_code;
    }

    @OnClick({R.id.btn_login, R.id.text_get_code, R.id.text_pwd_login, R.id.text_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                doGetVerifyCode();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.text_pwd_login:
                // Password login goes back simply by closing this screen, which returns to the
                // screen below it on the stack.
                finish();
                break;
            case R.id.text_register:
                // finish only marks this activity to close. startActivity still works from it, so
                // the register screen opens while this one is removed from the back stack.
                finish();
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void doGetVerifyCode() {
        // The phone is checked for being empty first, then for its length. An empty field gets the
        // "enter phone" message, not the length message.
        String phone = edit_username.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The length is counted in characters of the raw text. For example, a 10-character entry
        // is rejected, and 11 characters of any kind pass.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 登录
     */
    private void doLogin() {
        // Both fields are read first. The checks then run in order (phone empty, phone length,
        // code empty), and the first one that fails shows its toast and stops.
        String phone = edit_username.getText().toString();
        String verifyCode = edit_verify_code.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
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

    /**
     * The countdown is cancelled before super.onDestroy, so it stops ticking and no longer updates
     * text_get_code once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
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

    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The login, upgrade, profile and account callbacks below are left empty on this screen.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> result) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity result) {
        // 60000 ms at 1000 ms steps gives 60 ticks of the countdown on the get-code label.
        mCountDownTimerUtils = new CountDownTimerUtils(this, text_get_code, 60000, 1000);
        mCountDownTimerUtils.start();
        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity result) {
    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity result) {
    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> result) {
        // Only result is checked for null. result.data is read directly for the token.
        if (null != result) {
            SPHelper.setToken(result.data.token);
            // The stored username is the current text of the phone field, read when the success
            // callback runs.
            SPHelper.setUsername(edit_username.getText().toString());
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

            //跳转到首页
            Intent intent = new Intent(this, MainNewActivity.class);
            // NEW_TASK together with CLEAR_TASK starts the main screen as the only activity in a
            // fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            // The main screen is started before the stack manager finishes every tracked activity,
            // so the app is never left without a screen.
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
        }
    }

    /**
     * ############################ 以下为不需要关注的基类方法，以空实现的方式覆写 ############################
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> result) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> result) {

    }
}
