/*
 * Withdraws earnings. It loads the user's balance on start, checks the amount typed in, collects
 * account details through a dialog, and submits them in two network steps. Control runs from the
 * confirm tap to the dialog, and then bindAccount sends the account binding. Only when that
 * succeeds does doWithdrawRequest send the withdrawal itself, reusing the account fields that
 * bindAccount stored. Results come back through the PlayWithMineContract callbacks, most of which
 * this screen leaves empty. The payout method held in selectAlipay picks the dialog title, a key
 * in the binding request and a value in the withdrawal request.
 */
package com.aldatec.xydd.play_with;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputWithdrawDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogWithdrawalInputListener;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.utils.CountDownTimerUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.editWithdrawalAmount)
    EditText editWithdrawalAmount;

    @BindView(R.id.textWithdrawalAmount)
    TextView textWithdrawalAmount;
    /**
     * True selects Alipay; it starts true, and tapping the WeChat option leaves it unchanged.
     */
    private boolean selectAlipay = true;
    /**
     * These four values are saved by bindAccount and read back by doWithdrawRequest, which runs
     * later from the binding-success callback and has no other access to the dialog's input.
     */
    private String withdrawalAccount; //提现账号
    private String idNameValue; //账号真实姓名
    private String idNumValue;//身份证号
    private String verifyCode;//验证码
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * The send-code button handed over by the dialog, kept so the countdown can start on it once
     * the code request succeeds.
     */
    private TextView textSendVerifyCode;

    /**
     * Null until the income request succeeds; the all-withdrawal shortcut does nothing while it is
     * null.
     */
    private MyIncomeBean myIncomeBean;

    @Override
    protected void init() {
        mPresenter = new PlayWithMinePresenter();
        // The presenter is attached before any request so that its results can be delivered to
        // this activity's callbacks.
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)//顶部颜色，设置父布局android:fitsSystemWindows="true"
                .navigationBarDarkIcon(true) //虚拟导航键黑色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        //获取我的收益
        mPresenter.getMyIncome();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_withdrawal;
    }

    @OnClick({R.id.btn_confirm, R.id.layoutSelectAliPay, R.id.textAllWithdrawal, R.id.layoutSelectWxPay})
    public void onViewClicked(View view) {
        // Branches on the id because all four clickable views share this handler.
        switch (view.getId()) {
            case R.id.btn_confirm:
                //提现操作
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
                    // String concatenation turns the balance into its text form; the user can
                    // still edit it before confirming.
                    editWithdrawalAmount.setText("" + myIncomeBean.balance);
                }
                break;
        }
    }

    private void doWithdrawal() {
        String withdrawalAmount = editWithdrawalAmount.getText().toString();
        // Validation has three checks, each of which shows a warning and stops: empty text, text
        // that is not a number, and an amount below 0.1.
        if (TextUtils.isEmpty(withdrawalAmount)) {
            Toasty.warning(WithdrawalActivity.this, "请输入提现金额").show();
            return;
        }
        float amount;
        try {
            amount = Float.parseFloat(withdrawalAmount);
        } catch (NumberFormatException e) {
            Toasty.warning(WithdrawalActivity.this, "请输入正确的提现金额").show();
            return;
        }
        // The float is widened to double for this test; "0.1" parses to a float just above the
        // double 0.1, so 0.1 itself passes, while "0.09" is rejected.
        if (amount < 0.1) {
            Toasty.warning(WithdrawalActivity.this, "请输入大于等于0.1的提现金额").show();
            return;
        }
        // The dialog collects the account, real name, ID number and code; its two callbacks start
        // the binding request and the code request.
        InputWithdrawDialog inputWithdrawDialog = new InputWithdrawDialog(WithdrawalActivity.this, R.style.commonDialog);
        inputWithdrawDialog.setOnDialogWithdrawalInputListener(new OnDialogWithdrawalInputListener() {
            @Override
            public void onDialogInput(String withdrawalAccount, String idNameValue, String idNumValue, String verifyCode) {
                bindAccount(withdrawalAccount, idNameValue, idNumValue, verifyCode);
            }

            @Override
            public void onDialogSendVerifyCode(TextView textSendVerifyCode) {
                // Remembers which button to count down on, because the success callback arrives
                // later without it.
                WithdrawalActivity.this.textSendVerifyCode= textSendVerifyCode;
                mPresenter.sendVerifyCode();
            }
        });
        inputWithdrawDialog.setCanceledOnTouchOutside(true);
        inputWithdrawDialog.show();
        if (selectAlipay) {
            inputWithdrawDialog.setTitle("支付宝提现");
        } else {
            inputWithdrawDialog.setTitle("微信提现");
        }
    }

    /**
     * 绑定提现账号
     */
    private void bindAccount(String withdrawalAccount, String idNameValue, String idNumValue, String verifyCode) {
        this.withdrawalAccount = withdrawalAccount;
        this.idNameValue = idNameValue;
        this.idNumValue = idNumValue;
        this.verifyCode = verifyCode;
        try {
            JSONObject jsonObj = new JSONObject();
            // The account goes under a different key for each method, while the name and ID number
            // keys are shared.
            if (selectAlipay) {
                jsonObj.put("alipayAccount", withdrawalAccount);
            } else {
                jsonObj.put("weChatAccount", withdrawalAccount);
            }
            jsonObj.put("idName", idNameValue);
            jsonObj.put("idNum", idNumValue);

            // Sent as a UTF-8 JSON body; the withdrawal is requested only after this binding call
            // reports success.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            mPresenter.doBindWithdrawalAccount(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 提现请求
     */
    private void doWithdrawRequest() {
        // The amount is read from the input again at this point and sent as the typed string, not
        // the parsed float, so "1.50" goes out as "1.50".
        String withdrawalAmount = editWithdrawalAmount.getText().toString();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("withdrawalAccount", withdrawalAccount);
            jsonObj.put("amount", withdrawalAmount);
            jsonObj.put("idName", idNameValue);
            jsonObj.put("idNum", idNumValue);
            jsonObj.put("code", verifyCode);
            // Here the method is a value under transactionPay, whereas in the binding request it
            // picks the key.
            if (selectAlipay) {
                jsonObj.put("transactionPay", "alipay");
            } else {
                jsonObj.put("transactionPay", "wechat");
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            mPresenter.doWithdrawal(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void doWxPay() {
        // The WeChat option only shows a notice; it changes neither the selection nor the check
        // icons.
        Toasty.success(this, "暂未开通微信提现").show();

    }

    private void doAliPay() {
        // Selecting Alipay also swaps the two check icons so that the choice shown matches
        // selectAlipay.
        selectAlipay = true;
        checkWxPay.setImageResource(R.mipmap.image_no_check_icon);
        checkAliPay.setImageResource(R.mipmap.image_checked_icon);

    }


    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the screen; title and right taps do nothing.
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
    public void onError(String errMsg) {
        // Server-side errors show their own message, whereas onNetError below ignores its argument
        // and shows a fixed network message.
        Toasty.error(WithdrawalActivity.this, errMsg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(WithdrawalActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Contract callbacks that this screen does not use are left empty.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> bean) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> bean) {
        if (bean != null && bean.data != null) {
            myIncomeBean = bean.data;
            // Shows the balance with a yuan suffix and keeps the bean for the all-withdrawal
            // shortcut.
            textWithdrawalAmount.setText("可提现金额："+myIncomeBean.balance+"元");
        }
    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> bean) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> bean) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity bean) {
        // Second step of the flow: a successful account binding at once triggers the withdrawal
        // request with the stored account data.
        doWithdrawRequest();
    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity bean) {
        Toasty.success(this, "提交成功").show();
        // RESULT_OK tells a caller that started this screen for a result that the withdrawal was
        // submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> bean) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> bean) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> bean) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> bean) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> bean) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity bean) {
        Toasty.success(WithdrawalActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // Counts down 60 seconds in 1-second ticks on the button from the dialog; each successful
        // send creates a new timer.
        mCountDownTimerUtils = new CountDownTimerUtils(this, textSendVerifyCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> bean) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> bean) {

    }

    /**
     * Empty like the other unused callbacks, so an error reported here shows no message on this
     * screen.
     */
    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> bean) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity bean) {

    }

    /**
     * A failed face comparison is likewise ignored on this screen.
     */
    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> bean) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity bean) {

    }
}
