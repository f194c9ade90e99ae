/*
 * Builds the companion's own page: each time it becomes visible it requests profile, income and
 * fans count, and each reply fills its own views. Taps go through one onViewClicked to other
 * screens, the work-state toggle, a customer-service dialog, an alarm dialog or the role switch.
 * Switching role takes two steps: doSwitchRole records the picked role in selectRole and sends a
 * login request, and onSwitchLoginSuccess later stores the returned session and restarts on that
 * role's main screen. Work-state changes likewise go out first and show only after the profile is
 * fetched again.
 */
package com.aldatec.xydd.play_with.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.CallDialog;
import com.aldatec.xydd.dialog.CallPolicePlayWithDialog;
import com.aldatec.xydd.dialog.ChangeRoleDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnCallPoliceClickListener;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.play_with.InviteCodeActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.MyIncomeActivity;
import com.aldatec.xydd.play_with.MySkillListActivity;
import com.aldatec.xydd.play_with.PlayWithPersonalInfoActivity;
import com.aldatec.xydd.play_with.PlayerWithMainPageActivity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.MyCareActivity;
import com.aldatec.xydd.ui.mine.MyFansActivity;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.feedback.FeedbackActivity;
import com.aldatec.xydd.ui.mine.settled.SettledAgentPersonalInfoActivity;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The companion's "mine" tab: profile, work state, income and fans, and the entries to the
 * companion's own screens, customer service, the alarm dialog and role switching. Must be hosted
 * by MainPlayWithActivity, because the loading callbacks cast to it.
 */
