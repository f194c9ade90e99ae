/*
 * Collects a new address and submits it. The user picks a location on AddressLocationActivity,
 * then types the detail, contact name and phone, and may toggle the default flag. The confirm
 * button sends all of it as a JSON body through AddressPresenter. The picked location is kept in
 * addressPoiBean between onActivityResult and doConfirm, and isDefault tracks the checkbox icon.
 * The presenter answers through the AddressContract.View callbacks, and only onAddAddressSuccess
 * acts, setting RESULT_OK and closing the screen.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AddressContract;
import com.aldatec.xydd.mvp.presenter.AddressPresenter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAddActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.editAddressDetail)
    EditText editAddressDetail;
    @BindView(R.id.editAddressName)
    EditText editAddressName;
    @BindView(R.id.editAddressPhone)
    EditText editAddressPhone;
    @BindView(R.id.image_default)
    ImageView image_default;

    /**
     * Location returned by the picker. It stays null until a successful pick, and doConfirm
     * refuses to submit while it is null.
     */
    private AddressPoiBean addressPoiBean;
    /**
     * Starts false. setDefaultAddress flips it together with the icon, and doConfirm sends it as 1
     * or 0.
     */
    private boolean isDefault = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void init() {
        // The presenter is created and attached here, before any click can reach doConfirm, which
        // calls it.
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).
                navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        initTitleBar();
    }


    /**
     * One handler serves all three clickable views; AddressAddActivity_ViewBinding routes each
     * click here and the view id picks the action.
     */
    @OnClick({R.id.layoutSelectAddress, R.id.layoutSetDefault, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAddress:
                selectAddress();
                break;
            case R.id.layoutSetDefault:
                setDefaultAddress();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    private void selectAddress() {
        Intent intent = new Intent(this, AddressLocationActivity.class);
        // Request code 1000 is what onActivityResult matches to recognise the picker's reply.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so an earlier selection stays in
        // place.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            AddressPoiBean bean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
            addressPoiBean = bean;
            if(addressPoiBean != null){
                // Only the display name is shown; the coordinates and region fields stay in
                // addressPoiBean until confirm.
                textAddress.setText(addressPoiBean.addressName);
            }
        }
    }

    private void setDefaultAddress() {
        // The icon is chosen for the new state before the flag flips: with isDefault false, the
        // checked icon is set and isDefault becomes true.
        if (isDefault) {
            image_default.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            image_default.setImageResource(R.mipmap.image_checked_icon);
        }
        isDefault = !isDefault;
    }

    /**
     * Checks location, detail, name and phone in that order. The first missing one shows a warning
     * and returns without a request, and the JSON is built and sent only when all four pass.
     */
    private void doConfirm() {
        String detailAddress = editAddressDetail.getText().toString();
        String userName = editAddressName.getText().toString();
        String phoneNumber = editAddressPhone.getText().toString();
        if (addressPoiBean == null) {
            Toasty.warning(this, "请选择服务地址").show();
            return;
        }
        // TextUtils.isEmpty rejects only empty text, so input made of spaces passes this check.
        if (TextUtils.isEmpty(detailAddress)) {
            Toasty.warning(this, "请输入详细地址").show();
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            Toasty.warning(this, "请输入联系人姓名").show();
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            Toasty.warning(this, "请输入联系电话").show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("addressLatitude", addressPoiBean.addressLatitude);
            jsonObject.put("addressLongitude", addressPoiBean.addressLongitude);
            jsonObject.put("addressDetail", detailAddress);
            jsonObject.put("addressName", addressPoiBean.addressName);
            jsonObject.put("addressPhone", phoneNumber);
            jsonObject.put("distinguish", addressPoiBean.distinguish);
            jsonObject.put("economize", addressPoiBean.economize);
            // The flag is sent as an integer: checked gives 1 and unchecked gives 0.
            jsonObject.put("isDefault", isDefault ? 1 : 0);
            jsonObject.put("market", addressPoiBean.market);
            jsonObject.put("nickName", userName);
            jsonObject.put("street", addressPoiBean.street);
            // createdId comes from the locally stored user id, not from the form.
            jsonObject.put("createdId", SPHelper.getUserId());

            // The body is sent as UTF-8 JSON. This method never closes the screen itself; the
            // presenter's callback decides what happens next.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.add_address(body);

        } catch (JSONException e) {
            // A JSONException is only logged, so no request is sent and the user sees no message.
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the screen without setting a result.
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
        // showLoading and hideLoading wrap a request in the base class's progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error text passed in is not shown; a fixed network message is used instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The list, update and delete callbacks belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBeanBaseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this,"地址已添加",Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the launching screen that an address was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDeleteAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
