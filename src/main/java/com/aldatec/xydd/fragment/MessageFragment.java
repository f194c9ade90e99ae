/*
 * Shows notices and messages, each in its own RecyclerView inside a pull-to-refresh layout, and
 * opens a detail screen for a tapped entry. Data arrives through the MinePresenter callbacks
 * onGetMessageListSuccess and onGetNoticeListSuccess, which refill the lists the adapters were
 * built on and notify them; most other MineContract callbacks are empty here. init needs the views
 * already bound, since it wires the presenter, the refresh header and both adapters. The
 * empty-state view is switched only when a message result arrives, so it counts whatever notices
 * were loaded before that.
 */
package com.aldatec.xydd.fragment;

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
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.MainNewActivity;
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
import java.util.Map;

public class MessageFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;      //消息
    private MessageAdapter adapter;

    /**
     * Backing list shared with the message adapter: it is cleared and refilled in place, never
     * replaced, because the adapter keeps this same reference.
     */
    private List<MessageBean.MessageSubBean> messageList = new ArrayList<>();

    @BindView(R.id.recycler_notice)
    RecyclerView recycler_notice;       //通知
    private NoticeAdapter noticeAdapter;

    /**
     * Backing list for noticeAdapter, also read by showNoData, so notices count toward the empty
     * state only if they arrive before a message result.
     */
    private List<MessageBean.MessageSubBean> noticeList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init() {
        // attachView makes this fragment the target of the presenter's MineContract.View
        // callbacks.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        initRefresh();

        // Both adapters are built here around the member lists, so the later callbacks only have
        // to refill those lists and notify.
        initNoticeRecyclerView(recycler_notice);
        initMessageRecyclerView(recycler_message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initMessageRecyclerView(RecyclerView recycler_message) {
        recycler_message.setHasFixedSize(true);
        recycler_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size with nested scrolling off: the list does not scroll on its own and leaves
        // scrolling to an enclosing parent.
        recycler_message.setNestedScrollingEnabled(false);
        adapter = new MessageAdapter(getActivity(), messageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap position indexes messageList directly, which holds because the adapter
                // was built on that same list.
                skipToMessageDetail(position);
            }
        });
        recycler_message.setAdapter(adapter);
    }

    private void initNoticeRecyclerView(RecyclerView recycler_notice) {
        recycler_notice.setHasFixedSize(true);
        recycler_notice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_notice.setNestedScrollingEnabled(false);
        noticeAdapter = new NoticeAdapter(getActivity(), noticeList);
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped notice is sent whole under the messageBean extra, the same key the
                // message list uses, so both lists open MessageDetailActivity the same way.
                MessageBean.MessageSubBean messageBean = noticeList.get(position);
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("messageBean",messageBean);
                startActivity(intent);
            }
        });
        recycler_notice.setAdapter(noticeAdapter);
    }

    /**
     *  跳转消息详情
     * @param position  下标
     */
    private void skipToMessageDetail(int position) {
        // position comes from the adapter click, so it is in range as long as messageList and the
        // adapter are kept in sync.
        MessageBean.MessageSubBean messageBean = messageList.get(position);
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("messageBean",messageBean);
        startActivity(intent);
    }

    private void initRefresh() {
        // The creator is registered through a static method, so it is global to SmartRefreshLayout
        // rather than tied to refreshMessageLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色    translucent  透明      全局
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                //指定为经典Header，默认是 贝塞尔雷达Header
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);

            }
        });

        refreshMessageLayout.setEnableRefresh(true);
        refreshMessageLayout.setEnableLoadMore(false);
        // Pull-to-refresh is on and load-more is off; the listener body is empty, so a refresh
        // ends only through finishRefresh in the message-list or error callbacks.
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Casts the host to MainNewActivity, so the loading callbacks work only while the fragment
     * sits in that activity.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Both error paths end the refresh so the header does not stay spinning; onNetError shows a
     * fixed message instead of the text it receives.
     */
    @Override
    public void onError(String errorMsg) {
        Toasty.error(getActivity(), errorMsg, Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh();
    }

    @Override
    public void onNetError(String error) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh();
    }


    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObject) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity baseObjectBean) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity baseObjectBean) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectBean) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectBean) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectBean) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectBean) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseObjectBean) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectBean) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectBean) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectBean) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectBean) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> baseObject) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectBean) {
        // A null response, null data or null rows leave the current list untouched; a non-null
        // rows list replaces it, and an empty one clears it. For example, rows with 3 items turn a
        // list of 5 into 3.
        if(baseObjectBean != null && baseObjectBean.data != null){
            List<MessageBean.MessageSubBean> items = baseObjectBean.data.rows;
            if(items != null){
                messageList.clear();
                messageList.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }

        // finishRefresh(0) ends the refresh with no delay, and it runs even when the response
        // carried no data.
        refreshMessageLayout.finishRefresh(0);

        // Runs after every message result, so the empty state reflects both lists as they stand at
        // this moment.
        showNoData();
    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectBean) {
        // Same replace-in-place rule as messages, but this callback neither ends the refresh nor
        // updates the empty view.
        if(baseObjectBean != null && baseObjectBean.data != null){
            List<MessageBean.MessageSubBean> items = baseObjectBean.data.rows;
            if(items != null){
                noticeList.clear();
                noticeList.addAll(items);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断是否显示无数据
     */
    private void showNoData() {
        // The empty view shows only when both lists are empty; for example, 0 notices and 2
        // messages still show the refresh layout with its lists.
        if(noticeList.size() == 0 && messageList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

}
