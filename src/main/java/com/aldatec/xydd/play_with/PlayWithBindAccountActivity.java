/*
 * Shows the play-with side's account-binding screen. It sets the layout, tints the system bars and
 * makes the title bar's back button close the page. A tap on the Alipay row runs an Alipay
 * authorization through AuthTask; if a result map comes back, it is posted as a message with what
 * 0 to a handler on the main looper. A tap on the other row calls doWxPayBind. In init the
 * activity attaches itself as the view of a PlayWithMinePresenter, and of the contract's callbacks
 * only loading, error and network-error do anything, showing a progress dialog or an error toast.
 */
package com.aldatec.xydd.play_with;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

/**
 * 陪玩端 - 我的 - 绑定账户页面
 */
public class PlayWithBindAccountActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    /**
     * The view binding assigns this from R.id.titleBar. initTitleBar dereferences it, so it must
     * be bound before init runs or setting the listener throws a NullPointerException.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_mine_bind_account;
    }

    @Override
    protected void init() {
        // The presenter is created and attached here, so the contract callbacks below land on this
        // activity; attachView has to come before the presenter issues any request.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        // White status and navigation bars need dark icons to stay readable, and fitsSystemWindows
        // pads the content so it does not sit under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();

    }

    /**
     * One handler serves both rows and branches on the clicked view's id; any other id falls to
     * default and nothing happens.
     */
    @OnClick({R.id.layoutBindAliPay, R.id.layoutBindWxPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBindAliPay:
                doAliPayBind();
                break;
            case R.id.layoutBindWxPay:
                doWxPayBind();
                break;
            default:
                break;
        }
    }

    /**
     * Because it is bound to the main looper, messages sent from doAliPayBind are delivered on the
     * UI thread, whichever thread posted them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };



    /**
     * 支付宝授权绑定
     */
    public void doAliPayBind() {
        Map<String, String> map = null;
        // AuthTask takes this activity as its context. authV2 returns the authorization result as
        // a map once the Alipay flow ends, and the true argument asks the SDK to show its loading
        // UI.
        AuthTask alipay = new AuthTask(this);
        // Any exception from the SDK is printed and swallowed, so map stays null and the null
        // check below skips posting a message.
        try {
            map = alipay.authV2("", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map != null) {
            // The result map travels as msg.obj under what 0, so a handler can tell this result
            // apart from other messages and read it on the main thread.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = map;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 微信绑定
     */
    private void doWxPayBind() {

    }

    /**
     * Only the left button acts, closing the screen; title and right-button clicks are ignored.
     */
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

    /**
     * showLoading and hideLoading open and close the base class's progress dialog as a pair,
     * labelled "请求中..." (requesting).
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * errorCode is ignored, so every network failure shows the same fixed message.
     */
    @Override
    public void onNetError(String errorCode) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This callback and each one after it has an empty body, so results the presenter reports
     * through them leave this screen unchanged.
     */
    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> result) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> result) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> result) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetAliKeyError(String errorCode) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> result) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> result) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> result) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity result) {

    }

    /**
     * Log-off results are ignored on this screen too.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity result) {

    }
}
