/*
 * Shows one agent's frozen funds and lets the user submit an amount of them to unfreeze. init
 * creates and attaches the presenter, styles the system bars, reads the agent passed in the
 * intent, shows the agent's nickname and asks the presenter for that agent's income. The presenter
 * reports back through the contract callbacks: onGetMyAgentIncomeSuccess writes the frozen amount,
 * and onDoOpenFreezeAmountSuccess confirms the unfreeze and requests the income again so the shown
 * amount is refreshed. Confirm clicks run doConfirm, which posts the typed amount with the agent
 * id. The contract's other callbacks have empty bodies here.
 */
package com.aldatec.xydd.agent.agent_model;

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

/**
 * @description: 解冻资金
 **/
public class AgentOpenFreezeFundActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    /**
     * These view fields are assigned by AgentOpenFreezeFundActivity_ViewBinding from the matching
     * layout ids and set back to null by its unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentName)
    TextView textAgentName;
    @BindView(R.id.textFreezeFund)
    TextView textFreezeFund;
    /**
     * The amount is sent as the raw text string without numeric parsing; doConfirm checks only
     * that it is not empty.
     */
    @BindView(R.id.editOpenFreezeAmount)
    EditText editOpenFreezeAmount;


    /**
     * The agent whose funds are shown, read from the "agentPersonSubBean" intent extra;
     * setPersonInfo checks it for null before using it.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;

    /**
     * Layout holding the title bar, the name and frozen-amount texts, the amount input and the
     * confirm button.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_open_freeze_fund;
    }

    @Override
    protected void init() {
        // The presenter is attached here, before getAgentMyIncomeInfo runs at the end of init, so
        // it already holds this view when the first request is made.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // The extra name must match the one used by the screen that opens this activity, and the
        // value is cast to AgentPersonSubBean.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");

        initTitleBar();

        setPersonInfo();

        getAgentMyIncomeInfo();
    }

    private void setPersonInfo() {
        if (agentPersonSubBean != null) {
            textAgentName.setText(agentPersonSubBean.nickName);
        }
    }


    /**
     * Builds a body whose staffIds is a one-element array, e.g. agent id 15 gives
     * {"staffIds":[15]}; a JSONException is only printed, so no request is sent in that case.
     */
    private void getAgentMyIncomeInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            jsonArray.put(agentPersonSubBean.id);
            jsonObject.put("staffIds", jsonArray);

            // OkHttp 3 form of create, with the media type first and the JSON text second.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyAgentIncome(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends 元 to the frozen amount, e.g. frozenAmount 200.5 shows "200.5元"; a null entity or
     * null data leaves the previous text in place.
     */
    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {
        if (myIncomeBeanBaseObjectEntity != null && myIncomeBeanBaseObjectEntity.data != null) {
            MyIncomeBean myIncomeBean = myIncomeBeanBaseObjectEntity.data;
            textFreezeFund.setText(myIncomeBean.frozenAmount + "元");
        }
    }

    /**
     * Only the confirm button is bound to this handler, so the default branch does nothing.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
            default:
        }
    }

    /**
     * Sends {"freezeAmount": typed text, "staffId": agent id}, e.g. input "50" is sent as the
     * string "50"; empty input shows a warning and sends nothing.
     */
    private void doConfirm() {
        String freezeMoney = editOpenFreezeAmount.getText().toString();
        if (TextUtils.isEmpty(freezeMoney)) {
            Toasty.warning(this, "请输入解冻金额").show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("freezeAmount", freezeMoney);
            jsonObject.put("staffId", agentPersonSubBean.id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doOpenFreezeAmount(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The left title-bar button closes the screen; title and right clicks are ignored.
     */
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

    /**
     * This and the later empty callbacks belong to other screens sharing the contract; this screen
     * reacts only to the income, unfreeze, loading and error callbacks.
     */
    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBean) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> listBaseObjectEntity) {

    }

    /**
     * Shows the progress dialog while a request runs; hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Shows the message passed in by the presenter.
     */
    @Override
    public void onError(String errorMsg) {
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Ignores errorMsg and always shows a fixed network-error text.
     */
    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Requests the income again so the frozen amount reflects the unfreeze; the input field is not
     * cleared.
     */
    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "资金解冻成功").show();
        getAgentMyIncomeInfo();
    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> agentUpdatePriceBeans) {


    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> revenueFlowTrendBean) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> revenueFlowTrendBean) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> agentMessageBeanBaseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> playWithOrderDateBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> playWithOrderDateBeanBaseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> playDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> addSkillBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> agentVerifyParentBean) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBean) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> cosBeanBaseObjectEntity) {

    }


}
