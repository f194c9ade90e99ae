/*
 * Collects a real name and an ID number, checks them on the device, and returns them to the
 * calling screen as result extras. The companion binding class fills the title bar and both text
 * fields and routes the verify button to onViewClicked. That handler runs doVerify, which stops at
 * the first failed check with a toast. A LoginPresenter is created and attached in init, but the
 * contract callbacks here do nothing with their responses; only the loading callbacks act, by
 * showing or hiding a progress dialog.
 */
package com.aldatec.xydd.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class NameAuthenticationActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.edit_real_name)
    EditText edit_real_name;
    @BindView(R.id.edit_id_number)
    EditText edit_id_number;

    /**
     * The input must be exactly 18 characters: a nonzero digit, five digits, a four-digit year not
     * starting with 0, the month and day groups, three digits, then a digit or an uppercase X. For
     * example, an entry ending in lowercase x fails, because matches() needs the whole string to
     * fit the pattern.
     */
    String regex18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_name_authentication;
    }

    @Override
    protected void init() {
        // mPresenter must exist before attachView. attachView registers this activity as the view
        // that receives LoginContract callbacks.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        //状态栏加黑字
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Presenter errors and network failures are dropped here with no message to the user.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onNetError(String message) {

    }

    /**
     * 获取登录手机号结果
     * @param response
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> response) {

    }

    /**
     * 登陆结果
     * @param response
     */
    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> response) {

    }

    /**
     * 获取登录信息结果
     *
     * @param response
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> response) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> response) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAliKeyError(String errorToast) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> response) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @OnClick(R.id.btn_do_verify)
    public void onViewClicked(View view) {
        // The binding class wires only btn_do_verify to this handler. The default branch covers
        // any other view passed in.
        switch (view.getId()) {
            case R.id.btn_do_verify:
                doVerify();
                break;
            default:
                break;
        }
    }

    /**
     * Runs four checks in order: empty name, empty ID, length, pattern. Each failure shows its own
     * toast and returns, so later checks never run. For example, a blank name with a bad ID shows
     * only the name prompt.
     */
    private void doVerify() {
        String real_name = edit_real_name.getText().toString();
        String id_number = edit_id_number.getText().toString();
        if (TextUtils.isEmpty(real_name)) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(id_number)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tests length before the pattern so the user gets a specific message. A 17-character
        // entry gets the 18-digit prompt, although the pattern alone would also reject it.
        if (id_number.length() != 18) {
            Toast.makeText(this, "请输入18位身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!id_number.matches(regex18)) {
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // No request is sent. Success means only that the input passed the local checks.
        Toast.makeText(this, "认证成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("real_name", real_name);
        intent.putExtra("id_number", id_number);
        // setResult must run before finish so the caller receives RESULT_OK with the extras
        // real_name and id_number.
        setResult(RESULT_OK, intent);
        finish();
    }

    //标题栏
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Leaving this way never calls setResult, so the caller gets Android's default
                // RESULT_CANCELED and no extras.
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
        super.onDestroy();
    }
}
