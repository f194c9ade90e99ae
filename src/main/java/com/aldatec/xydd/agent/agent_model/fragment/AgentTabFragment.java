/*
 * Shows the current agent's sub-agents in a pull-to-refresh list and opens per-agent screens from
 * its rows. init attaches an AgentMinePresenter, sets up the refresh layout and the list, then
 * calls getAgentList, which posts a JSON body carrying the parent fragment's searchKey. The
 * presenter answers through onGetMySubAgentListSuccess, onError or onNetError, and each of these
 * ends the refresh and calls showNoData so the empty view matches agentList. Coming back with
 * RESULT_OK from a screen started with request code 1000 reloads the list.
 */
package com.aldatec.xydd.agent.agent_model.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentBenefitInfoActivity;
import com.aldatec.xydd.agent.agent_model.AgentFreezeFundActivity;
import com.aldatec.xydd.agent.agent_model.AgentPersonDetailActivity;
import com.aldatec.xydd.agent.agent_model.adapter.AgentPersonAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.agent.fragment.AgentFragment;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnAgentSkipCallback;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentTabFragment extends BaseMvpFragment<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentPersonAdapter adapter;
    /**
     * Rows shown by the list; this same list object is handed to the adapter in initRecyclerView,
     * and onGetMySubAgentListSuccess refills it in place with clear and addAll before notifying
     * the adapter.
     */
    private List<AgentPersonBean.AgentPersonSubBean> agentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getAgentList runs at the end of init, because that
        // call goes straight to mPresenter.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        initRefresh();
        initRecyclerView(recyclerView);
        getAgentList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public, so code outside this fragment can re-run the query; it asks for page 0 with a page
     * size of 1000, so one request fetches every row the list will show and no later page is ever
     * requested.
     */
    public void getAgentList() {
        try {
            JSONObject map = new JSONObject();
            map.put("currentPage", 0);
            map.put("pageSize", 1000);
            // Casts getParentFragment() to AgentFragment, so this fragment must be nested in an
            // AgentFragment: any other parent throws ClassCastException, and no parent at all
            // throws NullPointerException on the field read.
            map.put("staffIName", ((AgentFragment) getParentFragment()).searchKey);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());
            mPresenter.getMySubAgentList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK reloads; the detail and freeze screens are started
        // with that code, while the benefit-info screen is started without a result, so returning
        // from it leaves the rows unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    getAgentList();
                    break;
            }
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentPersonAdapter(getActivity(), agentList);
        adapter.setOnAgentSkipCallback(new OnAgentSkipCallback() {
            @Override
            public void onSkipToAgentDetail(int position) {
                // position comes from the adapter and indexes agentList directly, so it matches
                // the tapped row only while the adapter shows the rows of agentList.
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean = agentList.get(position);
                Intent intent = new Intent(getActivity(), AgentPersonDetailActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onSkipToAgentFreeze(int position) {
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean = agentList.get(position);
                Intent intent = new Intent(getActivity(), AgentFreezeFundActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onSkipToAgentBenefitInfo(int position) {
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean = agentList.get(position);
                Intent intent = new Intent(getActivity(), AgentBenefitInfoActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is a static setter on SmartRefreshLayout, so this header
        // style is the default for every SmartRefreshLayout, not just this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20f).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because getAgentList always asks for page 0.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed later by the success or error callback, not here.
                getAgentList();
            }
        });
    }

    /**
     * AgentMineContract callbacks this screen does not use are left empty.
     */
    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> entity) {
        // Rows are replaced only when entity, its data and its rows are all non-null; a null at
        // any level keeps the previous rows. An empty rows list clears agentList, and showNoData
        // then switches to the empty view.
        if (entity != null) {
            AgentPersonBean agentPersonBean = entity.data;
            if (agentPersonBean != null) {
                List<AgentPersonBean.AgentPersonSubBean> rows = agentPersonBean.rows;
                if (rows != null) {
                    agentList.clear();
                    agentList.addAll(rows);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs on every success, even when no rows were replaced, so the header never stays open.
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    /**
     * The host activity must be an AgentMainActivity, since both progress-dialog methods are
     * reached through that cast.
     */
    @Override
    public void showLoading() {
        ((AgentMainActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentMainActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Errors keep whatever rows agentList already holds; the two calls below only bring the
        // empty view and the header in line with them.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        // The msg argument is not shown; a fixed network-error text is used instead.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    private void showNoData() {
        // While agentList is empty the refresh layout is GONE and cannot be pulled, so a reload
        // then comes only from a direct getAgentList call, such as the activity-result path.
        if (agentList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
