/*
 * Screen for releasing a partner's frozen funds. init attaches a fresh presenter, styles the
 * system bars and reads the partner passed in the launching intent. It then shows the partner's
 * nickname and requests its income so the current frozen amount can be displayed. Confirming sends
 * the typed amount with the partner's id to the presenter, and when the presenter reports success
 * the screen shows a toast and requests the income again, which refreshes the displayed amount.
 * The presenter calls back through the shared view contract, and this screen reacts only to the
 * income and unfreeze results plus the loading and error hooks.
 */
package com.aldatec.xydd.agent.agent_model;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class PartnerOpenFreezeFundActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentName)
    TextView textAgentName;
    @BindView(R.id.textFreezeFund)
    TextView textFreezeFund;
    @BindView(R.id.editOpenFreezeAmount)
    EditText editOpenFreezeAmount;

    /**
     * Partner this screen acts on, taken from the intent extra named agentPartnerSubBean; its id
     * identifies the partner in both requests.
     */
    private AgentPartnerBean.AgentPartnerSubBean agentPartnerSubBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_partner_open_freeze_fund;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getAgentMyIncomeInfo runs at the end of init,
        // since that method sends its request through mPresenter.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        agentPartnerSubBean = (AgentPartnerBean.AgentPartnerSubBean) getIntent().getSerializableExtra("agentPartnerSubBean");

        initTitleBar();
        setPersonInfo();
        getAgentMyIncomeInfo();
    }

    private void setPersonInfo() {
        // Without the extra the name label is left unchanged.
        if (agentPartnerSubBean != null) {
            textAgentName.setText(agentPartnerSubBean.partnerNickName);
        }
    }

    /**
     * Wraps the partner's id in a one-element JSON array under staffIds and posts it as a UTF-8
     * JSON body. If building the JSON throws, the stack trace is printed and no request is sent.
     */
    private void getAgentMyIncomeInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(agentPartnerSubBean.id);
            jsonObject.put("staffIds", jsonArray);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyAgentIncome(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The frozen amount is shown with a 元 suffix, so a frozenAmount of 12.5 displays as 12.5元.
     */
    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBean) {
        if (myIncomeBean != null) {
            MyIncomeBean myIncomeBean1 = myIncomeBean.data;

            String title = myIncomeBean1.frozenAmount + "元";
            textFreezeFund.setText(title);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // The binding routes only btn_confirm here; the id check makes any other view a no-op.
        if (view.getId() == R.id.btn_confirm) {
            doConfirm();
        }
    }

    /**
     * The amount goes out exactly as typed, as a string without numeric parsing, so typing 100
     * sends freezeAmount "100" with the partner's id under staffId. Only an empty field is
     * rejected, with a warning toast and no request; the value itself is not checked here.
     */
    private void doConfirm() {
        String freezeAmount = editOpenFreezeAmount.getText().toString();
        if (TextUtils.isEmpty(freezeAmount)) {
            Toasty.warning(this, "请输入解冻金额").show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("freezeAmount", freezeAmount);
            jsonObject.put("staffId", agentPartnerSubBean.id);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doOpenFreezeAmount(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back arrow on the left closes the screen; taps on the title and on the right side do
     * nothing.
     */
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //退出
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
     * Callbacks from here down to onGetAgentPlayWithMeAccountSuccess are required by the contract
     * but do nothing on this screen, except onDoOpenFreezeAmountSuccess.
     */
    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> priceListBean) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBean) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> agentVerifyBean) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBean) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> agentSkillPageBean) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity agentAccountBanPage) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity skillPriceUpdate) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity skillPriceUpdate) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> complaintItem) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity examineSkillPrice) {

    }

    /**
     * Reloading the income after success refreshes the frozen amount shown, so the label reflects
     * the release. The input field is not cleared, so confirming again sends the same amount.
     */
    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity examineSkillPrice) {
        Toasty.success(this, "资金解冻成功").show();
        getAgentMyIncomeInfo();
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity examineSkillPrice) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity agentAccountBanPage) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> agentVerifyBean) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> dataBaseObjectEntity) {

    }

    /**
     * The contract's loading hooks map onto the base activity's progress dialog.
     */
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
        // Shows the message from the error callback as is.
        Toasty.error(this, message, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String netErr) {
        // The netErr detail is ignored; the user always sees the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }
}
