/*
 * Shows unread counts for three categories as badges: notices, order messages and background
 * messages, which use codes 0 and 2 in the request body. A refresh runs on resume, when the
 * fragment is shown again, or on pull-down; it sends the notice request and the order-message
 * request through the presenter. Both message requests answer into the same
 * onGetMessageListSuccess, so the newsType field records which one was sent last. The order reply
 * is what starts the background request, so the two run one after the other rather than together.
 * Tapping a row opens the matching list screen.
 */
package com.aldatec.xydd.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.MessageListActivity;
import com.aldatec.xydd.ui.message.NoticeListActivity;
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
 * Description: 消息
 */

public class MessagePageFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.textNoticeNumber)
    TextView textNoticeNumber;
    @BindView(R.id.textVerifyMessageNumber)
    TextView textVerifyMessageNumber;
    @BindView(R.id.textOrderMessageNumber)
    TextView textOrderMessageNumber;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    //0为订单消息,2为后台消息
    private int newsType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_page_message;
    }

    @Override
    protected void init() {
        // getAllMessage dereferences mPresenter, so this step has to run before any refresh can
        // start.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        initRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide and show gets this callback instead of onResume, so the
        // counts are reloaded here as well.
        if (!hidden) {
            //重新显示时刷新
            getAllMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAllMessage();
    }

    public void getAllMessage() {
        // The notice request sends an empty JSON object, "{}", as its body.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getNoticeList(requestBody);
        // Only the order request starts here. Its success handler issues the background request,
        // so newsType matches each reply as it arrives.
        getOrderMessageList();
    }

    /**
     * 获取后台消息列表
     */
    private void getVerifyMessageList() {
        // Set before sending, so that onGetMessageListSuccess routes the reply to the background
        // badge and does not chain a further request.
        newsType = 2;
        try {
            JSONObject jsonObject = new JSONObject();
            //0为订单消息,2为后台消息
            jsonObject.put("newsType", 2);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMessageList(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取订单消息列表
     */
    private void getOrderMessageList() {
        // Resets the routing flag to 0, so the next reply fills the order badge and then triggers
        // the background request.
        newsType = 0;
        try {
            JSONObject jsonObject = new JSONObject();
            //0为订单消息,2为后台消息
            jsonObject.put("newsType", 0);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMessageList(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @OnClick({R.id.layoutNotice, R.id.layoutOrderMessage, R.id.layoutVerifyMessage})
    public void onViewClicked(View view) {
        // Each row opens its own screen. The two message rows reuse the codes 0 and 2 from the
        // request bodies.
        switch (view.getId()) {
            case R.id.layoutNotice:
                //通知
                skipToNoticeList();
                break;
            case R.id.layoutOrderMessage:
                //订单消息
                skipToMessageList(0);
                break;
            case R.id.layoutVerifyMessage:
                //后台消息
                skipToMessageList(2);
                break;
            default:
                break;
        }
    }

    private void skipToNoticeList() {
        startActivity(new Intent(getActivity(), NoticeListActivity.class));
    }

    private void skipToMessageList(int newsType) {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        // The chosen category goes along as the int extra "newsType".
        intent.putExtra("newsType", newsType);
        startActivity(intent);
    }

    /**
     * The header creator is set through a static method, so it is a default for SmartRefreshLayout
     * as a class and not a setting of refreshMessageLayout alone. It uses the colors translucent
     * and _333, an icon size of 20 and a title text size of 13.
     */
    private void initRefresh() {
        //设置默认 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.translucent, R.color._333);
            return new ClassicsHeader(context)
                    .setDrawableSize(20)
                    .setTextSizeTitle(13);
        });

        refreshMessageLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used, because this screen has no paging, so load-more stays off.
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(refreshLayout -> {
            getAllMessage();
        });
    }

    /**
     * The host activity must be a MainNewActivity, or this cast throws ClassCastException;
     * hideLoading makes the same cast.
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
    public void onError(String error) {
        Toasty.error(getActivity(), error, Toast.LENGTH_SHORT, true).show();
        // Ending the refresh here stops the pull-down header from spinning after a failed request.
        refreshMessageLayout.finishRefresh();
    }

    @Override
    public void onNetError(String errorMsg) {
        // The text in errorMsg is not shown. A fixed "network error, please try again later"
        // message replaces it.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh();
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> success) {
        // A null response or null data leaves both badges as they were.
        if (success != null) {
            MessageBean data = success.data;
            if (data != null) {
                //newsType=0是订单消息
                if (newsType == 0) {
                    // data.other carries the count as a string, which textViewOption applies to
                    // the order badge.
                    textViewOption(data.other, textOrderMessageNumber);
                    //获取后台消息列表
                    getVerifyMessageList();
                } else {
                    textViewOption(data.other, textVerifyMessageNumber);
                }
            }
        }
        // finishRefresh(0) ends the pull-down at once. After an order reply this happens while the
        // background request is still out.
        refreshMessageLayout.finishRefresh(0);
    }

    private void textViewOption(String orderMessageNum, TextView textOrderMessageNumber) {
        // A null, empty or "0" count hides the badge. Any other text, such as "5", is shown as it
        // is and makes the badge visible; text that is not a number is shown unchanged too.
        if (!TextUtils.isEmpty(orderMessageNum)) {
            if (!orderMessageNum.equals("0")) {
                textOrderMessageNumber.setText(orderMessageNum);
                textOrderMessageNumber.setVisibility(View.VISIBLE);
            } else {
                textOrderMessageNumber.setVisibility(View.GONE);
            }
        } else {
            textOrderMessageNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> success) {
        if (success != null) {
            MessageBean data = success.data;
            if (data != null) {
                // Notices use the same badge rule. They have their own callback, so they need no
                // newsType routing.
                textViewOption(data.other, textNoticeNumber);
            }
        }
        refreshMessageLayout.finishRefresh(0);
    }

    /**
     * This fragment calls only getNoticeList and getMessageList on the presenter, and the
     * remaining MineContract.View callbacks below have empty bodies.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> success) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> success) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> success) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> success) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> success) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> success) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> success) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> success) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> success) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity success) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> success) {

    }
}
