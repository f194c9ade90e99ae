/*
 * Second step of changing the account's phone number: the user types the new number and the code
 * sent to it. "Get code" runs doGetVerifyCode, which checks the number and asks the LoginPresenter
 * to send a code to it. On success, a 60-second countdown starts on the get-code text. Confirm
 * runs doConfirm, which checks both fields and sends the stored username, the new number and the
 * code to updatePhone. Success returns RESULT_OK and closes the screen. onDestroy cancels any
 * running countdown.
 */
package com.aldatec.xydd.ui.mine;

import android.app.Activity;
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
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号码 填写新手机号
 */
public class ModifyPhoneVerifyNewActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.edit_new_phone)
    EditText edit_new_phone;
    @BindView(R.id.edit_verify_code)
    EditText edit_verify_code;
    @BindView(R.id.text_get_code)
    TextView text_get_code;

    /**
     * Null until a code has been sent successfully. onDestroy cancels it and clears it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_modify_phone_verify_new;
    }

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();

        initTitleBar();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_confirm, R.id.text_get_code})
    public void onViewClicked(View view) {
        // Both the confirm button and the get-code text are bound to this handler, and the view id
        // picks the action.
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
            case R.id.text_get_code:
                doGetVerifyCode();
                break;
        }
    }

    /**
     * 确认
     */
    private void doConfirm(){
        String account = edit_new_phone.getText().toString();
        String code = edit_verify_code.getText().toString();
        if (TextUtils.isEmpty(account)){
            Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, so any 11 characters pass, for example 12345678901. Ten or
        // twelve characters are rejected.
        if(account.length() != 11){
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The code is checked only after the number passes, and only for emptiness.
        if (TextUtils.isEmpty(code)){
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // "account" is the currently stored username from SPHelper, and the typed number goes
            // in "updateAccount", along with the fixed markEnum value and the typed code.
            object.put("account", SPHelper.getUsername());
            object.put("updateAccount", account);
            object.put("markEnum", "BMP");
            object.put("code", code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.updatePhone(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     */
    private void doGetVerifyCode(){
        String account = edit_new_phone.getText().toString();
        if (TextUtils.isEmpty(account)){
            Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same checks as doConfirm, so a code is requested only for an 11-character number.
        if(account.length() != 11){
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject object = new JSONObject();
            // Here "account" is the new number being verified, unlike doConfirm, where it holds
            // the stored username.
            object.put("account", account);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.send_verify_code(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(){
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
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against text_get_code once the screen is gone.
        if (mCountDownTimerUtils != null) {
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
        Toasty.error(ModifyPhoneVerifyNewActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // errorMsg is ignored, and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity stringBaseObjectEntity) {
        Toasty.success(ModifyPhoneVerifyNewActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

        // 60 * 1000L gives a 60000 ms run, ticking every 1000 ms, so about 60 updates to
        // text_get_code. A new timer is created on each successful send.
        mCountDownTimerUtils = new CountDownTimerUtils(this, text_get_code, 60 * 1000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity stringBaseObjectEntity) {
        Toasty.success(ModifyPhoneVerifyNewActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller that the phone number changed. The back arrow finishes
        // without a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> integerBaseObjectEntity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }
}
