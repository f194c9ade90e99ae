/*
 * Shows the stored account's phone number in masked form and lets the user start a 60-second
 * countdown on the get-code text. Once a non-empty code is entered, it opens
 * ModifyPhoneVerifyNewActivity for a result and closes itself when that screen reports RESULT_OK.
 * A LoginPresenter created in init treats this activity as its LoginContract.View, so loading,
 * error and send-success callbacks land here. The countdown object is the one piece of state
 * shared between the get-code tap, the send-success callback and onDestroy, which cancels it.
 */
package com.aldatec.xydd.ui.mine;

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
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

public class ModifyPhoneVerifyOldActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textOldPhone)
    TextView textOldPhone;
    @BindView(R.id.edit_verify_code)
    EditText edit_verify_code;
    @BindView(R.id.text_get_code)
    TextView text_get_code;

    /**
     * Holds the most recent countdown. It stays null until the first get-code tap or send success,
     * and each of those replaces it with a new timer.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_modify_phone_verify_old;
    }

    @Override
    protected void init() {
        // Attaching here makes this activity the target of every LoginContract.View callback
        // below, so it must happen before the presenter reports anything.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // Sets white status and navigation bars with dark icons; fitsSystemWindows keeps the
        // content from being drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();

        // Falls back to a fixed number when no account is stored
        if (!TextUtils.isEmpty(SPHelper.getUsername()))
            textOldPhone.setText(Utils.hidePhoneNumber(SPHelper.getUsername()));
        else
            textOldPhone.setText(Utils.hidePhoneNumber("13000000000"));
    }

    /**
     * One handler serves both bound views by comparing the clicked view's id; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.btn_do_verify, R.id.text_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_verify:
                doVerify();
                break;
            case R.id.text_get_code:
                doGetVerifyCode();
                break;
        }
    }

    /**
     * Only checks that the code field is non-empty and does not pass the entered text on; request
     * code 1000 is what onActivityResult later matches to close this screen.
     */
    private void doVerify() {
        if (TextUtils.isEmpty(edit_verify_code.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(new Intent(ModifyPhoneVerifyOldActivity.this, ModifyPhoneVerifyNewActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both values must match, so if the next screen is left with back (RESULT_CANCELED), this
        // screen stays open and the user can try again.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 60 * 1000 = 60000 ms with a 1000 ms step gives 60 ticks driven on text_get_code; each tap
     * builds a new timer and overwrites the field.
     */
    private void doGetVerifyCode() {
        mCountDownTimerUtils = new CountDownTimerUtils(this, text_get_code, 60 * 1000, 1000);
        mCountDownTimerUtils.start();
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
    protected void onDestroy() {
        // The null check covers leaving before any countdown was created; cancelling keeps a
        // running countdown from continuing to drive the text view after the activity is gone.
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
        // Shows the message the error carries, whereas onNetError ignores its argument and always
        // shows a fixed network-failure text.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {
        // Builds the same 60-second, 1-second-step countdown as doGetVerifyCode, replacing
        // whatever timer the field held before.
        mCountDownTimerUtils = new CountDownTimerUtils(this, text_get_code, 60 * 1000, 1000);
        mCountDownTimerUtils.start();

        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String info) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }
}
