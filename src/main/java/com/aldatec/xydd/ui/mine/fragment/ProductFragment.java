/*
 * Collects a product question typed by the user and shows a live character count under the input
 * box. Each edit rewrites the counter as current length over 200. The confirm button checks that
 * the text is not empty, shows a toast and clears the box. Nothing is sent anywhere, and the
 * attached LoginPresenter is never called.
 */
package com.aldatec.xydd.ui.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.AnswerQuestionActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

public class ProductFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.edit_feedback)
    EditText edit_feedback;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @Override
    protected int setLayoutId() {
        // This layout must provide edit_feedback, textInputNumber and btn_confirm, which the
        // binding class looks up as required views.
        return R.layout.fragment_product_question;
    }

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // The watcher is added after binding, so edit_feedback is already set when init() runs.
        initEdit();
    }

    private void initEdit() {
        edit_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after "abc" is typed, length is 3 and the counter reads "3/200"; this
                // method writes the label and does not cap the length itself.
                int length = s.length();
                textInputNumber.setText(length + "/200");
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Only btn_confirm is bound to this handler, so the single case covers every click it can
        // receive.
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    private void doConfirm() {
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // passes this check and counts as submitted.
        if (TextUtils.isEmpty(edit_feedback.getText().toString())) {
            Toast.makeText(getActivity(), "请输入您的产品问题", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
            // Clearing the box fires afterTextChanged again, which resets the counter to "0/200".
            edit_feedback.setText("");
        }

    }

    /**
     * Relies on the host being AnswerQuestionActivity; any other host makes the cast throw.
     */
    @Override
    public void showLoading() {
        ((AnswerQuestionActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AnswerQuestionActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Shows a fixed network message no matter what msg contains.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Every callback from here down is empty, as this form never makes a presenter call that would
     * lead to them.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }
}
