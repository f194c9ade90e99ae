/*
 * Shows a paged, pull-to-refresh list of every play-with order without a state filter, and acts as
 * the view side of PlayWithOrderContract. Resume and pull-down reset to page 1 and clear
 * orderList, and pull-up raises currentPage; each of these sends a JSON page request through the
 * presenter. onGetPlayWithOrderListSuccess appends the returned rows, marks the end on a short
 * page, swaps in the no-data view when the list is empty and stops both animations. onError and
 * onNetError undo the page step. Tapping a row opens the detail screen with that row's bean.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单子界面：全部
 */
public class PlayWithOrderAllFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Given to OrderAdapter at construction, and afterwards only cleared or extended in place,
     * each time followed by notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * Built in initRecyclerView; reset() notifies it before every reload, so it has to exist
     * before the first resume load.
     */
    private OrderAdapter adapter;

    // 当前页面
    private int currentPage = 1;
    // 页面数量
    private int pageSize = 30;
    // 列表是否加载完毕
    private boolean isAllLoaded = false;
    // 是否显示对话框
    private boolean isShown = true;

    @Override
    protected int setLayoutId() {
        // The shared layout must provide recyclerView, layoutNoData and refreshLayout as required
        // views for the binding class.
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // reset() and getOrderList() depend on the presenter created here and on the adapter built
        // in initRecyclerView, so no list request can work before this method runs.
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);

        // 初始化刷新列表
        initRefresh();
        // 初始化适配器
        initRecyclerView(recyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新订单列表
        isShown = false;
        // Runs on every resume, including on return from the detail screen. The cleared isShown
        // makes showLoading skip the dialog for this reload only and set the flag back to true.
        reset();
    }

    /**
     * 获取陪玩订单数据
     */
    public void getOrderList() {
        try {
            JSONObject object = new JSONObject();
            // Unlike the after-sale tab, no states array is sent, only paging, for example
            // currentPage 1, pageSize 30.
            object.put("currentPage", currentPage);
            object.put("pageSize", pageSize);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // The result comes back through onGetPlayWithOrderListSuccess, onError or onNetError.
            mPresenter.getPlayWithOrderList(requestBody);
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so it propagates to whichever caller
            // started the load: onResume, the refresh listener or the load-more listener.
            throw new RuntimeException(e);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // The list is emptied and redrawn before the request, so page 1 rows are appended to an
        // empty list rather than after old rows.
        currentPage = 1;
        isAllLoaded = false;
        orderList.clear();
        adapter.notifyDataSetChanged();
        getOrderList();
    }

    /**
     * 初始化列表相关参数
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // 初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        // 初始化adapter
        adapter = new OrderAdapter(getActivity(), orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 进入订单详情
                skipToOrderDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 跳转到陪玩订单详情界面
     */
    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean orderSubBean = orderList.get(position);
        Intent intent = new Intent(getActivity(), PlayWithOrderDetailActivity.class);
        intent.putExtra("bean", orderSubBean);
        // No result handling is needed here, because onResume reloads the list once this screen is
        // visible again.
        startActivityForResult(intent, 1000);
    }

    private void initRefresh() {
        // 设置默认下拉刷新Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first id is the primary (background) colour and the second is the accent
                // colour.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        // 设置是否可下拉刷新
        refreshLayout.setEnableRefresh(true);
        // 设置是否可上拉加载
        refreshLayout.setEnableLoadMore(true);
        // 设置刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always drops loaded pages and starts again from page 1.
                reset();
            }
        });
        // 设置上拉加载事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the success callback has seen a page whose size is not pageSize, no request
                // is sent, so the load-more animation has to be ended here.
                if (isAllLoaded) {
                    // 所有数据加载完毕
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    // 继续加载数据
                    // 当前页面 + 1
                    currentPage++;
                    // The page is raised first and rolled back by onError or onNetError. For
                    // example, 2 becomes 3, then a failure returns it to 2 and the next pull-up
                    // requests 3 again.
                    getOrderList();
                }
            }
        });
    }

    /**
     * This callback and the following ones, through onGetPlayerMainSkillListSuccess, are not used
     * by this list and are left empty.
     */
    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onNetError(String errMessage) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        // The page is rolled back before showNoData; the order makes no difference, because
        // showNoData looks only at the size of orderList. Page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        // 切换无页面情况
        showNoData();
        // 完成数据刷新
        refreshLayout.finishRefresh(0);
        // Both indicators are finished with zero delay, because the callback does not know whether
        // a pull-down, a pull-up or onResume started the request.
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> result) {
        // A null result, data or rows leaves the list as it is, and the empty-view check and
        // animation stops still run.
        if (result != null) {
            OrderBean orderBean = result.data;
            if (orderBean != null) {
                List<OrderBean.OrderSubBean> list = orderBean.rows;
                if (list != null) {
                    // With pageSize 30, a 30-row page leaves paging open and a 7-row page closes
                    // it. If exactly 30 rows exist, the following pull-up returns 0 rows and
                    // closes it then.
                    if (list.size() != pageSize) {
                        // 数据已加载完毕
                        isAllLoaded = true;
                    }
                    orderList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // 切换无页面情况
        showNoData();

        // 完成数据刷新
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    private void showNoData() {
        // When the list is empty the refresh layout is hidden entirely and layoutNoData takes its
        // place; otherwise the list is shown and the no-data view hidden.
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The host is cast to MainPlayWithActivity, so this fragment only works inside that
        // activity. A false isShown, set only by onResume, skips the dialog once and is then
        // restored to true.
        if (isShown) {
            ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
        } else {
            isShown = true;
        }
    }

    /**
     * Dismisses unconditionally, also after a skipped dialog.
     */
    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String errMessage) {
        // Uses the presenter's message instead of the fixed network text, and otherwise handles
        // the failure the same way as onNetError.
        Toasty.error(getActivity(), errMessage, Toast.LENGTH_SHORT, true).show();
        if (currentPage > 1) {
            currentPage--;
        }
        // 切换无页面情况
        showNoData();
        // 完成数据刷新
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
