/*
 * Renders the signed-in user's profile page and routes its buttons to other screens. On each
 * resume with a stored token it asks MinePresenter for order badge counts, the collection list and
 * account info. The presenter answers through the MineContract.View callbacks, which fill the
 * bound views and refresh the account JSON kept in SPHelper. Several clicks go through the
 * presenter first (settlement check, role switch, partner binding) and finish in the matching
 * success callback. Role switching shares state through selectRole, set in doSwitchRole and read
 * in onSwitchLoginSuccess. Request codes 1000 and 1001 link startActivityForResult calls to
 * onActivityResult.
 */
package com.aldatec.xydd.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.CallDialog;
import com.aldatec.xydd.dialog.CallPoliceUserDialog;
import com.aldatec.xydd.dialog.ChangeRoleDialog;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.interfaces.OnCallPoliceClickListener;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.partner.PartnerShareActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.MyCareActivity;
import com.aldatec.xydd.ui.mine.MyFansActivity;
import com.aldatec.xydd.ui.mine.OrderActivity;
import com.aldatec.xydd.ui.mine.PersonalInfoActivity;
import com.aldatec.xydd.ui.mine.QrScanActivity;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.mine.feedback.FeedbackActivity;
import com.aldatec.xydd.ui.mine.settled.SettledAgentPersonalInfoActivity;
import com.aldatec.xydd.ui.mine.settled.SettledPersonalInfoActivity;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MinePresenter is the presenter type. mPresenter is assigned in init, and every request method
 * below uses it, so none of them may run before init.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textAccount)
    TextView textAccount;
    @BindView(R.id.textCareNumber)
    TextView textCareNumber;
    @BindView(R.id.textFansNumber)
    TextView textFansNumber;
    /**
     * Order badge labels. Each is hidden or filled by onGetUserOrderCornerLabelSuccess from one
     * key of the returned map.
     */
    @BindView(R.id.textNoPayCount)
    TextView textNoPayCount;
    @BindView(R.id.textNoReceiveCount)
    TextView textNoReceiveCount;
    @BindView(R.id.textDoingCount)
    TextView textDoingCount;
    @BindView(R.id.textNoCommentCount)
    TextView textNoCommentCount;
    @BindView(R.id.textAfterSaleCount)
    TextView textAfterSaleCount;
    @BindView(R.id.textCurrentRole)
    TextView textCurrentRole;
    @BindView(R.id.imageSex)
    ImageView imageSex;
    /**
     * Visibility is reset in onResume. A tap opens the share screen through skipToTwoCode.
     */
    @BindView(R.id.layoutTwoCode)
    RelativeLayout layoutTwoCode;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * attachView registers this fragment as the target of the presenter's callbacks; without it no
     * on...Success method here would be reached.
     */
    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Asks for page 0 with pageSize 1000 in one request. onGetCollectionListSuccess then shows the
     * count of rows in that single page as the care number.
     */
    private void getCollectionList() {
        try {
            /**
             * 获取收藏列表
             */
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            // Every request body in this class is a JSON string sent as application/json with
            // UTF-8. If the JSON cannot be built, the exception is printed and no request is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getCollectionList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, for example after closing OrderActivity, so
        // badges and profile refresh each time. With no token, all three requests are skipped and
        // the views keep their previous content.
        if (!TextUtils.isEmpty(SPHelper.getToken())) {
            //判断当前用户是否是小二
            if (isHasPartnerRole()) {
                layoutTwoCode.setVisibility(View.GONE);
            } else {
                layoutTwoCode.setVisibility(View.GONE);
            }
            getUserOrderCornerLabel();
            getCollectionList();
            //获取登录账户信息
            mPresenter.getLoginInfo();
        }
    }

    /**
     * The body is an empty JSON object ("{}"); the counts come back in
     * onGetUserOrderCornerLabelSuccess.
     */
    private void getUserOrderCornerLabel() {
        JSONObject jsonObject = new JSONObject();
        //获取订单角标
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getUserOrderCornerLabel(requestBody);
    }

    /**
     * One handler for every clickable layout in the annotation, dispatched by view id. An id
     * without a case reaches the empty default.
     */
    @OnClick({R.id.layoutJoinAgent, R.id.layoutTwoCode, R.id.layoutMineMenu, R.id.layoutMyCare, R.id.layoutMyFans,
            R.id.layoutDoSettled, R.id.layoutMyOrder, R.id.layoutFeedback, R.id.layoutCustomer, R.id.layoutOrderNoPay,
            R.id.layoutOrderNoService, R.id.layoutOrderDoing, R.id.layoutOrderNoComment, R.id.layoutOrderAfterSale,
            R.id.layoutScan, R.id.layoutSwitchRole, R.id.layoutCallPolice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutCallPolice:
                //拨打报警电话
                doCallPolice();
                break;
            case R.id.layoutSwitchRole:
                //切换角色
                doSwitchRole();
                break;
            case R.id.layoutScan:
                //扫码
                scan();
                break;
            case R.id.layoutOrderDoing:
                //订单进行中
                skipToOrderDoing();
                break;
            case R.id.layoutOrderNoComment:
                //订单待评价
                skipToOrderNoComment();
                break;
            case R.id.layoutOrderAfterSale:
                //售后的
                skipToOrderAfterSale();
                break;
            case R.id.layoutJoinAgent:
                //加入代理
                skipToJoinAgent();
                break;
            case R.id.layoutTwoCode:
                //生成二维码
                skipToTwoCode();
                break;
            case R.id.layoutCustomer:
                //联系客服
                skipToCustomer();
                break;
            case R.id.layoutOrderNoPay:
                //待支付的
                skipToOrderNoPay();
                break;
            case R.id.layoutOrderNoService:
                //即将服务
                skipToOrderNoService();
                break;
            case R.id.layoutFeedback:
                //意见反馈
                skipToFeedback();
                break;
            case R.id.layoutMineMenu:
                //我的菜单
                showMineMenu();
                break;
            case R.id.layoutMyCare:
                //我的关注
                skipToMyCare();
                break;
            case R.id.layoutMyFans:
                //我的粉丝
                skipToMyFans();
                break;
            case R.id.layoutDoSettled:
                //玩伴端入驻
                skipToSettled();
                break;
            case R.id.layoutMyOrder:
                //我的订单
                skipToMyOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Shows CallPoliceUserDialog. The police and platform callbacks each pass a fixed number to
     * Utils.call on the host activity.
     */
    private void doCallPolice() {
        //此处是一键报警的跳转逻辑
        new CallPoliceUserDialog(getActivity()).builder().setOnCallPoliceClickListener(new OnCallPoliceClickListener() {
            @Override
            public void onPoliceCall() {
                //联系警方
                Utils.call(getActivity(), "110");
            }

            @Override
            public void onPlatformCall() {
                //联系平台
                Utils.call(getActivity(), "4000000000");

            }

            @Override
            public void onLocalAgentCall() {
                //联系地方代理
            }
        }).show();
    }

    /**
     * If XXPermissions reports CAMERA as already granted, the scanner opens at once. Otherwise a
     * notice dialog and a top popup explain the request, and Dexter asks the system only after the
     * user confirms the dialog.
     */
    private void scan() {
        String[] permissionArr = {Manifest.permission.CAMERA};
        if (!XXPermissions.isGrantedPermission(getActivity(), permissionArr)) {
            PermissionNoticeDialog permissionNoticeDialog = new PermissionNoticeDialog(getActivity(), R.style.commonDialog);
            permissionNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    Dexter.withContext(getActivity()).withPermissions(permissionArr).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Both warnings can appear together. A permanently denied camera is
                            // also not granted, so the first check toasts the failure and the
                            // second adds the manual-grant hint. The popup is closed in every
                            // outcome.
                            if (report.areAllPermissionsGranted()) {
                                skipToScan();
                            } else {
                                Toasty.warning(getActivity(), "获取相机权限失败").show();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                Toasty.warning(getActivity(), "被永久拒绝授权，请手动授予相机权限").show();
                            }
                            dismissTopPermissionDialog();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                       PermissionToken token) {
                            // Dexter waits on the token in the rationale case; continuing it lets
                            // the system prompt appear instead of leaving the request pending.
                            token.continuePermissionRequest();
                        }
                    }).check();
                }
            });
            // The dialog cannot be closed by the back key or an outside tap, so confirming it is
            // the only way shown here to move on.
            permissionNoticeDialog.setCancelable(false);
            permissionNoticeDialog.show();
            permissionNoticeDialog.setPermission("允许APP访问你的相机？");
            permissionNoticeDialog.setPermissionDesc("用于扫描二维码");
            // The popup stays up alongside the dialog until Dexter reports its result and
            // dismissTopPermissionDialog runs.
            showTopPermissionDialog();
        } else {
            skipToScan();
        }
    }

    /**
     * Show and dismiss both go through static SafeTopPopupWindow methods, so this class holds no
     * reference to the popup.
     */
    private void showTopPermissionDialog() {
        SafeTopPopupWindow.showInFragment(this, "获取相机权限\n用于扫描二维码");
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    private void skipToScan() {
        Intent intent = new Intent(getActivity(), QrScanActivity.class);
        // Request code 1001. onActivityResult takes the "qr" extra from this result and passes it
        // to doBindPartner.
        startActivityForResult(intent, 1001);
    }

    private void skipToCustomer() {
        CallDialog callDialog = new CallDialog(getActivity(), R.style.commonDialog);
        // The customer-service dialog also closes on a tap outside it.
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.show();
    }

    private void skipToMyCare() {
        Intent intent = new Intent(getActivity(), MyCareActivity.class);
        startActivity(intent);
    }

    private void skipToMyFans() {
        Intent intent = new Intent(getActivity(), MyFansActivity.class);
        startActivity(intent);
    }

    /**
     * No screen opens here. The presenter's answer reaches onIsUserJoinBasicInformationSuccess,
     * which decides between a warning and the settlement form.
     */
    private void skipToSettled() {
        //判断当前用户是否已经申请入驻了
        mPresenter.isUserJoinBasicInformation();
    }

    private void skipToJoinAgent() {
        //跳转到申请代理页面
        Intent intent = new Intent(getActivity(), SettledAgentPersonalInfoActivity.class);
        startActivity(intent);
    }

    private void skipToTwoCode() {
        String loginAccountBeanJson = SPHelper.getLoginAccountBeanJson();
        // Nothing opens when no current-account JSON is stored. The partnerId extra is "" when
        // getPartnerId finds no matching account.
        if (!TextUtils.isEmpty(loginAccountBeanJson)) {
            Gson mGson = new Gson();
            LoginEntity.AccountBean accountBean = mGson.fromJson(loginAccountBeanJson, LoginEntity.AccountBean.class);
            Intent intent = new Intent(getActivity(), PartnerShareActivity.class);
            intent.putExtra("partnerId", getPartnerId());
            startActivity(intent);
        }
    }

    /**
     * Returns the id of the first stored account whose first merchantRoleType is 53. Example:
     * [{roles [51]}, {id "A", roles [53, 51]}] returns "A". Only element 0 of each role list is
     * checked, so an account with [51, 53] does not match. With no stored list or no match, the
     * result is "".
     */
    private String getPartnerId() {
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(loginAccountListJson)) {
            Type type = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountBeans = gson.fromJson(loginAccountListJson, type);
            for (int i = 0; i < accountBeans.size(); i++) {
                LoginEntity.AccountBean accountBean = accountBeans.get(i);
                if (!accountBean.merchantRoleType.isEmpty()) {
                    if (accountBean.merchantRoleType.get(0) == 53) {
                        return accountBean.id;
                    }
                }
            }
        }
        return "";
    }

    private void skipToFeedback() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    private void skipToOrderNoPay() {
        //跳转到待支付
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        // Tab index for OrderActivity: 1 here, 2 to 5 for the other badge shortcuts, and 0 for the
        // full order list.
        intent.putExtra("index", 1);
        startActivity(intent);
    }


    private void skipToOrderNoService() {
        //跳转到即将服务
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("index", 2);
        startActivity(intent);
    }

    private void skipToOrderDoing() {
        //跳转到进行中订单
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("index", 3);
        startActivity(intent);
    }

    private void skipToOrderNoComment() {
        //跳转到待评价订单
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("index", 4);
        startActivity(intent);
    }

    private void skipToOrderAfterSale() {
        //跳转到售后的
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("index", 5);
        startActivity(intent);
    }

    private void skipToMyOrder() {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    private void showMineMenu() {
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Requires the host activity to be a MainNewActivity; otherwise the cast throws
     * ClassCastException. hideLoading has the same requirement.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // Shows the server's message as given, while onNetError ignores its message and always
        // shows the same fixed network text.
        Toasty.error(getActivity(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The care count is the size of rows. A null entity, data or rows leaves the label unchanged.
     */
    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {
        if (entity != null) {
            CareAndFansBean careAndFansBean = entity.data;
            if (careAndFansBean != null) {
                List<?> rows = careAndFansBean.rows;
                if (rows != null) {
                    textCareNumber.setText("" + rows.size());
                }
            }
        }
    }

    /**
     * Empty bodies: nothing on this screen reacts to these results.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity complaintEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> publishBeanBaseObjectEntity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity cancelPublishEntity) {

    }

    /**
     * A non-empty avatar in the returned data counts as already settled and only shows a warning.
     * A null data object or an empty avatar opens the settlement form with request code 1000.
     */
    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> entity) {
        //玩伴已经入驻
        PersonalSettledBean personalSettledBean = entity.data;
        if (personalSettledBean != null && !TextUtils.isEmpty(personalSettledBean.avatar)) {
            Toasty.warning(getActivity(), "已经申请入驻过了，请切换到嗒嗒端").show();
        } else {
            Intent intent = new Intent(getActivity(), SettledPersonalInfoActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    /**
     * Only RESULT_OK results are handled. Code 1000 reloads the account list, stored by
     * onGetLoginInfoListSuccess; code 1001 carries the scanned text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                mPresenter.getLoginInfoList();
            } else if (requestCode == 1001) {
                //绑定伙伴码
                doBindPartner(data.getStringExtra("qr"));
            }
        }
    }

    /**
     * A null or empty scan result sends nothing. Otherwise the body is {"staffId": <scanned
     * text>}, and success shows a toast in onDoBindingPartnerSuccess.
     */
    private void doBindPartner(String staffId) {
        if (!TextUtils.isEmpty(staffId)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", staffId);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                if (mPresenter != null) {
                    mPresenter.doBindingPartner(requestBody);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    /**
     * Saves the new token and the full account list first, then the account flagged isLogin, and
     * finally picks the role string and home activity from selectRole. For 53 the stored role type
     * is PLAYER_STORE; 51, 52 and any other value map as written.
     */
    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {
        //切换账户
        if (entity != null) {
            LoginEntity loginEntity = entity.data;
            String token = loginEntity.token;
            SPHelper.setToken(token);
            List<LoginEntity.AccountBean> accountList = loginEntity.accountList;
            Gson gson = new Gson();
            String json = gson.toJson(accountList);
            SPHelper.setLoginAccountListJson(json);
            // If no account is flagged isLogin, the stored user id and current-account JSON keep
            // their old values.
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if (accountBean != null) {
                SPHelper.setUserId(accountBean.id);
                //存一份当前登陆的账户信息
                String accountBeanJson = gson.toJson(accountBean);
                SPHelper.setLoginAccountBeanJson(accountBeanJson);
            }
            Intent intent;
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
            // NEW_TASK with CLEAR_TASK starts the chosen home screen in a fresh task. The stack
            // manager and this activity are then finished, so back does not return to the old
            // role.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivity();
            getActivity().finish();
        }
    }

    /**
     * Caches the account as JSON for skipToTwoCode, then fills avatar, name and id. Gender 1 gets
     * the male icon; any other value, 0 included, gets the female icon.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {
        if (entity != null) {
            LoginEntity.AccountBean accountBean = entity.data;
            if (accountBean != null) {
                Gson gson = new Gson();
                String json = gson.toJson(accountBean);
                SPHelper.setLoginAccountBeanJson(json);
                Glide.with(getActivity())
                        .load(accountBean.avatar)
                        .placeholder(R.mipmap.img_default_banner)
                        .into(imageAvatar);
                textName.setText(accountBean.nickName);
                textAccount.setText("账号ID：" + accountBean.id);
                if (accountBean.gender == 1) {
                    imageSex.setImageResource(R.mipmap.sex_man_new_icon);
                } else {
                    imageSex.setImageResource(R.mipmap.sex_woman_icon);
                }
            }
        }
    }

    /**
     * Replaces the stored account list read by doSwitchRole, getPartnerId and isHasPartnerRole. A
     * null list leaves the old one in place.
     */
    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> entity) {
        if (entity != null) {
            List<LoginEntity.AccountBean> accountBeans = entity.data;
            if (accountBeans != null) {
                SPHelper.setLoginAccountListJson(new Gson().toJson(accountBeans));
            }
        }
    }

    /**
     * Scans the whole list without stopping, so the last isLogin account wins. Example: [a(false),
     * b(true), c(true)] returns c. Returns null if none is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        LoginEntity.AccountBean loginAccountBean = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean accountBean = accountBeans.get(i);
            if (accountBean.isLogin) {
                loginAccountBean = accountBean;
            }
        }
        return loginAccountBean;
    }

    /**
     * Written in the ChangeRoleDialog callback before switchLogin is sent, and read in
     * onSwitchLoginSuccess. Its default 0 falls into the PLAYER branch there. It is also
     * overwritten when the chosen account is already logged in, though no request is sent then.
     */
    private int selectRole;

    /**
     * Does nothing without a stored account list. In the dialog, an account with a null or empty
     * role list is ignored, and choosing the account already logged in sends no request.
     */
    private void doSwitchRole() {
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(loginAccountListJson)) {
            Type type = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountBeans = gson.fromJson(loginAccountListJson, type);
            ChangeRoleDialog changeRoleDialog = new ChangeRoleDialog(getActivity()).builder();
            changeRoleDialog.setDataList(accountBeans)
                    .setOnPlayTypeSelectListener(new ChangeRoleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int index, LoginEntity.AccountBean playTypeBean) {
                            if (playTypeBean.merchantRoleType != null && playTypeBean.merchantRoleType.size() > 0) {
                                selectRole = playTypeBean.merchantRoleType.get(0);
                                if (!playTypeBean.isLogin) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        // ssoId is the chosen account's id and markEnum is fixed.
                                        // merchantRoleType follows the first role code: 53 gives
                                        // PLAYER_PARTNER, 51 PLAY_WITH_ME, 52 PLAYER_AGENT,
                                        // anything else PLAYER.
                                        jsonObject.put("ssoId", playTypeBean.id);
                                        jsonObject.put("markEnum", "BMP");
                                        if (selectRole == 53) {
                                            //入驻的是小二
                                            jsonObject.put("merchantRoleType", "PLAYER_PARTNER");
                                        } else if (selectRole == 51) {
                                            //入驻的是玩伴
                                            jsonObject.put("merchantRoleType", "PLAY_WITH_ME");
                                        } else if (selectRole == 52) {
                                            //入驻的是代理
                                            jsonObject.put("merchantRoleType", "PLAYER_AGENT");
                                        } else {
                                            jsonObject.put("merchantRoleType", "PLAYER");
                                        }
                                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                                        mPresenter.switchLogin(requestBody);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }).show();

        }
    }

    /**
     * Reads keys "0", "1", "3", "4" and "42" for the pay, service, in-progress, comment and
     * after-sale badges. "0" hides a badge; any other value shows it, capped as text. Example: "7"
     * shows "7" and "120" shows "99+". Each value must be an integer string for Integer.parseInt.
     */
    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> mapBaseObjectEntity) {
        if (mapBaseObjectEntity != null) {
            Map<String, String> map = mapBaseObjectEntity.data;
            if (map != null) {
                String noPayCount = map.get("0");
                String noReceiveCount = map.get("1");
                String doingCount = map.get("3");
                String noCommentCount = map.get("4");
                String afterSaleCount = map.get("42");
                //待支付
                if (noPayCount.equals("0")) {
                    textNoPayCount.setVisibility(View.GONE);
                } else {
                    textNoPayCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(noPayCount) > 99) {
                        textNoPayCount.setText("99+");
                    } else {
                        textNoPayCount.setText(noPayCount);
                    }
                }
                //即将服务
                if (noReceiveCount.equals("0")) {
                    textNoReceiveCount.setVisibility(View.GONE);
                } else {
                    textNoReceiveCount.setVisibility(View.VISIBLE);
                    textNoReceiveCount.setText(noReceiveCount);
                    if (Integer.parseInt(noReceiveCount) > 99) {
                        textNoReceiveCount.setText("99+");
                    } else {
                        textNoReceiveCount.setText(noReceiveCount);
                    }
                }
                //进行中
                if (doingCount.equals("0")) {
                    textDoingCount.setVisibility(View.GONE);
                } else {
                    textDoingCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(doingCount) > 99) {
                        textDoingCount.setText("99+");
                    } else {
                        textDoingCount.setText(doingCount);
                    }
                }
                //待评价
                if (noCommentCount.equals("0")) {
                    textNoCommentCount.setVisibility(View.GONE);
                } else {
                    textNoCommentCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(noCommentCount) > 99) {
                        textNoCommentCount.setText("99+");
                    } else {
                        textNoCommentCount.setText(noCommentCount);
                    }
                }
                //售后的
                if (afterSaleCount.equals("0")) {
                    textAfterSaleCount.setVisibility(View.GONE);
                } else {
                    textAfterSaleCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(afterSaleCount) > 99) {
                        textAfterSaleCount.setText("99+");
                    } else {
                        textAfterSaleCount.setText(afterSaleCount);
                    }
                }
            }
        }
    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> projectIdEntity) {

    }

    /**
     * Only confirms with a toast; no profile or badge data is reloaded here.
     */
    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity projectIdEntity) {
        Toasty.success(getActivity(), "绑定成功").show();
    }

    /**
     * 判断当前用户是否有小二角色
     */
    private boolean isHasPartnerRole() {
        // Uses the same match as getPartnerId. It returns true as soon as one stored account's
        // first role code is 53, and false when no list is stored.
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(loginAccountListJson)) {
            Type type = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountBeans = gson.fromJson(loginAccountListJson, type);
            for (int i = 0; i < accountBeans.size(); i++) {
                LoginEntity.AccountBean accountBean = accountBeans.get(i);
                if (!accountBean.merchantRoleType.isEmpty()) {
                    if (accountBean.merchantRoleType.get(0) == 53) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
