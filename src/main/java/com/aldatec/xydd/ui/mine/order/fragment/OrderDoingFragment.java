/*
 * Shows a paged, pull-to-refresh list of orders whose state is one of the codes 2, 21, 22, 3 and
 * 41, loaded through OrderPresenter. init attaches the presenter, sets up the refresh layout and
 * the adapter, and requests page 1. The presenter callbacks then append rows, step the page
 * counter back on failure, and switch between the list and the empty view. currentPage,
 * isAllLoaded and orderList are shared state that load-more advances and reset rewinds. reset is
 * public and null-guarded, and an OK result from the detail screen also triggers it. Among the
 * success callbacks, only onGetOrderListSuccess has a body.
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

public class OrderDoingFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;

    /**
     * Rows shown by the adapter built from this list; it is cleared and appended to in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    private int currentPage = 1;//和当前页相关
    private int pageSize = 30;//和一页显示多少条相关
    /**
     * Turns true once a page's size differs from pageSize, which stops further load-more requests
     * until reset.
     */
    private boolean isAllLoaded = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // Created and attached before any request so that the first getOrderList reaches the
        // presenter.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);

        // Refresh and adapter setup come before the first request, because the success callback
        // uses the adapter without a null check.
        initRefresh();
        initRecyclerView(recyclerView);
        getOrderList();
    }

    private void getOrderList() {
        try {
            // Builds {"states":[2,21,22,3,41],"currentPage":n,"pageSize":30}; a second load-more
            // sends currentPage 3.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(2);
            jsonArray.put(21);
            jsonArray.put(22);
            jsonArray.put(3);
            jsonArray.put(41);
            jsonObject.put("states", jsonArray);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // With no presenter attached, nothing is sent and no callback will close a running
            // refresh indicator.
            if (mPresenter != null) {
                mPresenter.getOrderList(requestBody);
            }
        } catch (JSONException e) {
            // On a JSONException no request goes out, so none of the view callbacks run for this
            // attempt.
            e.printStackTrace();
        }
    }

    /**
     * 订单操作成功后重新获取数据
     */
    public void reset() {
        // The counters and list are rewound even if init has not run yet; the null checks below
        // let this method run before the adapter or presenter exist.
        currentPage = 1;
        isAllLoaded = false;
        orderList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getOrderList();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        //保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(manager);
        //禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        //创建Adapter，并指定数据集
        adapter = new OrderAdapter(getActivity(), orderList);
        // A row tap opens the detail screen for the order at that position in orderList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToOrderDetail(position);
            }
        });
        //给RecyclerView设置适配器
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK reloads; any other result keeps the current rows
        // and page.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            //订单操作成功后重新获取数据
            reset();
        }
    }

    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean orderSubBean = orderList.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The row bean goes to the detail screen under the key "bean" with request code 1000, so
        // its result returns to onActivityResult.
        intent.putExtra("bean", orderSubBean);
        startActivityForResult(intent, 1000);
    }

    private void initRefresh() {
        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Headers built by this creator get the translucent and _333 colours, a 20 icon
                // size and a 13 title size.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                reset();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // After a short page, the footer is closed at once with a toast, and no request is
                // sent.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    // Advanced before the request so the body carries the next page; a failure
                    // steps it back again.
                    currentPage++;
                    getOrderList();
                }
            }
        });
    }

    /*======================================== BaseView ========================================*/
    @Override
    public void showLoading() {
        ((OrderActivity)getActivity()).showProgressDialog("加载中...");
    }

    /**
     * Both loading hooks cast the host to OrderActivity, so this fragment must be hosted by that
     * activity.
     */
    @Override
    public void hideLoading() {
        ((OrderActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        // Returns to the page that last loaded, such as 4 back to 3, so the next load-more retries
        // it; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        // Closes both indicators with no delay, whichever one started the request.
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        // Shows a fixed network message instead of msg; the rest matches onError.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        if (currentPage > 1) {
            currentPage--;
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /*================================= View ==================================*/
    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {
        // Without entity, data or rows nothing is appended, but the empty-view check and the
        // closing of the indicators still run.
        if (entity != null && entity.data != null && entity.data.rows != null) {
            List<OrderBean.OrderSubBean> list = entity.data.rows;
            //如果当前页的数据加载完后，总的数据也全部加载完了
            if (list.size() != pageSize) {
                isAllLoaded = true;
            }
            // Appends to what earlier pages loaded; reset has already emptied the list for a
            // page-1 reload.
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> entity) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    /**
     * While orderList is empty the placeholder is shown and the refresh layout is GONE, so
     * pull-to-refresh is not available until rows arrive.
     */
    private void showNoData() {
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
