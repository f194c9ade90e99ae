/*
 * Shows a paged, pull-to-refresh list of orders filtered by the single state 4, loaded through
 * PlayWithOrderPresenter for MainPlayWithActivity. reset, called from onResume and pull-down,
 * clears the shared list and fetches page 1, and pull-up fetches the next page until a short page
 * sets isAllLoaded. onGetPlayWithOrderListSuccess appends rows and switches between list and empty
 * view, while error callbacks step currentPage back. Tapping a row opens the order detail screen.
 */
package com.aldatec.xydd.play_with.order.fragment;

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
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.mvp.presenter.PlayWithOrderPresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.order.PlayWithOrderDetailActivity;
import com.aldatec.xydd.ui.mine.adapter.OrderAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未评价
 */
public class PlayWithOrderNoCommentFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {
    /**
     * Assigned by PlayWithOrderNoCommentFragment_ViewBinding from the inflated layout before use.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initRecyclerView; reset calls it, so init must have run first.
     */
    private OrderAdapter adapter;
    /**
     * The same list object backs the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * Starts at 1, goes up on load more, back to 1 on reset, and down by one after a failed
     * request.
     */
    private int currentPage = 1;
    private int pageSize = 30;//每页刷新的数据
    private boolean isAllLoaded = false;//是否数据已全部加载完毕
    /**
     * Set to false in onResume so the first showLoading call after it shows no dialog and then
     * re-arms the flag.
     */
    private boolean isShown = true;//是否显示dialog

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request, since results come back through this View.
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);

        initRefresh();
        initRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the reload triggered by resuming run without the progress dialog.
        isShown = false;
        reset();
    }

    /**
     * Requests page currentPage of pageSize rows with states [4]; unlike the overdue list, it
     * sends no overdueNotAcceptedOrder field.
     */
    public void getOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            JSONArray array = new JSONArray();
            array.put(4);
            jsonObject.put("states", array);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPlayWithOrderList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: clearing and notifying before the request keeps stale rows from showing and
     * from being kept beneath the fresh page 1.
     */
    public void reset() {
        currentPage = 1;
        isAllLoaded = false;
        orderList.clear();
        adapter.notifyDataSetChanged();
        getOrderList();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Click positions index orderList directly, because the adapter displays that list.
        adapter = new OrderAdapter(getActivity(), orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToOrderDetail(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    //跳转到订单详情
    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean bean = orderList.get(position);
        Intent intent = new Intent(getActivity(), PlayWithOrderDetailActivity.class);
        // The bean goes to the detail screen under the key "bean", which works because
        // OrderSubBean is Serializable or Parcelable.
        intent.putExtra("bean", bean);
        // Request code 1000 identifies the detail screen's result; the list is reloaded in
        // onResume on return anyway.
        startActivityForResult(intent, 1000);
    }

    private void initRefresh() {
        // A static setter, so this header style is the default for SmartRefreshLayout in general.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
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
                // When the last page is known, no request is made; the animation ends at once and
                // a toast says all data is loaded.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    // Example: with 30 rows shown from page 1, currentPage becomes 2 and page 2 is
                    // requested.
                    currentPage += 1;
                    getOrderList();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Casts the host to MainPlayWithActivity, so the fragment must live in that activity.
        if (isShown) {
            ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
        } else {
            isShown = true;
        }
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the server message and the empty view if needed, and stops both animations.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // Undoes the raise from load more, e.g. a failed page 2 sets currentPage back to 1 so the
        // next pull-up retries page 2.
        if (currentPage > 1) {
            currentPage -= 1;
        }
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and shows a fixed network-error text, then rolls back as onError does.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        if (currentPage > 1) {
            currentPage -= 1;
        }
    }

    /**
     * Only the order-list callback matters for this screen; this and the other contract callbacks
     * have empty bodies.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> entity) {
        if (entity != null) {
            OrderBean orderBean = entity.data;
            if (orderBean != null) {
                List<OrderBean.OrderSubBean> tempList = orderBean.rows;
                if (tempList != null) {
                    // With pageSize 30, a page of 7 rows ends loading; a full 30-row last page
                    // needs one more request returning fewer rows before the end is marked.
                    if (tempList.size() != pageSize) {
                        isAllLoaded = true;
                    }
                    orderList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs even if the response or its rows are null, so the view state is updated and
        // animations stop.
        showNoData();
        refreshLayout.finishRefresh(0);
        // Both animations are ended, because this callback does not know which gesture started the
        // request.
        refreshLayout.finishLoadMore(0);
    }

    private void showNoData() {
        // An empty list hides the refresh layout itself, so a reload then comes from onResume.
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity entity) {

    }
}
