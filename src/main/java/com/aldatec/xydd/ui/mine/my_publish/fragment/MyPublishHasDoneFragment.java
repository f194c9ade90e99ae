/*
 * Fetches a list filtered by a states array through MinePresenter and shows it in a
 * pull-to-refresh RecyclerView, or a no-data layout when it is empty. init attaches the presenter,
 * sets up refresh and the adapter, then sends the first request with the body {"states":[0]}. The
 * list is shared with MyPublishAdapter, so onGetMyPublishListSuccess refills it in place, and it,
 * onError and onNetError each stop the refresh animation. A pull, or a RESULT_OK reply from
 * MyPublishDetailActivity, sends the same request again. The remaining MineContract.View
 * callbacks, apart from loading and error handling, are empty.
 */
package com.aldatec.xydd.ui.mine.my_publish.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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

/**
 * 描述：  发布 --- 已完成
 *
 */
public class MyPublishHasDoneFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    //我的发布列表
    private List<MyPublishBean.MyPublishSubBean> myPublishList = new ArrayList<>();
    /**
     * Set in initRecyclerView before the first request goes out, so the success callback can
     * notify it.
     */
    private MyPublishAdapter adapter;
    /**
     * Package-private because MyPublishHasDoneFragment_ViewBinding assigns them directly; they
     * become null after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Same layout as MyPublishAllFragment, so both binding classes depend on the same three ids.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * The presenter must be attached before getMyPublishList runs, and the adapter must exist
     * before a response arrives; the bound views must already be set here.
     */
    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        initRefresh();

        initRecyclerView(recyclerView);

        // First load; later ones come from a pull to refresh or a RESULT_OK detail result.
        getMyPublishList();
    }

    /**
     * 获取我的发布列表
     */
    private void getMyPublishList() {
        // A new object and array are built on each call, so repeated refreshes never add a second
        // element to states.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // JSONObject.put declares the checked JSONException; if it were thrown, no request would
        // be sent and the view would stay unchanged.
        try{
            // Gives the body {"states":[0]}, a one-element array under the key "states".
            jsonArray.put(0); jsonObject.put("states", jsonArray);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyPublishList(requestBody);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds this very list object, so the fragment must refill it rather than
        // replace it.
        adapter = new MyPublishAdapter(getActivity(), myPublishList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myPublishList because the adapter renders that list.
                skipToPublishDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The request code 1000 here and in onActivityResult must stay equal for the reload after the
     * detail screen to happen.
     */
    private void skipToPublishDetail(int position) {
        //点击列表进入发布详情界面
        MyPublishBean.MyPublishSubBean myPublishBean = myPublishList.get(position);
        Intent intent = new Intent(getActivity(), MyPublishDetailActivity.class);
        intent.putExtra("myPublishBean", myPublishBean);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code keeps the current rows.
        if(resultCode == Activity.RESULT_OK && requestCode == 1000){
            getMyPublishList(); //重新获取列表
        }
    }

    private void initRefresh() {
        // Called on the class, so this header creator is a shared default rather than a setting of
        // refreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // No load-more, since the request carries no paging and each response replaces the full
        // list.
        refreshLayout.setEnableLoadMore(false);
        // Each pull re-sends the filtered request; finishRefresh in the callbacks ends the
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyPublishList();
            }
        });
    }

    /**
     * The host activity must be MyPublishActivity, which shows the dialog; another host throws
     * ClassCastException at this cast.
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
     * Shows the presenter's msg and stops the spinner so a failed pull ends.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * A fixed text replaces msg.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * Rows replace the list only when both entity and data are non-null; otherwise the previous
     * rows stay. Example: 2 rows shown and a response whose data is null keeps those 2 rows
     * visible, then showNoData and finishRefresh still run.
     */
    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectEntity) {
        if(baseObjectEntity != null){
            MyPublishBean data = baseObjectEntity.data;
            if(data != null){
                List<MyPublishBean.MyPublishSubBean> newList = data.rows;

                // clear and addAll keep the adapter's list reference valid; notifyDataSetChanged
                // redraws all rows.
                myPublishList.clear();
                myPublishList.addAll(newList);
                adapter.notifyDataSetChanged();
            }
        }
        showNoData();
        refreshLayout.finishRefresh(0);
    }

    /**
     * Size 0 shows layoutNoData and hides refreshLayout; any other size does the reverse.
     */
    private void showNoData(){
        if(myPublishList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by MineContract.View but unused here, since the only presenter call this fragment
     * makes is getMyPublishList.
     */
    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }


    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }


    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    /**
     * Last empty callback; a method added to MineContract.View also needs an implementation here
     * and in MyPublishAllFragment.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }
}
