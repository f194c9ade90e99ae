/*
 * Builds the cancelled-order detail screen from layout activity_mine_order_cancel, with its views
 * bound by the matching _ViewBinding class. init creates a LoginPresenter and attaches this
 * activity to it, styles the status and navigation bars, and loads a fixed remote image into the
 * avatar view. The back control closes the screen. As the presenter's view, the activity shows or
 * hides a progress dialog for loading and shows error toasts for failures.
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
 * The BindView fields are assigned directly by OrderCancelDetailActivity_ViewBinding in the same
 * package, so they cannot be private.
 */
public class OrderCancelDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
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
    protected void init() {
        // The presenter is attached before any request is made so that its callbacks reach this
        // activity.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // Light status-bar text over a transparent status bar; dark icons on a white navigation
        // bar.
        ImmersionBar.with(this).
                statusBarDarkFont(false).
                statusBarColor(R.color.transparent).
                navigationBarDarkIcon(true).
                navigationBarColor(R.color.white).
                init();

        // Loads a hard-coded image address, showing img_default_banner while the download is in
        // progress.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner).into(imageAvatar);

    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id that the binding class looks up.
        return R.layout.activity_mine_order_cancel;
    }

    /**
     * Only layoutBack is registered, so any other id passed here falls through and does nothing.
     */
    @OnClick({R.id.layoutBack})
    public void onViewClicked(View view) {
        int vID = view.getId();
        if (vID == R.id.layoutBack) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // The progress dialog stays up until hideLoading calls dismissProgressDialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // Shows the message passed in as an error toast; the final true argument adds Toasty's
        // icon.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Ignores the given message and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntit) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> result) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> result) {

    }

    @Override
    public void onGetAliKeyError(String errorMsg) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> result) {

    }
}
