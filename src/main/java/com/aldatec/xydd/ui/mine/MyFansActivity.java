/*
 * Shows the signed-in user's fans as a vertical list, with a placeholder when the list is empty.
 * init attaches a PlayWithMinePresenter, styles the system bars, and wires the title bar, refresh
 * layout and list. It then sends one request for up to 1000 entries. The presenter answers through
 * the View callbacks. Only onGetCollectionListSuccess fills the shared fansList that the adapter
 * displays, then switches between list and placeholder. Loading and error callbacks show a dialog
 * or toasts, and every other contract callback has an empty body.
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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.MyCareAndFansAdapter;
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

public class MyFansActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    /**
     * These four fields are filled by MyFansActivity_ViewBinding by view id and cleared again by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_fans)
    RecyclerView recycler_fans;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshFansLayout)
    SmartRefreshLayout refreshFansLayout;
    /**
     * Passed to the adapter when it is built and afterwards only changed in place with clear and
     * addAll followed by notifyDataSetChanged, so the adapter keeps reading this same list object;
     * assigning a new list here would leave the adapter behind.
     */
    private List<CareAndFansBean.CareAndFansSubBean> fansList = new ArrayList<>();
    private MyCareAndFansAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_my_fans;
    }

    @Override
    protected void init() {
        // The presenter must exist and be attached before getFansList at the end of init, which
        // dereferences mPresenter without a check.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Order matters: the adapter is created in initFansRecyclerView before getFansList runs,
        // because the response callback calls adapter.notifyDataSetChanged and would fail on a
        // null adapter.
        initTitleBar();
        initRefresh();
        initFansRecyclerView(recycler_fans);
        getFansList();
    }

    /**
     * Builds a JSON body and hands it to the presenter; the presenter then drives showLoading,
     * hideLoading and the result or error callbacks.
     */
    private void getFansList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Page 0 with a size of 1000 asks for the whole list in a single response; no further
            // pages are ever requested, and load-more is switched off in initRefresh.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            // The body is the JSON text sent with a UTF-8 JSON content type, for example
            // {"currentPage":0,"pageSize":1000}.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getFansList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the fans list.
     *
     * @param mineRecycler the list view to set up
     */
    private void initFansRecyclerView(RecyclerView mineRecycler) {
        // Fixed size lets the RecyclerView skip relayout of itself when only the adapter contents
        // change.
        mineRecycler.setHasFixedSize(true);
        // A plain LinearLayoutManager gives one vertical column of rows.
        mineRecycler.setLayoutManager(new LinearLayoutManager(this));
        mineRecycler.setNestedScrollingEnabled(false);
        adapter = new MyCareAndFansAdapter(this, fansList);
        mineRecycler.setAdapter(adapter);
    }

    private void initRefresh() {

        // Global default header for every SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                ClassicsHeader header = new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
                return header;
            }
        });
        // Pull-to-refresh is on and load-more is off, matching the single full-list request.
        refreshFansLayout.setEnableRefresh(true);
        refreshFansLayout.setEnableLoadMore(false);
        refreshFansLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull ends the refresh animation at once with no delay; it does not send a new
                // request, so the list content does not change.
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
        // The presenter calls showLoading and hideLoading around a request, opening and closing a
        // blocking progress dialog.
        showProgressDialog("\u8bf7\u6c42\u4e2d...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Shows the message text supplied by the presenter as an error toast.
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error argument is ignored and a fixed network-failure message is shown instead.
        Toasty.error(this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBean) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> loginEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> withdrawalInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> incomeInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBean) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBean) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBean) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> mainSkillBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> mainSkillBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> detailPlayerCommentBean) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> loginEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {
        // Each level (entity, data, rows) is checked for null; if any is null, the old list and
        // adapter are left as they were, but the refresh is still finished and the placeholder
        // state is recomputed below.
        if (entity != null) {
            CareAndFansBean bean = entity.data;
            if (bean != null) {
                List<CareAndFansBean.CareAndFansSubBean> list = bean.rows;
                if (list != null) {
                    // Replaces rather than appends: with 3 old rows and a response of 2 rows, the
                    // list ends with exactly those 2 rows, and an empty rows list clears it.
                    fansList.clear();
                    fansList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs on every response, including the null cases above, so a pending refresh animation
        // always stops.
        refreshFansLayout.finishRefresh(0);
        showNoData();
    }

    private void showNoData() {
        // With zero rows the whole refresh layout is hidden, so the pull gesture is not reachable
        // until a later response brings rows; with one or more rows the placeholder is hidden
        // again.
        if (fansList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshFansLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshFansLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }
}
