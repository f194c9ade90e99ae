/*
 * Lets an agent pick one or more service projects for a new companion and submit them in a single
 * add request. init asks the presenter for a skill list. Its result fills a vertical parent list
 * and a two-column grid that shows the chosen parent's children. Tapping a child toggles an isSel
 * flag kept on the shared bean objects, so picks survive switching parents. The confirm button
 * collects every selected child across all parents and opens a phone/commission dialog. It then
 * posts JSON built from the intent's PersonalSettledBean plus one entry per skill, and on success
 * returns RESULT_OK and closes.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputPhoneDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.adapter.PublishItemAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemCellAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加打手选项目
 */
public class AddPlayWithSelectProjectActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    /**
     * Filled by AddPlayWithSelectProjectActivity_ViewBinding; initTitleBar turns its right text
     * into the confirm action.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_publish_item)
    RecyclerView recycler_publish_item;
    @BindView(R.id.recycler_publish_item_cell)
    RecyclerView recycler_publish_item_cell;

    /**
     * Parent categories; each bean's isSel marks the one whose children are shown, and each bean's
     * children list is where child selections are read from.
     */
    private PublishItemAdapter itemAdapter;
    private List<MainSkillBean> itemList = new ArrayList<>();
    private PublishItemCellAdapter itemCellAdapter;
    /**
     * Children of the parent currently shown; addAll copies references, so these are the same
     * objects as in itemList's children and toggling one here changes what getSelectedCellItem
     * finds.
     */
    private List<MainSkillBean.SkillFieldBean> itemCellList = new ArrayList<>();

    /**
     * Read from the intent with default 0 and sent unchanged as isVirtual in the add request.
     */
    private int isVirtual;
    /**
     * Index of the shown parent; it starts at 0, which matches the default selection of index 0
     * after a list loads.
     */
    private int currentItemPosition = 0;
    /**
     * Profile data passed in by the caller; doPublishRequest copies its fields into the request
     * body, so it must be present before confirming.
     */
    private PersonalSettledBean personalSettledBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_main;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before any request so its callbacks can reach this
        // view.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();

        personalSettledBean = (PersonalSettledBean) getIntent().getSerializableExtra("personalSettledBean");
        isVirtual = getIntent().getIntExtra("isVirtual", 0);
        initTitleBar();
        initPublishItemRecyclerView(recycler_publish_item);
        initPublishItemCellRecyclerView(recycler_publish_item_cell);
        // Runs last because the list callbacks call notifyDataSetChanged on both adapters, which
        // must already exist.
        getSkillList();
    }

    private void getSkillList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Asks for page 0 with a page size of 1000 and isChildren set to the string "true", so
            // each parent can arrive with its child entries.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            jsonObject.put("isChildren", "true");
            // Sent as a UTF-8 JSON body; if building the JSON throws, the error is only logged and
            // no request is made.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAgentAddSkillList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initPublishItemRecyclerView(RecyclerView recycler_publish_item) {
        // 性能优化
        recycler_publish_item.setHasFixedSize(true);
        // 布局管理
        recycler_publish_item.setLayoutManager(new LinearLayoutManager(this));
        // recyclerView 滑动顺畅
        recycler_publish_item.setNestedScrollingEnabled(false);

        // The adapter keeps a reference to itemList, so later clear/addAll followed by
        // notifyDataSetChanged refreshes it in place.
        itemAdapter = new PublishItemAdapter(this, itemList);
        // 点击事件
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before selectItem so later code reading currentItemPosition sees the
                // tapped parent.
                currentItemPosition = position;
                selectItem(position);
            }
        });
        recycler_publish_item.setAdapter(itemAdapter);
    }

    /**
     * Replaces the grid with the tapped parent's children, then sets isSel true only at position
     * and false elsewhere; e.g. tapping index 2 of 4 leaves flags false, false, true, false.
     */
    private void selectItem(int position){
        MainSkillBean itemBean = itemList.get(position);
        itemCellList.clear();
        itemCellList.addAll(itemBean.children);
        itemCellAdapter.notifyDataSetChanged();
        // 重设选中/未选中的item状态
        for(int i = 0; i < itemList.size(); i ++){
            MainSkillBean bean = itemList.get(i);
            if(i == position){
                bean.isSel  = true;
            }else{
                bean.isSel  = false;
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initPublishItemCellRecyclerView(RecyclerView recycler_publish_item_cell) {
        // 性能优化
        recycler_publish_item_cell.setHasFixedSize(true);
        // 布局管理
        recycler_publish_item_cell.setLayoutManager(new GridLayoutManager(this, 2));
        // recyclerView 滑动顺畅
        recycler_publish_item_cell.setNestedScrollingEnabled(false);

        itemCellAdapter = new PublishItemCellAdapter(this, itemCellList);
        // 点击事件
        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCellItem(position);
            }
        });
        recycler_publish_item_cell.setAdapter(itemCellAdapter);
    }

    /**
     * Toggles rather than sets, so any number of children can be picked and a second tap
     * deselects.
     */
    private void selectCellItem(int position){
        MainSkillBean.SkillFieldBean itemCellBean = itemCellList.get(position);
        itemCellBean.isSel = !itemCellBean.isSel;
        itemCellAdapter.notifyDataSetChanged();
    }

    // 获取已选的item列表
    private List<MainSkillBean.SkillFieldBean> getSelectedCellItem(){
        List<MainSkillBean.SkillFieldBean> selectedData = new ArrayList<>();
        for(int sup = 0; sup < itemList.size(); sup ++){
            MainSkillBean parentBean = itemList.get(sup);
            List<MainSkillBean.SkillFieldBean> subList = parentBean.children;
            for(int sout = 0; sout < subList.size(); sout ++){
                MainSkillBean.SkillFieldBean subBean = subList.get(sout);
                if(subBean.isSel){
                    selectedData.add(subBean);
                }
            }
        }
        return selectedData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used in skipToPublish; when that screen reports OK, this one
        // passes RESULT_OK on to its caller and closes as well.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Right title text "确认" in main_green at 14sp acts as the submit button.
     */
    private void initTitleBar() { mTitleBar.setRightTitle("确认");
        mTitleBar.setRightColor(getResources().getColor(R.color.main_green));
        mTitleBar.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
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
                List<MainSkillBean.SkillFieldBean> selectedData = getSelectedCellItem();
                // An empty selection shows a warning and stops before the phone dialog opens.
                if(selectedData.size() == 0){
                    Toasty.warning(AddPlayWithSelectProjectActivity.this, "请选择项目").show();
                    return;
                }
                doPublish(selectedData);
            }
        });
    }

    // 开始发布陪玩
    private void doPublish(List<MainSkillBean.SkillFieldBean> selectedData) {
        doInputPhone(selectedData);
    }

    // 填写手机号
    private void doInputPhone(List<MainSkillBean.SkillFieldBean> selectedData) {
        // The request is sent only from the dialog's input callback, so dismissing the dialog
        // (tapping outside is allowed) sends nothing.
        InputPhoneDialog dialog = new InputPhoneDialog(this, R.style.commonDialog);
        dialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String phone, String commission) {
                // 开始添加陪玩
                doPublishRequest(phone, commission, selectedData);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds one JSON object: isVirtual, the entered phone as account, profile fields copied from
     * personalSettledBean, and playSkillStaffRelReqList holding one object per selected skill.
     */
    private void doPublishRequest(String phone, String commission, List<MainSkillBean.SkillFieldBean> selectedData) {
        try {
            Gson gson = new Gson();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isVirtual", isVirtual);

            jsonObject.put("account", phone);
            jsonObject.put("aliasName", personalSettledBean.aliasName);
            jsonObject.put("avatar", personalSettledBean.avatar);
            jsonObject.put("contactNumber", personalSettledBean.contactNumber);
            jsonObject.put("lifePhotos", personalSettledBean.lifePhotos);
            jsonObject.put("businessLicense", personalSettledBean.businessLicense);
            jsonObject.put("workInQualification", personalSettledBean.workInQualification);
            jsonObject.put("frontOfIDCard", personalSettledBean.frontOfIDCard);
            jsonObject.put("reverseOfIDCard", personalSettledBean.reverseOfIDCard);
            jsonObject.put("other", personalSettledBean.other);
            jsonObject.put("workHours", personalSettledBean.workHours);
            jsonObject.put("economize", personalSettledBean.economize);
            jsonObject.put("market", personalSettledBean.market);
            jsonObject.put("distinguish", personalSettledBean.distinguish);
            jsonObject.put("acceptanceDistance", personalSettledBean.acceptanceDistance);
            jsonObject.put("orderReceivingAddress", personalSettledBean.orderReceivingAddress);
            jsonObject.put("age", personalSettledBean.age);
            jsonObject.put("sex", personalSettledBean.sex);
            jsonObject.put("height", personalSettledBean.height);
            jsonObject.put("weight", personalSettledBean.weight);
            jsonObject.put("descr", personalSettledBean.descr);
            jsonObject.put("idNumber", personalSettledBean.idNumber);
            jsonObject.put("idName", personalSettledBean.idName);
            jsonObject.put("label", personalSettledBean.label);
            // Latitude and longitude are sent as strings by concatenating with "".
            jsonObject.put("addressLatitude", personalSettledBean.lat + "");
            jsonObject.put("addressLongitude", personalSettledBean.lon + "");

            JSONArray playSkillReq = new JSONArray();
            for (int i = 0; i < selectedData.size(); i++) {
                MainSkillBean.SkillFieldBean skillFieldBean = selectedData.get(i);

                List<MainSkillBean.SkillFieldSubBean> chargeTabList = skillFieldBean.chargeField;
                // Defaults for a skill with no charge fields, which give uniPrice "0/0分钟".
                String defaultPrice = "0";
                String defaultUnit = "0分钟";
                if (chargeTabList != null && chargeTabList.size() > 0) {
                    // Otherwise the price is recommended_price from the first child of the first
                    // dynamics entry of the first charge field, and the unit is the first option's
                    // label, or its value when the label is empty.
                    defaultPrice = chargeTabList.get(0).dynamicsObject.get(0).children.get(0).recommended_price;
                    if (!TextUtils.isEmpty(chargeTabList.get(0).options.get(0).label)) {
                        defaultUnit = chargeTabList.get(0).options.get(0).label;
                    } else {
                        defaultUnit = chargeTabList.get(0).options.get(0).value;
                    }
                }
                JSONObject itemObjectData = new JSONObject();
                // Commission is entered as a percentage and sent as a two-decimal fraction: "15"
                // gives 0.15 and is formatted as "0.15"; the same value goes on every skill.
                float proportion = Float.parseFloat(commission) / 100f;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                itemObjectData.put("proportion", decimalFormat.format(proportion));
                itemObjectData.put("playParentId", skillFieldBean.playParentId);
                itemObjectData.put("playSkillId", skillFieldBean.playSkillId);

                // chargeField
                String chargeFieldStr = chargeTabList == null ? "[]" : gson.toJsonTree(chargeTabList).getAsJsonArray().toString();
                JSONArray chargeFieldArray = new JSONArray(chargeFieldStr);
                // skuField
                JSONArray skuFieldArray = new JSONArray();
                // Each skill gets exactly one sku entry carrying the full charge fields, the
                // "price/unit" string and the unit name.
                JSONObject skuFieldObject = new JSONObject();
                skuFieldObject.put("chargeField", chargeFieldArray);
                skuFieldObject.put("uniPrice", defaultPrice+"/"+defaultUnit);
                skuFieldObject.put("unitName", defaultUnit);
                skuFieldArray.put(skuFieldObject);

                // 拼接数据
                itemObjectData.put("auditingField", new JSONArray());
                itemObjectData.put("skillField", new JSONArray());
                itemObjectData.put("skuField", skuFieldArray);

                playSkillReq.put(itemObjectData);
            }
            jsonObject.put("playSkillStaffRelReqList", playSkillReq);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.addAgentPlaymate(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 跳转到 完善申请信息
    private void skipToPublish(int position) {
        MainSkillBean.SkillFieldBean itemCellBean = itemCellList.get(position);
        Intent intent = new Intent(AddPlayWithSelectProjectActivity.this, AddPlayWithSettledActivity.class);
        intent.putExtra("publishItemCellBean", itemCellBean);
        intent.putExtra("playParentId", itemList.get(currentItemPosition).playParentId);
        intent.putExtra("projectName", itemList.get(currentItemPosition).nickName);
        intent.putExtra("personalSettledBean", personalSettledBean);
        intent.putExtra("isVirtual", isVirtual);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog with "请求中..." while a request runs.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Server-side errors show the message passed in, while network errors below always show a
        // fixed text.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the other empty contract callbacks take no action on this screen.
     */
    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {
        // Only the entity itself is null-checked here; it refills the parents, marks index 0, and
        // shows the children of currentItemPosition.
        if(baseObjectEntity != null){
            List<MainSkillBean> allData = baseObjectEntity.data;
            itemList.clear();
            itemList.addAll(allData);
            // 默认选中第一个tab，以及所包含的项目
            itemList.get(0).isSel = true;
            itemAdapter.notifyDataSetChanged();
            itemCellList.clear();
            itemCellList.addAll(itemList.get(currentItemPosition).children);
            itemCellAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {
        // Requires non-null, non-empty data before touching index 0; marking index 0 and showing
        // currentItemPosition's children agree while currentItemPosition is still 0.
        if(baseObjectEntity != null && baseObjectEntity.data != null && !baseObjectEntity.data.isEmpty()){
            List<MainSkillBean> allData = baseObjectEntity.data;
            itemList.clear();
            itemList.addAll(allData);
            // 默认选中第一个tab，以及所包含的项目
            itemList.get(0).isSel = true;
            itemAdapter.notifyDataSetChanged();
            itemCellList.clear();
            itemCellList.addAll(itemList.get(currentItemPosition).children);
            itemCellAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {
        // Reports success to the caller with RESULT_OK and closes.
        Toasty.success(this, "嗒嗒添加成功").show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
