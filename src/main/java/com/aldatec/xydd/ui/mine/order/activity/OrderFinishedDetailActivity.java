/*
 * Shows one order's detail screen from the layout activity_mine_order_finished and sends its
 * buttons on to other screens. init attaches a LoginPresenter to this activity, styles the system
 * bars and loads a remote image into imageAvatar through Glide. Taps on the back, comment and
 * after-sale views reach onViewClicked. That method either closes the screen or starts
 * CommentOrderActivity or AfterSaleOrderSubmitActivity for a result, with request codes 1000 and
 * 1001. Of the LoginContract.View callbacks, the loading ones drive a progress dialog and the
 * error ones show toasts; the remaining success callbacks leave the screen unchanged.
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
 * Typing BaseMvpActivity on LoginPresenter makes mPresenter that presenter. Implementing
 * LoginContract.View lets the presenter call back here, so every callback of that interface must
 * be declared, even with an empty body.
 */
public class OrderFinishedDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * OrderFinishedDetailActivity_ViewBinding fills these fields from the layout and fails if any
     * id is missing. In this class, only imageAvatar is acted on, as the target of the Glide load
     * in init.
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
        return R.layout.activity_mine_order_finished;
    }

    @Override
    protected void init() {
        // The presenter must be attached before it issues any request, so that its loading, error
        // and result calls land on this activity.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // The status bar becomes transparent with light text, and the navigation bar white with
        // dark icons; the settings take effect only at the closing init().
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // img_default_banner is shown while the image loads. The load writes into imageAvatar, so
        // the views must already be bound when init runs.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
    }

    @OnClick({R.id.layoutBack, R.id.btn_go_comment, R.id.layoutGoAfterSale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btn_go_comment:
                goComment();
                break;
            case R.id.layoutGoAfterSale:
                goAfterSale();
                break;
        }
    }

    private void goComment() {
        // Request code 1000 tells results from the comment screen apart from those of goAfterSale,
        // which uses 1001.
        startActivityForResult(new Intent(this, CommentOrderActivity.class), 1000);
    }

    private void goAfterSale() {
        startActivityForResult(new Intent(this, AfterSaleOrderSubmitActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for codes 1000 and 1001 arrive here but only go to the superclass, so returning
        // from either screen changes nothing on this one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // The presenter calls this around its requests; it shows a progress dialog with fixed
        // text, which hideLoading closes again.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // The final true makes Toasty draw its error icon beside the presenter's message.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // The message passed in is ignored, and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the success callbacks after it have empty bodies, so their results leave the screen
     * unchanged.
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
     * Unlike onError, this error callback shows nothing to the user.
     */
    @Override
    public void onGetAliKeyError(String str) {

    }
}
