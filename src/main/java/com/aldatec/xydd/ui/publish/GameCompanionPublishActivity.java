/*
 * Builds the publish form for one game-companion skill: the skill passed in the launching intent
 * is sent to the presenter, and the detail that comes back in onGetPublishDetailSuccess fills
 * three lists. The top list holds the skill's own fields, the horizontal tab list holds the
 * options of the first charge field, and the bottom list holds the charge rows for the tab chosen,
 * rebuilt by showChargeItem whenever the tab changes. Row callbacks edit the value strings or
 * isSel flags on the shared MainSkillBean objects in place and then refresh the matching adapter.
 * Multi-level charge rows are edited in TeachingServiceDateActivity, whose result comes back under
 * request code 1000.
 */
package com.aldatec.xydd.ui.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
 * Implements the publish view contract, but only the loading, error and publish-detail callbacks
 * act; the other contract callbacks are empty.
 */
public class GameCompanionPublishActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.textCompanionGame)
    TextView textCompanionGame;

    /**
     * Skill read from the launching intent; when it is absent, initData skips both the game name
     * and the detail request.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;

    /**
     * Rows of the top list, one per skill field in the detail reply, each tagged with a view type
     * taken from the field's inputMethod.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();
    private PublishMultiItemAdapter selectionItemAdapter;

    private ChargeTabModelAdapter chargeTabAdapter;
    /**
     * Tab entries, taken from the options of the first charge field, so a tab's position is also
     * its index in topSkillFieldSubBean.options.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();

    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    /**
     * Rows of the bottom list, rebuilt from the addChildren of the tab at
     * currentChargeItemPosition.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    /**
     * Index of the selected tab; it starts at 0 to match the first tab being marked selected when
     * the detail arrives.
     */
    private int currentChargeItemPosition = 0;
    /**
     * First entry of the reply's chargeField list; its options become the tabs and every option
     * carries the rows shown for that tab.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;

    /**
     * Second-level options of the charge row last sent to TeachingServiceDateActivity;
     * onActivityResult writes the returned list back into this same list.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_game_companion;
    }

    @Override
    protected void init() {
        // The presenter is attached before initData runs, because getSkillDetail calls it straight
        // away.
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(GameCompanionPublishActivity.this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Comes back null when the extra is missing or holds no value, which initData checks for.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        initTitleBar();
        // All three adapters are created before initData, so the refresh calls in
        // onGetPublishDetailSuccess always find an adapter in place.
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);

        initData();
    }

    /**
     * Sends a JSON body of the form {"skillId": id} to the presenter; onGetPublishDetailSuccess is
     * the callback in this class that turns a detail result into rows.
     */
    private void getSkillDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            RequestBody headImages = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPublishDetail(headImages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        if (publishItemCellBean != null) {
            textCompanionGame.setText(publishItemCellBean.nickName);
            getSkillDetail();
        }
    }

    /**
     * Sets up the vertical list of skill fields; only select, reduce and add events are wired, and
     * all other row events are ignored.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recycler_service) {
        recycler_service.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GameCompanionPublishActivity.this);
        recycler_service.setLayoutManager(layoutManager);
        recycler_service.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(GameCompanionPublishActivity.this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onEditTextChanged(int position, String string) {

            }

            @Override
            public void onReduceClick(int position) {
                GameCompanionPublishActivity.this.onReduceClick(position);
            }

            @Override
            public void onAddClick(int position) {
                GameCompanionPublishActivity.this.onAddClick(position);
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {

            }

            @Override
            public void onSwitchClose(int position) {

            }
        });

        recycler_service.setAdapter(selectionItemAdapter);
    }

    /**
     * Opens a picker for a select-type skill field and writes the choice into the field's value
     * string, picking a single-level or a cascading dialog by how deep the option tree goes.
     */
    private void onItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = selectionItemList.get(position).chargeBean;
        String title = mainSkillFieldSubBean.name;
        List<MainSkillBean.SkillOptionBean> options = mainSkillFieldSubBean.options;

        // For example, options with no children give 1 and a single-level dialog, while options
        // whose children have no children of their own give 2 and the cascading dialog.
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1) {
            SelectProjectSelectionItemSingleDialog selectPlayTypeDialog = new SelectProjectSelectionItemSingleDialog(GameCompanionPublishActivity.this).builder();
            selectPlayTypeDialog.setDataList2(options)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position1, MainSkillBean.SkillOptionBean bean) {
                            // A single choice stores the option's label when it has one, otherwise
                            // its value.
                            if (!TextUtils.isEmpty(bean.label)) {
                                mainSkillFieldSubBean.value = bean.label;
                            } else {
                                mainSkillFieldSubBean.value = bean.value;
                            }

                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        } else {
            SelectProjectSelectionItemMultiDialog selectRefereeDialog = new SelectProjectSelectionItemMultiDialog(GameCompanionPublishActivity.this).builder();
            selectRefereeDialog.setDataList2(options)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {

                        @Override
                        public void onPlayTypeSelect(int firstIndex, int secondIndex, int thirdIndex) {

                            // The cascade joins the value of each chosen level with dashes: first
                            // value A, second B and third C give "A-B" at depth 2 and "A-B-C" for
                            // any deeper tree.
                            if (maxLevel == 2) {
                                mainSkillFieldSubBean.value = options.get(firstIndex).value + "-" + options.get(firstIndex).children.get(secondIndex).value;
                            } else {
                                mainSkillFieldSubBean.value = options.get(firstIndex).value + "-" + options.get(firstIndex).children.get(secondIndex).value + "-" + options.get(firstIndex).children.get(secondIndex).children.get(thirdIndex).value;
                            }

                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the isSel flag on up to three levels of an option tree, stepping into a level only
     * when its children list is non-null and non-empty.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> options) {
        for (MainSkillBean.SkillOptionBean skillOptionBean : options) {
            skillOptionBean.isSel = false;

            if (skillOptionBean.children != null && skillOptionBean.children.size() > 0) {
                for (MainSkillBean.SkillOptionBean optionBean1 : skillOptionBean.children) {
                    optionBean1.isSel = false;

                    if (optionBean1.children != null && optionBean1.children.size() > 0) {
                        for (MainSkillBean.SkillOptionBean skillOptionBean1 : optionBean1.children) {
                            skillOptionBean1.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the greatest depth found by getLevelInOption across the top-level options; an empty
     * list gives 1, so the single-level dialog is chosen.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> options) {
        int maxLevel;
        List<Integer> levelList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean bean = options.get(i);
            levelList.add(getLevelInOption(bean));
        }
        if (levelList.size() > 0) {
            maxLevel = Collections.max(levelList);
        } else {
            maxLevel = 1;
        }

        return maxLevel;
    }

    /**
     * Returns 1 when the option has no children, 2 when it has children but none of them has
     * children, and a deeper level otherwise.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean bean) {
        int level = 1;
        boolean hasChildrenData;
        boolean hasChildrenChildrenData;
        if (bean.children != null && bean.children.size() != 0) {
            ArrayList<MainSkillBean.SkillOptionBean> children = bean.children;
            hasChildrenData = isHasChildrenData(children);

            if (hasChildrenData) {
                hasChildrenChildrenData = isHasChildrenData(children);
                if (hasChildrenChildrenData) {
                    level = 4;
                } else {
                    level = 3;
                }
            } else {
                level = 2;
            }
        }

        return level;
    }

    /**
     * True as soon as any entry in the list has a non-empty children list; null entries in
     * children count as empty.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> children) {
        boolean isHasChildrenData = false;

        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = children.get(i);
            if (skillOptionBean.children != null && skillOptionBean.children.size() > 0) {
                isHasChildrenData = true;
                break;
            }
        }

        return isHasChildrenData;
    }

    /**
     * Lowers a counter field by one but never below 1; the value is parsed as an int, so a value
     * that is not a whole number makes parseInt throw.
     */
    private void onReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = selectionItemList.get(position).chargeBean;
        int num = Integer.parseInt(mainSkillFieldSubBean.value);
        if (num > 1) {
            num -= 1;
            mainSkillFieldSubBean.value = num + "";
        }
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Raises a counter field by one with no upper limit; the pedometer default of "1" set in
     * onGetPublishDetailSuccess gives parseInt a number to start from.
     */
    private void onAddClick(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = selectionItemList.get(position).chargeBean;
        int num = Integer.parseInt(mainSkillFieldSubBean.value);
        {
            num += 1;
            mainSkillFieldSubBean.value = num + "";
        }
        selectionItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        int id = view.getId();
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with a fixed message while a request is running.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String errorMessage) {
        Toasty.error(GameCompanionPublishActivity.this, errorMessage, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMessage) {
        // Shows a fixed network-error message and ignores the errorMessage passed in.
        Toasty.error(GameCompanionPublishActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity data) {

    }

    /**
     * Turns the detail reply into both form lists: a null entity or null payload returns with
     * nothing changed, otherwise the skill rows are rebuilt and the charge tabs and their rows are
     * set up.
     */
    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {
        if (data != null) {
            PublishDetailBean result = data.data;
            if (result == null) {
                return;
            }

            List<MainSkillBean.SkillFieldSubBean> mainSkillFieldBeans = result.skillField;
            // Cleared first so a repeated reply replaces the skill rows rather than adding to
            // them.
            selectionItemList.clear();
            for (int i = 0; i < mainSkillFieldBeans.size(); i++) {
                MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = mainSkillFieldBeans.get(i);
                String inputMethod = mainSkillFieldSubBean.inputMethod;

                PublishMultiItemBean publishMultiItemBean = null;
                // Maps inputMethod to a view type: "input" and "inpit" both give the input type,
                // and any string not listed gives TYPE_GONE.
                if (inputMethod.equals("disabled")) {
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, mainSkillFieldSubBean);
                } else if (inputMethod.equals("select")) {
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, mainSkillFieldSubBean);
                } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, mainSkillFieldSubBean);

                } else if (inputMethod.equals("pedometer")) {
                    // Counter fields with no value start at "1" so the add and reduce handlers can
                    // parse them.
                    if (TextUtils.isEmpty(mainSkillFieldSubBean.value)) {
                        mainSkillFieldSubBean.value = "1";
                    }
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, mainSkillFieldSubBean);

                } else if (inputMethod.equals("upload")) {
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, mainSkillFieldSubBean);

                } else if (inputMethod.equals("switch")) {
                    // Switch fields with no value start as "true".
                    if (TextUtils.isEmpty(mainSkillFieldSubBean.value)) {
                        mainSkillFieldSubBean.value = "true";
                    }
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, mainSkillFieldSubBean);
                } else {
                    publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, mainSkillFieldSubBean);
                }

                selectionItemList.add(publishMultiItemBean);
            }
            selectionItemAdapter.notifyDataSetChanged();

            List<MainSkillBean.SkillFieldSubBean> chargeFields = result.chargeField;
            // Only the first charge field drives the tabs; the charge fields from index 1 on are
            // added to every tab's rows further down.
            topSkillFieldSubBean = chargeFields.get(0);

            chargeTabList.clear();
            chargeTabList.addAll(topSkillFieldSubBean.options);
            // Marks the first tab as chosen, in line with currentChargeItemPosition starting at 0.
            chargeTabList.get(0).isSel = true;
            chargeTabAdapter.notifyDataSetChanged();

            ///多维数据展示
            textTabName.setText(topSkillFieldSubBean.name);

            List<MainSkillBean.SkillFieldSubBean> dynamicsObject = topSkillFieldSubBean.dynamicsObject;
            List<MainSkillBean.SkillOptionBean> options = topSkillFieldSubBean.options;
            // Links each dynamics entry to the tab option whose key matches it, so that option's
            // addChildren becomes the entry's children list itself, not a copy.
            for (int i = 0; i < dynamicsObject.size(); i++) {
                MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = dynamicsObject.get(i);
                ArrayList<MainSkillBean.SkillFieldSubBean> children = mainSkillFieldSubBean.children;

                for (int optionIndex = 0; optionIndex < options.size(); optionIndex++) {
                    MainSkillBean.SkillOptionBean skillOptionBean = options.get(optionIndex);
                    if (skillOptionBean.key.equals(mainSkillFieldSubBean.key)) {
                        skillOptionBean.addChildren = children;
                    }
                }
            }


            // Appends the remaining charge fields to every tab's list; the same field objects are
            // shared, so a value edited under one tab also shows under the others.
            for (int j = 0; j < options.size(); j++) {
                MainSkillBean.SkillOptionBean skillOptionBean = options.get(j);

                List<MainSkillBean.SkillFieldSubBean> addChildren = skillOptionBean.addChildren;
                for (int chargeIndex = 1; chargeIndex < chargeFields.size(); chargeIndex++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeFields.get(chargeIndex);
                    addChildren.add(skillFieldSubBean);
                }
            }

            showChargeItem();
        }
    }

    /**
     * Rebuilds the bottom rows from the selected tab's addChildren, using the same inputMethod
     * mapping and the same defaults as the skill rows.
     */
    private void showChargeItem() {
        MainSkillBean.SkillOptionBean skillOptionBean = topSkillFieldSubBean.options.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> addChildren = skillOptionBean.addChildren;

        chargeItemList.clear();
        for (int i = 0; i < addChildren.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = addChildren.get(i);
            String inputMethod = skillFieldSubBean.inputMethod;

            ChargeMultiItemBean chargeMultiItemBean = null;
            if (inputMethod.equals("disabled")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, skillFieldSubBean);
            } else if (inputMethod.equals("select")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, skillFieldSubBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, skillFieldSubBean);

            } else if (inputMethod.equals("pedometer")) {
                // Same default as for skill counters, so onSkuAddClick and onSkuReduceClick can
                // parse the value.
                if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                    skillFieldSubBean.value = "1";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, skillFieldSubBean);

            } else if (inputMethod.equals("upload")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, skillFieldSubBean);

            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                    skillFieldSubBean.value = "true";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, skillFieldSubBean);
            } else {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, skillFieldSubBean);
            }

            chargeItemList.add(chargeMultiItemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the horizontal tab strip; tapping a tab passes its position to onChargeTabSelect.
     */
    private void initChargeTabRecyclerView(RecyclerView recycler_service) {
        recycler_service.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GameCompanionPublishActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_service.setLayoutManager(layoutManager);
        recycler_service.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabModelAdapter(GameCompanionPublishActivity.this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });

        recycler_service.setAdapter(chargeTabAdapter);
    }

    /**
     * Switches the bottom rows to the tapped tab, then makes that tab the only one flagged as
     * selected and refreshes the strip.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;

        showChargeItem();

        // For example, tapping position 2 of four tabs leaves isSel true only at index 2; these
        // are the same option objects that showChargeItem reads.
        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = chargeTabList.get(i);
            if (i == position) {
                skillOptionBean.isSel = true;
            } else {
                skillOptionBean.isSel = false;
            }
        }

        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the charge rows; select, reduce and add are wired to the row-specific handlers, and
     * other row events are ignored.
     */
    private void initChargeItemRecyclerView(RecyclerView recycler_service) {
        recycler_service.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GameCompanionPublishActivity.this);
        recycler_service.setLayoutManager(layoutManager);
        recycler_service.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemAdapter(GameCompanionPublishActivity.this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                onSkuItemSelect(position);
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onEditTextChanged(int position, String string) {

            }

            @Override
            public void onReduceClick(int position) {
                onSkuReduceClick(position);
            }

            @Override
            public void onAddClick(int position) {
                onSkuAddClick(position);
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {

            }

            @Override
            public void onSwitchClose(int position) {

            }
        });
        recycler_service.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Opens the editor for a charge row; rows with no options do nothing, one option opens an
     * in-page dialog, and more options open TeachingServiceDateActivity.
     */
    private void onSkuItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = chargeItemList.get(position).chargeBean;
        List<MainSkillBean.SkillOptionBean> mainOptions = mainSkillFieldSubBean.options;
        if (mainOptions == null) {
            return;
        }

        if (mainOptions.size() == 1) {
            // With one option, its children are edited in a dialog, and the title is built from
            // that option's label.
            MainSkillBean.SkillOptionBean skillOptionBean = mainOptions.get(0);
            String title = skillOptionBean.label;
            List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;
            SelectServiceDateDialog selectServiceDateDialog = new SelectServiceDateDialog(GameCompanionPublishActivity.this).builder();
            selectServiceDateDialog.setDataList(children)
                    .setTitle("选择" + title)
                    .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                        @Override
                        public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dataList) {
                            // The returned list is copied into the option's own children list, so
                            // the bean tree keeps pointing at the edited entries.
                            children.clear();
                            children.addAll(dataList);
                            chargeMultiItemAdapter.notifyDataSetChanged();
                            getSelectedValueSingle(children);
                        }

                        @Override
                        public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dataList) {
                            // A cancel still copies the dialog's list back into children.
                            children.clear();
                            children.addAll(dataList);
                        }
                    })
                    .show();
        } else {
            // With several options, the first one supplies the second-level list, and the options
            // after it become the third level.
            MainSkillBean.SkillOptionBean skillOptionBean = mainOptions.get(0);
            String title = skillOptionBean.label;
            currentClickChildren = skillOptionBean.children;
            for (int i = 0; i < currentClickChildren.size(); i++) {
                MainSkillBean.SkillOptionBean skillOptionBean1 = currentClickChildren.get(i);
                // Only the first second-level entry starts out selected, so the next screen opens
                // on it.
                if (i == 0) {
                    skillOptionBean1.isSel = true;
                } else {
                    skillOptionBean1.isSel = false;
                }

                // A second-level entry with an empty children list is given a new list of
                // mainOptions from index 1 on; for options [Date, S1, S2], each empty entry gets
                // [S1, S2], with S1 and S2 shared by all of them.
                int size = skillOptionBean1.children.size();
                if (size == 0) {
                    ArrayList<MainSkillBean.SkillOptionBean> skillOptionBeans = new ArrayList<>();
                    for (int j = 1; j < mainOptions.size(); j++) {
                        MainSkillBean.SkillOptionBean skillOptionBean2 = mainOptions.get(j);
                        skillOptionBeans.add(skillOptionBean2);
                    }
                    skillOptionBean1.children = skillOptionBeans;
                }
            }

            // The prepared list goes out as a serializable extra and comes back through
            // onActivityResult under request code 1000.
            Intent intent = new Intent(GameCompanionPublishActivity.this, TeachingServiceDateActivity.class);
            intent.putExtra("teachingServiceDateList", currentClickChildren);
            intent.putExtra("title", "选择" + title);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Walks three levels (entry, child, grandchild) and collects the grandchildren whose isSel is
     * set; each level's children list is read without a null check.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> dataList1) {
        List<MainSkillBean.SkillOptionBean> selectedOptions = new ArrayList<>();

        for (int dataListIndex = 0; dataListIndex < dataList1.size(); dataListIndex++) {
            MainSkillBean.SkillOptionBean skillOptionBean = dataList1.get(dataListIndex);
            List<MainSkillBean.SkillOptionBean> children2 = skillOptionBean.children;
            for (int childrenIndex = 0; childrenIndex < children2.size(); childrenIndex++) {
                MainSkillBean.SkillOptionBean skillOptionBean2 = children2.get(childrenIndex);
                List<MainSkillBean.SkillOptionBean> children3 = skillOptionBean2.children;
                for (int childrenIndex3 = 0; childrenIndex3 < children3.size(); childrenIndex3++) {
                    MainSkillBean.SkillOptionBean skillOptionBean3 = children3.get(childrenIndex3);
                    if (skillOptionBean3.isSel) {
                        selectedOptions.add(skillOptionBean3);
                    }
                }
            }
        }
    }

    /**
     * Collects the entries of a flat list whose isSel is set.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> dataList1) {
        List<MainSkillBean.SkillOptionBean> selectedOptions = new ArrayList<>();

        for (int dataListIndex = 0; dataListIndex < dataList1.size(); dataListIndex++) {
            MainSkillBean.SkillOptionBean skillOptionBean = dataList1.get(dataListIndex);
            if (skillOptionBean.isSel) {
                selectedOptions.add(skillOptionBean);
            }
        }
    }

    /**
     * Lowers a charge counter by one but not below 1, reading the value the same way onReduceClick
     * does.
     */
    private void onSkuReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = chargeItemList.get(position).chargeBean;
        int num = Integer.parseInt(mainSkillFieldSubBean.value);
        if (num > 1) {
            num -= 1;
            mainSkillFieldSubBean.value = num + "";
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Raises a charge counter by one with no upper limit.
     */
    private void onSkuAddClick(int position) {
        MainSkillBean.SkillFieldSubBean mainSkillFieldSubBean = chargeItemList.get(position).chargeBean;
        int num = Integer.parseInt(mainSkillFieldSubBean.value);
        {
            num += 1;
            mainSkillFieldSubBean.value = num + "";
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the edited list back from TeachingServiceDateActivity, only for request code 1000 with
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ArrayList<MainSkillBean.SkillOptionBean> dateList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
            // Clearing and refilling currentClickChildren, rather than replacing it, updates the
            // children list of the option it was taken from, because both refer to the same list.
            currentClickChildren.clear();
            currentClickChildren.addAll(dateList);
            chargeMultiItemAdapter.notifyDataSetChanged();
            getSelectedValueMulti(currentClickChildren);
        }
    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> data) {

    }

    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }
}
