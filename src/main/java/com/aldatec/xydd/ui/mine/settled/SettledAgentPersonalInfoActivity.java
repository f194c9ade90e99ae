/*
 * Collects a personal agent application form, checks the required inputs and sends them as a JSON
 * request body through the presenter. init creates and attaches the presenter, styles the status
 * and navigation bars, and starts a live character counter for the remark field. Submit and back
 * clicks both arrive in onViewClicked. A submit reads all five inputs, stops at the first failed
 * check with a warning toast, and otherwise builds the body. The presenter answers through the
 * contract callbacks: loading shows or hides a progress dialog, errors become toasts, and success
 * closes the screen.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AgentApplyContract;
import com.aldatec.xydd.mvp.presenter.AgentApplyPresenter;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 个人代理商入驻
 */

public class SettledAgentPersonalInfoActivity extends BaseMvpActivity<AgentApplyPresenter> implements AgentApplyContract.View {


    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editCompanyPersonNumber)
    EditText editCompanyPersonNumber;
    @BindView(R.id.editCity)
    EditText editCity;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @Override
    protected void init() {
        // doSubmit calls mPresenter directly, so it must be assigned here before any submit click
        // can arrive; attachView registers this activity as the view that receives the callbacks
        // below.
        mPresenter = new AgentApplyPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        initEdit();

    }

    private void initEdit() {

        // 备注输入时显示已输入字数
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads the whole field on each change rather than only the changed
                // span, so 12 characters show as "12/60". The 60 is only displayed; nothing in
                // this class limits the length.
                int number = editRemark.getText().toString().length();
                textInputNumber.setText(number + "/60");
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.layoutBack})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here, and any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.btn_submit: {
                doSubmit();
                break;
            }
            case R.id.layoutBack: {
                finish();
                break;
            }
        }
    }

    private void doSubmit() {
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        String remark = editRemark.getText().toString();
        String companyPersonNumber = editCompanyPersonNumber.getText().toString();
        String city = editCity.getText().toString();

        // The checks run in order and return at the first failure, so only one warning shows at a
        // time. Company size and remark are never checked and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            Toasty.warning(this, "请输入姓名/公司名称").show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toasty.warning(this, "请输入联系电话").show();
            return;
        }
        // Only the length is checked, not the characters or surrounding spaces, so "1234567890"
        // (10 characters) is rejected while any 11 characters pass.
        if (phone.length() != 11) {
            Toasty.warning(this, "请输入11位联系电话").show();
            return;
        }

        if (TextUtils.isEmpty(city)) {
            Toasty.warning(this, "请输入目标城市").show();
            return;
        }

        try {
            // The name input fills companyName and the people count fills companySize. Every value
            // is sent as the raw string typed into the form.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyName", name);
            jsonObject.put("companySize", companyPersonNumber);
            // The creator id comes from the stored user id, not from the form.
            jsonObject.put("createdId", SPHelper.getUserId());
            jsonObject.put("targetCity", city);
            jsonObject.put("telephone", phone);
            jsonObject.put("remark", remark);
            //根据参数 新建 RequestBody 对象
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            // The presenter sends the request and reports back only through the contract callbacks
            // below.
            mPresenter.doAgentApply(body);
        } catch (JSONException e) {
            // On a JSONException only the stack trace is printed, and no request is made.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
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
        // The msg argument is not shown. A fixed network message is used instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onDoAgentApplySuccess(BaseObjectEntity entity) {
        // The response entity is not read. Showing the long toast and closing the screen is the
        // whole success path.
        Toasty.success(this, "您的加盟资料已登记，平台马上会联系您。请留意电话接听", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * This screen only ever calls doAgentApply, so this list callback is left empty and exists
     * only to satisfy the contract.
     */
    @Override
    public void onGetAgentApplyListSuccess(BaseObjectEntity<AgentApplyBean> entity) {

    }

    @Override
    protected int setLayoutId() {
        // The layout must contain every id bound by the fields and by @OnClick above.
        return R.layout.activity_mine_settled_agent_personal;
    }

}
