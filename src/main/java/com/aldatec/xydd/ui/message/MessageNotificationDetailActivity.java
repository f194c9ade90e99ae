/*
 * Shows a screen of notification items. init attaches a LoginPresenter, styles the system bars,
 * wires the title bar, pull-to-refresh and a RecyclerView, and then fills notificationList with
 * three blank MessageNotificationBean objects. The adapter is built over that same list object, so
 * changes to the list appear only after notifyDataSetChanged. No request is sent from this screen,
 * and a pull-down refresh ends at once without reloading anything. Of the LoginContract.View
 * callbacks, only the loading, error and network-error ones act; every success callback leaves the
 * screen unchanged.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.adapter.MessageNotificationAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.message.bean.MessageNotificationBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_notification)
    RecyclerView recycler_notification;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshNotificationLayout)
    SmartRefreshLayout refreshNotificationLayout;
    /**
     * Passed to the adapter by reference in initNotificationRecyclerView and never reassigned, so
     * it is cleared and refilled in place to keep the adapter reading the same object.
     */
    private List<MessageNotificationBean> notificationList = new ArrayList<>();
    /**
     * Stays null until initNotificationRecyclerView runs, so initDefaultData must be called after
     * that method.
     */
    private MessageNotificationAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_notification_detail;
    }

    @Override
    protected void init() {
        // Attaches this activity as the presenter's view, which routes loading, error and result
        // callbacks to the overrides below.
        mPresenter = new LoginPresenter();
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
        // This has to run before initDefaultData, because initDefaultData calls
        // notifyDataSetChanged on the adapter created here.
        initNotificationRecyclerView(recycler_notification);
        // 测试数据
        initDefaultData();
    }

    /**
     * Clears the list before adding three empty beans, so calling this again still leaves exactly
     * three rows rather than six.
     */
    private void initDefaultData() {
        notificationList.clear();
        MessageNotificationBean bean1 = new MessageNotificationBean();
        MessageNotificationBean bean2 = new MessageNotificationBean();
        MessageNotificationBean bean3 = new MessageNotificationBean();
        notificationList.add(bean1);
        notificationList.add(bean2);
        notificationList.add(bean3);
        // The list was changed in place, and RecyclerView does not notice that until the adapter
        // is told the data set changed.
        adapter.notifyDataSetChanged();
    }

    private void initNotificationRecyclerView(RecyclerView recyclerView) {
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need no re-measure of the view itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MessageNotificationAdapter(this, notificationList);
        // Taps on a row reach this listener but do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     *  设置下拉刷新
     */
    private void initRefresh() {
        // 全局设置默认刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // SmartRefreshLayout calls this when a layout needs a header; it sets the header
            // colors and returns a classic header with drawable size 20 and title text size 13.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent,  R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshNotificationLayout.setEnableRefresh(true);
        // Only pull-down refresh is active; there is no pull-up paging.
        refreshNotificationLayout.setEnableLoadMore(false);
        refreshNotificationLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh with no delay. Nothing is fetched, so the list keeps the same
                // three rows.
                refreshLayout.finishRefresh(0);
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
        // Shows the message passed in from the presenter as an error toast.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * From here down, LoginContract.View callbacks are implemented with empty bodies, so their
     * results have no effect on this screen.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {
        
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }
}
