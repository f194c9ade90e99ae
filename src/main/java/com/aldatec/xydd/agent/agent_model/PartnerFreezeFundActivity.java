/*
 * Lets the user look up a partner's accumulated income and frozen funds and submit a new freeze
 * amount. The partner comes from an Intent extra named "agentPartnerSubBean", and its id keys both
 * the income query and the freeze request. Income is requested each time the activity resumes and
 * again after a freeze succeeds, and onGetMyAgentIncomeSuccess fills in both amounts. A link opens
 * PartnerOpenFreezeFundActivity for result code 1000. When that screen returns RESULT_OK, this one
 * passes RESULT_OK on to its own caller and closes.
 */
package com.aldatec.xydd.agent.agent_model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFreezeFundActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentName)
    TextView textAgentName;
    @BindView(R.id.textAccumulatedIncome)
    TextView textAccumulatedIncome;
    @BindView(R.id.textFreezeFund)
    TextView textFreezeFund;
    @BindView(R.id.editFreezeAmount)
    EditText editFreezeAmount;
    /**
     * Read once in init and then dereferenced with no null check by setPersonInfo,
     * getAgentMyIncomeInfo and doConfirm, so the launching Intent must carry this extra.
     */
    private AgentPartnerBean.AgentPartnerSubBean agentPartnerSubBean;
    

    @Override
    protected int setLayoutId() {
        return R.layout.activity_partner_freeze_fund;
    }

    @Override
    protected void init() {
        mPresenter = new AgentPlayWithPresenter();
        // The presenter must be attached before onResume issues the first income request, which
        // init's place in the lifecycle ensures.
        mPresenter.attachView(this);

        //初始化沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init();

        // The same extra key is used again when this bean is handed to
        // PartnerOpenFreezeFundActivity.
        agentPartnerSubBean = (AgentPartnerBean.AgentPartnerSubBean) getIntent().getSerializableExtra("agentPartnerSubBean");
        
        initTitleBar();

        // Only the nickname is filled in here; the two amount views wait for the income response.
        setPersonInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after the first start and again whenever the user comes back from another
        // screen, so the amounts are re-fetched each time this screen is shown.
        getAgentMyIncomeInfo();
    }

    /**
     * Sends {"staffIds":[id]}, a one-element array holding this partner's id, to the income
     * endpoint.
     */
    private void getAgentMyIncomeInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(agentPartnerSubBean.id);
            jsonObject.put("staffIds", jsonArray);
            // The JSON text goes out with a UTF-8 JSON content type through okhttp's
            // RequestBody.create(MediaType, String).
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.getMyAgentIncome(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setPersonInfo() {
        textAgentName.setText(agentPartnerSubBean.partnerNickName);
    }

    @OnClick({R.id.textGoOpenFreeze, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both the open-freeze link and the confirm button are dispatched here by view id.
        switch (view.getId()) {
            case R.id.textGoOpenFreeze:
                skipToOpenFreeze();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    private void skipToOpenFreeze() {
        Intent intent = new Intent(PartnerFreezeFundActivity.this, PartnerOpenFreezeFundActivity.class);
        intent.putExtra("agentPartnerSubBean", agentPartnerSubBean);
        // Request code 1000 is the value onActivityResult checks for.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled return from the open-freeze screen leaves this screen open, and the onResume
        // that follows refreshes the amounts.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1000){
                // The caller is told of the change, and this screen finishes without waiting for
                // another refresh.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void doConfirm() {
        String freezeMoney = editFreezeAmount.getText().toString();
        // Only empty input is rejected here; any other text is sent unchecked, and the server
        // decides whether it is a valid amount.
        if(TextUtils.isEmpty(freezeMoney)){
            Toasty.warning(this, "请输入新冻结金额").show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a String stores it as a quoted JSON string, so typing 100 sends
            // "freezeAmount":"100", not a number.
            jsonObject.put("freezeAmount", freezeMoney);
            jsonObject.put("staffId", agentPartnerSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.doFreezeAmount(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        // The back button finishes without setting a result, so the caller gets RESULT_CANCELED.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                PartnerFreezeFundActivity.this.finish();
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
    public void onError(String message) {
        // Server-side errors show the message they carry.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Network failures ignore their message and always show the same fixed retry text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {
        // A null entity or data is skipped. Both values get "元" appended, so a cumulativeGain of
        // 12.5 shows as "12.5元".
        if(entity != null && entity.data != null){
            MyIncomeBean bean = entity.data;
            textAccumulatedIncome.setText(bean.cumulativeGain + "元");
            textFreezeFund.setText(bean.frozenAmount + "元");
        }
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginAccountBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity agentAccountBanPageEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> agentAddSkillBeanListEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> agentMessageBeanEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> agentNoticeBeanEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> agentPlayWithMeAccountEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> agentSkillBeanListEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBean) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity entityApply) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBeanEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity agentPlayWithPresenter) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity agentPlayWithPresenter) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {
        // A success toast is shown, and the income query is sent again so the frozen-amount view
        // shows the new figure from the server instead of the typed value.
        Toasty.success(this, "资金冻结成功").show();

        //刷新数据
        getAgentMyIncomeInfo();
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

}
