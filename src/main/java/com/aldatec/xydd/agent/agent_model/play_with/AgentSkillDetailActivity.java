/*
 * Shows one submitted skill for review and lets the reviewer approve or reject it. init reads the
 * submission and a parent nickname from the intent, builds both lists, fills the header and asks
 * the presenter for the submission's detail. The presenter answers through
 * onGetAuditPlayWithSkillSuccess, which fills the field list and the charge list. Approving or
 * rejecting posts a JSON body to the presenter's doExaminePlayWithSkill, and on success the screen
 * returns RESULT_OK and closes. Most of the contract's other View callbacks are left empty here.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class AgentSkillDetailActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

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
    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.textTabValue)
    TextView textTabValue;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    /**
     * Both lists use the same adapter type: one for the skill fields and one for the charge
     * fields.
     */
    private AgentSkillInfoAdapter selectionItemAdapter, chargeMultiItemAdapter;
    /**
     * selectionItemList is filled in place and then the adapter built from it is notified.
     * auditingField and chargeFieldNext are set only by the detail callback.
     */
    private List<MainSkillBean.SkillFieldSubBean> selectionItemList = new ArrayList<>(), auditingField, chargeFieldNext;
    private List<MainSkillBean.SkillFieldSubBean> chargeItemList = new ArrayList<>();
    /**
     * Filled from the detail response, then read straight back in the same callback.
     */
    private PublishDetailBean detailBean;
    /**
     * First charge field. Its value is read as an index into options, both for the header tab and
     * in showChargeItem.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Submission under review, taken from the intent. The request methods read staffId and
     * playSkillId from it without a null check, so callers must supply it.
     */
    private AgentVerifyBean.AgentVerifySubBean subBean;
    private String parentNickName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_verify_skill;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before any request, because getAuditPlayWithSkill
        // at the end of init calls it at once.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white).navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        subBean = (AgentVerifyBean.AgentVerifySubBean) getIntent().getSerializableExtra("subBean");
        parentNickName = getIntent().getStringExtra("parentNickName");
        initTitleBar();
        // Both adapters must exist before the detail request is sent, because the success callback
        // notifies them.
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initChargeItemRecyclerView(recycler_charge_item);
        setProjectInfo();
        getAuditPlayWithSkill();
    }

    private void setProjectInfo() {
        if (subBean != null) {
            textProjectName.setText(parentNickName);
            textGameName.setText(subBean.nickName);
            // State 0 shows the approve and reject buttons. Any other state hides them, so the
            // screen is then read-only.
            if (subBean.state == 0) {
                layoutBottom.setVisibility(View.VISIBLE);
            } else {
                layoutBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends staffId and playSkillId as a UTF-8 JSON body. The reply arrives in
     * onGetAuditPlayWithSkillSuccess.
     */
    private void getAuditPlayWithSkill() {
        try {
            JSONObject params = new JSONObject();
            params.put("staffId", subBean.staffId);
            params.put("playSkillId", subBean.playSkillId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , params.toString());
            mPresenter.getAuditPlayWithSkill(body);
        } catch (JSONException e) {
            // Here a JSONException is rethrown and ends the activity. The two review requests
            // below only print it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Vertical list of skill fields, with nested scrolling turned off.
     */
    private void initPublishSelectionItemRecyclerView(final RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        selectionItemAdapter = new AgentSkillInfoAdapter(this, selectionItemList);
        recycler.setAdapter(selectionItemAdapter);
    }

    /**
     * One handler for both buttons, chosen by view id.
     */
    @OnClick({R.id.btn_no_agree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                doAgree();
                break;
            case R.id.btn_no_agree:
                doNoAgree();
                break;
        }
    }

    /**
     * Opens a text-input dialog. Whatever the reviewer types becomes the rejection reason, and
     * nothing is sent until the dialog reports input.
     */
    private void doNoAgree() {
        final InputDialog inputDialog = new InputDialog(this, R.style.commonDialog);
        inputDialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String content) {
                doNoAgreeRequest(content);
            }
        });
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
    }

    /**
     * Rejection uses state 2 plus failureReason. The JSON library stores the content as given,
     * even if it is empty.
     */
    private void doNoAgreeRequest(String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("staffId", subBean.staffId);
            params.put("state", 2);
            params.put("failureReason", content);
            params.put("playSkillId", subBean.playSkillId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , params.toString());
            mPresenter.doExaminePlayWithSkill(body);
        } catch (JSONException e) {
            // On a JSON error nothing is sent and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * Approval uses state 1 and sends no reason field.
     */
    private void doAgree() {
        try {
            JSONObject params = new JSONObject();
            params.put("staffId", subBean.staffId);
            params.put("state", 1);
            params.put("playSkillId", subBean.playSkillId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , params.toString());
            mPresenter.doExaminePlayWithSkill(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen without setting a result.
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

    @Override
    public void onError(String message) {
        // Shows the message passed in from the presenter.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Ignores the passed message and always shows a fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> entity) {
        if (entity != null) {
            // This local shadows the subBean field and holds the server's detailed copy.
            AgentVerifyBean.AgentVerifySubBean subBean = entity.data;
            if (subBean != null) {
                detailBean = new PublishDetailBean();
                detailBean.skillField = subBean.skillField;
                // Only the first SKU's charge fields are used. skuField must be non-null. When it
                // is empty, the charge list stays empty and the charge section is not updated.
                if (subBean.skuField.size() > 0) {
                    detailBean.chargeField = subBean.skuField.get(0).chargeField;
                } else {
                    detailBean.chargeField = new ArrayList<>();
                }
                detailBean.auditingField = subBean.auditingField;
                if (detailBean != null) {
                    List<MainSkillBean.SkillFieldSubBean> list = detailBean.skillField;
                    auditingField = detailBean.auditingField;
                    // Puts the auditing fields in front of the skill fields, inside the response's
                    // own list. For example, auditing [A, B] and skill [C] give [A, B, C].
                    list.addAll(0, auditingField);
                    // Clearing first means a repeated response replaces the rows instead of adding
                    // to them.
                    selectionItemList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MainSkillBean.SkillFieldSubBean selectionBean = list.get(i);
                        selectionItemList.add(selectionBean);
                    }
                    selectionItemAdapter.notifyDataSetChanged();
                    chargeFieldNext = detailBean.chargeField;
                    // The charge header and list are updated only when at least one charge field
                    // exists.
                    if (chargeFieldNext.size() > 0) {
                        topSkillFieldSubBean = chargeFieldNext.get(0);
                        textTabName.setText(topSkillFieldSubBean.name);
                        // The field's value is a numeric index into its options. For example,
                        // value "2" shows options.get(2).value. A value that is not a number
                        // throws NumberFormatException.
                        textTabValue.setText(topSkillFieldSubBean.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value);
                        showChargeItem();
                    }
                }
            }
        }
    }


    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> list) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity entity) {
        // Both examine callbacks toast, return RESULT_OK so the caller can refresh, and close this
        // screen.
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity entity) {
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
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
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {

    }

    /**
     * Rebuilds chargeItemList from chargeFieldNext in order. For each entry whose name equals the
     * literal checked below, it overwrites that entry's value with option text. The option is
     * picked by the first charge field's index, not by the entry's own value. For example, if the
     * top value is "1", the entry shows options.get(1).value. These beans are changed in place.
     */
    private void showChargeItem() {
        if (chargeFieldNext.size() > 0) {
            chargeItemList.clear();
            for (int i = 0; i < chargeFieldNext.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = chargeFieldNext.get(i);
                // Entries with an empty or null name skip the rewrite but are still added.
                if (!TextUtils.isEmpty(bean.name)) {
                    if (bean.name.equals("选择模式")) {
                        bean.value = bean.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value;
                    }
                }
                chargeItemList.add(bean);
            }
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same setup as the skill-field list, but bound to chargeItemList.
     */
    private void initChargeItemRecyclerView(final RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new AgentSkillInfoAdapter(this, chargeItemList);
        recycler.setAdapter(chargeMultiItemAdapter);
    }
}
