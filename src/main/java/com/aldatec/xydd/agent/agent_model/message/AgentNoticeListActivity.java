/*
 * Shows the operations backend's notice list. init attaches a new AgentPlayWithPresenter, styles
 * the system bars, wires the title bar, pull-to-refresh and the RecyclerView, then requests every
 * notice in one page. The presenter reports back through onGetAgentNoticeListSuccess, which
 * refills noticeList in place, redraws the adapter, asks the server to mark notices read, stops
 * the refresh spinner and toggles the empty-state view. A pull-to-refresh repeats the same
 * request, and both error callbacks also stop the spinner. Of the many contract callbacks, only
 * the notice-list one and the error ones do anything here.
 */
package com.aldatec.xydd.agent.agent_model.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.adapter.NoticeAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运营后台-消息中心-公告列表
 * */
public class AgentNoticeListActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View{

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_notice)
    RecyclerView recycler_notice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    private NoticeAdapter noticeAdapter;
    /**
     * Created once and handed to NoticeAdapter, so later loads clear and refill this same object
     * instead of assigning a new list.
     */
    private List<MessageBean.MessageSubBean> noticeList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_notice_list;
    }

    @Override
    protected void init() {

        // The presenter must be attached before getAgentNoticeList runs below, because that method
        // calls mPresenter directly.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
        initRefresh();
        // The adapter is set up before the first request so that noticeAdapter is not null when
        // the success callback calls notifyDataSetChanged.
        initNoticeRecyclerView(recycler_notice);
        getAgentNoticeList();
    }

    /**
     * Sends currentPage 0 with pageSize 1000 so the whole list arrives as a single page, which is
     * why load-more stays disabled. The puts use constant keys and values, and any JSONException
     * would be rethrown unchecked.
     */
    private void getAgentNoticeList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        mPresenter.getAgentNoticeList(requestBody);
    }

    private void initNoticeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling so the RecyclerView does not pass its scroll gestures on to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        noticeAdapter = new NoticeAdapter(this, noticeList);
        recyclerView.setAdapter(noticeAdapter);
    }

    private void initRefresh() {
        // This setter is static, so the header style applies to SmartRefreshLayout instances
        // throughout the app, not only this screen's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        // Load-more is off because one request already returns up to 1000 notices.
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reuses the full-list request. The spinner is stopped by
                // onGetAgentNoticeListSuccess, onError or onNetError.
                getAgentNoticeList();
            }
        });

    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button closes the screen. Title and right clicks are
                // ignored.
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
        // The presenter decides when to call this and hideLoading around a request.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        // finishRefresh(0) ends the pull-to-refresh animation at once; without it the spinner
        // would keep turning after a failed request. The current list and empty-state view are
        // left as they were.
        refreshMessageLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh(0);
    }

    /**
     * This and the other empty callbacks exist only because AgentPlayWithContract.View requires
     * them; this screen has no use for their results.
     */
    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity<AgentPersonBean> result) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> result) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> result) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> result) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> result) {
    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> result) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> result) {
        // If result, data or rows is null, the previous contents stay in place. Refresh still
        // finishes and the empty state is recomputed, so a first load with null data shows the
        // no-data view.
        if (null != result && null != result.data && null != result.data.rows){
            noticeList.clear();
            noticeList.addAll(result.data.rows);
            noticeAdapter.notifyDataSetChanged();
            // Runs after each non-null load, including every refresh, and even when rows is empty.
            doReadMessage();
        }
        refreshMessageLayout.finishRefresh(0);
        showNoData();
    }

    // 将公告类消息全部标记为已读
    private void doReadMessage() {
        JSONObject readMessageJson = new JSONObject();
        try {
            readMessageJson.put("newsType", 1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Uses the same JSON media type as the list request.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, readMessageJson.toString());
        mPresenter.readAgentMessageAll(requestBody);
    }

    /**
     * When the list is empty, the whole refresh layout is hidden along with the list, so
     * layoutNoData takes its place. Example: 0 rows gives layoutNoData VISIBLE and the refresh
     * layout GONE, while 3 rows gives the reverse.
     */
    private void showNoData() {
        if (this.noticeList.size() == 0){
            this.layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        }else {
            this.layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity<AgentPlayWithPersonBean> result) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> result) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }
}
