/*
 * Lets the user pick agent cities for a skill and returns the picks to the caller. On start it
 * requests the full city list. When that reply arrives in originalCityList, it sends a second
 * request with the playSkillId extra for authorized cities. The displayed cityList is first filled
 * only by that second reply, which also marks which cities can be selected and pre-checks the
 * cities passed in selectedCityList. Typing in the search box rebuilds cityList from
 * originalCityList, while taps and switches change flags on the shared bean objects. Confirm
 * gathers checked cities from the full list and returns them as the result.
 */
package com.aldatec.xydd.agent.agent_model;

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

/**
 * 城市选择主页面
 */
public class AgentSelectModifyCityActivity extends BaseMvpActivity<CityPresenter> implements CityContract.View {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * Built over the cityList field itself, so changes to that list and to its beans show once
     * notifyDataSetChanged is called.
     */
    private AgentCityAdapter adapter;
    /**
     * Entries currently shown. It is always refilled in place (clear, then addAll) and never
     * reassigned, because the adapter was given this same list object.
     */
    private List<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
    /**
     * Full city list from the server. Search results and the confirmed selection are both taken
     * from it, and its beans are the same objects that cityList holds.
     */
    private List<AgentSubBenefitBean.AgentCityBean> originalCityList = new ArrayList<>();
    private String playSkillId;
    /**
     * Cities chosen earlier, read from the same extra key that doConfirm uses for its result. They
     * are used to pre-check entries and to decide which authorized cities stay selectable.
     */
    private ArrayList<AgentSubBenefitBean.AgentCityBean> selectedCityList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_select_city;
    }

    @Override
    protected void init() {
        mPresenter = new CityPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        playSkillId = getIntent().getStringExtra("playSkillId");
        // Read before the first request so the authorized-city reply can compare against it.
        selectedCityList = (ArrayList<AgentSubBenefitBean.AgentCityBean>) getIntent().getSerializableExtra("selectedCityList");
        initTitleBar();
        initRecyclerView(recyclerView);
        initEdit();
        // Starts the two-request chain; nothing is shown in the list until both replies have
        // arrived.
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
                // Runs after every edit, so the list is refiltered on each keystroke, and emptying
                // the box restores the full list.
                doSearchList(editSearch.getText().toString());
            }
        });


    }

    /**
     * 执行搜索列表
     * @param searchKey
     */
    private void doSearchList(String searchKey) {
        // A non-empty key keeps cities whose name contains it as a case-sensitive substring, e.g.
        // key "ab" keeps "xaby" but not "xAby".
        if (!TextUtils.isEmpty(searchKey)) {
            List<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
            for (int i = 0; i < originalCityList.size(); i++) {
                AgentSubBenefitBean.AgentCityBean agentCityBean = originalCityList.get(i);
                if (agentCityBean.name.contains(searchKey)) {
                    cityList.add(agentCityBean);
                }
            }
            // Copies the selection and exclusive flags from the currently shown entry with the
            // same name onto each match, so state set before this keystroke carries over. Pairs
            // where either name is empty are skipped.
            for (int i = 0; i < cityList.size(); i++) {
                AgentSubBenefitBean.AgentCityBean searchCityBean = cityList.get(i);
                for (int j = 0; j < this.cityList.size(); j++) {
                    AgentSubBenefitBean.AgentCityBean agentCityBean = this.cityList.get(j);
                    if (!TextUtils.isEmpty(agentCityBean.name) && !TextUtils.isEmpty(searchCityBean.name)) {
                        if (agentCityBean.name.equals(searchCityBean.name)) {
                            searchCityBean.isSel = agentCityBean.isSel;
                            searchCityBean.isOnly = agentCityBean.isOnly;
                        }
                    }
                }
            }
            // The local list of matches replaces the field's contents in place, keeping the
            // adapter's list object.
            this.cityList.clear();
            this.cityList.addAll(cityList);
        } else {
            // With an empty key, every city in the full list takes the flags of its same-named
            // shown entry, and then the whole full list is shown again.
            for (int i = 0; i < originalCityList.size(); i++) {
                AgentSubBenefitBean.AgentCityBean agentCityBean = originalCityList.get(i);
                for (int j = 0; j < this.cityList.size(); j++) {
                    AgentSubBenefitBean.AgentCityBean knownCityBean = this.cityList.get(j);
                    if (!TextUtils.isEmpty(knownCityBean.name) && !TextUtils.isEmpty(agentCityBean.name)) {
                        if (knownCityBean.name.equals(agentCityBean.name)) {
                            agentCityBean.isSel = knownCityBean.isSel;
                            agentCityBean.isOnly = knownCityBean.isOnly;
                        }
                    }
                }
            }
            this.cityList.clear();
            this.cityList.addAll(originalCityList);
        }
        // One refresh covers both branches, then the empty view is toggled for the new size.
        adapter.notifyDataSetChanged();
        showNoData();
    }

    private void showNoData() {
        // An empty list hides the RecyclerView and shows the no-data layout; any entries give the
        // reverse.
        if (cityList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void getCityList() {
        // The reply arrives in onGetAllCityListSuccess, which chains the authorized-city request.
        mPresenter.getAllCityList(2);
    }


    private void getAuthorizedCityList() {
        // The body is a JSON object with the single key playSkillId. If building it throws, the
        // trace is printed and no authorized-city request is sent.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playSkillId", playSkillId);
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getAuthorizedCityList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the cityList field, which later steps refill in place rather than
        // replace.
        adapter = new AgentCityAdapter(this, cityList);
        // Switch events set the exclusive flag isOnly on the entry at that position, only when it
        // is marked selectable. Positions index cityList, so during a search they refer to the
        // filtered entries.
        adapter.setOnItemCheckListener(new AgentCityAdapter.OnItemCheckListener() {
            @Override
            public void onSwitchOpen(int position) {
                if (cityList.get(position).isCanSel) {
                    cityList.get(position).isOnly = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSwitchClose(int position) {
                if (cityList.get(position).isCanSel) {
                    cityList.get(position).isOnly = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A tap toggles selection only on entries marked selectable; other taps do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (cityList.get(position).isCanSel)
                    onItemSelect(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onItemSelect(int position) {
        // Flips isSel on the bean, which is the same object held in originalCityList, so
        // getSelectedCityList sees the change whatever the search text is.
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

    private void doConfirm() {
        ArrayList<AgentSubBenefitBean.AgentCityBean> selectedCityList = getSelectedCityList();
        // With nothing checked, a warning toast shows and the screen stays open without setting a
        // result.
        if (selectedCityList.size() == 0) {
            Toasty.warning(this, "请选择代理城市").show();
            return;
        }
        Intent intent = new Intent();
        // Returned under the same extra key the screen reads its initial selection from.
        intent.putExtra("selectedCityList", selectedCityList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private ArrayList<AgentSubBenefitBean.AgentCityBean> getSelectedCityList() {
        ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
        // The full list is scanned, so a checked city hidden by the current search text is still
        // returned.
        for (int i = 0; i < originalCityList.size(); i++) {
            AgentSubBenefitBean.AgentCityBean agentCityBean = originalCityList.get(i);
            if (agentCityBean.isSel) {
                cityList.add(agentCityBean);
            }
        }
        return cityList;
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
        // The server's message is ignored here; a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {
        // The full list is replaced and the authorized-city request sent only when both the entity
        // and its data are non-null. Otherwise nothing further happens and the shown list stays
        // empty.
        if (entity != null) {
            List<AgentSubBenefitBean.AgentCityBean> listCity = entity.data;
            if (listCity != null) {
                originalCityList.clear();
                originalCityList.addAll(listCity);

                getAuthorizedCityList();
            }
        }
    }

    private boolean isCityInSkill(AgentSubBenefitBean.AgentCityBean agentCityBean) {
        // Matches by exact, non-empty name against every entry of the passed-in selection. The
        // loop does not stop at the first match, so the result is true if any entry matches.
        boolean flag = false;
        for (int i = 0; i < selectedCityList.size(); i++) {
            AgentSubBenefitBean.AgentCityBean skillCityBean = selectedCityList.get(i);
            if (!TextUtils.isEmpty(agentCityBean.name) && !TextUtils.isEmpty(skillCityBean.name)) {
                if (agentCityBean.name.equals(skillCityBean.name)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    public void onGetAuthorizedCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>> entity) {
        if (entity != null) {
            List<AgentSubBenefitBean.AgentAuthorizedCityBean> authorizedCityList = entity.data;
            if (authorizedCityList != null) {
                // Each authorized city makes every full-list city whose name contains it
                // unselectable, unless that city is in the passed-in selection, which keeps it
                // selectable. For example, authorized "X" with list names "X" and "X New", and
                // only "X" passed in, leaves "X" selectable and makes "X New" unselectable. Cities
                // matched by no authorized entry keep whatever isCanSel value they arrived with.
                for (int i = 0; i < authorizedCityList.size(); i++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean agentAuthorizedCityBean = authorizedCityList.get(i);
                    for (int j = 0; j < originalCityList.size(); j++) {
                        AgentSubBenefitBean.AgentCityBean agentCityBean = originalCityList.get(j);
                        if (!TextUtils.isEmpty(agentCityBean.name) && !TextUtils.isEmpty(agentAuthorizedCityBean.city)) {
                            if (agentCityBean.name.contains(agentAuthorizedCityBean.city)) {
                                if (!isCityInSkill(agentCityBean)) {
                                    agentCityBean.isCanSel = false;
                                } else {
                                    agentCityBean.isCanSel = true;
                                }
                            }
                        }
                    }
                }
                // The full list is shown only now, after the selectable flags are set.
                cityList.clear();
                cityList.addAll(originalCityList);

                // Pre-checks each shown city whose name equals a passed-in city and copies that
                // city's isOnly flag, so the switches reappear as they were chosen.
                for (int i = 0; i < selectedCityList.size(); i++) {
                    AgentSubBenefitBean.AgentCityBean skillCityBean = selectedCityList.get(i);
                    for (int j = 0; j < cityList.size(); j++) {
                        AgentSubBenefitBean.AgentCityBean agentCityBean = cityList.get(j);
                        if (!TextUtils.isEmpty(agentCityBean.name) && !TextUtils.isEmpty(skillCityBean.name)) {
                            if (agentCityBean.name.equals(skillCityBean.name)) {
                                agentCityBean.isSel = true;
                                agentCityBean.isOnly = skillCityBean.isOnly;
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
