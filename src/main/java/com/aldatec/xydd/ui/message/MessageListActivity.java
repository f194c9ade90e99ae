/*
 * Shows a paged list of messages of one kind, chosen by the "newsType" intent extra, with
 * pull-to-refresh and scroll-to-load-more. Each request sends newsType, currentPage and pageSize
 * as a JSON body through MinePresenter.getMessageList. The reply arrives in
 * onGetMessageListSuccess, which appends rows to messageList, notifies the adapter, marks messages
 * of that type read, stops both spinners and toggles the empty view. currentPage and isAllLoaded
 * are the shared paging state: load-more advances the page and refresh resets it. A failed or
 * empty load-more steps the page back, so the same page is asked for again.
 */
package com.aldatec.xydd.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.adapter.MessageAdapter;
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

public class MessageListActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;

    /**
     * The message category sent with every list and mark-read request. It is read from the intent
     * with 0 as the default, and the value 2 selects a different title.
     */
    private int newsType;

    private MessageAdapter adapter;

    /**
     * Holds the rows of all pages loaded so far, in arrival order. It is given to the adapter, and
     * every change to it is followed by notifyDataSetChanged.
     */
    private List<MessageBean.MessageSubBean> messageList = new ArrayList<>();

    /**
     * The 1-based number of the page most recently requested.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    /**
     * Becomes true once a page returns a row count other than pageSize. It blocks further
     * load-more requests until reset clears it.
     */
    private boolean isAllLoaded = false;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        // newsType is read before initTitleBar runs, because the title is chosen from it.
        newsType = getIntent().getIntExtra("newsType", 0);
        initTitleBar();
        // The adapter is created before the first request, because both the success callback and
        // reset call notifyDataSetChanged on it.
        initRefresh();
        initMessageRecyclerView(recycler_message);
        getMessageList();
    }

    private void getMessageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsType", newsType);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            // The body is the JSON text sent with a UTF-8 JSON content type. put declares
            // JSONException, which is rethrown unchecked rather than handled.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMessageList(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void reset() {
        // Refresh restarts at page 1 and empties the list first, so the new first page does not
        // stack on the old rows. Clearing isAllLoaded lets load-more work again.
        currentPage = 1;
        isAllLoaded = false;
        messageList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    private void initMessageRecyclerView(RecyclerView recyclerMessage) {
        recyclerMessage.setHasFixedSize(true);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerMessage.setNestedScrollingEnabled(false);
        adapter = new MessageAdapter(this, messageList);
        recyclerMessage.setAdapter(adapter);
    }

    private void initRefresh() {
        // This is called on the SmartRefreshLayout class, not on refreshMessageLayout, so it sets
        // a shared default header creator. That creator builds a ClassicsHeader with primary
        // colour R.color.translucent, accent R.color._333, drawable size 20 and title text size
        // 13.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        //是否启用刷新
        refreshMessageLayout.setEnableRefresh(true);
        refreshMessageLayout.setEnableLoadMore(true);
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reset();
            }
        });
        refreshMessageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When everything is already loaded, the spinner is stopped and a toast is shown
                // instead of requesting another page.
                if (isAllLoaded) {
                    refreshLayout.finishLoadMore();
                    Toasty.normal(MessageListActivity.this, "数据已全部加载").show();
                } else {
                    // The page number is advanced before the request. finishFailedLoad, or an
                    // empty reply, steps it back if that page brings nothing.
                    currentPage++;
                    getMessageList();
                }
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
        // A newsType of 2 gets one fixed title; any other value, including the default 0, gets the
        // other.
        if (newsType == 2) {
            mTitleBar.setTitle("审核通知");
        } else {
            mTitleBar.setTitle("订单通知");
        }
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
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> data) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> data) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> data) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> data) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> data) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        // Besides the toast, errors stop both spinners and undo the page step of a failed
        // load-more.
        finishFailedLoad();
    }

    private void finishFailedLoad() {
        // Only a load-more in progress advanced currentPage, so only then is it stepped back. For
        // example, a failure while fetching page 3 leaves currentPage at 2, and the next load-more
        // asks for page 3 again. A failed refresh keeps page 1.
        if (refreshMessageLayout.getState() == RefreshState.Loading && currentPage > 1) {
            currentPage--;
        }
        // Both spinners are finished with no delay, whichever one was running.
        refreshMessageLayout.finishRefresh(0);
        refreshMessageLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        finishFailedLoad();
    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    /**
     * Sends only newsType to readMessageAll; it is called after each page that returned rows.
     */
    private void doReadMessage() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsType", newsType);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.readMessageAll(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {
        // A null response, null data or null rows adds nothing and steps a load-more page back,
        // but the spinners below are still stopped.
        if (data != null && data.data != null && data.data.rows != null) {
            List<MessageBean.MessageSubBean> list = data.data.rows;
            // A short page means no rows remain. A full page leaves load-more open, so with
            // pageSize 30 and exactly 60 rows in total, the third request returns 0 rows and 0 !=
            // 30 ends loading.
            if (list.size() != pageSize) {
                isAllLoaded = true;
            }
            messageList.addAll(list);
            adapter.notifyDataSetChanged();
            // The mark-read request runs once per successful page, so each load-more sends another
            // one.
            doReadMessage();
        } else if (currentPage > 1) {
            currentPage--;
        }
        refreshMessageLayout.finishRefresh(0);
        refreshMessageLayout.finishLoadMore(0);
        // showNoData runs after every reply, so an empty first page switches to the no-data view.
        showNoData();
    }

    private void showNoData() {
        // With no rows at all, the no-data view replaces the whole refresh layout.
        if (messageList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }
}
