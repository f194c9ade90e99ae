/*
 * Shows the play-with staff under one subordinate agent, received as the agentPersonSubBean extra.
 * init attaches the presenter and requests the list once. Pull-to-refresh sends the same request
 * again, and the success callback replaces the list and ends the refresh. Of the many presenter
 * callbacks the contract requires, only the play-with list success and the two error callbacks do
 * anything here. An empty result swaps the refreshable list for a no-data layout.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.aldatec.xydd.agent.adapter.AgentPlayWithPersonAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下级首页陪玩
 */
public class AgentSubFirstPlayWithActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    private AgentPlayWithPersonAdapter adapter;
    /**
     * Refilled in place because the adapter is built over this same list object.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> personList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_sub_play_with_first;
    }

    @Override
    protected void init() {
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Must be present, since getPersonList reads its id for the first request.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        initTitleBar();
        initRefresh();
        initRecyclerView(recyclerView);
        getPersonList();
    }

    private void getPersonList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Asks for page 0 with a page size of 1000, so up to 1000 rows arrive in one request;
            // load-more is turned off in initRefresh.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            // staffIds holds only this agent's id, so only staff under that one agent are
            // requested.
            JSONArray staffIds = new JSONArray();
            staffIds.put(agentPersonSubBean.id);
            jsonObject.put("staffIds", staffIds);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getMySubPlayWithList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentPlayWithPersonAdapter(this, personList);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // The header creator is set through a static SmartRefreshLayout method, so it acts as a
        // default for all such layouts rather than this one alone. It supplies a classic header
        // with drawable size 20 and title text size 13.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Loading more is off because the single request already asks for up to 1000 rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-sends the same first-page request; the result replaces the list rather
                // than being appended.
                getPersonList();
            }
        });
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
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
        // Ends the refresh as failed so the header stops; the current list is kept as it is.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onNetError(String msg) {
        // The given message is ignored; a fixed network-error text is shown.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(false);
    }

    /**
     * This and the other empty callbacks are required by the contract but have no use on this
     * screen.
     */
    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> entity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> entity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> receiver) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {
        // The list is replaced only when the entity, its data and its rows are all non-null;
        // otherwise the previous entries stay.
        if (entity != null) {
            AgentPlayWithPersonBean agentPlayWithPersonBean = entity.data;
            if (agentPlayWithPersonBean != null) {
                List<AgentPlayWithPersonBean.PersonSubBean> listPerson = agentPlayWithPersonBean.rows;
                if (listPerson != null) {
                    this.personList.clear();
                    this.personList.addAll(listPerson);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // On every success the refresh is ended and the empty view updated, even when nothing was
        // replaced.
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    private void showNoData() {
        // The whole refresh layout, not only the list, is hidden when empty and shown again once
        // there are entries.
        if (personList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }
}
