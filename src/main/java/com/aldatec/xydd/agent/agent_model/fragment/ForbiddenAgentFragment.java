/*
 * Lists agent accounts returned by the account-ban page request and opens an agent's detail screen
 * when a row is tapped. init attaches an AgentPlayWithPresenter, sets up refresh and the list, and
 * calls getPersonList, which sends the host activity's searchKey; results return through
 * onGetAgentAccountBanPageSuccess, onError or onNetError. The host must be an
 * AgentForbiddenAccountActivity, since the search key and the progress dialog are both reached
 * through that cast. A RESULT_OK return from the detail screen, started with request code 1000,
 * reloads the list.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.AgentForbiddenAccountActivity;
import com.aldatec.xydd.agent.agent_model.AgentPersonDetailActivity;
import com.aldatec.xydd.agent.agent_model.adapter.ForbiddenAgentSubAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForbiddenAgentFragment extends BaseMvpFragment<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ForbiddenAgentSubAdapter adapter;
    /**
     * Rows shown by the list; the same list object is passed to the adapter in initRecyclerView
     * and is refilled in place by onGetAgentAccountBanPageSuccess, followed by
     * notifyDataSetChanged.
     */
    private List<AgentPersonBean.AgentPersonSubBean> agentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void init() {
        // The presenter has to be attached before getPersonList runs at the end of init, because
        // that method calls mPresenter directly.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        initRefresh();
        initRecyclerView(recyclerView);
        getPersonList();
    }

    /**
     * Public, so code outside this fragment can re-run the query; it asks for page 0 with a page
     * size of 1000 in a single call, and as load-more is off, no later page is ever requested.
     */
    public void getPersonList() {
        try {
            JSONObject map = new JSONObject();
            map.put("currentPage", 0);
            map.put("pageSize", 1000);
            // Any host other than AgentForbiddenAccountActivity makes this cast throw
            // ClassCastException.
            map.put("staffIName", ((AgentForbiddenAccountActivity) getActivity()).searchKey);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());
            mPresenter.getAgentAccountBanPage(body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ForbiddenAgentSubAdapter(getActivity(), agentList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes agentList directly, so it points at the tapped row only while
                // the adapter shows the rows of agentList.
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean = agentList.get(position);
                Intent intent = new Intent(getActivity(), AgentPersonDetailActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                // Request code 1000 is the one onActivityResult checks to trigger a reload.
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled detail screen or any other request code leaves
        // the rows unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            getPersonList();
        }
    }

    private void initRefresh() {
        // This static setter is also called in AgentTabFragment's initRefresh with the same
        // header; whichever call runs last sets the default for every SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20f).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because getPersonList always asks for page 0.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull only closes the header at once; no request is sent, so rows change only
                // through getPersonList, for example after the detail screen returns.
                refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * AgentPlayWithContract callbacks that this screen does not use are left empty.
     */
    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity<AgentPersonBean> entity) {
        // Rows are replaced only when entity, its data and its rows are all non-null; a null at
        // any level keeps the previous rows. An empty rows list clears agentList, and showNoData
        // then switches to the empty view.
        if (entity != null) {
            AgentPersonBean bean = entity.data;
            if (bean != null) {
                List<AgentPersonBean.AgentPersonSubBean> rows = bean.rows;
                if (rows != null) {
                    agentList.clear();
                    agentList.addAll(rows);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs on every success, even when nothing was replaced, so the header always closes and
        // the empty view matches agentList.
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> entity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    /**
     * The progress dialog is reached through the host cast, so this also requires an
     * AgentForbiddenAccountActivity.
     */
    @Override
    public void showLoading() {
        ((AgentForbiddenAccountActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentForbiddenAccountActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Unlike the success path, errors call finishRefresh() without the explicit zero delay and
        // do not call showNoData, so the visible view stays as it was.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNetError(String msg) {
        // The msg argument is not shown; a fixed network-error text is used instead.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    private void showNoData() {
        // While agentList is empty the refresh layout is GONE and cannot be pulled; otherwise the
        // list shows and the empty view is hidden.
        if (agentList.size() == 0 && agentList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
