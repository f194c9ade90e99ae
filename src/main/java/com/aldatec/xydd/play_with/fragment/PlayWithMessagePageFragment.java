/*
 * Shows badge counts for notices, order messages and verify messages, and opens the matching list
 * screen when a row is tapped. Each resume, un-hide or pull-down calls getAllMessage, which
 * requests the notice list and the order-message list (newsType 0). When the order response
 * arrives, its count is shown and the verify-message list (newsType 2) is requested, so the two
 * message requests run one after the other. Both answers come through the same callback, so the
 * newsType field records which request was sent last and decides which badge the count goes to.
 * Each count comes from the response's other field and is hidden when it is empty or "0".
 */
package com.aldatec.xydd.play_with.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.play_with.message.PlayWithMessageListActivity;
import com.aldatec.xydd.play_with.message.PlayWithNoticeListActivity;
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
 * Implements the whole PlayWithMineContract view, but only the loading, error, notice-list and
 * message-list callbacks act.
 */
public class PlayWithMessagePageFragment extends BaseMvpFragment<PlayWithMinePresenter> implements PlayWithMineContract.View {

    //消息数量
    @BindView(R.id.textOrderMessageNumber)
    TextView textOrderMessageNumber;

    @BindView(R.id.textVerifyMessageNumber)
    TextView textVerifyMessageNumber;

    @BindView(R.id.textNoticeNumber)
    TextView textNoticeNumber;

    //下拉刷新
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    /**
     * Kind of the last message-list request sent: 0 for order messages, 2 for verify messages.
     * onGetPlayWithMessageListSuccess reads it to route the count, so it must be set before the
     * request goes out.
     */
    private int newsType = 0;

    //进度条是否可见
    private boolean isShown = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_page_message;
    }

    @Override
    protected void init() {
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        //下拉刷新
        initRefresh();
    }

    /**
     * Clears isShown before fetching, so showLoading skips the progress dialog for this fetch and
     * for later pull-down refreshes, since nothing sets it back to true.
     */
    @Override
    public void onResume() {
        super.onResume();
        isShown = false;
        getAllMessage();
    }

    /**
     * Covers switching back to this fragment through show and hide, which does not call onResume;
     * it runs the same silent fetch as onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isShown = false;
            getAllMessage();
        }
    }

    private void getAllMessage() {
        //获取公告消息
        JSONObject json = new JSONObject();
        // The notice request sends an empty JSON object as its body, so it carries no filter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The notice request and the order request are both sent here without waiting for each
        // other; only the verify request waits for the order response.
        mPresenter.getPlayWithNoticeList(body);

        //获取订单消息
        this.getOrderMessageList();
    }

    /**
     * 获取审核消息列表
     */
    private void getVerifyMessageList() {
        // Sets newsType before sending so the response is counted against the verify badge; this
        // is called only from the order-message callback.
        newsType = 2;
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("newsType", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getPlayWithMessageList(body);
        } catch (JSONException e) {
            // Any JSONException is rethrown unchecked, so callers deal with no checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取订单消息列表
     */
    private void getOrderMessageList() {
        // Resetting newsType to 0 marks the next message response as the order count, and that
        // response in turn chains the verify request.
        newsType = 0;
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("newsType", 0);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getPlayWithMessageList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each row id maps to one destination: the notice row opens the notice list, while the order
     * and verify rows open the message list with newsType 0 and 2, the same values used for the
     * badge requests.
     */
    @OnClick({R.id.layoutNotice, R.id.layoutOrderMessage, R.id.layoutVerifyMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutNotice://公告列表
                skipToNoticeList();
                break;
            case R.id.layoutOrderMessage://订单消息
                skipToMessageList(0);
                break;
            case R.id.layoutVerifyMessage://审核消息
                skipToMessageList(2);
                break;
        }
    }

    private void skipToNoticeList() {
        Intent intent = new Intent(getActivity(), PlayWithNoticeListActivity.class);
        startActivity(intent);
    }

    /**
     * position here carries the newsType value, which is passed to the list activity as the
     * "newsType" extra; for example, the verify row passes 2.
     */
    private void skipToMessageList(int position) {
        Intent intent = new Intent(getActivity(), PlayWithMessageListActivity.class);
        intent.putExtra("newsType", position);
        startActivity(intent);
    }

    private void initRefresh() {
        // Same static default-header setup as in the message fragment; whichever runs last sets
        // the default for refresh layouts created after it.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        // Load-more is off; a pull-down reruns getAllMessage, and the success or error callbacks
        // close the header through finishRefresh.
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAllMessage();
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog appears only while isShown is true, which is its value before the first
        // resume.
        if (isShown) {
            ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
        }
    }

    /**
     * Hides the dialog regardless of isShown; both this cast and the one in showLoading require
     * the host to be MainPlayWithActivity.
     */
    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        // finishRefresh ends the pull-down header on failure, because the success callbacks that
        // normally close it do not run.
        refreshMessageLayout.finishRefresh();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh();
    }

    /**
     * The callbacks below with empty bodies belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> object) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> object) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> object) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> object) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> object) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> object) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> object) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> object) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> object) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> object) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> object) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity object) {

    }

    /**
     * Routes the count by newsType: for 0 it fills the order badge and then requests verify
     * messages; for any other value it fills the verify badge.
     */
    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> object) {
        if (object != null) {
            MessageBean subRow = object.data;
            if (subRow != null) {
                List<MessageBean.MessageSubBean> list = subRow.rows;
                if (newsType == 0) {
                    this.textViewOption(subRow.other, this.textOrderMessageNumber);
                    // The verify request is chained here, so it is skipped whenever the order
                    // response has a null entity or null data.
                    this.getVerifyMessageList();
                } else {
                    this.textViewOption(subRow.other, this.textVerifyMessageNumber);
                }
            }
        }
        // Runs after each of the two message responses and also after the notice response, so the
        // header closes on whichever returns first.
        refreshMessageLayout.finishRefresh(0);
    }

    /**
     * Shows count as text when it is non-empty and not "0", and hides the badge otherwise; for
     * example, "5" shows "5", while "0", "" and null all hide it, since TextUtils.isEmpty treats
     * null as empty. A value like "00" does not equal "0", so it would be shown.
     */
    private void textViewOption(String count, TextView textView) {
        if (!TextUtils.isEmpty(count)) {
            if (!count.equals("0")) {
                textView.setText(count);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    /**
     * The notice count also comes from the response's other field; a null entity or null data
     * leaves the old badge unchanged.
     */
    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> object) {
        if (object != null) {
            MessageBean subRow = object.data;
            if (subRow != null) {
                this.textViewOption(subRow.other, this.textNoticeNumber);
            }
        }
        refreshMessageLayout.finishRefresh(0);
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> object) {

    }
}
