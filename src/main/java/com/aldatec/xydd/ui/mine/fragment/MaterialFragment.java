/*
 * Shows a one-item help list, a single question and its answer, in a RecyclerView inside a
 * pull-to-refresh layout. init() attaches a LoginPresenter, configures refresh and passes both
 * string arrays to AnswerQuestionAdapter; refresh finishes immediately because the content is
 * static. Loading and error callbacks go to the host, which has to be AnswerQuestionActivity.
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

public class MaterialFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds one question; answerArr below must keep the same number of entries in the same order.
     */
    public String[] questionArr = {
            "1.素材下载失败怎么办？"
    };
    /**
     * The answer carries \n line breaks, so its four steps appear on separate lines when the text
     * is shown as it stands.
     */
    public String[] answerArr = {
            "一、检查网络连接。\n二、检查存储空间。\n三、检查 app 设置。\n四、重新启动 app 和设备。"
    };
    @Override
    protected int setLayoutId() {
        // Reuses the same layout as the other list fragments, which has to provide refreshLayout
        // and recyclerView for binding to succeed.
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // Attached only to satisfy the view contract; this class sends no requests through it.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AnswerQuestionAdapter(questionArr, answerArr));
    }

    private void initRefresh() {
        // A static default shared by SmartRefreshLayout in general: a ClassicsHeader with drawable
        // size 20 and title text size 13.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setDrawableSize(20);
                classicsHeader.setTextSizeTitle(13);
                return classicsHeader;
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is disabled because the one-entry list never grows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the pull at once (0 ms delay); the lambda's refreshLayout parameter shadows
                // the field.
                refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * Casting getActivity() fails with ClassCastException under any host that is not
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
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The incoming msg is dropped in favour of a fixed network-error text.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The remaining contract callbacks do nothing because this help page triggers none of the
     * presenter's calls.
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
