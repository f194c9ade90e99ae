/*
 * Lets an agent pick one person to assign an order to. init reads the order from the intent,
 * builds the list and asks the presenter for candidates. onGetAssignPlayWithListSuccess refills
 * the shared personList and toggles the empty state. A row tap marks that row as selected, and the
 * confirm button posts the selected person's staffId with the order id; on success the screen
 * returns RESULT_OK and closes. The presenter answers through the shared AgentMineContract view,
 * so only the list, assign, loading and error callbacks do anything here.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.view.View;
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
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.order.adapter.AgentAssignPlayWithAdapter;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignPlayWithActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.recycler_play_with)
    RecyclerView recycler_play_with;

    private AgentAssignPlayWithAdapter adapter;

    /**
     * Backing list shared with the adapter from initRecyclerView on. It is cleared and refilled in
     * place and never reassigned, so the adapter keeps seeing the same rows. Each row's isSel flag
     * holds the current selection.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> personList = new ArrayList<>();
    /**
     * Order being assigned, read from the "orderSubBean" intent extra. Its id and skullId feed
     * both requests, so the launching screen must supply it.
     */
    private OrderBean.OrderSubBean orderSubBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_assign_play_with;
    }

    @Override
    protected void init() {
        // The presenter is attached before getPlayWithList runs, because the request goes through
        // it and its response comes back to this view.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("orderSubBean");

        // The adapter must exist before the fetch, because the success callback calls
        // adapter.notifyDataSetChanged.
        initTitleBar();
        initRecyclerView(recycler_play_with);

        getPlayWithList();
    }

    /**
     * Requests every candidate for this order in one page: page 0 with size 10000, filtered by
     * order id and skill id and sent as a JSON body. A JSONException is only printed, and no
     * request is sent in that case.
     */
    private void getPlayWithList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 10000);
            jsonObject.put("orderId", orderSubBean.id);
            jsonObject.put("skillId", orderSubBean.skullId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.getAssignPlayWithList(body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        //改善性能
        recyclerView.setHasFixedSize(true);
        //创建布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new AgentAssignPlayWithAdapter(this, personList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPlayWith(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Single selection: the tapped row gets isSel true and every other row gets false, then the
     * whole list redraws. With three rows and a tap on position 1, only index 1 stays flagged.
     * Tapping it again keeps it selected rather than clearing it.
     */
    private void selectPlayWith(int position) {
        for (int i = 0; i < personList.size(); i++) {
            AgentPlayWithPersonBean.PersonSubBean subBean = personList.get(i);
            if (i == position) {
                subBean.isSel = true;
            } else {
                subBean.isSel = false;
            }
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.layoutStateFilter,
            R.id.layoutIntelligentFilter,
            R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_confirm: {
                doConfirm();
                break;
            }

        }
    }

    /**
     * True if any row is flagged; it scans the whole list rather than stopping at the first hit.
     */
    private boolean isSelectPlayWith() {
        boolean isSel = false;
        for (int i = 0; i < personList.size(); i++) {
            AgentPlayWithPersonBean.PersonSubBean subBean = personList.get(i);

            if (subBean.isSel) {
                isSel = true;
            }
        }

        return isSel;
    }

    /**
     * Returns the first flagged row, or null when no row is flagged.
     */
    private AgentPlayWithPersonBean.PersonSubBean getSelectPlayWith() {
        for (int i = 0; i < personList.size(); i++) {
            AgentPlayWithPersonBean.PersonSubBean subBean = personList.get(i);

            if (subBean.isSel) {
                return subBean;
            }
        }

        return null;
    }

    private void doConfirm() {

        // With nothing picked, a warning toast is shown and no request is built. Passing this
        // check means getSelectPlayWith below returns a non-null row.
        if (isSelectPlayWith() == false) {
            Toasty.warning(AssignPlayWithActivity.this, "请选择分配嗒嗒").show();
            return;
        }

        AgentPlayWithPersonBean.PersonSubBean personSubBean = getSelectPlayWith();

        try {
            JSONObject jsonObject = new JSONObject();
            // The body pairs the chosen person's staffId with the order id. The presenter's
            // doAssignPlayWith sends it and reports back through onDoAssignPlayWithSuccess.
            jsonObject.put("playmateStaffId", personSubBean.staffId);
            jsonObject.put("id", orderSubBean.id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.doAssignPlayWith(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        // The left button closes the screen without setting a result; title and right clicks are
        // ignored.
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
    public void onError(String e) {
        // Both error paths show a toast and then re-run showNoData. The empty view therefore
        // appears only if no rows were loaded, and rows from an earlier load stay visible.
        Toasty.error(AssignPlayWithActivity.this, e, Toast.LENGTH_SHORT, true).show();
        showNoData();
    }

    @Override
    public void onNetError(String e) {
        Toasty.error(AssignPlayWithActivity.this, "网络异常，请稍后重试",
                Toast.LENGTH_SHORT, true).show();
        showNoData();
    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> responseEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> responseEntity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> responseEntity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> responseEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> responseEntity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> responseEntity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> responseEntity) {

    }

    /**
     * Replaces the rows only when response, data and rows are all non-null; otherwise the previous
     * list stays. showNoData runs either way, so a null or empty result on the first load shows
     * the empty view.
     */
    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> responseEntity) {
        if (responseEntity != null) {
            AgentPlayWithPersonBean contentBean = responseEntity.data;
            if (contentBean != null) {
                List<AgentPlayWithPersonBean.PersonSubBean> subList = contentBean.rows;
                if (subList != null) {
                    personList.clear();
                    personList.addAll(subList);

                    adapter.notifyDataSetChanged();
                }
            }
        }

        showNoData();
    }

    /**
     * Shows exactly one of the empty-state layout and the list, depending on whether personList
     * has any rows.
     */
    private void showNoData() {
        if (personList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            recycler_play_with.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recycler_play_with.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity responseEntity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity responseEntity) {
        getSelectPlayWith();

        Toasty.success(AssignPlayWithActivity.this, "派单成功").show();

        // -1 is Activity.RESULT_OK, telling the caller the order was assigned; finish then closes
        // the screen.
        setResult(-1);
        finish();
    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> responseEntity) {

    }
}
