/*
 * Runs the password-login screen. It checks the phone number and password and makes sure the rule
 * box is ticked, either directly or through a confirm dialog. It then hands a JSON request body to
 * LoginPresenter, which reports back through the LoginContract.View callbacks. init must run
 * first, because it creates and attaches the presenter that doLogin and the callbacks rely on.
 * onLoginSuccess stores the token, the username, the account list and the flagged current account
 * in SPHelper. It then either returns RESULT_OK to the caller, when started with isReturn, or
 * opens a home screen chosen by the account's first role code and clears the activity stack.
 */
package com.aldatec.xydd.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录-密码登录界面
 */
public class LoginByPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.imageEye)
    ImageView imageEye;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;

    /**
     * Kept in step with the icon in imageCheck: doCheckRule flips both together and the rule
     * dialog sets both to ticked. doLogin sends the request directly only when this is true. It
     * starts false in each new instance, so the box must be ticked again every time the screen
     * opens.
     */
    private boolean isChecked = false;//用户是否同意规则协议 true已经同意
    /**
     * Read from the "isReturn" intent extra in init, defaulting to false. When true, a successful
     * login only sets RESULT_OK and finishes, instead of routing to a role home screen.
     */
    private boolean isReturn;//是否需要回退的标识

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_by_pwd;
    }

    @Override
    protected void init() {
        // The presenter is created and attached first, so that login responses can reach this
        // view.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        isReturn = getIntent().getBooleanExtra("isReturn", false);
        // Prefills the username that onLoginSuccess saved last time; an empty saved value leaves
        // the field as the layout defines it.
        if (!TextUtils.isEmpty(SPHelper.getUsername())) {
            edit_username.setText(SPHelper.getUsername());
        }

        showFirstEnterDialog();
    }

    private void showFirstEnterDialog() {
        // The notice appears only until the user confirms it once, because the confirm listener
        // stores the agreement flag. setCancelable(false) stops back presses and outside touches
        // from dismissing it.
        if (!SPHelper.getIsAgreeRule()) {
            FirstEnterAppNoticeDialog dialog = new FirstEnterAppNoticeDialog(LoginByPwdActivity.this, R.style.commonDialog);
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

    /**
     * One handler for all ten bound views, chosen by view id.
     */
    @OnClick({R.id.layoutEye, R.id.btn_login, R.id.textRegister, R.id.textVerifyLogin, R.id.textForgetPwd, R.id.textRule1, R.id.textRule2, R.id.textRule3, R.id.layoutCheck, R.id.layoutBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutEye://密码可见控制
                setPasswordEye();
                break;
            case R.id.btn_login://登录
                doLogin();
                break;
            case R.id.textRegister://注册
                Intent intent = new Intent(LoginByPwdActivity.this, RegisterActivity.class);
                // Request code 1000 is matched in onActivityResult, so a successful registration
                // also closes this screen with RESULT_OK.
                startActivityForResult(intent, 1000);
                break;
            case R.id.layoutBack://返回
            // Going back and switching to code login both just finish this screen.
            case R.id.textVerifyLogin://手机号验证码登录
                finish();
                break;
            case R.id.textForgetPwd://忘记密码
                Intent intent1 = new Intent(LoginByPwdActivity.this, ForgetPwdActivity.class);
                startActivity(intent1);
                break;
            // The three rule links open WebRuleActivity with flag 0, 1 or 2 respectively.
            case R.id.textRule1:
                skipToWebRule(0);
                break;
            case R.id.textRule2:
                skipToWebRule(1);
                break;
            case R.id.textRule3:
                skipToWebRule(2);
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
        // The icon is chosen from the old value before the flag flips. For example, false shows
        // the checked icon, and then isChecked becomes true.
        if (isChecked) {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            imageCheck.setImageResource(R.mipmap.image_checked_icon);
        }
        isChecked = !isChecked;
    }

    //跳转web页面查看规则
    private void skipToWebRule(int flag) {
        Intent intent = new Intent(LoginByPwdActivity.this, WebRuleActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled registration or any other request code leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 密码是否可以看
     */
    public void setPasswordEye() {
        // Toggles between input types 144 and 128 together with the matching transformation. Any
        // type other than 144, such as the one the field starts with, takes the else branch, so
        // that tap makes the password visible.
        if (144 == edit_pwd.getInputType()) { // 隐藏密码
            edit_pwd.setInputType(128);
            edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageEye.setImageResource(R.mipmap.eye_close_icon);
        } else { // 显示密码
            edit_pwd.setInputType(144);
            edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageEye.setImageResource(R.mipmap.eye_open_icon);
        }
        // Puts the cursor after the last character once the input type and transformation have
        // changed.
        edit_pwd.setSelection(edit_pwd.getText().toString().length());
    }

    /**
     * 执行登录操作
     */
    private void doLogin() {
        // The values are final so the dialog listener below can capture them. The checks run in
        // order: empty phone, length not exactly 11, empty password. Each shows a toast and stops.
        // For example, a 10-character entry stops at the second check. Only the length is checked,
        // not whether the characters are digits.
        final String username = edit_username.getText().toString();
        final String pwd = edit_pwd.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(LoginByPwdActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (username.length() != 11) {
            Toast.makeText(LoginByPwdActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(LoginByPwdActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the tick, sending waits on RuleConfirmDialog. Only its confirm callback ticks
        // the box and sends the same request as the else branch. The dialog may also be closed by
        // touching outside it.
        if (!isChecked) {
            RuleConfirmDialog dialog = new RuleConfirmDialog(LoginByPwdActivity.this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    isChecked = true;
                    imageCheck.setImageResource(R.mipmap.image_checked_icon);
                    try {
                        // account is the typed phone number and pws the typed password, while
                        // markEnum and merchantRoleType are fixed strings. A JSONException is only
                        // printed, so no request goes out and the user sees no message.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("account", username);
                        jsonObject.put("markEnum", "BMP");
                        jsonObject.put("merchantRoleType", "PLAYER");
                        jsonObject.put("pws", pwd);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                        mPresenter.login(requestBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", username);
                jsonObject.put("markEnum", "BMP");
                jsonObject.put("merchantRoleType", "PLAYER");
                jsonObject.put("pws", pwd);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.login(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls showLoading and hideLoading around the request to show and remove
        // the progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message as an error toast.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The presenter's message is ignored and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        // A null entity does nothing; otherwise entity.data is used directly.
        if (entity != null) {
            LoginEntity loginEntity = entity.data;
            SPHelper.setToken(loginEntity.token);
            // Saves the typed username rather than a value from the response; init uses it to
            // prefill the field next time.
            SPHelper.setUsername(edit_username.getText().toString());

            //保存账号列表
            List<LoginEntity.AccountBean> accountBeans = loginEntity.accountList;
            // The whole account list is stored as JSON in every case. The current-account JSON and
            // user id are written only when getLoginAccount finds a flagged account; otherwise
            // they are not touched here.
            SPHelper.setLoginAccountListJson(new Gson().toJson(accountBeans));
            LoginEntity.AccountBean accountBean = getLoginAccount(accountBeans);
            if (accountBean != null) {
                //保存当前已登录角色信息
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(accountBean));
                SPHelper.setUserId(accountBean.id);
            }

            Toast.makeText(LoginByPwdActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
            // The caller started this screen for a result, so it just returns RESULT_OK and goes
            // no further.
            if (isReturn) {
                setResult(RESULT_OK);
                finish();
            } else {
                //跳转角色界面
                if (accountBean != null && accountBean.merchantRoleType != null) {
                    if (accountBean.merchantRoleType.size() > 0) {
                        int role = accountBean.merchantRoleType.get(0);
                        if (role == 50) {
                            SPHelper.setRoleType("PLAYER");
                            Intent intent = new Intent(LoginByPwdActivity.this, MainNewActivity.class);
                            startActivity(intent);
                        } else if (role == 51) {
                            SPHelper.setRoleType("PLAY_WITH_ME");
                            Intent intent = new Intent(LoginByPwdActivity.this, MainPlayWithActivity.class);
                            startActivity(intent);
                        } else if (role == 52) {
                            SPHelper.setRoleType("PLAYER_AGENT");
                            Intent intent = new Intent(LoginByPwdActivity.this, AgentMainActivity.class);
                            startActivity(intent);
                        } else if (role == 53) {
                            SPHelper.setRoleType("PLAYER_STORE");
                            Intent intent = new Intent(LoginByPwdActivity.this, PartnerMainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(LoginByPwdActivity.this, MainNewActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(LoginByPwdActivity.this, MainNewActivity.class);
                    startActivity(intent);
                }
                // The home screen start request is issued before every activity tracked by
                // ActivityStackManager is finished.
                setResult(RESULT_OK);
                ActivityStackManager.getInstance().finishAllActivity();
            }
        }
    }

    /**
     * 获取当前登录的账号
     *
     * @param accountBeans 用户账户列表
     * @return 当前登录的用户账号
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        // Walks the whole list without breaking, so when several entries have isLogin set, the
        // last one wins. An empty list, or one with no flagged entry, returns null.
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean bean = accountBeans.get(i);
            if (bean.isLogin) {
                accountBean = bean;
            }
        }
        return accountBean;
    }

    /**
     * The remaining LoginContract.View callbacks have empty bodies because this screen has no work
     * for them.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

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
