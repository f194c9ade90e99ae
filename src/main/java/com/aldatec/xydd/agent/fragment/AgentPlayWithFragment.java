/*
 * Shows the agent's list of sub play-with persons and reloads it on demand. Every reload goes
 * through getPersonList. That method builds a JSON body from the search text and at most one
 * active sort key, then hands it to the presenter's getMySubPlayWithList. The reply comes back
 * through onGetMySubPlayWithListSuccess, which replaces the shared personList in place, refreshes
 * the adapter and toggles the empty-state layout. Reloads start from init, pull-to-refresh, the
 * search button, the two sort headers, and a RESULT_OK return from the detail or add screens. Of
 * the contract's callbacks, only the list-success, loading and error ones do any work.
 */
package com.aldatec.xydd.agent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.adapter.AgentPlayWithPersonAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.play_with.AddPlayWithPersonalInfoActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentSubPlayWithDetailActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentVerifyPlayWithActivity;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.SelectAddPlayWithDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPlayWithFragment extends BaseMvpFragment<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.textVerifyNumber)
    TextView      textVerifyNumber;
    @BindView(R.id.editSearch)
    EditText      editSearch;
    @BindView(R.id.textOrderNumber)
    TextView      textOrderNumber;
    @BindView(R.id.textOrderIncome)
    TextView      textOrderIncome;
    @BindView(R.id.imageOrderNumber)
    ImageView     imageOrderNumber;
    @BindView(R.id.imageOrderIncome)
    ImageView     imageOrderIncome;
    @BindView(R.id.recycler_play_with)
    RecyclerView  recycler_play_with;
    @BindView(R.id.layoutNoData)
    LinearLayout  layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts as null and is updated by the text watcher on every edit, not when search is tapped.
     */
    private String searchKey;
    private AgentPlayWithPersonAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list must be changed in place with
     * clear and addAll and never reassigned; otherwise the adapter would keep showing the old
     * rows.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> personList = new ArrayList<>();

    // 筛选排序： 0-默认排序， 1-正序， 2-倒序
    private int orderNumSort = 2;
    /**
     * Starts at 0 while orderNumSort starts at 2, so the first request sorts by order count in
     * descending order.
     */
    private int cumulativeGainSort = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_agent_play_with;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getPersonList runs at the end of init, because
        // that call uses mPresenter.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);

        initRefresh();
        // The adapter is created here, before the first request, because the success callback
        // calls adapter.notifyDataSetChanged.
        initRecyclerView(recycler_play_with);
        initEdit();

        // On this first call searchKey is still null, and org.json's put removes the key for a
        // null value, so no aliasName is sent.
        getPersonList(searchKey);
    }

    private void getPersonList(String aliasName) {
        try {
            JSONObject object = new JSONObject();
            // The list is fetched as one page of up to 1000 rows, which is why load-more is turned
            // off in initRefresh.
            object.put("currentPage", 0);
            object.put("pageSize", 1000);
            object.put("aliasName", aliasName);
            // A sort key is sent only when it is non-zero. For example, with orderNumSort 1 and
            // cumulativeGainSort 0 the body is currentPage 0, pageSize 1000, aliasName if set, and
            // orderNumSort 1.
            if (orderNumSort != 0) {
                object.put("orderNumSort", orderNumSort);
            }
            if (cumulativeGainSort != 0) {
                object.put("cumulativeGainSort", cumulativeGainSort);
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getMySubPlayWithList(body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the list does not scroll on its own inside its
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentPlayWithPersonAdapter(getActivity(), personList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes personList directly, which works because the adapter shows
                // that same list.
                AgentPlayWithPersonBean.PersonSubBean personSubBean = personList.get(position);
                Intent intent = new Intent(getActivity(), AgentSubPlayWithDetailActivity.class);
                intent.putExtra("personSubBean", personSubBean);
                // Request code 1000 is also used by the add flow, and onActivityResult reloads the
                // list for either screen.
                startActivityForResult(intent,1000);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh(){
        // This is a static setter, so the header style applies to any SmartRefreshLayout that
        // takes its header from the default creator, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the last request with the current search text and sort
                // state.
                getPersonList(searchKey);
            }
        });
    }

    @OnClick({R.id.layoutPlayWithVerify, R.id.textSearch, R.id.layoutOrderNumberFilter, R.id.layoutIncomeFilter, R.id.layoutAddPlayWith})
    public void onViewClicked(View view) {
        // All five bound views share this handler, and the view id selects the action.
        switch (view.getId()) {
            case R.id.layoutPlayWithVerify:
                startActivity(new Intent(getActivity(), AgentVerifyPlayWithActivity.class));
                break;
            case R.id.layoutOrderNumberFilter:
                orderNumberSort();
                break;
            case R.id.layoutIncomeFilter:
                incomeSort();
                break;
            case R.id.textSearch:
                doSearch();
                break;
            case R.id.layoutAddPlayWith:
                doAddPlayWith();
                break;
        }
    }

    private void orderNumberSort(){
        // 筛选排序： 0-默认排序， 1-正序， 2-倒序
        cumulativeGainSort = 0;
        imageOrderIncome.setImageResource(R.mipmap.two_arrow_gray_icon);
        textOrderIncome.setTextColor(0x991A1A1A);

        // Each tap cycles the value 0 to 1 to 2 and back to 0. From the initial 2, the first tap
        // gives 0, with the grey icon and inactive colour, so the server's default order is used.
        if(orderNumSort == 0){
            orderNumSort = 1;

            imageOrderNumber.setImageResource(R.mipmap.two_arrow_top_gray_icon);
            textOrderNumber.setTextColor(0xFF2DB88A);
        } else if(orderNumSort == 1){
            orderNumSort = 2;
            imageOrderNumber.setImageResource(R.mipmap.two_arrow_bottom_gray_icon);
            textOrderNumber.setTextColor(0xFF2DB88A);
        } else if(orderNumSort == 2){
            orderNumSort = 0;
            imageOrderNumber.setImageResource(R.mipmap.two_arrow_gray_icon);
            textOrderNumber.setTextColor(0x991A1A1A);
        }
// 筛选排序： 0-默认排序， 1-正序， 2-倒序
        getPersonList(searchKey);
    }

    private void incomeSort(){
        // 筛选排序： 0-默认排序， 1-正序， 2-倒序
        orderNumSort = 0;
        imageOrderNumber.setImageResource(R.mipmap.two_arrow_gray_icon);
        textOrderNumber.setTextColor(0x991A1A1A);

        if(cumulativeGainSort == 0){
            cumulativeGainSort = 1;
            imageOrderIncome.setImageResource(R.mipmap.two_arrow_top_gray_icon);
            textOrderIncome.setTextColor(0xFF2DB88A);
        } else if(cumulativeGainSort == 1){
            cumulativeGainSort = 2;
            imageOrderIncome.setImageResource(R.mipmap.two_arrow_bottom_gray_icon);
            textOrderIncome.setTextColor(0xFF2DB88A);
        } else if(cumulativeGainSort == 2){
            cumulativeGainSort = 0;
            imageOrderIncome.setImageResource(R.mipmap.two_arrow_gray_icon);
            textOrderIncome.setTextColor(0x991A1A1A);
        }
// 筛选排序： 0-默认排序， 1-正序， 2-倒序
        getPersonList(searchKey);
    }

    private void doSearch() {
        // The search text is read from searchKey. Clearing the box leaves an empty string, which
        // is sent as aliasName, unlike the initial null, which leaves the key out.
        getPersonList(searchKey);
    }

    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the field is updated; no request goes out until search, refresh or a sort
                // tap.
                searchKey = editSearch.getText().toString();
            }
        });
    }

    private void doAddPlayWith() {
        new SelectAddPlayWithDialog(getActivity()).builder()
                .setOnPlayWithTypeSelectListener(new SelectAddPlayWithDialog.OnPlayWithTypeSelectListener() {
                    @Override
                    public void onCancelSelect() {

                    }

                    @Override
                    public void onNormalSelect() {
                        Intent intent = new Intent(getActivity(), AddPlayWithPersonalInfoActivity.class);
                        // isVirtual 0 opens the add screen in normal mode, and onVirtualSelect
                        // below passes 1; cancelling does nothing.
                        intent.putExtra("isVirtual", 0);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onVirtualSelect() {
                        Intent intent = new Intent(getActivity(), AddPlayWithPersonalInfoActivity.class);
                        intent.putExtra("isVirtual", 1);
                        startActivityForResult(intent, 1000);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 1000 triggers a reload; cancelled screens leave
        // the list unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == 1000){
            // 刷新
            getPersonList(searchKey);
        }
    }

    @Override
    public void showLoading() {
        ((AgentMainActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentMainActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String errorMsg) {
        Toasty.error(getActivity(), errorMsg, Toast.LENGTH_SHORT, true).show();
        // The refresh is finished on failure too, so the spinner stops; the list keeps its
        // previous rows.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNetError(String errorMsg) {
        // The fixed network message is shown and errorMsg is ignored.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh();
    }

    /**
     * This and the other empty callbacks have no work here, because this fragment only calls
     * getMySubPlayWithList on the presenter.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity o) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> responseData) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> BaseObjectEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> BaseObjectEntity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> BaseObjectEntity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> BaseObjectEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> BaseObjectEntity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> BaseObjectEntity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> BaseObjectEntity) {
        // If any level of the response is null, the old rows are kept. An empty rows list clears
        // the list and leads to the empty state below.
        if(BaseObjectEntity != null){
            if(BaseObjectEntity.data != null){
                List<AgentPlayWithPersonBean.PersonSubBean> rows = BaseObjectEntity.data.rows;
                if(rows != null){
                    personList.clear();
                    personList.addAll(rows);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // finishRefresh(0) ends the pull animation with no delay, and showNoData runs whether or
        // not the rows were replaced.
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> BaseObjectEntity) {

    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity BaseObjectEntity) {

    }

    private void showNoData(){
        // While the list is empty the refresh layout is hidden, so a reload can then come only
        // from search, sort taps or an activity result.
        if(personList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
