/*
 * Shows an after-sale order detail screen using the activity_mine_order_detail layout. init
 * attaches a LoginPresenter, styles the system bars and loads a fixed remote image into the avatar
 * with Glide. Taps go to onViewClicked: the back layout finishes the screen, and
 * textGoAfterSaleDetail opens AfterSaleOrderSubmitDetailActivity for a result under request code
 * 1002. Of the LoginContract.View callbacks, only loading and error display do anything; the rest
 * have empty bodies.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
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

import es.dmoral.toasty.Toasty;

public class OrderAfterSaleDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;
    /**
     * Written by init through Glide; the other bound text views are not set in this class.
     */
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textNotice)
    TextView textNotice;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void init() {
        // The presenter is created and attached here so its callbacks reach this view.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // Light status-bar icons over a transparent bar let the layout's top content show behind
        // it; fitsSystemWindows is not set, unlike the companion-swap screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Glide ties this load to the activity's lifecycle and shows the placeholder image while
        // the remote image loads.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
    }

    /**
     * Three views are bound to this handler, and the switch acts on two of them: layoutBack and
     * textGoAfterSaleDetail.
     */
    @OnClick({R.id.layoutBack, 2131230895, R.id.textGoAfterSaleDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.textGoAfterSaleDetail:
                goAfterSaleDetail();
                break;
        }
    }

    /**
     * Opens the submit-detail screen with no extras, under request code 1002.
     */
    private void goAfterSaleDetail() {
        Intent intent = new Intent(this, AfterSaleOrderSubmitDetailActivity.class);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a progress dialog while the presenter runs a request; hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Shows only an error toast; this screen has no empty-state view to update.
     */
    @Override
    public void onError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // Network failures show a fixed message instead of the presenter's text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String errorMsg) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }
}
