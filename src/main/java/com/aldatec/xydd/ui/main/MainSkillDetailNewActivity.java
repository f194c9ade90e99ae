/*
 * Shows a skill detail screen built from the intent's skillFieldBean: a screen-wide cover image,
 * name, price and unit, service count and a list of skill fields. Whenever a login token exists,
 * the presenter fetches the user's saved addresses and the first one becomes the service address.
 * Picking a new location saves it on the server (an edit if a saved address is known, otherwise an
 * add) and asks for the price in that city. Login uses AuthManager's one-key page, whose listener
 * is registered only between onStart and onStop; its token is exchanged through getLoginPhone, and
 * failures fall back to LoginActivity. Booking requires an address and hands skillFieldBean and
 * addressPoiBean to PlayerInSkillNewActivity.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.one_key_login.AuthManager;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.main.adapter.MainSkillInfoAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 详情页面
 */
public class MainSkillDetailNewActivity extends BaseMvpActivity<PlayerMainPresenter> implements
        PlayerMainContract.View, AuthManager.OnTokenEvent {

    private MainSkillBean mainSkillBean;

    /**
     * Skill being shown, read from the "skillFieldBean" extra. onGetProjectPriceSuccess overwrites
     * the price in its first charge entry, so doOrder passes on the local price.
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;
    @BindView(R.id.textServiceNumber)
    TextView textServiceNumber;
    @BindView(R.id.textSkillPrice)
    TextView textSkillPrice;
    @BindView(R.id.textSkillName)
    TextView textSkillName;
    @BindView(R.id.layoutDetailTop)
    FrameLayout layoutDetailTop;
    @BindView(R.id.imageSkill)
    ImageView imageSkill;
    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.textNoAddress)
    TextView textNoAddress;
    @BindView(R.id.textAddressInfo)
    TextView textAddressInfo;

    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;

    @BindView(R.id.textSkillUnit)
    TextView textSkillUnit;
    private MainSkillInfoAdapter mainSkillInfoAdapter;
    /**
     * Backing list shared with mainSkillInfoAdapter. It is refilled in place, never reassigned, so
     * the adapter keeps seeing the current items.
     */
    private List<MainSkillBean.SkillFieldSubBean> skillList = new ArrayList<>();

    /**
     * First row of the server's address list. It stays null until a logged-in fetch returns rows,
     * and whether it is null decides edit versus add in addOrEditAddress.
     */
    private AddressBean.AddressSubBean selectAddressBean;//必须登录后才能获取
    /**
     * Current service address, either copied from selectAddressBean or returned by
     * AddressLocationActivity. While it is null, doOrder refuses to book.
     */
    private AddressPoiBean addressPoiBean;


    @Override
    protected void init() {

        // The presenter must exist before onResume, which runs after init and calls it.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        mainSkillBean = (MainSkillBean) getIntent().getSerializableExtra("mainSkillBean");

        // Must run before initSkillInfo, which calls notifyDataSetChanged on the adapter created
        // here.
        initSkillRecyclerView(recycler_details);

        initSkillInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the first saved address
        // is reloaded each time. Without a token nothing is requested.
        if (!TextUtils.isEmpty(SPHelper.getToken())) {
            mPresenter.get_address_list();
        }
    }

    private void initSkillInfo() {
        //适配不同手机
        ViewGroup.LayoutParams params = imageSkill.getLayoutParams();
        // The cover becomes a square as wide as the screen, and the header is that width plus 69dp
        // in pixels; on a 1080px-wide screen the image is 1080px tall. The layout params are
        // changed in place before the first layout pass.
        params.height = SPHelper.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = layoutDetailTop.getLayoutParams();
        layoutParams.height = SPHelper.getScreenWidth() + DensityUtils.dip2px(MainSkillDetailNewActivity.this, 69);

        if (skillFieldBean != null) {
            // The HD cover is used when non-empty; otherwise the plain cover is loaded, with a
            // default banner while loading.
            Glide.with(MainSkillDetailNewActivity.this)
                    .load(!TextUtils.isEmpty(skillFieldBean.hdCover) ? skillFieldBean.hdCover : skillFieldBean.cover)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageSkill);

            textSkillName.setText(skillFieldBean.nickName);
            // Only the first charge entry counts: the unit comes from its first option's label,
            // and the price from the first child of its first dynamics object. Each of those
            // nested lists must hold at least one element.
            if (skillFieldBean.chargeField != null && skillFieldBean.chargeField.size() > 0) {
                textSkillUnit.setText("元/" + skillFieldBean.chargeField.get(0).options.get(0).label);
                textSkillPrice.setText(skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price);
            } else {
                // Without charge data the screen shows a price of 0 per 0 hours.
                textSkillUnit.setText("元/0小时");
                textSkillPrice.setText("0");
            }


            // The count display is capped: 999 or 1200 show 已服务999+, while 42 shows 已服务42.
            if (skillFieldBean.serviceFrequency >= 999) {
                textServiceNumber.setText("已服务999+");
            } else {
                textServiceNumber.setText("已服务" + skillFieldBean.serviceFrequency);
            }

            // Clearing then adding keeps the same list instance the adapter holds. The skillField
            // list must be non-null, or addAll throws.
            skillList.clear();
            skillList.addAll(skillFieldBean.skillField);

            mainSkillInfoAdapter.notifyDataSetChanged();
        }


    }


    private void initSkillRecyclerView(RecyclerView recyclerView) {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                MainSkillDetailNewActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        mainSkillInfoAdapter = new MainSkillInfoAdapter(MainSkillDetailNewActivity.this, skillList);
        recyclerView.setAdapter(mainSkillInfoAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_skill_details_new;
    }

    /**
     * All three views route here. Choosing an address and booking both need a token; without one
     * they open one-key login, and the user must tap again after logging in.
     */
    @OnClick({R.id.layoutBack, R.id.btn_appointment,R.id.layoutSelectAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.layoutSelectAddress:
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    selectAddress();
                } else {
                    doOnKeyLogin();
                }
                break;
            case R.id.btn_appointment:
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    doOrder();
                } else {
                    doOnKeyLogin();
                }
                break;
        }
    }

    /**
     * Opens the regular login screen with isReturn set. Request code 1001 makes onActivityResult
     * reload addresses when login succeeds.
     */
    private void skipToLogin() {
        Intent intent = new Intent(MainSkillDetailNewActivity.this, LoginActivity.class);
        intent.putExtra("isReturn", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * Request code 1000; a successful result carries the chosen AddressPoiBean under
     * "addressPoiBean".
     */
    private void selectAddress() {
        Intent intent = new Intent(MainSkillDetailNewActivity.this, AddressLocationActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The picked address replaces the current one, is saved on the server, and a price is
        // requested for its market. skillFieldBean must be non-null at this point for the price
        // call.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                addressPoiBean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
                if (addressPoiBean != null) {
                    textNoAddress.setVisibility(View.GONE);
                    textAddressInfo.setVisibility(View.VISIBLE);
                    textAddressInfo.setText(addressPoiBean.addressName);
                    // Must come after the assignment above, because the add or edit request is
                    // built from addressPoiBean.
                    addOrEditAddress();

                    mPresenter.getProjectPrice(addressPoiBean.market, skillFieldBean.playSkillId);
                }

            }
        } else if (requestCode == 1001){
            // After a regular login succeeds, the saved addresses are fetched so the first one
            // fills in the address.
            if (resultCode == RESULT_OK) {
                mPresenter.get_address_list();
            }
        }
    }


    private void doOrder() {

        // Without an address, the selector shakes and nothing is opened.
        if (addressPoiBean == null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(layoutSelectAddress.getContext(), R.anim.shake);
            layoutSelectAddress.startAnimation(shakeAnimation);
            return;
        }

        Intent intent = new Intent(MainSkillDetailNewActivity.this, PlayerInSkillNewActivity.class);
        intent.putExtra("skillFieldBean", skillFieldBean);
        intent.putExtra("addressPoiBean", addressPoiBean);
        startActivity(intent);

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
    public void onError(String error) {
        Toasty.error(this, error, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error text passed in is not shown; a fixed network message is used instead.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> data) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> data) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data) {
        // Only the first row is used. A null response or empty rows leaves the current address and
        // the labels unchanged.
        if (data != null && data.data != null && data.data.rows != null && data.data.rows.size() > 0) {
            selectAddressBean = data.data.rows.get(0);
            //使用地址列表中的第一个地址
            if (selectAddressBean != null) {
                // The existing object is reused, so each returned list overwrites a location
                // picked earlier with the first saved address.
                if (addressPoiBean == null) {
                    addressPoiBean = new AddressPoiBean();
                }
                // Coordinates arrive as strings. A null or non-numeric value throws here, before
                // the labels are updated.
                addressPoiBean.addressLatitude = Double.parseDouble(selectAddressBean.addressLatitude);
                addressPoiBean.addressLongitude = Double.parseDouble(selectAddressBean.addressLongitude);
                addressPoiBean.addressName = selectAddressBean.addressName;
                addressPoiBean.distinguish = selectAddressBean.distinguish;
                addressPoiBean.economize = selectAddressBean.economize;
                addressPoiBean.market = selectAddressBean.market;
                addressPoiBean.street = selectAddressBean.street;

                textNoAddress.setVisibility(View.GONE);
                textAddressInfo.setVisibility(View.VISIBLE);
                textAddressInfo.setText(addressPoiBean.addressName);
            }
        }
    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity data) {

    }

    /**
     * Updates the loaded saved address if there is one, otherwise creates a new one; with neither
     * address nothing is sent.
     */
    private void addOrEditAddress() {
        if (selectAddressBean != null) {
            editAddress();
        } else {
            if (addressPoiBean != null) {
                addAddress();
            }
        }

    }

    private void addAddress() {
        try {
            JSONObject jsonParam = new JSONObject();
            if (addressPoiBean != null) {
                jsonParam.put("addressLatitude", addressPoiBean.addressLatitude);
                jsonParam.put("addressLongitude", addressPoiBean.addressLongitude);
                jsonParam.put("addressName", addressPoiBean.addressName);
                jsonParam.put("distinguish", addressPoiBean.distinguish);
                jsonParam.put("economize", addressPoiBean.economize);
                jsonParam.put("market", addressPoiBean.market);
                jsonParam.put("street", addressPoiBean.street);
            }

            // A new address gets placeholder contact fields: detail "无", an empty phone and
            // nickname, the default flag, and the stored user id as creator.
            jsonParam.put("addressDetail", "无");
            jsonParam.put("addressPhone", "");
            jsonParam.put("isDefault", 1);
            jsonParam.put("nickName", "");
            jsonParam.put("createdId", SPHelper.getUserId());
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString());
            mPresenter.add_address(jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void editAddress() {
        try {
            JSONObject jsonParam = new JSONObject();
            // The location comes from the newly picked address when present, otherwise from the
            // saved one. Contact fields and the id always come from selectAddressBean, which
            // addOrEditAddress guarantees is non-null.
            if (addressPoiBean != null) {
                jsonParam.put("addressLatitude", addressPoiBean.addressLatitude);
                jsonParam.put("addressLongitude", addressPoiBean.addressLongitude);
                jsonParam.put("addressName", addressPoiBean.addressName);
                jsonParam.put("distinguish", addressPoiBean.distinguish);
                jsonParam.put("economize", addressPoiBean.economize);
                jsonParam.put("market", addressPoiBean.market);
                jsonParam.put("street", addressPoiBean.street);
            } else {
                jsonParam.put("addressLatitude", selectAddressBean.addressLatitude);
                jsonParam.put("addressLongitude", selectAddressBean.addressLongitude);
                jsonParam.put("addressName", selectAddressBean.addressName);
                jsonParam.put("distinguish", selectAddressBean.distinguish);
                jsonParam.put("economize", selectAddressBean.economize);
                jsonParam.put("market", selectAddressBean.market);
                jsonParam.put("street", selectAddressBean.street);
            }

            jsonParam.put("addressDetail", selectAddressBean.addressDetail);
            jsonParam.put("addressPhone", selectAddressBean.addressPhone);
            jsonParam.put("isDefault", 1);
            jsonParam.put("nickName", selectAddressBean.nickName);
            jsonParam.put("createdId", SPHelper.getUserId());
            // The saved record's id tells the server which address to overwrite.
            jsonParam.put("id", selectAddressBean.id);

            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString());
            mPresenter.update_address(jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {
        // The one-key page is closed first, whatever the response holds.
        AuthManager.get().quitLoginPage();
        if (data != null && data.data != null) {
            LoginEntity loginEntity = data.data;

            List<LoginEntity.AccountBean> accountBeanList = loginEntity.accountList;
            // The full account list is stored as JSON before the logged-in account is picked out
            // of it.
            String json = new Gson().toJson(accountBeanList);
            SPHelper.setLoginAccountListJson(json);
            LoginEntity.AccountBean accountBean = getLoginAccount(accountBeanList);
            // Token, username, account JSON and user id are stored only if some account has
            // isLogin set; the success toast shows either way.
            if (accountBean != null) {
                SPHelper.setToken(loginEntity.token);
                SPHelper.setUsername(accountBean.account);
                String accountListJsonString = new Gson().toJson(accountBean);
                SPHelper.setLoginAccountBeanJson(accountListJsonString);
                SPHelper.setUserId(accountBean.id);

                //绑定合伙人
                String partnerId = SPHelper.getPartnerId();
                // Binds a partner id saved earlier; an empty id sends nothing, and
                // onDoBindingPartnerSuccess clears it.
                doBindPartner(partnerId);


            }
            Toast.makeText(MainSkillDetailNewActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void doBindPartner(String partnerId) {
        if (!TextUtils.isEmpty(partnerId)) {
            try {
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("staffId", partnerId);
                RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString());
                if (mPresenter != null) {
                    mPresenter.doBindingPartner(jsonBody);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {
        // Clearing the id stops later logins from binding the same partner again.
        SPHelper.setPartnerId("");//绑定后清除
    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> data) {
        // The returned unit price replaces the shown price and the first charge child's
        // recommended_price. For example, "88" shows 88 and is carried into the order screen.
        if (data != null) {
            PriceInfoBean priceInfoBean = data.data;
            if (priceInfoBean != null) {
                String unitPrice = priceInfoBean.unitPrice;
                textSkillPrice.setText(unitPrice);
                if (skillFieldBean.chargeField != null && skillFieldBean.chargeField.size() > 0) {
                    skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price = unitPrice;
                }
            }
        }
    }

    /**
     * 获取已登录的用户信息
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> list) {
        // Every entry is scanned, so if several accounts have isLogin set, the last one wins; none
        // gives null.
        LoginEntity.AccountBean accountBean = null;

        for (int i = 0; i < list.size(); i++) {
            LoginEntity.AccountBean bean = list.get(i);
            if (bean.isLogin) {
                accountBean = bean;
            }
        }

        return accountBean;
    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> data) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> data) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> data) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> data) {

    }



    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> data) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> data) {

    }

    @Override
    public void onGetTravelInfoFail(String error) {

    }


    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAliKeyError(String errorMsg) {
        // When one-key login cannot start, the auth page is closed and the regular login screen
        // opens.
        AuthManager.get().quitLoginPage();
        skipToLogin();
    }


    /**
     * Paired with onStart and onStop, so token callbacks reach this screen only while it is
     * visible. The number is prefetched with a 3000 timeout to make a later one-key page faster.
     */
    public void addOnKeyListener() {
        AuthManager.get().addListener(this);
        AuthManager.get().prefetchNumber(3000);
    }

    public void removeOnKeyListener() {
        AuthManager.get().removeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        addOnKeyListener();
    }

    @Override
    protected void onStop() {
        removeOnKeyListener();
        super.onStop();
    }

    /**
     * Only code 600000 leads to exchanging the token for login info; other codes and parse errors
     * are logged or ignored.
     */
    @Override
    public void onSuccess(String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            if ("600000".equals(tokenRet.getCode())) {
                String token = tokenRet.getToken();
                getLoginInfoByToken(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String s) {
        AuthManager.get().quitLoginPage();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString throws when "code" is absent, and that is rethrown below as a
            // RuntimeException.
            String code = jsonObject.getString("code");

            if (!TextUtils.isEmpty(code)) {

                // Code 700000 closes quietly; any other non-empty code, or an empty one, falls
                // back to the regular login screen.
                if (!code.equals("700000")) {
                    skipToLogin();
                }
            } else {
                skipToLogin();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void doOnKeyLogin() {
        // Opens the one-key auth page with a 5000 timeout; the result arrives in onSuccess, onFail
        // or onGetAliKeyError.
        AuthManager.get().loginWithAuthPage(this, 5000);
    }

    private void getLoginInfoByToken(String token) {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("accessToken", token);
            // The auth token is sent with the fixed markEnum "BMP"; onGetLoginPhoneSuccess handles
            // the reply.
            jsonParam.put("markEnum", "BMP");
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString());
            mPresenter.getLoginPhone(jsonBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

}
