/*
 * Runs an order-confirmation screen for booking one staff member's service. The skill, staff and
 * skill-group beans come in through the launching Intent, and the screen fills the header and
 * price from them, then asks PlayerMainPresenter for the address list and skill info. The
 * presenter answers through the PlayerMainContract.View callbacks; only a few of them act. Shared
 * fields hold the chosen address, the service count, the seven-day date list and the Alipay
 * choice, and taps on the rows change them and refresh the views. The submit-order callback passes
 * the returned order string to AlipayUtil, and both payment outcomes lead to the result screen.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.SelectServiceDateNewDialog;
import com.aldatec.xydd.dialog.ShowOrderNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.DateSelectBean;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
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
import com.aldatec.xydd.ui.main.group.teaching.AddressListActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.AlipayUtil;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayOrderNewActivity extends BaseMvpActivity<PlayerMainPresenter>
        implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textPrice)
    TextView textPrice;

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textServiceTimeValue)
    TextView textServiceTimeValue;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;

    @BindView(R.id.textUnit)
    TextView textUnit;
    @BindView(R.id.textTravelDesc)
    TextView textTravelDesc;
    @BindView(R.id.textProjectPrice)
    TextView textProjectPrice;
    @BindView(R.id.textProjectTravelPrice)
    TextView textProjectTravelPrice;
    @BindView(R.id.textProjectDiscountPrice)
    TextView textProjectDiscountPrice;
    @BindView(R.id.textProjectTotalPrice)
    TextView textProjectTotalPrice;
    @BindView(R.id.textServiceTime)
    TextView textServiceTime;
    @BindView(R.id.textServiceValue)
    TextView textServiceValue;
    @BindView(R.id.imageSkillAvatar)
    ImageView imageSkillAvatar;

    private PlayerBean.PlayerDetailBean playerDetailBean;
    private SkillInfoBean skillInfoBean;
    private MainSkillBean.SkillFieldBean skillFieldBean;
    private MainSkillBean mainSkillBean;
    /**
     * Starts true; only doAliPay writes it, setting it true again.
     */
    private boolean selectAlipay = true;
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_play_order_new;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before init sends any request, so every presenter
        // callback reaches this view.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // The three beans must arrive under these keys. skillFieldBean and playerDetailBean are
        // used below without null checks, in initTopInfo, getSkillInfo and getTravelInfo.
        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        playerDetailBean = (PlayerBean.PlayerDetailBean) getIntent().getSerializableExtra("playerDetailBean");
        mainSkillBean = (MainSkillBean) getIntent().getSerializableExtra("mainSkillBean");

        initTitleBar();
        // dateList is filled here, before any date dialog can open, because the dialog is built
        // from it.
        getSevenDays();
        initTopInfo();

        // Both requests run at the same time; their results come back in onGetAddressListSuccess
        // and onGetSkillListSuccess, in no fixed order.
        mPresenter.get_address_list();
        getSkillInfo(skillFieldBean.id);
    }

    private void initTopInfo() {
        Glide.with(this)
                .load(skillFieldBean.cover)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageSkillAvatar);

        // Each nested list is read at index 0, so an empty chargeField, options, dynamicsObject or
        // children list throws IndexOutOfBoundsException. The first option's value is used for
        // both the unit text and the service label below.
        textUnit.setText("元/"+skillFieldBean.chargeField.get(0).options.get(0).value);
        textPrice.setText(skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price);

        textServiceTime.setText(skillFieldBean.chargeField.get(0).options.get(0).value + "陪诊服务/次");
        // serviceValue still holds its starting 1 here, so the first total is one unit's price
        // plus the fixed 10.
        calculateTotalPrice();

        Glide.with(this)
                .load(playerDetailBean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);

        textName.setText(playerDetailBean.aliasName);
        textGameName.setText(skillFieldBean.nickName);//技能
    }

    private void calculateTotalPrice(){
        // The recommended price string is parsed again on every call, and a non-numeric string
        // throws NumberFormatException. Example: price "50" with serviceValue 2 gives 2*50+10 =
        // 110, shown as "110.00".
        float price = Float.parseFloat(skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price);
        int value = serviceValue;
        float totalPrice = value*price + 10;
        String totalPriceStrinig = String.format("%.2f",totalPrice);
        // The subtotal joins the raw float product with no formatting, unlike the total, so 2
        // units at 50 show "￥100.0".
        textProjectPrice.setText("￥"+value*price);
        textProjectTotalPrice.setText(totalPriceStrinig);
    }

    private List<DateSelectBean> dateList = new ArrayList<>();
    /**
     * The count of service units. It starts at 1, doReduce keeps it at 1 or above, and doAdd has
     * no upper limit.
     */
    private int serviceValue = 1;
    @Override
    public void onError(String errorCode) {
        // The error code string itself is shown as the toast text.
        Toasty.error(this, errorCode, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The passed error text is ignored and a fixed message is shown.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    private void getSkillInfo(String skillId){
        // Builds a JSON body of skillId and staffId and sends it as UTF-8 JSON. On a JSONException
        // the trace is printed and no request goes out.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId",skillId);
            jsonObject.put("staffId",playerDetailBean.staffId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.get_skill_list(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> data) {
        // skillInfoBean is what doOrder checks to know the data has loaded; a null response leaves
        // it unchanged.
        if (data!=null){
            skillInfoBean  = data.data;
            List<MainSkillBean.SkillFieldSubBean> skillField;
            if (skillInfoBean!=null){
                skillField = skillInfoBean.skillField;
            }
        }
    }

    @OnClick({R.id.btn_do_order, R.id.layoutAdd, R.id.layoutReduce, R.id.layoutOrderNotice, R.id.layoutSelectAliPay, R.id.layoutSelectWxPay, R.id.layoutSelectServiceTimeValue, R.id.layoutSelectAddress})
    public void onViewClicked(View v) {
       // Every id listed in @OnClick goes to one helper; the address case is last, so it needs no
       // break.
       switch (v.getId()){
           case R.id.btn_do_order:
               doOrder();
               break;
           case R.id.layoutAdd: //加
                doAdd();
               break;
           case R.id.layoutReduce://减
               doReduce();
               break;
           case R.id.layoutOrderNotice:
               showOrderNotice();
               break;
           case R.id.layoutSelectAliPay:
               doAliPay();
               break;
           case R.id.layoutSelectWxPay:
               doWxPay();
               break;
           case R.id.layoutSelectServiceTimeValue:
                selectServiceTimeValue();
               break;
           case R.id.layoutSelectAddress:
               doSelectAddress();
       }
    }

    private void getSevenDays(){
        List<String> selectedDays = Utils.getNextSevenDays();
        // Clearing first means repeated calls rebuild the list instead of appending to it.
        dateList.clear();
        for (int i=0;i<selectedDays.size();i++){
            DateSelectBean dateSelectBean = new DateSelectBean();
            dateSelectBean.date = selectedDays.get(i);
            dateList.add(dateSelectBean);
        }
    }

    private void selectServiceTimeValue() {
        // The dialog gets the current dateList, so any earlier selection state is shown again when
        // it opens.
        new SelectServiceDateNewDialog(this).builder().setDataList(dateList).setTitle("选择服务日期").setOnServiceDateSelectListener(new SelectServiceDateNewDialog.OnServiceDateSelectListener() {
            @Override
            public void onServiceDateSelect(List<DateSelectBean> dateSelectBeans) {
                // dateList is replaced with what the dialog returns. The label then shows the
                // first entry marked isSel, or is blanked when none is marked.
                dateList.clear();

                dateList.addAll(dateSelectBeans);
                DateSelectBean selectedDay = getSelectedDate();
                if (selectedDay!=null){
                    textServiceTimeValue.setText(selectedDay.date);
                }else {
                    textServiceTimeValue.setText("");
                }
            }

            @Override
            public void onServiceDateCancel(List<DateSelectBean> dataList) {
                // Cancelling also replaces dateList with the list the dialog hands back.
                dateList.clear();
                dateList.addAll(dataList);
            }
        }).show();
    }

    /**
     * Scans in list order and returns the first entry with isSel set; returns null for an empty
     * list or when none is set.
     */
    private DateSelectBean getSelectedDate(){
        for (int i=0;i<dateList.size();i++){
            DateSelectBean dateSelectBean = dateList.get(i);
            if (dateSelectBean.isSel){
                return dateSelectBean;
            }
        }
        return null;
    }

    private void doAdd() {
        serviceValue = serviceValue + 1;
        textServiceValue.setText(serviceValue+"");
        calculateTotalPrice();
    }

    private void doReduce() {
        // Keeps the count at 1 or above. The total is recalculated even when the count did not
        // change.
        if (serviceValue>1){
            serviceValue = serviceValue - 1;
            textServiceValue.setText(serviceValue+"");
        }
        calculateTotalPrice();
    }

    private AddressBean.AddressSubBean selectAddressBean;

    private static final int REQUEST_CODE_ADDRESS_LIST=1001;
    private void doSelectAddress() {
        Intent intent = new Intent(PlayOrderNewActivity.this, AddressListActivity.class);
        // The chosen address comes back in onActivityResult under request code 1001.
        startActivityForResult(intent,REQUEST_CODE_ADDRESS_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Other request codes, and a cancelled pick, leave the current address as it is.
       if (requestCode==REQUEST_CODE_ADDRESS_LIST&&resultCode==RESULT_OK){
           selectAddressBean = (AddressBean.AddressSubBean) data.getSerializableExtra("addressBean");
           if (selectAddressBean!=null){
               // The travel request is sent before the address card is refreshed; its reply comes
               // later through onGetTravelInfoSuccess.
               getTravelInfo();
               showAddressDetail();
           }else {
               hideAddress();
           }
       }
    }

    private void doOrder() {
        // An address is required first; then the skill info from onGetSkillListSuccess must have
        // arrived.
        if (selectAddressBean==null){
            Toasty.warning(this,"请选择地址").show();
            return;
        }

        Gson gson = new Gson();

        if (skillInfoBean==null){
            Toasty.warning(this,"数据加载中，请稍后重试").show();
            return;
        }
        List<MainSkillBean.SkillFieldSubBean> orderFields = skillInfoBean.skillField;
    }

    private void showOrderNotice() {
        new ShowOrderNoticeDialog(PlayOrderNewActivity.this).builder().show();
    }

    private void doWxPay(){
        // Only shows a toast; selectAlipay and the check icons stay as they were.
        Toasty.success(this, "暂未开通微信支付").show();
    }

    private void doAliPay(){
        selectAlipay = true;
        // The icons are swapped by hand, so the Alipay row always shows checked after this call.
        checkWxPay.setImageResource(R.mipmap.image_no_check_icon);
        checkAliPay.setImageResource(R.mipmap.image_checked_icon);
    }

    private void initTitleBar() {
        // Only the left button acts, by closing the screen; title and right-button clicks do
        // nothing.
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
        // Shown and hidden by the presenter around its requests.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data) {
        if (data!=null){
            AddressBean addressBean = data.data;
            if (addressBean!=null){
                List<AddressBean.AddressSubBean> addressList = addressBean.rows;
                // The loop runs over every entry, so when several have isDefault == 1 the last one
                // wins. A default entry also replaces any address that is already held.
                if (addressList!=null&&addressList.size()>0) {

                    for (int i=0;i<addressList.size();i++){
                        AddressBean.AddressSubBean addressSubBean = addressList.get(i);
                        if (addressSubBean.isDefault==1){
                            selectAddressBean = addressSubBean;
                        }
                    }
                    // With no default and nothing held, the first entry is used. With nothing at
                    // all in the list, the hint replaces the address card.
                    if (selectAddressBean == null) {
                        selectAddressBean = addressList.get(0);
                        if (selectAddressBean!=null){
                            getTravelInfo();
                            showAddressDetail();
                        }
                        else {
                            hideAddress();
                        }
                    }else {
                        getTravelInfo();
                        showAddressDetail();
                    }

                }else {
                    hideAddress();
                }
            }
        }
    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> data) {
        if (data!=null){
            // The order string in data.data goes straight to AlipayUtil.pay; a null response
            // starts no payment.
            String orderInfo = data.data;
            AlipayUtil.pay(PlayOrderNewActivity.this, orderInfo, new AlipayUtil.AlipayCallback() {
                @Override
                public void onSuccess() {
                    // The UI work is posted with runOnUiThread, so it runs on the main thread
                    // whichever thread AlipayUtil calls back on.
                    runOnUiThread(()->{
                        Toasty.success(PlayOrderNewActivity.this, "支付成功", Toasty.LENGTH_SHORT).show();
                        Intent intent = new Intent(PlayOrderNewActivity.this, CompanionOrderSuccessActivity.class);
                        // flag 0 tells CompanionOrderSuccessActivity the payment succeeded; the
                        // failure path sends 1.
                        intent.putExtra("flag",0);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    });
                }

                @Override
                public void onFailure(String code) {
                    runOnUiThread(()->{
                        String hint="";
                        // Five known result codes map to set messages; any other code is shown in
                        // the message with the code in parentheses.
                        switch (code){
                            case "6001":
                                hint = "用户中途取消";
                                break;
                            case "6002":
                                hint = "网络连接出错";
                                break;
                            case "6004":
                                hint = "支付结果未知";
                                break;
                            case "4000":
                                hint = "订单支付失败";
                                break;
                            case "5000":
                                hint = "重复请求";
                                break;
                            default:
                                hint = "支付失败("+code+")";
                        }
                        Toasty.error(PlayOrderNewActivity.this, hint, Toasty.LENGTH_SHORT).show();
                        // A failed payment also opens the result screen, with flag 1. It sets
                        // RESULT_OK and finishes as well, so the caller gets the same result code
                        // either way.
                        Intent intent = new Intent(PlayOrderNewActivity.this, CompanionOrderSuccessActivity.class);
                        intent.putExtra("flag",1);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    });
                }

            });
        }
    }

    /**
     * This callback, like the other empty ones below, is required by PlayerMainContract.View; this
     * screen takes no action on these results.
     */
    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    /**
     * Address card views. showAddressDetail and hideAddress toggle layoutAddressInfo and
     * textHintAddress so that only one of them is visible.
     */
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.layoutAddressInfo)
    LinearLayout layoutAddressInfo;
    @BindView(R.id.textHintAddress)
    TextView textHintAddress;

    @Override
    public void onAddAddressSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> data) {
        // The travel info is read from the response, but no view is updated from it.
        if (data!=null){
            TravelInfoBean travelInfoBean = data.data;
        }
    }

    @Override
    public void onGetTravelInfoFail(String data) {

    }

    /**
     * Both callers check selectAddressBean for null before calling, so its id can be read here
     * directly.
     */
    private void getTravelInfo(){
        try {
            JSONObject object = new JSONObject();
            // playerAddressId comes from the chosen address and playmateId from the staff member's
            // staffId. The body is sent as UTF-8 JSON in the same way as getSkillInfo.
            object.put("playerAddressId", selectAddressBean.id);
            object.put("playmateId", playerDetailBean.staffId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getTravelInfo(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> data) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> data) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> data) {

    }

    @Override
    public void onGetAliKeyError(String key) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> data) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> data) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> data) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> data) {

    }

    /**
     * Needs a non-null selectAddressBean. Shows the contact name, phone and address text, and
     * hides the "choose an address" hint.
     */
    private void showAddressDetail(){
        layoutAddressInfo.setVisibility(View.VISIBLE);
        textHintAddress.setVisibility(View.GONE);
        textAddressName.setText(selectAddressBean.nickName);
        textAddressPhone.setText(selectAddressBean.addressPhone);
        textAddressDetail.setText(selectAddressBean.addressName);
    }

    /**
     * Shows the hint in place of the card. selectAddressBean is not reset here.
     */
    private void hideAddress(){
        layoutAddressInfo.setVisibility(View.GONE);
        textHintAddress.setVisibility(View.VISIBLE);
    }
}
