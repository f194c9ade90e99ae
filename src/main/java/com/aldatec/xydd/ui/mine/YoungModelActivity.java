/*
 * Lets the user switch a youth mode on and off; the mode counts as on exactly when SPHelper holds
 * a non-empty youth-mode password. init attaches a MinePresenter, styles the system bars, wires
 * the title bar, and sets the status text and button label from that stored value. The confirm
 * button goes through closeOrOpenModel, which either collects a new password to turn the mode on
 * or checks the stored one to turn it off. Both paths rewrite the same two views, so the labels
 * follow the stored state. Of the MineContract.View callbacks, only loading and error display do
 * anything here.
 */
package com.aldatec.xydd.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ConfirmInputPwdDialog;
import com.aldatec.xydd.dialog.InputPwdDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

public class YoungModelActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textIsOpen)
    TextView textIsOpen;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_young_model;
    }

    @Override
    protected void init() {

        // Attaches this activity as the presenter's MineContract.View before the rest of setup
        // runs.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        // White status and navigation bars with dark icons; fitsSystemWindows keeps the content
        // clear of the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).init();

        initTitleBar();

        // The stored password is also the on/off flag: TextUtils.isEmpty treats null and "" alike
        // as off, and anything else counts as on.
        if (!TextUtils.isEmpty(SPHelper.getYoungModelPwd())) {
            textIsOpen.setText("青少年模式已开启");
            btn_confirm.setText("关闭青少年模式");
        } else {
            textIsOpen.setText("青少年模式未开启");
            btn_confirm.setText("开启青少年模式");
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: // 关闭或开启
                closeOrOpenModel();
                break;
        }
    }

    /**
     * Turns the mode off only after the guardian password is entered again. The input must equal
     * the stored password exactly (String.equals, case-sensitive). On a match the dialog closes
     * and the labels flip to off; on a mismatch a toast appears and the dialog stays open for
     * another try.
     */
    private void doCloseYoungModel() {
        ConfirmInputPwdDialog dialog = new ConfirmInputPwdDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String text) {
                if (text.equals(SPHelper.getYoungModelPwd())) {
                    dialog.dismiss();
                    // Writing an empty password is what marks the mode off, since every check in
                    // this class uses TextUtils.isEmpty.
                    SPHelper.setYoungModelPwd("");
                    textIsOpen.setText("青少年模式未开启");
                    btn_confirm.setText("开启青少年模式");

                    Toast.makeText(YoungModelActivity.this,"青少年模式已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(YoungModelActivity.this,"密码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Not cancelable, so neither the back key nor a tap outside dismisses the dialog.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCancelText("取消");
        dialog.setTitle("关闭青少年模式");
        dialog.setContent("需输入监护密码");
    }

    /**
     * A non-empty stored password sends the user to the check in doCloseYoungModel; an empty one
     * opens InputPwdDialog to turn the mode on.
     */
    private void closeOrOpenModel() {
        if (!TextUtils.isEmpty(SPHelper.getYoungModelPwd())) {
            doCloseYoungModel();
        } else {
            InputPwdDialog dialog = new InputPwdDialog(this, R.style.commonDialog);
            dialog.setOnDialogInputListener(new OnDialogInputListener() {
                @Override
                public void onDialogInput(String text) {
                    // The text is stored as delivered and becomes the password doCloseYoungModel
                    // compares against; this listener neither dismisses the dialog nor shows a
                    // toast.
                    SPHelper.setYoungModelPwd(text);
                    textIsOpen.setText("青少年模式已开启");
                    btn_confirm.setText("关闭青少年模式");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Only the left button acts, by finishing the activity; title and right clicks are
        // ignored.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the base class's progress dialog; hideLoading dismisses it again.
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
    public void onError(String msg) {
        Toasty.error(YoungModelActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Unlike onError, which shows the message it receives, this ignores msg and always shows a
     * fixed network-error text.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(YoungModelActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The remaining MineContract.View callbacks have empty bodies, so any such result reaching
     * this activity is dropped.
     */
    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> info) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> bean) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> bean) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> bean) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> bean) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> bean) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> bean) {

    }

}
