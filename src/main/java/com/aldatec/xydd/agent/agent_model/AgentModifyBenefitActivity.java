/*
 * Edits the profit-sharing percentage and authorized cities of each skill entry for one person,
 * received as one of two intent extras (an agent bean or a playmate bean), and saves them through
 * the presenter. init attaches the presenter, builds the list, and asks for that person's skills.
 * The two load callbacks refill agentBenefitList, which the adapter shares. Rate edits and
 * city-picker results are written into that same list, and doConfirm validates it and posts it as
 * a JSON array to one of two save calls. A save callback returns RESULT_OK and finishes. The
 * stored login account's grade decides whether the name, phone, city and price-option rows are
 * shown.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentSubBenefitModifyAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemInputListener;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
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

public class AgentModifyBenefitActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textAgentName)
    EditText textAgentName;
    @BindView(R.id.textAgentPhone)
    EditText textAgentPhone;
    @BindView(R.id.textAgentCity)
    TextView textAgentCity;
    @BindView(R.id.editModifyPrice)
    EditText editModifyPrice;
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @BindView(R.id.layoutName)
    LinearLayout layoutName;
    @BindView(R.id.layoutSelectCity)
    LinearLayout layoutSelectCity;
    @BindView(R.id.layoutModifyPriceOption)
    LinearLayout layoutModifyPriceOption;
    @BindView(R.id.layoutModifyPrice)
    LinearLayout layoutModifyPrice;
    @BindView(R.id.imageAgree)
    ImageView imageAgree;
    @BindView(R.id.imageRefuse)
    ImageView imageRefuse;
    @BindView(R.id.modifyLine)
    View modifyLine;
    /**
     * Row whose city button opened the picker; the result handler still applies the chosen cities
     * to every row, not just this one.
     */
    private int selectCityPosition;
    private AgentSubBenefitModifyAdapter adapter;
    /**
     * Backing list shared by reference with the adapter. The load callbacks clear and refill it in
     * place before calling notifyDataSetChanged, the adapter's input listener writes rates back
     * into it, and doConfirm reads it. It must stay the same instance for the adapter to see
     * changes.
     */
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> agentBenefitList = new ArrayList<>();
    /**
     * Whichever of these two extras is non-null selects the request in getSkillList, with
     * agentPersonSubBean tested first there and for staffId in doConfirm. The save endpoint in
     * doConfirm tests personSubBean first instead.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    private AgentPlayWithPersonBean.PersonSubBean personSubBean;
    /**
     * Starts true, matching the agree option, so the price range is required and sent until the
     * refuse option is tapped.
     */
    private boolean isAgree = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_benefit_modify;
    }

    @Override
    protected void init() {
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white).navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        // Both extras are read unconditionally; a missing one comes back null, and the null checks
        // below choose the path from that.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        personSubBean = (AgentPlayWithPersonBean.PersonSubBean) getIntent().getSerializableExtra("personSubBean");
        // Order matters: the presenter is attached and the adapter built before getSkillList fires
        // a request, because the load callbacks call notifyDataSetChanged on the adapter.
        initTitleBar();
        initRecyclerView(recyclerView);
        getSkillList();

        // Grade 0, which is also returned when no stored login account is found, shows the header
        // rows; any other grade hides them. Hiding the phone row also skips the phone check in
        // doConfirm.
        int grade = getGrade();
        if (grade == 0) {
            layoutPhone.setVisibility(View.VISIBLE);
            layoutName.setVisibility(View.VISIBLE);
            layoutSelectCity.setVisibility(View.VISIBLE);
            layoutModifyPriceOption.setVisibility(View.VISIBLE);
        } else {
            layoutPhone.setVisibility(View.GONE);
            layoutName.setVisibility(View.GONE);
            layoutSelectCity.setVisibility(View.GONE);
            layoutModifyPriceOption.setVisibility(View.GONE);
        }
    }

    /**
     * Prefills the header from whichever bean was passed and requests its skills. The agent path
     * ends in onGetAgentSkillListSuccess and the playmate path in onGetPlayWithSkillPageSuccess.
     * If both beans are null, nothing is requested and the list stays empty.
     */
    private void getSkillList() {
        if (agentPersonSubBean != null) {
            textAgentName.setText(agentPersonSubBean.nickName);
            textAgentPhone.setText(agentPersonSubBean.account);
            try {
                JSONObject jsonObject = new JSONObject();
                // Page 0 with a page size of 1000 fetches the whole skill list in one response, so
                // no paging is handled on this screen.
                jsonObject.put("currentPage", 0);
                jsonObject.put("pageSize", 1000);
                jsonObject.put("staffId", agentPersonSubBean.id);
                jsonObject.put("isChildren", "true");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getAgentSkillList(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (personSubBean != null) {
            // The playmate path fills no phone, and its skill response carries no cities, so rows
            // start without a city list here.
            textAgentName.setText(personSubBean.aliasName);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", personSubBean.staffId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getPlayWithSkillPage(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same list object, so in-place edits to agentBenefitList show up
        // after notifyDataSetChanged without passing a new list.
        adapter = new AgentSubBenefitModifyAdapter(this, agentBenefitList);
        adapter.setOnItemInputListener(new OnItemInputListener() {
            @Override
            public void onItemInput(int position, String rate) {
                // The rate is kept as the raw typed percentage string; it is checked for emptiness
                // and parsed to a fraction only in doConfirm.
                agentBenefitList.get(position).rate = rate;
            }
        });
        adapter.setOnItemSelectCityListener(new OnItemSelectCityListener() {
            @Override
            public void onItemSelectCity(int position) {
                selectCityPosition = position;
                Intent intent = new Intent(AgentModifyBenefitActivity.this, AgentSelectModifyCityActivity.class);
                intent.putExtra("playSkillId", agentBenefitList.get(position).playSkillId);
                intent.putExtra("selectedCityList", agentBenefitList.get(position).cityList);
                // Request code 1000 is shared with selectCity, so onActivityResult treats both
                // pickers the same way.
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // A cancelled picker fails the RESULT_OK test above, and a missing extra gives null
            // here; in both cases the rows keep their previous cities.
            ArrayList<AgentSubBenefitBean.AgentCityBean> selectedCityList = (ArrayList<AgentSubBenefitBean.AgentCityBean>) data.getSerializableExtra("selectedCityList");
            if (selectedCityList != null) {
                // One copy of the picker's list is made, and this same instance is then assigned
                // to every row, so a later change to one row's cityList is seen by all rows.
                ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
                cityList.clear();
                cityList.addAll(selectedCityList);
                // Joins the names with commas and no trailing separator; cities A, B and C give
                // "A,B,C", and a single city gives just its name.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < cityList.size(); i++) {
                    AgentSubBenefitBean.AgentCityBean cityBean = cityList.get(i);
                    if (i == cityList.size() - 1) {
                        stringBuffer.append(cityBean.name);
                    } else {
                        stringBuffer.append(cityBean.name + ",");
                    }
                }
                // the selected cities apply to every skill category
                for (int i = 0; i < agentBenefitList.size(); i++) {
                    agentBenefitList.get(i).cityList = cityList;
                    agentBenefitList.get(i).selectCityStr = stringBuffer.toString();
                }
                // The header city text mirrors the rows, since every row now holds the same
                // selection.
                textAgentCity.setText(stringBuffer.toString());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reports false if any row's rate is null or empty, and true for an empty list. Every row is
     * scanned even after a miss.
     */
    private boolean isAllHasRate() {
        boolean isHasRate = true;
        for (int i = 0; i < agentBenefitList.size(); i++) {
            if (TextUtils.isEmpty(agentBenefitList.get(i).rate)) {
                isHasRate = false;
            }
        }
        return isHasRate;
    }

    /**
     * Reports false if any row has an empty city list, and true when there are no rows at all.
     */
    private boolean isAllHasCity() {
        boolean isHasCity = true;
        for (int i = 0; i < agentBenefitList.size(); i++) {
            if (agentBenefitList.get(i).cityList.size() == 0) {
                isHasCity = false;
            }
        }
        return isHasCity;
    }

    @OnClick({R.id.btn_confirm, R.id.layoutAgreeModify, R.id.layoutRefuseModify, R.id.layoutSelectCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
            case R.id.layoutAgreeModify:
                doAgreeModify();
                break;
            case R.id.layoutRefuseModify:
                doRefuseModify();
                break;
            case R.id.layoutSelectCity:
                selectCity();
                break;
        }
    }

    /**
     * Agree and refuse act as a two-way toggle: the checked icon, the price row and its divider
     * follow isAgree, which doConfirm reads.
     */
    private void doAgreeModify() {
        isAgree = true;
        imageAgree.setImageResource(R.mipmap.image_checked_icon);
        imageRefuse.setImageResource(R.mipmap.image_no_check_icon);
        layoutModifyPrice.setVisibility(View.VISIBLE);
        modifyLine.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the price row here also makes doConfirm skip the price checks and send 0 for the
     * authorization.
     */
    private void doRefuseModify() {
        isAgree = false;
        imageAgree.setImageResource(R.mipmap.image_no_check_icon);
        imageRefuse.setImageResource(R.mipmap.image_checked_icon);
        layoutModifyPrice.setVisibility(View.GONE);
        modifyLine.setVisibility(View.GONE);
    }

    /**
     * Opens the picker with the first skill's id and cities, and the result is applied to all
     * skills. Does nothing while the list is empty.
     */
    private void selectCity() {
        // Row 0 supplies the skill id and current cities to the picker, so with no rows there is
        // nothing to open it with.
        if (agentBenefitList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(AgentModifyBenefitActivity.this, AgentSelectModifyCityActivity.class);
        intent.putExtra("playSkillId", agentBenefitList.get(0).playSkillId);
        intent.putExtra("selectedCityList", agentBenefitList.get(0).cityList);
        startActivityForResult(intent, 1000);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a warning toast: name, then
     * phone when its row is visible, then the price range when agreeing, then all rates, then all
     * cities. A request is built only after every check passes.
     */
    private void doConfirm() {
        String agentName = textAgentName.getText().toString();
        String agentPhone = textAgentPhone.getText().toString();
        String modifyPrice = editModifyPrice.getText().toString();

        // The name is checked even when its row is hidden; it is normally prefilled from the
        // intent bean in getSkillList.
        if (TextUtils.isEmpty(agentName)) {
            Toasty.warning(this, "请输入代理名称").show();
            return;
        }
        if (layoutPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(agentPhone)) {
            Toasty.warning(this, "请输入代理号码").show();
            return;
        }
        if (isAgree) {
            if (TextUtils.isEmpty(modifyPrice)) {
                Toasty.warning(this, "请输入平台指导价上下浮动范围").show();
                return;
            }
            // Only the exact text "0" is rejected here; an empty field was already caught just
            // above.
            if (modifyPrice.equals("0")) {
                Toasty.warning(this, "平台指导价上下浮动范围不能为0").show();
                return;
            }
        }
        if (!isAllHasRate()) {
            Toasty.warning(this, "请输入所有分润比例").show();
            return;
        }
        if (!isAllHasCity()) {
            Toasty.warning(this, "请选择所有类目代理城市").show();
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < agentBenefitList.size(); i++) {
                AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBenefitSubBean = agentBenefitList.get(i);
                JSONObject object = new JSONObject();
                object.put("playSkillId", agentSubBenefitSubBean.playSkillId);
                // Every array element carries the same staffId, taken from the agent bean when
                // present and otherwise from the playmate bean.
                if (agentPersonSubBean != null) {
                    object.put("staffId", agentPersonSubBean.id);
                } else {
                    object.put("staffId", personSubBean.staffId);
                }
                object.put("playParentId", agentSubBenefitSubBean.playParentId);

                // Only the first element carries the name, phone and price authorization. When the
                // refuse option is chosen, the authorization is sent as 0.
                if (i == 0) {
                    object.put("agentName", agentName);
                    object.put("agentPhone", agentPhone);
                    if (isAgree) {
                        object.put("modifyPriceAuthorization", Integer.parseInt(modifyPrice));
                    } else {
                        object.put("modifyPriceAuthorization", 0);
                    }
                }

                // rate is entered as a percentage, proportion is sent as a fraction
                float rate = Float.parseFloat(agentSubBenefitSubBean.rate) / 100F;
                // Locale.US keeps a dot as the decimal separator whatever the device locale. For
                // example, a typed rate of "15" becomes 0.15 and is sent as "0.15".
                String rateStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rate);
                object.put("proportion", rateStr);
                jsonArray.put(object);

                // authCityList is put after the object was added to the array; the array holds
                // that same JSONObject, so the city list still appears when the array is
                // serialized.
                JSONArray cityArray = new JSONArray();
                ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = agentSubBenefitSubBean.cityList;
                for (int j = 0; j < cityList.size(); j++) {
                    JSONObject cityObject = new JSONObject();
                    AgentSubBenefitBean.AgentCityBean agentCityBean = cityList.get(j);
                    cityObject.put("city", agentCityBean.name);
                    // The row's isOnly flag is sent as 1 or 0, the reverse of the mapping made
                    // from isExclusive when loading.
                    cityObject.put("isExclusive", agentCityBean.isOnly ? 1 : 0);
                    cityArray.put(cityObject);
                }
                object.put("authCityList", cityArray);
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
            // The endpoint is chosen by the playmate bean: present means
            // modifyTheDistributionOfPlaymates, otherwise setUpProfitSharing. Each has its own
            // success callback below.
            if (personSubBean != null) {
                mPresenter.modifyTheDistributionOfPlaymates(body);
            } else {
                mPresenter.setUpProfitSharing(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            Toasty.warning(this, "请输入正确的分润比例").show();
        }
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
    public void onError(String message) {
        // Server errors show their own message, while network errors below ignore theirs and show
        // a fixed text.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The contract requires every view callback. This screen acts on loading state, errors, the
     * two skill loads and the two save results; the callbacks left empty do nothing here.
     */
    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> myAgentAddSkillList) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity unsealBody) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity accountBanBody) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity agentAccountBanPage) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity playWithAccountBanPage) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBean) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> noticeBean) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity openFreezeAmountEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity freezeAmountEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBean) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginInfoEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> complaintTypeListEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> verifyBeanEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> mainSkillList) {
        // Rebuilds every row from the agent's skills, turning the stored fraction into an editable
        // percentage and the authorized cities into both a display string and picker-ready city
        // beans.
        if (mainSkillList != null) {
            List<MainSkillBean> skillList = mainSkillList.data;
            agentBenefitList.clear();
            for (int i = 0; i < skillList.size(); i++) {
                MainSkillBean mainSkillBean = skillList.get(i);
                AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBenefitSubBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                agentSubBenefitSubBean.name = mainSkillBean.nickName;
                agentSubBenefitSubBean.playParentId = mainSkillBean.playParentId;
                agentSubBenefitSubBean.playSkillId = mainSkillBean.playSkillId;
                agentSubBenefitSubBean.proportion = mainSkillBean.proportion;
                agentSubBenefitSubBean.staffId = mainSkillBean.staffId;
                // The proportion is a fraction and the rate a percentage with two decimals; 0.15
                // becomes "15.00", and the inverse happens in doConfirm.
                float rate = agentSubBenefitSubBean.proportion * 100F;
                String rateStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rate);
                agentSubBenefitSubBean.rate = rateStr;
                agentSubBenefitSubBean.authCityList = mainSkillBean.authCityList;
                StringBuffer stringBuffer = new StringBuffer();
                // Builds the comma-joined city text the same way onActivityResult does, with no
                // trailing comma.
                for (int j = 0; j < agentSubBenefitSubBean.authCityList.size(); j++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean agentAuthorizedCityBean = agentSubBenefitSubBean.authCityList.get(j);
                    if (j == agentSubBenefitSubBean.authCityList.size() - 1) {
                        stringBuffer.append(agentAuthorizedCityBean.city);
                    } else {
                        stringBuffer.append(agentAuthorizedCityBean.city + ",");
                    }
                }
                agentSubBenefitSubBean.selectCityStr = stringBuffer.toString();
                ArrayList<AgentSubBenefitBean.AgentCityBean> cityList = new ArrayList<>();
                for (int j = 0; j < agentSubBenefitSubBean.authCityList.size(); j++) {
                    AgentSubBenefitBean.AgentAuthorizedCityBean agentAuthorizedCityBean = agentSubBenefitSubBean.authCityList.get(j);
                    AgentSubBenefitBean.AgentCityBean agentCityBean = new AgentSubBenefitBean.AgentCityBean();
                    agentCityBean.name = agentAuthorizedCityBean.city;
                    // An isExclusive value of 1 maps to isOnly true; any other value maps to
                    // false.
                    agentCityBean.isOnly = agentAuthorizedCityBean.isExclusive == 1;
                    cityList.add(agentCityBean);
                }
                agentSubBenefitSubBean.cityList = cityList;
                agentBenefitList.add(agentSubBenefitSubBean);
            }
            // The header city text and the price range come from element 0, so they are set only
            // when the response holds at least one skill.
            if (!agentBenefitList.isEmpty()) {
                textAgentCity.setText(agentBenefitList.get(0).selectCityStr);
                // The price authorization is read from the first skill, matching doConfirm, which
                // sends it only on the first element. A value of 0 leaves the field untouched, so
                // the empty-field check applies when agreeing.
                int price = skillList.get(0).modifyPriceAuthorization;
                if (price != 0) {
                    editModifyPrice.setText("" + price);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> playWithMeRevenueFlowTrendEntityBaseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity examinePlayWithEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> dailyActiveUsersBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> playWithOrderDateBaseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanEntity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity playWithEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> playWithMeIncomeEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> myAgentUpdateSkillList) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity examineSkillBean) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> revenueFlowTrendBeanEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> verifySubBeanEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> playWithSkillPage) {
        if (playWithSkillPage != null) {
            // A null data list leaves the existing rows as they are. Rows built here get a name
            // and rate but no city list or display string.
            List<AgentVerifyBean.AgentVerifyParentBean> parentBeanList = playWithSkillPage.data;
            if (parentBeanList != null) {
                agentBenefitList.clear();
                for (int i = 0; i < parentBeanList.size(); i++) {
                    AgentVerifyBean.AgentVerifyParentBean parentBean = parentBeanList.get(i);
                    AgentSubBenefitBean.AgentSubBenefitSubBean agentSubBenefitSubBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                    agentSubBenefitSubBean.name = parentBean.nickName;
                    agentSubBenefitSubBean.playParentId = parentBean.playParentId;
                    agentSubBenefitSubBean.playSkillId = parentBean.playSkillId;
                    agentSubBenefitSubBean.proportion = parentBean.proportion;
                    agentSubBenefitSubBean.staffId = parentBean.staffId;
                    // Same fraction-to-percentage conversion as the agent path; for example 0.2
                    // becomes "20.00".
                    float rate = agentSubBenefitSubBean.proportion * 100F;
                    String rateStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rate);
                    agentSubBenefitSubBean.rate = rateStr;
                    agentBenefitList.add(agentSubBenefitSubBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity skillPriceSaveBody) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity skillPriceUpdateBody) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity playWithEntity) {
        // Both save callbacks end the screen the same way, returning RESULT_OK so the caller can
        // refresh.
        Toasty.success(this, "修改完成").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity playWithEntity) {
        Toasty.success(this, "修改完成").show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Parses the stored account list with Gson and returns the logged-in account's grade. An empty
     * stored string or no logged-in account yields 0, which shows the full header.
     */
    private int getGrade() {
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(loginAccountListJson)) {
            Type listType = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<LoginEntity.AccountBean> accountList = gson.fromJson(loginAccountListJson, listType);
            LoginEntity.AccountBean accountBean = getLoginAccount(accountList);
            if (accountBean != null) {
                return accountBean.grade;
            }
        }
        return 0;
    }

    /**
     * Scans the whole list without stopping, so if several accounts are flagged as logged in the
     * last one wins; null is returned when none is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginAccountBean = null;
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean accountBean = accountList.get(i);
            if (accountBean.isLogin) {
                loginAccountBean = accountBean;
            }
        }
        return loginAccountBean;
    }
}
