/*
 * Shows a paged, pull-to-refresh list of play-with orders in state 41, loaded through
 * PlayWithOrderPresenter with the same flow as the other order lists. init attaches the presenter
 * and sets up refresh handling and the adapter; onResume and pull-down call reset for page 1, and
 * pull-up requests the next page until a short page marks the end. Results come back through
 * onGetPlayWithOrderListSuccess, which appends rows, while the error callbacks roll the page
 * number back and end the load-more as failed. Tapping a row opens PlayWithOrderDetailActivity
 * with that row.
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

public class PlayWithOrderFinishedFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;
    /**
     * Holds every page loaded since the last reset; only cleared and appended to, so the adapter
     * built over it keeps seeing the same object.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * Page sent with the next request. Load-more raises it first; on failure it drops back, so
     * failing on page 4 returns it to 3 and the next pull-up retries page 4.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    /**
     * Becomes true when a page's size differs from pageSize; pull-up then just shows a toast and
     * stops its indicator.
     */
    private boolean isAllLoaded = false;
    /**
     * Cleared by onResume so the reload it starts shows no progress dialog; the next showLoading
     * restores it.
     */
    private boolean isShown = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);
        initRefresh();
        // Must precede any reset, since reset notifies adapter, which is only created here.
        initRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        isShown = false;
        reset();
    }

    /**
     * Builds the body from currentPage, pageSize and the one state, then hands it to the
     * presenter; a JSONException is printed and nothing is sent, leaving any running indicator
     * untouched.
     */
    public void getOrderList() {
        try {
            JSONObject jsonObject = new JSONObject();

            // 关联前面的currentPage
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);

            // 创建一个JSONArray对象
            JSONArray states = new JSONArray();
            // The only state this list asks for.
            states.put(41);
            jsonObject.put("states", states);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());

            mPresenter.getPlayWithOrderList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears rows and notifies the adapter before fetching, so stale rows disappear immediately.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OrderAdapter(getActivity(),orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToOrderDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void skipToOrderDetail(int position) {
        OrderBean.OrderSubBean bean = orderList.get(position);
        Intent intent = new Intent(getActivity(),PlayWithOrderDetailActivity.class);
        intent.putExtra("bean",bean);
        startActivityForResult(intent,1000);
    }

    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定刷新头部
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
                // No request here, so the indicator has to be finished directly.
                if(isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(),"数据已全部加载").show();
                }else {
                    currentPage++;
                    getOrderList();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Skips the dialog once after onResume, then re-arms it for later requests.
        if(isShown){
            ((MainPlayWithActivity)getActivity()).showProgressDialog("加载中...");
        }else {
            isShown = true;
        }
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(),msg,Toast.LENGTH_SHORT,true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        // Only pages past the first were reached by an increment, so only they are stepped back.
        if(currentPage > 1) currentPage--;
        // Passing false ends load-more in its failed state rather than as a success.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(),"网络异常，请稍后重试",Toast.LENGTH_SHORT,true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
        if(currentPage > 1) currentPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> responseBean) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {

    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> bean) {
        // Missing body, data or rows adds nothing, yet the empty-state check and finish calls
        // below still run.
        if(bean != null){
            OrderBean rows = bean.data;
            if(rows != null){
                List<OrderBean.OrderSubBean> rowsList = rows.rows;
                if(rowsList != null){
                    // A page of 30 keeps paging open; 7 rows, or none after an exact 30-row last
                    // page, marks the end.
                    if(rowsList.size() != pageSize){
                        isAllLoaded = true;
                    }
                    orderList.addAll(rowsList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        showNoData();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    /**
     * Shows the placeholder instead of the refresh layout when no rows are loaded, and the reverse
     * otherwise.
     */
    private void showNoData() {
        if(orderList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> bean) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> bean) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity bean) {

    }

}
