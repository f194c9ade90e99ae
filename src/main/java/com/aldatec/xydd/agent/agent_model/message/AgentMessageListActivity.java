/*
 * Shows a paged list of agent messages of one type, taken from the "newsType" intent extra, and
 * marks that type as read. init attaches the presenter, sets up the title bar, pull-to-refresh and
 * list, then asks for page 1. The presenter answers through the View callbacks; only the
 * message-list success and the two error callbacks do any work here. Pull-down calls reset to
 * start again from page 1. Pull-up asks for the next page unless the last reply showed the end.
 * Each successful page is appended to messageList, which the adapter displays, and then a read-all
 * request is sent and the empty-state view is updated.
 */
package com.aldatec.xydd.agent.agent_model.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
import com.aldatec.xydd.ui.message.adapter.MessageAdapter;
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
 * Screen that acts as the View side of AgentPlayWithContract, driving AgentPlayWithPresenter for
 * the message list and read-all requests.
 */
public class AgentMessageListActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;
    private MessageAdapter adapter;
    /**
     * Backing list given to the adapter at creation; it is only changed by clear in reset and
     * addAll on success, each followed by notifyDataSetChanged.
     */
    private List<MessageBean.MessageSubBean> messageList = new ArrayList<>();
    /**
     * One-based page number sent with each list request. Load-more raises it before the request,
     * and the error callbacks lower it again.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per page; a reply with any other row count is taken as the last page.
     */
    private int pageSize = 30;
    /**
     * Set once a page comes back short; load-more then stops asking the server until reset clears
     * it.
     */
    private boolean isAllLoaded = false;
    /**
     * Message category read from the intent (0 when absent); sent with both the list and the
     * read-all request.
     */
    private int newsType;

    //    初始化 Presenter
    @Override
    protected void init() {
        // The presenter must be attached before getMessageList below, which calls it straight
        // away.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        newsType = getIntent().getIntExtra("newsType", 0);
        initTitleBar();
        initRefresh();
        // The adapter has to exist before the first request, because the success callback and
        // reset notify it.
        initMessageRecyclerView(recycler_message);
        getMessageList();
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        // Builds a JSON body with newsType, currentPage and pageSize; on the first call that is
        // type, page 1 and 30 rows. A JSONException is rethrown unchecked and so crashes the
        // screen rather than being shown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsType", newsType);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.getAgentMessageList(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 重置数据状态
     */
    private void reset() {
        // Clearing the list before asking for page 1 again keeps a refresh from appending the same
        // rows a second time.
        currentPage = 1;
        isAllLoaded = false;
        messageList.clear();
        // Tells the adapter the rows are gone at once, so the cleared list is shown while the new
        // page is loading.
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    //    初始化消息
    private void initMessageRecyclerView(RecyclerView recycler_message) {
        recycler_message.setHasFixedSize(true);
        recycler_message.setLayoutManager(new LinearLayoutManager(this));
        recycler_message.setNestedScrollingEnabled(false);
        adapter = new MessageAdapter(this, messageList);
        recycler_message.setAdapter(adapter);
    }

    private void initRefresh() {
        // Static creator for refresh headers: gives the header a translucent background with dark
        // text, a 20 size icon and 13 size title text.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.translucent, R.color._333);
            return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
        });
        //开启上拉下拉功能
        refreshMessageLayout.setEnableRefresh(true);
        refreshMessageLayout.setEnableLoadMore(true);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reset();
            }
        });

        refreshMessageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a short page no request is sent; the footer is closed at once and a "all
                // data loaded" toast is shown instead.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(AgentMessageListActivity.this, "数据已全部加载").show();
                } else {
                    // The page is advanced before the request; if it fails, onError or onNetError
                    // step it back so the next pull asks for the same page.
                    currentPage++;
                    getMessageList();
                }
            }
        });
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left (back) button acts; title and right clicks do nothing.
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

    //    设置布局文件
    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_list;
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
    public void onError(String err_msg) {
        // Shows the server message as an error toast, then undoes the page step taken by a failed
        // load-more.
        Toasty.error(AgentMessageListActivity.this, err_msg, Toast.LENGTH_SHORT, true).show();
        // The Loading state together with currentPage above 1 marks a failed load-more; a failed
        // refresh or the first load keeps page 1. Example: a load-more fails on page 3, so page 2
        // is restored.
        if (refreshMessageLayout.getState() == RefreshState.Loading && currentPage > 1) {
            currentPage--;
        }
        // Both finish calls are made because either a refresh or a load-more may be running; false
        // marks the action as failed.
        refreshMessageLayout.finishRefresh(false);
        refreshMessageLayout.finishLoadMore(false);
    }

    @Override
    public void onNetError(String throwable) {
        // Same rollback and closing as onError, but with a fixed "network error, try again later"
        // toast instead of the server text.
        Toasty.error(AgentMessageListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        if (refreshMessageLayout.getState() == RefreshState.Loading && currentPage > 1) {
            currentPage--;
        }
        refreshMessageLayout.finishRefresh(false);
        refreshMessageLayout.finishLoadMore(false);
    }

    /**
     * This and the other empty callbacks below only meet the shared contract; this screen issues
     * no request that leads to them.
     */
    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> response) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> response) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> response) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> response) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> response) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity<AgentPlayWithPersonBean> response) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity<AgentPersonBean> response) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> response) {
        // A null response, data or rows list adds nothing and sends no read-all, but the refresh
        // and footer are still closed and the empty state still updated.
        if (response != null) {
            MessageBean data = response.data;
            if (data != null) {
                List<MessageBean.MessageSubBean> rows = data.rows;
                if (rows != null) {
                    // Any count other than pageSize ends paging. Example: 30 rows keep load-more
                    // open; 12 or 0 rows set isAllLoaded.
                    if (rows.size() != pageSize) {
                        isAllLoaded = true;
                    }
                    messageList.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // Sends a read-all for this newsType after every page that has a rows list, so
                    // repeated load-mores send it again.
                    doReadMessage();
                }
            }
        }
        // Zero delay closes the header and footer at once; both are called because either may be
        // running.
        refreshMessageLayout.finishRefresh(0);
        refreshMessageLayout.finishLoadMore(0);
        // Runs on every success, so an empty first page shows the no-data view.
        showNoData();
    }

    /**
     * 设置消息为已读
     */
    private void doReadMessage() {
        // Body holds only newsType, so the read-all covers the whole category and not just the
        // pages shown; the result comes back through a callback not handled here.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsType", newsType);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.readAgentMessageAll(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }


    /**
     * 无消息处理
     */
    private void showNoData() {
        // While the list is empty the refresh layout is hidden along with the list, so its pull
        // gestures are hidden too until rows arrive from some other request.
        if (messageList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }
}
