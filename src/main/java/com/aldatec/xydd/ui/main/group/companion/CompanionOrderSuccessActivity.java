/*
 * Shows the outcome of a companion order and offers two ways out: back, or on to the order list.
 * The outcome comes from the int extra "flag" on the launching intent, read once in init(). A
 * value of 0, or a missing extra, means success, and any other value means failure. The title
 * bar's left button and the back-to-main button both just finish the screen. As a
 * LoginContract.View it has to implement every contract callback, and all of them except loading
 * and errors have empty bodies, so their results change nothing on this screen.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.constants.ConfigManager;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.OrderActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

/**
 * 陪玩下单成功
 */
public class CompanionOrderSuccessActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textOrderResult)
    TextView textOrderResult;
    @BindView(R.id.layoutOrderSuccessInfo)
    LinearLayout layoutOrderSuccessInfo;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.textOrderTime)
    TextView textOrderTime;

    /**
     * Only the result text depends on this value: 0 shows success, and any non-zero value, not
     * just 1, shows failure.
     */
    private int flag=0;//0-下单成功 1-下单失败

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // Uses a white status bar and navigation bar with dark icons. fitsSystemWindows keeps the
        // content from being drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Defaults to 0, so an intent without the extra is shown as a success.
        flag=getIntent().getIntExtra("flag",0);

        initTitleBar();

        if(flag==0){
            textOrderResult.setText("下单成功");
        }else{
            textOrderResult.setText("下单失败");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_companion_order_success;
    }

    /**
     * Both ids are routed here, and the switch picks the action by id. Any id not listed falls
     * through and does nothing.
     */
    @OnClick({R.id.btn_back_main, R.id.btn_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_main:
                finish();
                break;
            case R.id.btn_order_detail:
                // When ConfigManager.isAddOrder is true, the screen just closes instead of opening
                // OrderActivity. Otherwise the order list is started first and this screen is
                // finished afterward, so pressing back from the order list does not return here.
                if(ConfigManager.isAddOrder){
                    finish();
                }else {
                    Intent intent = new Intent(CompanionOrderSuccessActivity.this, OrderActivity.class);
                    startActivity(intent);

                    finish();
                }
                break;
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLoading() {
        // The progress text is fixed. Errors are reported by toasts in the callbacks below.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onNetError(String error) {
        // The error text passed in is not shown; the user always sees the same network message.
        // onError below, by contrast, shows the given text as it is.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Empty: nothing on this screen reacts to this or to the other LoginContract results that
     * follow.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> base) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> base) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> base) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> base) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> base) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> base) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity base) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> base) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> base) {

    }

    @Override
    public void onGetAliKeyError(String result) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> aliKeyEntityBaseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> base) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> base) {

    }
}
