/*
 * Shows the user's own published items with state 1 (已接单) as a pull-to-refresh list, and opens a
 * detail screen when a row is tapped. init attaches a MinePresenter, sets up the refresh layout
 * and the adapter, then requests the list. The presenter answers through the MineContract.View
 * callbacks; only onGetMyPublishListSuccess, onError, onNetError and the loading hooks do work
 * here. myPublishList is the shared state: the success callback refills it in place, the adapter
 * renders it, and row clicks index into it. A pull to refresh, or a RESULT_OK return from the
 * detail screen, repeats the same request.
 */
package com.aldatec.xydd.ui.mine.my_publish.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.MyPublishActivity;
import com.aldatec.xydd.ui.mine.adapter.MyPublishAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.my_publish.activity.MyPublishDetailActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishHasReceivedFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    /**控件初始化*/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;//无数据
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing rows for the adapter. The list is cleared and refilled rather than reassigned, so
     * the adapter built in initRecyclerView keeps seeing the current rows and click positions map
     * straight onto them.
     */
    private List<MyPublishBean.MyPublishSubBean> myPublishList=new ArrayList<>();
    private MyPublishAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }


    @Override
    protected void init() {

        // The presenter must exist and be attached before getMyPublishList calls it.
        // initRecyclerView also runs before the request, so adapter is non-null when the success
        // callback notifies it.
        mPresenter=new MinePresenter();
        mPresenter.attachView(this);


        initRefresh();
        initRecyclerView(recyclerView);

        getMyPublishList();
    }

    /**
     * 请求我的发布列表;states:状态，1：已接单
     */
    private void getMyPublishList() {

        try {
            // Builds the body {"states":[1]}, where states is an array even for one value, and
            // sends it as application/json through the presenter. On a JSONException only the
            // trace is printed, so no request goes out and no refresh is finished.
            JSONObject paramsJsonObject=new JSONObject();
            //状态，1：已接单
            JSONArray jsonArray=new JSONArray();
            jsonArray.put(1);
            paramsJsonObject.put("states",jsonArray);

            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramsJsonObject.toString());

            mPresenter.getMyPublishList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * recyclerView设置
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new MyPublishAdapter(getActivity(), myPublishList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                skipToPublishDetail(position);
            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * 跳转到发布详情
     */
    private void skipToPublishDetail(int position) {
        // position comes from the adapter's click and indexes myPublishList directly, because the
        // adapter was constructed with this same list.
        MyPublishBean.MyPublishSubBean myPublishBean = myPublishList.get(position);
        Intent intent = new Intent(getActivity(), MyPublishDetailActivity.class);
        intent.putExtra("myPublishBean", myPublishBean);
        // onActivityResult matches request code 1000 to reload the list.
        startActivityForResult(intent,1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the detail screen opened with code 1000 triggers a reload; a cancel
        // or any other code leaves the list as it is.
        if (resultCode== Activity.RESULT_OK&&requestCode==1000){
            getMyPublishList();
        }
    }


    /**
     * 刷新控件设置
     */
    private void initRefresh() {
        //设置 Header 为 经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);

                // The creator is registered through a static setter, so it becomes the default
                // header for SmartRefreshLayout instances across the app, not just this one. It
                // uses drawable size 20 and title text size 13.
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Load-more is off because one request returns the whole filtered list; the request
        // carries no paging fields.
        refreshLayout.setEnableLoadMore(false);
        /**
         * 设置 刷新监听
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull repeats the same request. The header is closed by the success, error or
                // network-error callback.
                getMyPublishList();
            }
        });
    }

    /**
     * Assumes the host activity is a MyPublishActivity; hosting this fragment anywhere else makes
     * the cast throw ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MyPublishActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MyPublishActivity)getActivity()).dismissProgressDialog();
    }

    /**
     * Shows the presenter's message and ends any refresh as failed; the list keeps its previous
     * rows.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(),msg, Toast.LENGTH_SHORT,true).show();
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onNetError(String msg) {
        // Network failures show a fixed message, and msg is not displayed.
        Toasty.error(getActivity(),"网络异常，请稍后重试", Toast.LENGTH_SHORT,true).show();
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> result) {
        // A null result or null data leaves the old rows in place, but the empty view is still
        // updated and the refresh still stopped.
        if (result!=null&&result.data!=null){
            //更新发布列表
            MyPublishBean myPublishBean=result.data;

            List<MyPublishBean.MyPublishSubBean> list=myPublishBean.rows;

            // Clearing before addAll makes each response replace the rows rather than append to
            // them: 3 old rows followed by a response with 2 leaves 2.
            myPublishList.clear();
            myPublishList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        showNoData();
        // finishRefresh(0) closes the header as a success with no delay.
        refreshLayout.finishRefresh(0);
    }

    /**
     * 有无数据设置
     */
    private void showNoData() {
        // With zero rows the placeholder replaces the whole refresh layout, and otherwise the
        // reverse, so exactly one of the two is visible.
        if (myPublishList.size()==0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Callbacks for the other MineContract requests stay empty because this fragment only calls
     * getMyPublishList on the presenter.
     */
    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> result) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> result) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> result) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> data) {

    }
}
