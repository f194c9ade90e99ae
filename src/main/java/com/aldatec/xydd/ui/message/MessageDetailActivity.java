/*
 * Displays one message handed over in the launching intent: init reads the serialized
 * MessageSubBean stored under "messageBean" and copies its title, creation time and description
 * into three text views, leaving them untouched when the extra is absent. The screen attaches a
 * LoginPresenter and implements LoginContract.View, but sends no request of its own. Of the
 * contract callbacks, the loading pair shows or hides a progress dialog and the two error
 * callbacks show error toasts; the rest have empty bodies. The title bar's left button closes the
 * screen.
 */
package com.aldatec.xydd.ui.message;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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

import es.dmoral.toasty.Toasty;

public class MessageDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * These view fields are package-visible so that MessageDetailActivity_ViewBinding, in the same
     * package, can assign and later null them.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textTime)
    TextView textTime;

    @BindView(R.id.textDesc)
    TextView textDesc;

    /**
     * Holds the message shown on this screen. It is null when the intent carried no "messageBean"
     * extra, and then no text view is filled.
     */
    private MessageBean.MessageSubBean messageBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void init() {
        // mPresenter is assigned here in init. attachView hands this activity to it as the
        // LoginContract.View that receives its callbacks.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // The status and navigation bars are made white with dark icons so they stay readable.
        // fitsSystemWindows(true) keeps the content from being drawn under those bars.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        initTitleBar();
        // getSerializableExtra returns null when there is no "messageBean" extra. If the extra
        // holds a Serializable of another type, this cast throws ClassCastException.
        MessageBean.MessageSubBean serializableExtra = (MessageBean.MessageSubBean) getIntent().getSerializableExtra("messageBean");
        this.messageBean = serializableExtra;
        if (serializableExtra!= null) {
            textTitle.setText(serializableExtra.title);
            // messageBean and serializableExtra are the same reference, so the null check above
            // also covers these two lines.
            textTime.setText(messageBean.createTime);
            textDesc.setText(messageBean.descr);
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen; title and right clicks do nothing.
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

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onError(String msg) {
        // The caller's message text is shown as is, in an error toast with its icon.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The msg argument is not shown; the toast always carries the same fixed network-error
        // text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }
}
