/*
 * Shows one list of play-with orders, fetched with a JSON body whose "state" is 2. It uses the
 * shared order adapter and a pull-to-refresh layout. init attaches the presenter before building
 * the refresh layout and list, then asks for the first page. The presenter calls back into
 * onGetPlayWithOrderListSuccess, onError or onNetError. Each of these ends by updating the empty
 * view and closing the refresh header. Tapping an order opens its detail screen for a result, and
 * an OK result reloads the list. Load more is turned off, so each fetch replaces the whole list.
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

public class PlayWithOrderNoReceiveFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initRecyclerView; the list-result callback calls notifyDataSetChanged on it,
     * so the list must be built before any result can arrive.
     */
    private OrderAdapter adapter;
    /**
     * Backing list owned by this fragment and handed to the adapter. Clicks index into it by
     * position, so it must match what the adapter shows.
     */
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();

    /**
     * The presenter is attached first so the later getOrderList call has a presenter. The list is
     * built before the request so the success callback finds the adapter set.
     */
    @Override
    protected void init() {
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);

        initRefresh();
        initRecyclerView(recyclerView);

        getOrderList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Also used for pull-to-refresh and after the detail screen returns OK. A JSONException from
     * put only prints the stack trace, and then no request is sent.
     */
    public void getOrderList() {
        try {
            JSONObject object = new JSONObject();
            object.put("state", 2);
            // The body is sent as raw JSON text, for example {"state":2}, not as form fields.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getPlayWithOrderList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, so drag gestures go to the enclosing refresh layout.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter gets this same orderList, so clearing and refilling the field changes what
        // it shows once it is notified.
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
        // 1000 is the request code used by skipToOrderDetail. Results for other codes, and a
        // cancelled detail screen, leave the list as it is.
        if (requestCode == 1000) {
            if (resultCode == getActivity().RESULT_OK) {
                getOrderList();
            }
        }
    }

    /**
     * 进入订单详情
     */
    private void skipToOrderDetail(int position) {
        // The position comes straight from the adapter click, so it indexes orderList and relies
        // on the two staying in step.
        OrderBean.OrderSubBean bean = orderList.get(position);
        Intent intent = new Intent(getActivity(), PlayWithOrderDetailActivity.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1000);
    }

    /**
     * Sets up pull-to-refresh only. A pull calls getOrderList again, and the result callbacks
     * close the header.
     */
    private void initRefresh() {
        // Modify the default factory
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs inside the static default header factory, so these colours and the classic
                // header apply wherever that factory is used, not just to this fragment's layout.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定为经典Header
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Load more is off, so only a full reload through pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getOrderList();
            }
        });
    }

    /**
     * ############################ BaseView ############################
     */
    @Override
    public void showLoading() {
        ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
    }

    /**
     * showLoading and hideLoading both cast the host to MainPlayWithActivity, so this fragment
     * must be hosted there or the cast throws ClassCastException.
     */
    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * On a server error the current list is kept. The empty view is shown only if the list was
     * already empty.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        showNoData();
        // A delay of 0 closes the refresh header at once. The same call ends both error paths and
        // the success path, so a pull never stays spinning.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    /**
     * A null result, data or rows leaves the previous orders in place. A non-null rows list, even
     * an empty one, replaces them. For example, 3 rows shows 3 items and hides the empty view. An
     * empty rows list clears the list and shows the empty view.
     */
    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> result) {
        if (null != result) {
            OrderBean data = result.data;
            if (null != data) {
                List<OrderBean.OrderSubBean> rows = data.rows;
                if (null != rows) {
                    // Clearing before addAll makes each response replace the list rather than add
                    // to it.
                    orderList.clear();
                    orderList.addAll(rows);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        showNoData();
        refreshLayout.finishRefresh(0);
    }

    /**
     * The empty view depends only on the current size of orderList. After an error that size can
     * still be from an earlier successful load.
     */
    private void showNoData() {
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            // The refresh layout stays visible while the list is empty, so a pull can still start a reload.
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ############################ 以下为不需要关注的基类方法，以空实现的方式覆写 ############################
     */
    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity result) {

    }

    /**
     * These contract callbacks do nothing here. This screen only reacts to the order-list result
     * and to errors.
     */
    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }
}
