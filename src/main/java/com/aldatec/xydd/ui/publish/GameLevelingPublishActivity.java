/*
 * Drives a form for publishing a skill request: the skill's field definitions are fetched through
 * the presenter, shown as editable rows, checked, and then sent as one JSON order whose returned
 * data is handed to AlipayUtil.pay. onGetPublishDetailSuccess builds the skill rows from
 * detailBean.skillField and takes the first chargeField entry as the charge-mode field, whose
 * options become tabs; showChargeItem then builds one row list from the remaining charge fields
 * and another from the selected mode's children. Each row callback stores the new value on the
 * row's bean and also writes it, matched by key, into the definition lists that doPublish later
 * reads. Choosing a single-level option on a skill field that has a dynamicsObject rebuilds a
 * third row list from that option's children. doPublish inserts the selected mode's children into
 * chargeFieldNext at index 1 and showChargeItem removes them again, so the insert flag and count
 * must stay in step.
 */
package com.aldatec.xydd.ui.publish;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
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
import com.aldatec.xydd.ui.main.adapter.ChargeTabModelAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressListActivity;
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
 * Screen whose views are bound by ButterKnife and whose network calls go through the
 * PublishInfoPresenter created in init; results come back through the contract callbacks
 * implemented below, several of which do nothing on this screen.
 */
