/*
 * Shows an order confirmation screen for booking a player's skill and pays for it with Alipay or
 * WeChat Pay. init reads the skill, player id and order id from the launching Intent and asks the
 * presenter for the player's detail. When onGetPlayerDetailSuccess delivers it, initTopInfo fills
 * the header and computes the time slot and price, which the add and reduce buttons then recompute
 * as serviceCount changes. Submitting posts the order, and onDoSubmitOrderSuccess hands the
 * returned payment data to the chosen payment SDK.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.constants.ConfigManager;
import com.aldatec.xydd.dialog.ShowOrderDetailDialog;
import com.aldatec.xydd.dialog.ShowOrderNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.entity.WxPayBean;
import com.aldatec.xydd.event.Event;
import com.aldatec.xydd.event.EventBusUtils;
import com.aldatec.xydd.event.MessageCountEvent;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.companion.CompanionOrderSuccessActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.AlipayUtil;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for PlayerMainPresenter; of the contract's callbacks, only player detail, order
 * submit and the two address callbacks do work here, and the rest have empty bodies.
 */
public class PlayOrderAddActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;
    /**
     * Skill chosen on the previous screen, read once in init; its unit, timeSlot and unitPrice
     * drive every slot and price calculation.
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;
    private String playerId;
    private PlayerDetailInfoBean detailInfoBean;
    /**
     * Defaults to true, so an order placed without touching either payment row is sent as alipay.
     */
    private boolean selectAlipay = true;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textUnit)
    TextView textUnit;
    @BindView(R.id.textProjectPrice)
    TextView textProjectPrice;
    @BindView(R.id.textProjectTotalPrice)
    TextView textProjectTotalPrice;
    @BindView(R.id.imageSkillAvatar)
    ImageView imageSkillAvatar;
    @BindView(R.id.textServiceTime)
    TextView textServiceTime;
    @BindView(R.id.textServiceValue)
    TextView textServiceValue;

    @BindView(R.id.layoutChangeNumber)
    LinearLayout layoutChangeNumber;
    @BindView(R.id.textTimeSlot)
    TextView textTimeSlot;
    /**
     * Number of units booked; starts at 1 and doReduce never takes it below 1, so slot length and
     * price are always at least one unit.
     */
    private int serviceCount = 1;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    private boolean isChecked = false;
    private IWXAPI api;
    /**
     * Stays null until setTimeSlot has run, which first happens only after the player detail
     * arrives.
     */
    private String addTimeSlot;
    private String orderId;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_play_order_add;
    }

    @Override
    protected void init() {
        // The presenter must be created and attached before getPlayerDetail runs, since that call
        // goes through mPresenter.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        //-----沉浸式-----
        ImmersionBar.with(this)
                //状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                //状态栏颜色
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        skillFieldBean = ((MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean"));
        playerId = getIntent().getStringExtra("playerId");
        orderId = getIntent().getStringExtra("orderId");
        // Registered here and unregistered in onDestroy so messageCountSuccessEvent can close this
        // screen while it is open.
        EventBusUtils.register(this);
        initTitleBar();
        initWxApi();
        getPlayerDetail();
    }


    /**
     * Posts the player id as a JSON body; the result comes back asynchronously in
     * onGetPlayerDetailSuccess, not from this method.
     */
    private void getPlayerDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", playerId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.get_player_detail(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initWxApi() {
        // The same app id string is passed to createWXAPI and registerApp; the resulting api is
        // what later sends the WeChat pay request.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Builds the booked slot so it starts at the end of the skill's own slot and lasts unit
     * minutes times serviceCount.
     */
    private void setTimeSlot() {
        List<String> arr = new ArrayList<>();

        // The unit is expected to look like "30分钟"; splitting on 分钟 leaves the number first, and
        // Integer.parseInt throws NumberFormatException if that part is not an integer.
        String[] units = skillFieldBean.unit.split("分钟");
        int addTime = 0;
        if (units.length > 0) {
            int singleUnitTime = Integer.parseInt(units[0]);
            // For example a unit of "30分钟" with serviceCount 2 gives addTime 60 minutes.
            addTime = singleUnitTime * serviceCount;
        }
        // Takes the text after the first hyphen, so a slot "14:00-15:00" yields "15:00"; a slot
        // without a hyphen throws ArrayIndexOutOfBoundsException.
        String time = skillFieldBean.timeSlot.split("-")[1];
        String hourAdd = Utils.getAddMinutesDate(time, addTime);
        // The same string is stored for doOrder and shown on screen, so what the user sees is what
        // gets submitted.
        addTimeSlot = time + "-" + hourAdd;
        textTimeSlot.setText(time + "-" + hourAdd);
    }

    private void calculateTotalPrice() {
        // Float multiplication, so a unit price of 19.9 times 3 may come out as 59.699997 before
        // formatting.
        float currentPrice = skillFieldBean.unitPrice * serviceCount;
        // The pattern "#.##" rounds to at most two decimals and drops trailing zeros, so 59.699997
        // shows as 59.7 and 50.0 shows as 50.
        DecimalFormat df = new DecimalFormat("#.##");
        textProjectPrice.setText("￥" + df.format(currentPrice));
        textProjectTotalPrice.setText("￥" + df.format(currentPrice));
    }

    /**
     * Needs both skillFieldBean and detailInfoBean to be set; it is reached only from
     * onGetPlayerDetailSuccess after detailInfoBean was checked for null.
     */
    private void initTopInfo() {
        Glide.with(this).load(skillFieldBean.cover).placeholder(R.mipmap.img_default_banner).into(imageSkillAvatar);
        textUnit.setText("元/" + skillFieldBean.unit);
        textPrice.setText("" + skillFieldBean.unitPrice);
        textServiceTime.setText(skillFieldBean.skillTitle);
        // Slot and price are computed here first so they appear as soon as the detail loads, with
        // serviceCount still 1.
        setTimeSlot();
        calculateTotalPrice();

        Glide.with(this).load(detailInfoBean.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        textName.setText(detailInfoBean.aliasName);
        textGameName.setText(skillFieldBean.nickName);
    }

    private void doAdd() {
        serviceCount += 1;
        textServiceValue.setText("" + serviceCount);
        setTimeSlot();
        calculateTotalPrice();
    }

    /**
     * The slot and price are recomputed even when serviceCount is already 1, which leaves them
     * unchanged.
     */
    private void doReduce() {
        if (serviceCount > 1) {
            serviceCount -= 1;
            textServiceValue.setText("" + serviceCount);
        }
        setTimeSlot();
        calculateTotalPrice();
    }

    private void skipToPlayWithDetail() {
        Intent intent = new Intent(this, PlayerDetailActivity.class);
        // Uses the id from the loaded detail, so this needs onGetPlayerDetailSuccess to have run
        // first.
        intent.putExtra("playerDetailId", detailInfoBean.id);
        startActivity(intent);
    }

    /**
     * One handler for every clickable row and button; each view id routes to a single private
     * action.
     */
    @OnClick({R.id.layoutCheck,R.id.layoutAdd,R.id.layoutReduce,R.id.btn_do_order,R.id.textPayRule,R.id.textNoDutyRule,R.id.layoutPlayWithInfo,R.id.layoutOrderNotice,R.id.layoutSelectWxPay,R.id.layoutSelectAliPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutCheck:
                doCheckRule();
                break;
            case R.id.layoutAdd:
                doAdd();
                break;
            case R.id.layoutReduce:
                doReduce();
                break;
            case R.id.btn_do_order:
                doOrder();
                break;
            case R.id.textPayRule:
                showOrderNotice("小游嗒嗒支付协议",getResources().getString(R.string.order_pay_rule_str));
                break;
            case R.id.textNoDutyRule:
                showOrderNotice("小游嗒嗒免责协议",getResources().getString(R.string.order_no_duty_str));
                break;
            case R.id.layoutPlayWithInfo:
                skipToPlayWithDetail();
                break;
            case R.id.layoutOrderNotice:
                showOrderDetail("买家退款须知");
                break;
            case R.id.layoutSelectWxPay:
                doWxPay();
                break;
            case R.id.layoutSelectAliPay:
                doAliPay();
                break;
        }
    }

    private void showOrderDetail(String title) {
        new ShowOrderDetailDialog(this)
                .builder()
                .setTitle(title)
                .show();
    }
    private void showOrderNotice(String title,String content) {
        new ShowOrderNoticeDialog(this)
                .builder()
                .setTitle(title)
                .setContent(content)
                .show();
    }

    /**
     * Swaps the agreement icon based on the old state, then flips isChecked, so the icon and the
     * flag stay in step.
     */
    private void doCheckRule() {
        if (isChecked) {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon_new);
        } else {
            imageCheck.setImageResource(R.mipmap.image_checked_icon_new);
        }
        isChecked = !isChecked;
    }

    /**
     * Sends the current serviceCount, payment type and addTimeSlot; org.json's put drops a key
     * whose value is null, so timeSlot or id is left out when addTimeSlot or orderId is still
     * null.
     */
    private void doOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playSkillId", skillFieldBean.id);
            jsonObject.put("playmateId", playerId);
            jsonObject.put("id", orderId);
            // The server is told which SDK to prepare for, and onDoSubmitOrderSuccess reads the
            // same flag to decide how to parse the reply.
            jsonObject.put("payType", selectAlipay ? "alipay" : "wechat");
            jsonObject.put("timeSlot", addTimeSlot);
            jsonObject.put("num", serviceCount);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doAddOrder(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the selection and icons change here; no payment starts until the order is submitted.
     */
    private void doWxPay() {
        selectAlipay = false;
        checkWxPay.setImageResource(R.mipmap.image_checked_icon);
        checkAliPay.setImageResource(R.mipmap.image_no_check_icon);
    }

    private void doAliPay() {
        selectAlipay = true;
        checkWxPay.setImageResource(R.mipmap.image_no_check_icon);
        checkAliPay.setImageResource(R.mipmap.image_checked_icon);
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
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showLoading() {
        // Shown by the presenter around requests; hideLoading dismisses the same dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();

    }

    @Override
    public void onError(String value) {
        Toasty.error(this, value, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error text passed in is not shown; every network failure gets the same fixed
        // message.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> entity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> entity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> entity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> entity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity entity) {
        // After a successful add, the address list is requested again; onGetAddressListSuccess
        // ignores the result here.
        mPresenter.get_address_list();
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity entity) {
        mPresenter.get_address_list();
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> entity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {
        // Both the wrapper and its data are checked, so a failed or empty reply leaves the header
        // unfilled and initTopInfo is never called.
        if (entity != null) {
            detailInfoBean = entity.data;
            if (detailInfoBean != null) {
                initTopInfo();
            }
        }
    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> entity) {
        if (entity != null) {
            // The global flag is set as soon as the order is created, before and whatever the
            // outcome of payment.
            ConfigManager.isAddOrder = true;
            if (selectAlipay) {
                AlipayUtil.pay(this, entity.data, new AlipayUtil.AlipayCallback() {
                    @Override
                    public void onSuccess() {
                        // The Alipay callback is wrapped in runOnUiThread so starting activities
                        // and toasts happen on the main thread whatever thread calls back.
                        runOnUiThread(() -> {
                            Toasty.success(PlayOrderAddActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PlayOrderAddActivity.this, CompanionOrderSuccessActivity.class);
                            // Flag 0 tells CompanionOrderSuccessActivity the payment succeeded;
                            // the failure path passes 1 to the same screen.
                            intent.putExtra("flag", 0);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        });

                    }

                    @Override
                    public void onFailure(String code) {
                        runOnUiThread(() -> {
                            String msg;
                            // Each listed result code gets its own message; any other code falls
                            // to the default branch, which includes the raw code in the text.
                            switch (code) {
                                case "4000":
                                    msg = "订单支付失败";
                                    break;
                                case "5000":
                                    msg = "重复请求";
                                    break;
                                case "6001":
                                    msg = "用户中途取消";
                                    break;
                                case "6002":
                                    msg = "网络连接出错";
                                    break;
                                case "6004":
                                    msg = "支付结果未知";
                                    break;
                                default:
                                    msg = "支付失败(" + code + ")";
                                    break;
                            }
                            Toasty.error(PlayOrderAddActivity.this, msg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PlayOrderAddActivity.this, CompanionOrderSuccessActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                            // Even after a failed payment the caller gets RESULT_OK, since the
                            // order already exists.
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                });
            } else {
                String aliPayStr = entity.data;
                Gson gson = new Gson();
                // Each PayReq field is copied from the parsed bean; a payload that is not valid
                // JSON makes Gson throw here.
                WxPayBean wxPayBean = gson.fromJson(aliPayStr, WxPayBean.class);
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.appid;
                payReq.partnerId = wxPayBean.partnerId;
                payReq.prepayId = wxPayBean.prepayId;
                payReq.packageValue = wxPayBean.packageVal;
                payReq.nonceStr = wxPayBean.nonceStr;
                payReq.timeStamp = wxPayBean.timestamp;
                payReq.sign = wxPayBean.sign;
                // Unlike the Alipay branch, this screen stays open after sending; it is closed by
                // messageCountSuccessEvent when that EventBus event arrives.
                api.sendReq(payReq);
            }

        }
    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeyError(String value) {

    }

    /**
     * Runs on the main thread because it finishes the activity; any Event carrying
     * MessageCountEvent closes this screen with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCountSuccessEvent(Event<MessageCountEvent> event) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> entity) {

    }

    @Override
    public void onGetTravelInfoFail(String value) {

    }
}
