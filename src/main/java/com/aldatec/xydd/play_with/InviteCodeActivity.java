/*
 * Screen built from the invite code layout, which attaches a PlayWithMinePresenter, styles the
 * system bars and closes when the back layout is tapped. init only attaches the presenter and
 * issues no request itself. The loading and error callbacks show a progress dialog or an error
 * toast. Every other contract callback has an empty body, so results delivered to them change
 * nothing on this screen.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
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

public class InviteCodeActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {


    /**
     * These four text views are bound from the layout by the companion view binding; the code
     * shown here does not write to them.
     */
    @BindView(R.id.textInviteCode)
    TextView textInviteCode;
    @BindView(R.id.textParentInviteCode)
    TextView textParentInviteCode;
    @BindView(R.id.textNickname)
    TextView textNickname;
    @BindView(R.id.textPhone)
    TextView textPhone;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_invite_code;
    }

    @Override
    protected void init() {
        // The presenter is attached in init so that its callbacks reach this activity.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        // The status bar is transparent with light icons, and fitsSystemWindows is not set here,
        // so the layout is not padded below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @OnClick(R.id.layoutBack)
    public void onViewClicked(View view) {
        // Only the back layout is routed to this handler by the binding, and it closes the screen.
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
        }
    }


/******************************************************P层回调方法*********************************************************************/

    @Override
    public void showLoading() {
        // Shows a blocking progress dialog while a presenter request runs.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The message passed in is ignored, and the same fixed network error text is shown every
        // time.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    /**
     * From here to the end, every callback has an empty body, so any result the presenter delivers
     * to them is dropped.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> entity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity entity) {

    }
}
