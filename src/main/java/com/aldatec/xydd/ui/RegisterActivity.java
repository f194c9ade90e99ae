package com.aldatec.xydd.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.base.BaseMvpActivity;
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
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 * The server has no register call of its own: an SMS-code login (app/login with "code") creates the
 * account for a new phone number, then app/updatePwd sets the chosen password with the same code,
 * and an invite code, when typed, binds the new user to that partner (app/gamePlayer/bindingPartner).
 */
public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_verify_code)
    EditText edit_verify_code;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.imageEye)
    ImageView imageEye;
    @BindView(R.id.edit_pwd_again)
    EditText edit_pwd_again;
    @BindView(R.id.imageEyeAgain)
    ImageView imageEyeAgain;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.edit_invite_code)
    EditText edit_invite_code;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    @BindView(R.id.textRule)
    TextView textRule;

    private boolean isChecked = false;//用户是否同意规则协议 true已经同意
    private boolean isReturn;//是否需要回退的标识
    private CountDownTimerUtils mCountDownTimerUtils;
    //注册时填写的手机号、验证码、密码，登录成功后用于设置密码
    private String account;
    private String code;
    private String pwd;
    private LoginEntity.AccountBean accountBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        isReturn = getIntent().getBooleanExtra("isReturn", false);
        initTitleBar();
        textRule.setText(getClickableSpan());
        textRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initTitleBar() {
        mTitleBar.setTitle("注册");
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

    @OnClick({R.id.text_get_code, R.id.btn_register, R.id.layoutEye, R.id.layoutEyeAgain, R.id.layoutCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_get_code://获取验证码
                doGetVerifyCode();
                break;
            case R.id.btn_register://注册
                doRegister();
                break;
            case R.id.layoutEye://密码可见控制
                setPasswordEye(edit_pwd, imageEye);
                break;
            case R.id.layoutEyeAgain:
                setPasswordEye(edit_pwd_again, imageEyeAgain);
                break;
            case R.id.layoutCheck:
                doCheckRule();
                break;
            default:
                break;
        }
    }

    //勾选清除
    private void doCheckRule() {
        if (isChecked) {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            imageCheck.setImageResource(R.mipmap.image_checked_icon);
        }
        isChecked = !isChecked;
    }

    /**
     * 密码是否可以看
     */
    private void setPasswordEye(EditText editText, ImageView imageView) {
        if (144 == editText.getInputType()) { // 隐藏密码
            editText.setInputType(128);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.eye_close_icon);
        } else { // 显示密码
            editText.setInputType(144);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.eye_open_icon);
        }
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 获取验证码
     */
    private void doGetVerifyCode() {
        String username = edit_username.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (username.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("account", username);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.send_verify_code(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行注册：验证码登录建立账号，成功后设置密码
     */
    private void doRegister() {
        account = edit_username.getText().toString();
        code = edit_verify_code.getText().toString();
        pwd = edit_pwd.getText().toString();
        String pwdAgain = edit_pwd_again.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (account.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isChecked) {
            RuleConfirmDialog dialog = new RuleConfirmDialog(this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    isChecked = true;
                    imageCheck.setImageResource(R.mipmap.image_checked_icon);
                    doLogin();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        try {
            JSONObject object = new JSONObject();
            object.put("account", account);
            object.put("markEnum", "BMP");
            object.put("merchantRoleType", "PLAYER");
            object.put("code", code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.login(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void doUpdatePwd() {
        try {
            JSONObject object = new JSONObject();
            object.put("account", account);
            object.put("markEnum", "BMP");
            object.put("code", code);
            object.put("pws", pwd);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.updatePwd(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定邀请码（伙伴码）
     */
    private void doBindPartner(String staffId) {
        try {
            JSONObject object = new JSONObject();
            object.put("staffId", staffId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.doBindingPartner(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册完成，跳转角色界面（与密码登录相同）
     */
    private void finishRegister() {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        if (isReturn) {
            finish();
            return;
        }
        int role = 50;
        if (accountBean != null && accountBean.merchantRoleType != null && accountBean.merchantRoleType.size() > 0) {
            role = accountBean.merchantRoleType.get(0);
        }
        Intent intent;
        if (role == 51) {
            SPHelper.setRoleType("PLAY_WITH_ME");
            intent = new Intent(this, MainPlayWithActivity.class);
        } else if (role == 52) {
            SPHelper.setRoleType("PLAYER_AGENT");
            intent = new Intent(this, AgentMainActivity.class);
        } else if (role == 53) {
            SPHelper.setRoleType("PLAYER_STORE");
            intent = new Intent(this, PartnerMainActivity.class);
        } else {
            SPHelper.setRoleType("PLAYER");
            intent = new Intent(this, MainNewActivity.class);
        }
        startActivity(intent);
        ActivityStackManager.getInstance().finishAllActivity();
    }

    private void skipToWebRule(int flag) {
        Intent intent = new Intent(this, WebRuleActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    private SpannableString getClickableSpan() {
        // 《用户协议》 6–12, 《隐私政策》 13–19, 《儿童/青少年个人信息保护规则》 20–36, flags 0, 1, 2.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》、《隐私政策》和《儿童/青少年个人信息保护规则》");
        int[][] ranges = {{7, 13}, {14, 20}, {21, 37}};
        for (int i = 0; i < ranges.length; i++) {
            final int flag = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    skipToWebRule(flag);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xff2db88a);
                    ds.setUnderlineText(false);
                }
            }, ranges[i][0], ranges[i][1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), ranges[i][0], ranges[i][1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    protected void onDestroy() {
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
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
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {
        mCountDownTimerUtils = new CountDownTimerUtils(this, text_get_code, 60000, 1000);
        mCountDownTimerUtils.start();
        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        if (entity != null && entity.data != null) {
            LoginEntity loginEntity = entity.data;
            SPHelper.setToken(loginEntity.token);
            SPHelper.setUsername(account);
            List<LoginEntity.AccountBean> accountBeans = loginEntity.accountList;
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountBeans));
            if (accountBeans != null) {
                for (int i = 0; i < accountBeans.size(); i++) {
                    if (accountBeans.get(i).isLogin) {
                        accountBean = accountBeans.get(i);
                    }
                }
            }
            if (accountBean != null) {
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(accountBean));
                SPHelper.setUserId(accountBean.id);
            }
            //账号已建立，设置登录密码
            doUpdatePwd();
        }
    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {
        // The account is made: as LoginActivity does, the bind does not hold up the screen, so a
        // refused invite code still lands on the home screen.
        String inviteCode = edit_invite_code.getText().toString().trim();
        if (!TextUtils.isEmpty(inviteCode)) {
            doBindPartner(inviteCode);
        }
        finishRegister();
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {
        // Nothing waits for the bind: onUpdatePwdSuccess has already gone on to the role screen.
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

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

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }
}
