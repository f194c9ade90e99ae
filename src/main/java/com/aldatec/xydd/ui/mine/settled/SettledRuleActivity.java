/*
 * Collects a declarant's name, ID number, phone, agent unit, date and handwritten signature, then
 * posts them with profile data and skill pricing as one JSON request to join as a settled skill
 * provider. init prefills the form from intent extras, the stored username and the current date.
 * Tapping the signature area opens SignatureActivity; the returned image is shown and then
 * uploaded through a signed URL that the presenter fetches. The upload runs on a worker thread and
 * reports through handler, which stores the image's visit URL in declarantSign. doAgree refuses to
 * submit until that URL exists, and a successful submission returns RESULT_OK.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.presenter.PublishInfoPresenter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.mine.settled.tools.IdFrontResult;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.utils.DateUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the whole presenter view contract, but only the loading, error, add-settled-skill and
 * COS-info callbacks do anything; the rest are empty.
 */
public class SettledRuleActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editIds)
    EditText editIds;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAgentName)
    TextView editAgentName;
    @BindView(R.id.editYear)
    EditText editYear;
    @BindView(R.id.editMonth)
    EditText editMonth;
    @BindView(R.id.editDay)
    EditText editDay;
    @BindView(R.id.textSignature)
    TextView textSignature;
    @BindView(R.id.imageSignature)
    ImageView imageSignature;

    /**
     * Visit URL of the uploaded signature image. It stays null until handler gets a success
     * message, and doAgree requires it to be non-empty.
     */
    private String declarantSign;
    private String agentCity;

    /**
     * Passed in as an extra. doPublish reads its id and chargeField without a null check, so the
     * launching screen must supply it, and personalSettledBean too.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;
    private PersonalSettledBean personalSettledBean;
    /**
     * Optional ID-card data; when present, its name and number prefill the form.
     */
    private IdFrontResult idFrontResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_settled_rule;
    }

    /**
     * Becomes true as soon as a signature image comes back, before the upload finishes, so doAgree
     * also checks declarantSign.
     */
    private boolean isHasSign = false;
    private File signFile;
    /**
     * Upload target from the presenter. It is written on the main thread in onGetCosInfoSuccess,
     * read by the upload thread, and then read by handler.
     */
    private FileCosBean cosBean;

    @Override
    protected void init() {
        // The presenter must be attached before the signature flow, because the launcher callback
        // calls getCosInfo on it.
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        personalSettledBean = (PersonalSettledBean) getIntent().getSerializableExtra("personalSettledBean");
        idFrontResult = (IdFrontResult) getIntent().getSerializableExtra("idFrontResult");
        agentCity = getIntent().getStringExtra("agentCity");
        initTitleBar();
        // The phone comes from the stored username and the date parts from DateUtils. The agent
        // unit is overwritten only when agentCity is non-empty; otherwise the layout's own text
        // stays.
        editPhone.setText(SPHelper.getUsername());
        editYear.setText(DateUtils.yearStr());
        editMonth.setText(DateUtils.monthStr());
        editDay.setText(DateUtils.dayStr());
        if (idFrontResult != null) {
            editName.setText(idFrontResult.name);
            editIds.setText(idFrontResult.idNumber);
        }
        if (!TextUtils.isEmpty(agentCity)) {
            editAgentName.setText(agentCity);
        }
    }

    @OnClick({R.id.btn_agree, R.id.layoutSignature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                doAgree();
                break;
            case R.id.layoutSignature:
                goSignature();
                break;
        }
    }

    private void goSignature() {
        Intent intent = new Intent(this, SignatureActivity.class);
        signLauncher.launch(intent);
    }

    /**
     * Checks run in order and stop at the first failure with a warning toast: name, ID number,
     * phone, all three date parts, then signature. ID and phone are checked only by length, not
     * content, so a 17-character ID is refused but any 18 characters pass.
     */
    private void doAgree() {
        String name = editName.getText().toString();
        String ids = editIds.getText().toString();
        String phone = editPhone.getText().toString();
        String agentName = editAgentName.getText().toString();
        String year = editYear.getText().toString();
        String month = editMonth.getText().toString();
        String day = editDay.getText().toString();

        //验证姓名
        if (TextUtils.isEmpty(name)) {
            Toasty.warning(this, "请输入本人姓名").show();
            return;
        }

        //验证身份证号
        if (TextUtils.isEmpty(ids)) {
            Toasty.warning(this, "请输入本人身份证号").show();
            return;
        }
        if (ids.length() != 18) {
            Toasty.warning(this, "请输入18位身份证号").show();
            return;
        }

        //验证联系电话
        if (TextUtils.isEmpty(phone)) {
            Toasty.warning(this, "请输入联系电话").show();
            return;
        }
        if (phone.length() != 11) {
            Toasty.warning(this, "请输入11位联系电话").show();
            return;
        }

        //验证时间
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            Toasty.warning(this, "请输入完整日期").show();
            return;
        }

        //验证签名
        if (!isHasSign || TextUtils.isEmpty(declarantSign)) {
            Toasty.warning(this, "请签名").show();
            return;
        }

        //提交数据，上传信息
        doPublish();
    }

    /**
     * Builds the body in three steps: profile fields from personalSettledBean, then the values
     * typed on this screen, then a one-element playSkillStaffRelReqList holding the skill id and
     * its SKU. It hands the body to the presenter; the outcome arrives in onAddSettledSkillSuccess
     * or onError.
     */
    private void doPublish() {
        List<MainSkillBean.SkillFieldSubBean> chargeField = publishItemCellBean.chargeField;
        String price = "0";
        String unit = "0分钟";
        // With no charge fields, or a first entry with no option, dynamicsObject or child, price
        // stays "0" and unit stays "0分钟". Otherwise the first entry is used: price comes from its
        // first dynamicsObject's first child, and unit comes from its first option's label, or
        // from its value when the label is empty.
        if (chargeField != null && chargeField.size() > 0 && !chargeField.get(0).options.isEmpty()
                && !chargeField.get(0).dynamicsObject.isEmpty() && !chargeField.get(0).dynamicsObject.get(0).children.isEmpty()) {
            price = chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price;
            if (!TextUtils.isEmpty(chargeField.get(0).options.get(0).label)) {
                unit = chargeField.get(0).options.get(0).label;
            } else {
                unit = chargeField.get(0).options.get(0).value;
            }
        }

        try {
            JSONObject playNewBodyJson = new JSONObject();
            playNewBodyJson.put("aliasName", personalSettledBean.aliasName);
            playNewBodyJson.put("avatar", personalSettledBean.avatar);
            playNewBodyJson.put("contactNumber", personalSettledBean.contactNumber);
            playNewBodyJson.put("lifePhotos", personalSettledBean.lifePhotos);
            playNewBodyJson.put("businessLicense", personalSettledBean.businessLicense);
            playNewBodyJson.put("workInQualification", personalSettledBean.workInQualification);
            playNewBodyJson.put("frontOfIDCard", personalSettledBean.frontOfIDCard);
            playNewBodyJson.put("reverseOfIDCard", personalSettledBean.reverseOfIDCard);
            playNewBodyJson.put("other", personalSettledBean.other);
            playNewBodyJson.put("workHours", personalSettledBean.workHours);
            playNewBodyJson.put("economize", personalSettledBean.economize);
            playNewBodyJson.put("market", personalSettledBean.market);
            playNewBodyJson.put("distinguish", personalSettledBean.distinguish);
            playNewBodyJson.put("acceptanceDistance", personalSettledBean.acceptanceDistance);
            playNewBodyJson.put("orderReceivingAddress", personalSettledBean.orderReceivingAddress);
            playNewBodyJson.put("age", personalSettledBean.age);
            playNewBodyJson.put("sex", personalSettledBean.sex);
            playNewBodyJson.put("height", personalSettledBean.height);
            playNewBodyJson.put("weight", personalSettledBean.weight);
            playNewBodyJson.put("descr", personalSettledBean.descr);
            playNewBodyJson.put("label", personalSettledBean.label);
            // Concatenating with an empty string sends the coordinates as strings, so 30.5 is sent
            // as "30.5".
            playNewBodyJson.put("addressLatitude", personalSettledBean.lat + "");
            playNewBodyJson.put("addressLongitude", personalSettledBean.lon + "");

            //提交时的数据，每次都不一样的
            playNewBodyJson.put("applyDate", editYear.getText().toString() + "-" + editMonth.getText().toString() + "-" + editDay.getText().toString());//申请时间
            playNewBodyJson.put("declarantSign", declarantSign);//申报人签名图片

            playNewBodyJson.put("idNumber", editIds.getText().toString());//身份证号码
            playNewBodyJson.put("idName", editName.getText().toString());//申报人姓名
            // This second put under contactNumber replaces the profile value written above, so the
            // phone typed on this screen is what gets sent.
            playNewBodyJson.put("contactNumber", editPhone.getText().toString());//联系电话
            playNewBodyJson.put("corporateName", editAgentName.getText().toString());//所属法人单位的名称

            JSONArray playSkillStaffRelParamsList = new JSONArray();
            JSONObject playSkillStaffRelParamsJson = new JSONObject();
            playSkillStaffRelParamsJson.put("playSkillId", publishItemCellBean.id);//技能的id

            // chargeField is turned into an org.json array by way of its Gson JSON text. If
            // chargeField is null, toJsonTree returns a non-array element and "[]" is sent
            // instead.
            com.google.gson.JsonElement element1 = new Gson().toJsonTree(chargeField);
            JsonArray jsonArray1 = element1.isJsonArray() ? element1.getAsJsonArray() : new JsonArray();
            String chargeFieldStr = jsonArray1.toString();
            JSONArray chargeFieldJsonArray = new JSONArray(chargeFieldStr);

            JSONArray skuJsonArray = new JSONArray();
            JSONObject skuJson = new JSONObject();
            skuJson.put("chargeField", chargeFieldJsonArray);
            // uniPrice joins price and unit with a slash, so price "30" and label "hour" give
            // "30/hour". With no usable charge field it is "0/0分钟".
            skuJson.put("uniPrice", price + "/" + unit);
            skuJson.put("unitName", unit);
            skuJsonArray.put(skuJson);

            // The auditing and skill fields are sent as empty arrays; only skuField carries data.
            playSkillStaffRelParamsJson.put("auditingField", new JSONArray());
            playSkillStaffRelParamsJson.put("skillField", new JSONArray());
            playSkillStaffRelParamsJson.put("skuField", skuJsonArray);//SKU
            playSkillStaffRelParamsList.put(playSkillStaffRelParamsJson);

            playNewBodyJson.put("playSkillStaffRelReqList", playSkillStaffRelParamsList);

            //提交

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, playNewBodyJson.toString());
            mPresenter.addSettledSkill(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * When a result for request code 1000 comes back OK, this screen passes RESULT_OK on and
     * closes. The signature result arrives through signLauncher, not here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The content URI is preferred and loaded with Glide; the file path is the fallback and is
     * decoded directly. Either way the placeholder text is hidden, isHasSign is set, signFile
     * records the image, and getCosInfo asks for an upload target named after the file. A
     * cancelled result or one with no data changes nothing.
     */
    private final ActivityResultLauncher<Intent> signLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getParcelableExtra("signature_uri");
                    String path = result.getData().getStringExtra("signature_path");
                    if (uri != null) {
                        textSignature.setVisibility(View.GONE);
                        imageSignature.setVisibility(View.VISIBLE);
                        Glide.with(this).load(uri).into(imageSignature);
                        isHasSign = true;
                        signFile = Utils.getFileFromUri(this, uri);
                        mPresenter.getCosInfo("application/x-www-form-urlencoded", signFile.getName(), 0);
                    } else if (path != null) {
                        textSignature.setVisibility(View.GONE);
                        imageSignature.setVisibility(View.VISIBLE);
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        imageSignature.setImageBitmap(bitmap);
                        isHasSign = true;
                        signFile = new File(path);
                        mPresenter.getCosInfo("application/x-www-form-urlencoded", signFile.getName(), 0);
                    }
                }
            }
    );

    /**
     * Created while the activity is being built, so handleMessage runs on that thread. Message 0
     * means the upload succeeded and copies cosBean's visit URL into declarantSign. Any other
     * value shows an upload-failed toast and leaves declarantSign as it was; signing again starts
     * a new upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                declarantSign = cosBean.visitUrl;
            } else {
                Toasty.error(SettledRuleActivity.this, "图片上传失败,请重试").show();
            }
        }
    };


    /**
     * Only the left button acts, closing the screen with no result; title and right clicks are
     * ignored.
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
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Ignores msg and always shows the same network-error toast.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> model) {

    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> model) {

    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> model) {

    }

    /**
     * The server accepted the application, so the caller receives RESULT_OK and the screen closes.
     */
    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> model) {
        Toasty.success(this, "提交成功，请等待审核结果").show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores the upload target and uploads signFile to its signed URL on a new thread, off the
     * main thread, then posts message 0 or 1 to handler. A null model or null data does nothing,
     * which leaves declarantSign unset.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> model) {
        if (model != null) {
            cosBean = model.data;
            if (cosBean != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.uploadFile(cosBean.signedUrl, signFile.getAbsolutePath())) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }
}
