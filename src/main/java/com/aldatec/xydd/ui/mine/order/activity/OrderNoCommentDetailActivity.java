/*
 * Displays the layout activity_mine_order_no_comment, with a remote image loaded into imageAvatar
 * and three actions: going back, opening CommentOrderActivity and opening
 * AfterSaleOrderSubmitActivity. init attaches a LoginPresenter, styles the system bars and starts
 * the Glide load. Clicks come in through onViewClicked. That method calls finish or starts one of
 * the two screens for a result, with request code 1000 or 1001. Of the LoginContract.View
 * callbacks, the loading ones show a progress dialog and the error ones show toasts; the other
 * success callbacks leave the screen unchanged.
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
 * The LoginPresenter type parameter sets the type of mPresenter. LoginContract.View forces this
 * class to declare every presenter callback, empty or not.
 */
public class OrderNoCommentDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * OrderNoCommentDetailActivity_ViewBinding assigns these fields from the layout and fails on
     * any missing id. Here, only imageAvatar is used, as the Glide target.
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
        return R.layout.activity_mine_order_no_comment;
    }

    @Override
    protected void init() {
        // Attaching the view must come before any presenter request, so that its callbacks reach
        // this activity.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // The status bar is transparent with light text, and the navigation bar white with dark
        // icons; init() applies the settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Shows img_default_banner until the image loads. It needs imageAvatar to be bound before
        // init runs.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
    }

    /**
     * Dispatches on the tapped view's id. For example, layoutGoAfterSale leads to goAfterSale and
     * then to the after-sale screen with code 1001, while an id that matches no case does nothing.
     */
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
        // Code 1000 marks a result from the comment screen, so it can be told apart from the
        // after-sale screen's 1001.
        startActivityForResult(new Intent(this, CommentOrderActivity.class), 1000);
    }

    private void goAfterSale() {
        startActivityForResult(new Intent(this, AfterSaleOrderSubmitActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes end up here, but the results only go to the superclass, and this
        // screen stays as it was.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // The presenter brackets requests with this and hideLoading, which show and close a
        // progress dialog with fixed text.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // The presenter's message appears in an error toast; the true argument adds Toasty's icon.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Ignores the message it receives and shows a fixed network-error text instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the following success callbacks have empty bodies, so they do not alter the screen.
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
