/*
 * Collects a new sub-agent's name, account and, for each skill row, a profit-share rate and
 * authorised cities, then posts them as one JSON request through AgentMinePresenter. init attaches
 * the presenter and requests the skill list, and onGetAgentSkillListSuccess fills
 * agentBenefitList, which AgentSubBenefitModifyAdapter shows and edits in place through its input
 * and city callbacks. City picks go through AgentSelectCityActivity and come back in
 * onActivityResult, for one row or, from the header, for all rows, with selectCityPosition telling
 * which. The login grade read from SPHelper decides whether the header city picker shows and
 * whether cities are required on confirm.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentSubBenefitModifyAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemInputListener;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理人模块-添加下级代理
 */
public class AgentAddActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editAgentName)
    EditText editAgentName;
    @BindView(R.id.editAgentAccount)
    EditText editAgentAccount;
    @BindView(R.id.lineSelectCity)
    View lineSelectCity;
    @BindView(R.id.layoutSelectCity)
    LinearLayout layoutSelectCity;
    @BindView(R.id.textAgentCity)
    TextView textAgentCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AgentSubBenefitModifyAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is refilled in place with clear and add, and
     * changes show only after a notify call.
     */
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> agentBenefitList = new ArrayList<>();
    /**
     * Row index of the pending city pick, or -1 when the header picker started it;
     * onActivityResult reads it to choose the rows to fill.
     */
    private int selectCityPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_add;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getSkillList, which calls it straight away.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体深色模式
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true) //底部黑色亮色，现在是黑色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
        // The adapter must exist before the skill list response arrives, because that callback
        // calls adapter.notifyDataSetChanged.
        initRecyclerView(recyclerView);

        getSkillList();

        // Grade 0 shows the header city picker, and the same test in doConfirm makes cities
        // mandatory; getGrade also returns 0 when no logged-in account is stored.
        if (getGrade() == 0) {
            layoutSelectCity.setVisibility(View.VISIBLE);
            lineSelectCity.setVisibility(View.VISIBLE);
        } else {
            layoutSelectCity.setVisibility(View.GONE);
            lineSelectCity.setVisibility(View.GONE);
        }

    }

    private void getSkillList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Asks for up to 1000 skills in a single page starting at page 0, so all rows come
            // from one response.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
            mPresenter.getAgentAddSkillList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AgentSubBenefitModifyAdapter(this, agentBenefitList);
        adapter.setOnItemInputListener(new OnItemInputListener() {
            @Override
            public void onItemInput(int position, String text) {
                // Stores the raw typed text; the empty check is in isAllHasRate, and parsing and
                // the percent conversion happen only in doConfirm.
                agentBenefitList.get(position).rate = text;
            }
        });
        adapter.setOnItemSelectCityListener(new OnItemSelectCityListener() {
            @Override
            public void onItemSelectCity(int position) {
                // Remembered so the result handler fills only this row.
                selectCityPosition = position;
                Intent intent = new Intent(AgentAddActivity.this, AgentSelectCityActivity.class);
                intent.putExtra("playSkillId", agentBenefitList.get(position).playSkillId);
                intent.putExtra("selectedCityList",  agentBenefitList.get(position).cityList);
                // Shares request code 1000 with the header picker, and selectCityPosition tells
                // the two apart.
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 1000. A row's picker fills that row (selectCityPosition);
        // the header's picker (selectCityPosition -1) fills every row.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = (ArrayList<AgentSubBenefitBean.AgentCityBean>) data.getSerializableExtra("selectedCityList");
                if (cityList != null) {
                    // From the header's picker this one copy is assigned to all rows, so changing
                    // one row's cityList in place changes them all.
                    ArrayList<AgentSubBenefitBean.AgentCityBean> selectedCityList = new ArrayList<>();
                    selectedCityList.clear();
                    selectedCityList.addAll(cityList);

                    StringBuffer textAgentCityStr = new StringBuffer();
                    // Joins names with commas and no trailing comma; for example cities A, B and C
                    // give "A,B,C", and an empty list gives "".
                    for (int i = 0; i < selectedCityList.size(); i++) {
                        AgentSubBenefitBean.AgentCityBean agentCityBean = selectedCityList.get(i);
                        if (i == selectedCityList.size() - 1) {
                            textAgentCityStr.append(agentCityBean.name);
                        } else {
                            textAgentCityStr.append(agentCityBean.name + ",");
                        }
                    }
                    for (int i = 0; i < agentBenefitList.size(); i++) {
                        // With selectCityPosition 2 only row 2 is updated, and with -1 every row
                        // is.
                        if (selectCityPosition >= 0 && i != selectCityPosition) continue;
                        agentBenefitList.get(i).cityList = selectedCityList;
                        agentBenefitList.get(i).selectCityStr = textAgentCityStr.toString();
                    }
                    // The header label is updated only for a header pick, because a single row's
                    // cities are shown in that row instead.
                    if (selectCityPosition < 0) textAgentCity.setText(textAgentCityStr.toString());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.layoutSelectCity, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectCity:
                selectCity();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    /**
     * Seeds the picker from row 0, since a header pick gives all rows the same cities. At least one skill
     * row must already be loaded.
     */
    private void selectCity() {
        if (agentBenefitList.isEmpty()) return;
        // -1 tells onActivityResult that this pick applies to every row.
        selectCityPosition = -1;
        Intent intent = new Intent(this, AgentSelectCityActivity.class);
        intent.putExtra("playSkillId", agentBenefitList.get(0).playSkillId);
        intent.putExtra("selectedCityList",  agentBenefitList.get(0).cityList);
        startActivityForResult(intent, 1000);
    }

    /**
     * Returns false if any row's rate text is null or empty and checks only presence, not number
     * format; an empty list returns true.
     */
    private boolean isAllHasRate() {
        boolean isAllHasRate = true;
        for (int i = 0; i < agentBenefitList.size(); i++) {
            if (TextUtils.isEmpty(agentBenefitList.get(i).rate)) isAllHasRate = false;
        }
        return isAllHasRate;
    }

    /**
     * Returns false if any row has no cities; it reads cityList.size() on each row, so each row's
     * cityList must be non-null here.
     */
    private boolean isAllHasCity() {
        boolean isAllHasCity = true;
        for (int i = 0; i < agentBenefitList.size(); i++) {
            if (agentBenefitList.get(i).cityList.size() == 0) isAllHasCity = false;
        }
        return isAllHasCity;
    }

    /**
     * 获取当前登陆账号的等级
     */
    private int getGrade() {
        int grade = 0;
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if ( !TextUtils.isEmpty(loginAccountListJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<LoginEntity.AccountBean>>(){}.getType();
            // The stored value is a JSON array of accounts, parsed into a typed list through the
            // TypeToken.
            List<LoginEntity.AccountBean> accountBeanList = gson.fromJson(loginAccountListJson, type);
            LoginEntity.AccountBean loginAccount = getLoginAccount(accountBeanList);
            if (loginAccount != null) {
                grade = loginAccount.grade;
            }
        }
        return grade;
    }

    /**
     * 获取当前登陆账号的账号对象
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeanList) {
        LoginEntity.AccountBean loginAccount = null;
        // If several accounts have isLogin set, the last one in the list wins, and if none is set
        // the result is null.
        for (int i = 0; i < accountBeanList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountBeanList.get(i);
            if (accountBean.isLogin) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    /**
     * Checks run in order: name, account, rates, then cities for grade 0 only. The first one that
     * fails shows a warning and stops, so nothing is sent.
     */
    private void doConfirm() {
        String agentName = editAgentName.getText().toString();
        String agentAccount = editAgentAccount.getText().toString();
        if (TextUtils.isEmpty(agentName)) {
            Toasty.warning(this, "请输入代理人名称").show();
            return;
        }
        if (TextUtils.isEmpty(agentAccount)) {
            Toasty.warning(this, "请输入账号").show();
            return;
        }
        if (!isAllHasRate()) {
            Toasty.warning(this, "请输入所有分润比例").show();
            return;
        }

        if ( getGrade() == 0 && !isAllHasCity()) {
            Toasty.warning(this, "请选择所有类目代理城市").show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", agentAccount);
            jsonObject.put("nickName", agentName);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonItem ;
            // Each skill row becomes one object with its two ids, the proportion and its
            // authCityList.
            for (int i = 0; i < agentBenefitList.size(); i++) {
                AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBean = agentBenefitList.get(i);
                jsonItem = new JSONObject();
                jsonItem.put("playSkillId", agentSubBean.playSkillId);
                jsonItem.put("playParentId", agentSubBean.playParentId);
                // The rate is typed as a percent and sent as a fraction with two decimals. For
                // example, "15" gives 0.15 and is sent as "0.15", while "12.345" is sent as
                // "0.12". Text that does not parse as a number shows a warning and sends nothing.
                float rate = Float.parseFloat(agentSubBean.rate)/100f;
                // Locale.US symbols keep '.' as the decimal separator on devices whose locale uses
                // ','.
                jsonItem.put("proportion", new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rate));
                // The item is added before authCityList is put on it; the array holds the same
                // object, so the city list still ends up in the sent JSON.
                jsonArray.put(jsonItem);

                JSONArray cityArray = new JSONArray();
                ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = agentSubBean.cityList;
                for (int ci = 0; ci < cityList.size(); ci++) {
                    JSONObject cityItem = new JSONObject();
                    AgentSubBenefitBean.AgentCityBean agentCityBean = cityList.get(ci);
                    cityItem.put("city", agentCityBean.name);
                    // isOnly true is sent as 1 and false as 0.
                    cityItem.put("isExclusive", agentCityBean.isOnly ? 1 : 0);
                    cityArray.put(cityItem);
                }
                jsonItem.put("authCityList", cityArray);
            }
            jsonObject.put("playAgenStaffRelReqList", jsonArray);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
            // A successful request reaches onAddSubAgentSuccess.
            mPresenter.addSubAgent(body);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            Toasty.warning(this, "请输入正确的分润比例").show();
        }

    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                // Back closes the screen without sending anything.
                finish();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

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
    public void onError(String code) {
        // The given string is shown directly as the error message.
        Toasty.error(this, code, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String code) {
        // Network errors always show the same fixed message and ignore the code.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(AgentAddActivity.this, "添加成功").show();
        // RESULT_OK tells the screen that opened this one that an agent was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseEntity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> baseEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseEntity) {
        // Rows are cleared first so a repeated response does not duplicate them; each skill gives
        // one row with its name and ids, while rate and cities are left as a new bean sets them.
        if (baseEntity != null) {
            List<MainSkillBean> skillList = baseEntity.data;
            agentBenefitList.clear();
            for (int i = 0; i < skillList.size(); i++) {
                MainSkillBean skillBean = skillList.get(i);
                AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBenefitSubBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                agentSubBenefitSubBean.name = skillBean.nickName;
                agentSubBenefitSubBean.playParentId = skillBean.playParentId;
                agentSubBenefitSubBean.playSkillId = skillBean.playSkillId;
                agentBenefitList.add(agentSubBenefitSubBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Like the other empty callbacks here, this one is required by AgentMineContract.View, and
     * this screen does nothing with the result.
     */
    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> baseEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> mapIncomeEntity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapIncomeEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseEntity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity baseEntity) {

    }
}
