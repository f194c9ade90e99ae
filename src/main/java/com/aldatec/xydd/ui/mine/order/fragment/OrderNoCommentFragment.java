/*
 * Shows a paged, pull-to-refresh list of orders filtered to one state value. The orders are
 * fetched through OrderPresenter and drawn by OrderAdapter. init attaches the presenter, wires the
 * refresh layout and the recycler view, then requests page 1. Each response is appended to
 * orderList, which the adapter reads directly. reset is public and tolerates a null presenter or
 * adapter, so it can run before init has built them. In that case it only resets the paging state
 * and sends nothing. Load-more advances the page, and failures step it back.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderNoCommentFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.layoutNoData) LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    private OrderAdapter adapter;
    /**
     * Handed to the adapter itself, so every change made here must be followed by
     * notifyDataSetChanged for the rows on screen to match.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * currentPage is 1-based and sent as-is; pageSize is both the requested row count and the
     * threshold for deciding whether more pages exist.
     */
    private int currentPage = 1, pageSize = 30;
    /**
     * Set once a page comes back with a row count other than pageSize; load-more then stops
     * sending requests. Cleared only by reset.
     */
    private boolean isAllLoaded = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * The presenter is attached before the first request, and the adapter is created before any
     * response can reach notifyDataSetChanged.
     */
    @Override
    protected void init() {
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        initRefresh();
        initRecyclerView(recyclerView);
        getOrderList();
    }

    /**
     * Builds a body such as {"states":[4],"currentPage":1,"pageSize":30}. The request is skipped
     * while mPresenter is null, and a JSON failure is only printed.
     */
    private void getOrderList() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(4);
            jsonObject.put("states", jsonArray);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            if(mPresenter != null) {
                mPresenter.getOrderList(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page back to 1, end marker cleared, rows removed, then page 1 requested. Each step that
     * needs the adapter or presenter is skipped while it is null.
     */
    public void reset() {
        currentPage = 1;
        isAllLoaded = false;
        orderList.clear();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getOrderList();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives orderList itself, and this fragment fills and clears that list.
        adapter = new OrderAdapter(getActivity(),orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into orderList.
                skipToOrderDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Request code 1000 matches skipToOrderDetail; only an OK result from the detail screen
     * reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            reset();
        }
    }

    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean bean = orderList.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The whole row object is passed under the key "bean", so OrderSubBean has to be
        // Serializable or Parcelable.
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1000);
    }

    private void initRefresh() {
        // Registers a static default header creator on SmartRefreshLayout, so this setting is held
        // by the class rather than by this fragment's refreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context)
                        .setDrawableSize(20)
                        .setTextSizeTitle(13);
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
                // At the end of the list no request is sent; the indicator is closed at once and a
                // toast says all data is loaded.
                if(isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    currentPage++;
                    getOrderList();
                }
            }
        });
    }

    /**
     * Assumes the host activity is an OrderActivity; in any other host the cast throws
     * ClassCastException.
     */
    @Override
    public void showLoading() {
        ((OrderActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((OrderActivity)getActivity()).dismissProgressDialog();
    }

    /**
     * After a failed load-more the page is stepped back, e.g. from 3 to 2, so the next pull asks
     * for page 3 again; at page 1 it stays. Both indicators close because the callback cannot tell
     * which gesture started the request.
     */
    @Override
    public void onError(String message) {
        Toasty.error(getActivity(), message, Toast.LENGTH_SHORT, true).show();
        if(currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * Same recovery as onError, but it shows a fixed network-error text instead of the message.
     */
    @Override
    public void onNetError(String message) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        if(currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * Only the list callback is used here; this and the other contract callbacks do nothing.
     */
    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> responseBean) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> responseBean) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> responseBean) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> responseBean) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> responseBean) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> responseBean) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> responseBean) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> responseBean) {

    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity responseBean) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity responseBean) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity responseBean) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity responseBean) {

    }

    /**
     * Appends one page: 30 rows keeps load-more active, while 12 rows marks the list complete. A
     * null response, data or rows adds nothing, but the empty view and both indicators are still
     * updated.
     */
    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> responseBean) {
        if(responseBean != null) {
            OrderBean bean = responseBean.data;
            if(bean != null) {
                List<OrderBean.OrderSubBean> list = bean.rows;
                if(list != null) {
                    // a short page means there is nothing more to load
                    if(list.size() != pageSize) {
                        isAllLoaded = true;
                    }
                    orderList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * With no rows the whole refresh layout is hidden and only the no-data view shows; with any
     * rows it is the other way round.
     */
    private void showNoData() {
        if(orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
