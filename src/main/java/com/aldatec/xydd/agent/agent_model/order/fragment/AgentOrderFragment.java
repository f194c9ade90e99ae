/*
 * Shows one tab of the agent's order list. A state code taken from the fragment arguments picks
 * the order states that go into the request, and the presenter's callbacks fill a shared orderList
 * that the adapter draws. Pull-to-refresh, a search click and an OK return from the detail screen
 * all go through reset, while load-more advances currentPage until isAllLoaded is set. Each
 * success or error callback ends by toggling the empty view and closing both refresh animations.
 */
package com.aldatec.xydd.agent.agent_model.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderActivity;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderDetailActivity;
import com.aldatec.xydd.agent.agent_model.order.adapter.AgentOrderManageAdapter;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentOrderFragment extends BaseMvpFragment<AgentMainPresenter> implements AgentMainContract.View {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Read from the arguments and left at 0 when there are none. getOrderList treats -1 as no
     * filter, treats -2, 1 and 3 as special groups, and sends any other value as a single state.
     */
    private int state;

    /**
     * Keeping state in the arguments lets init read it again after the system recreates the
     * fragment.
     */
    public static AgentOrderFragment getInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        AgentOrderFragment instance = new AgentOrderFragment();
        instance.setArguments(bundle);
        return instance;
    }
    @BindView(R.id.layoutSearchOrder)
    LinearLayout layoutSearchOrder;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentOrderManageAdapter adapter;
    /**
     * Handed to the adapter in initRecyclerView and changed only by reset and the success
     * callback, each followed by notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();

    /**
     * currentPage is 1-based and is the page the next request asks for. pageSize is also the
     * full-page size that the success callback compares against.
     */
    private int currentPage = 1, pageSize = 30;
    /**
     * While true, load-more stops without a request; only reset clears it.
     */
    private boolean isAllLoaded = false;
    /**
     * Null until the first edit, then the last text typed. It goes out only with the next request.
     */
    private String searchKey;
    @Override
    protected void init() {
        // The presenter is attached before any request so its callbacks reach this view. The
        // adapter is built before getOrderList because the success callback notifies it.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("state");
        }
        layoutSearchOrder.setVisibility(View.VISIBLE);
        initRefresh();
        initRecyclerView(recyclerView);
        initEdit();
        getOrderList();
    }

    private void getOrderList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Example: state 3 sends states [2,21,22,3,41]. States -2 and 1 both send states [1]
            // and differ only in overdueNotAcceptedOrder (1 versus 0). With -1 no states key is
            // sent at all.
            if (state != -1) {
                if (state == -2) {//超时未成单
                    jsonObject.put("overdueNotAcceptedOrder", 1);
                    JSONArray stateArray = new JSONArray();
                    stateArray.put(1);
                    jsonObject.put("states", stateArray);

                }else if (state == 1) { //待接单
                    jsonObject.put("overdueNotAcceptedOrder", 0);
                    JSONArray stateArray = new JSONArray();
                    stateArray.put(state);
                    jsonObject.put("states", stateArray);

                }else if(state == 3){ //进行中
                    JSONArray stateArray = new JSONArray();
                    stateArray.put(2);
                    stateArray.put(21);
                    stateArray.put(22);
                    stateArray.put(3);
                    stateArray.put(41);
                    jsonObject.put("states", stateArray);
                }else {
                    // Any other tab, including the default 0, is sent as a one-element states
                    // array.
                    JSONArray stateArray = new JSONArray();
                    stateArray.put(state);
                    jsonObject.put("states", stateArray);
                }
            }
            // With searchKey null, org.json's put removes the orderId key, so no id filter is
            // sent.
            jsonObject.put("orderId", searchKey);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

            mPresenter.getAgentOrderList(requestBody);
        }catch (JSONException e) {
            // The checked JSONException is wrapped and rethrown, so a failure ends the call before
            // any body is sent.
            throw new RuntimeException(e);
        }
    }

    /**
     * The list is cleared before the request goes out so the response appends to an empty list.
     * The adapter is notified of the clear right away.
     */
    private void reset() {
        // Paging restarts at page 1 and the end flag is cleared, so load-more works again after
        // any reload.
        currentPage = 1;
        isAllLoaded = false;
        orderList.clear();
        adapter.notifyDataSetChanged();
        getOrderList();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        // A click passes its position straight into orderList, so the adapter's rows must match
        // orderList one for one, in the same order.
        adapter = new AgentOrderManageAdapter(getActivity(), orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToOrderDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used in skipToOrderDetail. Only RESULT_OK reloads from
        // page 1; any other result keeps the list.
        if(requestCode == 1000) {
            if (resultCode == getActivity().RESULT_OK)
                reset();
        }
    }

    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean subBean = orderList.get(position);
        Intent intent = new Intent(getActivity(), AgentOrderDetailActivity.class);
        // putExtra only accepts a bean that is Serializable or Parcelable, so OrderSubBean must be
        // one of them.
        intent.putExtra("bean",subBean);
        startActivityForResult(intent,1000);
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is a static setter, so this header style is not limited
        // to this fragment, and each init sets it again.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定为经典Header
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reset();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                    return;
                }
                // The page advances before the request. onError and onNetError step it back on
                // failure, so a retry asks for the same page.
                currentPage ++;
                getOrderList();
            }
        });
    }
    @OnClick({R.id.layoutFilterOrder, R.id.textSearch})
    public void onViewClicked(View view) {
        // Both bound views call this method; only textSearch, matched by id, starts a request.
        if(view.getId() == R.id.textSearch){ //搜索
            doSearch();
        }
    }

    private void doSearch() {
        reset();
    }

    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = editSearch.getText().toString();
            }
        });
    }
    /**
     * Callbacks of the shared agent contract that this list doesn't use have empty bodies.
     */
    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    /**
     * The host activity is cast here and in hideLoading, so the fragment must sit in an
     * AgentOrderActivity or a ClassCastException is thrown.
     */
    @Override
    public void showLoading() {
        ((AgentOrderActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentOrderActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String err) {
        // The list is kept as it is. A failed load-more steps the page back, and the empty view,
        // the refresh header and the load-more footer are updated.
        Toasty.error(getActivity(), err, Toast.LENGTH_SHORT, true).show();
        if (currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String netError) {
        // Same recovery as onError, but with a fixed message instead of the error text.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        if (currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> entity) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> entity) {
        // If entity, data or rows is null, the list is left as it is. The empty view and the
        // spinners below are still updated.
        if(entity != null && entity.data != null && entity.data.rows != null){
            List<OrderBean.OrderSubBean> rows = entity.data.rows;
            // Example with pageSize 30: 30 rows keep load-more going, while 12 rows set
            // isAllLoaded. If the total is an exact multiple of 30, the next page comes back with
            // 0 rows and sets it then.
            if (rows.size() != pageSize) {
                isAllLoaded = true;
            }
            orderList.addAll(rows);
            adapter.notifyDataSetChanged();
        }
        showNoData();
        // Both spinners are closed at once, since the callback doesn't track which gesture started
        // the request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * 展示空状态
     */
    private void showNoData() {
        // While the list is empty the refresh layout is gone, so a new load has to come from
        // search or from a detail return.
        if(orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }


}
