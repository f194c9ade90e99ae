/*
 * Shows the paged, pull-to-refresh list of all orders, with no state filter, loading through
 * OrderPresenter and receiving results through OrderContract.View. init attaches the presenter,
 * sets up the refresh layout and list, and asks for page 1. Successful responses append rows, and
 * the error callbacks undo a load-more page step. reset puts currentPage, isAllLoaded and
 * orderList back to page 1 and refetches; it runs on pull-to-refresh and when OrderDetailActivity
 * returns RESULT_OK for request 1000.
 */
package com.aldatec.xydd.ui.mine.order.fragment;

import android.app.Activity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAllFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {
    /**
     * The bound fields are package-private so the binding class in this package can assign and
     * clear them.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;
    /**
     * The rows are passed to the adapter and then changed only by clear and addAll, each change
     * followed by notifyDataSetChanged. Click positions index straight into this list.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * A 1-based page number. Load-more adds one before fetching, and onError or onNetError
     * subtract one again, never going below 1.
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
        // The order matters here. The presenter must exist before getOrderList, and the adapter
        // must exist before a response arrives, because onGetOrderListSuccess uses it unguarded.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);

        initRefresh();
        initRecyclerView(recyclerView);
        getOrderList();
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        try {
            // Only paging fields are sent, such as currentPage 1 and pageSize 30 for the first
            // page. With no states filter, every order qualifies.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            if (mPresenter != null) {
                mPresenter.getOrderList(body);
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a failure to build the body propagates to
            // the caller instead of silently sending nothing.
            throw new RuntimeException(e);
        }
    }

    /**
     * 重置数据
     */
    public void reset() {
        currentPage = 1;
        isAllLoaded = false;
        // The rows are emptied and the adapter is told before the request, so stale rows vanish
        // while page 1 loads. The adapter can still be null if reset runs before initRecyclerView.
        orderList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        getOrderList();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new OrderAdapter(getActivity(), orderList);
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

        // Only a RESULT_OK answer to the detail request started with code 1000 triggers a full
        // reload.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            reset();
        }
    }

    /**
     * 跳转到订单详情
     */
    private void skipToOrderDetail(int position) {
        // position comes from the adapter's click callback and indexes orderList directly.
        OrderBean.OrderSubBean itemBean = orderList.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("bean", itemBean);
        startActivityForResult(intent, 1000);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        //全局设置默认刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applied to every header this creator builds: translucent and _333 primary
                // colours, drawable size 20 and title text size 13.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                //刷新数据
                reset();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // When the last response held fewer rows than pageSize, for example 7 rows against
                // 30, load-more stops here without a request.
                if (isAllLoaded) {
                    refresh.finishLoadMore();
                    Toasty.normal(getActivity(),"数据已全部加载").show();
                } else {
                    currentPage += 1;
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
    public void onError(String error) {
        // The page step is undone before the toast. For example, a failed load of page 4 leaves
        // currentPage at 3 so that the next load-more retries page 4.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        Toasty.error(getActivity(), error, Toast.LENGTH_SHORT, true).show();
        //显示无数据背景图
        showNoData();
        // Both indicators are finished with no delay, because either a refresh or a load-more may
        // have started the request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String error) {
        if (currentPage > 1) {
            currentPage -= 1;
        }
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        //显示无数据背景图
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {
        if (entity != null && entity.data != null && entity.data.rows != null) {
            List<OrderBean.OrderSubBean> list = entity.data.rows;
            // Any size other than pageSize, fewer or more rows, ends paging. A response with null
            // rows changes neither the list nor the flag.
            if (list.size() != pageSize) {
                isAllLoaded = true;
            }
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * 显示/隐藏无数据布局
     */
    private void showNoData() {
        // With no rows, the whole refresh layout, list included, is hidden and the placeholder
        // shown; the first row restores the list.
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These OrderContract.View callbacks stay empty because only getOrderList is requested from
     * this fragment.
     */
    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> entity) {

    }


}
