/*
 * Lists the agent's sub-partners and lets a row be edited through a dialog or opened in a detail
 * screen. init attaches a presenter, sets up refresh and the list, then asks for page 0 with up to
 * 1000 entries. The success callback refills partnerList, which the adapter shares, and switches
 * between the list and the empty view. Pull-to-refresh, an OK result from the detail screen and a
 * successful partner update all run the same reload. Editing turns the dialog's percentage into a
 * JSON body sent through updatePartner.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentPartnerDetailActivity;
import com.aldatec.xydd.agent.agent_model.adapter.AgentPartnerAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.AddEditPartnerDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnAgentSkipCallback;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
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

/**
 * Must be hosted by AgentMainActivity, because the loading callbacks cast the activity to that
 * type.
 */
public class MerchantTabFragment extends BaseMvpFragment<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AgentPartnerAdapter adapter;

    /**
     * Shared by reference with the adapter and refilled in place, so positions reported by the
     * adapter index it directly.
     */
    private List<AgentPartnerBean.AgentPartnerSubBean> partnerList = new ArrayList<>();

    @Override
    protected void init() {
        // The presenter is attached and the adapter built before the first getPartnerList, because
        // the reply notifies the adapter.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        initRefresh();
        initRecyclerView(recyclerView);
        getPartnerList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests page 0 of size 1000; the reply arrives in onGetMySubPartnerListSuccess.
     */
    public void getPartnerList() {
        mPresenter.getMySubPartnerList(0, 1000);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Only the partner-list and partner-update callbacks do work here; the other callbacks of
     * AgentMineContract.View are empty.
     */
    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> agentPersonBeanBaseObjectEntity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> agentPlayWithPersonBeanBaseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * A null at any level of the reply keeps the old rows, while an empty rows list clears them;
     * in every case the header is closed and the empty view re-evaluated.
     */
    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> agentPartnerBeanBaseObjectEntity) {
        if (agentPartnerBeanBaseObjectEntity != null) {
            AgentPartnerBean partnerBean = agentPartnerBeanBaseObjectEntity.data;
            if (partnerBean != null) {
                List<AgentPartnerBean.AgentPartnerSubBean> partnerSubList = partnerBean.rows;
                if (partnerSubList != null) {
                    partnerList.clear();
                    partnerList.addAll(partnerSubList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    @Override
    public void showLoading() {
        ((AgentMainActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentMainActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Errors leave partnerList as it was, so showNoData reflects the rows from the last successful
     * reply.
     */
    @Override
    public void onError(String errorMessage) {
        Toasty.error(getActivity(), errorMessage, Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String errorMessage) {
        // Shows a fixed message instead of errorMessage.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * After an edit the list is fetched again rather than patched locally, so each row shows what
     * the server now stores.
     */
    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(getActivity(), "修改成功").show();
        getPartnerList();
    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> agentPlayWithPersonBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    /**
     * With zero rows the refresh layout and list are hidden in favour of the empty view, which
     * also removes the pull gesture until rows come back.
     */
    private void showNoData() {
        if (partnerList.size() == 0) {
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
        adapter = new AgentPartnerAdapter(getActivity(), partnerList);
        // The adapter reports taps with row positions: the detail tap opens
        // AgentPartnerDetailActivity with the row bean as an extra and request code 1000, and the
        // benefit tap opens the edit dialog for that row.
        adapter.setOnAgentSkipCallback(new OnAgentSkipCallback() {
            @Override
            public void onSkipToAgentDetail(int position) {
                AgentPartnerBean.AgentPartnerSubBean agentPersonSubBean = partnerList.get(position);
                Intent intent = new Intent(getActivity(), AgentPartnerDetailActivity.class);
                intent.putExtra("agentPersonSubBean", agentPersonSubBean);
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onSkipToAgentBenefitInfo(int position) {
                AgentPartnerBean.AgentPartnerSubBean agentPersonSubBean = partnerList.get(position);
                editPartner(agentPersonSubBean);
            }

            @Override
            public void onSkipToAgentFreeze(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is prefilled with the stored proportion times 100, so 0.25 shows as 25 in that
     * number's string form, and with partnerAccount passed to setPhoneNoEdit; its two inputs go to
     * updatePartnerRequest as account and rate.
     */
    private void editPartner(final AgentPartnerBean.AgentPartnerSubBean agentPersonSubBean) {
        AddEditPartnerDialog partnerDialog = new AddEditPartnerDialog(getActivity(), R.style.commonDialog);
        partnerDialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String input1, String input2) {
                // The id comes from the row captured when the dialog opened, not from the inputs,
                // so the edit stays tied to that record.
                updatePartnerRequest(agentPersonSubBean.id, input1, input2);
            }
        });
        partnerDialog.setCanceledOnTouchOutside(false);
        partnerDialog.show();
        partnerDialog.setContent("编辑合伙人");
        partnerDialog.setRate(agentPersonSubBean.proportion * 100 + "");
        partnerDialog.setPhoneNoEdit(agentPersonSubBean.partnerAccount);
    }

    /**
     * Example: a rate of "12.5" becomes 0.125 and is sent as the string "0.125"; a rate that is
     * not a number makes Float.parseFloat throw NumberFormatException before any request is built.
     */
    private void updatePartnerRequest(String partnerId, String partnerNo, String rate) {
        // the dialog takes a percentage, the server expects a fraction
        float proportion = Float.parseFloat(rate) / 100;
        try {
            JSONObject paramObj = new JSONObject();
            paramObj.put("id", partnerId);
            paramObj.put("account", partnerNo);
            paramObj.put("proportion", proportion + "");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObj.toString());
            mPresenter.updatePartner(body);
        } catch (JSONException e) {
            // Here a JSON failure is rethrown as an unchecked exception instead of being printed.
            throw new RuntimeException(e);
        }
    }

    private void initRefresh() {
        // Registered on the SmartRefreshLayout class, so it sets the default header for refresh
        // layouts in general, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // A pull runs the full reload; the header closes when the success or error callback calls
        // finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPartnerList();
            }
        });
    }

    /**
     * Only an OK result for request code 1000 reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == 1000) {
                getPartnerList();
            }
        }
    }
}