public class PlayWithMineFragment extends BaseMvpFragment<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.textCurrentRole)
    TextView textCurrentRole;
    @BindView(R.id.textGameCompanion)
    TextView textGameCompanion;
    @BindView(R.id.textGameLeveling)
    TextView textGameLeveling;
    @BindView(R.id.textOfflineTeaching)
    TextView textOfflineTeaching;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textCareNumber)
    TextView textCareNumber;
    @BindView(R.id.textFansNumber)
    TextView textFansNumber;
    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    /**
     * The open and close switches are mutually exclusive; onGetPlayWithInfoSuccess shows exactly
     * one of them, chosen from the server's workState.
     */
    @BindView(R.id.layoutWorkStateOpen)
    FrameLayout layoutWorkStateOpen;
    @BindView(R.id.layoutWorkStateClose)
    FrameLayout layoutWorkStateClose;
    @BindView(R.id.imageSex)
    ImageView imageSex;

    /**
     * Role code of the account picked in the switch dialog, read again in onSwitchLoginSuccess.
     */
    private int selectRole;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_with_mine;
    }

    @Override
    protected void init() {
        // Every request in this fragment goes through this presenter, so it must be attached
        // before any click or reload.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMineData();
    }

    /**
     * The tab host shows and hides its fragments, so a return to this tab reloads here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMineData();
        }
    }

    /**
     * Profile and work state, income balance and fans count are requested independently.
     */
    private void getMineData() {
        mPresenter.getPlayWithInfo();
        mPresenter.getMyIncome();
        // The fans request asks for page 0 with up to 1000 rows. The count shown is the row count
        // of that page, so it never exceeds 1000, even if there are more fans.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getFansList(requestBody);
        } catch (JSONException e) {
            // A JSON failure skips only the fans request; the profile and income requests have
            // already been sent.
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife attaches this method to each listed id when the fragment is bound, and an id
     * missing from the layout makes that binding fail.
     */
    @OnClick({R.id.imageAvatar, R.id.textName, R.id.layoutWorkStateOpen, R.id.layoutWorkStateClose, R.id.layoutSwitchRole,
            R.id.layoutMineMenu, R.id.layoutMyIncome, R.id.layoutMainPage, R.id.layoutMySkill, R.id.layoutMyCare,
            R.id.layoutMyFans, R.id.layoutCustomer, R.id.layoutAgentCenter, R.id.layoutCallPolice, R.id.layoutInviteCode,
            R.id.layoutFeedback})
    public void onViewClicked(View view) {
        // Each id in the annotation has its own case, so a new clickable row needs both an id in
        // the list above and a case here.
        switch (view.getId()) {
            // The avatar, the name and the menu row all open the same profile and settings screen.
            case R.id.imageAvatar:
            case R.id.textName:
            case R.id.layoutMineMenu:
                //个人资料与设置
                startActivity(new Intent(getActivity(), PlayWithPersonalInfoActivity.class));
                break;
            case R.id.layoutWorkStateOpen:
                // The open state is shown while on duty, so tapping it goes off duty.
                mPresenter.doOffWork();
                break;
            // Tapping the off switch goes on duty. Neither branch changes the switches directly;
            // they flip only after onDoOnWorkSuccess or onDoOffWorkSuccess fetches the profile
            // again.
            case R.id.layoutWorkStateClose:
                mPresenter.doOnWork();
                break;
            case R.id.layoutSwitchRole:
                //切换角色
                doSwitchRole();
                break;
            case R.id.layoutMyIncome:
                //我的收益
                startActivity(new Intent(getActivity(), MyIncomeActivity.class));
                break;
            case R.id.layoutMainPage:
                //我的主页
                startActivity(new Intent(getActivity(), PlayerWithMainPageActivity.class));
                break;
            case R.id.layoutMySkill:
                //我的技能
                startActivity(new Intent(getActivity(), MySkillListActivity.class));
                break;
            case R.id.layoutMyCare:
                //我的关注
                startActivity(new Intent(getActivity(), MyCareActivity.class));
                break;
            case R.id.layoutMyFans:
                //我的粉丝
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.layoutCustomer:
                //联系客服
                CallDialog callDialog = new CallDialog(getActivity(), R.style.commonDialog);
                callDialog.setCanceledOnTouchOutside(true);
                callDialog.show();
                break;
            case R.id.layoutAgentCenter:
                //申请代理
                startActivity(new Intent(getActivity(), SettledAgentPersonalInfoActivity.class));
                break;
            case R.id.layoutCallPolice:
                //一键报警
                doCallPolice();
                break;
            case R.id.layoutInviteCode:
                //邀请码
                startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                break;
            case R.id.layoutFeedback:
                //意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    private void doCallPolice() {
        // Each of the dialog's three choices places a call through Utils.call with a fixed number,
        // and the local-agent and platform choices dial the same number.
        new CallPolicePlayWithDialog(getActivity()).builder().setOnCallPoliceClickListener(new OnCallPoliceClickListener() {
            @Override
            public void onPoliceCall() {
                Utils.call(getActivity(), "110");
            }

            @Override
            public void onLocalAgentCall() {
                Utils.call(getActivity(), "4000000000");
            }

            @Override
            public void onPlatformCall() {
                Utils.call(getActivity(), "4000000000");
            }
        }).show();
    }

    /**
     * The role dialog is shown only when a stored account list exists. Picking the account that is
     * already logged in sends no request.
     */
    private void doSwitchRole() {
        // An empty or missing stored list makes the tap do nothing; onSwitchLoginSuccess rewrites
        // this list after each switch.
        String accountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(accountListJson)) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds AccountBean
            // objects rather than maps.
            Type beanType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            List<LoginEntity.AccountBean> accountList = new Gson().fromJson(accountListJson, beanType);
            ChangeRoleDialog changeRoleDialog = new ChangeRoleDialog(getActivity());
            changeRoleDialog.builder().setDataList(accountList).setOnPlayTypeSelectListener(new ChangeRoleDialog.OnPlayTypeSelectListener() {
                @Override
                public void onPlayTypeSelect(int position, LoginEntity.AccountBean accountInfo) {
                    // An account with no role codes cannot be switched to, so the pick is ignored.
                    if (accountInfo.merchantRoleType == null || accountInfo.merchantRoleType.isEmpty()) {
                        return;
                    }
                    // Only the first role code is used, and selectRole is overwritten even when
                    // the picked account is already logged in and no request follows.
                    selectRole = accountInfo.merchantRoleType.get(0);
                    if (!accountInfo.isLogin) {
                        try {
                            JSONObject requestData = new JSONObject();
                            requestData.put("ssoId", accountInfo.id);
                            requestData.put("markEnum", "BMP");
                            // Maps the role code to the name the request needs: 53 gives
                            // PLAYER_PARTNER, 51 gives PLAY_WITH_ME, 52 gives PLAYER_AGENT, and
                            // any other code gives PLAYER.
                            if (selectRole == 53) {
                                requestData.put("merchantRoleType", "PLAYER_PARTNER");
                            } else if (selectRole == 51) {
                                requestData.put("merchantRoleType", "PLAY_WITH_ME");
                            } else if (selectRole == 52) {
                                requestData.put("merchantRoleType", "PLAYER_AGENT");
                            } else {
                                requestData.put("merchantRoleType", "PLAYER");
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData.toString());
                            // The reply is handled in onSwitchLoginSuccess, which reads selectRole
                            // again to choose the screen, so another pick before the reply would
                            // change that choice.
                            mPresenter.switchLogin(body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        }
    }

    /**
     * Saves the new token and account list, then restarts on the picked role's main screen. Code 53
     * is stored as PLAYER_STORE, as the other role screens do.
     */
    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        // A null reply does nothing and leaves the current session in place.
        if (entity != null) {
            LoginEntity loginEntity = entity.data;
            // The token and the account list are saved before navigating, so the new screens start
            // with the new session.
            SPHelper.setToken(loginEntity.token);
            List<LoginEntity.AccountBean> accountList = loginEntity.accountList;
            Gson gson = new Gson();
            SPHelper.setLoginAccountListJson(gson.toJson(accountList));
            // When no returned account is flagged as logged in, the stored user id and account are
            // left as they were.
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if (accountBean != null) {
                SPHelper.setUserId(accountBean.id);
                SPHelper.setLoginAccountBeanJson(gson.toJson(accountBean));
            }
            Intent intent;
            // The screen is chosen by selectRole, not by the reply, so this relies on the value
            // set in doSwitchRole. For example, 52 stores PLAYER_AGENT and opens
            // AgentMainActivity, and an unknown code falls back to PLAYER and MainNewActivity.
            if (selectRole == 51) {
                SPHelper.setRoleType("PLAY_WITH_ME");
                intent = new Intent(getActivity(), MainPlayWithActivity.class);
            } else if (selectRole == 52) {
                SPHelper.setRoleType("PLAYER_AGENT");
                intent = new Intent(getActivity(), AgentMainActivity.class);
            } else if (selectRole == 53) {
                SPHelper.setRoleType("PLAYER_STORE");
                intent = new Intent(getActivity(), PartnerMainActivity.class);
            } else {
                SPHelper.setRoleType("PLAYER");
                intent = new Intent(getActivity(), MainNewActivity.class);
            }
            // The new-task and clear-task flags empty the back stack, so Back cannot return to the
            // old role's screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Finishing every tracked activity and then the host ends the old role's screens; the
            // new activity was already started above.
            ActivityStackManager.getInstance().finishAllActivity();
            getActivity().finish();
        }
    }

    /**
     * Returns the last account flagged isLogin, or null when none is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccount = null;
        // A later flagged account replaces an earlier one, so with two flagged entries the second
        // is returned; an empty list gives null.
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountList.get(i);
            if (accountBean.isLogin) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> object) {
        // A reply without data leaves the avatar, name, sex and work state as they were.
        if (object == null || object.data == null) {
            return;
        }
        PlayerDetailInfoBean infoBean = object.data;
        // The placeholder image shows while the avatar loads.
        Glide.with(this)
                .load(infoBean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        // The name is set straight away, while Glide loads the avatar asynchronously.
        textName.setText(infoBean.aliasName);
        // 1 gets the male icon; every other value gets the female icon.
        if (infoBean.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_new_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }
        // workState 1 is on duty; every other state shows the off-duty switch.
        if (infoBean.workState == 1) {
            layoutWorkStateOpen.setVisibility(View.VISIBLE);
            layoutWorkStateClose.setVisibility(View.GONE);
        } else {
            layoutWorkStateOpen.setVisibility(View.GONE);
            layoutWorkStateClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity object) {
        // Fetching the profile again after a toggle makes the switches follow the server's
        // workState rather than the tap.
        mPresenter.getPlayWithInfo();
    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity object) {
        mPresenter.getPlayWithInfo();
    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> object) {
        if (object != null && object.data != null) {
            // The balance is shown in its plain string form with no formatting; a reply without
            // data keeps the previous text.
            textMyInCome.setText("" + object.data.balance);
        }
    }

    /**
     * The fans list arrives here; the count shown is the number of rows on its single page.
     */
    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> object) {
        if (object != null && object.data != null && object.data.rows != null) {
            // Only a non-null rows list updates the label; an empty page shows 0.
            textFansNumber.setText("" + object.data.rows.size());
        }
    }

    @Override
    public void showLoading() {
        ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the server's message as received.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The detail in msg is replaced by a fixed retry notice.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the empty callbacks below exist only to satisfy the shared contract; this tab
     * reacts to none of them.
     */
    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> object) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> object) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> object) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> object) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> object) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> object) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> object) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> object) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> object) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> object) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetAliKeyError(String code) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> object) {

    }
}
