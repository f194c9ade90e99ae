/*
 * Lets an agent edit the per-skill profit-sharing percentages of one playmate and submit them. On
 * start it reads the playmate from the launching intent, shows the name and phone, and asks the
 * presenter for that staff member's skill page. The response fills agentBenefitList, which the
 * adapter displays and which row edits update in place through the item input listener. Confirming
 * checks that every row has a rate, converts each percentage to a two-decimal fraction and sends
 * the list through the presenter; the success callback returns RESULT_OK and closes the screen.
 * Most of the shared contract's other callbacks do nothing here.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentSubBenefitModifyPlayWithAdapter;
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
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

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

public class AgentModifyPlayWithBenefitActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textAgentName)
    TextView textAgentName;
    @BindView(R.id.textAgentPhone)
    TextView textAgentPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AgentSubBenefitModifyPlayWithAdapter adapter;

    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never reassigned.
     * The adapter's edits and the confirm step both read this same list.
     */
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> agentBenefitList = new ArrayList<>();

    /**
     * Read from the intent extra "personSubBean" in init. getSkillList dereferences it without a
     * null check, so the launching screen must supply it.
     */
    private AgentPlayWithPersonBean.PersonSubBean personSubBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_play_with_benefit_modify;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request is made, so its callbacks can reach this
        // view.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        personSubBean = (AgentPlayWithPersonBean.PersonSubBean) getIntent().getSerializableExtra("personSubBean");

        // The recycler view and its adapter are set up before getSkillList sends the request, so
        // the adapter exists when the response calls notifyDataSetChanged.
        initTitleBar();

        initRecyclerView(recyclerView);

        getSkillList();


    }

    private void getSkillList() {
        textAgentName.setText(personSubBean.aliasName);
        textAgentPhone.setText(personSubBean.contactNumber);
        try {
            // The request body is a JSON object holding only staffId; its response arrives in
            // onGetPlayWithSkillPageSuccess.
            JSONObject param = new JSONObject();
            param.put("staffId",personSubBean.staffId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
            mPresenter.getPlayWithSkillPage(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        adapter = new AgentSubBenefitModifyPlayWithAdapter(this, agentBenefitList);
        adapter.setOnItemInputListener(new OnItemInputListener() {
            @Override
            public void onItemInput(int position, String rate) {
                agentBenefitList.get(position).rate = rate;
            }
        });
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Returns false if any row has a null or empty rate. An empty list yields true, so confirming
     * with no skills sends an empty JSON array.
     */
    private boolean isAllHasRate() {
        boolean allHaveRate = true;
        for (int i = 0; i < agentBenefitList.size(); i++) {
            AgentSubBenefitBean.AgentSubBenefitSubBean tmpBean = agentBenefitList.get(i);
            if (TextUtils.isEmpty(tmpBean.rate)) {
                allHaveRate = false;
            }
        }
        return allHaveRate;
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            //设置分成比例
            doConfirm();
        }
    }

    private void doConfirm() {
        if (!isAllHasRate()) {
            // Stops before building any request when a rate is blank and warns the user to fill in
            // every ratio.
            Toasty.warning(this, "请输入所有分润比例").show();
            return;
        }


        try {
            JSONArray array=new JSONArray();
            for (int i = 0; i < agentBenefitList.size(); i++) {
                AgentSubBenefitBean.AgentSubBenefitSubBean tmpBean = agentBenefitList.get(i);
                JSONObject object=new JSONObject();
                object.put("playSkillId",tmpBean.playSkillId);
                object.put("staffId",tmpBean.staffId);

                // The rate is a percentage typed by the user and is sent as a fraction. For
                // example, "15" becomes 0.15f and is formatted "0.15", while "12.345" becomes
                // about 0.12345, which the 0.00 pattern rounds to "0.12".
                float f = Float.parseFloat(tmpBean.rate) / 100;
                // Locale.US fixes the decimal separator to a dot whatever the device locale, so
                // the proportion is always written in the form 0.15.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String result = df.format(f);
                object.put("proportion",result);
                array.put(object);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString());
            mPresenter.modifyTheDistributionOfPlaymates(body);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }


    }


    private void initTitleBar() {
        // Only the left button has an action. It closes the screen without calling setResult, so
        // the caller gets the default cancelled result.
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
    public void onError(String errorMsg) {
        Toasty.error(this, errorMsg, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // The presenter's message is ignored here; a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    /**
     * This and the other empty callbacks are required by AgentPlayWithContract.View and do nothing
     * on this screen.
     */
    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> entity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> entity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {
        if (entity != null) {
            List<MainSkillBean> data = entity.data;
            // The list is cleared first, so a repeated response replaces the rows instead of
            // appending duplicates.
            agentBenefitList.clear();
            for (int i = 0; i < data.size(); i++) {
                MainSkillBean skillBean = data.get(i);
                AgentSubBenefitBean.AgentSubBenefitSubBean benefitBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                benefitBean.name = skillBean.nickName;
                benefitBean.playParentId = skillBean.playParentId;
                benefitBean.playSkillId = skillBean.playSkillId;
                benefitBean.proportion = skillBean.proportion;
                benefitBean.staffId = skillBean.staffId;
                // Turns the stored fraction into a percentage string: a proportion of 0.3 gives
                // about 30.000002, which is shown as "30.00".
                float f=benefitBean.proportion*100;
                DecimalFormat df = new DecimalFormat("0.00");
                String result = df.format(f);
                benefitBean.rate = result;
                agentBenefitList.add(benefitBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }


    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {
        // Reports RESULT_OK so the calling screen can tell that the rates changed, then closes.
        Toasty.success(this, "修改完成").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {
        // Ends the screen the same way as the distribution update, so either presenter success
        // path closes it with RESULT_OK.
        Toasty.success(this, "修改完成").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {
        // The skill page requested in getSkillList arrives here. A null entity or null data leaves
        // the current rows untouched.
        if (entity!=null){
            List<AgentVerifyBean.AgentVerifyParentBean> list=entity.data;
            if (list!=null){
                agentBenefitList.clear();
                for (int i = 0; i < list.size(); i++) {
                    AgentVerifyBean.AgentVerifyParentBean skillBean = list.get(i);
                    AgentSubBenefitBean.AgentSubBenefitSubBean benefitBean = new AgentSubBenefitBean.AgentSubBenefitSubBean();
                    benefitBean.name = skillBean.nickName;
                    benefitBean.playParentId = skillBean.playParentId;
                    benefitBean.playSkillId = skillBean.playSkillId;
                    benefitBean.proportion = skillBean.proportion;
                    benefitBean.staffId = skillBean.staffId;
                    // proportion is a fraction, so 0.15 becomes 15.0 and is shown as "15.00". The
                    // Locale.US dot separator keeps the text in a form that Float.parseFloat
                    // accepts in doConfirm.
                    float f=benefitBean.proportion*100;
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String result = df.format(f);
                    benefitBean.rate = result;
                    agentBenefitList.add(benefitBean);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }
}
