/*
 * Lists the rows returned by the presenter's collection request in a RecyclerView and swaps in an
 * empty-state layout when there are none. init attaches a MinePresenter, then sets up the title
 * bar, the pull-to-refresh header and the list before firing one request. The result comes back
 * through onGetCollectionListSuccess, which refills careList in place and toggles the empty state.
 * careList is shared by reference with MyCareAndFansAdapter, so it must be changed in place and
 * not reassigned for the adapter to see new rows.
 */
package com.aldatec.xydd.ui.mine;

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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.MyCareAndFansAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCareActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshCareLayout)
    SmartRefreshLayout refreshCareLayout;
    @BindView(R.id.recycler_care)
    RecyclerView recycler_care;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    private MyCareAndFansAdapter adapter;
    /**
     * Created once and handed to the adapter; it is only cleared and refilled, never reassigned,
     * so the adapter always shows this same list.
     */
    private List<CareAndFansBean.CareAndFansSubBean> careList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_my_care;
    }

    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        initRefresh();
        initCareRecyclerView(recycler_care);
        // Called after initCareRecyclerView so the adapter already exists when the response calls
        // notifyDataSetChanged on it.
        getCollectionList();
    }

    /**
     * Sends a body such as {"currentPage":0,"pageSize":1000} as UTF-8 JSON. This asks for a single
     * page of up to 1000 rows, and because load-more is disabled in initRefresh, no further pages
     * are requested.
     */
    private void getCollectionList() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("currentPage", 0);
            obj.put("pageSize", 1000);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.getCollectionList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initCareRecyclerView(RecyclerView recyclerView) {
        // A fixed size tells RecyclerView that item changes don't resize the view itself; with
        // nested scrolling off, the list does not pass scroll gestures to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new MyCareAndFansAdapter(this, careList);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // The default creator is static on SmartRefreshLayout, so it applies to every layout that
        // asks for a default header after this call, not only refreshCareLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        // Pull-to-refresh is enabled and load-more disabled, so every row shown comes from the
        // single request made in init.
        refreshCareLayout.setEnableRefresh(true);
        refreshCareLayout.setEnableLoadMore(false);
        refreshCareLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the pull at once (0 ms delay) without sending a new request; the list
                // changes only when onGetCollectionListSuccess runs.
                refreshLayout.finishRefresh(0);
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
        // The message argument is not shown; a fixed network-error text is used instead, unlike
        // onError, which shows the msg it receives.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {
        // If the entity, its data or its rows is null, the previous rows are kept, but the refresh
        // is still ended and the empty state is checked again.
        if (entity != null && entity.data != null && entity.data.rows != null) {
            careList.clear();
            careList.addAll(entity.data.rows);
            adapter.notifyDataSetChanged();
        }
        refreshCareLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * For example, a response with zero rows leaves careList.size() at 0, so layoutNoData becomes
     * VISIBLE and the whole refresh layout GONE, which hides the pull gesture until a later
     * response brings rows.
     */
    private void showNoData() {
        if (careList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshCareLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshCareLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> entity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity entity) {
    }
}
