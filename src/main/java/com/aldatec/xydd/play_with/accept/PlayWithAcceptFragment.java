/*
 * Loads a list of publish entries for one parenSkullId through the presenter and shows them in a
 * pull-to-refresh list, opening a detail screen when a row is tapped. getInstance stores the id in
 * the arguments bundle, and init reads it back, wires the refresh layout and the list, then sends
 * the first request. The presenter answers through PlayWithMineContract.View callbacks: the
 * success callback refills myPublishList and toggles the empty view, while the two error callbacks
 * show a toast; all three stop a running refresh. A pull gesture or an OK result from the detail
 * screen sends the same request again.
 */
package com.aldatec.xydd.play_with.accept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.MyPublishAdapter;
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

public class PlayWithAcceptFragment extends BaseMvpFragment<PlayWithMinePresenter> implements PlayWithMineContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView, which init runs before the first request, so it exists by the
     * time onGetAcceptPublishListSuccess calls notifyDataSetChanged.
     */
    private MyPublishAdapter adapter;
    /**
     * List instance handed to the adapter; the success callback refills it in place, and
     * skipToPublishDetail reads it by the tapped position.
     */
    private List<MyPublishBean.MyPublishSubBean> myPublishList = new ArrayList<>();
    /**
     * Only field of the request body; stays null when no arguments were set, and JSONObject.put
     * with a null value removes the key, so the body is then just {}.
     */
    private String parenSkullId;

    /**
     * The id travels in the arguments bundle rather than a constructor parameter because the
     * system restores arguments when it recreates the fragment.
     */
    public static PlayWithAcceptFragment getInstance(String parenSkullId) {
        Bundle arguments = new Bundle();
        arguments.putString("parenSkullId", parenSkullId);
        PlayWithAcceptFragment fragment = new PlayWithAcceptFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_accept;
    }

    @Override
    protected void init() {
        // Attached before any request so the presenter's callbacks reach this view.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            parenSkullId = arguments.getString("parenSkullId");
        }

        // Refresh layout and list are set up before the request so its callback finds both ready.
        initRefresh();

        initRecyclerView(recyclerView);
        getAcceptPublishList();
    }

    private void getAcceptPublishList() {
            try {
                // Builds a body such as {"parenSkullId":"12"} sent as UTF-8 JSON; if put throws,
                // the request is skipped and only the stack trace is printed.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parenSkullId", parenSkullId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getAcceptPublishList(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyPublishAdapter(getActivity(), myPublishList);
        // The tapped position is passed on and used as an index into myPublishList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToPublishDetail(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void skipToPublishDetail(int position) {
        MyPublishBean.MyPublishSubBean myPublishSubBean = myPublishList.get(position);
        Intent intent = new Intent(getActivity(), AcceptPublishDetailActivity.class);
        intent.putExtra("myPublishBean", myPublishSubBean);
        // Request code 1000 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 reloads; a cancelled return keeps the current list.
        if (resultCode == Activity.RESULT_OK && requestCode==1000) {
            getAcceptPublishList();
        }
    }

    private void initRefresh() {
        // The creator is set on the class, not on this layout, so it is shared by every
        // SmartRefreshLayout in the process that takes the default header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(false);//禁用加载更多
        // A pull re-sends the list request; the spinner is stopped later by the success or error
        // callback, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAcceptPublishList();
            }
        });
    }

    /**
     * The cast requires the host activity to be MainPlayWithActivity, which owns the progress
     * dialog.
     */
    @Override
    public void showLoading() {
        ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Shows the server's message but leaves the list and the empty view as they were.
     */
    @Override
    public void onError(String message) {
        Toasty.error(getActivity(), message, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNetError(String message) {
        // The passed message is not shown; a fixed "network error, try again later" text is used
        // instead.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    /**
     * These callbacks of the shared contract stay empty because this fragment only issues the list
     * request.
     */
    @Override
    public void onGetAliKeyError(String message) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseEntity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> baseEntity) {
        // With a null entity or null data the list keeps its old rows, yet the empty view and the
        // refresh state are still updated below.
        if (baseEntity!=null) {
            MyPublishBean myPublishBean = baseEntity.data;
            if (myPublishBean!=null) {
                List<MyPublishBean.MyPublishSubBean> myPublishSubBeanList = myPublishBean.rows;
                myPublishList.clear();
                // Example: rows of 3 entries replace whatever was shown, leaving exactly 3, and
                // showNoData then makes the list visible.
                myPublishList.addAll(myPublishSubBeanList);
                adapter.notifyDataSetChanged();
            }
        }

        showNoData();
        // Ends the refresh with no delay.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> baseEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseEntity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseEntity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> baseEntity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseEntity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseEntity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseEntity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity baseEntity) {

    }

    private void showNoData() {
        // When empty the whole refresh layout is hidden, so a pull gesture is unavailable until
        // init or a returning detail screen reloads the list.
        if (myPublishList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