public class GameLevelingPublishActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;

    @BindView(R.id.layoutAddressInfo)
    LinearLayout layoutAddressInfo;//地址详情
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.textHintAddress)
    TextView textHintAddress;
    @BindView(R.id.textTabName)
    TextView textTabName;

    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;//动态加载的字段赋值

    /**
     * Rows for detailBean.skillField, rebuilt in onGetPublishDetailSuccess. The list object is
     * never reassigned, only cleared and refilled, and every change is followed by
     * notifyDataSetChanged on its adapter.
     */
    private PublishMultiItemAdapter selectionItemAdapter;
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();

    /**
     * Rows for the children of one dynamicsObject entry of a skill field. The list stays empty
     * until a single-level choice is made on a skill field whose dynamicsObject is non-empty.
     */
    private PublishMultiItemAdapter dynamicsItemAdapter;
    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();


    /**
     * Options of the charge-mode field, which is the first chargeField entry, shown as horizontal
     * tabs. A tab's index is also used as the index into that field's dynamicsObject, so the two
     * lists are expected to line up one to one.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();
    private ChargeTabModelAdapter chargeTabAdapter;

    /**
     * Rows for the children of the currently selected charge mode, that is
     * topSkillFieldSubBean.dynamicsObject[currentChargeItemPosition]; showChargeItem rebuilds them
     * on every tab change.
     */
    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;


    /**
     * Rows for every chargeFieldNext entry after index 0, which are the charge fields shown for
     * all modes; showChargeItem rebuilds them together with chargeItemList.
     */
    private ChargeMultiItemAdapter chargeMultiItemAdapter2;
    private List<ChargeMultiItemBean> chargeItemList2 = new ArrayList<>();
    @BindView(R.id.recycler_charge_item2)
    RecyclerView recycler_charge_item2;


    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;//收费模式元素列表


    @BindView(R.id.textGameName)
    TextView textGameName;

    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    /**
     * Only decides the payChannel string written in doPublish; doWxPay and doAliPay flip it
     * together with the two check icons.
     */
    private boolean selectAlipay = true;//默认支付宝支付
    private String projectName;
    /**
     * Read from the launching intent and sent unchanged under the parenSkullId key of the publish
     * body.
     */
    private String parenSkillId;
    /**
     * Address sent with the order. It is filled from the default address in
     * onGetAddressListSuccess or from the picker result, and doPublish stops with a warning while
     * it is null.
     */
    private AddressBean.AddressSubBean selectAddressBean;


    /**
     * True exactly while chargeFieldNext holds the current mode's children that doPublish inserted
     * at index 1; showChargeItem relies on it to know whether there is a range to remove.
     */
    private boolean isHasAddChildren = false;//是否已经添加收费系统元素下的子元素
    /**
     * How many children doPublish inserted, so showChargeItem can remove the same range: with 2
     * inserted children, indexes 1 and 2 are removed.
     */
    private int addedChildrenCount = 0;
    /**
     * Also indexes topSkillFieldSubBean.options and topSkillFieldSubBean.dynamicsObject. It starts
     * at 0, which matches the tab marked selected when the detail first loads.
     */
    private int currentChargeItemPosition = 0;//当前收费项
    /**
     * Points at the children list of the first option of the tapped service-date field.
     * onSkuItemSelect replaces the reference, and onActivityResult refills that same list in place
     * so the option tree keeps the user's choice.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();


    /**
     * Runs setup in a fixed order: the presenter is attached before any request; the intent extras
     * are read before initTitleBar uses projectName and initData uses publishItemCellBean; and
     * every adapter is created before the two requests are sent, so the success callbacks find
     * adapters to notify. The address list and the skill detail are requested one after the other,
     * without either waiting for the other's answer.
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

        // May be null when the extra is missing. initData then skips the detail request, the form
        // stays empty, and doPublish returns early because topSkillFieldSubBean is never set.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        projectName = getIntent().getStringExtra("projectName");
        parenSkillId = getIntent().getStringExtra("parenSkillId");
        initTitleBar();
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);

        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initChargeItemRecyclerView2(recycler_charge_item2);

        mPresenter.get_address_list();
        initData();
    }

    /**
     * Posts {"skillId": <id>} as a UTF-8 JSON body, and the answer arrives in
     * onGetPublishDetailSuccess. A JSONException from put is only printed, and in that case no
     * request is sent.
     */
    private void getSkillDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPublishDetail(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The game name and the whole dynamic form depend on the passed skill, so nothing is
        // loaded without it.
        if (publishItemCellBean != null) {
            textGameName.setText(publishItemCellBean.nickName);

            getSkillDetail();
        }
    }

    /**
     * Supplies the id for the detail request, and the id and nickName for the publish body.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;

    /**
     * Opens a chooser for a dynamics row and stores the choice on that row's bean, then mirrors it
     * through setDynamicsDealData into the dynamics entry picked by login_select_position. The
     * dialog follows getMaxLevel: flat options open the single dialog and nested options open the
     * multi-level dialog.
     */
    private void onDynamicsSkillItemSelect(int position) {
        PublishMultiItemBean bean = dynamicsItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> dataList = chargeBean.options;

        int maxLevel = getMaxLevel(dataList);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int login_select_position, MainSkillBean.SkillOptionBean item) {
                            // A non-empty label wins over the raw value. An option with label "L"
                            // and value "v" stores "L"; with an empty label it stores "v".
                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;
                            } else {
                                chargeBean.value = item.value;
                            }

                            setDynamicsDealData(chargeBean);

                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int p1, int p2, int p3) {
                            // Only depth 2 joins two levels; any deeper result from getMaxLevel
                            // joins three. For example, values "a", "b" and "c" at indexes p1, p2
                            // and p3 give "a-b-c", while at depth 2 p3 is not read and the result
                            // is "a-b".
                            if (maxLevel == 2) {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value;
                            } else {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value + "-" + dataList.get(p1).children.get(p2).children.get(p3).value;
                            }

                            setDynamicsDealData(chargeBean);

                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }


    /**
     * Skill field whose dynamicsObject produced the dynamics rows. onSkillItemSelect sets it
     * before it builds those rows, so the dynamics callbacks, which read it in
     * setDynamicsDealData, only arrive once it is non-null.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    /**
     * Index p1 of the option chosen in that field's single-select dialog; setDynamicsDealData and
     * doPublish use it to index dynamicsObject.
     */
    private int login_select_position;//当前登录渠道下标

    /**
     * Copies the row's value into every child of dynamicsObject[login_select_position] whose
     * non-empty key equals the row's key. Children or rows with an empty key are never updated,
     * and a duplicated key updates each matching child.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean chargeBean) {
        MainSkillBean.SkillFieldSubBean selectChargeItem = loginChargeBean.dynamicsObject.get(login_select_position);
        List<MainSkillBean.SkillFieldSubBean> children = selectChargeItem.children;

        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = chargeBean.value;
            }
        }

    }

    /**
     * Wires the dynamics rows to their model: each callback changes the row's bean and then calls
     * setDynamicsDealData. Text edits and switch toggles do not refresh the adapter, while the
     * counter and select paths do.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recycler_dynamics) {
        recycler_dynamics.setHasFixedSize(true);
        recycler_dynamics.setLayoutManager(new LinearLayoutManager(this));
        recycler_dynamics.setNestedScrollingEnabled(false);
        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String value) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = value;

                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                // Counter rows are given "1" when they are built with an empty value, so parsing
                // normally succeeds; a non-numeric value from the server would throw
                // NumberFormatException here.
                int currentValue = Integer.parseInt(chargeBean.value);
                currentValue++;
                chargeBean.value = "" + currentValue;
                setDynamicsDealData(chargeBean);

                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                int currentValue = Integer.parseInt(chargeBean.value);
                // The counter never goes below 1: a value of 3 becomes 2, and a value of 1 stays
                // 1. The unchanged value is still mirrored and redrawn.
                if (currentValue > 1) {
                    currentValue--;
                    chargeBean.value = "" + currentValue;
                }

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
                // Switch state is stored as the strings "true" and "false", the same form used for
                // the default when the row is built.
                chargeBean.value = "true";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = "false";
                setDynamicsDealData(chargeBean);
            }

            // Date and upload actions have no effect in this list.
            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recycler_dynamics.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Last server answer for the skill. Its skillField list is edited in place by the selection
     * rows and serialized by doPublish, and its chargeField list becomes chargeFieldNext.
     */
    private PublishDetailBean detailBean;

    /**
     * Writes the value into every detailBean.skillField entry whose non-empty key equals the row's
     * key; this is the list doPublish validates and sends. If a key is duplicated, several entries
     * receive the same value.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = chargeBean.value;
            }
        }
    }

    /**
     * Same wiring as the dynamics list, but writing to detailBean.skillField through setDealData;
     * here switch toggles also refresh the adapter.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recycler_selection_item) {
        recycler_selection_item.setHasFixedSize(true);
        recycler_selection_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_selection_item.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String value) {
                PublishMultiItemBean publishMultiItemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = publishMultiItemBean.chargeBean;
                chargeBean.value = value;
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
                PublishMultiItemBean publishMultiItemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = publishMultiItemBean.chargeBean;
                chargeBean.value = "true";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                PublishMultiItemBean publishMultiItemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = publishMultiItemBean.chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recycler_selection_item.setAdapter(selectionItemAdapter);
    }

    /**
     * 技能项选择
     * example：游戏分组选择，玩法类型选择
     */
    private void onSkillItemSelect(int position) {
        // Shows a chooser for a skill row, choosing the single or multi-level dialog by
        // getMaxLevel, and stores the choice on the row's bean before mirroring it into
        // detailBean.skillField. A single-level choice on a field with a non-empty dynamicsObject
        // also rebuilds the dynamics rows from the entry whose key matches the chosen option.
        PublishMultiItemBean bean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> dataList = chargeBean.options;
        int maxLevel = getMaxLevel(dataList);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int p1, MainSkillBean.SkillOptionBean item) {
                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;
                            } else {
                                chargeBean.value = item.value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();

                            // The label or value written above is replaced on chargeBean by the
                            // option index as a string, so choosing the third option leaves "2"
                            // there. setDealData is not called again after that replacement.
                            if (chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0) {
                                //更新社交属性列表
                                loginChargeBean = chargeBean;
                                login_select_position = p1;
                                chargeBean.value = "" + p1;
                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeBean.dynamicsObject;

                                // The chosen option's key must equal the key of some
                                // dynamicsObject entry; if several entries match, the last one is
                                // used. Every entry's key is compared with equals, so each entry
                                // needs a non-null key.
                                String key = item.key;
                                MainSkillBean.SkillFieldSubBean selectChargeBean = null;
                                for (int j = 0; j < dynamicsObject.size(); j++) {
                                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsObject.get(j);
                                    if (skillFieldSubBean.key.equals(key)) {
                                        selectChargeBean = dynamicsObject.get(j);
                                    }
                                }

                                List<MainSkillBean.SkillFieldSubBean> children = selectChargeBean.children;
                                // Cleared first, so only the newly chosen option's children are
                                // shown and an earlier option's rows do not stay behind.
                                dynamicsItemList.clear();
                                for (int i1 = 0; i1 < children.size(); i1++) {
                                    MainSkillBean.SkillFieldSubBean chargeFieldSubBean = children.get(i1);
                                    PublishMultiItemBean chargeMultiItemBean;
                                    String inputMethod = chargeFieldSubBean.inputMethod;
                                    // Maps inputMethod to a row type: "disabled", "select",
                                    // "input" or "inpit", "pedometer" with a default of "1",
                                    // "upload", and "switch" with a default of "true"; any other
                                    // value gives a hidden row. There is no "date" type in this
                                    // list, and inputMethod must be non-null because equals is
                                    // called on it.
                                    if (inputMethod.equals("disabled")) {
//                    no choice
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeFieldSubBean);
                                    } else if (inputMethod.equals("select")) {
//                    single class
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeFieldSubBean);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
//                    text
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeFieldSubBean);
                                    } else if (inputMethod.equals("pedometer")) {
//                    num
                                        if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                                            chargeFieldSubBean.value = "1";
                                        }
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeFieldSubBean);
                                    } else if (inputMethod.equals("upload")) {
//                    file
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeFieldSubBean);
                                    } else if (inputMethod.equals("switch")) {
//                    switch
                                        if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                                            chargeFieldSubBean.value = "true";
                                        }
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeFieldSubBean);
                                    } else {
                                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeFieldSubBean);
                                    }
                                    dynamicsItemList.add(chargeMultiItemBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }

                        }
                    })
                    .show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int p1, int p2, int p3) {
                            if (maxLevel == 2) {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value;
                            } else {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value + "-" + dataList.get(p1).children.get(p2).children.get(p3).value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();

                        }
                    })
                    .show();
        }
    }

    /**
     * Clear options selected status
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> dataList) {
        // Resets isSel on up to three nested levels of options; any deeper levels are left as they
        // are.
        for (MainSkillBean.SkillOptionBean optionBean : dataList) {
            optionBean.isSel = false;
            if (optionBean.children != null && optionBean.children.size() > 0) {
                for (MainSkillBean.SkillOptionBean optionBean2 : optionBean.children) {
                    optionBean2.isSel = false;
                    if (optionBean2.children != null && optionBean2.children.size() > 0) {
                        for (MainSkillBean.SkillOptionBean optionBean3 : optionBean2.children) {
                            optionBean3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * get max data levels
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> optionBeans) {
        // Depth of an option tree, taken as the largest getLevelInOption result over its top-level
        // options; an empty list yields 1. For example, [A with no children, B with children that
        // have none] gives levels 1 and 2, so the result is 2.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < optionBeans.size(); i++) {
            int currentLevel = getLevelInOption(optionBeans.get(i));
            list.add(currentLevel);
        }
        if (list.size() > 0) {
            return Collections.max(list);
        }
        return 1;
    }

    /**
     * get options levels
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean optionBean) {
        // Returns 1 for an option with no children, 2 when none of its children have children, and
        // 4 as soon as any child has children of its own, because both nested checks test the same
        // list.
        if (optionBean.children == null || optionBean.children.size() == 0) {
            return 1;
        } else {
            if (isHasChildrenData(optionBean.children)) {
                if (isHasChildrenData(optionBean.children)) {
                    return 4;
                }
                return 3;
            }
            return 2;
        }
    }

    /**
     * True if at least one option in the list has a non-empty children list. The loop keeps
     * scanning after a hit without changing the result, and an empty list gives false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> children) {
        boolean isHasChildrenData = false;
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = children.get(i);
            if (optionBean.children != null && optionBean.children.size() > 0) {
                isHasChildrenData = true;
            }
        }
        return isHasChildrenData;
    }

    /**
     * Counter decrease for a skill row, with a floor of 1 as in the dynamics list; the value is
     * then mirrored into detailBean.skillField and the list is redrawn.
     */
    private void onSkillReduceClick(int position) {
        PublishMultiItemBean publishMultiItemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = publishMultiItemBean.chargeBean;
        int currentValue = Integer.parseInt(chargeBean.value);
        if (currentValue > 1) {
            currentValue--;
            chargeBean.value = "" + currentValue;
        }
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Counter increase for a skill row, with no upper limit; it relies on the value already being
     * numeric, as set to "1" when the row was built.
     */
    private void onSkillAddClick(int position) {
        PublishMultiItemBean publishMultiItemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = publishMultiItemBean.chargeBean;
        int currentValue = Integer.parseInt(chargeBean.value);
        currentValue++;
        chargeBean.value = "" + currentValue;
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes the address row, both payment rows and the publish button to this one
     * handler.
     */
    @OnClick({R.id.layoutSelectAddress, R.id.layoutSelectWxPay, R.id.layoutSelectAliPay, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAddress:
//                地址选择
                doSelectAddress();
                break;
            case R.id.layoutSelectWxPay:
//                微信支付
                doWxPay();
                break;
            case R.id.layoutSelectAliPay:
//                支付宝支付
                doAliPay();
                break;
            case R.id.btn_publish:
//                发布
                doPublish();
                break;
        }
    }

    /**
     * The picked address comes back in onActivityResult under request code 1001.
     */
    private void doSelectAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Marks the other payment choice; only the flag and the two icons change, and nothing is sent
     * to the server yet.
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
     * True if any child's non-empty key equals any non-empty key in chargeFieldNext; it compares
     * every pair, so the cost is children times fields.
     */
    private boolean isHasChildren(ArrayList<MainSkillBean.SkillFieldSubBean> children) {
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(i);
            for (int j = 0; j < chargeFieldNext.size(); j++) {
                MainSkillBean.SkillFieldSubBean chargeFieldSubBean = chargeFieldNext.get(j);
                if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeFieldSubBean.key) && skillFieldSubBean.key.equals(chargeFieldSubBean.key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 发布
     */
    private void doPublish() {
        // Validation runs in this order: the address; loaded charge data; the mode's time and
        // unit-price children; required charge fields; required skill fields and dynamics
        // children. The position field is then filled from the address, the avatar is read and the
        // JSON body is built. Any failed check shows a warning and returns without sending.
        if (selectAddressBean == null) {
            Toasty.warning(this, "请选择地址").show();
            return;
        }

        // topSkillFieldSubBean is only set when the detail arrives, so a tap before that does
        // nothing, without a message.
        if (topSkillFieldSubBean == null) {
            return;
        }
        MainSkillBean.SkillFieldSubBean selectChargeBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        // The mode's children are inserted at index 1 only once: repeated taps find the flag set,
        // and showChargeItem removes them on the next tab change. For example, [mode, X, Y] with
        // children [time, price] becomes [mode, time, price, X, Y] with addedChildrenCount 2. If
        // validation later fails, they stay inserted until a tab change.
        if (!isHasAddChildren) {
            isHasAddChildren = true;
            chargeFieldNext.addAll(1, selectChargeBean.children);
            addedChildrenCount = selectChargeBean.children.size();
        }
        String payChannel = selectAlipay ? "alipay" : "wechat";
        // The unit is the selected tab option's value, which is also sent as unitName and appended
        // to the price below.
        String unitName = chargeTabList.get(currentChargeItemPosition).value;
        String cover = "";
        String time = "";//时间段
        String uniPrice = "";//价格


        // Picks out the mode children keyed "time" and "unit-price"; an empty value in either
        // stops the publish with a prompt that uses the field's name.
        for (int i = 0; i < selectChargeBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectChargeBean.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key)) {
                if (skillFieldSubBean.key.equals("time")) {
                    if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                        Toasty.warning(this, "请选择" + skillFieldSubBean.name).show();
                        return;
                    } else {
                        time = skillFieldSubBean.value;
                    }
                } else if (skillFieldSubBean.key.equals("unit-price")) {
                    if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                        Toasty.warning(this, "请输入" + skillFieldSubBean.name).show();
                        return;
                    } else {
                        uniPrice = skillFieldSubBean.value;
                    }

                }
            }
        }

        // Checks every charge field, including the mode children inserted above. The field named
        // "位置" is skipped because its value is filled from the selected address further down; name
        // must be non-null for every field.
        for (int j2 = 0; j2 < chargeFieldNext.size(); j2++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean2 = chargeFieldNext.get(j2);
            if (skillFieldSubBean2.required && TextUtils.isEmpty(skillFieldSubBean2.value) && !skillFieldSubBean2.name.equals("位置")) {
                Toasty.warning(this, "请选择或填写" + skillFieldSubBean2.name).show();
                return;
            }
        }

        // A required skill field with an empty value blocks the publish. For a field with
        // dynamicsObject, every child of the entry at login_select_position must be filled,
        // whether or not it is marked required.
        Gson gson = new Gson();
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int j = 0; j < skillField.size(); j++) {
            MainSkillBean.SkillFieldSubBean bean = skillField.get(j);
            if (bean.required && TextUtils.isEmpty(bean.value)) {
                Toasty.warning(this, "请选择或填写" + bean.name).show();
                return;
            }

            List<MainSkillBean.SkillFieldSubBean> dynamicsObject = bean.dynamicsObject;
            if (bean.dynamicsObject != null && bean.dynamicsObject.size() > 0) {
                List<MainSkillBean.SkillFieldSubBean> children = dynamicsObject.get(login_select_position).children;
                for (int k = 0; k < children.size(); k++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean3 = children.get(k);
                    if (TextUtils.isEmpty(skillFieldSubBean3.value)) {
                        Toasty.warning(this, "请选择或填写" + skillFieldSubBean3.name).show();
                        return;
                    }
                }

            }
        }


        // Fills the position field as nickName/addressPhone/addressName; for example, "A", "1" and
        // "B" give "A/1/B".
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean4 = chargeFieldNext.get(i);
            if (skillFieldSubBean4.name.equals("位置")) {
                skillFieldSubBean4.value = selectAddressBean.nickName + "/" + selectAddressBean.addressPhone + "/" + selectAddressBean.addressName;
            }
        }

        // The avatar comes from the stored account JSON. If nothing is stored, or parsing yields
        // null, an empty string is sent as cover.
        String avatar = "";
        String tokenJson = SPHelper.getLoginAccountBeanJson();
        if (!TextUtils.isEmpty(tokenJson)) {
            Gson gson2 = new Gson();
            LoginEntity.AccountBean accountBean = gson2.fromJson(tokenJson, LoginEntity.AccountBean.class);
            if (accountBean != null) {
                avatar = accountBean.avatar;
            }
        }

        try {
            JSONObject finalObject = new JSONObject();
            finalObject.put("parenSkullId", parenSkillId);
            finalObject.put("skullId", publishItemCellBean.id);
            finalObject.put("aliasName", publishItemCellBean.nickName);
            finalObject.put("payChannel", payChannel);
            finalObject.put("cover", avatar);
            finalObject.put("timeSlot", time);
            finalObject.put("playerAddressDetails", selectAddressBean.addressName);
            finalObject.put("playerAddressId", selectAddressBean.id);


            // Gson turns the bean lists into JSON text, which org.json parses back into JSONArray
            // values so they can be placed inside the JSONObject body.
            String skillFieldJsonArray = gson.toJsonTree(skillField).getAsJsonArray().toString();
            String chargeFieldJsonArray = gson.toJsonTree(chargeFieldNext).getAsJsonArray().toString();

            JSONArray skillArray = new JSONArray(skillFieldJsonArray);
            JSONArray chargeArray = new JSONArray(chargeFieldJsonArray);
            finalObject.put("skillField", skillArray);

            // The body carries a one-element skuField array. uniPrice joins price and unit, so
            // price "30" with unit "h" is sent as "30/h", and chargeField holds the full
            // chargeFieldNext including the inserted mode children.
            JSONObject skuFieldObject2 = new JSONObject();
            skuFieldObject2.put("uniPrice", uniPrice + "/" + unitName);
            skuFieldObject2.put("unitName", unitName);
            skuFieldObject2.put("chargeField", chargeArray);

            JSONArray skuFieldArray = new JSONArray();
            skuFieldArray.put(skuFieldObject2);
            finalObject.put("skuField", skuFieldArray);


            // Sent as UTF-8 JSON; the presenter reports back through onDoSubmitPublishSuccess, or
            // through onError or onNetError.
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), finalObject.toString());
            mPresenter.doSubmitPublish(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last account in the list whose isLogin is true, or null when none is, including
     * for an empty list.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        LoginEntity.AccountBean currentLoginAccount = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean bean = accountBeans.get(i);
            if (bean.isLogin) {
                currentLoginAccount = bean;
            }
        }
        return currentLoginAccount;
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The left button closes the screen; title and right clicks are ignored. A null
        // projectName shows up as the text "null" in the title through string concatenation.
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
        mTitleBar.setTitle("发布" + projectName + "需求");
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading state is shown as a progress dialog for the whole request.
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String errorMsg) {
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The passed message is ignored here; a fixed network-error text is shown instead.
     */
    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The contract callbacks left empty here belong to flows this screen does not start.
     */
    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity entity) {

    }

    /**
     * Builds the form from the server answer. The skill rows are rebuilt from skillField;
     * chargeFieldNext refers to the same chargeField list; its first entry becomes the charge-mode
     * field, whose options fill the tabs with the first one selected; and showChargeItem then
     * builds the charge rows. chargeField, that first entry's options and its dynamicsObject must
     * each be present and non-empty.
     */
    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {
        if (entity != null) {
            PublishDetailBean bean = entity.data;
            detailBean = bean;
            if (bean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = bean.skillField;
                selectionItemList.clear();
                for (int i = 0; i < skillField.size(); i++) {
                    MainSkillBean.SkillFieldSubBean chargeFieldSubBean = skillField.get(i);
                    PublishMultiItemBean chargeMultiItemBean;
                    String inputMethod = chargeFieldSubBean.inputMethod;
                    if (inputMethod.equals("disabled")) {
//                    no choice
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeFieldSubBean);
                    } else if (inputMethod.equals("select")) {
//                    single class
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeFieldSubBean);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
//                    text
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeFieldSubBean);
                    } else if (inputMethod.equals("pedometer")) {
//                    num
                        if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                            chargeFieldSubBean.value = "1";
                        }
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeFieldSubBean);
                    } else if (inputMethod.equals("upload")) {
//                    file
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeFieldSubBean);
                    } else if (inputMethod.equals("switch")) {
//                    switch
                        if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                            chargeFieldSubBean.value = "true";
                        }
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeFieldSubBean);
                    } else {
                        chargeMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeFieldSubBean);
                    }

                    selectionItemList.add(chargeMultiItemBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                chargeFieldNext = detailBean.chargeField;
                topSkillFieldSubBean = chargeFieldNext.get(0);

                chargeTabList.clear();
                chargeTabList.addAll(topSkillFieldSubBean.options);
                chargeTabList.get(0).isSel = true;

                chargeTabAdapter.notifyDataSetChanged();
                textTabName.setText(topSkillFieldSubBean.name);

                showChargeItem();
            }
        }

    }

    /**
     * Refers to detailBean.chargeField itself, so the inserts and removals done by doPublish and
     * showChargeItem change that list too.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;

    /**
     * Rebuilds both charge row lists for the mode at currentChargeItemPosition, after first
     * undoing any insert made by doPublish.
     */
    private void showChargeItem() {
        // doPublish may have inserted the previous mode's children at index 1. This clears the
        // flag and removes all inserted children before the rows are rebuilt for the newly
        // selected mode.
        if (isHasAddChildren) {
            isHasAddChildren = false;
            chargeFieldNext.subList(1, 1 + addedChildrenCount).clear();
            addedChildrenCount = 0;
        }
        // The mode field's value becomes the selected tab's option value, e.g. tab 1 stores
        // options[1].value, and that value is what gets sent inside chargeField.
        topSkillFieldSubBean.value = topSkillFieldSubBean.options.get(currentChargeItemPosition).value;
        MainSkillBean.SkillFieldSubBean selectChargeBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        chargeItemList2.clear();
        // Starts at 1 because index 0 is the mode field itself, which is shown as tabs rather than
        // as a row. Unlike the skill rows, "date" is mapped to a date row here.
        for (int i2 = 1; i2 < chargeFieldNext.size(); i2++) {
            MainSkillBean.SkillFieldSubBean chargeFieldSubBean1 = chargeFieldNext.get(i2);
            ChargeMultiItemBean chargeMultiItemBean;
            String inputMethod = chargeFieldSubBean1.inputMethod;
            if (inputMethod.equals("disabled")) {
//                    no choice
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeFieldSubBean1);
            } else if (inputMethod.equals("select")) {
//                    single class
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeFieldSubBean1);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
//                    text
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeFieldSubBean1);
            } else if (inputMethod.equals("pedometer")) {
//                    num
                if (TextUtils.isEmpty(chargeFieldSubBean1.value)) {
                    chargeFieldSubBean1.value = "1";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeFieldSubBean1);
            } else if (inputMethod.equals("upload")) {
//                    file
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeFieldSubBean1);
            } else if (inputMethod.equals("switch")) {
//                    switch
                if (TextUtils.isEmpty(chargeFieldSubBean1.value)) {
                    chargeFieldSubBean1.value = "true";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeFieldSubBean1);
            } else if (inputMethod.equals("date")) {
//                    date time
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeFieldSubBean1);
            } else {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeFieldSubBean1);
            }
            chargeItemList2.add(chargeMultiItemBean);
        }
        chargeMultiItemAdapter2.notifyDataSetChanged();


        // Rows for the selected mode's own children, using the same type mapping and the same
        // defaults for counters and switches.
        chargeItemList.clear();
        for (int i1 = 0; i1 < selectChargeBean.children.size(); i1++) {
            MainSkillBean.SkillFieldSubBean chargeFieldSubBean = selectChargeBean.children.get(i1);
            ChargeMultiItemBean chargeMultiItemBean;
            String inputMethod = chargeFieldSubBean.inputMethod;
            if (inputMethod.equals("disabled")) {
//                    no choice
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeFieldSubBean);
            } else if (inputMethod.equals("select")) {
//                    single class
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeFieldSubBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
//                    text
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeFieldSubBean);
            } else if (inputMethod.equals("pedometer")) {
//                    num
                if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                    chargeFieldSubBean.value = "1";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeFieldSubBean);
            } else if (inputMethod.equals("upload")) {
//                    file
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeFieldSubBean);
            } else if (inputMethod.equals("switch")) {
//                    switch
                if (TextUtils.isEmpty(chargeFieldSubBean.value)) {
                    chargeFieldSubBean.value = "true";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeFieldSubBean);
            } else if (inputMethod.equals("date")) {
//                    date time
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeFieldSubBean);
            } else {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeFieldSubBean);
            }
            chargeItemList.add(chargeMultiItemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;

    /**
     * Horizontal tab strip; a tap goes to onChargeTabSelect with the tab's position.
     */
    private void initChargeTabRecyclerView(RecyclerView recycler_charge_tab) {
        recycler_charge_tab.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_charge_tab.setLayoutManager(manager);
        recycler_charge_tab.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabModelAdapter(this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recycler_charge_tab.setAdapter(chargeTabAdapter);
    }

    /**
     * The position must be stored before showChargeItem because that method reads it. The isSel
     * flags are then updated so exactly the tapped tab is marked.
     */
    private void onChargeTabSelect(int position) {
        this.currentChargeItemPosition = position;
        showChargeItem();
        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = chargeTabList.get(i);
            if (i == position) {
                optionBean.isSel = true;
            } else {
                optionBean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();
    }


    /**
     * Writes the value into every chargeFieldNext entry whose non-empty key equals the row's key.
     */
    private void setDealSkuData2(MainSkillBean.SkillFieldSubBean chargeBean) {
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeFieldNext.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = chargeBean.value;
            }
        }
    }

    /**
     * Writes the value into every child of the current mode whose non-empty key equals the row's
     * key; it reads currentChargeItemPosition at the time of the call.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean chargeBean) {
        MainSkillBean.SkillFieldSubBean selectChargeBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0; i < selectChargeBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectChargeBean.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = chargeBean.value;
            }
        }
    }

    /**
     * Wires the shared charge rows; most callbacks write through setDealSkuData2 into
     * chargeFieldNext, while the date path in showDatePicker writes through setDealSkuData into
     * the current mode's children.
     */
    private void initChargeItemRecyclerView2(RecyclerView recycler_charge_item) {
        recycler_charge_item.setHasFixedSize(true);
        recycler_charge_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_charge_item.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter2 = new ChargeMultiItemAdapter(this, chargeItemList2);
        chargeMultiItemAdapter2.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String value) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = value;
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                int currentValue = Integer.parseInt(chargeBean.value);
                currentValue++;
                chargeBean.value = "" + currentValue;
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                int currentValue = Integer.parseInt(chargeBean.value);
                if (currentValue > 1) {
                    currentValue--;
                    chargeBean.value = "" + currentValue;
                }

                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();

            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect2(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = "true";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = "false";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onDateSelected(int position) {
                // 显示日历选择
                showDatePicker(position);
            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recycler_charge_item.setAdapter(chargeMultiItemAdapter2);
    }

    /**
     * Opens a date picker set to today's date; the chosen date is stored on the row at the given
     * position.
     */
    private void showDatePicker(int position) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so 1 is added, and no zero padding is applied:
                // month index 2 and day 5 give "…-3-5".
                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = date;
                setDealSkuData(chargeBean);

                chargeMultiItemAdapter2.notifyDataSetChanged();
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Same chooser logic as onSkillItemSelect, without the dynamics rebuild, writing into
     * chargeFieldNext.
     */
    private void onSkuItemSelect2(int position) {
        ChargeMultiItemBean bean = chargeItemList2.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> dataList = chargeBean.options;
        int maxLevel = getMaxLevel(dataList);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int p1, MainSkillBean.SkillOptionBean item) {
                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;
                            } else {
                                chargeBean.value = item.value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    })
                    .show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int p1, int p2, int p3) {
                            if (maxLevel == 2) {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value;
                            } else {
                                chargeBean.value = dataList.get(p1).value + "-" + dataList.get(p1).children.get(p2).value + "-" + dataList.get(p1).children.get(p2).children.get(p3).value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }


    /**
     * Wires the selected mode's rows: each edit updates the row's bean and calls setDealSkuData,
     * and selecting a row opens the service-date flow in onSkuItemSelect.
     */
    private void initChargeItemRecyclerView(RecyclerView recycler_charge_item) {
        recycler_charge_item.setHasFixedSize(true);
        recycler_charge_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_charge_item.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemAdapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String value) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = value;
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
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = "true";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
                chargeBean.value = "false";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {
            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recycler_charge_item.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Starts the service-date selection for a mode row. With a single option, a dialog edits that
     * option's children directly; with several options, the first option's children become the
     * days passed to TeachingServiceDateActivity. The row is remembered in multiChargeBean for the
     * result.
     */
    private void onSkuItemSelect(int position) {
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
        multiChargeBean = chargeMultiItemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> salesTimeOptions = chargeBean.options;

        // A row without options does nothing when tapped.
        if (salesTimeOptions != null) {
            if (salesTimeOptions.size() == 1) {
                MainSkillBean.SkillOptionBean optionBean = salesTimeOptions.get(0);
                List<MainSkillBean.SkillOptionBean> teachingServiceDateList = optionBean.children;
                String optionTitle = optionBean.label;
                new SelectServiceDateDialog(this)
                        .builder()
                        .setDataList(teachingServiceDateList)
                        .setTitle("选择" + optionTitle)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dateList) {
                                // The dialog's result replaces the contents of the existing
                                // children list, so the option tree itself keeps the selection for
                                // the next time the dialog is opened.
                                teachingServiceDateList.clear();
                                teachingServiceDateList.addAll(dateList);
                                chargeMultiItemAdapter.notifyDataSetChanged();

                                getSelectedValueSingle(teachingServiceDateList, chargeBean);

                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dateList) {
                                // On cancel the list is still refilled with what the dialog hands
                                // back, but no value is written to the field.
                                teachingServiceDateList.clear();
                                teachingServiceDateList.addAll(dateList);
                            }
                        })
                        .show();
            } else {
                // The first option's children are treated as days, and the day at index 0 is
                // marked selected.
                MainSkillBean.SkillOptionBean optionBean = salesTimeOptions.get(0);
                currentClickChildren = optionBean.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean childrenBean = currentClickChildren.get(i);
                    if (i == 0) {
                        childrenBean.isSel = true;
                    } else {
                        childrenBean.isSel = false;
                    }

                    // Each day with no entries gets the remaining options as its children: options
                    // [D, T1, T2] give every empty day the list [T1, T2], holding the same option
                    // objects in each day's new list. children must be non-null on every day.
                    if (childrenBean.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> dateChildrenList = new ArrayList<>();
                        for (int k = 1; k < salesTimeOptions.size(); k++) {
                            dateChildrenList.add(salesTimeOptions.get(k));
                        }
                        childrenBean.children = dateChildrenList;
                    }
                }
                Intent intent = new Intent(this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + optionBean.label);
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Collects every selected entry three levels down and tags it with its top-level item's value
     * as date, then joins them. For example, item "d1" with selected "p1" and "p2" gives "d1 p1,d1
     * p2". The text goes into the current mode's children with the row's key.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> listSummary, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectItemList = new ArrayList<>();
        for (int i = 0; i < listSummary.size(); i++) {
            MainSkillBean.SkillOptionBean itemBean = listSummary.get(i);//day
            List<MainSkillBean.SkillOptionBean> dayChildren = itemBean.children;
            for (int j = 0; j < dayChildren.size(); j++) {
                MainSkillBean.SkillOptionBean dayObject = dayChildren.get(j);
                List<MainSkillBean.SkillOptionBean> periodList = dayObject.children;
                for (int k = 0; k < periodList.size(); k++) {
                    MainSkillBean.SkillOptionBean periodObject = periodList.get(k);
                    if (periodObject.isSel) {
                        periodObject.date = itemBean.value;
                        selectItemList.add(periodObject);
                    }
                }
            }
        }
        // Commas go between entries only, so nothing selected produces an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectItemList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = selectItemList.get(i);
            if (i == selectItemList.size() - 1) {
                stringBuffer.append(optionBean.date + " " + optionBean.value);
            } else {
                stringBuffer.append(optionBean.date + " " + optionBean.value + ",");
            }
        }

        MainSkillBean.SkillFieldSubBean selectChargeBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0; i < selectChargeBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectChargeBean.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = stringBuffer.toString();
            }
        }
    }

    /**
     * Row that started the TeachingServiceDateActivity flow; onActivityResult writes the result
     * against this row's key.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;

    /**
     * Joins the values of the selected options with commas, e.g. a, b and c with a and c selected
     * give "a,c", and stores the text in each current-mode child sharing the row's key.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> teachingServiceDateList, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectedItemList = new ArrayList<>();
        for (int i = 0; i < teachingServiceDateList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = teachingServiceDateList.get(i);
            if (optionBean.isSel) {
                selectedItemList.add(optionBean);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectedItemList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = selectedItemList.get(i);
            if (i == selectedItemList.size() - 1) {
                stringBuffer.append(optionBean.value);
            } else {
                stringBuffer.append(optionBean.value + ",");
            }
        }

        MainSkillBean.SkillFieldSubBean selectChargeBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0; i < selectChargeBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectChargeBean.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key) && skillFieldSubBean.key.equals(chargeBean.key)) {
                skillFieldSubBean.value = stringBuffer.toString();
            }
        }
    }

    /**
     * Counter decrease for a mode row, with a floor of 1; the value is mirrored into the current
     * mode's children.
     */
    private void onSkuReduceClick(int position) {
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
        int currentValue = Integer.parseInt(chargeBean.value);
        if (currentValue > 1) {
            currentValue--;
            chargeBean.value = "" + currentValue;
        }
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Counter increase for a mode row; the value must already be numeric, as set to "1" when the
     * row was built.
     */
    private void onSkuAddClick(int position) {
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
        int currentValue = Integer.parseInt(chargeBean.value);
        currentValue++;
        chargeBean.value = "" + currentValue;
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the two child screens: 1000 returns the service dates for multiChargeBean, and 1001
     * returns the address. Other result codes are ignored, and a RESULT_OK result is expected to
     * carry its extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
//                选择服务日期
                ArrayList<MainSkillBean.SkillOptionBean> teachingServiceDateList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");

                // The returned list replaces the contents of currentClickChildren rather than the
                // reference, so the first option of the field keeps the edited days.
                currentClickChildren.clear();
                currentClickChildren.addAll(teachingServiceDateList);
                chargeMultiItemAdapter.notifyDataSetChanged();

                getSelectedValueMulti(currentClickChildren, multiChargeBean);

            }
        } else if (requestCode == 1001) {
//            选择地址
            if (resultCode == RESULT_OK) {
                // A result without an address bean shows the empty-address hint instead of the
                // details.
                selectAddressBean = (AddressBean.AddressSubBean) data.getSerializableExtra("addressBean");
                if (selectAddressBean != null) {
                    showAddressDetail();
                } else {
                    hideAddress();
                }
            }
        }
    }

    /**
     * Chooses the address to show: the last entry with isDefault equal to 1, or else the first
     * entry if no address was chosen yet. An empty or missing list shows the hint.
     */
    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> entity) {
        if (entity != null) {
            AddressBean addressBean = entity.data;
            if (addressBean != null) {
                List<AddressBean.AddressSubBean> addressSubBeans = addressBean.rows;
                if (addressSubBeans != null && addressSubBeans.size() > 0) {
                    for (int i = 0; i < addressSubBeans.size(); i++) {
                        AddressBean.AddressSubBean subBean = addressSubBeans.get(i);
                        if (subBean.isDefault == 1) {
//                            默认地址
                            selectAddressBean = subBean;
                        }
                    }
                    if (selectAddressBean == null) {
                        selectAddressBean = addressSubBeans.get(0);
                        if (selectAddressBean != null) {
                            showAddressDetail();
                        } else {
                            hideAddress();
                        }
                    } else {
                        showAddressDetail();
                    }
                } else {
                    hideAddress();
                }
            }
        }
    }

    /**
     * Requires selectAddressBean to be non-null; it swaps the hint for the name, phone and address
     * text.
     */
    private void showAddressDetail() {
        layoutAddressInfo.setVisibility(View.VISIBLE);
        textHintAddress.setVisibility(View.GONE);
        textAddressName.setText(selectAddressBean.nickName);
        textAddressPhone.setText(selectAddressBean.addressPhone);
        textAddressDetail.setText(selectAddressBean.addressName);
    }

    /**
     * Shows the hint; the selected address itself is not cleared here.
     */
    private void hideAddress() {
        layoutAddressInfo.setVisibility(View.GONE);
        textHintAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the returned data string to AlipayUtil.pay. Both result callbacks switch to the UI
     * thread with runOnUiThread before showing a toast or finishing, and a successful payment
     * closes the screen.
     */
    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> entity) {
        if (entity != null) {
            AlipayUtil.pay(GameLevelingPublishActivity.this, entity.data, new AlipayUtil.AlipayCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasty.success(GameLevelingPublishActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }

                @Override
                public void onFailure(String resultCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String errorMessage;
                            // A fixed set of result codes map to fixed messages; any other code is
                            // shown with its raw value in parentheses.
                            switch (resultCode) {
                                case "6001":
                                    errorMessage = "用户中途取消";
                                    break;
                                case "6004":
                                    errorMessage = "支付结果未知";
                                    break;
                                case "4000":
                                    errorMessage = "订单支付失败";
                                    break;
                                case "5000":
                                    errorMessage = "重复请求";
                                    break;
                                case "6002":
                                    errorMessage = "网络连接出错";
                                    break;
                                default:
                                    errorMessage = "支付失败(" + resultCode + ")";
                                    break;
                            }
                            Toasty.error(GameLevelingPublishActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    /**
     * Supplies the layout resource that holds all the views bound above.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_game_leveling;
    }
}
