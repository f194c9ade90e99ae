/*
 * Shows a form for one skill, gets an estimated price from the server for it, then submits the
 * order and starts payment through AlipayUtil. init reads the skill bean and parent id from the
 * Intent, sets up three row lists (skill rows, dynamic rows and charge rows), then requests the
 * skill detail. onGetPricePublishDetailSuccess stores the reply in detailBean and turns each field
 * into a row according to its inputMethod. Every edit writes the new value into the row's bean and
 * copies it by key into detailBean, whose skillField and chargeField lists are what doGetPrice and
 * doPublish serialize. A price reply replaces detailBean and supplies estimatedPriceBean, which
 * doPublish needs before it sends anything; the submit reply's data string then goes to
 * AlipayUtil.pay.
 */
package com.aldatec.xydd.ui.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.EstimatedPriceDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.presenter.PublishInfoPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;
import com.aldatec.xydd.utils.AlipayUtil;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定项目的预估价格页面
 */

public class GetPricePublishActivity extends BaseMvpActivity<PublishInfoPresenter> implements
        PublishInfoContract.View{
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textGameName)
    TextView textGameName;//游戏的名称
    @BindView(R.id.textProjectType)
    TextView textProjectType;//项目的类型
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;//画面参数
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;//画面动参数
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;//计费参数
    @BindView(R.id.btn_get_price)
    Button btn_get_price;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    /**
     * Only doWxPay and doAliPay change these two icons, so the checked icon always matches
     * selectAlipay after either layout has been tapped.
     */
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;

    /**
     * Set by onSkuItemSelect to the clicked charge row's bean before TeachingServiceDateActivity
     * opens. This lets onActivityResult write the joined date string under that row's key, since
     * the result Intent carries only the option list.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;//计费多选参数的bean

    /**
     * Index of the option picked in the most recent select row that carries dynamicsObject.
     * setDynamicsDealData reads dynamicsObject at this index. It stays 0 until such a pick is
     * made.
     */
    private int login_select_position;//登录选择位

    /**
     * The select row whose pick last rebuilt the dynamic rows; it is null until such a pick is
     * made. setDynamicsDealData uses its key to find the matching field in the current detailBean.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;//选择登录类型的参数bean

    /**
     * Null until a price reply contains a charge field keyed estimated_price. doPublish returns
     * without sending anything while it is null, and its value is sent as uniPrice.
     */
    private MainSkillBean.SkillFieldSubBean estimatedPriceBean;//返回的预估价格参数的bean

    private ChargeMultiItemAdapter chargeMultiItemAdapter;

    /**
     * Null until the detail reply arrives, and doGetPrice returns early while it is null. Each
     * price reply replaces it again, and every write-back helper searches its lists by key.
     */
    private PublishDetailBean detailBean;//预览创建信息的bean

    private PublishMultiItemAdapter selectionItemAdapter;

    private PublishMultiItemAdapter dynamicsItemAdapter;

    /**
     * Read from the Intent in init and sent unchanged under the parenSkullId key by doPublish.
     */
    private String parenSkillId;

    /**
     * The skill chosen on the previous screen. Its id goes into every request body, and its
     * nickName is shown in the header and sent as aliasName. When the extra is missing, initData
     * sends no request and the lists stay empty.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;

    /**
     * The three row lists are passed to their adapters in the init methods. The code only clears
     * and refills them and never reassigns them, and it calls notifyDataSetChanged after each
     * rebuild.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();

    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();

    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    /**
     * Starts true. doWxPay and doAliPay flip it, and doPublish turns it into the payChannel value
     * alipay or wechat.
     */
    private boolean selectAlipay =true;//标识是否选择了支付宝支付方式或者微信

    /**
     * After a multi-slot charge click this points at the first option's own children list, not a
     * copy. Because of that, the clear and addAll in onActivityResult rewrite that row's option
     * tree.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_get_price;
    }

    /**
     * The presenter is attached before any request is made. The three RecyclerViews are set up
     * before initData because the detail request's success callback fills the lists and notifies
     * the adapters, and those adapters must already exist at that point.
     */
    @Override
    protected void init() {
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Either extra can be absent. With no publishItemCellBean, initData skips the header text
        // and the request.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        parenSkillId = getIntent().getStringExtra("parenSkillId");
        initTitleBar();
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);
        initChargeItemRecyclerView(recycler_charge_item);
        initData();
    }

    /**
     * Sends the JSON body {"skillId": id}, and the reply arrives in
     * onGetPricePublishDetailSuccess. If building the JSON throws a JSONException, the stack trace
     * is printed and no request goes out.
     */
    private void getSkillDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId",publishItemCellBean.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.getPricePublishDetail(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        if(publishItemCellBean != null){
            textGameName.setText(publishItemCellBean.nickName);
            getSkillDetail();
        }
    }
    //点击动参数的选择项，和画面参数的处理逻辑一样
    private void onDynamicsSkillItemSelect(int position) {
        // Options one level deep open the single-choice dialog; deeper trees open the multi-level
        // dialog with that depth. Unlike onSkillItemSelect, a pick here never rebuilds any list.
        // It only stores the value and copies it through setDynamicsDealData.
        MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1){
            new SelectProjectSelectionItemSingleDialog(this)//单选
                    .builder()
                    .setDataList2(options)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean) {
                            // The label is stored when it is non-empty, otherwise the raw value.
                            // For example, an empty label with value v stores v.
                            if(!TextUtils.isEmpty(bean.label)){
                                chargeBean.value = bean.label;
                            }else{
                                chargeBean.value = bean.value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();

        }else{
            new SelectProjectSelectionItemMultiDialog(this)//多选
                    .builder()
                    .setDataList2(options)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, int secondPosition, int thirdPosition) {
                            // The values of the picked nodes are joined with hyphens. Depth 2 with
                            // first value 1 and second value 2 gives 1-2; any larger depth also
                            // appends the third-level value, for example 1-2-3.
                            if(maxLevel == 2){
                                chargeBean.value = options.get(position).value + "-" + options
                                        .get(position).children.get(secondPosition).value;
                            }else{
                                chargeBean.value = options.get(position).value + "-" + options
                                        .get(position).children.get(secondPosition).value + "-" + options
                                        .get(position).children.get(secondPosition).children.get(thirdPosition).value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }

    //设置当前点击的动参数的value
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean bean) {
        // Copies a dynamic row's value into the children of the chosen login entry. It depends on
        // loginChargeBean and login_select_position having been set by onSkillItemSelect. The loop
        // keeps the last field in detailBean that has the same key and a dynamicsObject, and
        // otherwise falls back to the stored bean.
        MainSkillBean.SkillFieldSubBean currentLoginBean = loginChargeBean;
        for (MainSkillBean.SkillFieldSubBean field : detailBean.skillField) {
            // After a price response detailBean holds new objects, so the login row is looked
            // up there by key.
            if (!TextUtils.isEmpty(field.key) && field.key.equals(loginChargeBean.key)
                    && field.dynamicsObject != null) {
                currentLoginBean = field;
            }
        }
        // The child list at the picked option index is searched by key. Children or rows with
        // empty keys never match, and every child whose key matches receives the value.
        List<MainSkillBean.SkillFieldSubBean> children = currentLoginBean.dynamicsObject.get
                (login_select_position).children;
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(i);
            if(!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(bean.key)){
                if(skillFieldSubBean.key.equals(bean.key)){
                    skillFieldSubBean.value = bean.value;
                }
            }
        }
    }
    //=动参数=====================================================================================
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recycler_skill_item) {
        recycler_skill_item.setHasFixedSize(true);
        recycler_skill_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_skill_item.setNestedScrollingEnabled(false);
        // Each callback writes into the row's bean and then copies the value by key through
        // setDynamicsDealData. Text edits and switch toggles do not call notifyDataSetChanged,
        // while stepper and select changes do, so the displayed rows are refreshed only for those.
        dynamicsItemAdapter = new PublishMultiItemAdapter(this,dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = content;
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                String value = chargeBean.value;
                // Integer.parseInt throws NumberFormatException when the stored text is empty or
                // not a whole number. Pedometer rows are given "1" when they are built empty, so
                // the first tap gives 2.
                int v = Integer.parseInt(value);
                value = (v + 1) + "";
                chargeBean.value = value;
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                String value = chargeBean.value;
                int v = Integer.parseInt(value);
                // The count never drops below 1 through this button: 3 becomes 2 and 1 stays 1. A
                // value already at 0 or below is written back unchanged.
                if (v > 1) {
                    value = (v - 1) + "";
                }
                chargeBean.value = value;
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelected(int position) {
                onDynamicsSkillItemSelect(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = "true";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = "false";
                setDynamicsDealData(chargeBean);
            }

            // Upload and date taps have no handling for dynamic rows.
            @Override
            public void onUploadClick(int position) {
            }

            @Override
            public void onDateSelected(int position) {
            }
        });
        recycler_skill_item.setAdapter(dynamicsItemAdapter);
    }
    //将修改后的值写回画面参数
    private void setDealData(MainSkillBean.SkillFieldSubBean bean){
        // Copies the edited value into every skillField entry of detailBean whose key equals the
        // row's key. Entries or rows with empty keys are skipped. The requests serialize
        // detailBean, so this copy is how skill-row edits reach them.
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if(!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(bean.key)){
                if(skillFieldSubBean.key.equals(bean.key)){
                    skillFieldSubBean.value = bean.value;
                }
            }

        }
    }
    private void initPublishSelectionItemRecyclerView(RecyclerView recycler_skill_item) {
        recycler_skill_item.setHasFixedSize(true);
        recycler_skill_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_skill_item.setNestedScrollingEnabled(false);
        // Uses the same callback pattern as the dynamic list, but values go to
        // detailBean.skillField through setDealData. Here switch toggles also refresh the list.
        selectionItemAdapter = new PublishMultiItemAdapter(this,selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = content;
                setDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                onSkillAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                onSkillReduceClick(position);
            }

            @Override
            public void onSelected(int position) {
                onSkillItemSelect(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = "true";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadClick(int position) {
            }

            @Override
            public void onDateSelected(int position) {
            }
        });
        recycler_skill_item.setAdapter(selectionItemAdapter);

    }
    //点击画面参数的选择项
    private void onSkillItemSelect(int position) {
        // A single-level pick may also come from a login-type row. When the chosen row has a
        // non-empty dynamicsObject, the pick rebuilds the whole dynamic list from the entry that
        // matches the option's key.
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1){
            new SelectProjectSelectionItemSingleDialog(this)//单选
                    .builder()
                    .setDataList2(options)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean) {
                            if(!TextUtils.isEmpty(bean.label)){
                                chargeBean.value = bean.label;
                            }else{
                                chargeBean.value = bean.value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                            //处理点击的选择登录类型的处理效果
                            if(chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0){
                                // Inside this callback, position is the option index passed in by
                                // the dialog; it shadows the row position of onSkillItemSelect.
                                loginChargeBean = chargeBean;
                                login_select_position = position;
                                // The row's value becomes the chosen option's index as text, e.g.
                                // the third option gives "2". This replaces the label or value
                                // written a few lines above, in the row and in detailBean.
                                chargeBean.value = position + "";
                                setDealData(chargeBean);
                                List<MainSkillBean.SkillFieldSubBean> dynamicsObjects = chargeBean.dynamicsObject;
                                // The picked option's key selects the dynamicsObject entry. If
                                // several entries match, the last one wins.
                                String key = bean.key;
                                MainSkillBean.SkillFieldSubBean subLoginBean = null;
                                for (int i = 0; i < dynamicsObjects.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean dynamicsObjectBean = dynamicsObjects.get(i);
                                    if(dynamicsObjectBean.key.equals(key)){
                                        //点击的登录类型和dynamics中的登录类型对应的是这个bean
                                        subLoginBean = dynamicsObjectBean;
                                    }
                                }
                                //拿到筛选出来的login对应children内容，渲染UI
                                List<MainSkillBean.SkillFieldSubBean> children = subLoginBean.children;
                                // The dynamic list is rebuilt from scratch on each pick. Values
                                // entered under an earlier choice stay in that entry's children
                                // but are no longer shown.
                                dynamicsItemList.clear();
                                for (int i = 0; i < children.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(i);
                                    String inputMethod = skillFieldSubBean.inputMethod;
                                    PublishMultiItemBean multiItemBean = null;
                                    // Uses the same inputMethod mapping as the skill rows. Both
                                    // input and inpit give text rows, empty pedometer values
                                    // default to 1 and empty switches default to true. Any other
                                    // method, including date, gives a TYPE_GONE row.
                                    if(inputMethod.equals("disabled")){//表格
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED,skillFieldSubBean);
                                    }else if(inputMethod.equals("select")){//下拉选择器
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT,skillFieldSubBean);
                                    }else if(inputMethod.equals("input") || inputMethod.equals("inpit")){//文本输入框
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT,skillFieldSubBean);
                                    }else if(inputMethod.equals("pedometer")){//步进器
                                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                                            skillFieldSubBean.value = "1";
                                        }
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, skillFieldSubBean);
                                    }else if(inputMethod.equals("upload")){//图片上传
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, skillFieldSubBean);
                                    }else if(inputMethod.equals("switch")){//开关
                                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                                            skillFieldSubBean.value = "true";
                                        }
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, skillFieldSubBean);
                                    }else{
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, skillFieldSubBean);
                                    }
                                    dynamicsItemList.add(multiItemBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }
                        }
                    })
                    .show();

        }else{
            new SelectProjectSelectionItemMultiDialog(this)//多选
                    .builder()
                    .setDataList2(options)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, int secondPosition, int thirdPosition) {
                            // Joins the picked values in the same way as
                            // onDynamicsSkillItemSelect. Multi-level picks never rebuild the
                            // dynamic list, even when the row has dynamicsObject.
                            if(maxLevel == 2){
                                chargeBean.value = options.get(position).value + "-" + options
                                        .get(position).children.get(secondPosition).value;
                            }else{
                                chargeBean.value = options.get(position).value + "-" + options
                                        .get(position).children.get(secondPosition).value + "-" + options
                                        .get(position).children.get(secondPosition).children.get(thirdPosition).value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }

    }
    //清空所有数据的isSel标志位
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> options){
        // Resets isSel on the first three levels of the option tree; deeper levels keep their
        // flags. Null or empty children lists are skipped.
        for (MainSkillBean.SkillOptionBean bean:options) {
            bean.isSel = false;
            if(bean.children != null && bean.children.size() > 0){
                for(MainSkillBean.SkillOptionBean in : bean.children){
                    in.isSel = false;
                    if(in.children != null && in.children.size() > 0){
                        for(MainSkillBean.SkillOptionBean txt : in.children){
                            txt.isSel = false;
                        }
                    }
                }
            }
        }
    }
    /**
     * 获取一级菜单下最大的层级数
     * @param skillOptions
     * @return
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> skillOptions){
        // Returns the largest depth among all top-level options. An empty list gives 1, which
        // makes the callers open the single-choice dialog.
        List<Integer> levelOneList = new ArrayList<>();
        for (int i = 0; i < skillOptions.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean1 = skillOptions.get(i);
            int level = getLevelInOption(skillOptionBean1);
            levelOneList.add(level);
        }
        if(levelOneList.size() > 0){
            return Collections.max(levelOneList);
        }
        return 1;
    }

    /**
     * 根据每个类目下最大的层级数
     * @param skillOptionBean1
     * @return
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean skillOptionBean1){
        // Returns 1 for an option with no children and 2 when none of its children has children of
        // its own. Otherwise every later test checks the same children list, so the result is 4.
        int level = 1;
        if(skillOptionBean1.children == null ||
                skillOptionBean1.children.size() == 0){
            return level;
        }
        List<MainSkillBean.SkillOptionBean> children = skillOptionBean1.children;
        if(isHasChildrenData(children)){
            level = 2;
        }else{
            return 2;
        }

        if(isHasChildrenData(children)){
            level = 3;
        }else{
            return 3;
        }

        if(isHasChildrenData(children)){
            level = 4;
        }else{
            return 4;
        }
        return level;
    }
    /**
     *
     * @desc 判断集合中是否有子数据
     * @param beans
     * @return boolean
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> beans){
        // True when any entry has a non-empty children list. The loop goes on after a match, but
        // the result stays true. An empty list gives false.
        boolean isHasChildrenData = false;
        for (int i = 0; i < beans.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = beans.get(i);
            if(skillOptionBean.children != null && skillOptionBean.children.size() > 0){
                isHasChildrenData = true;
            }
        }
        return isHasChildrenData;
    }

    //减-1
    private void onSkillReduceClick(int position) {
        // Applies the same floor-at-1 rule as the dynamic stepper, with the value written back
        // through setDealData.
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String value = chargeBean.value;
        int v = Integer.parseInt(value);
        if(v > 1) {
            value = (v - 1) + "";
        }
        chargeBean.value = value;
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }
    //加+1
    private void onSkillAddClick(int position) {
        // Adds one to the stored count, for example "4" becomes "5", and copies it to
        // detailBean.skillField. parseInt throws on empty or non-numeric text.
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String value = chargeBean.value;
        int v = Integer.parseInt(value);
        value = (v + 1) + "";
        chargeBean.value = value;
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }
    /**
     * 显示日期选择的对话框
     */
    private void showDatePicker(int position) {
        // 获取系统日历
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on the current date taken from the device calendar.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at 0, so 1 is added. Day and month are not zero-padded,
                // so the first day of month index 0 is written as year-1-1.
                String[] time = {year + "-" + (month + 1) + "-" + day};
                // position is the charge row index captured when the picker opened. The date goes
                // into detailBean.chargeField through setDealSkuData.
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
                chargeBean.value = time[0];
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }
        }, year, month, day);
        datePickerDialog.show();
    }
    //点击获取预估金额：将画面参数和计费参数数据都传递过去
    private void doGetPrice() {
        // Returns quietly when detailBean is still null, that is, before the detail reply or after
        // a reply with no data.
        if (detailBean == null) {
            return;
        }
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        List<MainSkillBean.SkillFieldSubBean> chargeField = detailBean.chargeField;
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            // Gson turns each field list into a JSON array string. That string is parsed again
            // into an org.json JSONArray so it nests as an array inside the JSONObject rather than
            // as a quoted string.
            String skillFieldJson = gson.toJsonTree(skillField).getAsJsonArray().toString();
            String chargeFieldJson = gson.toJsonTree(chargeField).getAsJsonArray().toString();
            JSONArray skillFieldJsonArr = new JSONArray(skillFieldJson);
            JSONArray chargeFieldJsonArr = new JSONArray(chargeFieldJson);
            jsonObject.put("skillField", skillFieldJsonArr);
            jsonObject.put("chargeField", chargeFieldJsonArr);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            // The reply arrives in onDoGetPricePublishSuccess. A JSONException is printed and no
            // request is sent.
            mPresenter.doGetPricePublish(requestBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //点击发布/预览
    private void doPublish() {
        // estimatedPriceBean is set only by a price reply, so tapping publish before fetching a
        // price does nothing.
        if (estimatedPriceBean == null) {
            return;
        }
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        List<MainSkillBean.SkillFieldSubBean> chargeField = detailBean.chargeField;
        Gson gson = new Gson();
        String avatar ="";

        // The cover is the avatar from the account JSON stored by SPHelper. With no stored JSON or
        // a null parse result, it stays an empty string.
        String loginAccountJson = SPHelper.getLoginAccountBeanJson();
        if(!TextUtils.isEmpty(loginAccountJson)){
            LoginEntity.AccountBean bean = new Gson().fromJson(loginAccountJson, LoginEntity.AccountBean.class);
            if(bean != null){
                avatar = bean.avatar;
            }
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            // skillId and skullId carry the same id, and parenSkullId carries parenSkillId from
            // the Intent.
            jsonObject.put("parenSkullId", parenSkillId);
            jsonObject.put("skullId", publishItemCellBean.id);
            jsonObject.put("aliasName", publishItemCellBean.nickName);
            jsonObject.put("payChannel", selectAlipay ? "alipay" : "wechat");//alipay支付宝 wechat微信
            jsonObject.put("cover", avatar);
            String skillFieldJson = gson.toJsonTree(skillField).getAsJsonArray().toString();
            String chargeFieldJson = gson.toJsonTree(chargeField).getAsJsonArray().toString();
            JSONArray skillFieldJsonArr = new JSONArray(skillFieldJson);
            JSONArray chargeFieldJsonArr = new JSONArray(chargeFieldJson);
            jsonObject.put("skillField", skillFieldJsonArr);
            // The price and the charge fields go into one object. That object is the only element
            // of the skuField array, and unitName is the fixed text 元.
            JSONObject skuField = new JSONObject();
            skuField.put("uniPrice",estimatedPriceBean.value);
            skuField.put("unitName","元");
            skuField.put("chargeField", chargeFieldJsonArr);
            JSONArray skuFieldJsonArray = new JSONArray();
            skuFieldJsonArray.put(skuField);
            jsonObject.put("skuField", skuFieldJsonArray);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            // The reply arrives in onDoSubmitPublishSuccess. A JSONException is printed and
            // nothing is sent.
            mPresenter.doSubmitPublish(requestBody);//提交数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回获取登录信息的账号
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accounts) {
        // Returns the last account whose isLogin is true. It returns null when none is flagged or
        // the list is empty.
        LoginEntity.AccountBean  loginAccountBean=null;
        for (int i = 0; i < accounts.size(); i++) {
            LoginEntity.AccountBean bean = accounts.get(i);
            if(bean.isLogin){//找到登录账号
                loginAccountBean = bean;
            }
        }
        return loginAccountBean;
    }

    //===计费参数===============================================================================
    private void initChargeItemRecyclerView(RecyclerView recycler_skill_item) {
        recycler_skill_item.setHasFixedSize(true);
        recycler_skill_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_skill_item.setNestedScrollingEnabled(false);
        // Charge rows add date handling, since onDateSelected opens showDatePicker. Every write
        // goes to detailBean.chargeField through setDealSkuData.
        chargeMultiItemAdapter = new ChargeMultiItemAdapter(this,chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
                chargeBean.value = content;
                setDealSkuData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                onSkuAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                onSkuReduceClick(position);
            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
                chargeBean.value = "true";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
                chargeBean.value = "false";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadClick(int position) {
            }

            @Override
            public void onDateSelected(int position) {
                showDatePicker(position);
            }
        });
        recycler_skill_item.setAdapter(chargeMultiItemAdapter);
    }
    //将修改后的值写回计费参数
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean bean){
        // Copies the edited value into every chargeField entry with an equal non-empty key, in the
        // same way setDealData does for skill fields.
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.chargeField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if(!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(bean.key)){
                if(skillFieldSubBean.key.equals(bean.key)){
                    skillFieldSubBean.value = bean.value;
                }
            }

        }
    }
    private void onSkuItemSelect(int position) {
        // Rows with null options do nothing. A single option is one period whose children appear
        // in SelectServiceDateDialog. With more options, TeachingServiceDateActivity opens: the
        // first option's children are the time slots, and the remaining options become each slot's
        // sub-options.
        ChargeMultiItemBean itemBean = chargeItemList.get(position);

        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        multiChargeBean = itemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        if(options != null){
            if(options.size() == 1){//单个时间段的选择处理
                MainSkillBean.SkillOptionBean skillOptionBean = options.get(0);//周期
                final List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;
                new SelectServiceDateDialog(this)
                        .builder().setDataList(children)
                        .setTitle("选择" + skillOptionBean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {//确定
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dates) {
                                // The confirmed list replaces the contents of the same children
                                // list, so the row bean's option tree holds the new isSel flags.
                                // The selected values are then joined into detailBean.
                                children.clear();
                                children.addAll(dates);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                getSelectedValueSingle(children,chargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dates) {//取消
                                // On cancel the returned list is also copied into children, but no
                                // value is written to detailBean.
                                children.clear();
                                children.addAll(dates);
                            }
                        })
                        .show();
            }else{//服务时段多选处理

                MainSkillBean.SkillOptionBean skillOptionBean = options.get(0);//周期
                // This is the option's own list, not a copy, so the result handling in
                // onActivityResult changes the row bean directly.
                currentClickChildren = skillOptionBean.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean timesOption = currentClickChildren.get(i);//时间段
                    // Each time the screen opens, only the first slot starts selected.
                    if(i == 0){
                        timesOption.isSel = true;
                    }else{
                        timesOption.isSel = false;
                    }

                    // Slots with no sub-options get options 1 to n-1 as children. With three
                    // options, for example, each empty slot gets options 1 and 2. Each slot gets a
                    // new list, but the option objects in it are shared. The children list is
                    // expected to be non-null.
                    if(timesOption.children.size() == 0){
                        ArrayList<MainSkillBean.SkillOptionBean> leadOptions = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            leadOptions.add(options.get(j));
                        }
                        timesOption.children = leadOptions;
                    }
                }
                // The list travels as a Serializable extra. Request code 1000 routes the result to
                // onActivityResult.
                Intent intent = new Intent(this,TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList",currentClickChildren);
                intent.putExtra("title","选择" + skillOptionBean.label);
                startActivityForResult(intent,1000);
            }
        }

    }

    /**
     *
     * @desc 服务时段下多选的处理结果
     * @param skillOptionBeans
     * @param multiDateBean
     * @return void
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> skillOptionBeans, MainSkillBean.SkillFieldSubBean multiDateBean) {
        // Walks slot, sub-option, date. Each selected third-level entry is tagged with its slot's
        // value in date and collected in tree order.
        List<MainSkillBean.SkillOptionBean> optionBeans = new ArrayList<>();
        for (int i = 0; i < skillOptionBeans.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean1 = skillOptionBeans.get(i);
            List<MainSkillBean.SkillOptionBean> options = skillOptionBean1.children;
            for (int j = 0; j < options.size(); j++) {
                MainSkillBean.SkillOptionBean skillOptionBean2= options.get(j);//时间段:2级
                List<MainSkillBean.SkillOptionBean> subDates = skillOptionBean2.children;
                for (int k = 0; k < subDates.size(); k++) {
                    MainSkillBean.SkillOptionBean dateSkillOption = subDates.get(k);//日期3级
                    if(dateSkillOption.isSel){
                        dateSkillOption.date = skillOptionBean1.value;
                        optionBeans.add(dateSkillOption);//选中的时段
                    }
                }
            }
        }
        //格式: 日期 时段,日期 时段
        StringBuffer datas = new StringBuffer();
        for (int i = 0; i < optionBeans.size(); i++) {
            MainSkillBean.SkillOptionBean dataOption = optionBeans.get(i);
            if(i == optionBeans.size() - 1){
                datas.append(dataOption.date + " " + dataOption.value);
            }else{
                datas.append(dataOption.date + " " + dataOption.value + ",");
            }
        }
        // The joined text replaces the value of every chargeField entry whose key equals the row's
        // key.
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.chargeField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if(!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(multiDateBean.key)){
                if(skillFieldSubBean.key.equals(multiDateBean.key)){
                    skillFieldSubBean.value = datas.toString();
                }
            }
        }

    }

    /**
     *
     * @desc 服务时段下单选的处理结果
     * @param options
     * @param singleDateBean
     * @return void
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> options, MainSkillBean.SkillFieldSubBean singleDateBean) {
        // Collects the selected entries of a flat list in order; sub-options are not examined.
        List<MainSkillBean.SkillOptionBean> optionBeans = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean dateSkillOption = options.get(i);//日期
            if(dateSkillOption.isSel){
                optionBeans.add(dateSkillOption);//选中的时段
            }
        }
        // Selected values a and c give "a,c", and no selection gives an empty string. The result
        // is written into chargeField by key.
        StringBuffer datas = new StringBuffer();
        for (int i = 0; i < optionBeans.size(); i++) {
            MainSkillBean.SkillOptionBean dataOption = optionBeans.get(i);
            if(i == optionBeans.size() - 1){
                datas.append(dataOption.value);
            }else{
                datas.append(dataOption.value + ",");
            }
        }
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.chargeField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if(!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(singleDateBean.key)){
                if(skillFieldSubBean.key.equals(singleDateBean.key)){
                    skillFieldSubBean.value = datas.toString();
                }
            }
        }

    }

    /**
     * Steps the charge count down, never below 1, and copies it into chargeField. The same
     * parseInt rule as the other steppers applies.
     */
    private void onSkuReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        String value = chargeBean.value;
        int v = Integer.parseInt(value);
        if(v > 1) {
            value = (v - 1) + "";
        }
        chargeBean.value = value;
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }
    //加号
    private void onSkuAddClick(int position) {
        // Adds one to the charge count, for example "2" becomes "3", and copies it into
        // chargeField.
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        String value = chargeBean.value;
        int v = Integer.parseInt(value);
        value = (v + 1) + "";
        chargeBean.value = value;
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled; a cancel leaves the option tree as it was.
        // The returned list has been deserialized, so its objects are new ones that replace the
        // contents of currentClickChildren. The selected dates are then joined under
        // multiChargeBean's key.
        if(requestCode == 1000){
            if(resultCode == RESULT_OK){
                ArrayList<MainSkillBean.SkillOptionBean> skillOptionBeans = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(skillOptionBeans);
                chargeMultiItemAdapter.notifyDataSetChanged();
                getSelectedValueMulti(currentClickChildren,multiChargeBean);
            }
        }
    }

    /**
     * Publish sends only after a price has been fetched. The two payment layouts only switch
     * selectAlipay and the check icons.
     */
    @OnClick({R.id.btn_publish, R.id.btn_get_price,R.id.layoutSelectAliPay,R.id.layoutSelectWxPay})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.btn_publish:
                doPublish();
                break;
            case R.id.btn_get_price:
                doGetPrice();
                break;
            case R.id.layoutSelectAliPay:
                doAliPay();
                break;
            case R.id.layoutSelectWxPay:
                doWxPay();
                break;
            default:
                break;
        }
    }

    /**
     * Picks WeChat for the next doPublish and swaps the check icons. doAliPay does the reverse.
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

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        // The left title-bar button closes the screen without a result; the title and right
        // buttons have no action.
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
        // The presenter calls showLoading and hideLoading around its requests, so a progress
        // dialog covers each call.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * This screen's code calls the presenter only for the price detail, the price and the submit,
     * so these contract callbacks have no work here.
     */
    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onError(String msg) {
        // Server errors show the presenter's message. Network errors ignore msg and show a fixed
        // text instead.
        Toasty.error(this,msg,Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this,"网络异常，请稍后重试",Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data) {

    }

    /**
     * detailBean is assigned even when data.data is null, which then blocks doGetPrice. Rows are
     * built only for a non-null bean, and the two lists are cleared first, so a repeated reply
     * does not duplicate rows.
     */
    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {
        //加载画面参数
        if(data != null){
            PublishDetailBean bean = data.data;
            this.detailBean = bean;
            if(bean != null){
                List<MainSkillBean.SkillFieldSubBean> skillFields = bean.skillField;
                selectionItemList.clear();
                for (int i = 0; i < skillFields.size(); i++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillFields.get(i);
                    // Maps each inputMethod to a row type. Both input and inpit become text rows,
                    // and any unknown method, including date, becomes TYPE_GONE.
                    String inputMethod = skillFieldSubBean.inputMethod;
                    PublishMultiItemBean multiItemBean = null;
                    if(inputMethod.equals("disabled")){//表格
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED,skillFieldSubBean);
                    }else if(inputMethod.equals("select")){//下拉选择器
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT,skillFieldSubBean);
                    }else if(inputMethod.equals("input") || inputMethod.equals("inpit")){//文本输入框
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT,skillFieldSubBean);
                    }else if(inputMethod.equals("pedometer")){//步进器
                        // The defaults are written into the field object taken from detailBean, so
                        // they are sent with the first price request.
                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                            skillFieldSubBean.value = "1";
                        }
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, skillFieldSubBean);
                    }else if(inputMethod.equals("upload")){//图片上传
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, skillFieldSubBean);
                    }else if(inputMethod.equals("switch")){//开关
                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                            skillFieldSubBean.value = "true";
                        }
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, skillFieldSubBean);
                    }else{
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, skillFieldSubBean);
                    }

                    selectionItemList.add(multiItemBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                //计费参数
                List<MainSkillBean.SkillFieldSubBean> chargeFields = bean.chargeField;
                // Charge rows use the same mapping plus date, which only this list has; date
                // values are filled in through showDatePicker.
                chargeItemList.clear();
                for (int i = 0; i < chargeFields.size(); i++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeFields.get(i);
                    String inputMethod = skillFieldSubBean.inputMethod;
                    ChargeMultiItemBean multiItemBean = null;
                    if(inputMethod.equals("disabled")){//表格
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED,skillFieldSubBean);
                    }else if(inputMethod.equals("select")){//下拉选择器
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT,skillFieldSubBean);
                    }else if(inputMethod.equals("input") || inputMethod.equals("inpit")){//文本输入框
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT,skillFieldSubBean);
                    }else if(inputMethod.equals("pedometer")){//步进器
                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                            skillFieldSubBean.value = "1";
                        }
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, skillFieldSubBean);
                    }else if(inputMethod.equals("upload")){//图片上传
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, skillFieldSubBean);
                    }else if(inputMethod.equals("switch")){//开关
                        if(TextUtils.isEmpty(skillFieldSubBean.value)){
                            skillFieldSubBean.value = "true";
                        }
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, skillFieldSubBean);
                    }else if(inputMethod.equals("date")){//日期控件
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE,skillFieldSubBean);
                    }else {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, skillFieldSubBean);
                    }

                    chargeItemList.add(multiItemBean);
                }
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

        }
    }
    //点击获取预估金额：将画面参数和计费参数数据都传递过去的返回效果
    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity<PublishDetailBean> data) {
        if(data != null){
            PublishDetailBean detailBean = data.data;
            // The server's copy replaces detailBean, but the row lists are left as they are. Later
            // edits reach this object only through the key copies in setDealData, setDealSkuData,
            // setDynamicsDealData, getSelectedValueSingle and getSelectedValueMulti.
            this.detailBean = detailBean;
            // The field keyed estimated_price becomes estimatedPriceBean. When no such field
            // exists, the previous bean stays, and if it is null, doPublish does nothing.
            List<MainSkillBean.SkillFieldSubBean> chargeFields = detailBean.chargeField;
            for (int i = 0; i < chargeFields.size(); i++) {
                MainSkillBean.SkillFieldSubBean itemBean = chargeFields.get(i);
                String key = itemBean.key;
                if(key.equals("estimated_price")){
                    estimatedPriceBean = itemBean;
                }
            }
            // The dialog's publish button calls doPublish, the same path as btn_publish. The price
            // bean is passed in after show.
            EstimatedPriceDialog dialog = new EstimatedPriceDialog(this, R.style.commonDialog);
            dialog.setOnDialogPublishClickListener(new EstimatedPriceDialog.OnDialogPublishClickListener() {
                @Override
                public void onPublishClick() {
                    doPublish();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setEstimatedPriceBean(estimatedPriceBean);
        }

    }
    //点击发布/预览的返回效果
    @Override
    public void onDoSubmitPublishSuccess(final BaseObjectEntity<String> data) {//发布/预览
        // data.data is the payment string passed to AlipayUtil.pay; a null reply starts no
        // payment.
        if(data != null){
            AlipayUtil.pay(this, data.data, new AlipayUtil.AlipayCallback() {
                @Override
                public void onSuccess() {
                    // runOnUiThread puts the toast and finish on the main thread. On success the
                    // screen returns RESULT_OK to its caller.
                    runOnUiThread(() -> {
                        Toasty.success(GetPricePublishActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    });
                }

                @Override
                public void onFailure(String resultStatus) {
                    runOnUiThread(() -> {
                        String showText;
                        // The listed status codes map to fixed messages. Any other code is shown
                        // in brackets after the generic failure text, and the screen stays open.
                        switch (resultStatus) {
                            case "6001":
                                showText = "用户中途取消";
                                break;
                            case "6002":
                                showText = "网络连接出错";
                                break;
                            case "4000":
                                showText = "订单支付失败";
                                break;
                            case "5000":
                                showText = "重复请求";
                                break;
                            case "6004":
                                showText = "支付结果未知";
                                break;
                            default:
                                showText = "支付失败(" + resultStatus + ")";
                        }
                        Toasty.error(GetPricePublishActivity.this, showText, Toast.LENGTH_SHORT).show();
                    });
                }
            });
        }

    }

}
