/*
 * Shows the notice list from a single request, with pull-to-refresh but no load-more. init
 * attaches the presenter, sets up the title bar, refresh layout and RecyclerView, then requests up
 * to 1000 rows with currentPage 0; each refresh repeats that same request.
 * onGetPlayWithNoticeListSuccess replaces noticeList wholesale, notifies NoticeAdapter and posts a
 * read-all request with a fixed newsType of 1. There is no page counter, so the error callbacks
 * only close the refresh spinner.
 */
package com.aldatec.xydd.play_with.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.aldatec.xydd.ui.message.adapter.NoticeAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayWithNoticeListActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_notice)
    RecyclerView recycler_notice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;
    private NoticeAdapter noticeAdapter;
    /**
     * Given to NoticeAdapter at construction and changed only in place: it is cleared and refilled
     * on each successful response.
     */
    private List<MessageBean.MessageSubBean> noticeList = new ArrayList<>();



    @Override
    protected void init() {
        // mPresenter is set first because getPlayWithNoticeList at the end calls it, and the
        // adapter is created before the request so the response handler can notify it.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)     //状态栏颜色
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white) //导航栏颜色
                .fitsSystemWindows(true)
                .init();//必须调用方可沉浸式
        initTitleBar();
        initRefresh();
        initNoticeRecyclerView(recycler_notice);
        getPlayWithNoticeList();
    }

    /**
     * Fixed body {"currentPage":0,"pageSize":1000}. The whole list is asked for at once, and
     * nothing on this screen requests rows beyond that single page.
     */
    private void getPlayWithNoticeList() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("currentPage",0);
            jsObj.put("pageSize",1000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsObj.toString());
            mPresenter.getPlayWithNoticeList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initNoticeRecyclerView(RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        noticeAdapter = new NoticeAdapter(this, noticeList);
        recycler.setAdapter(noticeAdapter);
    }
    private void initRefresh() {
        // The same static header factory as the message list; it applies to SmartRefreshLayout as
        // a whole, not only to this layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent,R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定为经典Header
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        // With no page counter, load-more stays off and every fetch goes through the refresh
        // listener, which reloads the full list.
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike the message list, the old rows stay on screen until the response replaces
                // them.
                getPlayWithNoticeList();
            }
        });

    }
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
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
    protected int setLayoutId() {
        return R.layout.activity_message_notice_list;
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
        // finishRefresh(false) closes the spinner and reports the refresh as failed; noticeList
        // keeps its previous rows.
        refreshMessageLayout.finishRefresh(false);
    }

    @Override
    public void onNetError(String msg) {
        // Shows a fixed text and ignores msg.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshMessageLayout.finishRefresh(false);
    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> body) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> body) {
        // A null body, data or rows leaves the previous list as it is and skips the read-all call.
        // The spinner is still closed and the empty view is still updated.
        if (body != null){
            if (body.data != null){
                List<MessageBean.MessageSubBean> rows = body.data.rows;
                if (rows != null){
                    // Clearing first makes a refresh replace the rows rather than append to them:
                    // 5 rows followed by a refresh that returns 6 gives 6, not 11.
                    noticeList.clear();
                    noticeList.addAll(rows);
                    noticeAdapter.notifyDataSetChanged();
                    doReadMessage();
                }
            }
        }
        refreshMessageLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * Posts {"newsType":1} to readPlayWithMessageAll; no result of it is handled on this screen.
     */
    private void doReadMessage() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("newsType",1);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsObj.toString());
            mPresenter.readPlayWithMessageAll(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs after each success response. When noticeList is empty only the no-data layout shows;
     * otherwise only the refresh layout shows.
     */
    private void showNoData() {
        if (noticeList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The remaining contract callbacks down to the end of the class have no work on this screen
     * and stay empty.
     */
    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> info) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> body) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> body) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> body) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> response) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> response) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> response) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> response) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> body) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> body) {

    }

    @Override
    public void onGetAliKeyError(String errMsg) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> body) {

    }
    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity body) {

    }
    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity body) {

    }
}
