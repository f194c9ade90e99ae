/*
 * Shows the details of one published item passed in through the intent and lets its owner cancel
 * it or pay for it. init attaches a MinePresenter, reads the item, then sets up the title and two
 * lists before initData fills them, so the adapters exist by the time their lists change. Cancel
 * and pay each send a JSON body holding only the item id through the presenter. The presenter
 * answers through the MineContract.View callbacks, and only the loading, error, cancel-success and
 * payment-success ones do anything. A successful cancel and a completed payment both finish the
 * screen with RESULT_OK.
 */
package com.aldatec.xydd.ui.mine.my_publish.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.DeleteNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogDeleteClickListener;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.MyPublishSelectedItemAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.AlipayUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishDetailActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_go_pay)
    Button btn_go_pay;

    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textProjectTypeName)
    TextView textProjectTypeName;
    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.recycler_selected_item)
    RecyclerView recycler_selected_item;
    @BindView(R.id.recycler_sku)
    RecyclerView recycler_sku;

    /**
     * Published item handed over in the "myPublishBean" extra; initData fills the views only when
     * it is non-null, and doPay and doCancel send its id.
     */
    private MyPublishBean.MyPublishSubBean myPublishBean;

    private MyPublishSelectedItemAdapter myPublishSelectedItemAdapter;
    /**
     * Backing list for the selected-fields adapter; the adapter holds this same instance, so
     * initData refills it with clear and addAll instead of replacing it.
     */
    private List<MainSkillBean.SkillFieldSubBean> selectedItemList = new ArrayList<>();

    private MyPublishSelectedItemAdapter skuItemAdapter;
    /**
     * Backing list for the SKU adapter, filled from the charge fields of the first SKU entry only;
     * it follows the same shared-instance rule as selectedItemList.
     */
    private List<MainSkillBean.SkillFieldSubBean> skuList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_my_publish_detail;
    }

    @Override
    protected void init() {
        // The presenter must be attached before any request, since doPay and doCancel call it
        // directly.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Read before initTitleBar and initData, which both use it.
        myPublishBean = (MyPublishBean.MyPublishSubBean) getIntent().getSerializableExtra("myPublishBean");
        initTitleBar();
        // The adapters are created here, before initData calls notifyDataSetChanged on them.
        initMyPublishSelectedItemRecyclerView(recycler_selected_item);
        initMyPublishSkuRecyclerView(recycler_sku);
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        if (myPublishBean != null) {
            textProjectTypeName.setText(myPublishBean.aliasName);
            List<SkillInfoBean.SkuFieldBean> skuFieldList = myPublishBean.skuField;
            // This is the item's own skillField list, so the appends in the loop below change the
            // bean itself as well as what is shown.
            List<MainSkillBean.SkillFieldSubBean> mainSkillFieldList = myPublishBean.skillField;

            // 处理登录方式字段，追加所选登录方式的子字段
            for (int i = 0; i < mainSkillFieldList.size(); i++){
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = mainSkillFieldList.get(i);
                if (!TextUtils.isEmpty(skillFieldSubBean.key)) {
                    if (skillFieldSubBean.key.equals("login_method")) {
                        // The field's value is parsed as an index into dynamicsObject, and that
                        // option's children are appended, so a value of "1" appends
                        // dynamicsObject.get(1).children. A non-numeric value throws
                        // NumberFormatException. The loop re-reads size() on each pass, so the
                        // appended children are visited too, and any of them keyed login_method
                        // appends its own children in turn.
                        mainSkillFieldList.addAll(skillFieldSubBean.dynamicsObject.get(Integer.parseInt(skillFieldSubBean.value)).children);
                    }
                }
            }

            selectedItemList.clear();
            selectedItemList.addAll(mainSkillFieldList);
            myPublishSelectedItemAdapter.notifyDataSetChanged();

            skuList.clear();
            // Only the first SKU entry is shown, so skuField must hold at least one entry or
            // get(0) throws.
            skuList.addAll(skuFieldList.get(0).chargeField);
            skuItemAdapter.notifyDataSetChanged();

            // Only the first SKU entry's charge fields are searched for a location.
            if (isHasLocation(skuFieldList.get(0).chargeField)){
                MainSkillBean.SkillFieldSubBean locationInfo = getLocationBean(skuFieldList.get(0).chargeField);
                layoutSelectAddress.setVisibility(View.VISIBLE);
                // The location value is split on "/" into name, phone and detail. "A/B/C" fills
                // all three, while "A/B" or "A/B/C/D" hides the address block.
                String[] ss = locationInfo.value.split("/");
                if (ss.length == 3) {
                    textAddressName.setText(ss[0]);
                    textAddressPhone.setText(ss[1]);
                    textAddressDetail.setText(ss[2]);
                } else {
                    layoutSelectAddress.setVisibility(View.GONE);
                }
            } else {
                layoutSelectAddress.setVisibility(View.GONE);
            }



            // Only state 0 shows the bottom bar. Cancel is always visible there, and pay is shown
            // unless payState is 2. States 1 to 4 and any other value hide the bar.
            int nowState = myPublishBean.state;
            int payState = myPublishBean.payState;
            if (nowState == 0) {
                layoutBottom.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
                if (payState != 2) {
                    btn_go_pay.setVisibility(View.VISIBLE);
                } else {
                    btn_go_pay.setVisibility(View.GONE);
                }
            } else if (nowState == 1) {
                layoutBottom.setVisibility(View.GONE);
            } else if (nowState == 2) {
                layoutBottom.setVisibility(View.GONE);
            } else if (nowState == 3) {
                layoutBottom.setVisibility(View.GONE);
            } else if (nowState == 4) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.GONE);
            }
        }
    }




    /**
     * 是否有位置信息
     */
    private boolean isHasLocation(List<MainSkillBean.SkillFieldSubBean> chargeField) {
        // Scans the whole list without stopping early and reports whether any entry is named "位置".
        // getLocationBean uses the same test, so a true result here means getLocationBean returns
        // a non-null entry.
        boolean isHasLocation = false;
        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean subBean = chargeField.get(i);
            if (subBean.name.equals("位置")) {
                isHasLocation = true;
            }
        }
        return isHasLocation;
    }

    /**
     * Returns the first entry named "位置", or null when there is none; initData calls it only after
     * isHasLocation has returned true.
     */
    private MainSkillBean.SkillFieldSubBean getLocationBean(List<MainSkillBean.SkillFieldSubBean> chargeField) {
        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean subBean = chargeField.get(i);
            if (subBean.name.equals("位置")) {
                return subBean;
            }
        }
        return null;
    }

    /**
     * 初始化选中的技能列表
     */
    private void initMyPublishSelectedItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        myPublishSelectedItemAdapter = new MyPublishSelectedItemAdapter(this, selectedItemList);
        recyclerView.setAdapter(myPublishSelectedItemAdapter);
    }

    private void initMyPublishSkuRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Uses the same adapter class as the selected-field list, bound to skuList instead.
        skuItemAdapter = new MyPublishSelectedItemAdapter(this, skuList);
        recyclerView.setAdapter(skuItemAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                doCancel();
                break;
            case R.id.btn_go_pay:
                doPay();
                break;
        }
    }

    /**
     * 支付
     */
    private void doPay() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is just {"id": item id}; the payment order string comes back in
            // onDoImmediatePaymentProjectSuccess.
            jsonObject.put("id", myPublishBean.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.doImmediatePaymentProject(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 取消发布
     */
    private void doCancel() {
        DeleteNoticeDialog deleteNoticeDialog = new DeleteNoticeDialog(this, R.style.commonDialog);
        // The cancel request is sent from the dialog's delete-click callback, not when the dialog
        // opens; its success arrives in onDoCancelPublishingSuccess.
        deleteNoticeDialog.setOnDialogDeleteClickListener(new OnDialogDeleteClickListener() {
            @Override
            public void onDialogDeleteClick() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", myPublishBean.id);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());
                    mPresenter.doCancelPublishing(requestBody);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        deleteNoticeDialog.setCanceledOnTouchOutside(true);
        deleteNoticeDialog.show();
        deleteNoticeDialog.setContent("确认取消该发布吗？");
        deleteNoticeDialog.setConfirmText("确认");
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the screen without setting a result, so the caller
                // gets the default RESULT_CANCELED.
                finish();
            }
            @Override
            public void onTitleClick(View v) {

            }
            @Override
            public void onRightClick(View v) {

            }
        });
        mTitleBar.setTitle(myPublishBean.skillTypeName + "发布详情");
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
        // Shows the presenter's message text as is.
        Toasty.error(MyPublishDetailActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The passed message is ignored, and network failures always show the same fixed text.
        Toasty.error(MyPublishDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Callbacks from MineContract.View that this screen does not act on are left empty.
     */
    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectEntity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectEntity) {
        // RESULT_OK tells the launching activity that the item was cancelled.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    /**
     * 立即支付
     */
    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectEntity) {
        // data carries the payment order string from the server and is passed to AlipayUtil.pay.
        // Its callbacks may arrive off the main thread, so both of them post their work with
        // runOnUiThread.
        AlipayUtil.pay(this, baseObjectEntity.data, new AlipayUtil.AlipayCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    Toasty.success(MyPublishDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Uses the same RESULT_OK as a successful cancel, so the caller sees both as a
                    // change to the item.
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onFailure(String reason) {
                // 失败原因不向用户提示
                runOnUiThread(() -> {
                    switch (reason) {
                        default:
                            break;
                    }
                });
            }
        });
    }
}
