package com.aldatec.xydd.ui;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.CountDownTimerUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码 / 修改密码（flag=1 来自设置界面）
 * The phone gets an SMS code (app/login/code); the code and the new password go to app/updatePwd.
 * From the settings screens the phone is the logged-in account and cannot be edited.
 */
public class ForgetPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    TitleBar mTitleBar;
    EditText edit_username;
    EditText edit_verify_code;
    TextView text_get_code;
    EditText edit_pwd;
    ImageView imageEye;
    EditText edit_pwd_again;
    ImageView imageEyeAgain;
    Button btn_confirm;

    private int flag;//1：修改密码 其他：忘记密码
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_pwd;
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

        mTitleBar = findViewById(R.id.titleBar);
        edit_username = findViewById(R.id.edit_username);
        edit_verify_code = findViewById(R.id.edit_verify_code);
        text_get_code = findViewById(R.id.text_get_code);
        edit_pwd = findViewById(R.id.edit_pwd);
        imageEye = findViewById(R.id.imageEye);
        edit_pwd_again = findViewById(R.id.edit_pwd_again);
        imageEyeAgain = findViewById(R.id.imageEyeAgain);
        btn_confirm = findViewById(R.id.btn_confirm);
        text_get_code.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        findViewById(R.id.layoutEye).setOnClickListener(this);
        findViewById(R.id.layoutEyeAgain).setOnClickListener(this);

        flag = getIntent().getIntExtra("flag", 0);
        initTitleBar();
        if (!TextUtils.isEmpty(SPHelper.getUsername())) {
            edit_username.setText(SPHelper.getUsername());
            // 修改密码时只能修改当前登录账号的密码
            if (flag == 1) {
                edit_username.setEnabled(false);
            }
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitle(flag == 1 ? "修改密码" : "忘记密码");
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                doGetVerifyCode();
                break;
            case R.id.btn_confirm:
                doUpdatePwd();
                break;
            case R.id.layoutEye:
                setPasswordEye(edit_pwd, imageEye);
                break;
            case R.id.layoutEyeAgain:
                setPasswordEye(edit_pwd_again, imageEyeAgain);
                break;
            default:
                break;
        }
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
     * 提交新密码
     */
    private void doUpdatePwd() {
        String username = edit_username.getText().toString();
        String code = edit_verify_code.getText().toString();
        String pwd = edit_pwd.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (username.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(edit_pwd_again.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("account", username);
            object.put("markEnum", "BMP");
            object.put("code", code);
            object.put("pws", pwd);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.updatePwd(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {
        Toast.makeText(this, flag == 1 ? "密码修改成功" : "密码重置成功，请重新登录", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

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
