/*
 * Lets the user freeze part of one agent's funds. The agent comes from the "agentPersonSubBean"
 * intent extra. Its nickname is shown once, and on every resume the presenter is asked for that
 * agent's accumulated income and frozen amount. Confirm posts the entered amount with the agent id
 * as JSON; on success it toasts and refetches the figures. A link opens
 * AgentOpenFreezeFundActivity for the same agent with request code 1000. If that screen returns
 * RESULT_OK, this one returns RESULT_OK too and closes.
 */
package com.aldatec.xydd.agent.agent_model;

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

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentFreezeFundActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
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
     * Set once in init from the intent extra. setPersonInfo checks it for null, but both request
     * builders read its id directly, so they need the extra to be present.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_freeze_fund;
    }

    @Override
    protected void init() {
        mPresenter=new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Must be passed as a Serializable extra under exactly this key, or the field stays null.
        agentPersonSubBean= (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");

        initTitleBar();
        setPersonInfo();
    }

    /**
     * Fetching here rather than in init refreshes the figures each time the screen returns to the
     * foreground, including after the open-freeze screen closes without a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAgentMyIncomeInfo();
    }

    /**
     * Sends {"staffIds":[id]}, a one-element array holding this agent's id. If building the JSON
     * fails, the error is only logged and no request is made.
     */
    private void getAgentMyIncomeInfo(){
        try {
            JSONObject obj=new JSONObject();
            JSONArray array=new JSONArray();
            array.put(agentPersonSubBean.id);
            obj.put("staffIds",array);
            RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());
            mPresenter.getMyAgentIncome(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setPersonInfo(){
        if(agentPersonSubBean!=null){
            textAgentName.setText(agentPersonSubBean.nickName);
        }
    }




    @OnClick({R.id.textGoOpenFreeze,R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.textGoOpenFreeze) {
            skipToOpenFreeze();

        }else if(id==R.id.btn_confirm){
            doConfirm();
        }
    }

    private void skipToOpenFreeze(){
        Intent intent=new Intent(AgentFreezeFundActivity.this,AgentOpenFreezeFundActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        // Request code 1000 must match the check in onActivityResult.
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required: a cancelled result or another request code leaves this
        // screen open.
        if(resultCode==RESULT_OK&&requestCode==1000){
            setResult(RESULT_OK);
            finish();

        }
    }

    /**
     * Rejects only empty input; anything else is sent unvalidated. The text goes in as a JSON
     * string, not a number, so typing 12.5 sends "freezeAmount":"12.5" alongside "staffId".
     */
    private void doConfirm(){
        final String freezeAmount=editFreezeAmount.getText().toString();
        if(TextUtils.isEmpty(freezeAmount)){
            Toasty.warning(AgentFreezeFundActivity.this,"请输入新冻结金额").show();
            return;
        }
        try {
            JSONObject obj=new JSONObject();
            obj.put("freezeAmount",freezeAmount);
            obj.put("staffId",agentPersonSubBean.id);

            RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());
            mPresenter.doFreezeAmount(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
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
    public void onError(String error) {
        Toasty.error(AgentFreezeFundActivity.this,error, Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void onNetError(String error) {
        Toasty.error(AgentFreezeFundActivity.this,"网络异常，请稍后重试", Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> bean) {

    }

    /**
     * Reads result.data without a null check and appends 元 to each value as it stands, filling the
     * accumulated-income and frozen-amount labels.
     */
    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {
        if(result!=null){
            MyIncomeBean bean=result.data;
            textAccumulatedIncome.setText(bean.cumulativeGain+"元");
            textFreezeFund.setText(bean.frozenAmount+"元");
        }
    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity res) {

    }

    /**
     * Refetches so the frozen figure shows the new amount. The entered amount stays in the edit
     * box.
     */
    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity res) {
        Toasty.success(AgentFreezeFundActivity.this,"资金冻结成功").show();
        getAgentMyIncomeInfo();

    }

    /**
     * This and the other empty callbacks below belong to presenter requests this class never
     * issues.
     */
    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> result) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> result) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> result) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> result) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }


    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> result) {

    }
}
