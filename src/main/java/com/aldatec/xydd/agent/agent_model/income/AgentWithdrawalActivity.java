/*
 * Lets a logged-in agent withdraw part or all of their balance to an Alipay or WeChat account,
 * chosen by selectAlipay. On start it attaches an AgentMainPresenter and asks it for the agent's
 * income, using the staff id from the stored login account. The reply fills the balance label and
 * myIncomeBean. Confirm checks the typed amount and opens InputWithdrawDialog, whose input first
 * binds the withdrawal account. Only the bind success callback sends the actual withdrawal
 * request, and that request's success returns RESULT_OK and closes the screen; account, name and
 * id number are kept in fields between those two network calls.
 */
package com.aldatec.xydd.agent.agent_model.income;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputWithdrawDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogWithdrawalInputListener;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class AgentWithdrawalActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_withdrawal;
    }

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textWithdrawalAmount)
    TextView textWithdrawalAmount;
    @BindView(R.id.editWithdrawalAmount)
    EditText editWithdrawalAmount;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;

    /**
     * True means Alipay: it picks the account key in bindAccount, the transactionPay value and the
     * dialog title. It starts true, matching the icons that doAliPay sets, and doWxPay leaves it
     * unchanged.
     */
    private boolean selectAlipay = true;

    /**
     * Stays null until the income request succeeds, and while it is null the withdraw-all action
     * does nothing.
     */
    private MyIncomeBean myIncomeBean;

    /**
     * These three are copied from the dialog input in bindAccount and read back by
     * doWithdrawRequest once binding succeeds, so the withdrawal names the same account that was
     * just bound.
     */
    private String withdrawalAccount;
    private String idNameValue;
    private String idNumValue;

    @Override
    protected void init() {
        // The presenter must be attached before getAgentMyIncomeInfo below, because that method
        // calls into it.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();

        getAgentMyIncomeInfo();
    }

    /**
     * Scans the whole list and keeps the last entry with isLogin set, so if two entries are
     * flagged the later one wins. An empty list, or one with no flagged entry, returns null.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccount = null;
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountList.get(i);
            if (accountBean.isLogin) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    /**
     * 获取代练金额账户信息
     */
    private void getAgentMyIncomeInfo() {
        // When no login JSON is stored, nothing is requested: the balance label keeps its layout
        // text and myIncomeBean stays null.
        String loginAccountJson = SPHelper.getLoginAccountBeanJson();
        if (!TextUtils.isEmpty(loginAccountJson)) {
            Gson gson = new Gson();
            LoginEntity.AccountBean loginAccount = gson.fromJson(loginAccountJson, LoginEntity.AccountBean.class);
            try {
                JSONObject json = new JSONObject();
                // The stored account's id is sent as staffId, and the reply arrives in
                // onGetMyAgentIncomeSuccess.
                json.put("staffId", loginAccount.id);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                mPresenter.getMyAgentIncome(body);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * One handler serves four views; the generated binder routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.btn_confirm, R.id.layoutSelectAliPay, R.id.layoutSelectWxPay, R.id.textAllWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doWithdrawal();
                break;
            case R.id.layoutSelectAliPay:
                doAliPay();
                break;
            case R.id.layoutSelectWxPay:
                doWxPay();
                break;
            case R.id.textAllWithdrawal:
                if (myIncomeBean != null) {
                    // The balance's string form goes into the field, where it passes through the
                    // same checks in doWithdrawal as typed input.
                    editWithdrawalAmount.setText(myIncomeBean.balance + "");
                }
                break;
        }
    }

    /**
     * 绑定提现账户
     */
    private void bindAccount(String account, String name, String code) {
        // The values are saved before the request so onBindWithdrawalAccountSuccess can build the
        // withdrawal from them. The account goes under alipayAccount or weChatAccount depending on
        // selectAlipay.
        withdrawalAccount = account;
        idNameValue = name;
        idNumValue = code;
        try {
            JSONObject json = new JSONObject();
            if (selectAlipay) {
                json.put("alipayAccount", account);
            } else {
                json.put("weChatAccount", account);
            }
            json.put("idName", name);
            json.put("idNum", code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.bindWithdrawalAccount(body);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 发起提现申请
     */
    private void doWithdrawRequest() {
        // The field is read again here rather than taken from doWithdrawal, so the raw string sent
        // is whatever the field holds when binding succeeds.
        String amount = editWithdrawalAmount.getText().toString();
        try {
            JSONObject json = new JSONObject();
            json.put("withdrawalAccount", withdrawalAccount);
            json.put("amount", amount);
            json.put("idName", idNameValue);
            json.put("idNum", idNumValue);
            if (selectAlipay) {
                json.put("transactionPay", "alipay");
            } else {
                json.put("transactionPay", "wechat");
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.doAgentWithdrawal(body);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 确认
     */
    private void doWithdrawal() {
        String withdrawAmount = editWithdrawalAmount.getText().toString();
        if (TextUtils.isEmpty(withdrawAmount)) {
            Toasty.warning(this, "请输入提现金额").show();
            return;
        }

        // Parsing as a float both rejects non-numbers such as "abc" and gives the value for the
        // minimum check. Empty input and unparsable input show the same warning.
        float amountValue;
        try {
            amountValue = Float.parseFloat(withdrawAmount);
        } catch (NumberFormatException exception) {
            Toasty.warning(this, "请输入提现金额").show();
            return;
        }
        // The float is widened to double for this comparison. "0.1" parses to about 0.10000000149,
        // which is above the double 0.1, so it passes; "0.05" is rejected.
        if (amountValue < 0.1) {
            Toasty.warning(this, "请输入大于等于0.1的提现金额").show();
            return;
        }

        // No network call happens at this point; the bind-then-withdraw chain starts only when the
        // dialog reports input.
        InputWithdrawDialog inputDiamondDialog = new InputWithdrawDialog(AgentWithdrawalActivity.this, R.style.commonDialog);
        inputDiamondDialog.setOnDialogWithdrawalInputListener(new OnDialogWithdrawalInputListener() {
            @Override
            public void onDialogInput(String account, String name, String code, String phone) {
                // The phone argument is not forwarded; only account, name and code reach
                // bindAccount.
                bindAccount(account, name, code);
            }

            @Override
            public void onDialogSendVerifyCode(TextView textView) {

            }
        });
        inputDiamondDialog.setCanceledOnTouchOutside(true);
        inputDiamondDialog.show();
        // The title follows the payment method selected at the moment confirm was pressed.
        if (selectAlipay) {
            inputDiamondDialog.setTitle("支付宝提现");
        } else {
            inputDiamondDialog.setTitle("微信提现");
        }
    }

    /**
     * Only shows a notice; the selection flag and the check icons stay as they are.
     */
    private void doWxPay() {
        Toasty.success(this, "暂未开通微信提现").show();
    }

    /**
     * Sets the flag and swaps the two check icons so that Alipay appears selected.
     */
    private void doAliPay() {
        selectAlipay = true;
        checkWxPay.setImageResource(R.mipmap.image_no_check_icon);
        checkAliPay.setImageResource(R.mipmap.image_checked_icon);
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button closes the screen without setting a result.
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
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // The server message is ignored here and a fixed network notice is shown instead, unlike
        // onError, which shows the text it receives.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Empty callbacks here and below belong to the shared agent contract; this screen does not use
     * them.
     */
    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> orderBean) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity baseEntity) {
        Toasty.success(this, "提交成功").show();
        // RESULT_OK tells the calling screen that a withdrawal was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseEntity) {
        if (baseEntity != null) {
            // A null baseEntity leaves both myIncomeBean and the label as they were.
            myIncomeBean = baseEntity.data;
            textWithdrawalAmount.setText("可提现金额：" + myIncomeBean.balance + "元");
        }
    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity baseEntity) {
        // This is the second step of the chain: the withdrawal is sent only after the bind request
        // has succeeded.
        doWithdrawRequest();
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseEntity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseEntity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> incomeInfoBeans) {

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> baseEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseEntity) {

    }

    /**
     * Empty, because this screen takes its balance only from onGetMyAgentIncomeSuccess.
     */
    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseEntity) {

    }
}
