/*
 * Shows an in-progress order screen with a notice, an avatar, a name, a project type and price
 * fields. init attaches a LoginPresenter, styles the system bars and loads a fixed remote image
 * into the avatar. Clicks go back to the previous screen or open the after-sale submit screen for
 * a result. Of the LoginContract.View callbacks, only loading and error display act. Loading shows
 * a progress dialog, and errors show a toast.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class OrderDoingDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Filled by OrderDoingDetailActivity_ViewBinding from the layout below. Each field is null
     * again after that binding is unbound.
     */
    @BindView(R.id.textNotice)
    TextView textNotice;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;
    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound by the fields and click handlers, or the
        // required lookups in the binding throw.
        return R.layout.activity_mine_order_doing;
    }

    @Override
    protected void init() {
        // The presenter is created and attached here, before anything that could trigger its
        // callbacks on this view.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // Dark status bar font is turned off over a transparent status bar. The navigation bar is
        // white with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();


        // Shows the placeholder mipmap in imageAvatar until the remote image loads.
        Glide.with(OrderDoingDetailActivity.this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);


    }

    /**
     * The same three ids are wired in the generated binding. Here the switch acts only on ids that
     * have a case, and any other id passes through with no effect.
     */
    @OnClick({R.id.layoutBack, R.id.btn_do_finish, R.id.layoutGoAfterSale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.layoutGoAfterSale:
                goAfterSale();
                break;
        }
    }

    /**
     * 申请售后
     */
    private void goAfterSale() {
        // Request code 1001 comes back to onActivityResult when the after-sale screen finishes.
        startActivityForResult(new Intent(OrderDoingDetailActivity.this, AfterSaleOrderSubmitActivity.class), 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass, so code 1001 results have no effect on this
        // screen yet.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, so each request the presenter starts can show and then dismiss
        // the same progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * This callback and the other empty ones exist only to satisfy LoginContract.View. A result
     * that reaches them changes nothing on this screen.
     */
    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onNetError(String error) {
        // Ignores the error text and always shows the same network failure message.
        Toasty.error(OrderDoingDetailActivity.this, "网络异常，请稍后重试").show();
    }

    @Override
    public void onError(String msg) {
        // Unlike onNetError, this shows the message string passed in by the caller.
        Toasty.error(OrderDoingDetailActivity.this, msg).show();
    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }
}
