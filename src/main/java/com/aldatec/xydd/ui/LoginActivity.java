/*
 * Drives a login screen that signs in with a phone number and a verification code. init attaches a
 * LoginPresenter, restores the last saved username from SPHelper and shows a notice dialog that
 * cannot be cancelled until the rules have been accepted once. All clicks go through
 * onViewClicked. Sending a code or logging in checks that the number is 11 characters, builds a
 * JSON body and hands it to the presenter, whose results return through the LoginContract.View
 * callbacks. On login success the token, username and account data are stored and any pending
 * partner binding is sent. The screen then either finishes with RESULT_OK when opened with
 * isReturn, or opens a main screen chosen by the account's first role code.
 */
package com.aldatec.xydd.ui;

import android.content.Intent;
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
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.FirstEnterAppNoticeDialog;
import com.aldatec.xydd.dialog.RuleConfirmDialog;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.WebRuleActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_verify_code)
    EditText edit_verify_code;
    @BindView(R.id.textSendVerifyCode)
    TextView textSendVerifyCode;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;

    /**
     * Records whether the agreement box is ticked. doCheckRule flips it and the login confirmation
     * dialog sets it; while it is false, doLogin shows that dialog instead of sending the request.
     */
    private boolean isChecked=false;
    /**
     * Read from the "isReturn" extra in init and passed on to the password login screen. When
     * true, a successful login only sets RESULT_OK and finishes, and the back button finishes
     * without setting a result.
     */
    private boolean isReturn=false;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // The presenter is attached first because the click handlers and callbacks below all call
        // mPresenter.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Defaults to false when the extra is absent, so a plain launch goes to a role's main
        // screen after login.
        isReturn=getIntent().getBooleanExtra("isReturn",false);

        // Prefills the field only when onLoginSuccess has stored a username on an earlier
        // successful login.
        if (!TextUtils.isEmpty(SPHelper.getUsername())) {
            edit_username.setText(SPHelper.getUsername());
        }

        showFirstEnterDialog();
    }

    /**
     * The dialog appears on every entry until the user confirms it once, because the confirm
     * listener saves the agreement flag. setCancelable(false) stops the back key from dismissing
     * it.
     */
    private void showFirstEnterDialog() {
        if (!SPHelper.getIsAgreeRule()) {
            FirstEnterAppNoticeDialog dialog=new FirstEnterAppNoticeDialog(this,R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    SPHelper.setIsAgreeRule(true);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all eight bound views, which are wired in LoginActivity_ViewBinding, and
     * it dispatches by view id.
     */
    @OnClick({R.id.btn_login,R.id.layoutBack,R.id.layoutCheck,R.id.textSendVerifyCode,
            R.id.textRule1,R.id.textRule2,R.id.textRule3,R.id.textPwdLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登录
                doLogin();
                break;
            case R.id.layoutBack:
                // Both branches finish. Only the non-return branch reports RESULT_OK, so a caller
                // that opened this screen with isReturn receives RESULT_CANCELED.
                if (isReturn){
                    finish();
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.layoutCheck:
                //用户协议
                doCheckRule();
                break;
            case R.id.textRule1:
                skipToWebRule(0);
                break;
            case R.id.textRule2:
                skipToWebRule(1);
                break;
            case R.id.textRule3:
                skipToWebRule(2);
                break;
            case R.id.textSendVerifyCode:
                //发送验证码
                doGetVerifyCode();
                break;
            case R.id.textPwdLogin:
                // Request code 1001 is matched in onActivityResult, so a RESULT_OK from the
                // password screen also closes this one.
                Intent intent=new Intent(this,LoginByPwdActivity.class);
                intent.putExtra("isReturn",isReturn);
                startActivityForResult(intent,1001);
                break;
            default:
                break;
        }
    }

    /**
     * 切换是否同意用户协议
     */
    private void doCheckRule() {
        // The icon is chosen from the current state before the flag is inverted, so the image
        // always matches the new value of isChecked.
        if (isChecked) {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            imageCheck.setImageResource(R.mipmap.image_checked_icon);
        }
        isChecked=!isChecked;
    }


    /**
     * flag is passed through unchanged as the "flag" extra; the three rule links send 0, 1 and 2.
     */
    private void skipToWebRule(int flag) {
        Intent intent = new Intent(this, WebRuleActivity.class);
        intent.putExtra("flag",flag);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1000 or 1001 is passed on to this screen's caller and the
        // screen closes, so both login screens unwind in one step.
        if (resultCode==RESULT_OK){
            if (requestCode==1000 || requestCode==1001){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 发送验证码
     */
    private void doGetVerifyCode() {
        // Validation checks only for an empty value and a length of exactly 11 characters, with no
        // digit check. For example, a 10-digit entry stops at the second toast.
        String username=edit_username.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        if (username.length()!=11){
            Toast.makeText(this,"请输入11位手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("account", username);
            // The body is a JSON object with a single "account" field, sent as application/json in
            // UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.send_verify_code(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行登录
     */
    private void doLogin() {
        // These are final so the dialog listener below can capture them. The listener uses the
        // values read at click time, so edits made while the dialog is open are ignored.
        final String username=edit_username.getText().toString();
        final String verify_code=edit_verify_code.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }

        if (username.length()!=11){
            Toast.makeText(this,"请输入11位手机号",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(verify_code)) {
            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a ticked agreement the request waits. Confirming the dialog ticks the box,
        // updates the icon and sends the same login body; dismissing it, including by touching
        // outside, sends nothing.
        if (!isChecked) {
            RuleConfirmDialog dialog=new RuleConfirmDialog(this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    isChecked=true;
                    imageCheck.setImageResource(R.mipmap.image_checked_icon);
                    try {
                        JSONObject object = new JSONObject();
                        object.put("account", username);
                        object.put("markEnum", "BMP");
                        object.put("merchantRoleType", "PLAYER");
                        object.put("code", verify_code);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                        mPresenter.login(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            try {
                // Uses the same body as the dialog path: account and code, plus fixed markEnum and
                // merchantRoleType values.
                JSONObject object = new JSONObject();
                object.put("account", username);
                object.put("markEnum", "BMP");
                object.put("merchantRoleType", "PLAYER");
                object.put("code", verify_code);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                mPresenter.login(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }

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
    public void onError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        if (entity != null) {
            LoginEntity loginEntity=entity.data;

            SPHelper.setToken(loginEntity.token);
            // The username is read from the input field when the response arrives, not taken from
            // the value that was sent in the request.
            SPHelper.setUsername(edit_username.getText().toString());
            List<LoginEntity.AccountBean> list=loginEntity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(list));

            // Account values are stored only when some account is flagged isLogin. Otherwise the
            // saved user id and account JSON keep their old values and the default main screen is
            // used.
            LoginEntity.AccountBean accountBean=getLoginAccount(list);
            if (accountBean!=null) {
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(accountBean));
                SPHelper.setUserId(accountBean.id);

                // Sends the staff binding for a partner id saved earlier in SPHelper.
                // onDoBindingPartnerSuccess clears that id, so the binding is requested only until
                // it succeeds.
                doBindPartner(SPHelper.getPartnerId());
            }

            Toast.makeText(LoginActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
            if (isReturn) {
                setResult(RESULT_OK);
                finish();
            } else {
                //跳转
                if (accountBean!=null && accountBean.merchantRoleType!=null && accountBean.merchantRoleType.size()>0) {
                    int role=accountBean.merchantRoleType.get(0);
                    if (role==50) {
                        //陪玩
                        SPHelper.setRoleType("PLAYER");
                        startActivity(new Intent(this, MainNewActivity.class));
                    } else if (role==51) {
                        //陪我
                        SPHelper.setRoleType("PLAY_WITH_ME");
                        startActivity(new Intent(this, MainPlayWithActivity.class));
                    } else if (role==52) {
                        //代理
                        SPHelper.setRoleType("PLAYER_AGENT");
                        startActivity(new Intent(this, AgentMainActivity.class));
                    } else if (role==53) {
                        //店长
                        SPHelper.setRoleType("PLAYER_STORE");
                        startActivity(new Intent(this, PartnerMainActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, MainNewActivity.class));
                }
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Does nothing for a null or empty id. The mPresenter check guards the call made from
     * onLoginSuccess.
     */
    private void doBindPartner(String id) {
        if (!TextUtils.isEmpty(id)) {
            try {
                JSONObject object = new JSONObject();
                object.put("staffId", id);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

                if (mPresenter != null) {
                    mPresenter.doBindingPartner(body);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the whole list and returns the last account whose isLogin is true, or null when none
     * is flagged or the list is empty. For example, flags [true, false, true] return the third
     * account.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> list) {
        LoginEntity.AccountBean account=null;
        for (int i=0;i<list.size();i++) {
            LoginEntity.AccountBean b=list.get(i);
            if (b.isLogin) {
                account=b;
            }
        }
        return account;
    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {
        Toasty.success(LoginActivity.this,"验证码发送成功", Toast.LENGTH_SHORT).show();
        // Starts a countdown of 60,000 ms with 1,000 ms ticks on the send-code button. A new timer
        // is created after each successful send.
        mCountDownTimerUtils = new CountDownTimerUtils(this, textSendVerifyCode, 60000, 1000);//1分钟
        mCountDownTimerUtils.start();
    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {
        // Clearing the stored id stops doBindPartner from sending the binding again on the next
        // login.
        SPHelper.setPartnerId("");
    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

}
