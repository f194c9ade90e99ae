/*
 * Shows one category of message as a paged list with pull-to-refresh and load-more; the category
 * comes from the "newsType" intent extra. init attaches the presenter, wires the title bar,
 * refresh layout and RecyclerView, then asks for page 1. Each request posts newsType, currentPage
 * and pageSize as a JSON body. onGetPlayWithMessageListSuccess appends the returned rows to
 * messageList, the list handed to MessageAdapter, then posts a read-all request for the same
 * newsType. currentPage and isAllLoaded carry the paging state between calls: reset rewinds them
 * on refresh, and the error callbacks step currentPage back when a load-more fails.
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
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
import com.aldatec.xydd.ui.message.adapter.MessageAdapter;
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

public class PlayWithMessageListActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshMessageLayout)
    SmartRefreshLayout refreshMessageLayout;
    private MessageAdapter adapter;
    /**
     * Passed to MessageAdapter at construction and never reassigned; it is only changed in place
     * by clear and addAll, each followed by notifyDataSetChanged.
     */
    private List<MessageBean.MessageSubBean> messageList = new ArrayList<>();
    /**
     * Read once from the "newsType" intent extra, 0 if absent, and sent with both the list request
     * and the read-all request.
     */
    private int newsType;
    /**
     * 1-based number of the last page asked for. Load-more increments it before asking, and a
     * failed load-more decrements it again.
     */
    private int currentPage = 1;
    /**
     * Also the full-page threshold: a response with any other row count marks the list as fully
     * loaded.
     */
    private int pageSize = 30;
    /**
     * Set true by the first short page and cleared only by reset. While it is true, load-more
     * sends nothing and only shows a toast.
     */
    private boolean isAllLoaded = false;



    @Override
    protected void init() {
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)     //状态栏颜色
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white) //导航栏颜色
                .fitsSystemWindows(true)
                .init();//必须调用方可沉浸式
        newsType = getIntent().getIntExtra("newsType",0);
        initTitleBar();
        initRefresh();
        initMessageRecyclerView(recycler_message);
        getMessageList();
    }

    /**
     * Builds a body such as {"newsType":0,"currentPage":1,"pageSize":30} from the current fields
     * and hands it to the presenter; the list callback below consumes the result.
     */
    private void getMessageList() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("newsType",newsType);
            jsObj.put("currentPage",currentPage);
            jsObj.put("pageSize",pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsObj.toString());
            mPresenter.getPlayWithMessageList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Puts paging back to page 1 and empties the list before asking again, so the refreshed rows
     * are not appended to old ones. The adapter is notified of the clear and again when the
     * response arrives.
     */
    private void reset(){
        currentPage = 1;
        // Cleared so that a list which already reached its end can be paged again after a refresh.
        isAllLoaded = false;
        messageList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }
    /**
     * The adapter is given messageList itself, so rows reach the screen through later clear or
     * addAll calls on that list followed by notifyDataSetChanged.
     */
    private void initMessageRecyclerView(RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        adapter = new MessageAdapter(this, messageList);
        recycler.setAdapter(adapter);
    }
    private void initRefresh() {
        // This is a static setter, so the header factory applies to SmartRefreshLayout as a whole,
        // not only to refreshMessageLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent,R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定为经典Header
            }
        });
        refreshMessageLayout.setEnableRefresh(true);
        refreshMessageLayout.setEnableLoadMore(true);
        // Pulling down always restarts from page 1 through reset.
        refreshMessageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reset();
            }
        });
        refreshMessageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with pageSize 30: pages of 30, 30 and 12 rows set isAllLoaded on the
                // third page. The next pull-up then only closes the spinner and shows the toast,
                // and no fourth request is sent.
                if (isAllLoaded){
                    refreshLayout.finishLoadMore();
                    Toasty.normal(PlayWithMessageListActivity.this,"数据已全部加载").show();
                }else {
                    // The page is incremented before the request, so a failure has to undo it;
                    // finishAfterError does that.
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
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_list;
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
        // Both error callbacks end the same way through finishAfterError; only the toast text
        // differs.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        finishAfterError();
    }

    private void finishAfterError() {
        // Only a failed load-more rolls the page back. With currentPage 3 and the layout in
        // Loading, it returns to 2, so the next pull-up asks for page 3 again. A failed refresh
        // leaves currentPage at 1.
        if (refreshMessageLayout.getState() == RefreshState.Loading && currentPage > 1) {
            currentPage--;
        }
        // Both finish calls are made because either gesture may have started the request; a delay
        // of 0 closes whichever one is active at once.
        refreshMessageLayout.finishRefresh(0);
        refreshMessageLayout.finishLoadMore(0);
    }

    @Override
    public void onNetError(String msg) {
        // Shows a fixed text and ignores msg.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        finishAfterError();
    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> body) {
        // A null body, data or rows skips the append and the read-all call. The spinners are still
        // closed and the empty view is still updated below.
        if (body != null){
            if (body.data != null){
                List<MessageBean.MessageSubBean> rows = body.data.rows;
                if (rows != null){
                    // Any size other than 30 counts as the last page. For example, 12 rows does,
                    // and so do 0 rows when the total is an exact multiple of 30 and one more page
                    // was requested.
                    if (rows.size() != pageSize){
                        isAllLoaded = true;
                    }
                    messageList.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // Sent after every page whose rows are non-null, including an empty one.
                    doReadMessage();
                }
            }
        }
        refreshMessageLayout.finishRefresh(0);
        refreshMessageLayout.finishLoadMore(0);
        showNoData();
    }
    /**
     * Posts {"newsType":<newsType>} to readPlayWithMessageAll; no result of it is handled on this
     * screen.
     */
    private void doReadMessage() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("newsType",newsType);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsObj.toString());
            mPresenter.readPlayWithMessageAll(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs after each success response and swaps the two layouts so that exactly one of them is
     * visible.
     */
    private void showNoData() {
        if (messageList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshMessageLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen only issues getPlayWithMessageList and readPlayWithMessageAll, so this and the
     * remaining contract callbacks down to the end of the class stay empty.
     */
    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> body) {

    }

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
