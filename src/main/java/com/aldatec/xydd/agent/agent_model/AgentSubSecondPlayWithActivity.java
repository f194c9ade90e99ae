/*
 * Lists the play-with persons under one sub-agent, whose bean arrives in the launching intent.
 * init attaches the presenter, styles the system bars, wires the title bar, pull-to-refresh and
 * list, then sends the first request. Each request is a JSON body asking for one page of up to
 * 1000 rows filtered by that agent's id. The presenter answers through the contract callbacks. The
 * success callback replaces the shared personList that the adapter displays, ends any refresh
 * animation and toggles the empty-state view. The remaining contract callbacks have empty bodies
 * on this screen.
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

public class AgentSubSecondPlayWithActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentPlayWithPersonAdapter adapter;

    /**
     * Owned by this activity and handed to the adapter by reference, so it is updated in place
     * with clear and addAll and never reassigned.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> personList = new ArrayList<>();
    /**
     * Sub-agent whose play-with list is shown; its id is the only filter sent to the server.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_sub_play_with_second;
    }

    @Override
    protected void init() {
        // The presenter must be created and attached before getPersonList runs at the end of init,
        // since the request goes through mPresenter.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The launching intent must carry this extra; if it is absent the field stays null and
        // getPersonList fails when it reads the id.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        initTitleBar();
        initRefresh();
        initRecyclerView(recyclerView);
        // Runs last so that the adapter and refresh layout exist before any callback can touch
        // them.
        getPersonList();
    }

    /**
     * Builds the request body; with an id of 42 it yields an object with currentPage 0, pageSize
     * 1000 and staffIds [42]. Both the first load and pull-to-refresh call it.
     */
    private void getPersonList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(agentPersonSubBean.id);

            jsonObject.put("staffIds", jsonArray);
            // Posted as a JSON body; a JSONException from building it is only printed, so no
            // request is sent and the loading state never changes.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
            mPresenter.getMySubPlayWithList(requestBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so that the list's scrolling does not compete with the enclosing refresh
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentPlayWithPersonAdapter(this, personList);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // Static setter, so this header style becomes the process-wide default for refresh layouts
        // that take the default header, not just this one.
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
        // Load-more is off because a single request already fetches up to 1000 rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                getPersonList();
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

    /**
     * Both error paths stop the refresh animation at once so a failed pull does not leave the
     * header spinning; the server message is shown as is, while network errors get a fixed text.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * This callback and the other empty ones below are here only to satisfy
     * AgentMineContract.View; this screen issues only the sub play-with list request.
     */
    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> baseObjectEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseObjectEntity) {
        // Rows are replaced only when the response, its data and its rows are all non-null;
        // otherwise the previous rows stay on screen.
        if (baseObjectEntity != null && baseObjectEntity.data != null && baseObjectEntity.data.rows != null) {
            personList.clear();
            personList.addAll(baseObjectEntity.data.rows);
            adapter.notifyDataSetChanged();
        }
        // Runs in either case, so the refresh always ends and the empty state reflects whatever
        // personList now holds.
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * With 0 rows the empty-state layout is shown and the whole refresh layout is hidden; with 1
     * or more rows the reverse.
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

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseObjectEntity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

}
