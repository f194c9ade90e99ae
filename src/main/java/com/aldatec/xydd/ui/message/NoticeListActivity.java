/*
 * Shows the notice list. init attaches a MinePresenter, styles the system bars, wires the title
 * bar, pull-to-refresh and RecyclerView, and then requests the list. A successful response
 * replaces noticeList's contents in place, redraws the adapter and sends a mark-read request, then
 * stops the refresh spinner and switches between the list and the empty-state layout. Errors stop
 * the refresh as failed and show a toast. Pulling down sends the same list request again. Most of
 * the other MineContract.View callbacks are empty.
 */
package com.aldatec.xydd.ui.message;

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
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.adapter.NoticeAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {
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
     * The adapter holds this same list object, so it is only ever cleared and refilled, never
     * replaced.
     */
    private List<MessageBean.MessageSubBean> noticeList = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_notice_list;
    }

    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体深色
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)  // 导航栏图标深色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true) // 解决使用ImmersionBar导致的布局顶部与状态栏顶部紧贴的问题。
                .init();

        initTitleBar();
        initRefresh();
        initNoticeRecyclerView(recycler_notice);

        // First load when the screen opens; later loads come only from pull-down refresh.
        getNoticeList();
    }

    /**
     * Builds the JSON body {"currentPage":0,"pageSize":1000} and hands it to the presenter. A
     * JSONException is rethrown as an unchecked exception rather than caught.
     */
    private void getNoticeList() {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("currentPage", 0);
            // Page 0 with up to 1000 rows is fetched in one request; load-more is disabled, so no
            // later page is ever requested.
            jsonData.put("pageSize", 1000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());
            mPresenter.getNoticeList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends {"newsType":1} to readMessageAll. Its only caller is onGetNoticeListSuccess, after a
     * non-null rows list has been shown.
     */
    private void doReadMessage() {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("newsType", 1);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());
            mPresenter.readMessageAll(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initNoticeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter reads from noticeList directly, which is why onGetNoticeListSuccess edits
        // that list and then notifies.
        noticeAdapter = new NoticeAdapter(this, noticeList);
        recyclerView.setAdapter(noticeAdapter);
    }

    /**
     *  设置下拉刷新
     */
    private void initRefresh() {
        // 全局设置默认刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // SmartRefreshLayout calls this when a layout needs a header; it returns a classic
            // header with drawable size 20 and title text size 13.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent,  R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        refreshMessageLayout.setEnableLoadMore(false);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only sends the request. The spinner is stopped later, by finishRefresh in
                // onGetNoticeListSuccess, onError or onNetError.
                getNoticeList();
            }
        });
    }

    /**
     *  设置标题栏点击事件
     */
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button closes this screen.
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
        // Shows a blocking progress dialog while the presenter reports a request in flight;
        // hideLoading dismisses it.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Passing false ends the pull-down as failed so the header stops spinning. The list and
        // the empty-state view stay as they were.
        refreshMessageLayout.finishRefresh(false);
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        refreshMessageLayout.finishRefresh(false);
        // Ignores msg and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    /**
     * If data, data.data or rows is null, the old list stays and no read request is sent, but the
     * spinner still stops and the empty-state check still runs. An empty rows list clears the
     * screen, still sends the read request, and leads showNoData to show layoutNoData.
     */
    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {
        if (data != null) {
            MessageBean bean = data.data;
            if (bean != null) {
                List<MessageBean.MessageSubBean> rows = bean.rows;
                if (rows != null) {
                    // The list is cleared and refilled in place so the adapter's reference stays
                    // valid; adding without clearing would duplicate rows on each refresh.
                    noticeList.clear();
                    noticeList.addAll(rows);
                    noticeAdapter.notifyDataSetChanged();

                    // This runs after every successful load with rows, including each pull-down
                    // refresh, so the read request is sent again each time.
                    doReadMessage();
                }
            }
        }
        // Ends the refresh with no delay once the new rows are in place.
        refreshMessageLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * With 0 notices, layoutNoData is shown and the refresh layout is set to GONE; while it is
     * gone, a pull-down cannot start from it. One or more notices reverses both.
     */
    private void showNoData() {
        if (noticeList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * From here down, the remaining MineContract.View callbacks are implemented with empty bodies
     * and do not change this screen.
     */
    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> data) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity data) {

    }

    /**
     * This failure callback is empty too, so it shows no toast and leaves the refresh state alone.
     */
    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> data) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> data) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> data) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> data) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> data) {

    }
}
