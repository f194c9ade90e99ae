/*
 * Edits an existing address passed in the launching Intent under "addressBean". The form is
 * prefilled from that object, and picking a new location copies the picker's fields into the same
 * object. Confirm sends the object's location fields, the edited text and its id through
 * AddressPresenter's update call. addressBean is therefore the state shared by init,
 * onActivityResult and doConfirm. Only onUpdateAddressSuccess acts on the presenter's replies,
 * returning RESULT_OK and closing the screen.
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

public class AddressEditActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {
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
     * Set from the picker result. doConfirm reads the location from addressBean, which receives
     * the copied values.
     */
    private AddressPoiBean addressPoiBean;
    private boolean isDefault = false;
    /**
     * Address being edited, taken from the Intent. If the extra is absent it is null, the form
     * stays empty and doConfirm refuses to submit.
     */
    private AddressBean.AddressSubBean addressBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void init() {
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        // Read before initAddressData runs, because that method needs it to fill the form.
        addressBean = (AddressBean.AddressSubBean) getIntent().getSerializableExtra("addressBean");
        initTitleBar();
        initAddressData();
    }

    private void initAddressData() {
        if (addressBean != null) {
            textAddress.setText(addressBean.addressName);
            editAddressDetail.setText(addressBean.addressDetail);
            editAddressName.setText(addressBean.nickName);
            editAddressPhone.setText(addressBean.addressPhone);

            // Default is encoded as an integer: only 1 counts as default, and any other value
            // counts as not default.
            isDefault = addressBean.isDefault == 1 ? true : false;
            // The icon is set to match isDefault so that setDefaultAddress's toggle starts from a
            // consistent state.
            if (addressBean.isDefault == 1) {
                image_default.setImageResource(R.mipmap.image_checked_icon);
            } else {
                image_default.setImageResource(R.mipmap.image_no_check_icon);
            }
        }
    }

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
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the picker started in selectAddress; cancelled picks leave
        // addressBean unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            AddressPoiBean bean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
            addressPoiBean = bean;
            if (addressPoiBean != null) {
                textAddress.setText(addressPoiBean.addressName);
                // The coordinates are converted to text by concatenation before being stored.
                // Overwriting addressBean's fields makes doConfirm send the new location while
                // keeping the same id.
                addressBean.addressLatitude = "" + addressPoiBean.addressLatitude;
                addressBean.addressLongitude = "" + addressPoiBean.addressLongitude;
                addressBean.addressName = addressPoiBean.addressName;
                addressBean.distinguish = addressPoiBean.distinguish;
                addressBean.economize = addressPoiBean.economize;
                addressBean.market = addressPoiBean.market;
                addressBean.street = addressPoiBean.street;
            }
        }
    }

    private void setDefaultAddress() {
        // Same toggle as on the add screen: the icon is set for the new state, then the flag
        // flips.
        if (isDefault) {
            image_default.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            image_default.setImageResource(R.mipmap.image_checked_icon);
        }
        isDefault = !isDefault;
    }

    /**
     * Uses the same ordered checks as the add screen, but the location check is on addressBean, so
     * a location left unchanged from the Intent is enough.
     */
    private void doConfirm() {
        String detailAddress = editAddressDetail.getText().toString();
        String userName = editAddressName.getText().toString();
        String phoneNumber = editAddressPhone.getText().toString();
        if (addressBean == null) {
            Toasty.warning(this, "请选择服务地址").show();
            return;
        }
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
            jsonObject.put("addressLatitude", addressBean.addressLatitude);
            jsonObject.put("addressLongitude", addressBean.addressLongitude);
            jsonObject.put("addressDetail", detailAddress);
            jsonObject.put("addressName", addressBean.addressName);
            jsonObject.put("addressPhone", phoneNumber);
            jsonObject.put("distinguish", addressBean.distinguish);
            jsonObject.put("economize", addressBean.economize);
            jsonObject.put("isDefault", isDefault ? 1 : 0);
            jsonObject.put("market", addressBean.market);
            jsonObject.put("nickName", userName);
            jsonObject.put("street", addressBean.street);
            jsonObject.put("createdId", SPHelper.getUserId());
            // id tells the server which address to update; otherwise the body has the same keys as
            // the add screen's.
            jsonObject.put("id",addressBean.id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Calls update_address rather than add_address, so the reply arrives in
            // onUpdateAddressSuccess.
            mPresenter.update_address(body);

        } catch (JSONException e) {
            // A JSON failure is only logged, and nothing is sent.
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back closes the screen without a result, so the caller sees no change.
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
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // A fixed message replaces the error text passed in.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The list, add and delete callbacks do nothing here.
     */
    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBeanBaseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "地址已更新", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the launching screen that the address changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
