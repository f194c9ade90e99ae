/*
 * Runs a form where a user applies to offer one skill. It asks the presenter for the skill's field
 * definitions and shows them as three editable lists plus a row of charge tabs. It then posts one
 * JSON request built from those fields and the profile passed in the intent. List rows wrap the
 * very field objects held in the loaded detail, so edits land there; the setDeal* helpers also
 * copy a value onto other fields with the same key. The selected charge tab picks which unit's
 * child fields are shown and sent. Upload rows go through a permission check, the camera or
 * gallery, a crop, a signed-URL request and a background upload that reports back on a Handler.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.app.Activity;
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
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.presenter.PublishInfoPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemNewAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabModelAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: each request goes out through mPresenter, and its outcome comes
 * back through one of the contract callbacks at the end of the class.
 */
public class SettledMainNewActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Rows for the skill fields, with the auditing fields placed ahead of them once the detail
     * loads.
     */
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    /**
     * Horizontal tabs, one per option of the first charge field; the index of the selected tab
     * also indexes that field's dynamicsObject.
     */
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    /**
     * Child fields of the unit that belongs to the selected tab.
     */
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    /**
     * Charge fields after the first one, that is chargeFieldNext from index 1 onward.
     */
    @BindView(R.id.recycler_charge_item2)
    RecyclerView recycler_charge_item2;
    /**
     * Fields that appear after a choice on a skill field carrying dynamicsObject entries.
     */
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;
    /**
     * Shows the name of the first charge field, the one whose options form the tabs.
     */
    @BindView(R.id.textTabName)
    TextView textTabName;

    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textSkillPrice)
    TextView textSkillPrice;
    /**
     * Loaded skill detail; its skillField and chargeField lists hold the objects that the rows
     * edit in place and that doPublish serialises.
     */
    private PublishDetailBean detailBean;
    private PublishMultiItemAdapter selectionItemAdapter;
    /**
     * Backs the main list; each item wraps an entry of detailBean.skillField, not a copy of it.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();

    /**
     * Skill passed in by the caller; its id keys both the detail request and the submitted
     * playSkillId, and nothing loads when it is absent.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;
    private String projectName;
    /**
     * Profile from the caller; doPublish copies its fields to the top level of the request body.
     */
    private PersonalSettledBean personalSettledBean;
    /**
     * Signed upload target for the current cropped file; both the upload thread and the Handler
     * read it.
     */
    private FileCosBean cosBean;
    /**
     * Row of selectionItemList that receives the uploaded image URL; it must still point at that
     * row when the upload finishes.
     */
    private int uploadPosition;
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter;
    private ChargeTabModelAdapter chargeTabAdapter;
    /**
     * Options of the first charge field, shown as tabs; the same objects, so isSel changes mark
     * the options themselves.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    /**
     * Refers to the same list as detailBean.chargeField. Index 0 is the tab field and the rest are
     * ordinary charge fields, except while doPublish has spliced unit children in at index 1.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;
    /**
     * Auditing fields from the detail; they are shown inside skillField but sent under their own
     * key.
     */
    private List<MainSkillBean.SkillFieldSubBean> auditingField;
    /**
     * True while chargeFieldNext holds the unit children that doPublish inserted; showChargeItem
     * removes them and clears the flag.
     */
    private boolean isHasAddChildren = false;
    /**
     * Number of unit children inserted into chargeFieldNext at index 1 by doPublish.
     */
    private int addedChildrenCount = 0;
    /**
     * Selected tab index, starting at 0; it picks both the unit name and the dynamicsObject entry
     * whose children are shown and sent.
     */
    private int currentChargeItemPosition = 0;
    /**
     * The first option's children list for the row opened in TeachingServiceDateActivity; the
     * result is written back into this same list.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    /**
     * Row whose date choice is pending; kept here because the result arrives later in
     * onActivityResult.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * Index of the option chosen on a skill field that has dynamicsObject entries; 0 until a
     * choice is made, and used as an index into dynamicsObject when syncing and when validating.
     */
    private int login_select_position;
    private PublishMultiItemAdapter dynamicsItemAdapter;
    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();
    /**
     * First charge field: its options are the tabs, its dynamicsObject holds one unit entry per
     * tab, and its value becomes the selected tab index.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Skill field whose choice built the current dynamic form; setDynamicsDealData writes into it,
     * so it must be set before any dynamic row is edited.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter2;
    private List<ChargeMultiItemBean> chargeItemList2 = new ArrayList<>();
    /**
     * Request codes for the gallery and camera results handled in onActivityResult; the date
     * activity uses the literal 1000 instead.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;

    /**
     * Destination of the current crop, a new cache file for each crop.
     */
    private Uri cropOutputUri;
    /**
     * Local copy of the cropped image; onGetCosInfoSuccess reads its name and path after the
     * signed-URL request returns.
     */
    private File croppedFile;
    private Uri croppedUri;
    private Uri tempPhotoUri; // 拍照时的临时URI
    /**
     * Receives the crop result; registered once in initCrop and launched from startCrop.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;

    @Override
    protected int setLayoutId() {
        // Layout whose view ids are bound to the fields above.
        return R.layout.activity_settled_main_new;
    }

    @Override
    protected void init() {
        // The presenter is attached before initData sends the first request, so its response
        // reaches this view.
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        //使用共同的状态栏样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        //根据需求获取参数
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        projectName = getIntent().getStringExtra("projectName");
        personalSettledBean = (PersonalSettledBean) getIntent().getSerializableExtra("personalSettledBean");

        //初始化标题栏
        initTitleBar();

        //初始化各适配器
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initChargeItemRecyclerView2(recycler_charge_item2);
        //头像裁剪
        initCrop();
        //初始化页面数据
        initData();
    }
    /**
     * 获取技能详情数据
     */
    private void getSkillDetail() {
        // Sends {"skillId": id} as a UTF-8 JSON body; the answer arrives in
        // onGetSettledSkillDetailSuccess. A JSONException is only printed, which leaves the form
        // empty.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.id);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getGamePlayerSettledSkillDetail(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Without a skill bean no request is made, so the lists stay empty and doPublish returns
        // at its first check.
        if (publishItemCellBean != null) {
            textGameName.setText(publishItemCellBean.nickName);
            //获取技能详情
            getSkillDetail();
        }
    }

    /**
     * Handles a select row of the dynamic form like the plain path of onSkillItemSelect, but
     * writes through setDynamicsDealData, so the change also reaches the chosen dynamics entry. No
     * further form opens from here.
     */
    private void onDynamicsSkillItemSelect(int position) {
        PublishMultiItemBean itemBean = dynamicsItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String chargeName = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        // A tree of depth 1 opens a flat list; any deeper tree opens the cascading dialog, whose
        // callback joins the chosen values with "-".
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position,MainSkillBean.SkillOptionBean playTypeBean) {
                            // A non-empty label wins over the value; for example label "Gold" with
                            // value "3" stores "Gold".
                            if (!TextUtils.isEmpty(playTypeBean.label)){
                                chargeBean.value = playTypeBean.label;
                            }else {
                                chargeBean.value = playTypeBean.value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setMaxLevel(maxLevel).setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position1, int position2,int position3) {
                            // Depth 2 joins two levels, so "A" then "B" gives "A-B"; depth 3 or 4
                            // joins three levels, "A-B-C", and a fourth level is never read.
                            if (maxLevel == 2){
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value;
                            }else {
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value+"-"+options.get(position1).children.get(position2).children.get(position3).value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Copies data.value onto each child, with the same non-empty key, of loginChargeBean's
     * dynamicsObject entry at login_select_position. onSkillItemSelect must have set
     * loginChargeBean first. Children with empty keys never match.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean data){
        List<MainSkillBean.SkillFieldSubBean> children = loginChargeBean.dynamicsObject.get(login_select_position).children;
        for (int i = 0;i < children.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBean.key.equals(data.key)){
                skillFieldSubBean.value = data.value;
            }
        }
    }

    /**
     * Vertical list inside an outer scroll, so nested scrolling is off; the upload and date
     * callbacks do nothing for these rows.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView mRecycleView) {
        RecyclerView recyclerView = mRecycleView;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                //选择
                onDynamicsSkillItemSelect(position);
            }

            @Override
            public void onEditTextChanged( int position,String value) {
                //输入框
                PublishMultiItemBean itemBean = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = value;
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                PublishMultiItemBean itemBean = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                // parseInt needs a numeric value. Pedometer rows get "1" when the dynamic form is
                // built, so the first tap works: "4" becomes "5".
                int value = Integer.parseInt(chargeBean.value);
                int newValue = value + 1;
                chargeBean.value = "" + newValue;
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                PublishMultiItemBean itemBean = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                // The decrement stops at 1: "3" becomes "2", and a value of 1 or less is left as
                // it was.
                int newValue = 1;
                if (value > 1) {
                    newValue = value - 1;
                    chargeBean.value = "" + newValue;
                }
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                PublishMultiItemBean itemBean = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                // Switch changes only update the data; this list is not refreshed here.
                chargeBean.value = "true";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                PublishMultiItemBean itemBean = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "false";
                setDynamicsDealData(chargeBean);
            }
        });
        recyclerView.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Copies data.value into every entry of detailBean.skillField whose non-empty key equals
     * data's key, so fields that share a key get the same value. The rows mostly wrap these very
     * entries, so the edited bean itself is among the matches. After doPublish removes the
     * auditing fields from skillField, they are no longer reached here.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean data){
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0;i < skillField.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBean.key.equals(data.key)){
                skillFieldSubBean.value = data.value;
            }
        }
    }

    /**
     * Main form list; upload rows go through onItemUploadClick, and every other change is synced
     * through setDealData.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView mRecycleView) {
        RecyclerView recyclerView = mRecycleView;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                //选择
                onSkillItemSelect(position);
            }

            @Override
            public void onEditTextChanged(int position, String value) {
                //输入框
                PublishMultiItemBean itemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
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
            public void onUploadClick(int position) {
                onItemUploadClick(position);
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                //开关
                PublishMultiItemBean itemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                // Unlike the dynamic form, the main list is refreshed after a switch change.
                chargeBean.value = "true";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                //开关
                PublishMultiItemBean itemBean = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(selectionItemAdapter);
    }

    private void onItemUploadClick(int position) {
        // Remembers the row so the Handler can later write the uploaded URL into it, then asks for
        // the camera plus the read-images permission on API 33 (TIRAMISU) and newer, or the camera
        // plus write-storage before that.
        uploadPosition = position;
        //权限申请
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES} :
                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Only a full grant opens the picker; a partial grant shows the warning
                        // and stops there.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            selectAvatar();
                        } else {
                            Toasty.warning(SettledMainNewActivity.this, "获取相机和文件读写权限失败").show();
                        }
                        // 检查是否有权限被永久拒绝
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Toasty.warning(SettledMainNewActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing any rationale.
                        permissionToken.continuePermissionRequest();
                    }
                })
                .check();
    }
    private void initCrop() {
        // 初始化裁剪结果处理
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK with data leads to an upload. The output Uri becomes a File
                    // through Utils, and its name goes to getCosInfo for a signed URL, which
                    // arrives in onGetCosInfoSuccess.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        final Uri resultUri = UCrop.getOutput(result.getData());
                        croppedUri = resultUri;
                        if (resultUri != null) {
                            croppedFile = Utils.getFileFromUri(SettledMainNewActivity.this, resultUri);
                            mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        // The error is read but not shown; the user simply returns to the form.
                        UCrop.getError(result.getData());
                    }
                }
        );
    }
    /**
     * Turns a Uri into a readable File: null gives null, a file Uri maps straight to its path, and
     * any other Uri is copied through the content resolver into the cache directory.
     */
    public File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri needs no copy; its path is used as is.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 从URI打开输入流
            inputStream = context.getContentResolver().openInputStream(uri);
            // The name is fixed, so each call overwrites the copy left by the previous one.
            File tempFile = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            // 创建输出流并写入数据
            fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            return tempFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // 关闭流
            try {
                if (inputStream != null) inputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void pickImageFromGallery() {
        // The picked image's Uri comes back in the result intent and is read in onActivityResult
        // under REQUEST_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Stored in a field because the camera writes to EXTRA_OUTPUT and onActivityResult
            // reads the photo from this Uri rather than from the result intent.
            tempPhotoUri = createTempImageFile();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }
    private Uri createTempImageFile() {
        // 创建临时文件用于存储拍摄的照片
        File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(imagePath, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileProvider". getUriForFile throws unless a
        // FileProvider with that authority shares this Pictures directory.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", image);
    }

    private void selectAvatar() {
        // Lets the user choose between the camera and the gallery; both results come back through
        // onActivityResult and then go to startCrop.
        new SelectPicDialog(this).builder()
                .setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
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
    private void startCrop(Uri sourceUri) {
        // 创建输出文件URI
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));
        // 配置UCrop选项
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Caps the decoded bitmap at 4000 px, saves at quality 90, and allows a free aspect ratio
        // under a circular dimmed overlay.
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(true); // 圆形裁剪框
        // 创建UCrop意图并启动
        UCrop uCrop = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options);
        Intent cropIntent = uCrop.getIntent(this);
        // The result comes back through cropImageLauncher, not through onActivityResult.
        cropImageLauncher.launch(cropIntent);
    }

    /**
     * Opens the option picker for a select row of the main form. A choice is stored in the field,
     * synced by key, and on fields with dynamicsObject entries it also rebuilds the dynamic form.
     */
    private void onSkillItemSelect(int position) {
        PublishMultiItemBean itemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String chargeName = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position,MainSkillBean.SkillOptionBean playTypeBean) {
                            // A non-empty label wins over the value, as in the dynamic form.
                            if (!TextUtils.isEmpty(playTypeBean.label)){
                                chargeBean.value = playTypeBean.label;
                            }else{
                                chargeBean.value = playTypeBean.value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();

                            // Here the chosen index replaces the label just stored, and since the
                            // row wraps the same object held in skillField, the index, for example
                            // "2", is what gets sent for this field. login_select_position then
                            // points setDynamicsDealData and doPublish at dynamicsObject entry 2.
                            if (chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0) {
                                loginChargeBean = chargeBean;
                                login_select_position = position;
                                chargeBean.value =position +"";

                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeBean.dynamicsObject;
                                String key = playTypeBean.key;
                                MainSkillBean.SkillFieldSubBean meetSubBean = null;
                                // The entry whose key equals the chosen option's key is the one
                                // rendered, and with duplicate keys the last one wins. Some key
                                // must match, or meetSubBean stays null.
                                for (int i = 0;i < dynamicsObject.size();i++){
                                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsObject.get(i);
                                    if (skillFieldSubBean.key.equals(key)){
                                        meetSubBean = skillFieldSubBean;
                                    }
                                }
                                List<MainSkillBean.SkillFieldSubBean> children = meetSubBean.children;
                                //刷新动态表单
                                dynamicsItemList.clear();
                                for (int i = 0; i < children.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean chargeBean = children.get(i);
                                    String inputMethod = chargeBean.inputMethod;
                                    PublishMultiItemBean itemBean = null;
                                    if (inputMethod.equals("disabled")) {
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBean);
                                    } else if (inputMethod.equals("select")) {
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBean);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBean);
                                    } else if (inputMethod.equals("pedometer")) {
                                        String value = chargeBean.value;
                                        if (TextUtils.isEmpty(value)) {
                                            chargeBean.value = "1";
                                        }
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBean);
                                    } else if (inputMethod.equals("upload")) {
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBean);
                                    } else if (inputMethod.equals("switch")) {
                                        String value = chargeBean.value;
                                        if (TextUtils.isEmpty(value)){
                                            chargeBean.value ="true";
                                        }
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBean);
                                    } else {
                                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBean);
                                    }
                                    dynamicsItemList.add(itemBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setMaxLevel(maxLevel).setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position1, int position2,int position3) {
                            if (maxLevel == 2){
                                // Same joining as in the dynamic form: "A-B" at depth 2, "A-B-C"
                                // otherwise.
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value;
                            }else{
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value+"-"+options.get(position1).children.get(position2).children.get(position3).value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Resets isSel to false on the options, their children and their grandchildren; any deeper
     * level keeps its flags.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> originalList) {
        for (MainSkillBean.SkillOptionBean optionBean : originalList) {
            optionBean.isSel = false;
            if (optionBean.children != null && optionBean.children.size() > 0) {
                List<MainSkillBean.SkillOptionBean> children = optionBean.children;
                for (MainSkillBean.SkillOptionBean optionBean2 : children) {
                    optionBean2.isSel = false;
                    if (optionBean2.children != null && optionBean2.children.size() > 0) {
                        List<MainSkillBean.SkillOptionBean> children2 = optionBean2.children;
                        for (MainSkillBean.SkillOptionBean optionBean3 : children2) {
                            optionBean3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Depth of the deepest option tree; an empty list gives 1. For one leaf option plus one option
     * with children, the levels are [1, 2] and the result is 2.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> originalList){
        List<Integer> levelList = new ArrayList();
        for (int i = 0; i < originalList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = originalList.get(i);
            int level = getLevelInOption(optionBean);
            levelList.add(level);
        }
        int maxLevel = 1;
        if (levelList.size() > 0){
            maxLevel = Collections.max(levelList);
        }
        return maxLevel;
    }

    /**
     * Returns 1 for an option without children and 2 when it has children. It returns 4 once any
     * child has children of its own, because both checks below test the same list.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean originalBean) {
        int level = 1;
        if (originalBean.children != null && originalBean.children.size() != 0) {
            level = 2;
            List<MainSkillBean.SkillOptionBean> optionChildrenList = originalBean.children;
            boolean isHas = isHasChildrenData(optionChildrenList);
            if (isHas) {
                //第三层级
                level = 3;
                boolean isHas2 = isHasChildrenData(optionChildrenList);
                if (isHas2) {
                    //第四层级
                    level = 4;
                }
            }
        }
        return level;
    }
    /**
     * True when at least one entry has a non-empty children list; an empty or leafless list gives
     * false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> optionChildrenList) {
        boolean isExists = false;
        for (int i = 0; i < optionChildrenList.size(); i++) {
            MainSkillBean.SkillOptionBean optionCellBean2 = optionChildrenList.get(i);
            if (optionCellBean2.children != null && optionCellBean2.children.size() > 0) {
                isExists = true;
            }
        }
        return isExists;
    }

    /**
     * Same floor as the other steppers: "3" becomes "2", and 1 or less is left unchanged.
     */
    private void onSkillReduceClick(int position) {
        PublishMultiItemBean itemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        int newValue = 1;
        if (value > 1) {
            newValue = value - 1;
            chargeBean.value = "" + newValue;
        }
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    private void onSkillAddClick(int position) {
        PublishMultiItemBean itemBean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        // A non-numeric value makes parseInt throw; rows built as pedometer start at "1".
        int value = Integer.parseInt(chargeBean.value);
        int newValue = value + 1;
        chargeBean.value = "" + newValue;
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the publish button is bound, so this is the single path to doPublish.
        if (id == R.id.btn_publish) {
            doPublish();
        }
    }
    /**
     * Validates the form in three passes and then posts everything in one request. The first
     * failing check shows a warning and returns. Nothing is rolled back on return, so the children
     * inserted into chargeFieldNext stay until the tab changes.
     */
    private void doPublish() {
        // Nothing is loaded yet, so there is nothing to send.
        if (topSkillFieldSubBean == null) {
            return;
        }
        // Entry of the tab field's dynamicsObject for the selected tab; its children hold the unit
        // price and other unit fields.
        MainSkillBean.SkillFieldSubBean unitSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        // The selected unit's children are spliced in right after the tab field, once; the flag
        // stops a second tap from inserting them again. For chargeFieldNext [tab, f1, f2] and
        // children [p, q], the list becomes [tab, p, q, f1, f2] and addedChildrenCount is 2.
        if (!isHasAddChildren){
            isHasAddChildren = true;
            addedChildrenCount = unitSubBean.children.size();
            chargeFieldNext.addAll(1,unitSubBean.children);
        }

        // The unit name is the value of the option at the selected tab index.
        String unitName = chargeTabList.get(currentChargeItemPosition).value;
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;

        String uniPrice = "";
        // Only a child keyed "unit-price" is checked here, and it must be non-empty. With no such
        // child, uniPrice stays empty and the sent price is "/" plus the unit name.
        for (int i = 0;i < unitSubBean.children.size();i++){
            MainSkillBean.SkillFieldSubBean dynaicsChildBean = unitSubBean.children.get(i);
            String key2 = dynaicsChildBean.key;
            if (!TextUtils.isEmpty(key2)&&key2.equals("unit-price")){
                String value = dynaicsChildBean.value;
                if (TextUtils.isEmpty(value)){
                    Toasty.warning(this, "请输入" + dynaicsChildBean.name).show();
                    return;
                }
                uniPrice = value;
            }
        }

        // Required charge fields, now including the inserted unit children, must have a value;
        // only fields named 位置 or 服务时间 may stay empty.
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean subSkillData = chargeFieldNext.get(i);
            if (subSkillData.required) {
                String value = subSkillData.value;
                if (TextUtils.isEmpty(value)) {
                    if (!subSkillData.name.equals("位置")&&!subSkillData.name.equals("服务时间")){
                        Toasty.warning(this, "请选择或填写" + subSkillData.name).show();
                        return;
                    }
                }
            }
        }

        Gson gson = new Gson();
        // Required skill fields, the auditing fields still among them, must have a value.
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean subSkillData = skillField.get(i);
            if (subSkillData.required) {
                String value = subSkillData.value;
                if (TextUtils.isEmpty(value)) {
                    Toasty.warning(this, "请选择或填写" + subSkillData.name).show();
                    return;
                }
            }
            List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeanList = subSkillData.dynamicsObject;
            // For a field that drives a dynamic form, every child of the chosen entry must be
            // filled, required or not. The entry is picked by login_select_position, which is 0
            // until an option is chosen.
            if (subSkillData.dynamicsObject!=null && subSkillData.dynamicsObject.size() > 0){
                List<MainSkillBean.SkillFieldSubBean> children = skillFieldSubBeanList.get(login_select_position).children;
                for (int j = 0;j < children.size();j++){
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = children.get(j);
                    String value = skillFieldSubBean.value;
                    if (TextUtils.isEmpty(value)){
                        Toasty.warning(this, "请选择或填写" + skillFieldSubBean.name).show();
                        return;
                    }
                }
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Profile values from the caller go to the top level of the body unchanged.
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
            // Latitude and longitude are sent as strings.
            jsonObject.put("addressLatitude", "" + personalSettledBean.lat);
            jsonObject.put("addressLongitude", "" + personalSettledBean.lon);

            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("playSkillId", publishItemCellBean.id);
            //认证字段
            String auditingFieldJson = gson.toJsonTree(this.auditingField).getAsJsonArray().toString();
            skillField.removeAll(this.auditingField);
            String skillFieldJson = gson.toJsonTree(skillField).getAsJsonArray().toString();
            //收费字段
            String chargeFieldJson = gson.toJsonTree(chargeFieldNext).getAsJsonArray().toString();
            JSONArray skillFieldArr = new JSONArray(skillFieldJson);
            JSONArray chargeFieldArr = new JSONArray(chargeFieldJson);
            JSONArray auditingFieldArr = new JSONArray(auditingFieldJson);
            JSONArray skuFieldArr = new JSONArray();
            JSONObject skuJson = new JSONObject();
            skuJson.put("chargeField", chargeFieldArr);
            // Price and unit are joined with "/": "80" with unit value "hour" gives "80/hour".
            skuJson.put("uniPrice", uniPrice + "/" + unitName);
            skuJson.put("unitName", unitName);
            skuFieldArr.put(skuJson);

            object.put("auditingField", auditingFieldArr);
            object.put("skillField", skillFieldArr);
            object.put("skuField", skuFieldArr);
            jsonArray.put(object);
            // The list always carries exactly one skill entry.
            jsonObject.put("playSkillStaffRelReqList", jsonArray);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Success arrives in onAddSettledSkillSuccess; a failure goes through onError or
            // onNetError.
            mPresenter.addSettledSkill(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the form without saving anything.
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
        // The progress dialog comes from the base activity; the presenter calls showLoading and
        // hideLoading around its requests.
        super.showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        super.dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Shows the server's message as it is.
        Toasty.error(SettledMainNewActivity.this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String onNetError) {
        // Ignores the argument and always shows the same network message.
        Toasty.error(SettledMainNewActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }


    /**
     * Rebuilds both charge lists for the tab at currentChargeItemPosition and records that index
     * as the tab field's value. It must run after chargeFieldNext and topSkillFieldSubBean are
     * set.
     */
    private void showChargeItem(){
        if (isHasAddChildren){
            isHasAddChildren = false;
            // When the flag is set, drops the inserted children starting at index 1 and clears the
            // flag, before rows from index 1 onward are listed again.
            chargeFieldNext.subList(1, 1 + addedChildrenCount).clear();
            addedChildrenCount = 0;
        }
        // The tab field's submitted value is the tab index as text, for example "1" for the second
        // tab.
        topSkillFieldSubBean.value = currentChargeItemPosition+"";
        MainSkillBean.SkillFieldSubBean unitSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        //刷新收费字段
        chargeItemList2.clear();
        // Starts at 1 to skip the tab field, which is shown as the tab row instead.
        for (int i = 1;i < chargeFieldNext.size();i++){
            MainSkillBean.SkillFieldSubBean chargeBean = chargeFieldNext.get(i);
            String inputMethod = chargeBean.inputMethod;
            ChargeMultiItemBean itemBean = null;
            if (inputMethod.equals("disabled")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeBean);
            } else if (inputMethod.equals("select")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeBean);
            } else if (inputMethod.equals("pedometer")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeBean);
                // The default is set after the item is built, which still works because the item
                // wraps the same field object.
                String value = chargeBean.value;
                if (TextUtils.isEmpty(value)) {
                    chargeBean.value = "1";
                }
            } else if (inputMethod.equals("upload")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeBean);
            } else if (inputMethod.equals("switch")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeBean);
                String value = chargeBean.value;
                if (TextUtils.isEmpty(value)){
                    chargeBean.value ="true";
                }
            } else if (inputMethod.equals("date")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeBean);
            }  else {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeBean);
            }
            chargeItemList2.add(itemBean);
        }
        chargeMultiItemAdapter2.notifyDataSetChanged();
        //刷新动态表单
        chargeItemList.clear();
        // The unit list shows the children of the selected tab's dynamicsObject entry; values
        // typed here stay in that entry when the tab changes.
        for (int i = 0; i < unitSubBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeBean = unitSubBean.children.get(i);
            String inputMethod = chargeBean.inputMethod;
            ChargeMultiItemBean itemBean = null;
            if (inputMethod.equals("disabled")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeBean);
            } else if (inputMethod.equals("select")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeBean);
            } else if (inputMethod.equals("pedometer")) {
                String value = chargeBean.value;
                if (TextUtils.isEmpty(value)) {
                    chargeBean.value = "1";
                }
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeBean);
            } else if (inputMethod.equals("upload")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeBean);
            } else if (inputMethod.equals("switch")) {
                String value = chargeBean.value;
                if (TextUtils.isEmpty(value)){
                    chargeBean.value ="true";
                }
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeBean);
            } else if (inputMethod.equals("date")) {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeBean);
            }else {
                itemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeBean);
            }
            chargeItemList.add(itemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal row of charge tabs; a click goes to onChargeTabSelect.
     */
    private void initChargeTabRecyclerView(RecyclerView mRecycleView) {
        RecyclerView recyclerView = mRecycleView;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabModelAdapter(this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recyclerView.setAdapter(chargeTabAdapter);
    }

    private void onChargeTabSelect(int position) {
        // The index is stored before showChargeItem runs, because showChargeItem reads it.
        // Switching tabs keeps values already typed for the old unit, since they live in that
        // unit's dynamicsObject entry.
        currentChargeItemPosition = position;
        showChargeItem();

        // Afterwards exactly one tab, the clicked one, has isSel set.
        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean dscMapBean = chargeTabList.get(i);
            if (i == position) {
                dscMapBean.isSel = true;
            } else {
                dscMapBean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Copies a value into every entry of chargeFieldNext with the same non-empty key; while
     * doPublish's splice is in place, the inserted unit children are among the entries checked.
     */
    private void setDealSkuData2(MainSkillBean.SkillFieldSubBean data) {
        for (int i = 0;i < chargeFieldNext.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeFieldNext.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBean.key.equals(data.key)){
                skillFieldSubBean.value = data.value;
            }
        }
    }
    /**
     * Copies a value into the children, with the same non-empty key, of the selected tab's
     * dynamicsObject entry.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean data) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean3 = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0;i < skillFieldSubBean3.children.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanx = skillFieldSubBean3.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBeanx.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBeanx.key.equals(data.key)){
                skillFieldSubBeanx.value = data.value;
            }
        }
    }
    /**
     * List of charge fields from index 1; its changes sync through setDealSkuData2, except dates,
     * which go through setDealSkuData.
     */
    private void initChargeItemRecyclerView2(RecyclerView mRecycleView) {
        RecyclerView recyclerView = mRecycleView;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter2 = new ChargeMultiItemNewAdapter(this, chargeItemList2);
        chargeMultiItemAdapter2.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                //选择
                onSkuItemSelect2(position);
            }

            @Override
            public void onEditTextChanged(int position, String value) {
                //输入框
                ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = value;
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                // Same stepper rule as the other lists: it needs a numeric value and adds one.
                int value = Integer.parseInt(chargeBean.value);
                int newValue = value + 1;
                chargeBean.value = "" + newValue;
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                // Stops at 1, as elsewhere.
                int newValue = 1;
                if (value > 1) {
                    newValue = value - 1;
                    chargeBean.value = "" + newValue;
                }
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onDateSelected(int position) {
                // Only this list reacts to a date row tap.
                showDatePicker(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "true";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "false";
                setDealSkuData2(chargeBean);
            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter2);
    }

    /**
     * Opens on today's date. Calendar months start at 0, hence the +1: month index 2 and day 5
     * give "Y-3-5", with no zero padding.
     */
    private void showDatePicker(int position) {
        // 获取当前日期
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // 创建日期选择对话框
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        String dates = selectedYear+"-"+(selectedMonth+1)+"-"+selectedDay;
                        ChargeMultiItemBean itemBean = chargeItemList2.get(position);
                        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                        chargeBean.value = dates;

                        // The row's own bean is set directly above; the key-based copy then goes
                        // into the selected unit's children through setDealSkuData.
                        setDealSkuData(chargeBean);
                        chargeMultiItemAdapter2.notifyDataSetChanged();
                    }
                }, year, month, day);
        dialog.show();
    }

    /**
     * Same option picker as the other lists, synced into chargeFieldNext through setDealSkuData2.
     */
    private void onSkuItemSelect2(int position) {
        ChargeMultiItemBean itemBean = chargeItemList2.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        String chargeName = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        int maxLevel = getMaxLevel(options);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position,MainSkillBean.SkillOptionBean playTypeBean) {
                            if (!TextUtils.isEmpty(playTypeBean.label)){
                                chargeBean.value = playTypeBean.label;
                            }else {
                                chargeBean.value = playTypeBean.value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this).builder().setDataList2(options)
                    .setTitle(chargeName).setMaxLevel(maxLevel).setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position1, int position2,int position3) {
                            if (maxLevel == 2){
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value;
                            }else{
                                chargeBean.value = options.get(position1).value+"-"+options.get(position1).children.get(position2).value+"-"+options.get(position1).children.get(position2).children.get(position3).value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * List of the selected unit's children; its changes sync through setDealSkuData into that
     * unit's dynamicsObject entry.
     */
    private void initChargeItemRecyclerView(RecyclerView mRecycleView) {
        RecyclerView recyclerView = mRecycleView;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemNewAdapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onSelected(int position) {
                //选择
                onSkuItemSelect(position);
            }

            @Override
            public void onEditTextChanged(int position, String value) {
                //输入框
                ChargeMultiItemBean itemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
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
            public void onUploadClick(int position) {

            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                //开关
                ChargeMultiItemBean itemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "true";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                //开关
                ChargeMultiItemBean itemBean = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
                chargeBean.value = "false";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Select rows in the unit list open date pickers. With exactly one option, its children are
     * edited in a dialog; otherwise the first option's children go to TeachingServiceDateActivity.
     * Null options do nothing.
     */
    private void onSkuItemSelect(int position) {
        ChargeMultiItemBean itemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        multiChargeBean = itemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        if (options != null) {
            if (options.size() == 1) {
                MainSkillBean.SkillOptionBean skillOptionBean_changeInfo = options.get(0);
                String title = skillOptionBean_changeInfo.label;
                List<MainSkillBean.SkillOptionBean> children = skillOptionBean_changeInfo.children;
                new SelectServiceDateDialog(this).builder().setDataList(children).setTitle("选择" + title)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dateList) {
                                // The contents are replaced in place, so the option tree keeps its
                                // own list instance with the dialog's selections.
                                children.clear();
                                children.addAll(dateList);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                //获取选中的标签值
                                getSelectedValueSingle(children, chargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dateList) {
                                children.clear();
                                children.addAll(dateList);
                            }
                        }).show();
            } else {
                // Several options: the first option's label names the picker and its children are
                // the entries to choose from.
                MainSkillBean.SkillOptionBean skillOptionBean_changeInfo = options.get(0);
                String title = skillOptionBean_changeInfo.label;
                currentClickChildren = skillOptionBean_changeInfo.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean dateCell = currentClickChildren.get(i);
                    // The first entry is preselected and every other one cleared.
                    if (i == 0) {
                        dateCell.isSel = true;
                    } else {
                        dateCell.isSel = false;
                    }
                    // An entry without children gets options 1 to n-1 as children: with options
                    // [A, B, C], each such entry gets [B, C], the same B and C objects in each
                    // entry.
                    if (dateCell.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> children2 = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            MainSkillBean.SkillOptionBean dataCell = options.get(j);
                            children2.add(dataCell);
                        }
                        dateCell.children = children2;
                    }
                }
                Intent intent = new Intent(this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + title);
                // Answered in onActivityResult under request code 1000.
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Walks three levels, entry, then child, then grandchild, and keeps the grandchildren marked
     * isSel. Two picks with date/value "d1"/"v1" and "d2"/"v2" give "d1 v1,d2 v2"; no pick gives
     * "".
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> dateList,MainSkillBean.SkillFieldSubBean data) {
        List<MainSkillBean.SkillOptionBean> serviceDateSelectedList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            MainSkillBean.SkillOptionBean dateCell = dateList.get(i);
            List<MainSkillBean.SkillOptionBean> children = dateCell.children;
            for (int j = 0; j < children.size(); j++) {
                MainSkillBean.SkillOptionBean timeCell = children.get(j);
                List<MainSkillBean.SkillOptionBean> children2 = timeCell.children;
                for (int k = 0; k < children2.size(); k++) {
                    MainSkillBean.SkillOptionBean week = children2.get(k);
                    if (week.isSel) {
                        serviceDateSelectedList.add(week);
                    }
                }
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < serviceDateSelectedList.size(); i++) {
            MainSkillBean.SkillOptionBean week = serviceDateSelectedList.get(i);
            if (i == serviceDateSelectedList.size() - 1) {
                stringBuffer.append(week.date + " " + week.value);
            } else {
                stringBuffer.append(week.date + " " + week.value + ",");
            }
        }


        // The text goes into the selected unit's children whose non-empty key matches the row's
        // key, which includes the row's own bean because the list wraps those objects.
        MainSkillBean.SkillFieldSubBean skillFieldSubBean3 = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0;i < skillFieldSubBean3.children.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanx = skillFieldSubBean3.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBeanx.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBeanx.key.equals(data.key)){
                skillFieldSubBeanx.value =  stringBuffer.toString();
            }
        }
    }

    /**
     * Keeps the entries marked isSel and joins their values with commas: picks "v1" and "v2" give
     * "v1,v2", and no pick gives "".
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> dateList,MainSkillBean.SkillFieldSubBean data) {
        List<MainSkillBean.SkillOptionBean> serviceDateSelectedList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            MainSkillBean.SkillOptionBean dateCell = dateList.get(i);
            if (dateCell.isSel){
                serviceDateSelectedList.add(dateCell);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < serviceDateSelectedList.size(); i++) {
            MainSkillBean.SkillOptionBean week = serviceDateSelectedList.get(i);
            if (i == serviceDateSelectedList.size() - 1) {
                stringBuffer.append(week.value);
            } else {
                stringBuffer.append(week.value + ",");
            }
        }

        // Written the same way as in getSelectedValueMulti, into the matching children of the
        // selected unit.
        MainSkillBean.SkillFieldSubBean skillFieldSubBean3 = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i = 0;i < skillFieldSubBean3.children.size();i++){
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanx = skillFieldSubBean3.children.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBeanx.key)&&!TextUtils.isEmpty(data.key)&&skillFieldSubBeanx.key.equals(data.key)){
                skillFieldSubBeanx.value =  stringBuffer.toString();
            }
        }
    }

    /**
     * Same floor at 1, synced into the selected unit's children.
     */
    private void onSkuReduceClick(int position) {
        ChargeMultiItemBean itemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        int newValue = 1;
        if (value > 1) {
            newValue = value - 1;
            chargeBean.value = "" + newValue;
        }
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Same increment, synced into the selected unit's children.
     */
    private void onSkuAddClick(int position) {
        ChargeMultiItemBean itemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = itemBean.chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        int newValue = value + 1;
        chargeBean.value = "" + newValue;
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result paths: 1000 from the date activity, and the two image sources that lead to
        // the crop.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // The entries come back as deserialised copies, so they replace the contents of
                // currentClickChildren, which is the first option's own children list, and the
                // choices end up in the field's option tree.
                List<MainSkillBean.SkillOptionBean> selectedDateList = (List<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(selectedDateList);
                chargeMultiItemAdapter.notifyDataSetChanged();
                //获取选中的标签值
                getSelectedValueMulti(currentClickChildren,multiChargeBean);
            }
        }else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // A cancelled pick leaves sourceUri null.
            Uri sourceUri = null;
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (data != null) {
                    sourceUri = data.getData();
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera result intent may carry no Uri, so the Uri reserved in
                // takePhotoWithCamera is used.
                sourceUri = tempPhotoUri;
            }

            // Cancelling either source ends the flow here without cropping.
            if (sourceUri != null && resultCode == Activity.RESULT_OK) {
                startCrop(sourceUri);
            }
        }
    }

    /**
     * These contract callbacks have empty bodies; this screen acts on the settled-skill detail,
     * the submit result and the signed-URL result.
     */
    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> response) {

    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> response) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> response) {

    }

    /**
     * Fills the whole form from the detail: skill rows first, then the charge tabs and both charge
     * lists through showChargeItem. A null response or null data leaves the form as it was.
     */
    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> response) {
        if (response != null) {
            detailBean = response.data;
            if (detailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
                auditingField = detailBean.auditingField;
                // The auditing fields are prepended to skillField, so they show first and are
                // edited through the same setDealData path; doPublish takes them back out before
                // sending.
                skillField.addAll(0,auditingField);
                selectionItemList.clear();
                for (int i = 0; i < skillField.size(); i++) {
                    MainSkillBean.SkillFieldSubBean chargeBean = skillField.get(i);
                    String inputMethod = chargeBean.inputMethod;
                    PublishMultiItemBean itemBean = null;
                    // Same mapping as the dynamic form: pedometer defaults to "1", switch to
                    // "true", and anything unknown falls back to TYPE_GONE.
                    if (inputMethod.equals("disabled")) {
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBean);
                    } else if (inputMethod.equals("select")) {
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBean);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBean);
                    } else if (inputMethod.equals("pedometer")) {
                        String value = chargeBean.value;
                        if (TextUtils.isEmpty(value)) {
                            chargeBean.value = "1";
                        }
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBean);
                    } else if (inputMethod.equals("upload")) {
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBean);
                    } else if (inputMethod.equals("switch")) {
                        String value = chargeBean.value;
                        if (TextUtils.isEmpty(value)) {
                            chargeBean.value = "true";
                        }
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBean);
                    } else {
                        itemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBean);
                    }
                    selectionItemList.add(itemBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                //收费字段
                chargeFieldNext = detailBean.chargeField;
                // The first charge field defines the tabs, so the charge list must be non-empty
                // and this field must have at least one option and a dynamicsObject entry per tab.
                topSkillFieldSubBean = chargeFieldNext.get(0);
                chargeTabList.clear();
                chargeTabList.addAll(topSkillFieldSubBean.options);
                // The first tab is preselected to match currentChargeItemPosition, which starts at
                // 0.
                chargeTabList.get(0).isSel = true;
                chargeTabAdapter.notifyDataSetChanged();
                textTabName.setText(topSkillFieldSubBean.name);
                //刷新收费表单
                showChargeItem();
            }
        }
    }


    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> response) {
        // Reports success, hands RESULT_OK back to the caller and closes the form.
        Toasty.success(SettledMainNewActivity.this, "提交成功，请等待审核结果").show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> response) {

    }
    /**
     * Stores the signed target and uploads croppedFile on a new thread. The result has to reach
     * the views, which only the main thread may touch, so it is reported through handler: 0 for
     * success, 1 for failure.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {
        if (response != null) {
            FileCosBean fileCosBean = response.data;
            if (fileCosBean != null) {
                cosBean = fileCosBean;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSuccess = Utils.uploadFile(cosBean.signedUrl,croppedFile.getAbsolutePath());
                        if (isSuccess){
                            handler.sendEmptyMessage(0);
                        }else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the activity, and handleMessage runs on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                // The public visitUrl becomes the upload row's value and is then synced by key
                // through setDealData; uploadPosition must still point at the row that started the
                // upload.
                String url = cosBean.visitUrl;
                //更新列表数据
                PublishMultiItemBean multiItemBean = selectionItemList.get(uploadPosition);
                multiItemBean.chargeBean.value = url;

                setDealData(multiItemBean.chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }else {
                // Any message other than 0 counts as a failed upload.
                Toasty.error(SettledMainNewActivity.this, "图片上传失败,请重试").show();
            }
        }
    };
}
