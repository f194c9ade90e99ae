/*
 * Shows the play-with accounts that are under a ban as a list, filtered by the search key held by
 * the host activity. init attaches a presenter, sets up the refresh header and the list, then
 * sends one request for up to 1000 rows. The presenter answers through the contract callbacks, and
 * only the ban-page callback does work here. That callback refills personList, the same list
 * object the adapter reads, then switches between the list and the empty view. Tapping a row opens
 * a detail screen for a result, and an OK result runs the same reload.
 */
package com.aldatec.xydd.agent.agent_model.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.aldatec.xydd.agent.agent_model.adapter.ForbiddenPlayWithAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.agent_model.play_with.AgentSubPlayWithDetailActivity;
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

/**
 * Must be hosted by AgentForbiddenAccountActivity, because the loading callbacks and the request
 * builder cast the host activity to that type; any other host fails with ClassCastException.
 */
public class ForbiddenPlayWithFragment extends BaseMvpFragment<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ForbiddenPlayWithAdapter adapter;

    /**
     * Handed to the adapter by reference and only ever cleared and refilled in place, so
     * reassigning it would leave the adapter drawing stale rows.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> personList = new ArrayList<>();

    @Override
    protected void init() {
        // The presenter must be attached and the adapter built before getPersonList runs, since
        // the success callback calls adapter.notifyDataSetChanged on the reply.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        initRefresh();
        initRecyclerView(recyclerView);
        getPersonList();
    }

    /**
     * Builds the JSON body by hand: page 0 with a page size of 1000, so the whole banned list is
     * expected in one page, and aliasName taken from the activity's searchKey at call time, so
     * each call uses whatever key the activity holds at that moment.
     */
    public void getPersonList() {
        try {
            JSONObject paramObj = new JSONObject();
            paramObj.put("currentPage", 0);
            paramObj.put("pageSize", 1000);
            paramObj.put("aliasName", ((AgentForbiddenAccountActivity) getActivity()).searchKey);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObj.toString());
            mPresenter.getPlayWithAccountBanPage(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Loading is shown with the host activity's progress dialog, not inside the fragment.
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
    public void onError(String errorMessage) {
        Toasty.error(getActivity(), errorMessage, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    /**
     * Ignores errorMessage and shows a fixed network-error text; like onError it stops the refresh
     * animation but leaves the rows and the empty view as they were.
     */
    @Override
    public void onNetError(String errorMessage) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    /**
     * The only request this fragment sends is the ban page, so the remaining callbacks of
     * AgentPlayWithContract.View are empty and exist because the interface requires them.
     */
    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> agentVerifyBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> agentPlayWithPersonBeanBaseObjectEntity) {

    }

    /**
     * Each level of the reply (entity, data, rows) is null-checked, and a null at any level keeps
     * the old rows, while an empty rows list clears them. In every case the refresh header is
     * closed at once and the empty view is re-evaluated.
     */
    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity<AgentPlayWithPersonBean> agentPlayWithPersonBeanBaseObjectEntity) {
        if (agentPlayWithPersonBeanBaseObjectEntity != null) {
            AgentPlayWithPersonBean personBean = agentPlayWithPersonBeanBaseObjectEntity.data;
            if (personBean != null) {
                List<AgentPlayWithPersonBean.PersonSubBean> personSubList = personBean.rows;
                if (personSubList != null) {
                    personList.clear();
                    personList.addAll(personSubList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBeanBaseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> detailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> data) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> data) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity<AgentPersonBean> data) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> data) {

    }

    /**
     * With zero rows the whole refresh layout, list included, is hidden and the empty view shown,
     * which also removes the pull gesture; with one or more rows the two swap back.
     */
    private void showNoData() {
        if (personList.size() == 0 && personList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ForbiddenPlayWithAdapter(getActivity(), personList);
        // A tap passes the row's bean as the extra personSubBean, which compiles only because the
        // bean is Serializable or Parcelable; request code 1000 links the result back to
        // onActivityResult.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes personList directly, which matches because the adapter was
                // built on this same list.
                AgentPlayWithPersonBean.PersonSubBean personSubBean = personList.get(position);
                Intent intent = new Intent(getActivity(), AgentSubPlayWithDetailActivity.class);
                intent.putExtra("personSubBean", personSubBean);
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // The creator is set on the SmartRefreshLayout class rather than on this instance, so it
        // sets the default header for refresh layouts in general: a ClassicsHeader with icon size
        // 20 and title text size 13 over the colours given below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off; no page after the first 1000 rows is ever requested.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * Reloads only when the screen opened with request code 1000 returns RESULT_OK; a back press
     * returns RESULT_CANCELED and keeps the current rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == 1000) {
                getPersonList();
            }
        }
    }
}
