/*
 * Shows the rows returned by the presenter's getAuditList request in two lists and opens a review
 * screen for a tapped row. init attaches the presenter, sets up the title bar, pull-to-refresh and
 * both lists, then starts the request. onGetAuditListSuccess splits the rows by playState: state 0
 * goes to the top list, and every other state goes to a second list that layoutShow expands or
 * collapses. Tapping a row starts a child activity for result; a RESULT_OK return reloads
 * everything, as does pulling to refresh. Each adapter shares its list object with this class, so
 * rows are changed in place and then the adapter is notified.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.aldatec.xydd.agent.agent_model.adapter.AgentVerifyPlayWithAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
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

/**
 * Implements the whole AgentPlayWithContract view, but only the loading, error and audit-list
 * callbacks do work here. The other callbacks have empty bodies.
 */
public class AgentVerifyPlayWithActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageShow)
    ImageView imageShow;

    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    /**
     * Rows with playState 0, shown by recyclerView. This same instance is passed to adapter, so it
     * is only cleared and refilled, never reassigned.
     */
    private List<AgentVerifyBean.AgentVerifySubBean> personList = new ArrayList<>();
    /**
     * Rows with any playState other than 0, shown by recyclerView2 in the collapsible section.
     * Like personList, it is shared with its adapter.
     */
    private List<AgentVerifyBean.AgentVerifySubBean> personList2 = new ArrayList<>();
    private AgentVerifyPlayWithAdapter adapter, adapter2;

    /**
     * Whether recyclerView2 is currently expanded; doShow reads it first and flips it last.
     */
    private boolean isShow = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_verify_play_with;
    }

    @Override
    protected void init() {
        // The presenter is attached before the first request below, since getSubPlayWithList calls
        // mPresenter directly.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");

        initTitleBar();
        initRefresh();
        // Adapters are created here, before the load starts, so onGetAuditListSuccess always finds
        // them when it notifies.
        initRecyclerView(recyclerView);
        initRecyclerView2(recyclerView2);

        getSubPlayWithList();
    }

    /**
     * Bound to layoutShow by the binding class; the id check keeps the handler correct if more ids
     * are added.
     */
    @OnClick({R.id.layoutShow})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutShow) {
            doShow();
        }
    }

    /**
     * Sends one request for page 0 with a page size of 1000. Load-more is disabled, so rows beyond
     * that single page are never fetched. The reply arrives in onGetAuditListSuccess, onError or
     * onNetError.
     */
    private void getSubPlayWithList(){
        try{

            JSONObject object = new JSONObject();
            object.put("currentPage", 0);
            object.put("pageSize", 1000);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getAuditList(requestBody);

        }catch (JSONException e){
            // JSONException is rethrown unchecked, so a failure while building the body crashes
            // the screen rather than reaching onError.
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: from the initial false, the first tap shows the down arrow and makes recyclerView2
     * visible; the second tap restores the right arrow and hides it.
     */
    private void doShow(){
        if(isShow){
            imageShow.setImageResource(R.mipmap.arrow_order_right_icon);
            recyclerView2.setVisibility(View.GONE);
        }else{
            imageShow.setImageResource(R.mipmap.arrow_order_down_icon);
            recyclerView2.setVisibility(View.VISIBLE);
        }

        isShow = !isShow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by both launches in itemClick. The list reloads only when
        // the child screen reports RESULT_OK; a cancel leaves it as it was.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            getSubPlayWithList();
        }
    }

    /**
     * Clicks pass personList, so the position indexes the same list this adapter draws.
     */
    private void initRecyclerView(RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentVerifyPlayWithAdapter(AgentVerifyPlayWithActivity.this, personList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(personList, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same setup as initRecyclerView, but tied to personList2 and adapter2.
     */
    private void initRecyclerView2(RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter2 = new AgentVerifyPlayWithAdapter(AgentVerifyPlayWithActivity.this, personList2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(personList2, position);
            }
        });
        recyclerView.setAdapter(adapter2);
    }

    /**
     * Routes a tapped row by its states. playState 0 opens AgentPlayWithPersonalActivity.
     * playState 1 with skillState 0 opens AgentVerifySkillActivity. Any other combination, such as
     * playState 1 with skillState null or 1, does nothing.
     */
    private void itemClick(List<AgentVerifyBean.AgentVerifySubBean> list, int position) {

        AgentVerifyBean.AgentVerifySubBean agentVerifySubBean = list.get(position);

        if(agentVerifySubBean.playState == 0){ //跳转至陪玩申请
            Intent intent = new Intent(this, AgentPlayWithPersonalActivity.class);
            intent.putExtra("subBean", agentVerifySubBean);
            startActivityForResult(intent, 1000);
        }else if(agentVerifySubBean.playState == 1
                && agentVerifySubBean.skillState != null
                && agentVerifySubBean.skillState == 0){ //跳转至技能审核界面
            // skillState is tested for null first because it is a boxed value, and comparing a
            // null with 0 would throw on unboxing.
            Intent intent = new Intent(this, AgentVerifySkillActivity.class);
            intent.putExtra("subBean", agentVerifySubBean);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * The left button closes the screen; title and right-button clicks are ignored.
     */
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

    private void initRefresh() {
        DefaultRefreshHeaderCreator creator = new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        };
        // The creator is stored statically on SmartRefreshLayout, so it is shared with other
        // refresh layouts in the process that use the default header, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(creator);

        refreshLayout.setEnableRefresh(true);
        // Load-more is off because the whole list comes from one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the same full request and replaces both lists.
                getSubPlayWithList();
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
    public void onError(String message) {
        Toasty.error(AgentVerifyPlayWithActivity.this, message, Toast.LENGTH_SHORT, true).show();
        // Ends the refresh animation with no delay so the header does not keep spinning after a
        // failed pull. The lists keep their previous rows.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String message) {
        // Shows a fixed network-error text and ignores the message argument; the refresh is ended
        // the same way as in onError.
        Toasty.error(AgentVerifyPlayWithActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * Empty callbacks like this one belong to the shared contract and are not used by this screen.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> data) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> data) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> data) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> data) {

    }

    /**
     * Clears both lists, then puts rows with playState 0 into personList and all others into
     * personList2, and notifies both adapters. Example: rows with states 0, 1, 0 give two rows on
     * top and one in the collapsible list. If data, data.data or rows is null, the old rows stay,
     * but the refresh still ends and the empty state is rechecked.
     */
    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> data) {
        if(data != null){
            AgentVerifyBean agentVerifyBean = data.data;
            if(agentVerifyBean != null){
                List<AgentVerifyBean.AgentVerifySubBean> list = agentVerifyBean.rows;
                if(list != null){
                    personList.clear();
                    personList2.clear();
                    for(int i = 0; i < list.size(); i++){
                        AgentVerifyBean.AgentVerifySubBean bean = list.get(i);
                        if(bean.playState == 0){
                            personList.add(bean);
                        }else{
                            personList2.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }
            }
        }

        refreshLayout.finishRefresh(0);

        showNoData();
    }

    /**
     * The no-data layout replaces the refresh layout only when both lists are empty; one row in
     * either list brings the lists back.
     */
    private void showNoData(){
        if(personList.size() == 0 && personList2.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the other empty callbacks, this trend result is ignored on this screen.
     */
    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> data) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> data) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity data) {

    }
}
