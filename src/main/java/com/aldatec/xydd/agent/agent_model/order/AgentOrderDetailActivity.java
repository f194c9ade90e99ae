/*
 * Shows one order's details to an agent and lets the agent act on its after-sales request. The
 * order passed in the launching intent supplies the id: init sends the detail request through
 * AgentMainPresenter, and the success callback stores the result in detailBean, renders it, then
 * requests the complaint type list, whose callback fills in the return reason. detailBean is
 * shared by the render code, the commission lookups and the click handlers, so those work only
 * after the first detail response has arrived. Assigning opens AssignPlayWithActivity for a result
 * and reloads the detail when it succeeds. Approving or rejecting a refund posts an after-sales
 * request and closes the screen with RESULT_OK once it succeeds.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputDialog;
import com.aldatec.xydd.dialog.InputReturnDialog;
import com.aldatec.xydd.dialog.PartnerInfoDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.mine.adapter.OrderFieldAdapter;
import com.aldatec.xydd.ui.mine.adapter.OrderRecordAdapter;
import com.aldatec.xydd.ui.mine.adapter.PicSmallAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback of the agent view contract, but among the success callbacks only the
 * order detail, complaint type list and after-sales refund results have bodies; the others are
 * empty.
 */
public class AgentOrderDetailActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_field)
    RecyclerView recycler_field;

    /**
     * Renders fieldList; it is created in initRecyclerView before the first response, so
     * showOrderDetail can notify it.
     */
    private OrderFieldAdapter fieldAdapter;

    /**
     * Order summary taken from the intent's "bean" extra. Its id keys every detail request, it is
     * forwarded unchanged to the assign screen, and its skillTypeName, not the detail's, labels
     * the project type.
     */
    private OrderBean.OrderSubBean orderSubBean;

    /**
     * Complaint types from the last list response, looked up by position using the after-sales
     * type.
     */
    private List<ComplaintItemBean> complaintList;

    /**
     * Latest order detail. It stays null until the first detail response, and the click handlers
     * and commission lookups read it without a null check, so they assume it has been loaded.
     */
    private OrderDetailBean detailBean;

    @BindView(R.id.layoutReturnInfo)
    LinearLayout layoutReturnInfo;
    @BindView(R.id.textOrderCode)
    TextView textOrderCode;
    @BindView(R.id.textOrderDate)
    TextView textOrderDate;

    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;

    @BindView(R.id.textOrderName)
    TextView textOrderName;
    @BindView(R.id.imageOrderAvatar)
    ImageView imageOrderAvatar;

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.layoutPhoneInfo)
    RelativeLayout layoutPhoneInfo;
    @BindView(R.id.textPhone)
    TextView textPhone;

    //指定人员信息
    @BindView(R.id.layoutAssignInfo)
    RelativeLayout layoutAssignInfo;
    @BindView(R.id.imageAssignAvatar)
    ImageView imageAssignAvatar;
    @BindView(R.id.textAssignName)
    TextView textAssignName;
    @BindView(R.id.layoutAssignPhoneInfo)
    RelativeLayout layoutAssignPhoneInfo;
    @BindView(R.id.textAssignPhone)
    TextView textAssignPhone;

    @BindView(R.id.textState)
    TextView textState;
    @BindView(R.id.btnReturn)
    TextView btnReturn;
    @BindView(R.id.btnNoAgree)
    TextView btnNoAgree;
    @BindView(R.id.btnAssign)
    TextView btnAssign;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    @BindView(R.id.textReturnReason)
    TextView textReturnReason;
    @BindView(R.id.textReturnDesc)
    TextView textReturnDesc;
    @BindView(R.id.textNoPic)
    TextView textNoPic;

    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.imageSkillAvatar)
    ImageView imageSkillAvatar;
    @BindView(R.id.textOrderDesc)
    TextView textOrderDesc;

    @BindView(R.id.textUnit)
    TextView textUnit;
    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.recycler_record)
    RecyclerView recycler_record;

    @BindView(R.id.imageLevelLeft)
    ImageView imageLevelLeft;
    @BindView(R.id.imageLevelRight)
    ImageView imageLevelRight;

    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;
    @BindView(R.id.textOrderPrice)
    TextView textOrderPrice;
    @BindView(R.id.textServiceTime)
    TextView textServiceTime;

    @BindView(R.id.textProjectIncome)
    TextView textProjectIncome;
    @BindView(R.id.textTotalIncome)
    TextView textTotalIncome;
    @BindView(R.id.textServiceValue)
    TextView textServiceValue;
    @BindView(R.id.textProjectTotalPrice)
    TextView textProjectTotalPrice;
    @BindView(R.id.textProjectTravelPrice)
    TextView textProjectTravelPrice;

    @BindView(R.id.layoutExchangePlayWith)
    RelativeLayout layoutExchangePlayWith;

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    /**
     * Backing list of the after-sales picture adapter and also the URL list sent to the photo
     * viewer. It is cleared and refilled in place so the adapter keeps the same instance.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private PicSmallAdapter picAdapter;

    @BindView(R.id.textTravelDesc)
    TextView textTravelDesc;

    @BindView(R.id.textAgentLabel)
    TextView textAgentLabel;
    @BindView(R.id.textAgentBenefit)
    TextView textAgentBenefit;
    @BindView(R.id.layoutTopLevelBenefitValue)
    RelativeLayout layoutTopLevelBenefitValue;
    @BindView(R.id.textTopAgentBenefitValue)
    TextView textTopAgentBenefitValue;
    @BindView(R.id.layoutOneLevelBenefitValue)
    RelativeLayout layoutOneLevelBenefitValue;
    @BindView(R.id.textOneAgentBenefitValue)
    TextView textOneAgentBenefitValue;
    @BindView(R.id.textTwoAgentBenefitValue)
    TextView textTwoAgentBenefitValue;
    @BindView(R.id.layoutPartnerBenefitValue)
    RelativeLayout layoutPartnerBenefitValue;
    @BindView(R.id.textPartnerBenefitValue)
    TextView textPartnerBenefitValue;

    @BindView(R.id.layoutLevelingModel)
    LinearLayout layoutLevelingModel;

    private OrderRecordAdapter recordAdapter;

    /**
     * Combined rows for the field list: skill fields first, then the chosen login method's child
     * fields, then charge fields. It is rebuilt on each detail response.
     */
    private List<MainSkillBean.SkillFieldSubBean> fieldList = new ArrayList<>();
    /**
     * Backing list of recordAdapter, refilled from the detail's state records on each response.
     */
    private List<OrderDetailBean.OrderStateRecordBean> recordList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_order_detail;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getOrderDetail runs at the end of init, because
        // that request is sent through it.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).init();

        // The cast assumes the caller put an OrderSubBean under "bean". A missing extra leaves
        // orderSubBean null, and reading its id in getOrderDetail then throws a
        // NullPointerException.
        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("bean");

        // The three adapters are built here, before the detail request, because showOrderDetail
        // notifies them when the response arrives.
        initTitleBar();
        initPicRecyclerView(recycler_pic);
        initRecyclerView(recycler_field);
        initRecordRecyclerView(recycler_record);

        // Starts the load chain: the detail response comes first, then the complaint type request.
        getOrderDetail();
    }


    /**
     * Posts {"id": order id} as a JSON body. It is also called after a successful assignment to
     * refresh the page. A JSONException is rethrown unchecked here, whereas getTagData only logs
     * it.
     */
    private void getOrderDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", orderSubBean.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAgentOrderInfo(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Lays thumbnails out as a flexbox row that starts at the left and wraps. Tapping one opens
     * the photo viewer at the tapped index, passing the whole picList.
     */
    private void initPicRecyclerView(RecyclerView recycler_orderDetail) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recycler_orderDetail.setLayoutManager(flexboxLayoutManager);

        picAdapter = new PicSmallAdapter(this, picList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentOrderDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList);
                startActivity(intent);
            }
        });
        recycler_orderDetail.setAdapter(picAdapter);
    }


    /**
     * Nested scrolling is turned off so this list does not scroll on its own. Fixed size tells
     * RecyclerView that adapter changes will not resize the view.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        fieldAdapter = new OrderFieldAdapter(this, fieldList);
        recyclerView.setAdapter(fieldAdapter);
    }


    /**
     * Same list setup as the field list. A tapped record image opens the viewer with a one-item
     * list holding that record's pictures string exactly as received.
     */
    private void initRecordRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recordAdapter = new OrderRecordAdapter(this, recordList);
        recordAdapter.setOnImageClickListener(new OrderRecordAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                ArrayList<String> recordPicList = new ArrayList<>();
                recordPicList.add(recordList.get(position).pictures);
                Intent intent = new Intent(AgentOrderDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", recordPicList);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(recordAdapter);
    }


    /**
     * Opens the player detail page keyed by userPlaymateStaffInfoVo's id. It does nothing when the
     * detail has no such entry, but it still expects detailBean itself to be loaded.
     */
    private void skipToPlayWithDetail() {
        if (detailBean.userPlaymateStaffInfoVo != null) {
            Intent intent = new Intent(this, PlayerDetailActivity.class);
            intent.putExtra("playerDetailId", detailBean.userPlaymateStaffInfoVo.id);
            startActivity(intent);
        }
    }

    /**
     * Same as above, but for playmateStaffInfoVo, the staff entry shown in the assign block.
     */
    private void skipToAssignPlayWithDetail() {
        if (detailBean.playmateStaffInfoVo != null) {
            Intent intent = new Intent(this, PlayerDetailActivity.class);
            intent.putExtra("playerDetailId", detailBean.playmateStaffInfoVo.id);
            startActivity(intent);
        }
    }

    /**
     * Butter Knife delivers clicks only from views whose ids appear in this annotation. The switch
     * then dispatches by id, and any id without a case falls to default and does nothing.
     */
    @OnClick({2131230870, 2131230873, 2131230859, 2131231246, 2131231817, 2131231319, 2131231207, 2131231326,
            2131231208})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnAssign:
            // Both the bottom assign button and the swap-staff row open the assign screen.
            case R.id.layoutExchangePlayWith:
                doAssign();
                break;
            case R.id.btnNoAgree:
                doNoAgree();
                break;
            case R.id.btnReturn:
                doReturn();
                break;
            case R.id.layoutAssignPhone:
                // The phone cases read the staff objects on detailBean directly, so they need that
                // staff entry to be present. call itself ignores an empty number.
                call(detailBean.playmateStaffInfoVo.contactNumber);
                break;
            case R.id.layoutPhone:
                call(detailBean.userPlaymateStaffInfoVo.contactNumber);
                break;
            case R.id.textCopy:
                // Copies the order id from detailBean to the clipboard.
                Utils.copyContentToClipboard(detailBean.id, this);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the commission entry whose merchantRoleType is 53 in a dialog that cannot be
     * cancelled. The bean is set after show(), and no dialog appears when no entry matches.
     */
    private void showPartnerInfo() {
        OrderDetailBean.OrderStateCommissionBean orderStateCommissionBean = getOrderStateCommissionBeanByRoleType(53);
        if (orderStateCommissionBean != null) {
            PartnerInfoDialog dialog = new PartnerInfoDialog(this, R.style.commonDialog);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOrderStateCommissionBean(orderStateCommissionBean);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer prefilled with a tel: URI and does not place the call.
     */
    private void call(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Asks for a rejection reason. The text entered is passed to doNoAgreeRequest as
     * afterSalesReason, and tapping outside closes the dialog without sending.
     */
    private void doNoAgree() {
        InputDialog dialog = new InputDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String s) {
                doNoAgreeRequest(s);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends afterSalesState 3 with the typed reason and the after-sales id from
     * detailBean.playOrderFormAfter, which must exist. On success,
     * onDoOrderAfterSalesRefundSuccess closes the screen.
     */
    private void doNoAgreeRequest(String desc) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("afterSalesReason", desc);
            jsonObject.put("afterSalesState", 3);
            jsonObject.put("afterSalesId", detailBean.playOrderFormAfter.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doOrderAfterSalesRefund(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Opens the refund input dialog, then fills in its description and default amount. These are
     * set after show(), using values from the loaded detail.
     */
    private void doReturn() {
        InputReturnDialog dialog = new InputReturnDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputListener(new OnDialogInputListener() {
            @Override
            public void onDialogInput(String s) {
                doReturnRequest(s);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Project amount is the paid total minus the travel fee. For example, 120 paid with 20
        // extra gives 100, which the float concatenation prints as "100.0" in both the description
        // and the default number.
        float pictureValue = detailBean.actualPaymentPrice - detailBean.extraAmount;
        dialog.setDesc("项目金额" + pictureValue + "元，出行费用" + detailBean.extraAmount + "元。优先退回项目金额。");
        dialog.setNumber(pictureValue + "");
    }

    /**
     * price arrives as the dialog's text and is put in the body as a JSON string, for example
     * "100.0", not as a number. The request sends afterSalesState 2 and a fixed reason text.
     */
    private void doReturnRequest(String price) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("afterSalesReason", "退款成功");
            jsonObject.put("afterSalesState", 2);
            jsonObject.put("afterSalesPrice", price);
            jsonObject.put("afterSalesId", detailBean.playOrderFormAfter.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doOrderAfterSalesRefund(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Request code 1000 ties the result back to onActivityResult, which reloads the detail.
     */
    private void doAssign() {
        Intent intent = new Intent(this, AssignPlayWithActivity.class);
        intent.putExtra("orderSubBean", orderSubBean);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: a cancelled assignment, or a result for any other request code,
        // leaves the page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                getOrderDetail();
            }
        }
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
     * Shows the message supplied with the error.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The supplied message is ignored and a fixed network-error text is shown.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Empty bodies: this screen does not use these contract results.
     */
    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity baseObjectEntity) {
        // RESULT_OK tells the opening screen that the order changed. This screen closes instead of
        // reloading.
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> baseObjectEntity) {

    }

    /**
     * The reason name is found by position: afterSalesType is used as the list index, so type 2
     * shows the third entry's name. A type outside the list's range throws
     * IndexOutOfBoundsException. This callback reads detailBean, which is set before the list
     * request is sent.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {
        if (baseObjectEntity != null) {
            complaintList = baseObjectEntity.data;
            if (complaintList != null) {
                if (detailBean.playOrderFormAfter != null) {
                    textReturnReason.setText(complaintList.get(detailBean.playOrderFormAfter.afterSalesType).name);
                }
            }
        }
    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {
        // A null response or null data leaves the page untouched, and the complaint type request
        // is skipped.
        if (baseObjectEntity != null) {
            detailBean = baseObjectEntity.data;
            if (detailBean != null) {
                showOrderDetail(detailBean);
                // Sent only after detailBean is assigned, because the complaint callback reads its
                // after-sales info.
                getTagData();
            }
        }
    }

    /**
     * Requests the complaint type list with {"type": 2}. A JSONException is only logged, so in
     * that case no list request is sent and the reason stays blank.
     */
    private void getTagData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            mPresenter.getComplaintTypeList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }


    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseObjectEntity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    /**
     * Renders one detail into every section. It can run more than once, for example after an
     * assignment, so lists are cleared before refilling and most views are explicitly set visible
     * or gone on each branch.
     */
    private void showOrderDetail(OrderDetailBean data) {
        // The after-sales block and the start/end service images are considered only when
        // skillTypeName is non-empty. Otherwise the images are hidden and the after-sales block
        // keeps its current visibility.
        if (!TextUtils.isEmpty(data.skillTypeName)) {

            //退款信息
            if (data.playOrderFormAfter != null) {
                OrderDetailBean.OrderStateAfterSaleBean bean = data.playOrderFormAfter;
                layoutReturnInfo.setVisibility(View.VISIBLE);
                textReturnDesc.setText(bean.afterSalesDescr);
                String afterSalesPictures = bean.afterSalesPictures;
                if (!TextUtils.isEmpty(afterSalesPictures)) {
                    recycler_pic.setVisibility(View.VISIBLE);
                    textNoPic.setVisibility(View.GONE);
                    // Pictures arrive as one comma-separated string; for example, "a.jpg,b.jpg"
                    // becomes two thumbnails.
                    String[] afterSalesPictureList = afterSalesPictures.split(",");
                    picList.clear();
                    for (int i = 0; i < afterSalesPictureList.length; i++) {
                        picList.add(afterSalesPictureList[i]);
                    }
                    picAdapter.notifyDataSetChanged();
                } else {
                    recycler_pic.setVisibility(View.GONE);
                    textNoPic.setVisibility(View.VISIBLE);
                }
            } else {
                layoutReturnInfo.setVisibility(View.GONE);
            }

            //开始/结束服务图片
            if (data.skillProjectType == 3) {
                if (data.state == 0 || data.state == 1) {
                    layoutLevelingModel.setVisibility(View.GONE);
                } else {
                    layoutLevelingModel.setVisibility(View.VISIBLE);
                    List<OrderDetailBean.OrderStateRecordBean> stateRecordList = data.playOrderFormStateRecordVos;
                    for (int i = 0; i < stateRecordList.size(); i++) {
                        OrderDetailBean.OrderStateRecordBean orderStateRecordBean = stateRecordList.get(i);
                        // Descriptions are matched by substring, the start text to the left image
                        // and the end text to the right.
                        if (orderStateRecordBean.descr.contains("开始服务")) {
                            Glide.with(this).load(orderStateRecordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelLeft);
                        } else if (orderStateRecordBean.descr.contains("结束服务")) {
                            Glide.with(this).load(orderStateRecordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelRight);
                        }
                    }
                }
            } else {
                layoutLevelingModel.setVisibility(View.GONE);
            }
        } else {
            layoutLevelingModel.setVisibility(View.GONE);
        }

        textOrderCode.setText(data.id);
        textOrderDate.setText(data.createTime);

        //状态信息
        recordList.clear();
        // Expects playOrderFormStateRecordVos to be non-null. The same list also feeds the image
        // scan above.
        recordList.addAll(data.playOrderFormStateRecordVos);
        //刷新
        recordAdapter.notifyDataSetChanged();
        if (recordList.size() == 0) {
            recycler_record.setVisibility(View.GONE);
        } else {
            recycler_record.setVisibility(View.VISIBLE);
        }

        // skillField may be missing from the detail, so it is checked before being read.
        List<MainSkillBean.SkillFieldSubBean> skillField = data.skillField;

        // Collects the child fields of the selected login method so they appear as extra rows
        // after the skill fields.
        List<MainSkillBean.SkillFieldSubBean> loginTypeList = new ArrayList<>();
        for (int i = 0; skillField != null && i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean item = skillField.get(i);
            if (!TextUtils.isEmpty(item.key)) {
                if (item.key.equals("login_method")) {
                    // value holds the index of the chosen option, so "1" selects the second entry
                    // of dynamicsObject and appends its children. A non-numeric value throws
                    // NumberFormatException.
                    ArrayList<MainSkillBean.SkillFieldSubBean> children = item.dynamicsObject.get(Integer.parseInt(item.value)).children;
                    if (children != null) {
                        loginTypeList.addAll(children);
                    }
                }
            }
        }

        List<MainSkillBean.SkillFieldSubBean> chargeField = data.chargeField;

        // Rebuilt in display order: skill fields, login-method children, then charge fields. Null
        // sources are skipped.
        fieldList.clear();
        if (skillField != null) {
            fieldList.addAll(skillField);
        }
        fieldList.addAll(loginTypeList);
        if (chargeField != null) {
            fieldList.addAll(chargeField);
        }

        fieldAdapter.notifyDataSetChanged();

        if (chargeField != null) {
            // The address block shows only when a charge field is named "位置". Both helpers scan
            // the same list by that name, so getLocationBean cannot return null here.
            if (isHasLocation(chargeField)) {
                layoutSelectAddress.setVisibility(View.VISIBLE);
                MainSkillBean.SkillFieldSubBean locationBean = getLocationBean(chargeField);
                // The value is slash-separated into name, phone and detail. For example,
                // "A/123/Street 5" fills all three. With fewer parts, the missing fields keep
                // their previous text.
                String[] addressList = locationBean.value.split("/");
                textAddressName.setText(addressList[0]);
                if (addressList.length > 1) {
                    textAddressPhone.setText(addressList[1]);
                }
                if (addressList.length > 2) {
                    textAddressDetail.setText(addressList[2]);
                }
            } else {
                layoutSelectAddress.setVisibility(View.GONE);
            }
        } else {
            layoutSelectAddress.setVisibility(View.GONE);
        }


        if (fieldList != null) {
            if (fieldList.size() == 0) {
                recycler_field.setVisibility(View.GONE);
            } else {
                recycler_field.setVisibility(View.VISIBLE);
            }
        } else {
            recycler_field.setVisibility(View.GONE);
        }

//        0	待付款
//        87	超时待付款
//        1	待接单
//        11	待派单
//        2	已接单
//        21	嗒嗒已出发
//        22	嗒嗒已到达
//        3	进行中
//        41	服务完成
//        42	售后
//        43	已评价
//        4	待评价
//        8	交易关闭
//        5	用户取消
//        51	嗒嗒取消

//        订单状态
        if (data.state == 0) {
            textState.setText("待付款");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 87) {
            textState.setText("超时待付款");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 820) {
            textState.setText("退款完成");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 83) {
            textState.setText("售后不通过");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 1) {
            textState.setText("待接单");

            // In states 1 and 11, the swap-staff row appears only when payState is 2; the bottom
            // bar stays hidden.
            if (data.payState == 2) {
                layoutExchangePlayWith.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutExchangePlayWith.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
            }
        } else if (data.state == 11) {
            textState.setText("待派单");

            if (data.payState == 2) {
                layoutExchangePlayWith.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutExchangePlayWith.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
            }
        } else if (data.state == 2) {
            textState.setText("已接单");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 21) {
            textState.setText("嗒嗒已出发");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 22) {
            textState.setText("嗒嗒已到达");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 3) {
            if (!TextUtils.isEmpty(data.parentId)) {
                textState.setText("进行中/加单");
            } else {
                textState.setText("进行中");
            }
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 41) {
            textState.setText("嗒嗒服务完成");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 43) {
            textState.setText("已评价");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 42) {
            textState.setText("售后");
            ContextCompat.getDrawable(this, R.mipmap.arrow_right_big_black_icon);

            layoutExchangePlayWith.setVisibility(View.GONE);
            // Only state 42 shows the bottom bar, with the refund and reject buttons and the
            // assign button hidden.
            layoutBottom.setVisibility(View.VISIBLE);
            btnReturn.setVisibility(View.VISIBLE);
            btnNoAgree.setVisibility(View.VISIBLE);
            btnAssign.setVisibility(View.GONE);
        } else if (data.state == 4) {
            textState.setText("待评价");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 8) {
            textState.setText("交易关闭");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 51) {
            textState.setText("嗒嗒取消");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (data.state == 5) {
            textState.setText("用户取消");
            layoutExchangePlayWith.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }

        //价格保留两位小数
        DecimalFormat fnum = new DecimalFormat("0.00");

        // A state with no branch above leaves the label and both layouts as they were. The project
        // type label comes from the intent's order summary, not from the detail.
        textProjectType.setText(orderSubBean.skillTypeName);
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
        textOrderDesc.setText(data.descr);
        textUnitPrice.setText(data.unitPrice + "元");
        // Units are derived by division and then truncated: 150 paid at 50 per unit shows "x3",
        // and 110 at 50 shows "x2".
        float unitNumber = data.actualPaymentPrice / data.unitPrice;
        textUnitNumber.setText("x" + ((int) unitNumber));
        textTotalPrice.setText(fnum.format(data.actualPaymentPrice) + "元");
        textOrderPrice.setText("￥" + fnum.format(data.actualPaymentPrice));

        // The contact row appears only when isVirtual is 0. The assign block below may hide it
        // again.
        if (data.userPlaymateStaffInfoVo != null) {
            //上家信息
            textName.setText(data.userPlaymateStaffInfoVo.aliasName);
            Glide.with(this).load(data.userPlaymateStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
            textPhone.setText(data.userPlaymateStaffInfoVo.contactNumber);

            if (data.userPlaymateStaffInfoVo.isVirtual == 0) {
                layoutPhoneInfo.setVisibility(View.VISIBLE);
            } else {
                layoutPhoneInfo.setVisibility(View.GONE);
            }
        }

        // The receiver history is comma-separated. The assign block shows only when it has at
        // least two entries, for example "a,b", and playmateStaffInfoVo is present; a single entry
        // hides the block.
        String singleHistoricalReceiver = data.singleHistoricalReceiver;
        if (!TextUtils.isEmpty(singleHistoricalReceiver)) {
            String[] strings = singleHistoricalReceiver.split(",");
            if (strings != null) {
                if (strings.length > 1) {
                    if (data.playmateStaffInfoVo != null) {
                        layoutPhoneInfo.setVisibility(View.GONE);
                        layoutAssignInfo.setVisibility(View.VISIBLE);

                        textAssignName.setText(data.playmateStaffInfoVo.aliasName);
                        Glide.with(this).load(data.playmateStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageAssignAvatar);

                        // The assigned staff's phone is filled in only for non-virtual staff.
                        // Otherwise the phone row is hidden and its text is not updated.
                        if (data.playmateStaffInfoVo.isVirtual == 0) {
                            textAssignPhone.setText(data.playmateStaffInfoVo.contactNumber);
                            layoutAssignPhoneInfo.setVisibility(View.VISIBLE);
                        } else {
                            layoutAssignPhoneInfo.setVisibility(View.GONE);
                        }
                    } else {
                        layoutAssignInfo.setVisibility(View.GONE);
                    }
                } else {
                    layoutAssignInfo.setVisibility(View.GONE);
                }
            } else {
                layoutAssignInfo.setVisibility(View.GONE);
            }
        } else {
            layoutAssignInfo.setVisibility(View.GONE);
        }

        //陪玩信息
        if (data.gamePlayerStaffInfoVo != null) {
            textOrderName.setText(data.gamePlayerStaffInfoVo.aliasName);
            Glide.with(this).load(data.gamePlayerStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageOrderAvatar);
        }

        textProjectTravelPrice.setText("￥" + fnum.format(data.extraAmount));

        Glide.with(this).load(data.cover).placeholder(R.mipmap.img_default_banner).into(imageSkillAvatar);
        textUnit.setText("元/" + data.unit);
        textPrice.setText(fnum.format(data.unitPrice));
        textServiceTime.setText(data.skillTitle);
        textGameName.setText(data.descr);

        //收益计算
        float tempIncome = data.playmateStaffInfoVo != null ? data.playmateStaffInfoVo.estimatedProjectRevenue : 0;
        // Project income is the assigned staff's estimatedProjectRevenue, or 0 when no staff is
        // assigned. Total income adds the travel fee to it.
        float projectIncome = tempIncome;
        float totalIncome = tempIncome + data.extraAmount;
        // Example: 120 paid, 20 extra and unit price 50 give a project total of 100, "x2"
        // services, and "￥100.00+￥20.00".
        float projectTotalPrice = data.actualPaymentPrice - data.extraAmount;

        textProjectIncome.setText("￥" + fnum.format(projectIncome));
        textTotalIncome.setText("￥" + fnum.format(totalIncome));
        int serviceValue = (int) (projectTotalPrice / data.unitPrice);
        textServiceValue.setText("x" + serviceValue);
        textProjectTotalPrice.setText("￥" + fnum.format(projectTotalPrice) + "+￥" + fnum.format(data.extraAmount));

        if (!TextUtils.isEmpty(data.distance)) {
            // distance is a one-way figure and is doubled for the round trip, so "2.5" shows 5.00.
            // A non-numeric string throws NumberFormatException.
            float travelDistance = Float.parseFloat(data.distance);
            float distance = travelDistance * 2;
            // Round trips under 1, such as "0.3" doubled to 0.6, use the same fixed text as a
            // missing distance.
            if (distance >= 1) {
                String distanceValue = fnum.format(distance);
                textTravelDesc.setText("嗒嗒距目的地来回共" + distanceValue + "公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            } else {
                textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            }
        } else {
            textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
        }

        //是否品牌方
        int grade = getGrade();
        // The logged-in account's grade picks the layout. Grade 0 shows all three commission
        // levels, grade 1 shows levels 1 and 2, and any other grade shows only level 2. The
        // headline figure is the viewer's own level.
        if (grade == 0) {
            textAgentLabel.setText("品牌方分润");
            layoutTopLevelBenefitValue.setVisibility(View.VISIBLE);
            layoutOneLevelBenefitValue.setVisibility(View.VISIBLE);
            float zeroCommission = getCommissionByGrade(0);
            // A commission of 0, whether missing or actually zero, is shown as "--".
            if (zeroCommission == 0) {
                textAgentBenefit.setText("--");
                textTopAgentBenefitValue.setText("--");
            } else {
                textAgentBenefit.setText("￥" + fnum.format(zeroCommission));
                textTopAgentBenefitValue.setText("￥" + fnum.format(zeroCommission));
            }

            float oneCommission = getCommissionByGrade(1);
            if (oneCommission == 0) {
                textOneAgentBenefitValue.setText("--");
            } else {
                textOneAgentBenefitValue.setText("￥" + fnum.format(oneCommission));
            }

            float twoCommission = getCommissionByGrade(2);
            if (twoCommission == 0) {
                textTwoAgentBenefitValue.setText("--");
            } else {
                textTwoAgentBenefitValue.setText("￥" + fnum.format(twoCommission));
            }
        } else if (grade == 1) {
            textAgentLabel.setText("一级代理分润");
            layoutTopLevelBenefitValue.setVisibility(View.GONE);
            layoutOneLevelBenefitValue.setVisibility(View.VISIBLE);
            float oneCommission = getCommissionByGrade(1);
            if (oneCommission == 0) {
                textAgentBenefit.setText("--");
                textOneAgentBenefitValue.setText("--");
            } else {
                textAgentBenefit.setText("￥" + fnum.format(oneCommission));
                textOneAgentBenefitValue.setText("￥" + fnum.format(oneCommission));
            }

            float twoCommission = getCommissionByGrade(2);
            if (twoCommission == 0) {
                textTwoAgentBenefitValue.setText("--");
            } else {
                textTwoAgentBenefitValue.setText("￥" + fnum.format(twoCommission));
            }

        } else {
            textAgentLabel.setText("二级代理分润");
            layoutTopLevelBenefitValue.setVisibility(View.GONE);
            layoutOneLevelBenefitValue.setVisibility(View.GONE);
            float twoCommission = getCommissionByGrade(2);
            if (twoCommission == 0) {
                textAgentBenefit.setText("--");
                textTwoAgentBenefitValue.setText("--");
            } else {
                textAgentBenefit.setText("￥" + fnum.format(twoCommission));
                textTwoAgentBenefitValue.setText("￥" + fnum.format(twoCommission));
            }
        }

        // The partner row uses the role-type 53 entry. Its commission is printed unformatted,
        // unlike the other amounts, which use two decimals.
        OrderDetailBean.OrderStateCommissionBean orderStateCommissionBean = getOrderStateCommissionBeanByRoleType(53);
        if (orderStateCommissionBean != null) {
            layoutPartnerBenefitValue.setVisibility(View.VISIBLE);
            textPartnerBenefitValue.setText("￥" + orderStateCommissionBean.commission);
        } else {
            layoutPartnerBenefitValue.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the first commission entry with the given merchantRoleType, or null when the list is
     * null, empty or has no match. It reads detailBean, so it runs only after a detail has loaded.
     */
    private OrderDetailBean.OrderStateCommissionBean getOrderStateCommissionBeanByRoleType(int roleType) {
        List<OrderDetailBean.OrderStateCommissionBean> playOrderFormCommissionVoList = detailBean.playOrderFormCommissionVoList;
        if (playOrderFormCommissionVoList != null && playOrderFormCommissionVoList.size() != 0) {
            for (int i = 0; i < playOrderFormCommissionVoList.size(); i++) {
                OrderDetailBean.OrderStateCommissionBean bean = playOrderFormCommissionVoList.get(i);
                if (roleType == bean.merchantRoleType) {
                    return bean;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the commission of the first entry whose grade matches. A null or empty list, or no
     * match, gives 0, which the caller cannot tell apart from a real zero.
     */
    private float getCommissionByGrade(int grade) {
        List<OrderDetailBean.OrderStateCommissionBean> playOrderFormCommissionVoList = detailBean.playOrderFormCommissionVoList;
        if (playOrderFormCommissionVoList != null && playOrderFormCommissionVoList.size() != 0) {
            for (int i = 0; i < playOrderFormCommissionVoList.size(); i++) {
                OrderDetailBean.OrderStateCommissionBean bean = playOrderFormCommissionVoList.get(i);
                if (grade == bean.grade) {
                    return bean.commission;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }


    /**
     * Returns the grade of the logged-in account in the stored account list, defaulting to 0 when
     * nothing is stored or no account is marked logged in. The default makes the grade-0 layout
     * the fallback.
     */
    private int getGrade() {
        int retDefaultGrade = 0;
        String loginAccountListJson = SPHelper.getLoginAccountListJson();
        if (!TextUtils.isEmpty(loginAccountListJson)) {
            Type type = new TypeToken<List<LoginEntity.AccountBean>>() {
            }.getType();
            // Gson parses the stored JSON into account beans through the TypeToken list type.
            List<LoginEntity.AccountBean> accountBeans = new Gson().fromJson(loginAccountListJson, type);
            LoginEntity.AccountBean loginAccount = getLoginAccount(accountBeans);
            if (loginAccount != null) {
                retDefaultGrade = loginAccount.grade;
            }
        }
        return retDefaultGrade;
    }


    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        LoginEntity.AccountBean retAccount = null;
        // No break: when several accounts are marked logged in, the last one in the list wins.
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean accountBean = accountBeans.get(i);
            if (accountBean.isLogin) {
                retAccount = accountBean;
            }
        }
        return retAccount;
    }


    //个人地址信息
    private MainSkillBean.SkillFieldSubBean getLocationBean(List<MainSkillBean.SkillFieldSubBean> fieldList) {
        // Returns the first field whose name is "位置", or null when there is none. The name is
        // compared with equals, so each field needs a non-null name.
        for (int i = 0; i < fieldList.size(); i++) {
            MainSkillBean.SkillFieldSubBean subBean = fieldList.get(i);
            if (subBean.name.equals("位置")) {
                return subBean;
            }
        }
        return null;
    }

    //个人地址信息
    private boolean isHasLocation(List<MainSkillBean.SkillFieldSubBean> fieldList) {
        // Scans the whole list for a field named "位置" and reports whether one exists;
        // getLocationBean then returns the first such field.
        boolean isHasLocation = false;
        for (int i = 0; i < fieldList.size(); i++) {
            MainSkillBean.SkillFieldSubBean subBean = fieldList.get(i);
            if (subBean.name.equals("位置")) {
                isHasLocation = true;
            }
        }
        return isHasLocation;
    }


    private void initTitleBar() {
        // Only the left button reacts, closing the screen without setting a result. Title and
        // right-button taps do nothing.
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

}
