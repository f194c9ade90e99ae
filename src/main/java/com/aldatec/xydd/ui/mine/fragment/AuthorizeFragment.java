/*
 * Shows a fixed list of four question-and-answer pairs in a RecyclerView wrapped in a
 * pull-to-refresh layout. The text comes only from the two string arrays, which are handed
 * together to AnswerQuestionAdapter in init(). Pulling to refresh ends at once and reloads
 * nothing. A LoginPresenter is attached so the class can serve as a LoginContract.View, but no
 * request is made here. The loading and error callbacks go to the host activity, which must be an
 * AnswerQuestionActivity.
 */
package com.aldatec.xydd.ui.mine.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.AnswerQuestionActivity;
import com.aldatec.xydd.ui.mine.adapter.AnswerQuestionAdapter;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

public class AuthorizeFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Questions in display order; the four entries line up in order with the four entries of
     * answerArr below, so adding or removing one means changing both arrays.
     */
    public String[] questionArr = {
            "1.app授权过程中需要哪些信息？",
            "2.我在授权app时遇到了网络问题怎么办？",
            "3.app授权后，我的个人信息是否安全？",
            "4.我在使用app时提示权限不足，怎么办？"
    };
    /**
     * Answers matching questionArr entry by entry, in the same order.
     */
    public String[] answerArr = {
            "授权过程中可能需要你的账户信息、设备信息以及某些特定的权限。",
            "请检查你的网络连接是否稳定，并尝试重新连接网络。如果问题仍然存在，你可以尝试稍后再次进行授权。",
            "app会采取多种安全措施来保护你的个人信息。",
            "是因为app需要某些特定的权限才能正常运行，但你的设备或账户没有授予这些权限。请检查app的权限设置，并确保已授予所有必要的权限。"
    };
    @Override
    protected int setLayoutId() {
        // The binding class looks up refreshLayout and recyclerView as required views, so this
        // layout must contain both ids with those view types or binding throws.
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before the views are set up; nothing in this class
        // calls it afterwards.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        initRefresh();
        // The layout manager is set before the adapter so the list has a linear vertical
        // arrangement from its first layout pass.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AnswerQuestionAdapter(questionArr, answerArr));
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is a static call, so this creator becomes the default for
        // SmartRefreshLayout in general, not only for this fragment's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first colour is the header background (translucent) and the second is used
                // for its text and icons.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setDrawableSize(20);
                classicsHeader.setTextSizeTitle(13);
                return classicsHeader;
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because the list is a fixed set with nothing further to page in.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The parameter hides the field of the same name; finishRefresh(0) closes the
                // header with no delay because the static arrays have nothing to reload.
                refreshLayout.finishRefresh(0);
            }
        });
    }



    /**
     * The cast throws ClassCastException if this fragment is ever placed in an activity other than
     * AnswerQuestionActivity.
     */
    @Override
    public void showLoading() {
        ((AnswerQuestionActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AnswerQuestionActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message text unchanged, with the error icon.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // msg is ignored here; the user always sees the same fixed network-failure message.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and each remaining success or key callback is empty, since this screen never asks the
     * presenter for login, order, message or key data.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }
}
