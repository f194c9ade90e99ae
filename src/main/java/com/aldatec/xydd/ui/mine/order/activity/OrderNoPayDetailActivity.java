/*
 * Displays the layout activity_mine_order_no_pay with a remote image in imageAvatar. init attaches
 * a LoginPresenter, styles the system bars and starts the Glide load. onViewClicked receives taps
 * on the ids layoutBack and btnGoPay, and a tap on layoutBack closes the activity. Of the
 * LoginContract.View callbacks, the loading ones show a progress dialog and the error ones show
 * toasts, while the other success callbacks leave the screen unchanged.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Typing BaseMvpActivity on LoginPresenter makes mPresenter that presenter. LoginContract.View
 * requires every presenter callback to be declared here.
 */
public class OrderNoPayDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Assigned from the layout before use. In this class, only imageAvatar is acted on, as the
     * target of the image load in init.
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
        return R.layout.activity_mine_order_no_pay;
    }

    @Override
    protected void init() {
        // The presenter needs this view attached before it makes any request, so that its
        // callbacks reach this activity.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // Sets a transparent status bar with light text and a white navigation bar with dark
        // icons, applied by init().
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // img_default_banner is shown while the remote image loads. imageAvatar must already be
        // bound when this runs.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
    }

    @OnClick({R.id.layoutBack, R.id.btnGoPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btnGoPay:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This class starts no activity for a result, and this override only passes results on to
        // the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with fixed text while the presenter works; hideLoading closes
        // it.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // Shows the presenter's message in an error toast, with the icon turned on by the last
        // argument.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // The message argument is not used; a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the following success callbacks have empty bodies and leave the screen unchanged.
     */
    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBean) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity accountBean) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    /**
     * This error callback shows nothing, unlike onError.
     */
    @Override
    public void onGetAliKeyError(String str) {

    }
}
