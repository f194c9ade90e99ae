/*
 * Shows the second-level agents under one agent passed in through the intent, and lets the user
 * search, refresh, open per-agent screens, or ban and unban an agent. init attaches the presenter,
 * reads the parent agent, wires the title bar, refresh layout, list and search box, then requests
 * the list. getSubAgentList builds a JSON body from the parent id and the current searchKey and
 * hands it to the presenter. Results come back through the AgentMineContract.View callbacks:
 * onGetMySubAgentListSuccess refills agentSubList and toggles the empty placeholder, while a
 * successful ban or unban returns RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.aldatec.xydd.agent.agent_model.adapter.AgentSubAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ForbiddenNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnAgentOptionCallback;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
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

public class AgentSubListActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Parent agent read from the "agentPersonSubBean" intent extra; its id is the only entry in
     * the staffIds filter of every list request.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    /**
     * Rows behind the list; onGetMySubAgentListSuccess refills them, and the adapter callbacks
     * look up the tapped row here by position.
     */
    private List<AgentPersonBean.AgentPersonSubBean> agentSubList = new ArrayList<>();
    private AgentSubAdapter adapter;
    /**
     * The search box watcher updates this on every edit, but it is only sent when a request is
     * made: a search tap, a pull-to-refresh, or result 1000 coming back with RESULT_OK.
     */
    public String searchKey; // 搜索关键字

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_sub_list;
    }

    @Override
    protected void init() {
        // The presenter must be attached here, before getSubAgentList runs at the end of init,
        // since that call goes through mPresenter.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Must be read before getSubAgentList, which dereferences it for the parent id; a launch
        // without this extra leaves it null.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");

        initTitleBar();
        initRefresh();
        initRecyclerView(recyclerView);
        initEdit();
        getSubAgentList();
    }

    /**
     * @description 获取二级概要（我的二级）代理列表
     */
    private void getSubAgentList() {
        try {
            JSONObject obj = new JSONObject();
            // Page 0 with size 1000 fetches everything in one request; load-more is switched off
            // in initRefresh, so rows beyond 1000 are never requested.
            obj.put("currentPage", 0);
            obj.put("pageSize", 1000);
            // Before any text is typed searchKey is null; org.json's put with a null value removes
            // the key, so the request then carries no name filter.
            obj.put("staffIName", searchKey);
            JSONArray jar = new JSONArray();
            jar.put(agentPersonSubBean.id);
            obj.put("staffIds", jar);
            // A JSONException is only printed, so no request is sent and the list stays as it was.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.getMySubAgentList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searching re-fetches the whole list from the server with the current searchKey; nothing is
     * filtered on the device.
     */
    private void doSearch() {
        getSubAgentList();
    }

    private void initEdit() {
        // 搜索框事件监听
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; typing alone never triggers a request.
                searchKey = editSearch.getText().toString();
            }
        });
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // Declares that the list's own size does not change with adapter contents, letting
        // RecyclerView skip re-measuring when data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 关闭嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentSubAdapter(this, agentSubList);
        // Each callback finds the tapped row in agentSubList by its adapter position and forwards
        // it as the "agentPersonSubBean" extra to the matching screen; the detail and benefit-info
        // screens also get "isSub" set to true.
        adapter.setOnAgentOptionCallback(new OnAgentOptionCallback() {
            @Override
            public void onSkipToSubAgentDetail(int position) {
                // 二级代理详情
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean2 = agentSubList.get(position);
                Intent intent = new Intent(AgentSubListActivity.this, AgentSubPersonDetailActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean2);
                intent.putExtra("isSub", true);
                startActivity(intent);
            }

            @Override
            public void onSkipToSubPlayWith(int position) {
                // 二级代理的陪玩
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean2 = agentSubList.get(position);
                Intent intent = new Intent(AgentSubListActivity.this, AgentSubSecondPlayWithActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean2);
                startActivity(intent);
            }

            @Override
            public void onSkipToBenefitInfo(int position) {
                // 跳转分成信息
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean2 = agentSubList.get(position);
                Intent intent = new Intent(AgentSubListActivity.this, AgentBenefitInfoActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean2);
                intent.putExtra("isSub", true);
                startActivity(intent);
            }

            @Override
            public void onSkipToModifyBenefit(int position) {
                // 跳转调整分成比例
                AgentPersonBean.AgentPersonSubBean agentPersonSubBean2 = agentSubList.get(position);
                Intent intent = new Intent(AgentSubListActivity.this, AgentModifyBenefitActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean2);
                startActivity(intent);
            }

            @Override
            public void onSkipToForbiddenAccount(int position) {
                // 封禁/解封代理
                forbiddenOrOpenAccount(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    // 封禁/解封代理确认框
    private void forbiddenOrOpenAccount(int position) {
        // The row is captured now, so the confirm callback acts on the agent named in the dialog
        // even if the list is refilled before the user confirms.
        AgentPersonBean.AgentPersonSubBean agentPersonSubBean = agentSubList.get(position);
        ForbiddenNoticeDialog dialog = new ForbiddenNoticeDialog(this, R.style.commonDialog);
        dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                doBanOrUnsealAccount(agentPersonSubBean);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // 显示封禁或解封
        if (agentPersonSubBean.staffState == 1) {
            dialog.setContent("确定解封代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("");
        } else {
            dialog.setContent("确定封禁代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("封禁后该代理的所有功能将无法操作");
        }
        dialog.setConfirmText("确认");
    }

    // 封禁账号/解封帐号
    private void doBanOrUnsealAccount(AgentPersonBean.AgentPersonSubBean item) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("staffId", item.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            // Uses the same staffState test as the dialog, so the action matches the text just
            // confirmed; only the endpoint differs, and the body holds just the agent's staffId.
            if (item.staffState == 1) {
                // 解封
                mPresenter.doAccountUnseal(requestBody);
            } else {
                // 封禁
                mPresenter.doAccountBan(requestBody);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only for request code 1000 returning RESULT_OK; any other result leaves
        // the list untouched.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                getSubAgentList();
            }
        }
    }

    private void skipToAgentSubDetail(int position) {
        AgentPersonBean.AgentPersonSubBean item = agentSubList.get(position);
    }

    private void initRefresh() {
        // The creator is registered on SmartRefreshLayout as a static default, not on this
        // instance, and supplies a ClassicsHeader with a 20 icon size and a 13 title text size.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        // With load-more off, pull-down is the only gesture, and it re-runs the full request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新二级代理列表
                getSubAgentList();
            }
        });
    }

    @OnClick(R.id.textSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textSearch:
                // 搜索
                doSearch();
                break;
            default:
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

    @Override
    public void onError(String errorCode) {
        Toasty.error(this, errorCode, Toast.LENGTH_SHORT, true).show();
        // finishRefresh(0) stops the spinner with no delay, so a failed request does not leave the
        // pull-to-refresh header stuck.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String msg) {
        // The server message is ignored here; the user always sees the same network error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity obj) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity obj) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity obj) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> obj) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> obj) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> obj) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> obj) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> obj) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> obj) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> obj) {
        // A response without data or rows keeps the previous list, yet the refresh still ends and
        // the empty check still runs.
        if (obj != null && obj.data != null && obj.data.rows != null) {
            List<AgentPersonBean.AgentPersonSubBean> list = obj.data.rows;
            // Clearing and re-adding keeps agentSubList the same object that was passed to the
            // adapter, and notifyDataSetChanged then redraws all rows.
            agentSubList.clear();
            agentSubList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        refreshLayout.finishRefresh(0);

        showNoData();
    }

    private void showNoData() {
        // 显示空白页
        if (agentSubList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity obj) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> obj) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> obj) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity obj) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity obj) {
        // 封禁代理成功
        Toasty.success(this, "操作成功").show();
        // Returns RESULT_OK and closes the screen instead of reloading, leaving the caller to
        // react to the change.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity obj) {
        // 解封代理成功
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }
}
