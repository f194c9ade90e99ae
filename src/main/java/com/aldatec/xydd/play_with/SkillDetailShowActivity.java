/*
 * Edits an existing play-with skill listing passed in as the "relChildBean" extra and saves it
 * through the presenter's editPlayWithSkill call. init wires the adapters, then initData splits
 * the bean into three editable areas: skill fields with the auditing fields prepended, a dynamic
 * sub-form chosen by a select field, and a charge area. In the charge area, the first charge field
 * supplies the tabs, and the remaining charge fields plus the active tab's children fill two
 * lists. Edits write each new value straight into the shared field beans, so doPublish only
 * validates and serializes those same objects. An upload row runs a fixed chain: permission check,
 * gallery pick or camera capture, crop, a getCosInfo request, a background upload, and finally a
 * Handler that writes the resulting URL back into the row.
 */
package com.aldatec.xydd.play_with;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.mvp.contract.PlayWithApplySkillContract;
import com.aldatec.xydd.mvp.presenter.PlayWithApplySkillPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemNewAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabModelAdapter;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's View. Of the success callbacks, only onEditPlayWithSkillSuccess and
 * onGetCosInfoSuccess do any work here; the others are empty.
 */
public class SkillDetailShowActivity extends BaseMvpActivity<PlayWithApplySkillPresenter> implements PlayWithApplySkillContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;

    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    @BindView(R.id.recycler_charge_item2)
    RecyclerView recycler_charge_item2;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;

    /**
     * Built in initData from relChildBean. Its skillField is the same list object as
     * relChildBean.skillField, so inserting the auditing fields in initData and removing them in
     * doPublish also changes the incoming bean.
     */
    private PublishDetailBean detailBean;
    private String projectName;
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();
    private PublishMultiItemAdapter selectionItemAdapter;

    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();
    private PublishMultiItemAdapter dynamicsItemAdapter;

    /**
     * Charge fields of the first sku. Index 0 is the tab-defining field kept in
     * topSkillFieldSubBean, and indexes 1 and up are shown in recycler_charge_item2. doPublish
     * serializes the whole list, including index 0, whose value holds the selected tab index as a
     * string.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;
    /**
     * Kept apart so doPublish can serialize these entries under their own key and then take them
     * back out of skillField, where initData prepended them for display and validation.
     */
    private List<MainSkillBean.SkillFieldSubBean> auditingField;
    /**
     * Copy of the top charge field's options, shown as horizontal tabs. The entry with isSel set
     * marks the active tab, and that entry's value becomes unitName in the saved sku.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();
    private ChargeTabModelAdapter chargeTabAdapter;
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    private List<ChargeMultiItemBean> chargeItemList2 = new ArrayList<>();
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter;
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter2;
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Index of the active charge tab. The same index picks the matching entry of
     * topSkillFieldSubBean.dynamicsObject, whose children fill recycler_charge_item and receive
     * the writes from setDealSkuData and the service-date selections.
     */
    private int currentChargeItemPosition = 0;
    private boolean isHasAddChildren = false;
    private PlayerDetailInfoBean.PlaySkillNewBean relChildBean;

    /**
     * Date options handed to TeachingServiceDateActivity. It is the very list held by the first
     * option's children, so refilling it in onActivityResult updates that option tree in place.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();

    /**
     * Charge field whose multi-date screen is open. It is kept here because the answer arrives
     * later in onActivityResult, which needs the field's key to store the joined selection.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * Request codes for a gallery pick and a camera capture; onActivityResult routes both into
     * startCrop. Request code 1000 is used separately for the service-date screen.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;
    /**
     * Registered in initCrop. It receives the UCrop result and starts the upload step.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;
    /**
     * FileProvider URI the camera app writes into. onActivityResult reads the captured image from
     * this URI rather than from the result intent.
     */
    private Uri tempPhotoUri;

    private Uri croppedUri;
    /**
     * Cropped image on disk. Its name goes to getCosInfo and its path is read by the upload
     * thread, so it must stay set until that thread starts reading it.
     */
    private File croppedFile;

    private Uri cropOutputUri;

    /**
     * Upload target returned by getCosInfo. The file is sent to signedUrl, and the Handler stores
     * visitUrl as the field's value.
     */
    private FileCosBean cosBean;

    /**
     * Skill select field that owns the dynamic sub-forms. It is set in initData when its stored
     * value is a digit string, and again whenever a single-level option is picked in it.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;

    /**
     * Index into loginChargeBean.dynamicsObject of the active sub-form. setDynamicsDealData and
     * the checks in doPublish both look the entry up by this index.
     */
    private int login_select_position;

    /**
     * Row of selectionItemList that started the image upload. The Handler writes the uploaded URL
     * into this row once the background upload reports success.
     */
    private int  uploadPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_skill_detail_show;
    }

    @Override
    protected void init() {
        // The presenter is attached first because initCrop and the later upload and save steps
        // call it.
        mPresenter = new PlayWithApplySkillPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Both extras come from the caller. Without relChildBean, initData does nothing, so every
        // list on the screen stays empty.
        relChildBean = (PlayerDetailInfoBean.PlaySkillNewBean) getIntent().getSerializableExtra("relChildBean");
        projectName = getIntent().getStringExtra("projectName");

        // The adapters must be created before initData runs, because initData and showChargeItem
        // call notifyDataSetChanged on them.
        initTitleBar();
        initPublishSelectionItemRecyclerView(recycler_selection_item);

        initDynamicsSelectionItemRecyclerView(recycler_dynamics);

        initChargeTabRecyclerView(recycler_charge_tab);

        initChargeItemRecyclerView(recycler_charge_item);
        initChargeItemRecyclerView2(recycler_charge_item2);

        // Registration happens during init because androidx requires registerForActivityResult to
        // be called before the activity reaches STARTED.
        initCrop();

        initData();

    }

    /**
     * Fills the form from relChildBean: skill rows come first, the active sub-form index is
     * restored, then the charge tabs and both charge lists are built. Only the first sku is
     * edited. If skuField is empty, the charge list is empty, so no tabs appear.
     */
    private void initData() {
        if (relChildBean != null) {
            textGameName.setText(relChildBean.nickName);

            detailBean = new PublishDetailBean();
            detailBean.skillField = relChildBean.skillField;
            if (relChildBean.skuField.size()>0) {
                detailBean.chargeField = relChildBean.skuField.get(0).chargeField;
            } else {
                detailBean.chargeField = new ArrayList<>();
            }
            detailBean.auditingField = relChildBean.auditingField;
            if (detailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
                auditingField = detailBean.auditingField;
                // Prepending the auditing fields lets them show and validate as ordinary skill
                // rows. For example, auditing [A] and skill [S1, S2] become [A, S1, S2]. doPublish
                // later removes A with removeAll before serializing the skill fields.
                skillField.addAll(0, auditingField);
                selectionItemList.clear();
                // Each field becomes a row whose view type follows inputMethod. Any other method,
                // including "date", becomes TYPE_GONE here, because date rows are handled only in
                // the charge lists.
                for (int i = 0; i < skillField.size(); i++) {
                    MainSkillBean.SkillFieldSubBean chargeBean = skillField.get(i);
                    PublishMultiItemBean multiItemBean;
                    String inputMethod = chargeBean.inputMethod;
                    if (inputMethod.equals("disabled")) {
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBean);
                    } else if (inputMethod.equals("select")) {
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBean);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBean);
                    } else if (inputMethod.equals("pedometer")) {
                        // Empty pedometer values start at "1" and empty switch values at "true",
                        // so the plus and minus handlers find an integer to parse and every switch
                        // starts in a defined state.
                        if (TextUtils.isEmpty(chargeBean.value)) {
                            chargeBean.value = "1";
                        }
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBean);
                    } else if (inputMethod.equals("upload")) {
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBean);
                    } else if (inputMethod.equals("switch")) {
                        if (TextUtils.isEmpty(chargeBean.value)) {
                            chargeBean.value = "true";
                        }
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBean);
                    } else {
                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBean);
                    }
                    // A select field with sub-forms stores the chosen option index as its value
                    // (see onSkillItemSelect), so a digit value here restores which sub-form is
                    // active. For example, a value of "2" sets login_select_position to 2.
                    if (chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0
                            && !TextUtils.isEmpty(chargeBean.value) && TextUtils.isDigitsOnly(chargeBean.value)) {
                        loginChargeBean = chargeBean;
                        login_select_position = Integer.parseInt(chargeBean.value);
                    }
                    selectionItemList.add(multiItemBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                chargeFieldNext = detailBean.chargeField;
                // With no charge fields, the tab list and both charge lists stay empty and
                // topSkillFieldSubBean stays null.
                if (chargeFieldNext.size() > 0) {
                    this.topSkillFieldSubBean = chargeFieldNext.get(0);
                    List<MainSkillBean.SkillOptionBean> chargeTabList = topSkillFieldSubBean.options;
                    this.chargeTabList.clear();
                    this.chargeTabList.addAll(chargeTabList);
                    // The saved tab starts selected when the top field's value holds a valid tab
                    // index; otherwise the first tab does. The top charge field must have at
                    // least one option.
                    String savedTab = topSkillFieldSubBean.value;
                    if (!TextUtils.isEmpty(savedTab) && TextUtils.isDigitsOnly(savedTab)
                            && Integer.parseInt(savedTab) < this.chargeTabList.size()) {
                        currentChargeItemPosition = Integer.parseInt(savedTab);
                    }
                    this.chargeTabList.get(currentChargeItemPosition).isSel = true;
                    chargeTabAdapter.notifyDataSetChanged();
                    textTabName.setText(topSkillFieldSubBean.name);
                    // showChargeItem writes currentChargeItemPosition back into
                    // topSkillFieldSubBean.value and fills both charge lists for that tab.
                    showChargeItem();
                }
            }

        }
    }

    /**
     * Opens the value picker for a sub-form row. It uses the same dialogs as onSkillItemSelect,
     * but writes through setDynamicsDealData and never switches the sub-form.
     */
    private void onDynamicsSkillItemSelect(int position) {
        PublishMultiItemBean itemBean = dynamicsItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String name = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;

        // The option depth decides the dialog. A depth of 1 opens a flat list, and any deeper tree
        // opens a cascading dialog with maxLevel columns.
        int maxLevel = getMaxLevel(options);

        if (maxLevel == 1) {
            SelectProjectSelectionItemSingleDialog playTypeSelectDialog = new SelectProjectSelectionItemSingleDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean item) {

                            // The label is stored when it is non-empty; otherwise the option's
                            // value is stored.
                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;
                            } else {
                                chargeBean.value = item.value;
                            }
                            setDynamicsDealData(chargeBean);

                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            SelectProjectSelectionItemMultiDialog playTypeSelectDialog = new SelectProjectSelectionItemMultiDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setMaxLevel(maxLevel).
                    setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {
                            // Values along the picked path are joined with "-". Picking options
                            // whose values are A, B and C gives "A-B" at depth 2 and "A-B-C" at
                            // deeper levels. Each position indexes the children of the previous
                            // pick, so the chosen path must reach that depth.
                            if (maxLevel == 2) {
                                chargeBean.value = options.get(firstPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                chargeBean.value = options.get(firstPosition).value + "-"
                                        + options.get(firstPosition).children.get(secondPosition).value + "-" +
                                        options.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }


    }

    /**
     * Copies chargeBean.value onto each child of the active sub-form entry,
     * loginChargeBean.dynamicsObject[login_select_position], whose key equals chargeBean's key. It
     * needs loginChargeBean to be set first. Entries with an empty key on either side are never
     * copied.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = this.loginChargeBean.dynamicsObject;
        MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(login_select_position);
        List<MainSkillBean.SkillFieldSubBean> childList = mainSkillFieldBean.children;
        for (int i = 0; i < childList.size(); i++) {
            MainSkillBean.SkillFieldSubBean dealChildBean = childList.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Sets up the sub-form list. Its handlers mirror the skill list but write through
     * setDynamicsDealData; upload and date taps do nothing here.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                PublishMultiItemBean item = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = content;

                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                PublishMultiItemBean item = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                String dynamicsNumber = chargeBean.value;
                // The value must hold an integer. For example, "3" becomes "4".
                int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);
                dynamicsNumberInt += 1;
                chargeBean.value = dynamicsNumberInt + "";
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                PublishMultiItemBean item = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                String dynamicsNumber = chargeBean.value;
                int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);

                // The count stops at 1: "2" becomes "1", and "1" stays "1". setDynamicsDealData
                // still runs, so the copies stay equal either way.
                if (dynamicsNumberInt > 1) {
                    dynamicsNumberInt -= 1;
                    chargeBean.value = dynamicsNumberInt + "";
                }
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();

            }

            @Override
            public void onSelected(int position) {
                onDynamicsSkillItemSelect(position);
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                PublishMultiItemBean item = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "true";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                PublishMultiItemBean item = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "false";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onDateSelected(int position) {

            }


        });

        mRecyclerView.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Copies chargeBean.value onto each skillField entry with the same non-empty key. skillField
     * still holds the prepended auditing fields at this point, so those entries are matched as
     * well, and rows that share a key end up with the same value.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean dealChildBean = skillField.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Sets up the skill list. Upload rows start the image chain through onItemUploadClick; date
     * taps do nothing here.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                PublishMultiItemBean item = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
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
            public void onUploadClick(int position) {
                onItemUploadClick(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                PublishMultiItemBean item = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "true";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                PublishMultiItemBean item = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }
        });

        mRecyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * Remembers the row, then asks for the camera permission plus image access. On API 33 and up
     * this is READ_MEDIA_IMAGES, because Android 13 split media access into granular permissions;
     * below that it is WRITE_EXTERNAL_STORAGE.
     */
    private void onItemUploadClick(int position) {
        this.uploadPosition = position;
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // 获取相机和文件读写权限成功
                        if (report.areAllPermissionsGranted()) {
                            // The source chooser opens only when every requested permission is
                            // granted. Otherwise a warning toast appears, and a permanent denial
                            // adds a second toast asking the user to grant the permissions by
                            // hand.
                            selectAvatar();

                        } else {
                            Toasty.warning(SkillDetailShowActivity.this, "获取相机和文件读写权限失败").show();
                        }

                        // 检查是否有权限被永久拒绝
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toasty.warning(SkillDetailShowActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without a custom explanation lets Dexter show the system
                        // permission prompt again straight away.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    private void initCrop() {
        // On RESULT_OK, the UCrop output URI is turned into a File and upload info is requested;
        // the chain continues in onGetCosInfoSuccess. The UCrop error branch only reads the error
        // object.
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = UCrop.getOutput(data);
                    this.croppedUri = uri;
                    if (uri != null) {
                        // 使用裁剪后的图片URI
                        this.croppedFile = Utils.getFileFromUri(this, uri); // 将URI转换为File对象
                        // Only the file name is sent at this step. The file itself is uploaded
                        // after the presenter answers with the signed URL.
                        mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                    }
                }
            } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                // 处理裁剪错误
                Throwable cropError = UCrop.getError(result.getData());
            }
        });
    }

    public File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;

        // 如果是file://类型的Uri，直接返回对应的文件
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // 如果是content://类型的Uri，需要进行转换
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // 通过ContentResolver获取输入流
            inputStream = context.getContentResolver().openInputStream(uri);
            // 创建一个临时文件（注意：这里使用了缓存目录，系统可能在某些时候清理缓存）
            File file = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            outputStream = new FileOutputStream(file);

            // 将输入流的内容写入到输出流（即临时文件）中
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // 确保流被关闭
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The picked image comes back in onActivityResult under REQUEST_PICK_IMAGE.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing starts and tempPhotoUri keeps its old
        // value.
        if (intent.resolveActivity(getPackageManager()) != null) {
            tempPhotoUri = createTempImageFile();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Only builds the URI; the camera app creates the file itself. The timestamp gives each
     * capture its own name, and the authority must match a FileProvider declared as the package
     * name plus ".fileProvider".
     */
    private Uri createTempImageFile() {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * Offers camera or gallery. Both results reach onActivityResult and continue into startCrop.
     */
    private void selectAvatar() {
        SelectPicDialog selectPicDialog = new SelectPicDialog(this);
        selectPicDialog.builder().setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
            @Override
            public void onTakePhotoSelect() {
                takePhotoWithCamera();
            }

            @Override
            public void onGallerySelect() {
                pickImageFromGallery();
            }
        }).show();

    }

    /**
     * Crops into a new timestamped file in the cache directory. Decoding is capped at a 4000 px
     * bitmap, output is saved at quality 90, free-style crop is allowed, and a circular dim
     * overlay is shown. Launching through cropImageLauncher sends the result to the callback in
     * initCrop, not to onActivityResult.
     */
    private void startCrop(Uri sourceUri) {
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));
        this.cropOutputUri = destinationUri;
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(true);

        cropImageLauncher.launch(UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .getIntent(this));
    }

    /**
     * Opens the value picker for a skill row. A single-level pick on a field that has sub-forms
     * also switches the active sub-form and rebuilds the sub-form list.
     */
    private void onSkillItemSelect(int position) {

        PublishMultiItemBean itemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String name = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;

        int maxLevel = getMaxLevel(options);

        if (maxLevel == 1) {
            SelectProjectSelectionItemSingleDialog playTypeSelectDialog = new SelectProjectSelectionItemSingleDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean item) {
                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;

                            } else {
                                chargeBean.value = item.value;
                            }
                            setDealData(chargeBean);

                            selectionItemAdapter.notifyDataSetChanged();

                            // For a field with sub-forms, the value is overwritten with the option
                            // index, replacing the label written just above; picking the third
                            // option gives "2", which initData reads back. The sub-form rows come
                            // from the dynamicsObject entry whose key equals the option's key, and
                            // the last match wins.
                            List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeBean.dynamicsObject;
                            if (dynamicsObject != null && dynamicsObject.size() > 0) {
                                loginChargeBean = chargeBean;
                                login_select_position = position;
                                chargeBean.value = login_select_position + "";
                                String key = item.key;
                                MainSkillBean.SkillFieldSubBean mainSkillFieldBean = null;
                                for (int i = 0; i < dynamicsObject.size(); i++) {
                                    if (dynamicsObject.get(i).key.equals(key)) {
                                        mainSkillFieldBean = dynamicsObject.get(i);
                                    }
                                }
                                List<MainSkillBean.SkillFieldSubBean> childList = mainSkillFieldBean.children;

                                // The sub-form rows are rebuilt with the same inputMethod mapping
                                // and pedometer and switch defaults as initData.
                                dynamicsItemList.clear();
                                for (int i = 0; i < childList.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean chargeBean = childList.get(i);

                                    PublishMultiItemBean multiItemBean;
                                    String inputMethod = chargeBean.inputMethod;
                                    if (inputMethod.equals("disabled")) {
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBean);
                                    } else if (inputMethod.equals("select")) {
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBean);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBean);
                                    } else if (inputMethod.equals("pedometer")) {
                                        if (TextUtils.isEmpty(chargeBean.value)) {
                                            chargeBean.value = "1";
                                        }
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBean);
                                    } else if (inputMethod.equals("upload")) {
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBean);
                                    } else if (inputMethod.equals("switch")) {
                                        if (TextUtils.isEmpty(chargeBean.value)) {
                                            chargeBean.value = "true";
                                        }
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBean);
                                    } else {
                                        multiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBean);
                                    }
                                    dynamicsItemList.add(multiItemBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
        } else {
            SelectProjectSelectionItemMultiDialog playTypeSelectDialog = new SelectProjectSelectionItemMultiDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setMaxLevel(maxLevel).
                    setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {
                            // A multi-level pick only stores the joined path. It never changes the
                            // active sub-form.
                            if (maxLevel == 2) {
                                chargeBean.value = options.get(firstPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                chargeBean.value = options.get(firstPosition).value + "-"
                                        + options.get(firstPosition).children.get(secondPosition).value + "-" +
                                        options.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }

                            setDealData(chargeBean);

                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }


    }

    /**
     * Clears isSel on options and on their children and grandchildren. Options nested more than
     * three levels deep keep their flags.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> options) {
        for (MainSkillBean.SkillOptionBean optionBean : options) {
            optionBean.isSel = false;
            if (optionBean.children != null && optionBean.children.size() > 0) {
                for (MainSkillBean.SkillOptionBean skillOptionBeanItem : optionBean.children) {
                    skillOptionBeanItem.isSel = false;
                    if (skillOptionBeanItem.children != null && skillOptionBeanItem.children.size() > 0) {
                        for (MainSkillBean.SkillOptionBean skillOptionBeanItem2 : skillOptionBeanItem.children) {
                            skillOptionBeanItem2.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the largest option depth, or 1 for an empty list. For example, depths [1, 2, 1] give
     * 2, which selects the cascading dialog.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> options) {
        List<Integer> levelList = new ArrayList<>();
        int maxLevel;
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean item = options.get(i);
            levelList.add(getLevelInOption(item));
        }

        if (levelList.size() > 0) {
            maxLevel = Collections.max(levelList);
        } else {
            maxLevel = 1;
        }
        return maxLevel;
    }

    /**
     * Returns 1 for an option with no children, and 2 when it has children but none of them has
     * its own children. Deeper trees return a higher value.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean option) {
        ArrayList<MainSkillBean.SkillOptionBean> children = option.children;
        int level;
        if (children == null || option.children.size() == 0) {
            level = 1;
        } else {
            ArrayList<MainSkillBean.SkillOptionBean> children2 = option.children;
            if (isHasChildrenData(children2)) {
                ArrayList<MainSkillBean.SkillOptionBean> children3 = option.children;
                if (isHasChildrenData(children3)) {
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
     * Returns true when at least one option has a non-empty children list. An empty input returns
     * false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> options) {
        boolean result = false;
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean item = options.get(i);
            if (item.children != null && item.children.size() > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same floor-at-1 rule as the sub-form counter, written back through setDealData.
     */
    private void onSkillReduceClick(int position) {
        PublishMultiItemBean item = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;

        String dynamicsNumber = chargeBean.value;
        int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);
        if (dynamicsNumberInt > 1) {
            dynamicsNumberInt -= 1;
            chargeBean.value = dynamicsNumberInt + "";
        }
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Requires an integer value. initData's pedometer default of "1" supplies one when the field
     * starts empty.
     */
    private void onSkillAddClick(int position) {
        PublishMultiItemBean item = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
        String dynamicsNumber = chargeBean.value;
        int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);
        dynamicsNumberInt += 1;
        chargeBean.value = dynamicsNumberInt + "";
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * The only bound click is the publish button.
     */
    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                doPublish();
                break;
        }
    }

    /**
     * Validates in a fixed order. The first failure shows a toast naming the field and returns
     * without any request; if every check passes, the edited beans are serialized and sent.
     */
    private void doPublish() {
        MainSkillBean.SkillFieldSubBean subBean = this.topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        String itemSelectedChargeToken = chargeTabList.get(currentChargeItemPosition).value;
        String moneyValue = "";
        // The "unit-price" charge field must be filled, and its value later forms uniPrice. If no
        // field has that key, moneyValue stays empty and uniPrice starts with "/".
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean dealBean = chargeFieldNext.get(i);
            if (!TextUtils.isEmpty(dealBean.key)) {
                if (dealBean.key.equals("unit-price")) {
                    if (TextUtils.isEmpty(dealBean.value)) {
                        Toasty.warning(SkillDetailShowActivity.this, "请输入" + dealBean.name).show();
                        return;
                    }
                    moneyValue = dealBean.value;
                }
            }
        }

        // Required charge fields must be filled. The two fields named for location and service
        // time are skipped by name, even when they are required.
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean dealBean = chargeFieldNext.get(i);
            if (dealBean.required) {
                if (TextUtils.isEmpty(dealBean.value)) {
                    if (!(dealBean.name.equals("位置") || (dealBean.name.equals("服务时间")))) {
                        Toasty.warning(SkillDetailShowActivity.this, "请选择或填写" + dealBean.name).show();
                        return;
                    }
                }
            }
        }
        // skillField still contains the auditing fields here, so they are checked too. For a field
        // with sub-forms, every child of the entry at login_select_position must be non-empty,
        // whether or not it is marked required.
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean dealBean = skillField.get(i);
            if (dealBean.required) {
                if (TextUtils.isEmpty(dealBean.value)) {
                    Toasty.warning(SkillDetailShowActivity.this, "请选择或填写" + dealBean.name).show();
                    return;
                }
            }
            List<MainSkillBean.SkillFieldSubBean> dynamicsObject = dealBean.dynamicsObject;
            if (dealBean.dynamicsObject != null && dealBean.dynamicsObject.size() > 0) {
                MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(login_select_position);
                List<MainSkillBean.SkillFieldSubBean> childrenList = mainSkillFieldBean.children;

                for (int j = 0; j < childrenList.size(); j++) {
                    MainSkillBean.SkillFieldSubBean chargeChildBean = childrenList.get(j);
                    if (TextUtils.isEmpty(chargeChildBean.value)) {
                        Toasty.warning(SkillDetailShowActivity.this, "请选择或填写" + chargeChildBean.name).show();
                        return;
                    }
                }
            }
        }

        // Gson serializes the bean lists, which are then parsed into org.json arrays so they nest
        // as JSON arrays rather than quoted strings.
        Gson gson = new Gson();
        try {
            JSONArray arr = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("playSkillId", relChildBean.playSkillId);
            obj.put("playParentId", relChildBean.playParentId);
            obj.put("id", relChildBean.id);
            obj.put("staffId", relChildBean.staffId);

            JsonArray jsonChargeAuditArray = gson.toJsonTree(auditingField).getAsJsonArray();
            String auditingFieldTokenVal = jsonChargeAuditArray.toString();

            // This removal must come after the auditing array is serialized and before skillField
            // is. That keeps the auditing entries under "auditingField" only, and it also leaves
            // detailBean.skillField without them afterwards.
            skillField.removeAll(auditingField);

            JsonArray jsonChargeFieldArray2 = gson.toJsonTree(skillField).getAsJsonArray();
            String skillFieldTokenVal = jsonChargeFieldArray2.toString();
            JsonArray jsonChargeFieldArray = gson.toJsonTree(chargeFieldNext).getAsJsonArray();
            String chargeFieldTokenVal = jsonChargeFieldArray.toString();
            JSONArray jsonChargeFieldObj = new JSONArray(skillFieldTokenVal);
            JSONArray jsonEditChargeField = new JSONArray(chargeFieldTokenVal);
            JSONArray jsonChargeAudit = new JSONArray(auditingFieldTokenVal);


            // A single sku is sent. With a unit price of 50 and a selected tab whose value is
            // "hour", uniPrice becomes "50/hour" and unitName becomes "hour".
            JSONArray jsonSkuFieldArray = new JSONArray();
            JSONObject jsonSkuFieldObj = new JSONObject();
            jsonSkuFieldObj.put("chargeField", jsonEditChargeField);
            jsonSkuFieldObj.put("uniPrice", moneyValue + "/" + itemSelectedChargeToken);
            jsonSkuFieldObj.put("unitName", itemSelectedChargeToken);
            jsonSkuFieldArray.put(jsonSkuFieldObj);

            obj.put("auditingField", jsonChargeAudit);
            obj.put("skillField", jsonChargeFieldObj);
            obj.put("skuField", jsonSkuFieldArray);

            arr.put(obj);

            // The body is a JSON array holding one object: the ids from relChildBean plus the
            // three field groups.
            MediaType parse = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(parse, arr.toString());
            mPresenter.editPlayWithSkill(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Back finishes the screen without saving any edits.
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

    /**
     * Shows the presenter's error text as it was given.
     */
    @Override
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The error text is ignored; a fixed network message is shown instead.
     */
    @Override
    public void onNetError(String error) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddPlayWithSkillSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    /**
     * RESULT_OK tells the caller the listing changed before the screen closes.
     */
    @Override
    public void onEditPlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "保存成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity) {

    }

    /**
     * The upload runs on a new thread because network access is not allowed on the main thread.
     * The thread reports through the Handler with what 0 on success and 1 on failure. A null
     * entity or null data stops the chain silently.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {
        if (baseObjectEntity != null) {
            cosBean = baseObjectEntity.data;
            if (cosBean != null) {
                new Thread(new Runnable() {
                    public void run() {
                        if (Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath())) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();

            }
        }
    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    /**
     * Returns true when a row of chargeItemList2 shares a non-empty key with subBean.
     * showChargeItem uses it so a field is not shown in both charge lists.
     */
    private boolean isHasInChargeList(MainSkillBean.SkillFieldSubBean subBean) {
        boolean result = false;
        for (int i = 0; i < chargeItemList2.size(); i++) {
            ChargeMultiItemBean item = chargeItemList2.get(i);
            MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
            if (!TextUtils.isEmpty(chargeBean.key)) {
                if (!TextUtils.isEmpty(subBean.key)) {
                    if (chargeBean.key.equals(subBean.key)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Stores the tab index as a string in the top field, so the second tab gives "1". It then
     * rebuilds chargeItemList2 from chargeFieldNext[1..] and chargeItemList from the active tab's
     * dynamicsObject children. Unlike the skill lists, "date" rows get TYPE_DATE here.
     */
    private void showChargeItem() {
        if (isHasAddChildren) {
            isHasAddChildren = false;
            chargeFieldNext.remove(1);
        }
        topSkillFieldSubBean.value = currentChargeItemPosition + "";
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = topSkillFieldSubBean.dynamicsObject;

        chargeItemList2.clear();
        for (int i = 1; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean subBean = chargeFieldNext.get(i);
            ChargeMultiItemBean multiItemBean;
            String inputMethod = subBean.inputMethod;
            if (inputMethod.equals("disabled")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, subBean);
            } else if (inputMethod.equals("select")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, subBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, subBean);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(subBean.value)) {
                    subBean.value = "1";
                }
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, subBean);
            } else if (inputMethod.equals("upload")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, subBean);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(subBean.value)) {
                    subBean.value = "true";
                }
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, subBean);
            } else if (inputMethod.equals("date")) {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, subBean);
            } else {
                multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, subBean);
            }
            chargeItemList2.add(multiItemBean);
        }

        chargeMultiItemAdapter2.notifyDataSetChanged();


        // When the top field has no dynamicsObject entries, chargeItemList is left as it was.
        if (dynamicsObject.size() > 0) {
            MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(currentChargeItemPosition);
            List<MainSkillBean.SkillFieldSubBean> childList = mainSkillFieldBean.children;

            chargeItemList.clear();
            for (int i = 0; i < mainSkillFieldBean.children.size(); i++) {
                MainSkillBean.SkillFieldSubBean chargeBean = childList.get(i);
                // Children whose key already appears in chargeItemList2 are skipped, so each field
                // shows in only one of the two charge lists.
                if (!isHasInChargeList(chargeBean)) {

                    ChargeMultiItemBean multiItemBean;
                    String inputMethod = chargeBean.inputMethod;
                    if (inputMethod.equals("disabled")) {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeBean);
                    } else if (inputMethod.equals("select")) {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeBean);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeBean);
                    } else if (inputMethod.equals("pedometer")) {
                        if (TextUtils.isEmpty(chargeBean.value)) {
                            chargeBean.value = "1";
                        }
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeBean);
                    } else if (inputMethod.equals("upload")) {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeBean);
                    } else if (inputMethod.equals("switch")) {
                        if (TextUtils.isEmpty(chargeBean.value)) {
                            chargeBean.value = "true";
                        }
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeBean);
                    } else if (inputMethod.equals("date")) {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeBean);
                    } else {
                        multiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeBean);
                    }
                    chargeItemList.add(multiItemBean);
                }

            }
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    private void initChargeTabRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        chargeTabAdapter = new ChargeTabModelAdapter(this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        mRecyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * showChargeItem runs before the flags are updated. The loop then leaves isSel set on the
     * chosen tab only.
     */
    private void onChargeTabSelect(int position) {
        this.currentChargeItemPosition = position;
        showChargeItem();
        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = chargeTabList.get(i);
            if (i == currentChargeItemPosition) {
                skillOptionBean.isSel = true;
            } else {
                skillOptionBean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();

    }

    /**
     * Copies chargeBean.value onto each chargeFieldNext entry with the same non-empty key. These
     * are the fields shown in chargeItemList2.
     */
    private void setDealSkuData2(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> mainSkillFieldBean = chargeFieldNext;


        for (int i = 0; i < mainSkillFieldBean.size(); i++) {

            MainSkillBean.SkillFieldSubBean dealChildBean = mainSkillFieldBean.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Copies chargeBean.value onto the children of the active tab's dynamicsObject entry that have
     * the same non-empty key.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = this.topSkillFieldSubBean.dynamicsObject;
        MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(currentChargeItemPosition);


        for (int i = 0; i < mainSkillFieldBean.children.size(); i++) {

            MainSkillBean.SkillFieldSubBean dealChildBean = mainSkillFieldBean.children.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Sets up the second charge list. Its edits go through setDealSkuData2, except the date
     * picker, which writes through setDealSkuData.
     */
    private void initChargeItemRecyclerView2(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        chargeMultiItemAdapter2 = new ChargeMultiItemNewAdapter(this, chargeItemList2);
        chargeMultiItemAdapter2.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = content;
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                String dynamicsNumber = chargeBean.value;
                int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);
                dynamicsNumberInt += 1;
                chargeBean.value = dynamicsNumberInt + "";
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                String dynamicsNumber = chargeBean.value;
                int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);

                if (dynamicsNumberInt > 1) {
                    dynamicsNumberInt -= 1;
                    chargeBean.value = dynamicsNumberInt + "";
                }
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();

            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect2(position);
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "true";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "false";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onDateSelected(int position) {
                showDatePicker(position);
            }
        });

        mRecyclerView.setAdapter(chargeMultiItemAdapter2);
    }

    /**
     * The picker opens on today's date. The stored value is year-month-day with no zero padding,
     * and the month is shifted by one because DatePicker months start at 0, so month index 2 and
     * day 5 give "...-3-5".
     */
    private void showDatePicker(int position) {
        // 获取系统当前时间
        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        // 创建 DatePickerDialog
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // 用户选择的日期
                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                ChargeMultiItemBean item = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = selectedDate;
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }
        }, year, month, day);

        // 显示日期选择器对话框
        dialog.show();
    }

    /**
     * Works like the skill picker, but writes through setDealSkuData2 and never touches sub-forms.
     */
    private void onSkuItemSelect2(int position) {
        ChargeMultiItemBean itemBean = chargeItemList2.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String name = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;

        int maxLevel = getMaxLevel(options);

        if (maxLevel == 1) {
            SelectProjectSelectionItemSingleDialog playTypeSelectDialog = new SelectProjectSelectionItemSingleDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean item) {

                            if (!TextUtils.isEmpty(item.label)) {
                                chargeBean.value = item.label;
                            } else {
                                chargeBean.value = item.value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();

                        }
                    }).show();
        } else {
            SelectProjectSelectionItemMultiDialog playTypeSelectDialog = new SelectProjectSelectionItemMultiDialog(this);
            playTypeSelectDialog.builder().setDataList2(options)
                    .setTitle(name).setMaxLevel(maxLevel).
                    setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {
                            if (maxLevel == 2) {
                                chargeBean.value = options.get(firstPosition).value + "-" + options.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                chargeBean.value = options.get(firstPosition).value + "-"
                                        + options.get(firstPosition).children.get(secondPosition).value + "-" +
                                        options.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    }).show();
        }


    }


    private void initChargeItemRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        chargeMultiItemAdapter = new ChargeMultiItemNewAdapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                ChargeMultiItemBean item = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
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
            public void onUploadClick(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                ChargeMultiItemBean item = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "true";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean item = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
                chargeBean.value = "false";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }
        });

        mRecyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * A field with exactly one option opens the inline date dialog on that option's children.
     * Otherwise the first option holds the dates and the rest are time slots, handled by
     * TeachingServiceDateActivity. A field with null options does nothing.
     */
    private void onSkuItemSelect(int position) {
        ChargeMultiItemBean itemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        multiChargeBean = itemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        if (options != null) {
            if (options.size() == 1) {
                MainSkillBean.SkillOptionBean optionBean = options.get(0);
                List<MainSkillBean.SkillOptionBean> children = optionBean.children;
                SelectServiceDateDialog playTypeSelectDialog = new SelectServiceDateDialog(this);
                playTypeSelectDialog.builder().setDataList(children)
                        .setTitle("选择" + optionBean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {

                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> serviceDateList) {
                                // The dialog's list replaces the children in place, so the option
                                // tree keeps the selection. The checked values are then joined
                                // into the field.
                                children.clear();
                                children.addAll(serviceDateList);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                getSelectedValueSingle(children, chargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> serviceDateList) {
                                // Cancelling also copies the dialog's returned list back into the
                                // children.
                                children.clear();
                                children.addAll(serviceDateList);
                            }
                        }).show();
            } else {
                MainSkillBean.SkillOptionBean mainOption = options.get(0);
                // currentClickChildren becomes the first option's own children list, so
                // onActivityResult can refill that tree in place.
                currentClickChildren = mainOption.children;

                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean dateOption = currentClickChildren.get(i);
                    if (i == 0) {
                        dateOption.isSel = true;
                    } else {
                        dateOption.isSel = false;
                    }
                    // Dates with no time slots each get a new list of options[1..]. For example,
                    // options [D, T1, T2] give every such date [T1, T2], and those dates share the
                    // same T1 and T2 objects.
                    if (dateOption.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> serviceTimeList = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            serviceTimeList.add(options.get(j));
                        }
                        dateOption.children = serviceTimeList;
                    }
                }
                Intent intent = new Intent(SkillDetailShowActivity.this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + mainOption.label);
                // The selection comes back in onActivityResult under request code 1000.
                startActivityForResult(intent, 1000);

            }
        }

    }

    /**
     * Walks date, then time, then sub-time, collecting the checked sub-time options, and joins
     * each as "date value" with commas; two picks on date D with values a and b give "D a,D b".
     * The joined text goes to the active tab's child with chargeBean's key.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> serviceDateList, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectedOptionList = new ArrayList<>();

        for (int i = 0; i < serviceDateList.size(); i++) {

            List<MainSkillBean.SkillOptionBean> serviceTimeList = serviceDateList.get(i).children;
            for (int j = 0; j < serviceTimeList.size(); j++) {
                List<MainSkillBean.SkillOptionBean> serviceTimeSubList = serviceTimeList.get(j).children;

                for (int k = 0; k < serviceTimeSubList.size(); k++) {
                    MainSkillBean.SkillOptionBean optionBean = serviceTimeSubList.get(k);
                    if (optionBean.isSel) {
                        selectedOptionList.add(optionBean);
                    }
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedOptionList.size(); i++) {
            MainSkillBean.SkillOptionBean dateOptionBean = selectedOptionList.get(i);
            if (i == selectedOptionList.size() - 1) {
                sb.append(dateOptionBean.date + " " + dateOptionBean.value);
            } else {
                sb.append(dateOptionBean.date + " " + dateOptionBean.value + ",");
            }
        }
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = this.topSkillFieldSubBean.dynamicsObject;
        MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(currentChargeItemPosition);


        for (int i = 0; i < mainSkillFieldBean.children.size(); i++) {

            MainSkillBean.SkillFieldSubBean dealChildBean = mainSkillFieldBean.children.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = sb.toString();
                }
            }
        }
    }

    /**
     * Joins the values of the checked options with commas; checked a and c give "a,c", and nothing
     * checked gives an empty string. The result is stored on the active tab's child with
     * chargeBean's key.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> serviceDateList, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectedOptionList = new ArrayList<>();

        for (int i = 0; i < serviceDateList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = serviceDateList.get(i);
            if (skillOptionBean.isSel) {
                selectedOptionList.add(skillOptionBean);
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedOptionList.size(); i++) {
            MainSkillBean.SkillOptionBean dateOptionBean = selectedOptionList.get(i);
            if (i == selectedOptionList.size() - 1) {
                sb.append(dateOptionBean.value);
            } else {
                sb.append(dateOptionBean.value + ",");
            }
        }
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = this.topSkillFieldSubBean.dynamicsObject;
        MainSkillBean.SkillFieldSubBean mainSkillFieldBean = dynamicsObject.get(currentChargeItemPosition);


        for (int i = 0; i < mainSkillFieldBean.children.size(); i++) {

            MainSkillBean.SkillFieldSubBean dealChildBean = mainSkillFieldBean.children.get(i);
            if (!TextUtils.isEmpty(dealChildBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (dealChildBean.key.equals(chargeBean.key)) {
                    dealChildBean.value = sb.toString();
                }
            }
        }
    }

    /**
     * Same floor-at-1 rule, written back through setDealSkuData.
     */
    private void onSkuReduceClick(int position) {
        ChargeMultiItemBean item = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;

        String dynamicsNumber = chargeBean.value;
        int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);

        if (dynamicsNumberInt > 1) {
            dynamicsNumberInt -= 1;
            chargeBean.value = dynamicsNumberInt + "";
        }
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Requires an integer value, then writes back through setDealSkuData.
     */
    private void onSkuAddClick(int position) {
        ChargeMultiItemBean item = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = item.chargeBean;
        String dynamicsNumber = chargeBean.value;
        int dynamicsNumberInt = Integer.parseInt(dynamicsNumber);
        dynamicsNumberInt += 1;
        chargeBean.value = dynamicsNumberInt + "";
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the intent must carry "resultDateList". Its contents replace
                // currentClickChildren in place before the selection is joined.
                ArrayList<MainSkillBean.SkillOptionBean> list = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(list);
                chargeMultiItemAdapter.notifyDataSetChanged();
                getSelectedValueMulti(currentClickChildren, multiChargeBean);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // 仅在拍照或选图完成时进入裁剪
            if (resultCode == RESULT_OK) {
                Uri sourceUri;
                // A gallery pick takes the image URI from the result, and a capture uses
                // tempPhotoUri. Any other case gives a null source, so no crop starts.
                if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                    sourceUri = data.getData();
                } else if (requestCode == REQUEST_TAKE_PHOTO) {
                    sourceUri = tempPhotoUri;
                } else {
                    sourceUri = null;
                }

                if (sourceUri != null) {
                    startCrop(sourceUri);
                }
            }
        }
    }

    /**
     * Created with the default constructor while the activity is being constructed, so it belongs
     * to the main thread and handleMessage runs there. On what 0 it stores visitUrl into the row
     * at uploadPosition; any other code shows an upload-failed toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String visitUrl = cosBean.visitUrl;
                PublishMultiItemBean itemBean = selectionItemList.get(uploadPosition);
                itemBean.chargeBean.value = visitUrl;
                setDealData(itemBean.chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            } else {
                Toasty.error(SkillDetailShowActivity.this,"图片上传失败,请重试").show();
            }

        }
    };

}
