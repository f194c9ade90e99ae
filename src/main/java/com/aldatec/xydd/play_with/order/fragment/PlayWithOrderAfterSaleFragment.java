/*
 * Shows a paged, pull-to-refresh list of play-with orders filtered to a single state, and acts as
 * the view side of PlayWithOrderContract. Each resume and each pull-down resets to page 1, clears
 * orderList and asks the presenter for that page; each pull-up raises currentPage and asks for the
 * next page. The presenter answers through onGetPlayWithOrderListSuccess, which appends rows,
 * detects the last page, toggles the empty view and stops both animations, while onError and
 * onNetError roll the page back. The order-action callbacks do nothing here, and tapping a row
 * opens the detail screen with that row's bean.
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
 * 我的订单子界面：售后
 */
public class PlayWithOrderAfterSaleFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to OrderAdapter when it is built, and afterwards only changed in place (clear,
     * addAll) followed by notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * Created in initRecyclerView; reset() calls notifyDataSetChanged on it, so it must exist
     * before the first load runs.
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
        // The layout must contain recyclerView, layoutNoData and refreshLayout, because the
        // binding class looks each one up as a required view.
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter and, through initRecyclerView, the adapter are both created here, and
        // reset() and getOrderList() use both, so loading works only after this method has run.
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
        // Reloads from page 1 on every resume, including on return from the detail screen. Because
        // isShown was cleared just before, showLoading skips the dialog once for this reload and
        // then sets the flag back to true, so pull-downs and page loads still show the dialog.
        reset();
    }

    /**
     * 获取陪玩订单数据
     */
    public void getOrderList() {
        try {
            // The body is a JSON object with a one-element states array holding 42, plus the
            // paging fields, for example states [42], currentPage 1, pageSize 30.
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            array.put(42);
            object.put("states", array);
            object.put("currentPage", currentPage);
            object.put("pageSize", pageSize);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // The outcome is reported back through onGetPlayWithOrderListSuccess, onError or
            // onNetError; nothing is returned here.
            mPresenter.getPlayWithOrderList(requestBody);
        } catch (JSONException e) {
            // A JSONException is only logged, and in that case no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // The page and end flag are reset and the list is emptied and redrawn before the request
        // goes out, so the success callback's addAll starts page 1 from an empty list.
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
        // The list does not have to be updated from a result here, because onResume reloads it
        // when this screen comes back into view.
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
                // A pull-down discards everything already loaded and restarts at page 1.
                reset();
            }
        });
        // 设置上拉加载事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isAllLoaded is set by the success callback when a page's size differs from
                // pageSize. No request is sent in that case, so the animation is stopped here
                // directly.
                if (isAllLoaded) {
                    // 所有数据加载完毕
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    // 继续加载数据
                    // 当前页面 + 1
                    currentPage++;
                    // currentPage is raised before the request. If the request fails, onError or
                    // onNetError step it back, so the next pull-up retries the same page. For
                    // example, with pages 1–2 loaded, a pull-up sets 3, and a failure returns it
                    // to 2.
                    getOrderList();
                }
            }
        });
    }

    /**
     * This callback and the ones below it, up to onGetPlayerMainSkillListSuccess, have no work on
     * this list screen and stay empty.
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

    /**
     * Shows a fixed network message instead of errMessage, then does the same cleanup as onError.
     */
    @Override
    public void onNetError(String errMessage) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        // 切换无页面情况
        showNoData();
        // The page never drops below 1. If page 1 fails, the list that reset() cleared stays
        // empty, so showNoData has already switched to the no-data view.
        if (currentPage > 1) {
            currentPage--;
        }
        // 完成数据刷新
        refreshLayout.finishRefresh(0);
        // Both animations are finished with zero delay, because a request may come from a
        // pull-down, a pull-up or onResume and this callback cannot tell which.
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> result) {
        // Result, data and rows are each null-checked. A null at any level adds nothing but still
        // falls through to the empty-view check and stops the animations.
        if (result != null) {
            OrderBean orderBean = result.data;
            if (orderBean != null) {
                List<OrderBean.OrderSubBean> list = orderBean.rows;
                if (list != null) {
                    // Any page whose size differs from pageSize counts as the last. With pageSize
                    // 30, a page of 12 rows ends paging, while a full page of 30 keeps it open. If
                    // exactly 30 rows exist, the next pull-up gets 0 rows and ends paging then.
                    if (list.size() != pageSize) {
                        // 数据已加载完毕
                        isAllLoaded = true;
                    }
                    // Rows are appended, which relies on reset() having emptied the list before
                    // page 1 was requested.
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
        // The two views swap. With no rows the whole refresh layout is hidden and layoutNoData is
        // shown; otherwise it is the reverse.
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
        // isShown is false only right after onResume. In that case the dialog is skipped once and
        // the flag is set back to true. The host activity is cast to MainPlayWithActivity, so any
        // other host makes the cast throw.
        if (isShown) {
            ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
        } else {
            isShown = true;
        }
    }

    /**
     * Dismisses without checking isShown, so it also runs after the dialog was skipped.
     */
    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String errMessage) {
        // Shows the presenter's own message rather than onNetError's fixed text; the page rollback
        // and animation handling are the same.
        Toasty.error(getActivity(), errMessage, Toast.LENGTH_SHORT, true).show();
        // 切换无页面情况
        showNoData();
        if (currentPage > 1) {
            currentPage--;
        }
        // 完成数据刷新
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
