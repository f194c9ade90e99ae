/*
 * Shows one pending play-with skill application so an agent can approve or reject it, and sends
 * the decision to the server. init reads the application summary from the Intent, sets up the
 * title bar and two lists, then asks the presenter for the full application.
 * onGetAuditPlayWithSkillSuccess fills the selection list and the charge list from that reply. The
 * two buttons go through onViewClicked: reject opens an input dialog for a reason, and approve
 * sends the request at once. The isPlayWithVerify flag picks which presenter endpoint gets each
 * decision, and a success reply to a decision sets RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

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
import com.aldatec.xydd.agent.agent_model.adapter.AgentSkillInfoAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the View for AgentPlayWithPresenter; most callbacks of the shared contract are left
 * empty here, and only the audit-detail and the two decision callbacks act.
 */
public class AgentVerifySkillActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textProjectName)
    TextView textProjectName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    /**
     * Adapter over selectionItemList; the list object is cleared and refilled in place and the
     * adapter is then notified, so the field and the list must stay paired.
     */
    private AgentSkillInfoAdapter selectionItemAdapter;
    /**
     * Rows shown above the charge section: auditing fields first, then skill fields, rebuilt on
     * each audit-detail reply.
     */
    private List<MainSkillBean.SkillFieldSubBean> selectionItemList = new ArrayList<>();

    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.textTabValue)
    TextView textTabValue;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    private AgentSkillInfoAdapter chargeMultiItemAdapter;
    /**
     * Rows of the charge section, refilled in place by showChargeItem.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeItemList = new ArrayList<>();

    /**
     * Built from the audit-detail reply; holds the skill, charge and auditing field lists before
     * they are copied into the row lists.
     */
    private PublishDetailBean detailBean;
    /**
     * Charge fields of the first SKU only; its first entry drives the tab label and value, and
     * showChargeItem reads the whole list.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;
    private List<MainSkillBean.SkillFieldSubBean> auditingField;

    /**
     * Application summary passed in under the "subBean" extra; its staffId and playSkillId go into
     * every request body, so it must be set before init sends the first request.
     */
    private AgentVerifyBean.AgentVerifySubBean subBean;
    /**
     * Read from the "isPlayWithVerify" extra, default false; when true, a rejection goes to
     * doExaminePlayWith and an approval goes to both endpoints.
     */
    private boolean isPlayWithVerify = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_verify_skill;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request is sent.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体深色或亮色切换
                .statusBarColor(R.color.white) //状态栏修改颜色
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // These are read before getAuditPlayWithSkill, which dereferences subBean.
        subBean = (AgentVerifyBean.AgentVerifySubBean) getIntent().getSerializableExtra("subBean");
        isPlayWithVerify = getIntent().getBooleanExtra("isPlayWithVerify", false);
        initTitleBar();

        // Both adapters are created here, before the request that fills them, because the success
        // callback notifies both.
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initChargeItemRecyclerView(recycler_charge_item);

        setProjectInfo();

        getAuditPlayWithSkill();
    }

    /**
     * Fills only the name fields from the Intent summary; textProjectType is bound but not set in
     * this class.
     */
    private void setProjectInfo() {
        if (subBean != null) {
            textProjectName.setText(subBean.parentSkillName);
            textGameName.setText(subBean.skillName);
        }

    }

    /**
     * Posts staffId and playSkillId as a JSON body; the reply arrives in
     * onGetAuditPlayWithSkillSuccess.
     */
    private void getAuditPlayWithSkill() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", subBean.staffId);
            jsonObject.put("playSkillId", subBean.playSkillId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAuditPlayWithSkill(body);
        } catch (JSONException e) {
            // Unlike the decision requests, a JSON failure here is rethrown instead of logged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Vertical list with a fixed-size hint and nested scrolling turned off.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new AgentSkillInfoAdapter(this, selectionItemList);
        recyclerView.setAdapter(selectionItemAdapter);
    }


    /**
     * Both buttons share this handler, and the view id picks reject or approve.
     */
    @OnClick({R.id.btn_no_agree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_no_agree:
                doNoAgree();
                break;

            case R.id.btn_agree:
                doAgree();
                break;
        }
    }

    /**
     * A rejection needs a reason, so the request is sent from the dialog's input callback with the
     * text it reports.
     */
    private void doNoAgree() {
        InputDialog dialog = new InputDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String failureReason) {
                doNoAgreeRequest(failureReason);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A rejection sends state 2 with the reason. playSkillId is added only when the body goes to
     * doExaminePlayWithSkill.
     */
    private void doNoAgreeRequest(String failureReason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", subBean.staffId);
            jsonObject.put("state", 2);
            jsonObject.put("failureReason", failureReason);
            if (!isPlayWithVerify) {
                jsonObject.put("playSkillId", subBean.playSkillId);
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            if (isPlayWithVerify) {
                mPresenter.doExaminePlayWith(body);
            } else {
                mPresenter.doExaminePlayWithSkill(body);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, so no request goes out and the screen stays open.
            e.printStackTrace();
        }
    }


    /**
     * An approval sends state 1. For play-with review it sends two requests, one to each endpoint,
     * each built in its own try block so that a failure on the first does not stop the second.
     * Both success callbacks finish the activity, so whichever reply arrives first closes the
     * screen.
     */
    private void doAgree() {
        if (isPlayWithVerify) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", subBean.staffId);
                jsonObject.put("state", 1);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.doExaminePlayWith(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", subBean.staffId);
                jsonObject.put("state", 1);
                jsonObject.put("playSkillId", subBean.playSkillId);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.doExaminePlayWithSkill(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", subBean.staffId);
                jsonObject.put("state", 1);
                jsonObject.put("playSkillId", subBean.playSkillId);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.doExaminePlayWithSkill(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Only the left button acts: it closes the screen without setting a result, so the caller gets
     * RESULT_CANCELED.
     */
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
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * The server message is shown as it is.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg,
                Toasty.LENGTH_SHORT,
                true).show();
    }

    /**
     * The detail in e is not shown; the user sees a fixed network-error message.
     */
    @Override
    public void onNetError(String e) {
        Toasty.error(this, "网络异常，请稍后重试",
                Toasty.LENGTH_SHORT,
                true).show();
    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    /**
     * Merges the reply into detailBean, then rebuilds both lists; a null response or null data
     * changes nothing.
     */
    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> response) {
        if (response != null && response.data != null) {
            this.detailBean = new PublishDetailBean();
            AgentVerifyBean.AgentVerifySubBean tempBean = response.data;
            this.detailBean.skillField = tempBean.skillField;
            // Only the first SKU's charge fields are used; with no SKUs, an empty list leaves the
            // charge section and tab unfilled.
            if (tempBean.skuField.size() > 0) {
                this.detailBean.chargeField = tempBean.skuField.get(0).chargeField;
            } else {
                this.detailBean.chargeField = new ArrayList<>();
            }

            this.detailBean.auditingField = tempBean.auditingField;

            if (detailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
                auditingField = detailBean.auditingField;
                // Inserts the auditing fields at the front of the reply's own skill list, e.g.
                // auditing [A] and skill [B, C] give [A, B, C].
                skillField.addAll(0, auditingField);

                selectionItemList.clear();
                for (int i = 0; i < skillField.size(); i++) {
                    MainSkillBean.SkillFieldSubBean bean = skillField.get(i);
                    selectionItemList.add(bean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                chargeFieldNext = detailBean.chargeField;
                // The first charge field becomes the tab. Its value is an index string into its
                // options, e.g. value "1" shows options.get(1).value.
                if (chargeFieldNext.size() > 0) {
                    topSkillFieldSubBean = chargeFieldNext.get(0);
                    textTabName.setText(topSkillFieldSubBean.name);
                    textTabValue.setText(topSkillFieldSubBean.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value);

                    showChargeItem();
                }
            }
        }

    }

    /**
     * First charge field of the latest reply; it is set before showChargeItem runs, which reads
     * its value as an option index.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;

    /**
     * A success from either decision endpoint shows a toast, returns RESULT_OK and closes the
     * screen.
     */
    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity response) {
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity response) {
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * This and every callback below it up to showChargeItem belong to the shared contract and do
     * nothing on this screen.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> response) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> response) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> response) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> response) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }


    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    /**
     * Copies chargeFieldNext into chargeItemList. The entry named "选择模式" has its value replaced
     * with the option text picked by the tab entry's index, e.g. a tab value of "0" writes that
     * entry's options.get(0).value. This rewrites the reply beans themselves.
     */
    private void showChargeItem() {
        if (chargeFieldNext.size() > 0) {
            chargeItemList.clear();
            for (int i = 0; i < chargeFieldNext.size(); i++) {
                MainSkillBean.SkillFieldSubBean subBean = chargeFieldNext.get(i);
                if (!TextUtils.isEmpty(subBean.name)) {
                    if (subBean.name.equals("选择模式")) {
                        subBean.value = subBean.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value;
                    }
                }
                chargeItemList.add(subBean);
            }
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same setup as the selection list, backed by chargeItemList.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new AgentSkillInfoAdapter(this, chargeItemList);
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

}
