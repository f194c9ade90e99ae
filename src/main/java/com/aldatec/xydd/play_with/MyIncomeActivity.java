/*
 * Shows the user's balance and frozen amount above two tabbed lists: income records and withdrawal
 * records. init attaches the presenter, sets up each RecyclerView over one of the activity's own
 * lists, then requests the summary and both full lists. Each list callback refills its backing
 * list, notifies the adapter and calls showNoData. tabIndex is the shared state that decides which
 * list showNoData checks, and tab clicks change it along with the tab colors and which list is
 * visible. Tapping an income row opens the order detail screen for that row's order, and the
 * withdrawal button opens WithdrawalActivity.
 */
package com.aldatec.xydd.play_with;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.adapter.IncomeInfoAdapter;
import com.aldatec.xydd.play_with.adapter.WithdrawalInfoAdapter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.play_with.order.PlayWithOrderDetailActivity;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIncomeActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;
    @BindView(R.id.textInComeInfo)
    TextView textInComeInfo;
    @BindView(R.id.textWithdrawalInfo)
    TextView textWithdrawalInfo;
    @BindView(R.id.recycler_income_info)
    RecyclerView recycler_income_info;
    @BindView(R.id.recycler_withdrawal_info)
    RecyclerView recycler_withdrawal_info;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * The adapters are built over incomeList and withdrawalList and are only notified, never given
     * a new list, so the callbacks must refill these same list objects in place.
     */
    private IncomeInfoAdapter incomeInfoAdapter;
    private WithdrawalInfoAdapter withdrawalInfoAdapter;
    private List<IncomeInfoBean.IncomeSubBean> incomeList = new ArrayList<>();
    private List<WithdrawalInfoBean.WithdrawalSubBean> withdrawalList = new ArrayList<>();

    /**
     * 0 means the income tab and 1 the withdrawal tab. init never calls selectIncomeTab, so views
     * keep their layout state until a list callback or tab click runs showNoData.
     */
    private int tabIndex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_my_income;
    }

    @Override
    protected void init() {
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true)
                .init();

        initTitleBar();


        initIncomeRecyclerView(recycler_income_info);
        initWithdrawalRecyclerView(recycler_withdrawal_info);


        // Requests the balance summary, which needs no request body. getInfoData then sends the
        // two list requests.
        mPresenter.getMyIncome();
        getInfoData();
    }

    private void getInfoData(){
        //获取收入信息
        try {
            JSONObject jsonObject = new JSONObject();
            // currentPage 0 with pageSize 10000 asks for all records in one page, so this screen
            // does no paging and shows at most 10000 rows per list.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 10000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyIncomeList(body);
        }catch (JSONException exception){
            exception.printStackTrace();
        }

        //获取提现信息
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 10000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyWithdrawalList(body);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
    }

    private void initIncomeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets an enclosing scroll container handle the drag instead
        // of this list.
        recyclerView.setNestedScrollingEnabled(false);
        incomeInfoAdapter = new IncomeInfoAdapter(this, incomeList);
        incomeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes incomeList directly, because the adapter was built over that
                // list.
                IncomeInfoBean.IncomeSubBean subBean = incomeList.get(position);
                // The detail screen gets a new OrderSubBean with only id set from the row's
                // playOrderFormId; all its other fields keep their default values.
                OrderBean.OrderSubBean orderSubBean = new OrderBean.OrderSubBean();
                orderSubBean.id = subBean.playOrderFormId;

                Intent intent = new Intent(MyIncomeActivity.this, PlayWithOrderDetailActivity.class);
                intent.putExtra("bean", orderSubBean);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(incomeInfoAdapter);
    }

    private void initWithdrawalRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        withdrawalInfoAdapter = new WithdrawalInfoAdapter(this, withdrawalList);
        recyclerView.setAdapter(withdrawalInfoAdapter);
    }

    @OnClick({R.id.textInComeInfo, R.id.textWithdrawalInfo, R.id.btn_do_withdrawal, R.id.btn_do_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_withdraw_record:
                break;
            case R.id.btn_do_withdrawal:
                // WithdrawalActivity starts with no extras and not for a result, so nothing on
                // this screen is reloaded when the user comes back.
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            case R.id.textInComeInfo:
                selectIncomeTab();
                break;
            case R.id.textWithdrawalInfo:
                // As the last case, this needs no break.
                selectWithdrawalTab();
        }
    }

    /**
     * Visibility set here can be overridden by showNoData. For example, if incomeList is empty,
     * the income list ends up GONE and the no-data layout VISIBLE.
     */
    private void selectIncomeTab(){
        tabIndex = 0;
        textInComeInfo.setTextColor(0xFF2DB88A);
        textWithdrawalInfo.setTextColor(0xFF1A1A1A);
        recycler_income_info.setVisibility(View.VISIBLE);
        recycler_withdrawal_info.setVisibility(View.GONE);

        showNoData();
    }

    private void selectWithdrawalTab(){
        tabIndex = 1;
        textInComeInfo.setTextColor(0xFF1A1A1A);
        textWithdrawalInfo.setTextColor(0xFF2DB88A);
        // The income list is hidden here, and showNoData only touches the selected tab's list, so
        // the income list stays hidden until the income tab is chosen again.
        recycler_income_info.setVisibility(View.GONE);
        recycler_withdrawal_info.setVisibility(View.VISIBLE);

        showNoData();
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
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseEntity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> baseEntity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseEntity) {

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
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseEntity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseEntity) {
        if(baseEntity != null && baseEntity.data != null){
            MyIncomeBean incomeBean = baseEntity.data;
            // Concatenating with a string turns the value into text before setText. The frozen
            // amount is prefixed with a currency sign, but the balance is not.
            textMyInCome.setText(""+incomeBean.balance);
            textFreezeAccount.setText("¥"+incomeBean.frozenAmount);
        }
    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseEntity) {
        // If data or rows is null, the previous withdrawal rows stay in place, though showNoData
        // still runs. A non-null empty rows list clears the list and shows the no-data layout on
        // this tab.
        if(baseEntity != null){
            WithdrawalInfoBean infoBean = baseEntity.data;
            if(infoBean != null){
                List<WithdrawalInfoBean.WithdrawalSubBean> list = infoBean.rows;
                if(list != null){
                    withdrawalList.clear();
                    withdrawalList.addAll(list);
                    withdrawalInfoAdapter.notifyDataSetChanged();
                }
            }
        }

        showNoData();
    }

    /**
     * Checks only the list of the selected tab and shows either that list or the no-data layout,
     * never both. The other tab's list keeps the visibility set by the tab methods. For example,
     * if the income data arrives while the withdrawal tab is selected, this checks withdrawalList
     * and leaves the income list hidden.
     */
    private void showNoData(){
        if(tabIndex == 0) {
            if (incomeList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                recycler_income_info.setVisibility(View.GONE);
            }else {
                layoutNoData.setVisibility(View.GONE);
                recycler_income_info.setVisibility(View.VISIBLE);
            }
        }else{
            if (withdrawalList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                recycler_withdrawal_info.setVisibility(View.GONE);
            }else {
                layoutNoData.setVisibility(View.GONE);
                recycler_withdrawal_info.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseEntity) {
        // Follows the same rules as the withdrawal callback: null data or rows keeps the old rows,
        // and a non-null list replaces them entirely.
        if(baseEntity != null){
            IncomeInfoBean infoBean = baseEntity.data;
            if(infoBean != null){
                List<IncomeInfoBean.IncomeSubBean> list = infoBean.rows;
                if(list != null){
                    incomeList.clear();
                    incomeList.addAll(list);
                    incomeInfoAdapter.notifyDataSetChanged();
                }
            }
        }
        showNoData();
    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseEntity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> baseEntity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity baseEntity) {

    }
}
