/*
 * Shows one applicant's companion profile so an agent can review it, and sends the agent's approve
 * or reject decision. On start it reads the applicant record from the launching intent, sets up
 * three photo grids, then asks the presenter for the full profile by staffId. The presenter's
 * success callback fills the text views, the grids and detailInfoBean, which the sign-rule dialog
 * reads later. Both decision buttons post the same staffId to one examine call with a different
 * state, and its success callback returns RESULT_OK to the caller and closes the screen. Most
 * other view callbacks come from the shared presenter contract and do nothing here.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputDialog;
import com.aldatec.xydd.dialog.ShowSettledRuleDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.PicAdapter;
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
 * Implements the whole presenter view contract, so every callback must be overridden, though only
 * the loading, error, profile-info and two examine callbacks act.
 */
public class AgentPlayWithPersonalActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    /**
     * Applicant record passed in as the serializable extra "subBean"; its staffId keys every
     * request here, and its playSkillId is sent with an approval.
     */
    private AgentVerifyBean.AgentVerifySubBean subBean;
    /**
     * Full profile from the info response; it stays null until that response arrives, which is why
     * showRuleDetail checks it first.
     */
    private PlayerDetailInfoBean detailInfoBean;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textNickname)
    TextView textNickname;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textHeight)
    TextView textHeight;
    @BindView(R.id.textWeight)
    TextView textWeight;
    @BindView(R.id.textDistance)
    TextView textDistance;
    @BindView(R.id.textLocation)
    TextView textLocation;
    @BindView(R.id.textIntro)
    TextView textIntro;
    @BindView(R.id.textTags)
    TextView textTags;

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    private PicAdapter picAdapter;
    /**
     * URLs of the life photos, split from a comma-separated string; filled only in the profile
     * callback.
     */
    private ArrayList<String> picList = new ArrayList<>();

    @BindView(R.id.layoutPic3)
    LinearLayout layoutPic3;
    @BindView(R.id.recycler_pic_3)
    RecyclerView recycler_pic_3;
    private PicAdapter picAdapter3;
    /**
     * Holds the front-of-ID-card image, one entry per profile response.
     */
    private ArrayList<String> picList3 = new ArrayList<>();

    @BindView(R.id.layoutPic4)
    LinearLayout layoutPic4;
    @BindView(R.id.recycler_pic_4)
    RecyclerView recycler_pic_4;
    private PicAdapter picAdapter4;
    /**
     * Holds the extra document images from the comma-separated other field; its section is hidden
     * when that field is empty.
     */
    private ArrayList<String> picList4 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_play_with_personal;
    }

    @Override
    protected void init() {

        // The presenter is attached before any request, because getAuditPlayWithInfo calls it at
        // the end of init and responses come back through this view.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Read before any request, since the info request and both decisions take their staffId
        // from it.
        subBean = (AgentVerifyBean.AgentVerifySubBean) getIntent().getSerializableExtra("subBean");

        initTitleBar();

        // The adapters are created here, before the profile request, because the success callback
        // adds to their lists and notifies them.
        initRecyclerView(recycler_pic);
        initRecyclerView3(recycler_pic_3);
        initRecyclerView4(recycler_pic_4);

        getAuditPlayWithInfo();
    }

    /**
     * Posts {"staffId": ...} as a JSON body to the presenter's audit-info call; the answer arrives
     * in onGetAuditPlayWithInfoSuccess. A JSONException here is rethrown unchecked, unlike the two
     * decision requests, which only print it.
     */
    private void getAuditPlayWithInfo() {
        try {
            JSONObject object = new JSONObject();

            object.put("staffId", subBean.staffId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

            mPresenter.getAuditPlayWithInfo(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lays out the life photos in left-aligned wrapping rows and opens PhotoScanActivity at the
     * tapped index with the whole list, so the viewer can page through all of them. It always
     * writes picAdapter and picList, whichever RecyclerView is passed.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        picAdapter = new PicAdapter(this, picList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentPlayWithPersonalActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(picAdapter);
    }

    /**
     * Same setup as initRecyclerView but bound to picList3 and picAdapter3, so a tap opens the
     * viewer on the ID-card image only.
     */
    private void initRecyclerView3(RecyclerView recyclerView) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        picAdapter3 = new PicAdapter(this, picList3);
        picAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentPlayWithPersonalActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList3);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(picAdapter3);
    }

    /**
     * Same setup again for picList4 and picAdapter4, so the viewer pages through the extra
     * documents only.
     */
    private void initRecyclerView4(RecyclerView recyclerView) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        picAdapter4 = new PicAdapter(this, picList4);
        picAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentPlayWithPersonalActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList4);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(picAdapter4);
    }


    /**
     * Routes the three bound clicks: reject asks for a reason first, approve submits at once, and
     * the rule link shows the signed declaration.
     */
    @OnClick({R.id.btn_no_agree, R.id.btn_agree, R.id.textSignRuleInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_no_agree:

                doNoAgree();

                break;
            case R.id.btn_agree:

                doAgree();

                break;
            case R.id.textSignRuleInfo:

                showRuleDetail();
                break;
        }
    }

    private void showRuleDetail() {
        // Does nothing until the profile has loaded. The dialog text is built from the applicant's
        // name, phone, ID number and company, and the apply date and signature come from the same
        // record.
        if (detailInfoBean == null) return;
        new ShowSettledRuleDialog(this)
                .builder()
                .setSignInfo("本人姓名：" + detailInfoBean.idName + "，联系电话：" + detailInfoBean.contactNumber + "，" +
                        "身份证号：" + detailInfoBean.idNumber + "，自愿接受" + detailInfoBean.corporateName + "的指派，通过平台开展地陪服务业务。本人特声明如下：")
                .setDate(detailInfoBean.applyDate)
                .setSignature(detailInfoBean.declarantSign)
                .show();
    }

    /**
     * A rejection needs a reason, so this only opens the input dialog; the request is sent from
     * the dialog's input callback with the typed text.
     */
    private void doNoAgree() {

        InputDialog inputDialog = new InputDialog(this, R.style.commonDialog);

        inputDialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String reason) {
                doNoAgreeRequest(reason);
            }
        });

        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();

    }

    /**
     * Sends state 2 with the reason as given; success lands in onDoExaminePlayWithSuccess, the
     * same callback as approval.
     */
    private void doNoAgreeRequest(String reason) {
        try {
            JSONObject object = new JSONObject();

            object.put("staffId", subBean.staffId);
            object.put("state", 2);
            object.put("failureReason", reason);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

            mPresenter.doExaminePlayWith(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Approval sends state 1 with the applicant's playSkillId instead of a reason, to the same
     * examine call as rejection, so the two bodies differ only in state and their third field.
     */
    private void doAgree() {
        try {
            JSONObject object = new JSONObject();

            object.put("staffId", subBean.staffId);
            object.put("state", 1);
            object.put("playSkillId", subBean.playSkillId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

            mPresenter.doExaminePlayWith(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void doNext() {
        Intent intent = new Intent(this, AgentVerifySkillActivity.class);
        intent.putExtra("subBean", subBean);
        intent.putExtra("isPlayWithVerify", true);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Only the left button acts; it closes the screen without setting a result, so the caller sees
     * a cancel.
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
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String errorMsg) {
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // Ignores errorMsg and always shows the same fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {
        // Both examine callbacks end the same way: a success toast, RESULT_OK for the opening
        // screen, then finish.
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "提交成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> agentVerifyBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> bean) {
        // The wrapper's data is kept in detailInfoBean so showRuleDetail can use it after this
        // callback.
        if (bean != null) {
            detailInfoBean = bean.data;

            Glide.with(this)
                    .load(detailInfoBean.avatar)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageAvatar);

            textNickname.setText(detailInfoBean.aliasName);
            // Sex code 1 shows 男 (male); any other value, such as 2 or 0, shows 女.
            textSex.setText(detailInfoBean.sex == 1 ? "男" : "女");
            // Numeric fields get a unit appended: age 24 shows "24岁", height 170 shows "170cm",
            // distance 5 shows "5km".
            textAge.setText(detailInfoBean.age + "岁");
            textHeight.setText(detailInfoBean.height + "cm");
            textWeight.setText(detailInfoBean.weight + "kg");
            textDistance.setText(detailInfoBean.acceptanceDistance + "km");
            textLocation.setText(detailInfoBean.orderReceivingAddress);
            textIntro.setText(detailInfoBean.descr);
            textTags.setText(detailInfoBean.label);


            // lifePhotos is a comma-separated URL string: "a.jpg,b.jpg" becomes two grid entries.
            // String.split drops trailing empty pieces, so "a.jpg," gives one entry.
            String[] pics = detailInfoBean.lifePhotos.split(",");
            for (int i = 0; i < pics.length; i++) {
                picList.add(pics[i]);
            }
            picAdapter.notifyDataSetChanged();

            // The ID-card image is added as a single entry with no check on its value.
            picList3.add(detailInfoBean.frontOfIDCard);
            picAdapter3.notifyDataSetChanged();

            String other = detailInfoBean.other;
            // other is optional: null or "" hides the whole fourth section instead of showing an
            // empty grid; otherwise it is split on commas like lifePhotos.
            if (!TextUtils.isEmpty(other)) {
                String[] pics2 = other.split(",");
                for (int i = 0; i < pics2.length; i++) {
                    picList4.add(pics2[i]);
                }
                picAdapter4.notifyDataSetChanged();
            } else {
                // Only the fourth section is ever hidden; the ID-card section stays visible.
                layoutPic4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBeanBaseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBeanBaseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> listBaseObjectEntity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
