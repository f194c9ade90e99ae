/*
 * Shows the orders in state 1 as a pull-to-refresh list backed by orderList, which the adapter
 * shares. init attaches the presenter, sets up the refresh layout and the list, then sends one
 * request. Every request asks for page 0 with a size of 10000, whatever currentPage holds, so each
 * response is handled as the whole list. Pull-to-refresh and a RESULT_OK return from the detail
 * screen call reset, which empties the list and fetches it again. Every response path ends with
 * showNoData and stops both refresh indicators.
 */
package com.aldatec.xydd.ui.mine.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.presenter.OrderPresenter;
import com.aldatec.xydd.ui.mine.OrderActivity;
import com.aldatec.xydd.ui.mine.adapter.OrderAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.ui.mine.order.activity.OrderDetailActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderNoReceiveFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;
    /**
     * The adapter is given this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();

    /**
     * currentPage changes on reset and load-more but is never put into the request body;
     * isAllLoaded is what stops further load-more requests.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    private boolean isAllLoaded = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter has to be attached before getOrderList, which sends nothing while
        // mPresenter is null.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        initRefresh();
        // The adapter must exist before the response arrives, because onGetOrderListSuccess calls
        // it without a null check.
        initRecyclerView(recyclerView);
        getOrderList();
    }

    private void getOrderList() {
        try {
            JSONObject params = new JSONObject();
            // The body is always {"currentPage":0,"pageSize":10000,"states":[1]}, so a repeat
            // request gets the same result set. If a put throws JSONException, the stack trace is
            // printed and no request is sent.
            params.put("currentPage", 0);
            params.put("pageSize", 10000);
            JSONArray stateArr = new JSONArray();
            stateArr.put(1);      //未接单
            params.put("states", stateArr);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            if(mPresenter != null){
                mPresenter.getOrderList(body);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void reset() {
        currentPage = 1;
        isAllLoaded = false;
        // Clearing first matters because a successful response appends to orderList; without it,
        // each refresh would show every row twice.
        orderList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getOrderList();
    }

    private void initRecyclerView(RecyclerView rv){
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setNestedScrollingEnabled(false);
        adapter = new OrderAdapter(getActivity(), orderList);
        // position indexes orderList directly, because the adapter renders that list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToOrderDetail(position);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code in skipToOrderDetail; any other result keeps the rows
        // already shown.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            reset();
        }
    }

    private void skipToOrderDetail(int position){
        OrderBean.OrderSubBean bean = orderList.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The row object goes into the Intent as an extra, so OrderSubBean must satisfy one of the
        // Serializable or Parcelable putExtra overloads.
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1000);
    }

    private void initRefresh(){
        // The header creator is a static default, so it applies to every SmartRefreshLayout
        // created afterwards.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                reset();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After any successful response isAllLoaded is true, so load-more only shows a
                // toast. Before that, or after a failure, it raises currentPage and resends the
                // same full-list request.
                if(isAllLoaded){
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    currentPage++;
                    getOrderList();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        ((OrderActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((OrderActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String statusMsg) {
        // currentPage is not rolled back here, since the request body does not depend on it.
        Toasty.error(getActivity(), statusMsg, Toast.LENGTH_SHORT, true).show();
        showNoData();
        // Both indicators are stopped with no delay, whichever gesture started the request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String errMsg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * OrderContract.View requires these callbacks; this screen does nothing with them.
     */
    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity statusInfo) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity statusInfo) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity statusInfo) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity statusInfo) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> result) {
        if(result != null){
            OrderBean bean = result.data;
            if(bean != null){
                List<OrderBean.OrderSubBean> list = bean.rows;
                // A null rows list leaves isAllLoaded false, so load-more can still send the
                // request again.
                if(list != null){
                    // The request always asks for the full list, so no further page exists.
                    isAllLoaded = true;
                    orderList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> statusInfo) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> statusInfo) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> result) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> statusInfo) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    /**
     * Swaps between the empty-state layout and the refresh layout according to how many rows are
     * held, so an empty result hides the whole list area.
     */
    private void showNoData(){
        if(orderList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
