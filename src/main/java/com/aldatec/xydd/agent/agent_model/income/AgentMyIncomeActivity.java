/*
 * Shows an agent's income screen: a balance header over two tabbed lists, one of paged income
 * records and one of the full withdrawal history. init attaches an AgentMainPresenter with this
 * activity as its view, builds both lists over the activity's own ArrayLists, then sends the
 * balance request and the first page request. The presenter answers through AgentMainContract.View
 * callbacks, and only the income list, balance and withdrawal list callbacks have code here.
 * currentPage, isAllLoaded and incomeList are shared by the refresh listeners, reset and the
 * income callback, and every request must run after the presenter and both adapters exist.
 */
package com.aldatec.xydd.agent.agent_model.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentIncomeInfoAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderDetailActivity;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.adapter.WithdrawalInfoAdapter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AgentMainContract.View callbacks this screen has no use for are left with empty bodies.
 */
public class AgentMyIncomeActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textMyInCome)
    TextView textMyInCome;

    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;

    @BindView(R.id.textInComeInfo)
    TextView textInComeInfo;

    @BindView(R.id.textWithdrawalInfo)
    TextView textWithdrawalInfo;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_income_info)
    RecyclerView recycler_income_info;

    @BindView(R.id.recycler_withdrawal_info)
    RecyclerView recycler_withdrawal_info;


    private AgentIncomeInfoAdapter incomeInfoAdapter;
    private WithdrawalInfoAdapter withdrawalInfoAdapter;

    /**
     * Backing list given to AgentIncomeInfoAdapter; it grows page by page and only reset empties
     * it, so the adapter sees each change only after notifyDataSetChanged.
     */
    private List<IncomeInfoBean.IncomeSubBean> incomeList = new ArrayList<>();
    /**
     * Backing list of WithdrawalInfoAdapter; each withdrawal response replaces its contents
     * instead of adding to them.
     */
    private List<WithdrawalInfoBean.WithdrawalSubBean> withdrawalList = new ArrayList<>();

    /**
     * Page number for the income request, starting at 1; reset sets it back to 1 and each
     * load-more raises it by one.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Becomes true when a page returns fewer rows than pageSize, after which load-more sends no
     * request.
     */
    private boolean isAllLoaded = false;

    private int tabIndex = 0; // 0 收入  1 提现


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_my_income;
    }

    @Override
    protected void init() {
        // The presenter has to be attached before getIncomeInfo and getInfoData below send
        // requests through it.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).init();

        initTitleBar();

        // Both adapters are created here, and the response callbacks and reset call
        // notifyDataSetChanged on them, so this must come before the first requests.
        initIncomeRecyclerView(recycler_income_info);
        initWithdrawalRecyclerView(recycler_withdrawal_info);
        initRefresh();


        getIncomeInfo();
        getInfoData();
    }

    /**
     * Returns paging to page 1 and empties the income list before re-requesting. Only the two
     * lists are reloaded; the balance shown by getIncomeInfo keeps its value from init.
     */
    private void reset() {
        currentPage = 1;
        isAllLoaded = false;
        incomeList.clear();
        incomeInfoAdapter.notifyDataSetChanged();

        getInfoData();
    }

    private void initRefresh() {
        // The header creator is set statically on SmartRefreshLayout, not on this instance, so it
        // becomes the default header for SmartRefreshLayouts in general.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333); //全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20f).setTextSizeTitle(13f);//指定为经典Header
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reset();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once a short page has set isAllLoaded, a pull only closes the footer and shows a
                // toast, and currentPage stays where it is.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(AgentMyIncomeActivity.this, "数据已全部加载").show();
                } else {
                    // The page number is raised before the request so that getInfoData sends the
                    // next page.
                    currentPage++;
                    getInfoData();
                }
            }
        });
    }

    private void getIncomeInfo() {
        // Reads the stored login account as JSON; when nothing is stored, no balance request is
        // sent and both balance views keep their current text.
        String json = SPHelper.getLoginAccountBeanJson();
        if (!TextUtils.isEmpty(json)) {
            LoginEntity.AccountBean accountBean = new Gson().fromJson(json, LoginEntity.AccountBean.class);

            try {
                JSONObject jsonObject = new JSONObject();
                // The account id goes out as staffId, and the reply arrives in
                // onGetMyAgentIncomeSuccess.
                jsonObject.put("staffId", accountBean.id);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getMyAgentIncome(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only the paging fields currentPage and pageSize; the rows arrive in
     * onGetAgentMyIncomeListSuccess, the withdrawals in onGetMyAgentWithdrawalListSuccess.
     */
    private void getInfoData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAgentMyIncomeList(requestBody);

            // 获取提现信息: the whole history in one call, as the companion's income screen asks;
            // loading a further income page leaves it as it is.
            if (currentPage > 1) return;
            JSONObject withdrawalJson = new JSONObject();
            withdrawalJson.put("currentPage", 0);
            withdrawalJson.put("pageSize", 10000);
            mPresenter.getMyAgentWithdrawalList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), withdrawalJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initIncomeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//垂直方向
        recyclerView.setNestedScrollingEnabled(false);

        incomeInfoAdapter = new AgentIncomeInfoAdapter(this, incomeList);
        incomeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the order id is carried over, into a new OrderSubBean.
                // AgentOrderDetailActivity therefore gets a bean whose id comes from
                // playOrderFormId and whose other fields are as the no-argument constructor leaves
                // them.
                IncomeInfoBean.IncomeSubBean bean = incomeList.get(position);
                OrderBean.OrderSubBean subBean = new OrderBean.OrderSubBean();
                subBean.id = bean.playOrderFormId;

                Intent intent = new Intent(AgentMyIncomeActivity.this, AgentOrderDetailActivity.class);
                intent.putExtra("bean", subBean);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(incomeInfoAdapter);
    }

    private void initWithdrawalRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//垂直方向
        recyclerView.setNestedScrollingEnabled(false);

        withdrawalInfoAdapter = new WithdrawalInfoAdapter(this, withdrawalList);
        recyclerView.setAdapter(withdrawalInfoAdapter);
    }

    /**
     * The binding class sends clicks on four views here, each through a debouncing listener.
     */
    @OnClick({R.id.textInComeInfo, R.id.textWithdrawalInfo, R.id.btn_do_withdrawal, R.id.layoutWithdrawalIntro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textInComeInfo:
                selectIncomeTab();
                break;
            case R.id.textWithdrawalInfo:
                selectWithdrawalTab();
                break;
            case R.id.btn_do_withdrawal:
                startActivity(new Intent(this, AgentWithdrawalActivity.class));
                break;
        }
    }

    /**
     * Highlights the chosen label, dims the other and swaps which list is visible, then checks the
     * empty state again because both tabs share one layoutNoData.
     */
    private void selectIncomeTab() {
        tabIndex = 0;
        textInComeInfo.setTextColor(Color.parseColor("#2db88a"));
        textWithdrawalInfo.setTextColor(Color.parseColor("#1a1a1a"));

        recycler_income_info.setVisibility(View.VISIBLE);
        recycler_withdrawal_info.setVisibility(View.GONE);

        showNoData();
    }

    private void selectWithdrawalTab() {
        tabIndex = 1;
        textInComeInfo.setTextColor(Color.parseColor("#1a1a1a"));
        textWithdrawalInfo.setTextColor(Color.parseColor("#2db88a"));

        recycler_income_info.setVisibility(View.GONE);
        recycler_withdrawal_info.setVisibility(View.VISIBLE);

        showNoData();
    }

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


    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        // Both indicators are closed with no delay because the failed call may have come from
        // either a pull-to-refresh or a load-more.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> result) {
        if (result != null && result.data != null) {
            if (result.data.rows != null) {
                // A short page marks the end. With pageSize 20, a page of 20 rows leaves more to
                // load, while a page of 13 rows or 0 rows sets isAllLoaded. A null rows list
                // leaves the flag unchanged.
                if (result.data.rows.size() != pageSize) {
                    isAllLoaded = true;
                }

                // Rows are added at the end so page 2 follows page 1; reset empties the list
                // before page 1 so that a refresh does not repeat rows.
                incomeList.addAll(result.data.rows);
                incomeInfoAdapter.notifyDataSetChanged();
            }
        }

        showNoData();

        // Both the refresh header and the load-more footer are closed, whichever one started this
        // request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {
        if (result != null && result.data != null) {
            MyIncomeBean myIncomeBean = result.data;
            // The balance is shown as a plain number, while the frozen amount gets a ¥ prefix.
            textMyInCome.setText(myIncomeBean.balance + "");
            textFreezeAccount.setText("¥" + myIncomeBean.frozenAmount);
        }
    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> result) {
        if (result != null && result.data != null) {
            if (result.data.rows != null) {

                // Each request fetches the whole history, so the list is emptied first; adding to
                // it would show every row twice after a refresh.
                withdrawalList.clear();
                withdrawalList.addAll(result.data.rows);
                withdrawalInfoAdapter.notifyDataSetChanged();
            }
        }

        showNoData();
    }

    private void showNoData() {
        // 显示没有数据
        boolean hasData = true;
        // Emptiness is judged by incomeList alone, whichever tab is selected; when it is empty,
        // the whole refresh layout is hidden and layoutNoData is shown instead.
        if (incomeList.size() == 0) {
            hasData = false;
        }

        if (!hasData) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> result) {

    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity result) {


    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

}
