/*
 * Builds an order form for booking one of a player's companion skills, then computes and shows the
 * price. It reads the player detail and the chosen skill group from the launching Intent, then
 * asks the presenter for the pricing fields of the group's first sub-skill. onGetSkillListSuccess
 * fills a row of price-plan tabs, and showChargeItem turns the selected plan's charge fields into
 * typed list rows and works out a total. The count behind the total comes from a pedometer row if
 * the plan has one; otherwise it is the number of selected date options, picked in a dialog for
 * single-level options or in TeachingServiceDateActivity for nested ones. Choosing another project
 * in the picker requests new pricing fields and repeats this path.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.dialog.ShowOrderNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, but only the skill-list callback and the loading and error
 * callbacks do any work here. The other contract callbacks are left empty.
 */
public class CompanionOrderActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    private ChargeTabAdapter chargeTabAdapter;
    /**
     * One entry per price plan from the latest skill response. The list is replaced in place on
     * each response, and the isSel flag on each entry drives the tab highlight.
     */
    private List<SkillInfoBean.SkuFieldBean> chargeTabList = new ArrayList<>();

    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    /**
     * Rows shown in the charge list, rebuilt by showChargeItem from the selected plan's
     * chargeField. The adapter holds this same list, so it is changed with clear and add rather
     * than reassigned.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;

    /**
     * Payment choice flag. It starts as Alipay, and doAliPay sets it to true while swapping the
     * check icons.
     */
    private boolean selectAlipay = true;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textGameName)
    TextView textGameName;

    private PlayerDetailInfoBean detailInfoBean;

    @BindView(R.id.textGameStyle)
    TextView textGameStyle;
    /**
     * Second-level entries of the multi-level select row opened last. It is the same list object
     * as options.get(0).children of that row, so refilling it from the result screen also updates
     * the row's data.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    @BindView(R.id.layoutChargeTab)
    LinearLayout layoutChargeTab;
    @BindView(R.id.layoutPayDetailInfo)
    RelativeLayout layoutPayDetailInfo;
    @BindView(R.id.imageOrderArrow)
    ImageView imageOrderArrow;

    @BindView(R.id.textPayType)
    TextView textPayType;
    @BindView(R.id.textNeedPayResult)
    TextView textNeedPayResult;
    @BindView(R.id.textNeedPayTotal)
    TextView textNeedPayTotal;
    @BindView(R.id.textNeedPay)
    TextView textNeedPay;

    /**
     * Mirrors currentSkillStaffRelBean.children in the same order as options1Items, so a picker
     * index selects the matching bean.
     */
    private List<MainSkillBean.SkillFieldBean> companionProjectList = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();//这里是类别的一级选择项
    private OptionsPickerView projectPicker;
    /**
     * Index picked last in the project picker, so the picker opens on it again next time.
     */
    private int selectOptions1 = 0;

    private PlayerDetailInfoBean.PlaySkillStaffRelBean currentSkillStaffRelBean;
    private MainSkillBean.SkillFieldBean selectedSkillStaffRelChildBean;
    private String projectName, projectId;
    private int flag;
    /**
     * Index into chargeTabList of the plan now shown. showChargeItem and getIsHasPedometerItem
     * both read it, so it must be set before they run.
     */
    private int currentChargeItemPosition = 0;
    /**
     * Unit price and unit name of the selected plan, parsed in showChargeItem and used by every
     * total calculation.
     */
    private float currentPrice = 0.0f;
    private String currentUnit;
    /**
     * When true, the pedometer row's number is the count for the total, and selection changes
     * leave the total alone.
     */
    private boolean isHasPedometerItem = false;

    @Override
    protected void init() {
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体为深色
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Both extras must be present. They are dereferenced without null checks, and
        // currentSkillStaffRelBean must have at least one child because children.get(0) is read
        // here and in initTopInfo.
        detailInfoBean = (PlayerDetailInfoBean) getIntent().getSerializableExtra("detailInfoBean");
        currentSkillStaffRelBean = (PlayerDetailInfoBean.PlaySkillStaffRelBean) getIntent().getSerializableExtra("currentSkillStaffRelBean");
        flag = getIntent().getIntExtra("flag", 0);
        initTitleBar();
        // The adapters must exist before the skill request is sent, because onGetSkillListSuccess
        // and showChargeItem notify both of them.
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initTopInfo();
        // The first request uses the first child, matching the project name that initTopInfo shows
        // by default.
        getSkillInfo(currentSkillStaffRelBean.children.get(0).id);
    }

    /**
     * Sets up the horizontal tab row of price plans. Each tap is routed to onChargeTabSelect.
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabAdapter(this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * Stores the position before calling showChargeItem, because that method reads it to rebuild
     * the rows and the price. The loop then keeps exactly one tab marked: tapping index 2 of three
     * tabs leaves isSel as false, false, true.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;
        showChargeItem();
        for (int i = 0; i < chargeTabList.size(); i++) {
            SkillInfoBean.SkuFieldBean chargeTabBean = chargeTabList.get(i);
            if (i == position) {
                chargeTabBean.isSel = true;
            } else {
                chargeTabBean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the vertical charge-item list. Only the select, add and reduce callbacks act; date,
     * text, switch and upload events are ignored on this screen.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemAdapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onDateSelected(int position) {
            }

            @Override
            public void onAddClick(int position) {
                CompanionOrderActivity.this.onAddClick(position);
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
            public void onUploadClick(int position) {
            }

            @Override
            public void onReduceClick(int position) {
                CompanionOrderActivity.this.onReduceClick(position);
            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Handles a tap on a select row. With a single option, its children are the choices and are
     * picked in a dialog. With several options, the first option's children are first-level
     * entries and the rest are second-level values, which are picked on another screen. A row with
     * null options does nothing.
     */
    private void onItemSelect(int position) {
        ChargeMultiItemBean multiItemBean = chargeItemList.get(position);
        List<MainSkillBean.SkillOptionBean> options = multiItemBean.chargeBean.options;
        if (options != null) {
            if (options.size() == 1) { // 列表长度为1 说明不需要请求获取次级列表，不需要跳转页面，选择日期在弹窗执行
                MainSkillBean.SkillOptionBean bean = options.get(0);
                List<MainSkillBean.SkillOptionBean> children = bean.children;
                // The dialog gets the live children list, and its results are copied back into
                // that same list, so the row and the later count both read the updated flags.
                new SelectServiceDateDialog(CompanionOrderActivity.this).builder()
                        .setDataList(children)
                        .setTitle("选择" + bean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> resultList) {
                                // Clearing and refilling in place keeps the list object the row
                                // holds. The count and the total are then recomputed from it.
                                children.clear();
                                children.addAll(resultList);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                getSelectedValueSingle(children);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> resultList) {
                                // On cancel the dialog's list is still copied back into children,
                                // but the adapter is not refreshed and the total is not
                                // recomputed.
                                children.clear();
                                children.addAll(resultList);
                            }
                        }).show();
            } else { // 多级选项，跳转页面选择
                // Example: options [A, B, C], where A.children is [d1, d2] and both have no
                // children. After the loop, d1.children and d2.children are each a new list [B,
                // C], holding the same B and C objects, and only d1 is marked selected.
                MainSkillBean.SkillOptionBean bean = options.get(0);
                currentClickChildren = bean.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean selectOptionBean = currentClickChildren.get(i);
                    // Marks the first entry selected and clears the rest, so the next screen opens
                    // on the first entry.
                    if (i == 0) {
                        selectOptionBean.isSel = true;
                    } else {
                        selectOptionBean.isSel = false;
                    }
                    if (selectOptionBean.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> list = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            MainSkillBean.SkillOptionBean option = options.get(j);
                            list.add(option);
                        }
                        selectOptionBean.children = list;
                    }
                }
                Intent intent = new Intent(CompanionOrderActivity.this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + bean.label);
                // Request code 1000 is the one onActivityResult checks for the returned
                // selections.
                startActivityForResult(intent, 1000);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Assumes data is not null when the result is OK. The returned list replaces the
                // contents of currentClickChildren in place, so the row's option tree now holds
                // the returned isSel flags.
                ArrayList<MainSkillBean.SkillOptionBean> arrayList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(arrayList);
                chargeMultiItemAdapter.notifyDataSetChanged();
                getSelectedValueMulti(currentClickChildren);
            }
        }
    }

    /**
     * Counts selected leaves three levels down: first-level entries, then their value groups, then
     * each group's values. Example: two dates whose group B has two selected values each gives 4.
     * The count becomes the total only when the plan has no pedometer row.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> data) {
        List<MainSkillBean.SkillOptionBean> selectedOptionList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<MainSkillBean.SkillOptionBean> children = data.get(i).children;
            for (int j = 0; j < children.size(); j++) {
                List<MainSkillBean.SkillOptionBean> childrenChildren = children.get(j).children;
                for (int k = 0; k < childrenChildren.size(); k++) {
                    MainSkillBean.SkillOptionBean selectOptionBean = childrenChildren.get(k);
                    if (selectOptionBean.isSel) {
                        selectedOptionList.add(selectOptionBean);
                    }
                }
            }
        }
        if (!isHasPedometerItem) {
            calculateTotalPrice(selectedOptionList.size());
        }
    }

    /**
     * Counts the directly selected entries of a single-level list. Example: 3 of 5 dates selected
     * at a unit price of 50 gives a total of 150.0.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> data) {
        List<MainSkillBean.SkillOptionBean> selectedOptionList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = data.get(i);
            if (optionBean.isSel) {
                selectedOptionList.add(optionBean);
            }
        }
        if (!isHasPedometerItem) {
            calculateTotalPrice(selectedOptionList.size());
        }
    }

    /**
     * Multiplies the count by the current unit price as a float and fills the four price labels.
     * Example: size 2, unit "h", price 50.0 gives "2hx50.0元" and a total of "100.0元". The bare
     * number goes to textNeedPay.
     */
    private void calculateTotalPrice(int size) {
        float totalPrice = size * currentPrice;
        textPayType.setText(currentUnit + "数x服务单价");
        textNeedPayResult.setText(size + currentUnit + "x" + currentPrice + "元");
        textNeedPayTotal.setText(totalPrice + "元");
        textNeedPay.setText("" + totalPrice);
    }

    /**
     * The stored value is parsed as an int, so it must hold digits. It never drops below 1; at 1
     * the value stays the same, but the list is refreshed and the total is recomputed from 1.
     */
    private void onReduceClick(int position) {
        ChargeMultiItemBean multiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItemBean.chargeBean;
        int number = Integer.parseInt(chargeBean.value);
        if (number > 1) {
            number--;
            chargeBean.value = "" + number;
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
        calculateTotalPrice(number);
    }

    /**
     * Has no upper bound. Each tap adds one to the stored value and recomputes the total from the
     * new count, for example from 3 to 4 at 50.0 giving 200.0.
     */
    private void onAddClick(int position) {
        ChargeMultiItemBean multiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItemBean.chargeBean;
        int number = Integer.parseInt(chargeBean.value);
        number++;
        chargeBean.value = "" + number;
        chargeMultiItemAdapter.notifyDataSetChanged();
        calculateTotalPrice(number);
    }

    /**
     * Shows the avatar and name, and builds the picker labels in the same order as
     * companionProjectList. options1Items is appended to without being cleared, so it relies on
     * init calling this only once.
     */
    private void initTopInfo() {
        Glide.with(this).load(detailInfoBean.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        textName.setText(detailInfoBean.aliasName);
        companionProjectList.clear();
        companionProjectList.addAll(currentSkillStaffRelBean.children);
        for (int i = 0; i < companionProjectList.size(); i++) {
            MainSkillBean.SkillFieldBean bean = companionProjectList.get(i);
            options1Items.add(bean.nickName);
        }
        selectedSkillStaffRelChildBean = currentSkillStaffRelBean.children.get(0);
        textGameName.setText(selectedSkillStaffRelChildBean.nickName);
    }

    /**
     * Sends skillId and staffId as a JSON body. The reply arrives in onGetSkillListSuccess. If
     * building the JSON throws, the error is printed and no request is made.
     */
    private void getSkillInfo(String skillId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", skillId);
            jsonObject.put("staffId", detailInfoBean.staffId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.get_skill_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every bound click to a handler. The two close targets share one branch.
     */
    @OnClick({R.id.btn_do_order, R.id.layoutOrderNotice, R.id.textChangeProject,
            R.id.layoutSelectWxPay, R.id.layoutSelectAliPay, R.id.layoutShowPayDetail,
            2131231317, R.id.layoutClose, R.id.layoutPayDetailInfo
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_order:
                doOrder();
                break;
            case R.id.layoutOrderNotice:
                showOrderNotice();
                break;
            case R.id.textChangeProject:
                changeProject();
                break;
            case R.id.layoutSelectWxPay:
                doWxPay();
                break;
            case R.id.layoutSelectAliPay:
                doAliPay();
                break;
            case R.id.layoutShowPayDetail:
                showPayDetail();
                break;
            // Both the close button and the panel itself collapse the price-detail panel and put
            // back the down arrow.
            case R.id.layoutClose:
            case R.id.layoutPayDetailInfo:
                layoutPayDetailInfo.setVisibility(View.GONE);
                imageOrderArrow.setImageResource(R.mipmap.arrow_order_down_icon);
                break;
        }
    }

    /**
     * Opens the success screen, then reports RESULT_OK to the caller and finishes, so going back
     * from the success screen skips this form. The presenter is not called here.
     */
    private void doOrder() {
        Intent intent = new Intent(this, CompanionOrderSuccessActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Expands the price-detail panel and flips the arrow up. The layoutClose and
     * layoutPayDetailInfo branch reverses this.
     */
    private void showPayDetail() {
        layoutPayDetailInfo.setVisibility(View.VISIBLE);
        imageOrderArrow.setImageResource(R.mipmap.arrow_order_top_icon);
    }

    private void showOrderNotice() {
        new ShowOrderNoticeDialog(this).builder().show();
    }

    /**
     * Builds a new picker on each call. A confirmed choice updates the shown project and requests
     * that project's pricing, and the reply then resets the tabs to the first plan.
     */
    private void changeProject() {
        projectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectOptions1 = options1;
                selectedSkillStaffRelChildBean = companionProjectList.get(options1);
                projectName = companionProjectList.get(options1).nickName;
                projectId = companionProjectList.get(options1).id;
                textGameName.setText(projectName);
                getSkillInfo(selectedSkillStaffRelChildBean.id);
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black)) //设置选中项文字颜色
                .isAlphaGradient(true)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setItemVisibleCount(5)
                .setContentTextSize(18)//设置滚轮文字大小
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Confirm must call
                        // returnData, which fires onOptionsSelect with the wheel position, before
                        // dismissing.
                        final TextView tvConfirm = (TextView) v.findViewById(R.id.txt_confirm);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                projectPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        // Labels come from options1Items, whose indexes match companionProjectList, and the wheel
        // starts on the last chosen index.
        projectPicker.setPicker(options1Items);
        projectPicker.setSelectOptions(selectOptions1);
        projectPicker.show();
        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    /**
     * Only shows a notice that WeChat Pay is not available; the check icons and selectAlipay stay
     * as they were.
     */
    private void doWxPay() {
        Toasty.success(this, "暂未开通微信支付").show();
    }

    /**
     * Marks Alipay as chosen and swaps the two check icons to match.
     */
    private void doAliPay() {
        selectAlipay = true;
        checkWxPay.setImageResource(R.mipmap.image_no_check_icon);
        checkAliPay.setImageResource(R.mipmap.image_checked_icon);
    }

    /**
     * Only the left button acts, closing the screen without a result.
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
    protected int setLayoutId() {
        return R.layout.activity_main_companion_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shown while a presenter request runs and dismissed by hideLoading.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String text) {
        Toasty.error(this, text, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String e) {
        // Shows a fixed network-error message; the error text passed in is not displayed.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * These presenter callbacks are part of the shared contract and are left empty here.
     */
    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> playerBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> bet) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> detailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> orderRes) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> greetsBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> bean) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> bean) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> bean) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onGetTravelInfoFail(String error) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> bean) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {

    }

    /**
     * A null response or null data leaves the screen unchanged. Otherwise the plans are replaced
     * and the first is selected, so skuField must not be empty, because get(0) is read without a
     * check.
     */
    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> skillListBean) {
        if (skillListBean != null && skillListBean.data != null) {
            chargeTabList.clear();
            chargeTabList.addAll(skillListBean.data.skuField);
            currentChargeItemPosition = 0;
            chargeTabList.get(0).isSel = true;
            chargeTabAdapter.notifyDataSetChanged();
            // With a single plan there is nothing to switch between, so the tab row is hidden.
            if (chargeTabList.size() == 1) {
                layoutChargeTab.setVisibility(View.GONE);
            } else {
                layoutChargeTab.setVisibility(View.VISIBLE);
            }
            showChargeItem();
        }
    }

    /**
     * Rebuilds the rows and the total for the plan at currentChargeItemPosition. It runs after
     * each skill response and each tab tap.
     */
    private void showChargeItem() {
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        String uniPrice = skuFieldBean.uniPrice;
        // Only the part before the slash is parsed as the price. For example "50/hour" gives 50.0,
        // and the unit label comes from unitName instead. A non-numeric first part throws
        // NumberFormatException.
        String[] arr = uniPrice.split("/");
        currentPrice = Float.parseFloat(arr[0]);
        currentUnit = skuFieldBean.unitName;
        isHasPedometerItem = getIsHasPedometerItem();
        // This local name shadows the field, which is why the row list is reached through this. in
        // the loop below.
        List<MainSkillBean.SkillFieldSubBean> chargeItemList = chargeTabList.get(currentChargeItemPosition).chargeField;
        this.chargeItemList.clear();
        for (int i = 0; i < chargeItemList.size(); i++) {
            ChargeMultiItemBean multiItemBean;
            MainSkillBean.SkillFieldSubBean fieldSubBean = chargeItemList.get(i);
            String inputMethod = fieldSubBean.inputMethod;
            // 按输入方式区分条目类型
            if (inputMethod.equals("disabled")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, fieldSubBean);
            } else if (inputMethod.equals("select")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, fieldSubBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, fieldSubBean);
            } else if (inputMethod.equals("pedometer")) {
                // Defaults an empty count to 1 so the later parseInt succeeds and the stepper
                // starts at one.
                if (TextUtils.isEmpty(fieldSubBean.value)) {
                    fieldSubBean.value = "1";
                }
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, fieldSubBean);
            } else if (inputMethod.equals("upload")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, fieldSubBean);
            } else if (inputMethod.equals("switch")) {
                // Defaults an empty switch value to on.
                if (TextUtils.isEmpty(fieldSubBean.value)) {
                    fieldSubBean.value = "true";
                }
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, fieldSubBean);
            } else {
                // Any input method not listed above becomes a hidden row, so the adapter still has
                // a row for every charge field.
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, fieldSubBean);
            }
            this.chargeItemList.add(multiItemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
        // Example: a pedometer value of "2" at 50.0 gives 100.0. If several pedometer rows exist,
        // the last one's value wins.
        if (isHasPedometerItem) {
            int number = 0;
            for (int i = 0; i < chargeItemList.size(); i++) {
                MainSkillBean.SkillFieldSubBean fieldSubBean = chargeItemList.get(i);
                if (fieldSubBean.inputMethod.equals("pedometer")) {
                    number = Integer.parseInt(fieldSubBean.value);
                }
            }
            calculateTotalPrice(number);
        } else {
            // Without a pedometer, each select row gets the same tree setup as onItemSelect, so
            // default selections are priced before any picker opens. Each select row recomputes
            // the total, so the last select row's count is the one shown.
            for (int i = 0; i < chargeItemList.size(); i++) {
                MainSkillBean.SkillFieldSubBean fieldSubBean = chargeItemList.get(i);
                if (fieldSubBean.inputMethod.equals("select")) {
                    List<MainSkillBean.SkillOptionBean> options = fieldSubBean.options;
                    if (options.size() == 1) {
                        getSelectedValueSingle(options.get(0).children);
                    } else {
                        ArrayList<MainSkillBean.SkillOptionBean> children = options.get(0).children;
                        for (int j = 0; j < children.size(); j++) {
                            MainSkillBean.SkillOptionBean firstSelect = children.get(j);
                            // Only entries with no second level get the shared values from options
                            // 1..n. Entries that already have children are left as they are.
                            if (firstSelect.children.size() == 0) {
                                ArrayList<MainSkillBean.SkillOptionBean> list = new ArrayList<>();

                                for (int k = 1; k < options.size(); k++) {
                                    MainSkillBean.SkillOptionBean bean = options.get(k);
                                    list.add(bean);
                                }
                                firstSelect.children = list;
                            }
                        }
                        getSelectedValueMulti(children);
                    }
                }
            }
        }
    }

    /**
     * Scans every charge field of the selected plan with no early exit and reports whether any of
     * them is a pedometer. The local flag shadows the field of the same name.
     */
    private boolean getIsHasPedometerItem() {
        boolean flag = false;
        List<MainSkillBean.SkillFieldSubBean> chargeItemList = chargeTabList.get(currentChargeItemPosition).chargeField;
        for (int i = 0; i < chargeItemList.size(); i++) {
            MainSkillBean.SkillFieldSubBean fieldSubBean = chargeItemList.get(i);
            if (fieldSubBean.inputMethod.equals("pedometer")) {
                flag = true;
            }
        }
        return flag;
    }
}
