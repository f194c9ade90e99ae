/*
 * Shows one agent application's company name, phone, company size and target city, read from a
 * serializable Intent extra named "subBean", with agree and reject buttons. A reject tap opens an
 * InputDialog, and the entered text is handed to doNoAgreeRequest. The activity is the view side
 * of AgentPlayWithContract: it creates and attaches its own AgentPlayWithPresenter in init, and
 * the presenter reports back through the loading, error and success callbacks below.
 */
package com.aldatec.xydd.agent.agent_model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentApplyBean;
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

import java.util.List;
import java.util.Map;

public class AgentVerifyDetailActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    /**
     * The bound view fields are package-private because AgentVerifyDetailActivity_ViewBinding
     * assigns them directly by field name.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Comes from the launching Intent and stays null when that extra is absent, so every read must
     * be guarded.
     */
    private AgentApplyBean.AgentApplySubBean subBean;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textCompanySize)
    TextView textCompanySize;
    @BindView(R.id.textCity)
    TextView textCity;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_verify_detail;
    }

    @Override
    protected void init() {
        // Creating and attaching the presenter first means it already has its view when any later
        // request is made, so its results reach this activity.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        //初始化沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init();

        // getSerializableExtra returns null if the key is missing, but the cast throws
        // ClassCastException if the extra holds some other type.
        subBean = (AgentApplyBean.AgentApplySubBean) getIntent().getSerializableExtra("subBean");

        // The back button only works once this listener is set, so it runs in init, before
        // anything the user can tap.
        initTitleBar();
        
        // This runs after subBean is read because it reads that field.
        setAgentInfo();
    }

    private void setAgentInfo() {
        // With no bean, the text views keep whatever text the layout gives them.
        if(subBean != null){
            textName.setText(subBean.companyName);
            textPhone.setText(subBean.telephone);
            // TextUtils.isEmpty is true for both null and "", so a size of "50" shows as "50人",
            // while a missing or empty size shows "未知".
            if(!TextUtils.isEmpty(subBean.companySize)){
                textCompanySize.setText(subBean.companySize + "人");
            } else {
                textCompanySize.setText("未知");
            }
            // Company name, phone and city are set as they are, and a null value leaves that view
            // blank.
            textCity.setText(subBean.targetCity);
        }
    }

    @OnClick({R.id.btn_no_agree, R.id.btn_agree})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which picks the action by view id; a click from any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_agree:
                doAgree();
                break;
            case R.id.btn_no_agree:
                doNoAgree();
                break;
        }
    }

    private void doNoAgree() {
        // The dialog uses the commonDialog style, and its input callback passes the typed message
        // to doNoAgreeRequest unchanged.
        InputDialog dialog = new InputDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String message) {
                doNoAgreeRequest(message);
            }
        });
        // A tap outside the dialog dismisses it, so the user can back out of a rejection without
        // entering any text.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doAgree() {

    }

    private void doNoAgreeRequest(String message) {

    }

    private void initTitleBar(){
        // Only the left (back) button has an action: it finishes this screen. Title and
        // right-button taps are ignored.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AgentVerifyDetailActivity.this.finish();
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
        // The presenter calls this around its requests and pairs it with hideLoading, which closes
        // the same progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        // Server-side errors show the message they carry.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Network failures ignore the message they are given and always show the same fixed retry
        // text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginAccountBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity agentAccountBanPageEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> agentAddSkillBeanListEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> agentMessageBeanEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> agentNoticeBeanEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> agentPlayWithMeAccountEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> agentSkillBeanListEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBean) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity entityApply) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBeanEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity agentPlayWithPresenter) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity agentPlayWithPresenter) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

}
