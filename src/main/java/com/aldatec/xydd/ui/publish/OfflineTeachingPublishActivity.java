/*
 * Loads a skill's charge configuration and lets the user pick charge options and an address before
 * publishing. init attaches the presenter, reads the skill from the intent, and requests the
 * address list and the publish detail. onGetPublishDetailSuccess shows the first charge field's
 * options as horizontal tabs and builds each option's addChildren list. showChargeItem turns the
 * selected tab's addChildren into typed rows. Select rows edit the shared option tree through a
 * dialog or TeachingServiceDateActivity. The address comes from the list response or from
 * AddressListActivity.
 */
package com.aldatec.xydd.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.aldatec.xydd.ui.main.group.teaching.AddressListActivity;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下教学发布
 */

public class OfflineTeachingPublishActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textTeachingName)
    TextView textTeachingName;
    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    @BindView(R.id.layoutAddressInfo)
    LinearLayout layoutAddressInfo;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.textHintAddress)
    TextView textHintAddress;

    /**
     * Skill passed in as the "publishItemCellBean" extra; when the extra is missing it stays null
     * and initData skips both the name display and the detail request.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;

    private ChargeTabModelAdapter chargeTabAdapter;
    /**
     * Backs the tab adapter and holds the same option objects as topSkillFieldSubBean.options, so
     * isSel set here and addChildren set on those options act on the same beans.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();

    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    /**
     * Rows for the selected tab; showChargeItem clears and refills this list in place, so the
     * adapter keeps reading the same list object.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();

    /**
     * Set only in onGetPublishDetailSuccess from the first charge field; showChargeItem indexes
     * its options with currentChargeItemPosition.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;   //最顶层的收费字段 【从这里开始往下读取】
    /**
     * Holds the very children list of the first option of the last two-level select row opened,
     * not a copy, so filling it in onActivityResult updates that row's option tree.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    /**
     * Starts at 0, matching the tab marked selected when the detail arrives.
     */
    private int currentChargeItemPosition = 0;  //当前选中的收费项目tab位置

    /**
     * Filled from the list response (default or first row) or from the address picker;
     * showAddressDetail reads it and must only run while it is non-null.
     */
    private AddressBean.AddressSubBean selectAddressBean;   // 选择的地址信息

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_offline_teaching;
    }

    @Override
    protected void init() {
        // The presenter must be attached before the two requests below, since their results come
        // back through this view's callbacks.
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Null when the extra is absent; initData guards against that.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");

        initTitleBar();
        // Both adapters are created before any request, because the success callbacks call
        // notifyDataSetChanged on them.
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);

        mPresenter.get_address_list();  //获取地址信息
        initData();
    }

    private void initData() {
        // Without a skill, no detail is requested, so topSkillFieldSubBean stays null and no tabs
        // or rows appear.
        if (publishItemCellBean != null) {
            textTeachingName.setText(publishItemCellBean.nickName);

            getSkillDetail();
        }
    }

    //获取技能详情
    private void getSkillDetail() {
        try {
            // Posts a JSON body with the single key "skillId" as application/json; the response
            // arrives in onGetPublishDetailSuccess. A JSONException from put is only printed, and
            // then no request is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getPublishDetail(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化收费项目列表
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter holds chargeTabList itself, so clearing and refilling that list and then
        // notifying is how the tabs change.
        chargeTabAdapter = new ChargeTabModelAdapter(this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });

        recyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * 收费项目被点击
     */
    private void onChargeTabSelect(int position) {
        // Stored before showChargeItem, which uses it to pick the option whose addChildren become
        // the rows.
        this.currentChargeItemPosition = position;

        showChargeItem();

        // Leaves exactly one tab flagged: with three tabs and position 2 the flags become false,
        // false, true.
        for (int index = 0; index < chargeTabList.size(); index++) {
            MainSkillBean.SkillOptionBean skillOptionBean = chargeTabList.get(index);
            if (index == position) {
                skillOptionBean.isSel = true;
            } else {
                skillOptionBean.isSel = false;
            }
        }

        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化收费选项列表
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        chargeMultiItemAdapter = new ChargeMultiItemAdapter(this, chargeItemList);
        // Only the select, add and reduce callbacks act; each maps an adapter position straight to
        // an index in chargeItemList.
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onAddClick(int position) {
                OfflineTeachingPublishActivity.this.onAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                OfflineTeachingPublishActivity.this.onReduceClick(position);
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
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * 某个选择类型的item选中
     */
    private void onItemSelect(int position) {
        // The position indexes chargeItemList, which showChargeItem keeps one-to-one with the
        // tab's addChildren.
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);

        MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> chargeOptions = chargeBean.options;
        if (chargeOptions != null) {
            // One option means a single-level choice, whose children go to
            // SelectServiceDateDialog. Several options mean the first holds the top level and the
            // rest are the bottom-level choices, which go to TeachingServiceDateActivity.
            if (chargeOptions.size() == 1) {    //说明是一级的单选
                MainSkillBean.SkillOptionBean skillOptionBean = chargeOptions.get(0);
                List<MainSkillBean.SkillOptionBean> childrenList = skillOptionBean.children;

                SelectServiceDateDialog selectServiceDateDialog = new SelectServiceDateDialog(this);
                selectServiceDateDialog.builder()
                        .setDataList(childrenList)
                        .setTitle("选择" + skillOptionBean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> list) {
                                // Both confirm and cancel copy the dialog's list back into the
                                // option's own children list, so the tree keeps the state. Only
                                // confirm refreshes the rows and collects the selected values.
                                childrenList.clear();
                                childrenList.addAll(list);
                                chargeMultiItemAdapter.notifyDataSetChanged();

                                getSelectedValueSingle(childrenList);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> list) {
                                childrenList.clear();
                                childrenList.addAll(list);
                            }
                        })
                        .show();
            } else {    //说明是两级的复选
                MainSkillBean.SkillOptionBean topOptionBean = chargeOptions.get(0);
                // Reassigned on each two-level click, so a later result for request 1000 always
                // lands in the most recently opened row.
                currentClickChildren = topOptionBean.children;
                for (int index = 0; index < currentClickChildren.size(); index++) {
                    MainSkillBean.SkillOptionBean skillOptionBean = currentClickChildren.get(index);
                    // The first top-level child starts out selected each time the picker opens.
                    if (index == 0) {
                        skillOptionBean.isSel = true;
                    } else {
                        skillOptionBean.isSel = false;
                    }
                    // A child with an empty children list gets a new list of options 1..n-1 of the
                    // row. With options [A, B, C], each such child of A receives [B, C]. Children
                    // that already have entries keep them.
                    if (skillOptionBean.children.size() == 0) { //如果没有子项【子项是空数组】，则说明是最底的一级
                        ArrayList<MainSkillBean.SkillOptionBean> subChild = new ArrayList<>();
                        for (int subIndex = 1; subIndex < chargeOptions.size(); subIndex++) {
                            subChild.add(chargeOptions.get(subIndex));
                        }
                        skillOptionBean.children = subChild;
                    }
                }

                // Request code 1000 is matched in onActivityResult, which reads the list back from
                // the "resultDateList" extra.
                Intent intent = new Intent(this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + topOptionBean.label);
                startActivityForResult(intent, 1000);
            }
        }
    }

    @OnClick({R.id.btn_publish, R.id.layoutSelectAddress})
    public void onViewClicked(View view) {
        // Clicks arrive through the bindings for the publish button and the address row; the
        // address row opens the address picker.
        switch (view.getId()) {
            case R.id.layoutSelectAddress:
                doSelectAddress();
                break;
            case R.id.btn_publish:
                break;
        }
    }

    /**
     * 选择地址信息
     */
    private void doSelectAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        // Request code 1001 routes the picked address to the second branch of onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act only on RESULT_OK, so a cancelled picker leaves the current selection
        // as it was.
        if (requestCode == 1000) {  //选择服务日期
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<MainSkillBean.SkillOptionBean> resultList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");

                //将新的数据更新到列表中
                currentClickChildren.clear();
                // Filling the existing list instead of reassigning it keeps currentClickChildren
                // the same list the row's option tree holds, so the refreshed rows show the new
                // choice.
                currentClickChildren.addAll(resultList);

                chargeMultiItemAdapter.notifyDataSetChanged();

                getSelectedValueMulti(currentClickChildren);
            }
        } else if (requestCode == 1001) {   //选择地址
            if (resultCode == Activity.RESULT_OK) {
                // A null address in the result hides the address block and shows the hint instead.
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
     * Precondition: selectAddressBean is non-null. nickName fills the name, addressPhone the
     * phone, and addressName the detail line.
     */
    private void showAddressDetail() {
        layoutAddressInfo.setVisibility(View.VISIBLE);
        textHintAddress.setVisibility(View.GONE);

        textAddressName.setText(selectAddressBean.nickName);
        textAddressPhone.setText(selectAddressBean.addressPhone);
        textAddressDetail.setText(selectAddressBean.addressName);
    }

    private void hideAddress() {
        layoutAddressInfo.setVisibility(View.GONE);
        textHintAddress.setVisibility(View.VISIBLE);
    }

    //获取多选最终选择的内容
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> childrenList) {
        // Walks three levels: top children, then their children, then theirs, collecting the
        // options whose isSel is set. A top child A with a child B whose children are [X selected,
        // Y] contributes X.
        List<MainSkillBean.SkillOptionBean> resultList = new ArrayList<>();
        for (int index = 0; index < childrenList.size(); index++) {
            MainSkillBean.SkillOptionBean skillOptionBean = childrenList.get(index);
            List<MainSkillBean.SkillOptionBean> subChildrenList = skillOptionBean.children;
            for (int subIndex = 0; subIndex < subChildrenList.size(); subIndex++) {
                MainSkillBean.SkillOptionBean skillOptionSub = subChildrenList.get(subIndex);

                List<MainSkillBean.SkillOptionBean> subSubChildrenList = skillOptionSub.children;
                for (int subSubIndex = 0; subSubIndex < subSubChildrenList.size(); subSubIndex++) {
                    MainSkillBean.SkillOptionBean option = subSubChildrenList.get(subSubIndex);
                    if (option.isSel) {
                        resultList.add(option);
                    }
                }
            }
        }
    }

    //获取单选选项的内容
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> childrenList) {
        // Flat filter over one level: from [X selected, Y, Z selected] it collects [X, Z].
        List<MainSkillBean.SkillOptionBean> resultList = new ArrayList<>();
        for (int index = 0; index < childrenList.size(); index++) {
            MainSkillBean.SkillOptionBean skillOptionBean = childrenList.get(index);
            if (skillOptionBean.isSel) {
                resultList.add(skillOptionBean);
            }
        }
    }

    /**
     * recycleview的减1的事件
     */
    private void onReduceClick(int position) {
        ChargeMultiItemBean chargeItemCell = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemCell.chargeBean;
        String valueString = skillFieldSubBean.value;
        // The value must be a decimal integer string, or parseInt throws; showChargeItem sets an
        // empty pedometer value to "1" before any click.
        int value = Integer.parseInt(valueString);
        // Keeps the counter at 1 or above: "2" becomes "1", and "1" stays "1".
        if (value > 1) {
            value = value - 1;
            skillFieldSubBean.value = value + "";
        }

        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * recycleview的加1的事件
     */
    private void onAddClick(int position) {
        ChargeMultiItemBean chargeItemCell = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemCell.chargeBean;
        String valueString = skillFieldSubBean.value;
        int value = Integer.parseInt(valueString);
        // No upper bound here: "5" becomes "6", and the bean's value string is rewritten so the
        // refreshed row shows it.
        value = value + 1;
        skillFieldSubBean.value = value + "";

        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the screen; the title and right-button callbacks do
                // nothing.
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
        // Shown while a presenter request runs; hideLoading dismisses the same dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Shows the message the presenter passes in.
        Toasty.error(OfflineTeachingPublishActivity.this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // Shows a fixed network-failure text and ignores the passed message.
        Toasty.error(OfflineTeachingPublishActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
        // Both the entity and its data are null-checked; chargeField is then read as a non-empty
        // list.
        if (publishDetailBeanBaseObjectEntity != null) {
            PublishDetailBean publishDetailBean = publishDetailBeanBaseObjectEntity.data;
            if (publishDetailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> chargeField = publishDetailBean.chargeField;
                // The first charge field is the top level whose options become the tabs; the
                // fields from index 1 on are appended to every tab below.
                topSkillFieldSubBean = chargeField.get(0);

                //此时需要将所有的options数组，都添加子项的动态对象
                chargeTabList.clear();
                chargeTabList.addAll(topSkillFieldSubBean.options);
                //更新数据
                chargeTabList.get(0).isSel = true;
                chargeTabAdapter.notifyDataSetChanged();
                textTabName.setText(topSkillFieldSubBean.name);

                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = topSkillFieldSubBean.dynamicsObject;  //动态类型数组
                List<MainSkillBean.SkillOptionBean> optionsList = topSkillFieldSubBean.options; //所有的收费项目
                // Each dynamicsObject entry is matched to the options by equal key, and its
                // children list becomes that option's addChildren. An entry keyed k with children
                // [p, q] gives the option keyed k the list [p, q]. The list is assigned, not built
                // anew, so the appends below also grow the entry's own children.
                for (int index = 0; index < dynamicsObject.size(); index++) {
                    MainSkillBean.SkillFieldSubBean dynamicsObjectBean = dynamicsObject.get(index);
                    ArrayList<MainSkillBean.SkillFieldSubBean> dynamicsList = dynamicsObjectBean.children;
                    for (int subIndex = 0; subIndex < optionsList.size(); subIndex++) {
                        MainSkillBean.SkillOptionBean skillOptionBean = optionsList.get(subIndex);
                        if (skillOptionBean.key.equals(dynamicsObjectBean.key)) {
                            skillOptionBean.addChildren = dynamicsList;
                        }
                    }
                }

                //动态类型的item添加非动态类型的数据
                for (int optionIndex = 0; optionIndex < optionsList.size(); optionIndex++) {
                    MainSkillBean.SkillOptionBean skillOptionBean = optionsList.get(optionIndex);
                    ArrayList<MainSkillBean.SkillFieldSubBean> dynamicsList = skillOptionBean.addChildren;
                    for (int chargeIndex = 1; chargeIndex < chargeField.size(); chargeIndex++) {
                        MainSkillBean.SkillFieldSubBean chargeBean = chargeField.get(chargeIndex);
                        dynamicsList.add(chargeBean);
                    }
                }

                // Renders the tab at currentChargeItemPosition now that every option has its
                // addChildren.
                showChargeItem();
            }
        }
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBean) {
        if (addressBean != null) {
            AddressBean addressData = addressBean.data;
            if (addressData != null) {
                List<AddressBean.AddressSubBean> addressList = addressData.rows;
                if (addressList != null && addressList.size() > 0) {
                    // The loop keeps overwriting, so if several rows have isDefault == 1 the last
                    // one wins.
                    for (int index = 0; index < addressList.size(); index++) {
                        AddressBean.AddressSubBean addressSubBean = addressList.get(index);
                        if (addressSubBean.isDefault == 1) {
                            selectAddressBean = addressSubBean;
                        }
                    }

                    // Still null only when no row is default and no address was chosen earlier, so
                    // the first row is used.
                    if (selectAddressBean == null) {
                        AddressBean.AddressSubBean addressSubBean = addressList.get(0);
                        if (addressSubBean != null) {
                            selectAddressBean = addressSubBean;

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
     * 根据当前收费项目tab选中的项目，绘制相关内容
     */
    private void showChargeItem() {
        // topSkillFieldSubBean must already be set, and the chosen option's addChildren must be
        // non-null.
        MainSkillBean.SkillOptionBean skillOptionBean = topSkillFieldSubBean.options.get(currentChargeItemPosition);
        // This local shadows the field; this.chargeItemList is the adapter's row list being
        // rebuilt.
        List<MainSkillBean.SkillFieldSubBean> chargeItemList = skillOptionBean.addChildren;

        this.chargeItemList.clear();

        for (int index = 0; index < chargeItemList.size(); index++) {
            MainSkillBean.SkillFieldSubBean chargeItemBean = chargeItemList.get(index);
            ChargeMultiItemBean chargeMultiItemBean;

            String inputMethod = chargeItemBean.inputMethod;
            // Maps each field's inputMethod to a row type. Both "input" and "inpit" map to
            // TYPE_INPUT.
            if (inputMethod.equals("disabled")) {   //只是显示类型，只是显示名称
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeItemBean);
            } else if (inputMethod.equals("select")) {  //选择类型
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeItemBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {    //输入框类型
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeItemBean);
            } else if (inputMethod.equals("pedometer")) {   //计数器类型，默认值为1
                // An empty pedometer value defaults to "1", written into the shared bean so
                // onAddClick and onReduceClick can parse it.
                if (TextUtils.isEmpty(chargeItemBean.value)) {
                    chargeItemBean.value = "1";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeItemBean);
            } else if (inputMethod.equals("upload")) {
                //上传类型
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeItemBean);
            } else if (inputMethod.equals("switch")) {
                //switch开关类型
                if (TextUtils.isEmpty(chargeItemBean.value)) {
                    // An empty switch value defaults to "true", also stored on the bean itself.
                    chargeItemBean.value = "true";
                }
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeItemBean);
            } else {    //不支持的类型
                // Unknown methods still get a TYPE_GONE row, so chargeItemList keeps exactly one
                // row per field and positions stay aligned with addChildren.
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeItemBean);
            }
            this.chargeItemList.add(chargeMultiItemBean);
        }

        chargeMultiItemAdapter.notifyDataSetChanged();
    }
}
