/*
 * Lets the user edit their nickname and submit it through PlayWithMinePresenter. init creates and
 * attaches the presenter, reads the AccountBean passed as the "accountBean" intent extra and fills
 * the text field with its nickname. The confirm button runs doConfirm, which builds a JSON body
 * and calls updatePlayWithUserInfo. The result comes back through the PlayWithMineContract.View
 * callbacks: success sets RESULT_OK and closes the screen, errors show toasts, and the other
 * callbacks of the shared contract have empty bodies here.
 */
package com.aldatec.xydd.play_with;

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
import com.aldatec.xydd.entity.MainSkillBean;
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

import es.dmoral.toasty.Toasty;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback of PlayWithMineContract.View because the presenter type is shared with
 * other screens such as MyIncomeActivity, even though this screen sends only one request.
 */
public class ModifyPlayWithNicknameActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.editNickname)
    TextView editNickname;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Stays null when the caller passes no "accountBean" extra; doConfirm then sends the nickname
     * without gender or avatar.
     */
    private LoginEntity.AccountBean accountBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_modify_nickname;
    }

    @Override
    protected void init() {
        // mPresenter stays null until init runs, and doConfirm calls it directly.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true)
                .init();

        // getSerializableExtra returns null when the extra is missing, and the cast accepts null,
        // so a missing extra gives no crash here and leaves the field empty.
        accountBean = (LoginEntity.AccountBean) getIntent().getSerializableExtra("accountBean");

        initTitleBar();

        if(accountBean != null){
            editNickname.setText(accountBean.nickName);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view){
        // The OnClick binding is attached only to btn_confirm, so this check always passes.
        if(view.getId() == R.id.btn_confirm){
            doConfirm();
        }
    }

    /**
     * Sends the nickname together with the gender and avatar read from accountBean, so only the
     * nickname changes. Without accountBean from the intent, only the nickname is sent.
     */
    private void doConfirm(){
        String nickName = editNickname.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a nickname made only of
        // spaces passes and is sent as typed.
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(this, "请输入新的昵称", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nickName", nickName);
            // If an accountBean field holds a null reference, JSONObject.put removes that key
            // instead of sending null. For example, a null avatar gives
            // {"nickName":"abc","gender":...} with no avatar key.
            if (accountBean != null) {
                jsonObject.put("gender", accountBean.gender);
                jsonObject.put("avatar", accountBean.avatar);
            }
            // The body is declared as UTF-8 JSON, so non-ASCII nicknames are encoded correctly.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.updatePlayWithUserInfo(body);
        }catch (JSONException exception){
            // When JSONException is thrown, no request is sent, the user sees no message, and the
            // trace goes only to the log.
            exception.printStackTrace();
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Finishing here sets no result, so the caller receives RESULT_CANCELED and can
                // tell a cancelled edit from a saved one.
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
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }


    /**
     * Scans the whole list and keeps overwriting the match, so it returns the last account with
     * isLogin set, not the first. For example, if the flags are [true, false, true], index 2 is
     * returned. It returns null for an empty list or when no account has the flag, and a null list
     * throws NullPointerException on size().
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


    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseEntity) {
        Toasty.success(this, "修改成功", Toast.LENGTH_SHORT).show();

        // RESULT_OK tells the starting activity that the nickname changed, so it can reload the
        // account data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseEntity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> baseEntity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> baseEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseEntity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseEntity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseEntity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseEntity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseEntity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> baseEntity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity baseEntity) {

    }
}
