/*
 * Lets the user pick one or more agent cities and returns them to the caller. init reads the play
 * skill id and the earlier selection from the intent, then asks the presenter for all cities. That
 * callback stores them in originalCityList and chains a request for authorized cities, whose
 * callback disables the cities already authorized, copies the list into the displayed cityList and
 * re-ticks the earlier choices. Both lists hold the same bean objects, so ticks, switches and
 * search filtering act on shared state, and confirm reads the selection back from the full list.
 */
package com.aldatec.xydd.agent.agent_model;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.aldatec.xydd.agent.agent_model.adapter.AgentCityAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.CityContract;
import com.aldatec.xydd.mvp.presenter.CityPresenter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentSelectCityActivity extends BaseMvpActivity<CityPresenter> implements CityContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows shown by the adapter; it is always changed in place with clear and addAll, because the
     * adapter was built on this same list object.
     */
    private List<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
    /**
     * Full city list from the server; the source for searching and for the confirmed result.
     */
    private List<AgentSubBenefitBean.AgentCityBean> originalCityList = new ArrayList<>();
    private AgentCityAdapter adapter;
    private String playSkillId;
    /**
     * Cities chosen earlier, passed in by the caller and matched by name against the fresh list.
     */
    private ArrayList<AgentSubBenefitBean.AgentCityBean> selectedCityList;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_select_city;
    }

    @Override
    protected void init() {
        // 初始化presenter
        mPresenter = new CityPresenter();
        mPresenter.attachView(this);

        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Read before any request starts, because getAuthorizedCityList sends it in its request
        // body.
        playSkillId = getIntent().getStringExtra("playSkillId");
        selectedCityList = (ArrayList<AgentSubBenefitBean.AgentCityBean>) getIntent().getSerializableExtra("selectedCityList");

        //初始化标题
        initTitleBar();

        //初始化列表
        initRecyclerView(recyclerView);

        //初始化搜索
        initEdit();

        // Starts the two-request chain; the list stays empty until both callbacks have run.
        getCityList();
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
                // Filters on every edit, including deletions, so clearing the box restores the
                // full list.
                doSearchList(editSearch.getText().toString());
            }
        });
    }

    /**
     * Rebuilds cityList from originalCityList for the given key and carries each row's isSel
     * across by exact name. A key "an" keeps every city whose name has "an" anywhere, and the
     * match is case-sensitive. An empty or null key goes to the else branch and shows every city
     * again.
     */
    private void doSearchList(String searchKey){

        if (!TextUtils.isEmpty(searchKey)){
            List<AgentSubBenefitBean.AgentCityBean> tempCityList = new ArrayList<>();

            for (int j = 0; j < originalCityList.size(); j++) {
                AgentSubBenefitBean.AgentCityBean cityBean = originalCityList.get(j);
                if (cityBean.name.contains(searchKey)){
                    tempCityList.add(cityBean);
                }
            }

            // Copies the tick state from the rows now shown onto the matching filtered beans, so a
            // selection made before narrowing the search survives it.
            for (int i = 0; i < tempCityList.size(); i++) {
                AgentSubBenefitBean.AgentCityBean cityBean1 = tempCityList.get(i);

                for (int k = 0; k < cityList.size(); k++) {
                    AgentSubBenefitBean.AgentCityBean cityBean2 = cityList.get(k);
                    if (!TextUtils.isEmpty(cityBean2.name) && !TextUtils.isEmpty(cityBean1.name)) {
                        if (cityBean2.name.equals(cityBean1.name)) {
                            cityBean1.isSel = cityBean2.isSel;
                        }
                    }
                }
            }
            cityList.clear();
            cityList.addAll(tempCityList);
        }else{

            // The same name-based copy of isSel as above, but over the whole list before it is
            // shown again.
            for (int j = 0; j < originalCityList.size(); j++) {
                AgentSubBenefitBean.AgentCityBean cityBean = originalCityList.get(j);

                for (int k = 0; k < cityList.size(); k++) {
                    AgentSubBenefitBean.AgentCityBean cityBean2 = cityList.get(k);
                    if (!TextUtils.isEmpty(cityBean2.name) && !TextUtils.isEmpty(cityBean.name)) {
                        if (cityBean2.name.equals(cityBean.name)) {
                            cityBean.isSel = cityBean2.isSel;
                        }
                    }
                }
            }
            cityList.clear();
            cityList.addAll(originalCityList);
        }

        adapter.notifyDataSetChanged();
        showNoData();

    }

    /**
     * Swaps the list for the empty-state layout when no row is left, for example when the search
     * matches nothing.
     */
    private void showNoData(){
        if (cityList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void getCityList(){
        // The result arrives in onGetAllCityListSuccess, which then starts the authorized-city
        // request.
        mPresenter.getAllCityList(2);
    }

    /**
     * Posts a JSON body holding only playSkillId; if building the JSON fails, the error is printed
     * and no request is sent.
     */
    private void getAuthorizedCityList(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playSkillId", playSkillId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAuthorizedCityList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new AgentCityAdapter(this, cityList);
        // Switch changes and item clicks are ignored for rows with isCanSel false, which are the
        // cities onGetAuthorizedCityListSuccess marked as already authorized.
        adapter.setOnItemCheckListener(new AgentCityAdapter.OnItemCheckListener() {
            @Override
            public void onSwitchOpen(int position) {
                if (cityList.get(position).isCanSel){
                    // Sets only the row's isOnly flag; isSel is left as it is.
                    cityList.get(position).isOnly = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSwitchClose(int position) {
                if (cityList.get(position).isCanSel){
                    cityList.get(position).isOnly = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (cityList.get(position).isCanSel){
                    onItemSelect(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onItemSelect(int position){
        // The toggle also reaches originalCityList, because both lists hold the same bean.
        cityList.get(position).isSel = !cityList.get(position).isSel;
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;

        }
    }

    /**
     * Refuses to finish with nothing selected and shows a warning instead. Otherwise it hands the
     * selection back under the extra key the caller used and closes with RESULT_OK.
     */
    private void doConfirm(){

        ArrayList<AgentSubBenefitBean.AgentCityBean> resultList = getSelectedCityList();

        if (resultList.size() == 0){
            Toasty.warning(this, "请选择代理城市").show();
            return;
        }

        Intent intent = new Intent();
        // The list goes out as a Serializable extra, the same form init reads with
        // getSerializableExtra.
        intent.putExtra("selectedCityList", resultList);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    private ArrayList<AgentSubBenefitBean.AgentCityBean> getSelectedCityList(){
        ArrayList<AgentSubBenefitBean.AgentCityBean> resultList = new ArrayList<>();
        // Reads originalCityList. Cities selected but hidden by the current search text are still
        // returned.
        for (int i = 0; i < originalCityList.size(); i++) {
            AgentSubBenefitBean.AgentCityBean cityBean = originalCityList.get(i);
            if (cityBean.isSel){
                resultList.add(cityBean);
            }
        }
        return resultList;
    }


    private void initTitleBar() {
        //设置标题栏左右点击事件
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
    public void onNetError(String error) {
        // The error text is not shown; a fixed network message is used instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> data) {
        if (data != null) {
            // This local name hides the cityList field: only originalCityList is filled here, and
            // the displayed list is filled once the authorized list arrives.
            List<AgentSubBenefitBean.AgentCityBean> cityList = data.data;
            if (cityList != null) {

                originalCityList.clear();
                originalCityList.addAll(cityList);

                // The second request starts only after the full list is stored, because its
                // callback works on originalCityList.
                getAuthorizedCityList();
            }
        }
    }

    @Override
    public void onGetAuthorizedCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>> data) {
        if (data != null) {
            List<AgentSubBenefitBean.AgentAuthorizedCityBean> authorizedCityList = data.data;
            if (authorizedCityList != null) {

                // Disables every city whose name contains an authorized city string: an authorized
                // value "A" disables both "A" and "AB".
                for (int i = 0; i < authorizedCityList.size(); i++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean cityBean1 = authorizedCityList.get(i);

                    for (int j = 0; j < originalCityList.size(); j++) {
                        AgentSubBenefitBean.AgentCityBean cityBean2 = originalCityList.get(j);
                        if (!TextUtils.isEmpty(cityBean2.name) && !TextUtils.isEmpty(cityBean1.city)) {
                            if (cityBean2.name.contains(cityBean1.city)) {
                                cityBean2.isCanSel = false;
                            }
                        }
                    }

                }

                cityList.clear();
                cityList.addAll(originalCityList);

                // Re-ticks earlier choices by exact name, including cities that were just marked
                // not selectable.
                for (int i = 0; i < selectedCityList.size(); i++) {
                    AgentSubBenefitBean.AgentCityBean cityBean1 = selectedCityList.get(i);

                    for (int j = 0; j < cityList.size(); j++) {
                        AgentSubBenefitBean.AgentCityBean cityBean2 = cityList.get(j);
                        if (!TextUtils.isEmpty(cityBean2.name) && !TextUtils.isEmpty(cityBean1.name)) {
                            if (cityBean2.name.equals(cityBean1.name)) {
                                cityBean2.isSel = true;
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                showNoData();

            }
        }
    }

}
