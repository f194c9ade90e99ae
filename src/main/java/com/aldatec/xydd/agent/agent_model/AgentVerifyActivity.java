/*
 * Shows pending and handled agent applications and opens a detail screen for those still awaiting
 * a decision. init attaches the presenter, styles the system bars, wires the title bar,
 * pull-to-refresh and list, then fetches the first page of up to 1000 applications. Results arrive
 * through onGetAgentApplyListSuccess, which refills the shared personList that the adapter
 * displays. The list is reloaded on pull-to-refresh and when the detail screen returns RESULT_OK
 * for request code 1000.
 */
package com.aldatec.xydd.agent.agent_model;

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
import com.aldatec.xydd.agent.agent_model.adapter.AgentVerifyAdapter;
import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AgentApplyContract;
import com.aldatec.xydd.mvp.presenter.AgentApplyPresenter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AgentVerifyActivity extends BaseMvpActivity<AgentApplyPresenter> implements AgentApplyContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentVerifyAdapter adapter;

    /**
     * Shared by reference with the adapter; updated in place so the adapter keeps seeing the same
     * list.
     */
    private List<AgentApplyBean.AgentApplySubBean> personList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_verify;
    }

    @Override
    protected void init() {
        mPresenter = new AgentApplyPresenter();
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
        initRecyclerView(recyclerView);
        getVerifyAgentList();
    }

    /**
     * Always asks for page 0 with 1000 rows, so refresh and reload replace the whole list rather
     * than appending.
     */
    private void getVerifyAgentList() {
        mPresenter.getAgentApplyList(0, 1000);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentVerifyAdapter(this, personList);
        // The click position indexes personList directly, which holds because the adapter was
        // built on the same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only applications whose state is 0 open the detail screen; taps on rows with any other state
     * do nothing.
     */
    private void itemClick(int position) {
        AgentApplyBean.AgentApplySubBean subBean = personList.get(position);
        if (subBean.state == 0) {
            Intent intent = new Intent(this, AgentVerifyDetailActivity.class);
            intent.putExtra("subBean", subBean);
            // Request code 1000 is what onActivityResult checks before reloading.
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * The list is refetched only when the detail screen finished with RESULT_OK under code 1000; a
     * cancelled or other result leaves it unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                getVerifyAgentList();
            }
        }
    }

    private void initRefresh() {
        // Static setter, so it changes the default header for refresh layouts across the process
        // that use it.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setDrawableSize(20);
                classicsHeader.setTextSizeTitle(13);
                return classicsHeader;
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because one request covers up to 1000 rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                getVerifyAgentList();
            }
        });
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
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
        // Ends the pull with a failed status before showing the error, so the header does not keep
        // spinning.
        refreshLayout.finishRefresh(false);
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        refreshLayout.finishRefresh(false);
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAgentApplyListSuccess(BaseObjectEntity<AgentApplyBean> baseObjectEntity) {
        // Rows are replaced only when response, data and rows are all present; otherwise the old
        // rows remain and only the refresh and empty-state steps run.
        if (baseObjectEntity != null && baseObjectEntity.data != null && baseObjectEntity.data.rows != null) {
            personList.clear();
            personList.addAll(baseObjectEntity.data.rows);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * An empty list shows the no-data layout and hides the refresh layout; otherwise the reverse.
     */
    private void showNoData() {
        if (personList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty here because this screen only lists applications; it sends no approval request of its
     * own.
     */
    @Override
    public void onDoAgentApplySuccess(BaseObjectEntity baseObjectEntity) {

    }

}
