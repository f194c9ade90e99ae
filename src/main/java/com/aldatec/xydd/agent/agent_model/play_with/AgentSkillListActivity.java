/*
 * Shows one staff member's skills as a horizontal row of category tabs above a vertical list of
 * the selected tab's skills. init builds the views, then getSkillList sends the staffId to the
 * presenter. The presenter answers through onGetPlayWithSkillPageSuccess, which refills
 * skillTabList, marks the tab at currentTab and copies that tab's children into skillList. Tab
 * clicks only re-run setSkillList, while pull-to-refresh and a returning result with request code
 * 1000 reload from the server. Both lists are handed to the adapters once and afterwards only
 * cleared and refilled in place, each change followed by notifyDataSetChanged.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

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
import com.aldatec.xydd.agent.agent_model.adapter.MyPlayWithSkillAdapter;
import com.aldatec.xydd.agent.agent_model.adapter.MyPlayWithSkillTabAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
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

public class AgentSkillListActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_tab)
    RecyclerView recycler_tab;
    @BindView(R.id.recycler_skill)
    RecyclerView recycler_skill;

    private MyPlayWithSkillAdapter skillAdapter;
    private MyPlayWithSkillTabAdapter skillTabAdapter;
    /**
     * Category tabs from the last successful load; the entry at currentTab is the one with isSel
     * set.
     */
    private List<AgentVerifyBean.AgentVerifyParentBean> skillTabList = new ArrayList<>();
    /**
     * Skills shown in the lower list; after each setSkillList call it holds the children of
     * skillTabList.get(currentTab).
     */
    private List<AgentVerifyBean.AgentVerifySubBean> skillList = new ArrayList<>();
    /**
     * Read from the launching Intent under the key personSubBean; its staffId is the only value
     * sent in each request.
     */
    private AgentPlayWithPersonBean.PersonSubBean personSubBean;
    /**
     * Index into skillTabList of the selected tab; it starts at 0 and is kept across reloads.
     */
    private int currentTab = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_skill_list;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before any request is made, so its callbacks can
        // reach this view.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//使图标和字体变为深色
                .statusBarColor(R.color.white)   //状态栏颜色，不写默认透明色
                .navigationBarDarkIcon(true) //底部按钮变成深色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Must be read before getSkillList below, which reads staffId from it.
        personSubBean = (AgentPlayWithPersonBean.PersonSubBean) getIntent().getSerializableExtra("personSubBean");
        initTitleBar();
        initRefresh();
        initSkillRecyclerView(recycler_skill);
        initSkillTabRecyclerView(recycler_tab);
        // The first load comes last because the success callback notifies both adapters, so they
        // must already exist.
        getSkillList();
    }

    /**
     * Builds a body like {"staffId": ...} and asks the presenter for the skill page; the answer
     * arrives later in onGetPlayWithSkillPageSuccess or in one of the error callbacks.
     */
    private void getSkillList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", personSubBean.staffId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPlayWithSkillPage(requestBody);//查询列表
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        // setDefaultRefreshHeaderCreator is a static setter on SmartRefreshLayout, so this header
        // style and colour pair become the app-wide default, not just this screen's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; each load replaces all tabs and skills at once, so
        // there is nothing to page in.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSkillList();
            }
        });
    }

    private void initSkillRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        skillAdapter = new MyPlayWithSkillAdapter(this, skillList);
        recyclerView.setAdapter(skillAdapter);
    }

    /**
     * Horizontal tab strip; a click passes the adapter position straight to onTabClick.
     */
    private void initSkillTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        skillTabAdapter = new MyPlayWithSkillTabAdapter(this, skillTabList);
        skillTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onTabClick(position);
            }
        });
        recyclerView.setAdapter(skillTabAdapter);
    }

    /**
     * Moves the selection so that exactly one tab has isSel true; for example, clicking position 2
     * of 4 tabs clears 0, 1 and 3. The skill list and empty view are then rebuilt from the tab's
     * local children, with no network call.
     */
    private void onTabClick(int position) {
        currentTab = position;
        for (int i = 0; i < skillTabList.size(); i++) {
            AgentVerifyBean.AgentVerifyParentBean parentBean = skillTabList.get(i);
            if (i == position) {
                parentBean.isSel = true;
            } else {
                parentBean.isSel = false;
            }
        }
        skillTabAdapter.notifyDataSetChanged();

        setSkillList();
        showNoData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of -1 (Activity.RESULT_OK) for request code 1000 triggers a reload; other
        // request codes and cancelled results are ignored.
        if (resultCode == -1) {
            if (requestCode == 1000) {
                getSkillList();
            }
        }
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

    /**
     * Both error callbacks stop the refresh animation so a failed pull does not keep spinning; the
     * lists keep their previous contents.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        // The message passed in is not shown here; a fixed network-error text is displayed
        // instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * The remaining contract callbacks stay empty because this screen only ever issues the
     * getPlayWithSkillPage request.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> info) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> cosBeanEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBean) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBean) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBeanBaseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> baseObjectEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> listBean) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * Success path of getSkillList. A null entity or null data leaves both lists as they were;
     * otherwise the tabs are replaced, the tab at currentTab is marked and its children fill
     * skillList. For example, if tab 3 was selected and the reload returns two tabs, tab 0 is
     * marked. The refresh animation is stopped and the empty view is re-evaluated in every case.
     */
    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> baseObjectEntity) {
        if (baseObjectEntity != null) {
            List<AgentVerifyBean.AgentVerifyParentBean> dataList = baseObjectEntity.data;
            if (dataList != null) {
                skillTabList.clear();
                skillTabList.addAll(dataList);
                if (skillTabList.size()>0) {
                    // currentTab survives refreshes, so the earlier tab is re-selected. If the new
                    // list is shorter than that, the first tab is selected instead.
                    if (currentTab >= skillTabList.size()) {
                        currentTab = 0;
                    }
                    skillTabList.get(currentTab).isSel=true;
                }
                skillTabAdapter.notifyDataSetChanged();

                // With zero tabs there is no entry for setSkillList to read, so it is skipped;
                // get(currentTab) would throw on an empty list.
                if (skillTabList.size()>0) {
                    setSkillList();
                }
            }
        }
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * The empty state depends only on skillList, so a selected tab with no children also shows the
     * no-data view, and the refresh layout is hidden in its place.
     */
    private void showNoData() {
        if (skillList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs at least one tab and currentTab in range; the success callback checks both, and
     * onTabClick gets a position from the tab adapter. The children are copied into skillList
     * instead of replacing it, so the list instance given to skillAdapter stays the same.
     */
    private void setSkillList() {
        List<AgentVerifyBean.AgentVerifySubBean> subBeans = skillTabList.get(currentTab).children;
        skillList.clear();
        skillList.addAll(subBeans);
        skillAdapter.notifyDataSetChanged();
    }

    /**
     * Further contract callbacks, also unused by this screen's single request.
     */
    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> listBeBaseObjectEntityFloat) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> listBeBaseObjectEntityFloat) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

}
