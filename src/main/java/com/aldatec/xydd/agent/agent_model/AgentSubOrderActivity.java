/*
 * Shows the orders taken by one staff member passed in through the intent, with their order count
 * and income at the top, a project filter and an order-id search box. `init` attaches the
 * presenter, then asks for that person's skill list and their order list; the presenter answers
 * through the `onGet...Success` callbacks, which fill the picker options and the RecyclerView. The
 * filter, the search button, pull-to-refresh and a successful return from the order detail screen
 * all call `getOrderList` again. Each call uses the shared `projectName` and `searchKey` fields as
 * they stand at that moment.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderDetailActivity;
import com.aldatec.xydd.agent.agent_model.order.adapter.AgentOrderManageAdapter;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `AgentMainContract.View`, so it must provide every callback of that contract, even
 * those this screen leaves empty.
 */
public class AgentSubOrderActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textFilterName)
    TextView textFilterName;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.textIncome)
    TextView textIncome;
    @BindView(R.id.textOrderFilterName)
    TextView textOrderFilterName;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Wraps `orderList` directly, so any change to `orderList` needs `notifyDataSetChanged` on
     * this adapter before it shows.
     */
    private AgentOrderManageAdapter adapter;
    // 接单列表
    private List<OrderBean.OrderSubBean> orderList = new ArrayList<>();
    /**
     * Last text typed into `editSearch`, kept up to date by the TextWatcher; it stays null until
     * the user first types.
     */
    private String searchKey;
    /**
     * Skill name used as the order filter: null before any choice, an empty string after choosing
     * "全部", otherwise the chosen skill's `nickName`.
     */
    private String projectName;
    private String projectId;
    // 项目筛选
    private OptionsPickerView projectPicker;
    /**
     * Picker entries, where index 0 is always "全部" and index i (i ≥ 1) is `skillList.get(i -
     * 1).nickName`.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Picker index last confirmed, restored as the picker's starting position each time it is
     * rebuilt.
     */
    private int selectOptions1 = 0;
    // 项目列表
    private List<MainSkillBean> skillList = new ArrayList<>();
    private MainSkillBean selectMainSkillBean;

    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_person_order;
    }

    @Override
    protected void init() {
        // The presenter must be attached before `getSkillList` and `getOrderList` below, because
        // both send their requests through `mPresenter`.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // `getSkillList` and `getOrderList` read this person's `id` as `staffId`.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");

        initTitleBar();
        initRefresh();
        initRecyclerView(recyclerView);
        initEdit();

        // The skill list request is sent before the null check below, so it reads
        // `agentPersonSubBean.id` directly.
        getSkillList();

        if (agentPersonSubBean!=null){
            // An empty or null order count is shown as "0" rather than left blank.
            if (!TextUtils.isEmpty(agentPersonSubBean.agentAccountVo.orderNums)){
                textOrderNumber.setText(agentPersonSubBean.agentAccountVo.orderNums);
            }
            else {
                textOrderNumber.setText("0");
            }
            textIncome.setText("￥"+agentPersonSubBean.agentAccountVo.cumulativeGain);

            // On the first load `projectName` is still null, and Android's `JSONObject.put` drops
            // a key whose value is null, so `skillTypeName` and `orderId` are left out of the
            // request.
            getOrderList(projectName);
        }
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
    public void onError(String errMsg) {
        Toasty.error(this, errMsg, Toast.LENGTH_SHORT, true).show();
        // A delay of 0 stops the pull-to-refresh animation at once, so a failed request does not
        // leave the header spinning.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String errMsg) {
        // The server's message is ignored here and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    // ------------------------------ Start视图部分 ------------------------------

    @OnClick({R.id.layoutFilter, R.id.textSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutFilter: // 项目筛选
                selectProject();
                break;
            case R.id.textSearch:   // 搜索
                doSearch();
                break;
        }
    }

    // ------------------------------ End视图部分 ------------------------------

    // ------------------------------ Start业务逻辑部分 ------------------------------

    /**
     * 搜索
     */
    private void doSearch() {
        // Searches with whatever `searchKey` holds now, combined with the current project filter.
        getOrderList(projectName);
    }

    /**
     * 初始化编辑框
     */
    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; no request is sent until search, refresh, a filter choice
                // or a return from the detail screen.
                searchKey = editSearch.getText().toString();
            }
        });
    }


    /**
     * 获取技能列表
     */
    private void getSkillList() {
        try {
            JSONObject params = new JSONObject();
            // A page size of 1000 from page 0 is meant to fetch all skills in a single request.
            params.put("currentPage", 0);
            params.put("pageSize", 1000);
            params.put("staffId",agentPersonSubBean.id);
            // The JSON text is sent as the request body with a UTF-8 JSON media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            mPresenter.getAgentSkillList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取接单列表
     */
    private void getOrderList(String skillTypeName) {
        try {
            JSONObject params = new JSONObject();
            params.put("staffId",agentPersonSubBean.id);
            // A null `skillTypeName` drops this key, while the empty string set by "全部" sends it
            // as "".
            params.put("skillTypeName", skillTypeName);
            // The search text is sent as `orderId`, so the search box filters by order id.
            params.put("orderId", searchKey);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            requestOrderList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so a subclass can change how the built body is sent; by default it goes to the
     * presenter's agent order list call.
     */
    protected void requestOrderList(RequestBody body) {
        mPresenter.getAgentOrderList(body);
    }


    // ------------------------------ End业务逻辑部分 ------------------------------

    // ------------------------------ Start接单部分 ------------------------------

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        // Fixed size tells RecyclerView that content changes do not resize the view itself, so it
        // can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        {
            adapter = new AgentOrderManageAdapter(this, orderList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // `position` indexes `orderList` directly, because the adapter shows that same
                    // list.
                    skipToOrderDetail(position);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used in `skipToOrderDetail`; the list is reloaded only
        // when the detail screen ends with `RESULT_OK`.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getOrderList(projectName);
        }
    }

    /**
     * 跳转到订单详情
     */
    private void skipToOrderDetail(int position) {
        // The `OrderSubBean` is passed to the detail screen as the "bean" extra, so it must be
        // serializable or parcelable for `putExtra`.
        OrderBean.OrderSubBean bean = orderList.get(position);
        {
            Intent i = new Intent(AgentSubOrderActivity.this, AgentOrderDetailActivity.class);
            i.putExtra("bean", bean);
            startActivityForResult(i, 1000);
        }
    }


    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // This default header creator is a static setting, so it applies to every
        // SmartRefreshLayout that later needs a default header, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because each request replaces the whole list; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads with the current filter and search text.
                getOrderList(projectName);
            }
        });
    }

    // ------------------------------ End接单部分 ------------------------------

    // ------------------------------ Start项目筛选部分 ------------------------------

    /**
     * 选择项目
     */
    private void selectProject() {
        // A new picker is built on every open, so it always reflects the current `options1Items`
        // and `selectOptions1`.
        projectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectOptions1 = options1;
                // Index 0 is the "全部" entry, which clears the filter to an empty string instead of
                // mapping to a skill.
                if (selectOptions1 == 0) {
                    projectName = "";
                    textFilterName.setText("全部");
                } else {
                    // The minus one skips the "全部" entry: picker index 2 gives `skillList.get(1)`.
                    selectMainSkillBean = skillList.get(options1 - 1);
                    projectName = selectMainSkillBean.nickName;
                    projectId = selectMainSkillBean.id;
                    textFilterName.setText(projectName);
                }

                // Each confirmed choice reloads the list at once, keeping the current search text.
                getOrderList(projectName);
            }
        }).setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView confirm = v.findViewById(R.id.txt_confirm);
                        TextView cancel = v.findViewById(R.id.txt_cancel);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // `returnData` is what calls `onOptionsSelect` above; cancel only
                                // dismisses, so the old filter stays.
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                projectPicker.dismiss();
                            }
                        });
                    }
                }).build();
        // If the skill list has not arrived yet, `options1Items` is still empty and the picker
        // shows no entries.
        projectPicker.setPicker(options1Items);
        // Restores the last confirmed index so reopening the picker starts on the current filter.
        projectPicker.setSelectOptions(selectOptions1);
        projectPicker.show();
        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }


    // ------------------------------ End项目筛选部分 ------------------------------

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AgentSubOrderActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * -----------------------------------获取数据回调-----------------------------------------------
     */

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {
        if (baseObjectEntity != null) {
            List<MainSkillBean> list = baseObjectEntity.data;
            // The previous skills are cleared first so picker index i - 1 lines up with this
            // response only.
            skillList.clear();
            skillList.addAll(list);
            // "全部" is added before the skill names so it sits at index 0, as `onOptionsSelect`
            // expects.
            options1Items.add("全部");
            if (skillList.size() > 0) {
                for (int i = 0; i < skillList.size(); i++) {
                    options1Items.add(skillList.get(i).nickName);
                }
            }
            // Shows "全部" as the initial filter label once the options exist.
            textFilterName.setText(options1Items.get(0));
        }
    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            OrderBean orderBean = baseObjectEntity.data;
            if (orderBean != null) {
                List<OrderBean.OrderSubBean> rows = orderBean.rows;
                // With null rows the previous list is kept on screen; only a non-null list
                // replaces it.
                if (rows != null) {
                    orderList.clear();
                    orderList.addAll(rows);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Called even when the response or its data is null, so the empty view always matches
        // whatever `orderList` holds.
        showNoData();

        // Stops the pull-to-refresh animation without delay now that the reload is done.
        refreshLayout.finishRefresh(0);
    }


    /**
     * 显示空视图
     */
    private void showNoData() {
        // When the list is empty, the whole refresh layout is hidden and only the no-data view is
        // shown.
        if (orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The callbacks from here to the end belong to the shared contract; this screen makes none of
     * these requests and leaves them empty.
     */
    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String,Float>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> baseObjectEntity) {

    }
}
