/*
 * Shows square posts in a two-column staggered grid with pull-to-refresh and load-more, and opens
 * a detail screen for a tapped post. Each request posts a JSON body of currentPage and pageSize
 * through ExtraAddPresenter. onGetSquareListSuccess appends the returned records to
 * squareItemList, which the adapter reads directly. Refresh goes back to page 1 and clears the
 * list, load-more moves to the next page, and isAllLoaded stops page requests once a page of
 * another size arrives. Every success and error callback ends both the refresh and the load-more
 * animation, so the layout does not stay in a loading state.
 */
package com.aldatec.xydd.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.aldatec.xydd.mvp.contract.ExtraAddContract;
import com.aldatec.xydd.mvp.presenter.ExtraAddPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.square.SquareDetailActivity;
import com.aldatec.xydd.ui.square.adapter.SquareAdapter;
import com.aldatec.xydd.ui.square.bean.SquareBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SquareFragment extends BaseMvpFragment<ExtraAddPresenter> implements ExtraAddContract.View {
    @BindView(R.id.recycler_square)
    RecyclerView recycler_square;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SquareAdapter adapter;
    private List<SquareBean.SquareItemBean> squareItemList = new ArrayList<>();
    /**
     * pageSize also sets the end-of-data test: a page with any other record count marks everything
     * as loaded.
     */
    private int currentPage = 1, pageSize = 1000;
    /**
     * This is set by onGetSquareListSuccess and cleared only by reset.
     */
    private boolean isAllLoaded = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    protected void init() {
        mPresenter = new ExtraAddPresenter();
        mPresenter.attachView(this);

        // The refresh listeners and the adapter are set up before the first request, so both exist
        // when the response arrives.
        initRefresh();
        initSquareRecyclerView(recycler_square);
        getSquareList();
    }

    private void getSquareList() {
        try {
            JSONObject body = new JSONObject();
            body.put("currentPage", currentPage);
            body.put("pageSize", pageSize);
            // With the starting values, the body carries currentPage 1 and pageSize 1000 as JSON
            // numbers.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());

            mPresenter.getSquareList(requestBody);
        } catch (JSONException e) {
            // Wraps the checked JSONException so that callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Clearing and notifying before the request empties the grid at once, so page 1 is not
     * appended to the old rows.
     */
    private void reset() {
        currentPage = 1;
        isAllLoaded = false;
        squareItemList.clear();
        adapter.notifyDataSetChanged();
        getSquareList();
    }

    private void initRefresh() {
        // This is registered through a static method, so it sets the default header for
        // SmartRefreshLayout in general, not only for refreshLayout. It uses the colors
        // R.color.translucent and R.color._333.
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
                // Once all data is loaded, the load-more animation ends at once and a notice is
                // shown instead of a request for another page.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(getActivity(), "数据已全部加载").show();
                } else {
                    // The page number goes up before the request, so a load-more after page 1 asks
                    // for page 2.
                    currentPage += 1;
                    getSquareList();
                }
            }
        });
    }

    private void initSquareRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Two vertical columns in which item heights can differ.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new SquareAdapter(getActivity(), squareItemList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToSquareDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void skipToSquareDetail(int position) {
        // position indexes squareItemList, the same list the adapter draws.
        SquareBean.SquareItemBean squareItemBean = squareItemList.get(position);
        Intent intent = new Intent(getActivity(), SquareDetailActivity.class);
        // The item travels under the key squareItemBean, and Intent accepts it only as a
        // Serializable or Parcelable type.
        intent.putExtra("squareItemBean", squareItemBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Like hideLoading, this needs MainNewActivity as the host; any other host makes the cast
     * throw.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, 0, true).show();
        // A delay of 0 ends both animations at once, whichever of them started the request.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", 0, true).show();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onGetSquareListSuccess(BaseObjectEntity<SquareBean> squareBeanBaseObjectEntity) {
        if (squareBeanBaseObjectEntity != null) {
            SquareBean squareBean = squareBeanBaseObjectEntity.data;
            if (squareBean != null) {
                List<SquareBean.SquareItemBean> squareItemBeanList = squareBean.records;
                if (squareItemBeanList != null) {
                    // A page holding exactly pageSize records may have more behind it, while any
                    // other count, such as 40 of 1000 or 0, marks the end. A last page of exactly
                    // 1000 is caught only when the next page comes back empty.
                    if (!(squareItemBeanList.size() == pageSize)) isAllLoaded = true;
                    // Records are appended, so load-more grows the list; a refresh depends on
                    // reset having cleared the list first.
                    squareItemList.addAll(squareItemBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // These calls also run when the response or its data is null, so the spinners stop after
        // every success callback.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
