/*
 * Shows the cities where the signed-in agent is authorised and lets them open per-city price
 * editing or view the platform price list. init attaches the presenter and then sends two
 * requests. The first fills itemSkillList for the platform price dialog. The second fetches the
 * login account, whose callback shows the allowed price range and only then requests the agent's
 * skill list, so the city list depends on the login reply arriving first. Each reply callback
 * refills a list that the adapter or the dialog reads.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentCityPriceModifyAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ShowPlatformPriceDialog;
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
 * 修改服务价格
 * */
public class UpdateServicePriceActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentCity)
    TextView textAgentCity;
    @BindView(R.id.textModifyPriceAuthorization)
    TextView textModifyPriceAuthorization;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built once in initRecyclerView around agentBenefitList; it must exist before any skill-list
     * reply arrives, because that callback calls notifyDataSetChanged on it.
     */
    private AgentCityPriceModifyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so callbacks refill it with clear and
     * addAll rather than replacing it; a new list would leave the adapter showing stale rows.
     */
    private List<AgentSubBenefitBean.AgentCityBean> agentBenefitList = new ArrayList<>();
    /**
     * Filled by onGetAgentAddSkillListSuccess and read only when the platform price dialog is
     * opened.
     */
    private List<MainSkillBean> itemSkillList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_service_price;
    }

    @Override
    protected void init() {
        // The presenter must be attached here before getAddSkillList and getLoginInfo below, since
        // both send their requests through it.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
        // Runs before the requests so the adapter is ready when a reply triggers a refresh.
        initRecyclerView(recyclerView);

        getAddSkillList();
        mPresenter.getLoginInfo();
    }

    /**
     * 获取自己的技能列表
     */
    private void getAddSkillList() {
        // Asks for page 0 with a page size of 1000 and requests no further pages, so only that
        // first page is ever loaded.
        try {
            JSONObject params = new JSONObject();
            //当前页
            params.put("currentPage", 0);
            //每页数
            params.put("pageSize", 1000);
            //是否包含子技能
            params.put("isChildren", "true");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            mPresenter.getAgentAddSkillList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取代练的技能列表
     */
    private void getSkillList( String accountId) {
        // Same paging as getAddSkillList, but filtered by staffId; it is called only from
        // onGetLoginInfoSuccess, with the account id from that reply.
        try {
            JSONObject params = new JSONObject();
            //当前页
            params.put("currentPage", 0);
            //每页数
            params.put("pageSize", 1000);
            //代练id
            params.put("staffId", accountId);
            //是否包含子技能
            params.put("isChildren", "true");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            mPresenter.getAgentSkillList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentCityPriceModifyAdapter(this,agentBenefitList);
        // The clicked row's city name is the only data passed on, under the extra key "city".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(UpdateServicePriceActivity.this, UpdateServicePriceInCityActivity.class);
                intent.putExtra("city", agentBenefitList.get(position).name);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_confirm, R.id.textShowPlatformPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
            case R.id.textShowPlatformPrice:
                showPlatformPrice();
                break;
            default:
                break;
        }
    }
    private void showPlatformPrice() {
        // Shows whatever itemSkillList holds at the moment of the click, which is empty if the
        // add-skill reply has not arrived yet or had no data.
        new ShowPlatformPriceDialog(this).builder().setDataList(itemSkillList).show();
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
    public void onError(String string) {
        // Shows the message passed in, whereas onNetError ignores its argument and always shows a
        // fixed network-error text.
        Toasty.error(this, string, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String string) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBean) {
        // With a null reply or null data, nothing is shown and the skill list is never requested,
        // so the city list and its text stay empty.
        if (accountBean != null && accountBean.data != null) {
            LoginEntity.AccountBean account = accountBean.data;
            // For example, a modifyPriceAuthorization of 5 shows "上下可浮动5元".
            textModifyPriceAuthorization.setText("上下可浮动" +account.modifyPriceAuthorization + "元");
            getSkillList(account.id);
        }
    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {
        // A null result changes nothing. A non-null result always clears the cities first, so null
        // or empty data ends with an empty list, an empty city text and a refreshed adapter.
        if (result != null) {
            List<MainSkillBean> list = result.data;
            agentBenefitList.clear();
            if (list != null && !list.isEmpty()) {
                // Only the first skill in the reply is used; cities from any later skills are
                // ignored.
                MainSkillBean agentSkillBean = list.get(0);
                List<AgentSubBenefitBean.AgentCityBean> cityBeanList = new ArrayList<>();
                for (int i = 0; i < agentSkillBean.authCityList.size(); i++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean authorizedCityBean = agentSkillBean.authCityList.get(i);
                    AgentSubBenefitBean.AgentCityBean agentCityBean = new AgentSubBenefitBean.AgentCityBean();
                    agentCityBean.name = authorizedCityBean.city;
                    // Only isExclusive equal to 1 marks the city as exclusive; 0 or any other
                    // value gives false.
                    agentCityBean.isOnly = authorizedCityBean.isExclusive == 1 ;
                    cityBeanList.add(agentCityBean);
                }
                agentBenefitList.addAll(cityBeanList);
            }
            textAgentCity.setText(getCityListStr());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {
        // A null result keeps the previous contents. A result with null data empties the list.
        if (result != null) {
            List<MainSkillBean> list = result.data;
            itemSkillList.clear();
            if (list != null) {
                itemSkillList.addAll(list);
            }
        }
    }

    /**
     * Joins the city names with commas and puts none after the last one. For example, cities A, B,
     * C give "A,B,C", one city gives just its name, and an empty list gives "".
     */
    private String getCityListStr() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < agentBenefitList.size(); i++) {
            AgentSubBenefitBean.AgentCityBean cityBean = agentBenefitList.get(i);
            if (i == agentBenefitList.size() - 1) {
                stringBuffer.append(cityBean.name);
            } else {
                stringBuffer.append(cityBean.name + ",");
            }
        }
        return stringBuffer.toString();
    }

    private void doConfirm() {

    }

    /**
     * The contract requires every callback from here down. This screen sends none of the matching
     * requests, so each has an empty body and never changes the screen.
     */
    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBean) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> bean) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> bean) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> bean) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> bean) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> bean) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> bean) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> bean) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> bean) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> bean) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> bean) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> bean) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> bean) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> bean) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> bean) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> bean) {

    }
}
