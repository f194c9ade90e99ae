/*
 * Lists feedback records fetched through FeedbackPresenter and opens FeedbackDetailActivity for a
 * tapped one. init attaches the presenter and sets up the title bar, pull-to-refresh and list.
 * Only then does it call getFeedbackList, so the adapter exists when onGetFeedbackListSuccess
 * fills recordList and notifies it. After each result, showNoData switches between the empty-state
 * layout and the refresh layout according to the list size. The pull gesture is closed at once
 * without another fetch.
 */
package com.aldatec.xydd.ui.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.FeedbackContract;
import com.aldatec.xydd.mvp.presenter.FeedbackPresenter;
import com.aldatec.xydd.ui.mine.adapter.FeedbackRecordAdapter;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_record)
    RecyclerView recycler_record;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshRecordLayout)
    SmartRefreshLayout refreshRecordLayout;

    private FeedbackRecordAdapter adapter;
    /**
     * Backing list handed to FeedbackRecordAdapter. It is cleared and refilled in place on each
     * result, and tapped item positions index into it.
     */
    private List<FeedbackRecordBean> recordList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_feedback_record;
    }

    @Override
    protected void init() {
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();

        initRefresh();

        initRecordRecyclerView(recycler_record);

        // Issued last, because the response callback uses adapter, which initRecordRecyclerView
        // creates.
        mPresenter.getFeedbackList();
    }

    private void initRecordRecyclerView(RecyclerView recyclerView) {
        // Declares that item changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FeedbackRecordAdapter(this, recordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToRecordDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void skipToRecordDetail(int position) {
        // position is the tapped row, and since the rows are built from recordList it maps
        // straight to an index: the third row gives recordList.get(2).
        FeedbackRecordBean recordBean = recordList.get(position);
        Intent intent = new Intent(this, FeedbackDetailActivity.class);
        // This key must match the one FeedbackDetailActivity reads with getSerializableExtra.
        intent.putExtra("recordBean", recordBean);
        startActivity(intent);
    }

    private void initRefresh() {
        // Set through a static method, so this header factory is not limited to
        // refreshRecordLayout. It builds a ClassicsHeader coloured with the translucent and _333
        // colour resources.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context)
                        .setDrawableSize(20)
                        .setTextSizeTitle(13);
            }
        });

        refreshRecordLayout.setEnableRefresh(true);
        // Only pull-down is enabled; there is no paging here, so load-more stays off.
        refreshRecordLayout.setEnableLoadMore(false);
        refreshRecordLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh with zero delay, so the header closes right away and the list
                // keeps its current records.
                refreshLayout.finishRefresh(0);
            }
        });

    }


    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                FeedbackRecordActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // msg is ignored in favour of a fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddFeedbackSuccess(BaseObjectEntity addFeedbackBean) {

    }

    @Override
    public void onGetFeedbackListSuccess(BaseObjectEntity<List<FeedbackRecordBean>> feedbackListBean) {
        // A null response leaves recordList untouched, and showNoData still runs on whatever the
        // list held before.
        if (feedbackListBean != null) {
            // This local shadows the field, so the field is reached through this.recordList below.
            List<FeedbackRecordBean> recordList = feedbackListBean.data;

            this.recordList.clear();
            // Null data still clears the list: a response whose data is null ends with size 0 and
            // shows the empty state.
            if (recordList != null) {
                this.recordList.addAll(recordList);
            }

            adapter.notifyDataSetChanged();
        }
        showNoData();
    }

    private void showNoData() {
        // With 0 records, layoutNoData is shown and the refresh layout is hidden; with 3 records,
        // the reverse happens.
        if (recordList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshRecordLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosInfo) {

    }
}
