/*
 * Screen for changing the user's nickname. init() attaches a MinePresenter, reads the caller's
 * account from the "accountBean" extra and prefills the text field from it. Tapping confirm runs
 * doConfirm, which checks the input, builds a JSON body and calls mPresenter.updateUserInfo. The
 * presenter answers through the MineContract.View callbacks. Only onUpdateUserInfoSuccess,
 * onError, onNetError and the loading pair act here, and a success ends the screen with RESULT_OK.
 */
package com.aldatec.xydd.ui.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editNickname)
    TextView editNickname;

    /**
     * Null when the caller passed no "accountBean" extra. The field then starts empty, and the
     * request carries only nickName.
     */
    private LoginEntity.AccountBean accountBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_modify_nickname;
    }

    @Override
    protected void init() {
        // mPresenter must be attached here before any click, since doConfirm calls it and its
        // results return through this activity's View callbacks.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        // getSerializableExtra returns null when the extra is missing, which is the case the null
        // check below handles.
        accountBean = (LoginEntity.AccountBean)getIntent().getSerializableExtra("accountBean");

        initTitleBar();
        if (null != accountBean){
            editNickname.setText(accountBean.nickName);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Only btn_confirm is bound to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    /**
     * 确认修改昵称
     */
    private void doConfirm(){
        String nickName = editNickname.getText().toString();
        // Only empty text is rejected. A nickname of just spaces passes and is sent as typed.
        if (TextUtils.isEmpty(nickName)){
            Toast.makeText(this, "请输入新的昵称", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("nickName", nickName);
            // gender and avatar are sent unchanged from the passed-in account, alongside the new
            // nickname. Without an account only the nickname is sent.
            if (accountBean != null) {
                // org.json's put removes the key when the value is null. So a null avatar is left
                // out of the body rather than sent as null.
                object.put("gender", accountBean.gender);
                object.put("avatar", accountBean.avatar);
            }

            // For input "Tom" with an account, the body is
            // {"nickName":"Tom","gender":…,"avatar":…}, posted as UTF-8 JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.updateUserInfo(body);
        } catch (JSONException e) {
            // On a JSONException nothing is sent and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(){
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Finishing here sets no result, so the caller gets Activity.RESULT_CANCELED.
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
        // Shows the message the presenter passes in. onNetError below ignores its argument and
        // shows a fixed network-error text.
        Toasty.error(ModifyNicknameActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 取列表中最后一个已登录的账号
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> list) {
        // Walks the whole list and overwrites on every match, so the last entry with isLogin wins.
        // For [A(login), B, C(login)] it returns C. If no entry is logged in, or the list is
        // empty, it returns null.
        LoginEntity.AccountBean loginAccount = null;
        for (int i = 0; i < list.size(); i++) {
            LoginEntity.AccountBean item = list.get(i);
            if (item.isLogin) {
                loginAccount = item;
            }
        }
        return loginAccount;
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> stringBaseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity stringBaseObjectEntity) {
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity stringBaseObjectEntity) {
        Toasty.success(this, "修改成功", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller that the nickname changed. The back arrow, by contrast,
        // returns RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> stringBaseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> myPublishBeanBaseObjectEntity) {
    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity stringBaseObjectEntity) {
    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> stringBaseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> listBaseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity stringBaseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

}
