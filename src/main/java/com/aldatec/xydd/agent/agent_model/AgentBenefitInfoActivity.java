/*
 * Shows one sub-agent's profit-sharing details: name, phone, authorized cities, price
 * authorization and a list with one row per skill. The agent bean arrives as an Intent extra, and
 * both onResume and pull-to-refresh send the same JSON skill-list request through the presenter.
 * The reply comes back in onGetAgentSkillListSuccess, which rebuilds the list shared with the
 * adapter in place, fills the header texts and closes the refresh spinner. The modify-rate button
 * opens AgentModifyBenefitActivity with the same bean. Because the request runs on every resume,
 * edits made there show after returning.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.aldatec.xydd.agent.agent_model.adapter.AgentSubBenefitInfoAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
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

public class AgentBenefitInfoActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentName)
    TextView textAgentName;
    @BindView(R.id.textAgentPhone)
    TextView textAgentPhone;
    @BindView(R.id.textAgentCity)
    TextView textAgentCity;
    @BindView(R.id.textAgentPrice)
    TextView textAgentPrice;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the launching Intent. When it is null, no request is sent and the name, phone and
     * list are never filled.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;

    /**
     * This same list instance is handed to the adapter, so it must be cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> agentBenefitList = new ArrayList<>();
    private AgentSubBenefitInfoAdapter adapter;

    /**
     * When true, the bottom layout is hidden. Defaults to false when the extra is absent.
     */
    private boolean isSub = false;

    @Override
    protected void init() {
        // The presenter must be attached here, before onResume calls getSkillList, which uses
        // mPresenter.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // The key "agentPersonSubBean" is the same one used when this bean is forwarded to
        // AgentModifyBenefitActivity.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        isSub = getIntent().getBooleanExtra("isSub", false);
        if (isSub) {
            layoutBottom.setVisibility(View.GONE);
        }

        initTitleBar();
        initRefresh();
        // The adapter must exist before any skill-list reply arrives, because
        // onGetAgentSkillListSuccess calls notifyDataSetChanged on it.
        initRecyclerView(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the data after AgentModifyBenefitActivity returns.
        getSkillList();
    }

    private void getSkillList() {
        if (agentPersonSubBean != null) {
            textAgentName.setText(agentPersonSubBean.nickName);
            textAgentPhone.setText(agentPersonSubBean.account);

            try {
                JSONObject jsonObject = new JSONObject();
                // Page 0 with size 1000 fetches up to 1000 skills in one request. That is why
                // load-more is disabled below. "isChildren" is sent as the string "true", not a
                // JSON boolean.
                jsonObject.put("currentPage", 0);
                jsonObject.put("pageSize", 1000);
                jsonObject.put("staffId", agentPersonSubBean.id);
                jsonObject.put("isChildren", "true");
                // Uses the OkHttp 3 RequestBody.create(MediaType, String) overload to post the
                // JSON as UTF-8.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getAgentSkillList(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for the list, so it does not take part in nested scroll
        // events from its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentSubBenefitInfoAdapter(this, agentBenefitList);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is static, so this header style becomes the process-wide
        // default for SmartRefreshLayout, not only for this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because one request already returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the same request as onResume. The spinner is closed in
                // onGetAgentSkillListSuccess, onError or onNetError.
                getSkillList();
            }
        });
    }

    @OnClick(R.id.btn_modify_rate)
    public void onViewClicked(View view) {
        // Only btn_modify_rate is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_modify_rate:
                Intent intent = new Intent(this, AgentModifyBenefitActivity.class);
                // Passes the same Serializable bean on, so the edit screen works on the same
                // agent.
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                startActivity(intent);
                break;
        }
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
     * Both error paths close the refresh spinner with zero delay so a failed pull does not leave
     * it spinning.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows a fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * This and the other empty callbacks exist only because AgentPlayWithContract.View declares
     * them. This screen only requests the agent skill list.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> mBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mBaseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> mBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> mBaseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> mBaseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> mBaseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> mBaseObjectEntity) {
        // A null entity skips the rebuild, but the city text and spinner close below still run
        // against whatever the list already holds.
        if (mBaseObjectEntity != null) {
            List<MainSkillBean> skillBeanList = mBaseObjectEntity.data;
            // Clearing first makes a refresh replace the rows rather than append duplicates.
            agentBenefitList.clear();
            for (int i = 0; i < skillBeanList.size(); i++) {
                MainSkillBean skillBean = skillBeanList.get(i);
                AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBenefitSubBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                agentSubBenefitSubBean.name = skillBean.nickName;
                agentSubBenefitSubBean.playParentId = skillBean.playParentId;
                agentSubBenefitSubBean.playSkillId = skillBean.playSkillId;
                agentSubBenefitSubBean.proportion = skillBean.proportion;
                agentSubBenefitSubBean.authCityList = skillBean.authCityList;

                // Join the authorized city names with commas
                StringBuffer buffer = new StringBuffer();
                // Joins the city names without a trailing comma: cities A, B, C give "A,B,C", one
                // city gives "A", and an empty list gives "".
                for (int j = 0; j < agentSubBenefitSubBean.authCityList.size(); j++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean cityBean = agentSubBenefitSubBean.authCityList.get(j);
                    if (j == agentSubBenefitSubBean.authCityList.size() - 1) {
                        buffer.append(cityBean.city);
                    } else {
                        buffer.append(cityBean.city + ",");
                    }
                }
                agentSubBenefitSubBean.selectCityStr = buffer.toString();
                agentBenefitList.add(agentSubBenefitSubBean);
            }
            adapter.notifyDataSetChanged();
            if (!skillBeanList.isEmpty()) {
                // The header price comes from the first skill only and has the currency unit
                // appended. An empty reply leaves the previous text.
                textAgentPrice.setText(skillBeanList.get(0).modifyPriceAuthorization + "元");
            }
        }

        // Shows the first row's city string. If the list is empty, or its first row has no cities,
        // placeholder text is shown instead.
        if (!agentBenefitList.isEmpty() && !TextUtils.isEmpty(agentBenefitList.get(0).selectCityStr)) {
            textAgentCity.setText(agentBenefitList.get(0).selectCityStr);
        } else {
            textAgentCity.setText("还未分配代理城市");
        }
        // Closes the pull-to-refresh spinner opened in initRefresh.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity mBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> mBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mBaseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> mBaseObjectEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> mBaseObjectEntity) {
    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> mBaseObjectEntity) {
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> mBaseObjectEntity) {
    }

    @Override
    protected int setLayoutId() {
        // Layout resource returned to BaseMvpActivity, which uses it for this screen.
        return R.layout.activity_agent_benefit_info;
    }
}
