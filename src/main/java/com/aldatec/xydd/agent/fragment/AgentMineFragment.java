/*
 * Runs the agent's account screen: a price-editing entry shown only for an authorised logged-in
 * account, plus actions for play-with verification, service prices, banned accounts, orders,
 * feedback, role switching and logout. init creates and attaches the presenter, then reads the
 * cached account list from SPHelper to decide that entry's visibility. Role switching spans two
 * callbacks: the dialog listener records the chosen role code in selectRole and sends the switch
 * request, and onSwitchLoginSuccess later reads that same field to store the new session and open
 * the matching main screen. Logout sends a log-off request and, after a fixed delay, clears the
 * token and hands control to the host activity.
 */
package com.aldatec.xydd.agent.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentForbiddenAccountActivity;
import com.aldatec.xydd.agent.agent_model.UpdateServicePriceActivity;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentVerifyPlayWithActivity;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.ChangeRoleDialog;
import com.aldatec.xydd.dialog.ExitDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.mine.feedback.FeedbackActivity;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMineFragment extends BaseMvpFragment<AgentMinePresenter> implements AgentMineContract.View{

    @BindView(R.id.textCurrentRole)
    TextView textCurrentRole;
    @BindView(R.id.layoutHasModifyPermission)
    LinearLayout layoutHasModifyPermission;

    /**
     * Role code taken from the first entry of the chosen account's merchantRoleType and read again
     * in onSwitchLoginSuccess; it holds the last selection, so a second pick made before the first
     * response arrives changes which screen that response opens.
     */
    private int selectRole;
    /**
     * Created with the fragment, so tasks posted in doLogout run on the looper of the thread that
     * constructed it.
     */
    private Handler handler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_agent_mine;
    }

    @Override
    protected void init() {
        // The presenter must exist and be attached before any click can reach mPresenter.logOff or
        // switchLogin.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);
        // show the price entry only when the logged-in account may modify prices
        String accountJson = SPHelper.getLoginAccountListJson();
        // With no cached list the visibility is left as the layout declares it.
        if (!TextUtils.isEmpty(accountJson)) {
            Type beanType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountList = gson.fromJson(accountJson, beanType);

            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            // Any non-zero modifyPriceAuthorization counts as permission; a value of 0, or no
            // account marked as logged in, hides the entry.
            if(accountBean != null && accountBean.modifyPriceAuthorization != 0) {
                layoutHasModifyPermission.setVisibility(View.VISIBLE);
            }
            else {
                layoutHasModifyPermission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans the whole list and returns the last account whose isLogin is true, or null if there is
     * none; for example, with isLogin values false, true, true it returns the third account. The
     * list must not be null.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccount = null;
        for(int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountList.get(i);
            if(accountBean.isLogin == true) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    @OnClick({R.id.layoutSwitchRole, R.id.layoutFeedback, R.id.btn_logout, R.id.layoutPlayWithVerify, R.id.layoutServicePrice, R.id.layoutForbiddenAccount, R.id.layoutOrderManage})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick set above; any other id falls through the
        // switch and is ignored.
        switch (view.getId()) {
            case R.id.layoutPlayWithVerify:
                startActivity(new Intent(getActivity(), AgentVerifyPlayWithActivity.class));
                break;
            case R.id.layoutSwitchRole:
                doSwitchRole();
                break;
            case R.id.layoutFeedback:
                skipToFeedback();
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.layoutServicePrice:
                startActivity(new Intent(getActivity(), UpdateServicePriceActivity.class));
                break;
            case R.id.layoutForbiddenAccount:
                startActivity(new Intent(getActivity(), AgentForbiddenAccountActivity.class));
                break;
            case R.id.layoutOrderManage:
                startActivity(new Intent(getActivity(), AgentOrderActivity.class));
                break;
        }
    }

    private void logout() {
        // Nothing happens until the user confirms; touching outside cancels the dialog without
        // logging out.
        ExitDialog exitDialog = new ExitDialog(getActivity(), R.style.commonDialog);
        exitDialog.setOnDialogExitClickListener(new ExitDialog.OnDialogExitClickListener() {
            @Override
            public void onExitClick() {
                doLogout();
            }
        });
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.show();
    }

    private void doLogoff() {
        // The body is an empty JSON object, so the server receives just {}.
        JSONObject requestData = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (requestData.toString()));
        mPresenter.logOff(body);
    }

    /**
     * The log-off request is sent but not awaited: onLogOffSuccess does nothing, and the token is
     * cleared 500 ms later whether or not the request has finished.
     */
    private void doLogout() {
        doLogoff();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SPHelper.setToken("");
                // The host must still be an attached AgentMainActivity when the delayed task runs,
                // because both the cast and the doOnKeyLogin call depend on it.
                AgentMainActivity activity = (AgentMainActivity)getActivity();
                activity.doOnKeyLogin();
            }
        }, 500);

    }

    private void skipToFeedback() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    private void doSwitchRole() {
        String accountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(accountListJson)) {
            Type beanType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountList = gson.fromJson(accountListJson, beanType);

            ChangeRoleDialog changeRoleDialog = new ChangeRoleDialog(getActivity());
            changeRoleDialog.builder().setDataList(accountList).setOnPlayTypeSelectListener(new ChangeRoleDialog.OnPlayTypeSelectListener() {
                @Override
                public void onPlayTypeSelect(int position, LoginEntity.AccountBean accountInfo) {
                    // Only the first role code is used, so an account with merchantRoleType [51,
                    // 52] is treated as play-with; an empty list throws here.
                    selectRole = accountInfo.merchantRoleType.get(0);
                    // only switch when another account was chosen
                    if (accountInfo.isLogin == false) {
                        try {
                            JSONObject requestData = new JSONObject();

                            // The request names the target account by its id and always sends the
                            // marker BMP.
                            requestData.put("ssoId", accountInfo.id);
                            requestData.put("markEnum", "BMP");
                            // Any code other than 53, 51 or 52, for example 50, falls through to
                            // PLAYER.
                            if (selectRole == 53) {// partner
                                requestData.put("merchantRoleType", "PLAYER_PARTNER");
                            } else if (selectRole == 51) {// play-with
                                requestData.put("merchantRoleType", "PLAY_WITH_ME");
                            } else if (selectRole == 52) {// agent
                                requestData.put("merchantRoleType", "PLAYER_AGENT");
                            } else { // player
                                requestData.put("merchantRoleType", "PLAYER");
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    (requestData.toString()));
                            mPresenter.switchLogin(body);
                        } catch (JSONException e) {
                            // On a JSONException only the trace is printed, no request is sent and
                            // the dialog gives no feedback.
                            e.printStackTrace();
                        }
                    }

                }
            }).show();
        }
    }

    /**
     * loadingimpl
     **/
    @Override
    public void showLoading() {
        // Both loading hooks require the host to be AgentMainActivity, which owns the progress
        // dialog; showLoading passes it a fixed message.
        AgentMainActivity activity = (AgentMainActivity)getActivity();
        activity.showProgressDialog("\u52a0\u8f7d\u4e2d...");
    }

    @Override
    public void hideLoading() {
        AgentMainActivity activity = (AgentMainActivity)getActivity();
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the message supplied by the presenter as an error toast.
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The msg argument is ignored and a fixed network-error text is shown instead.
        Toasty.error(getActivity(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT, true).show();
    }
    /** endprogressimpl **/

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> entity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> entity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    /**
     * Logout does not depend on this callback; the delayed task in doLogout performs the sign-out.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        // A null response leaves the current session and screen unchanged.
        if (entity != null) {
            LoginEntity loginEntity = entity.data;
            // store the new token
            SPHelper.setToken(loginEntity.token);

            // The account list from the response replaces the cached one, so the next init or role
            // switch sees the new isLogin flags.
            List<LoginEntity.AccountBean> accountList = loginEntity.accountList;
            Gson gson = new Gson();
            SPHelper.setLoginAccountListJson(gson.toJson(accountList));
            // User id and account JSON are updated only when the response marks an account as
            // logged in; otherwise the previous values stay.
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if(accountBean != null) {
                SPHelper.setUserId(accountBean.id);
                SPHelper.setLoginAccountBeanJson(gson.toJson(accountBean));
            }

            // save the selected role and open its main screen
            Intent intent;
            // The destination comes from the selectRole recorded in doSwitchRole: 50 player, 51
            // play-with, 53 partner stored as PLAYER_STORE, and any other code, including 52,
            // opens the agent screen.
            if (selectRole == 50) {// player
                SPHelper.setRoleType("PLAYER");
                intent = new Intent(getActivity(), MainNewActivity.class);
            } else if(selectRole == 51) {// play-with
                SPHelper.setRoleType("PLAY_WITH_ME");
                intent = new Intent(getActivity(), MainPlayWithActivity.class);
            } else if(selectRole == 53) {// partner
                SPHelper.setRoleType("PLAYER_STORE");
                intent = new Intent(getActivity(), PartnerMainActivity.class);
            } else {// agent
                SPHelper.setRoleType("PLAYER_AGENT");
                intent = new Intent(getActivity(), AgentMainActivity.class);
            }
            // Everything is stored before the activity starts, so the new screen reads the new
            // token and role; NEW_TASK with CLEAR_TASK starts it as the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Activities tracked by ActivityStackManager are finished along with this host, so the
            // screens of the old role are closed.
            ActivityStackManager.getInstance().finishAllActivity();
            getActivity().finish();
        }
    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity entity) {

    }
}
