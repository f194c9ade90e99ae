/*
 * Shows one play-with skill, passed in through the intent, as read-only lists with agree and
 * refuse buttons. init attaches the presenter, styles the system bars and reads the "relChildBean"
 * and "projectName" extras, then creates both list adapters before setProjectInfo fills them,
 * because filling calls notifyDataSetChanged on those adapters. Auditing fields are put ahead of
 * the skill fields in one list. The first charge field picks the charge mode, and its selected
 * option text is shown and copied into the "选择模式" charge row. Refuse opens an input dialog whose
 * text is passed to doNoAgreeRequest.
 */
package com.aldatec.xydd.play_with;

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
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.PlayWithApplySkillContract;
import com.aldatec.xydd.mvp.presenter.PlayWithApplySkillPresenter;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks; of these, only the loading and error callbacks show
 * anything (a progress dialog or a toast).
 */
public class SkillScanDetailActivity extends BaseMvpActivity<PlayWithApplySkillPresenter>
        implements PlayWithApplySkillContract.View {

    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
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
    TextView textTabName;//收费模式
    @BindView(R.id.textTabValue)
    TextView textTabValue;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;

    /**
     * The first charge field, whose value is a decimal index into its options; showChargeItem
     * reads it, so it must be set before that call.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * The backing list for selectionItemAdapter; it is cleared and refilled in place, because a
     * new list would leave the adapter showing the old one.
     */
    private List<MainSkillBean.SkillFieldSubBean> selectionItemList = new ArrayList<>();
    /**
     * The backing list for chargeMultiItemAdapter, refilled in place for the same reason.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeItemList = new ArrayList<>();
    /**
     * The charge fields of the first SKU, or an empty list when there is none; null until
     * setProjectInfo runs.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;

    private AgentSkillInfoAdapter selectionItemAdapter;
    private AgentSkillInfoAdapter chargeMultiItemAdapter;

    //审核的数据字段
    private List<MainSkillBean.SkillFieldSubBean> auditingField;

    //最后展示的信息
    private String projectName;
    /**
     * Null when the extra is absent; setProjectInfo then does nothing, and both lists stay empty.
     */
    private PlayerDetailInfoBean.PlaySkillNewBean relChildBean;
    private PublishDetailBean detailBean;

    @Override
    protected void init() {
        // The presenter is attached before anything else, so its callbacks can reach this view.
        mPresenter = new PlayWithApplySkillPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        relChildBean = (PlayerDetailInfoBean.PlaySkillNewBean) getIntent().getSerializableExtra("relChildBean");
        projectName = getIntent().getStringExtra("projectName");
        initTitleBar();
        // The adapters are created here, so these two calls must come before setProjectInfo.
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initChargeItemRecyclerView(recycler_charge_item);
        setProjectInfo();
    }

    @Override
    protected int setLayoutId() {
        //绑定布局
        return R.layout.activity_skill_scan_detail;
    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onAddPlayWithSkillSuccess(BaseObjectEntity<String> data) {
    }

    @Override
    public void onEditPlayWithSkillSuccess(BaseObjectEntity data) {
    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBean) {

    }

    /**
     * Copies the skill fields, the first SKU's charge fields and the auditing fields from
     * relChildBean into a new PublishDetailBean, then fills both lists from it.
     */
    private void setProjectInfo() {
        if (relChildBean != null) {
            textProjectName.setText(projectName);
            textGameName.setText(relChildBean.nickName);
            if (relChildBean != null) {
                detailBean = new PublishDetailBean();
                detailBean.skillField = relChildBean.skillField;
                // Only the first SKU is used; with no SKUs the charge list is empty, and the
                // charge section is left as the layout defines it.
                if (relChildBean.skuField.size()>0){

                    detailBean.chargeField = relChildBean.skuField.get(0).chargeField;
                }else{
                    detailBean.chargeField = new ArrayList<>();
                }
                detailBean.auditingField = relChildBean.auditingField;

                if (detailBean != null) {
                    List<MainSkillBean.SkillFieldSubBean> skillItem = detailBean.skillField;
                    auditingField = detailBean.auditingField;
                    // 技能选择项列表
                    skillItem.addAll(0, auditingField);
                    // The addAll just above inserts the auditing fields at the front of
                    // relChildBean's own skillField list, because the assignment shared that list;
                    // for example, 2 auditing and 3 skill fields give 5 rows, with the auditing
                    // fields first.
                    selectionItemList.clear();
                    for (int k = 0; k < skillItem.size(); k++) {
                        MainSkillBean.SkillFieldSubBean item = skillItem.get(k);
                        selectionItemList.add(item);
                    }
                    // The adapter shares selectionItemList, so this refresh is all it needs to
                    // show the new rows.
                    selectionItemAdapter.notifyDataSetChanged();

                    // 技能收费项列表
                    chargeFieldNext = detailBean.chargeField;
                    // With no charge fields, the tab name and value keep their layout text, and
                    // showChargeItem is not called.
                    if (chargeFieldNext.size() > 0) {
                        topSkillFieldSubBean = chargeFieldNext.get(0);
                        textTabName.setText(topSkillFieldSubBean.name);
                        // value is parsed as an index; for example, value "1" shows
                        // options.get(1).value. It must be a decimal number inside the options
                        // range, or this line throws.
                        textTabValue.setText(topSkillFieldSubBean.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value);
                        showChargeItem();
                    }
                }
            }
        }
    }

    /**
     * 初始化技能介绍RecyclerView
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new AgentSkillInfoAdapter(SkillScanDetailActivity.this, selectionItemList);
        recyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * ButterKnife routes both button ids here, and the switch picks the action by id.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree://同意
                doAgree();
                break;
            case R.id.btn_no_agree://拒绝
                doNoAgree();
                break;
        }
    }

    /**
     * 拒绝验证
     */
    private void doNoAgree() {
        // The listener gets the text entered in the dialog and passes it on as the refusal
        // description.
        InputDialog dialog = new InputDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String desc) {
                doNoAgreeRequest(desc);
            }
        });
        // Touching outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doAgree() {
        //同意
    }
    private void doNoAgreeRequest(String desc) {
        //拒绝
    }

    /**
     * The left title button closes the activity; title and right clicks do nothing.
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
        // Shows a progress dialog while a request runs; hideLoading dismisses it.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the message from the presenter.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same network-failure text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Rebuilds chargeItemList from chargeFieldNext in order. The row named "选择模式" gets its value
     * replaced by its own option at the index taken from topSkillFieldSubBean.value; for example,
     * top value "0" sets the row to options.get(0).value.
     */
    private void showChargeItem() {
        if (chargeFieldNext.size() > 0) {
            chargeItemList.clear();
            for (int l = 0; l < chargeFieldNext.size(); l++) {
                MainSkillBean.SkillFieldSubBean item = chargeFieldNext.get(l);
                // Rows with an empty or null name skip the name check but are still added.
                if (!TextUtils.isEmpty(item.name)) {
                    if (item.name.equals("选择模式")) {
                        // This changes the shared field object itself, so chargeFieldNext shows
                        // the new value too.
                        item.value = item.options.get(Integer.parseInt(topSkillFieldSubBean.value)).value;
                    }
                }
                chargeItemList.add(item);
            }
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Created over chargeItemList, so showChargeItem's later in-place refill shows up after
        // notifyDataSetChanged.
        chargeMultiItemAdapter = new AgentSkillInfoAdapter(SkillScanDetailActivity.this, chargeItemList);
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }
}
