/*
 * Shows a notice list and a message list in two stacked RecyclerViews inside a pull-to-refresh
 * layout. Each adapter is built over a list field that the presenter callbacks empty and refill in
 * place before calling notifyDataSetChanged, so the adapter and the click handlers always read the
 * same list. Tapping a row in either list opens MessageDetailActivity with that row's bean. After
 * the message list arrives, showNoData swaps the refresh layout for the empty-state layout when
 * both lists are empty. init must run before any callback, because the callbacks dereference both
 * adapters.
 */
package com.aldatec.xydd.play_with.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.MessageDetailActivity;
import com.aldatec.xydd.ui.message.adapter.MessageAdapter;
import com.aldatec.xydd.ui.message.adapter.NoticeAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PlayWithMineContract view; of that contract's many callbacks, only the loading,
 * error, message-list and notice-list ones do any work here.
 */
public class PlayWithMessageFragment extends BaseMvpFragment<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;
    @BindView(R.id.recycler_notice)
    RecyclerView recycler_notice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    //下拉刷新
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    /**
     * Created in initMessageRecyclerView and null until init has run, so
     * onGetPlayWithMessageListSuccess must not arrive before then.
     */
    private MessageAdapter adapter;
    /**
     * Backing list handed to MessageAdapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps pointing at the same instance.
     */
    private List<MessageBean.MessageSubBean> messageList = new ArrayList<>();

    private NoticeAdapter noticeAdapter;
    /**
     * Follows the same in-place rule as messageList; the notice click handler indexes this list
     * directly by adapter position.
     */
    private List<MessageBean.MessageSubBean> noticeList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init() {
        // Creates and attaches the presenter that delivers the contract callbacks below to this
        // fragment.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        initRefresh();
        initNoticeRecyclerView(recycler_notice);
        initMessageRecyclerView(recycler_message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initNoticeRecyclerView(RecyclerView recycler_notice) {
        recycler_notice.setHasFixedSize(true);
        recycler_notice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Disabling nested scrolling stops this list from dispatching nested scroll events to its
        // parent; the message list repeats the same three settings.
        recycler_notice.setNestedScrollingEnabled(false);
        noticeAdapter = new NoticeAdapter(getActivity(), noticeList);

        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, and it matches noticeList because the adapter
                // was built over this very list; for example, tapping the third notice gives index
                // 2.
                MessageBean.MessageSubBean bean = noticeList.get(position);
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // The row goes into the intent under "messageBean", the same key used for message
                // rows, so both lists hand MessageDetailActivity their row under one key.
                intent.putExtra("messageBean", bean);
                startActivity(intent);
            }
        });

        recycler_notice.setAdapter(noticeAdapter);
    }

    private void initMessageRecyclerView(RecyclerView recycler_message) {
        recycler_message.setHasFixedSize(true);
        recycler_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_message.setNestedScrollingEnabled(false);
        adapter = new MessageAdapter(getActivity(), messageList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Message rows go through skipToMessageDetail, which does the same lookup and
                // launch as the notice handler but against messageList.
                skipToMessageDetail(position);
            }
        });

        recycler_message.setAdapter(adapter);
    }

    /**
     * Looks up the row in messageList by adapter position and opens the detail screen with it; a
     * position outside the list throws IndexOutOfBoundsException.
     */
    private void skipToMessageDetail(int position) {
        MessageBean.MessageSubBean bean = messageList.get(position);
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("messageBean", bean);
        startActivity(intent);
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is static, so the header set here becomes the
        // process-wide default for refresh layouts created afterwards, not only for
        // refreshMessageLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; load-more is off, so neither list is paged.
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Casts the host to MainPlayWithActivity, so this fragment must be attached only to that
     * activity, or the cast fails with ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MainPlayWithActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        // Failures end any running refresh animation so the header does not keep spinning after a
        // failed request.
        refreshMessageLayout.finishRefresh();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh();
    }

    /**
     * The remaining contract callbacks are left empty; this screen takes no action on those
     * results.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> object) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> object) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> object) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> object) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> object) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> object) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> object) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> object) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> object) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> object) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> object) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity object) {

    }

    /**
     * Replaces messageList with the response rows only when the entity, its data and its rows are
     * all non-null; otherwise the old rows stay on screen.
     */
    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> object) {
        if(object!=null){
            MessageBean subRow = object.data;
            if(subRow!=null){
                List<MessageBean.MessageSubBean> list = subRow.rows;

                if(list!=null){
                    // Calling clear and then addAll keeps the same list instance that the adapter
                    // holds; an empty rows list clears the messages shown.
                    messageList.clear();
                    messageList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // finishRefresh(0) closes the header with no delay, and it runs even when the response
        // carried no data.
        refreshMessageLayout.finishRefresh(0);
        // The empty state is re-evaluated only here, after the message list arrives; the notice
        // callback updates its list without calling showNoData.
        showNoData();
    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    /**
     * Applies the same null checks and in-place replacement as the message callback, but to
     * noticeList; it does not touch the refresh header or the empty state.
     */
    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> object) {
        if(object!=null){
            MessageBean subRow = object.data;
            if(subRow!=null){
                List<MessageBean.MessageSubBean> list = subRow.rows;

                if(list!=null){
                    noticeList.clear();
                    noticeList.addAll(list);
                    noticeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shows the empty-state layout only when both lists hold zero rows; for example, 0 notices and
     * 3 messages keeps the lists visible. Because the refresh layout is set to GONE in the empty
     * case, pull-to-refresh is unavailable while the empty state shows.
     */
    private void showNoData(){
        if(noticeList.size()==0&&messageList.size()==0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        }else{
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> object) {

    }
}
