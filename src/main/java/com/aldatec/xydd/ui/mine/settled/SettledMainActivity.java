/*
 * Builds a form for settling one skill. It reads the skill and a project type name from the
 * launching Intent, asks the presenter for that skill's detail, and turns the reply into three
 * RecyclerView lists: skill fields at the top, a horizontal strip of charge tabs, and the charge
 * fields of the selected tab. Clicks in either field list come back into this activity. It then
 * edits the bound beans in place, opens a picker dialog or a date screen, and refreshes the
 * matching adapter. init must finish before any reply or click arrives, because every handler uses
 * the adapters it creates.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.presenter.PublishInfoPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabModelAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for PublishInfoPresenter. The settled-skill detail callback is what fills all
 * three lists.
 */
public class SettledMainActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textCompanionGame)
    TextView textCompanionGame;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    private PublishMultiItemAdapter selectionItemAdapter;
    /**
     * The adapter is given this same list object, so it is always cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();

    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    private ChargeTabModelAdapter chargeTabAdapter;
    /**
     * Holds the option objects of the first charge field, shared with
     * topSkillFieldSubBean.options, so isSel set here is what marks the highlighted tab.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();

    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    /**
     * Rebuilt by showChargeItem from the addChildren of the currently selected tab option.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    @BindView(R.id.textTabName)
    TextView textTabName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_settled_main;
    }

    @Override
    protected void init() {
        // The presenter must be attached before initData runs, since getSkillDetail calls it
        // straight away.
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Null when the launcher passed no such extra; initData then sends no request and the
        // lists stay empty.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        projectTypeName = getIntent().getStringExtra("projectTypeName");

        initTitleBar();

        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initData();
    }

    /**
     * Posts {"skillId": id} as a UTF-8 JSON body, and the reply arrives in
     * onGetSettledSkillDetailSuccess. Needs publishItemCellBean to be non-null, which initData
     * checks first. If building the JSON throws, the error is only printed and no request is sent.
     */
    private void getSkillDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getSettledSkillDetail(mRequestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.textProjectType)
    TextView textProjectType;
    /**
     * Set once in init from the Intent extras and read by initData and getSkillDetail.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;
    private String projectTypeName;
    /**
     * Called after all three adapters exist, so the asynchronous detail reply can safely notify
     * them.
     */
    private void initData() {
        if (publishItemCellBean != null) {
            textCompanionGame.setText(publishItemCellBean.nickName);
            getSkillDetail();
        }
    }

    /**
     * Vertical list with a fixed size and nested scrolling off. Its listener forwards only select,
     * add and reduce clicks, each handled against selectionItemList by position.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(SettledMainActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(SettledMainActivity.this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onEditTextChanged(int position, String content) {

            }

            @Override
            public void onSwitchOpen(int position) {

            }

            @Override
            public void onSwitchClose(int position) {

            }

            @Override
            public void onAddClick(int position) {
                SettledMainActivity.this.onAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                SettledMainActivity.this.onReduceClick(position);
            }
        });
        recyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * Handles a select row in the top list. The nesting depth from getMaxLevel picks the dialog:
     * depth 1 opens the single-choice picker, any other depth opens the cascading picker. The
     * chosen text is written into the row's shared chargeBean, and the adapter is refreshed to
     * show it.
     */
    private void onItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String name = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(SettledMainActivity.this).builder()
                    .setDataList2(options)
                    .setTitle(name)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean levelBean) {
                            // Prefers the option's label and falls back to its value when the
                            // label is empty; for example label "" and value "x" stores "x".
                            if (!TextUtils.isEmpty(levelBean.label)) {
                                chargeBean.value = levelBean.label;
                            } else {
                                chargeBean.value = levelBean.value;
                            }
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(SettledMainActivity.this).builder()
                    .setDataList2(options)
                    .setTitle(name)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {
                            // Joins the picked values with "-" along the chosen path. With first
                            // option value "A" and its second-level child "B", depth 2 stores
                            // "A-B"; any other depth also adds the third-level value, as in
                            // "A-B-C". Positions index into the captured options list, so the
                            // dialog must report indexes within it.
                            if (maxLevel == 2) {
                                chargeBean.value = options.get(firstPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                chargeBean.value = options.get(firstPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Clears isSel on the options, their children and their grandchildren; nodes nested deeper
     * than three levels keep their flags.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> optionsList) {
        for (MainSkillBean.SkillOptionBean item : optionsList) {
            item.isSel = false;
            if (item.children != null && item.children.size() > 0) {
                List<MainSkillBean.SkillOptionBean> list2 = item.children;
                for (MainSkillBean.SkillOptionBean item2 : list2) {
                    item2.isSel = false;
                    if (item2.children != null && item2.children.size() > 0) {
                        List<MainSkillBean.SkillOptionBean> list3 = item2.children;
                        for (MainSkillBean.SkillOptionBean item3 : list3) {
                            item3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取 options 的最大嵌套层级，据此展示不同的级联选择框
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> baseOptionList) {
        // Computes each top option's depth and returns the largest. An empty option list returns
        // 1. For example, options [x with no children, y whose children have children] give levels
        // [1, 4], so the result is 4.
        List<Integer> levelList = new ArrayList<>();
        for (int i = 0; i < baseOptionList.size(); i++) {
            levelList.add(getLevelInOption(baseOptionList.get(i)));
        }
        if (levelList.size() > 0) {
            return Collections.max(levelList);
        }

        return 1;
    }

    /**
     * 获取 options 中的嵌套层级 level
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean option) {
        // Depth as the code computes it: null or empty children give 1; children where none has
        // its own children give 2; otherwise 4. The value 4 falls to the cascading dialog's non-2
        // branch in onItemSelect.
        int optionLevel = 1;

        //循环判断 options 内的所有选项的最大 level
        if (option.children != null && option.children.size() != 0) {
            ArrayList<MainSkillBean.SkillOptionBean> list = option.children;

            if (isHasChildrenData(list)) {
                if (isHasChildrenData(list)) {
                    optionLevel = 4;
                } else {
                    optionLevel = 3;
                }
            } else {
                optionLevel = 2;
            }

        }
        return optionLevel;
    }

    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> optionList) {
        // Returns true if at least one entry has non-empty children. It scans the whole list
        // without stopping early, so the order of entries does not affect the result.
        boolean hasChildrenData = false;
        for (int i = 0; i < optionList.size(); i++) {
            MainSkillBean.SkillOptionBean secondOptionBean = optionList.get(i);
            if (secondOptionBean.children != null && secondOptionBean.children.size() > 0) {
                hasChildrenData = true;
            }
        }
        return hasChildrenData;
    }

    /**
     * Decrements a pedometer row with a floor of 1: "3" becomes "2", and "1" stays "1". The value
     * must parse as an int, which is why the detail callback seeds empty pedometer values with
     * "1".
     */
    private void onReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;

        String value = chargeBean.value;
        int valueInt = Integer.parseInt(value);
        if (valueInt > 1) {
            valueInt -= 1;
            value = valueInt + "";
            chargeBean.value = value;
        }

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Increments a pedometer row with no upper bound, for example "1" becomes "2". The value must
     * parse as an int.
     */
    private void onAddClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String value = chargeBean.value;

        int valueInt = Integer.parseInt(value);
        valueInt += 1;
        value = valueInt + "";
        chargeBean.value = value;

        selectionItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_publish:
                break;
        }
    }

    /**
     * The left title-bar button closes the activity; title and right-button clicks do nothing.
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
        // Shown while a presenter request is running; hideLoading closes the same dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity) {

    }

    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    /**
     * Main data path. It builds the top list from the skill and auditing fields, the tab strip
     * from the first charge field, and each tab's charge fields, then renders the first tab. A
     * null entity or null data leaves every list unchanged.
     */
    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
        if (publishDetailBeanBaseObjectEntity == null) {
            return;
        }
        PublishDetailBean data = publishDetailBeanBaseObjectEntity.data;
        if (data == null) {
            return;
        }
        List<MainSkillBean.SkillFieldSubBean> skillField = data.skillField;
        List<MainSkillBean.SkillFieldSubBean> auditingField = data.auditingField;
        // Puts the auditing fields at the front by changing the reply's own skillField list; both
        // lists must be non-null.
        skillField.addAll(0, auditingField);
        // Cleared first so a repeated reply does not duplicate the rows.
        selectionItemList.clear();
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean item = skillField.get(i);
            PublishMultiItemBean publishMultiItemBean;
            String inputMethod = item.inputMethod;
            // Maps inputMethod to a row type, with "inpit" treated the same as "input" and any
            // unknown value mapped to TYPE_GONE. inputMethod must be non-null, since equals is
            // called on it.
            if (inputMethod.equals("disabled")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, item);
            } else if (inputMethod.equals("select")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, item);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, item);
            } else if (inputMethod.equals("pedometer")) {
                // Pedometer rows default to "1" so that add and reduce can parse them; switch rows
                // default to "true". Both defaults are written into the shared bean.
                if (TextUtils.isEmpty(item.value)) {
                    item.value = "1";
                }
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, item);
            } else if (inputMethod.equals("upload")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, item);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(item.value)) {
                    item.value = "true";
                }
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, item);
            } else {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, item);
            }
            selectionItemList.add(publishMultiItemBean);
        }
        selectionItemAdapter.notifyDataSetChanged();

        List<MainSkillBean.SkillFieldSubBean> chargeField = data.chargeField;
        // The first charge field supplies the tabs. chargeField needs at least one entry, and its
        // options need at least one, because the first tab is marked selected.
        topSkillFieldSubBean = chargeField.get(0);
        chargeTabList.clear();
        chargeTabList.addAll(topSkillFieldSubBean.options);
        chargeTabList.get(0).isSel = true;
        chargeTabAdapter.notifyDataSetChanged();
        textTabName.setText(topSkillFieldSubBean.name);

        // Links each dynamicsObject entry to the option with the same key. That option's
        // addChildren then refers to the entry's own children list. For example, an entry with key
        // "k1" and children [p, q] gives the option with key "k1" addChildren [p, q].
        List<MainSkillBean.SkillFieldSubBean> children = topSkillFieldSubBean.dynamicsObject;
        List<MainSkillBean.SkillOptionBean> options = topSkillFieldSubBean.options;
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean item = children.get(i);
            ArrayList<MainSkillBean.SkillFieldSubBean> itemChildren = item.children;
            for (int j = 0; j < options.size(); j++) {
                MainSkillBean.SkillOptionBean optionItem = options.get(j);
                if (optionItem.key.equals(item.key)) {
                    optionItem.addChildren = itemChildren;
                }
            }
        }

        // Appends every charge field after the first to each option's addChildren. With
        // chargeField [top, f1, f2], each option ends with its own children followed by f1 and f2.
        // Because addChildren is the dynamics entry's list, those fields are added there too.
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean item = options.get(i);
            ArrayList<MainSkillBean.SkillFieldSubBean> addChildren = item.addChildren;
            for (int j = 1; j < chargeField.size(); j++) {
                addChildren.add(chargeField.get(j));
            }
        }

        // Renders the tab at currentChargeItemPosition, which is still 0 on the first reply.
        showChargeItem();
    }

    /**
     * The first charge field, set only in the detail callback; showChargeItem reads it, so it must
     * not run before a reply arrives.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Index into topSkillFieldSubBean.options, which has the same order and objects as
     * chargeTabList.
     */
    private int currentChargeItemPosition = 0;

    /**
     * Rebuilds the lower list from the selected tab option's addChildren, using the same
     * inputMethod mapping as the top list. Defaults written here go into the shared beans, so they
     * remain after switching tabs.
     */
    private void showChargeItem() {
        MainSkillBean.SkillOptionBean skillOptionBean = topSkillFieldSubBean.options.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> list = skillOptionBean.addChildren;
        chargeItemList.clear();
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillFieldSubBean item = list.get(i);
            ChargeMultiItemBean chargeMultiItemBean;
            String inputMethod = item.inputMethod;
            if (inputMethod.equals("disabled")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, item);
            } else if (inputMethod.equals("select")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, item);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, item);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(item.value)) {
                    item.value = "1";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, item);
            } else if (inputMethod.equals("upload")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, item);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(item.value)) {
                    item.value = "true";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, item);
            } else {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, item);
            }
            chargeItemList.add(chargeMultiItemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal tab strip; an item click selects that tab through onChargeTabSelect.
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SettledMainActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabModelAdapter(SettledMainActivity.this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * Stores the position before rebuilding, because showChargeItem reads it. It then marks only
     * the clicked tab selected and clears the rest.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;
        showChargeItem();
        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean chargeBean = chargeTabList.get(i);
            if (i == position) {
                chargeBean.isSel = true;
            } else {
                chargeBean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Vertical charge list whose listener sends select, add and reduce clicks to the Sku handlers,
     * indexed into chargeItemList.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(SettledMainActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemAdapter(SettledMainActivity.this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect(position);
            }

            @Override
            public void onEditTextChanged(int position, String content) {

            }

            @Override
            public void onSwitchOpen(int position) {

            }

            @Override
            public void onSwitchClose(int position) {

            }

            @Override
            public void onAddClick(int position) {
                onSkuAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                onSkuReduceClick(position);
            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Handles a select row in the charge list; null options do nothing. With one option, its
     * children go to SelectServiceDateDialog. With more than one, the first option's children are
     * prepared and passed to TeachingServiceDateActivity with request code 1000.
     */
    private void onSkuItemSelect(int position) {
        List<MainSkillBean.SkillOptionBean> options = chargeItemList.get(position).chargeBean.options;
        if (options != null) {
            if (options.size() == 1) {
                MainSkillBean.SkillOptionBean firstOptionItem = options.get(0);
                final List<MainSkillBean.SkillOptionBean> children = firstOptionItem.children;
                new SelectServiceDateDialog(SettledMainActivity.this).builder()
                        .setDataList(children)
                        .setTitle("选择" + firstOptionItem.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> list) {
                                // Replaces the children in place so the row's own bean holds the
                                // dialog's selection. On cancel the list is replaced the same way
                                // but the adapter is not refreshed.
                                children.clear();
                                children.addAll(list);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                // Collects the selected entries of the returned list into a local
                                // list.
                                getSelectedValueSingle(children);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> list) {
                                children.clear();
                                children.addAll(list);
                            }
                        }).show();
            } else {
                MainSkillBean.SkillOptionBean firstOptionItem = options.get(0);
                // currentClickChildren becomes the first option's own children list, so
                // onActivityResult refilling it updates the bean directly.
                currentClickChildren = firstOptionItem.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean item = currentClickChildren.get(i);
                    // Preselects the first entry and clears the flag on every other entry.
                    if (i == 0) {
                        item.isSel = true;
                    } else {
                        item.isSel = false;
                    }
                    // Entries without children receive options from index 1 onward as their
                    // children. For example, options [days, morning, evening] give each empty day
                    // [morning, evening]. The same option objects are shared by every such day,
                    // and item.children must be non-null.
                    if (item.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> otherSkillOptionList = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            MainSkillBean.SkillOptionBean skillOptionBean = options.get(j);
                            otherSkillOptionList.add(skillOptionBean);
                        }
                        item.children = otherSkillOptionList;
                    }
                }

                Intent intent = new Intent(SettledMainActivity.this, TeachingServiceDateActivity.class);
                // Sent as a Serializable extra, so the other screen works on its own deserialized
                // copy and returns its result as a new list.
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + firstOptionItem.label);
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * The list handed to TeachingServiceDateActivity, refilled from the result in
     * onActivityResult.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();

    /**
     * Walks three levels (entries, their children, then the grandchildren) and gathers
     * grandchildren whose isSel is true. Every children list on the way must be non-null.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> list) {
        List<MainSkillBean.SkillOptionBean> selectedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean parent = list.get(i);
            List<MainSkillBean.SkillOptionBean> parentChildren = parent.children;
            for (int j = 0; j < parentChildren.size(); j++) {
                MainSkillBean.SkillOptionBean week = parentChildren.get(j);
                List<MainSkillBean.SkillOptionBean> weekChildren = week.children;
                for (int k = 0; k < weekChildren.size(); k++) {
                    MainSkillBean.SkillOptionBean value = weekChildren.get(k);
                    if (value.isSel) {
                        selectedList.add(value);
                    }
                }
            }
        }
    }

    /**
     * Single-level version: gathers the entries of the list whose isSel is true.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> list) {
        List<MainSkillBean.SkillOptionBean> selectedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean day = list.get(i);
            if (day.isSel) {
                selectedList.add(day);
            }
        }
    }

    /**
     * Same floor-of-1 decrement as onReduceClick, applied to charge rows.
     */
    private void onSkuReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        String value = chargeBean.value;
        int valueInt = Integer.parseInt(value);
        if (valueInt > 1) {
            valueInt -= 1;
            value = valueInt + "";
            chargeBean.value = value;
        }

        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Same unbounded increment as onAddClick, applied to charge rows.
     */
    private void onSkuAddClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        String value = chargeBean.value;

        int valueInt = Integer.parseInt(value);
        valueInt += 1;
        value = valueInt + "";
        chargeBean.value = value;

        chargeMultiItemAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1000 from onSkuItemSelect with RESULT_OK, and the result must carry
        // "resultDateList".
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ArrayList<MainSkillBean.SkillOptionBean> dateList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
            // Clears and refills the list rather than replacing it, because it is the first
            // option's children list, which the row's bean uses.
            currentClickChildren.clear();
            currentClickChildren.addAll(dateList);
            chargeMultiItemAdapter.notifyDataSetChanged();
            getSelectedValueMulti(currentClickChildren);
        }
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {

    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onError(String error) {
        // Shows the message given by the presenter; onNetError shows fixed text instead of the
        // message it receives.
        Toasty.error(this, error, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> baseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
