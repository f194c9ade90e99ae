/*
 * Collects and submits the details of one skill. init reads the skill from the intent and asks the
 * presenter for its detail. onGetSettledSkillDetailSuccess then builds rows for five RecyclerViews
 * from the returned skillField, auditingField and chargeField lists. The rows wrap the
 * SkillFieldSubBean objects held by detailBean, chargeFieldNext and each tab's dynamicsObject
 * children, and the edit callbacks copy values back into those lists by key through the setDeal*
 * helpers. Image rows run through permissions, camera or gallery, crop, an upload-info request and
 * a background upload that reports back through handler. doPublish checks required values and
 * sends a one-element JSON array through addPlayWithSkill.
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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写并提交技能详情
 */
public class SkillDetailInputActivity extends BaseMvpActivity<PlayWithApplySkillPresenter> implements PlayWithApplySkillContract.View {

    /**
     * Adapter for the skillField rows; built in init before any data arrives, so
     * onGetSettledSkillDetailSuccess only refills selectionItemList and notifies it.
     */
    private PublishMultiItemAdapter selectionItemAdapter;
    /**
     * Rows built from detailBean.skillField with the auditing fields first; row positions from the
     * adapter index this list directly, including uploadPosition.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();
    /**
     * Rows built from the children of the dynamicsObject entry picked in onSkillItemSelect; the
     * list is cleared and refilled each time such a selection is made.
     */
    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();
    /**
     * Options of chargeField[0], shown as tabs; index i here is assumed to line up with
     * topSkillFieldSubBean.dynamicsObject.get(i), which holds that tab's own charge conditions.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();
    /**
     * Rows for the conditions of the currently selected tab, rebuilt by showChargeItem from
     * dynamicsObject.get(currentChargeItemPosition).children.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    /**
     * Rows for the conditions shared by every tab, taken from chargeFieldNext starting at index 1,
     * because index 0 is the tab selector itself.
     */
    private List<ChargeMultiItemBean> chargeItemList2 = new ArrayList<>();
    private ChargeTabModelAdapter chargeTabAdapter;
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter;
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter2;
    private PublishMultiItemAdapter dynamicsItemAdapter;
    //控件
    @BindView(R.id.titleBar) TitleBar mTitleBar;
    @BindView(R.id.recycler_selection_item) RecyclerView recycler_selection_item;
    @BindView(R.id.recycler_dynamics) RecyclerView recycler_dynamics;
    @BindView(R.id.recycler_charge_tab) RecyclerView recycler_charge_tab;
    @BindView(R.id.recycler_charge_item) RecyclerView recycler_charge_item;
    @BindView(R.id.recycler_charge_item2) RecyclerView recycler_charge_item2;
    @BindView(R.id.textGameName) TextView textGameName;
    @BindView(R.id.textTabName) TextView textTabName;
    @BindView(R.id.textSkillPrice) TextView textSkillPrice;
    @BindView(R.id.textProjectType) TextView textProjectType;
    private String projectName;
    /**
     * Stays null until the detail response arrives; doPublish returns at once while it is null, so
     * a tap on publish before loading does nothing.
     */
    private PublishDetailBean detailBean;
    /**
     * Read from the "publishItemCellBean" intent extra; its id is sent as skillId when loading and
     * as playSkillId when publishing, and initData skips the request when the extra is absent.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;
    //与服务时间给传参
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    /**
     * The tier row whose service-date screen is open; onActivityResult passes it to
     * getSelectedValueMulti so the joined result is written under that row's key.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * The skillField entry whose single-select choice exposed dynamic sub-fields;
     * setDynamicsDealData reads its dynamicsObject, so it must be set before any dynamics row is
     * edited.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    /**
     * Index of the option picked for loginChargeBean; used both to find the edited dynamics
     * children and, in doPublish, to choose which dynamics children must be non-empty.
     */
    private int login_select_position;
    /**
     * The auditing fields from the detail response; they are prepended into skillField for display
     * and removed from it again in doPublish so they are sent under their own key.
     */
    private List<MainSkillBean.SkillFieldSubBean> auditingField;
    /**
     * The same list object as detailBean.chargeField. Index 0 is the tab selector, and doPublish
     * inserts the selected tab's children at index 1 while showChargeItem removes them again.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;
    /**
     * chargeField[0], whose options are the tabs and whose value is set to the selected tab index
     * as a string before publishing.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Index of the selected tab, shared by showChargeItem, setDealSkuData, the selected-value
     * helpers and doPublish; it starts at 0 to match the first tab selected on load.
     */
    private int currentChargeItemPosition = 0;
    //相册

    public static final int REQUEST_PICK_IMAGE = 2000;
    /**
     * Request codes for the gallery and camera intents, handled in onActivityResult, which starts
     * cropping for both.
     */
    public static final int REQUEST_TAKE_PHOTO = 2001;
    /**
     * Where the camera writes its photo; onActivityResult reads it back because a camera result
     * with EXTRA_OUTPUT carries no image data of its own.
     */
    private Uri tempPhotoUri;
    /**
     * Receives the UCrop result; it must be registered during init, because AndroidX only allows
     * result registration before the activity is started.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;
    private Uri croppedUri;
    private Uri cropOutputUri;
    private FileCosBean cosBean;
    /**
     * Row in selectionItemList that started the current upload; handler writes the uploaded
     * image's URL into that row's value.
     */
    private int uploadPosition;
    /**
     * Cropped image file, set in the crop callback and read later by the upload thread in
     * onGetCosInfoSuccess.
     */
    private File croppedFile;
    /**
     * True while doPublish has inserted the selected tab's children into chargeFieldNext;
     * showChargeItem clears it and removes them, so publishing repeatedly does not insert them
     * twice.
     */
    private boolean isHasAddChildren = false;
    /**
     * Number of conditions inserted into chargeFieldNext while isHasAddChildren is true.
     */
    private int addedChildrenCount = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_skill_detail_input;
    }

    @Override
    protected void init() {

        // The presenter is attached before initData runs, because initData issues the detail
        // request and its callbacks come back to this view.
        mPresenter = new PlayWithApplySkillPresenter();
        mPresenter.attachView(this);
        // Dark status bar and navigation icons on white bars, with fitsSystemWindows so content is
        // laid out below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Both extras are read before the lists are set up; every adapter is created before
        // initData, so the response handler can safely notify them.
        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");
        projectName = getIntent().getStringExtra("projectName");
        initTitleBar();
        //初始化其他玩法
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        //初始化职业基础要求
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);
        //初始化段位表格
        initChargeTabRecyclerView(recycler_charge_tab);
        //初始化交易要求段位
        initChargeItemRecyclerView(recycler_charge_item);
        //初始化交易要求通用
        initChargeItemRecyclerView2(recycler_charge_item2);
        //初始化截图框
        initCrop();
        //初始化数据
        initData();
    }

    /**
     * Posts {"skillId": id} as a UTF-8 JSON body; the reply arrives in
     * onGetSettledSkillDetailSuccess, and a JSONException only prints a stack trace and sends
     * nothing.
     */
    private void getSkillDetail() {
        try {
            JSONObject js = new JSONObject();
            js.put("skillId", publishItemCellBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), js.toString());
            mPresenter.getSettledSkillDetail(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the intent extra, no request is made, so the lists stay empty and doPublish keeps
     * returning early.
     */
    private void initData() {
        if (publishItemCellBean != null) {
            textGameName.setText(publishItemCellBean.nickName);
            getSkillDetail();
        }
    }



    /**
     * Opens a picker for one dynamics row. A one-level option list gets the single dialog, a
     * deeper list gets the multi dialog; the chosen value is copied into loginChargeBean's
     * children by key.
     */
    private void onDynamicsSkillItemSelect(int position) {
        PublishMultiItemBean bean = dynamicsItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        String skillItemLabel = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> selectedOptions = chargeBean.options;
        int maxLevel = getMaxLevel(selectedOptions);
        // getMaxLevel returns 1 for an empty or childless option list, so such rows always use the
        // single-choice dialog.
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(selectedOptions)
                    .setTitle(skillItemLabel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean) {
                            // The option's label is stored when present, otherwise its value.
                            if (!TextUtils.isEmpty(bean.label)) {
                                chargeBean.value = bean.label;
                            } else {
                                chargeBean.value = bean.value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();

        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(selectedOptions)
                    .setTitle(skillItemLabel)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstIndex, int secondIndex, int thirdIndex) {
                            // Builds a dash-joined path of option values; picks of values "A",
                            // then "B", then "C" give "A-B" when maxLevel is 2, and "A-B-C" for
                            // any higher level.
                            if (maxLevel == 2) {
                                chargeBean.value = selectedOptions.get(firstIndex).value + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).value;
                            } else {
                                chargeBean.value = selectedOptions.get(firstIndex).value + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).value
                                        + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).children.get(thirdIndex).value;
                            }
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }

    }

    /**
     * Writes the selected value onto every child with the same non-empty key in the dynamics group
     * chosen earlier; a row with an empty key is never copied.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean selectedData) {
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject = loginChargeBean.dynamicsObject.get(login_select_position).children;
        for (int i = 0; i < dynamicsObject.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsObject.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(selectedData.key)) {
                if (skillFieldSubBean.key.equals(selectedData.key)) {
                    skillFieldSubBean.value = selectedData.value;
                }
            }
        }
    }

    /**
     * Callbacks from the dynamics rows; each one writes into the row's bean and mirrors it through
     * setDynamicsDealData.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String editStr) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = editStr;
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSelected(int position) {
                onDynamicsSkillItemSelect(position);
            }

            @Override
            public void onAddClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                // Pedometer values are kept as strings; rows built in onSkillItemSelect start at
                // "1", and a value that is not an integer makes parseInt throw
                // NumberFormatException.
                int value = Integer.parseInt(chargeBean.value);
                chargeBean.value = (value + 1) + "";
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                // The count never goes below 1: a value of 1 stays 1, while 3 becomes 2.
                if (value > 1) {
                    chargeBean.value = (value - 1) + "";
                }
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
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

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recyclerView.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Copies a row's value onto every detailBean.skillField entry with the same non-empty key, so
     * edits show up in the data doPublish serializes.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean selectedData) {
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(selectedData.key)) {
                if (skillFieldSubBean.key.equals(selectedData.key)) {
                    skillFieldSubBean.value = selectedData.value;
                }
            }
        }
    }

    /**
     * Callbacks from the skillField rows; upload rows start the image flow with the row position
     * remembered in uploadPosition.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String editStr) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = editStr;
                setDealData(chargeBean);
            }

            @Override
            public void onSelected(int position) {
                onSkillItemSelect(position);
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
            public void onSwitchOpen(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = "true";
                setDealData(chargeBean);

                // The whole list is redrawn so the switch row's state follows the stored "true" or
                // "false" string.
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);

                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {
                onItemUploadClick(position);
            }
        });
        recyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * Entry point of the image flow: permissions, then the source dialog, then camera or gallery,
     * crop, upload-info request, background upload and finally handler.
     */
    private void onItemUploadClick(int position) {
        this.uploadPosition = position;
        String[] permissions;
        // From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE instead, and CAMERA is requested in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要 READ_MEDIA_IMAGES
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            // 低版本使用 WRITE_EXTERNAL_STORAGE
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        Dexter.withContext(this).withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // 处理所有权限的请求结果
                        if (report.areAllPermissionsGranted()) {
                            // 所有权限都已授予
                            selectAvatar();

                        } else {
                            // 有一个或多个权限被拒绝
                            Toasty.warning(SkillDetailInputActivity.this, "获取相机和文件读写权限失败").show();
                        }

                        // 检查是否有权限被永久拒绝
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // This check is separate from the one above, so a permanent denial
                            // shows this warning after the general denial warning.
                            Toasty.warning(SkillDetailInputActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                        }
                    }

                    // When a rationale is due the request simply continues, with no explanation
                    // shown first.
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // 继续请求权限
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * The launcher stores the UCrop output, turns it into a File and asks the presenter for upload
     * info named after that file.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                final Uri uri = UCrop.getOutput(result.getData());
                croppedUri = uri;
                if (croppedUri != null) {
                    // 转换为File对象
                    croppedFile = Utils.getFileFromUri(this, croppedUri);
                    // The result is handled by onGetCosInfoSuccess, which uploads croppedFile to
                    // the signed URL it receives.
                    mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);

                }
            } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                UCrop.getError(result.getData());
            }
        });
    }

    /**
     * Returns a File for a Uri. A file-scheme Uri maps straight to its path; any other Uri has its
     * content copied into the cache directory. A null Uri or any failure during the copy gives
     * null.
     */
    public File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;

        // 如果是文件URI直接返回
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // 如果是content URI，需要转换为文件
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // 获取输入流
            inputStream = context.getContentResolver().openInputStream(uri);

            // 创建临时文件
            File outputFile = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            // The cache file name is fixed, so each call overwrites the copy made by the previous
            // call.
            outputStream = new FileOutputStream(outputFile);

            // 复制数据
            byte[] buffer = new byte[4 * 1024];
            int read;
            // Copies in 4 KB chunks until read returns -1, the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including an unreadable Uri, ends in null rather than a thrown error.
            return null;
        } finally {
            // Both streams are closed in finally, on success and on failure alike.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从相册选择图片
     */
    private void pickImageFromGallery() {
        // ACTION_PICK on external images; the chosen image's Uri comes back in onActivityResult as
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 拍照选择
     */
    private void takePhotoWithCamera() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the camera intent, nothing happens and no feedback is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时文件存储拍摄的照片
            tempPhotoUri = createTempImageFile();
            // The camera writes the full-size photo to this Uri instead of returning a thumbnail.
            takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * 创建临时图片文件
     */
    private Uri createTempImageFile() {
        // 创建图片文件
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp makes each photo name unique; the file itself is left for the
        // camera app to create.
        File imageFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority, package name plus ".fileProvider", must match the FileProvider declared
        // in the manifest, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }



    /**
     * 选择头像
     */
    private void selectAvatar() {
        // Shows the camera-or-gallery choice; both paths end in onActivityResult, which passes the
        // image to startCrop.
        new SelectPicDialog(this)
                .builder()
                .setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
                    @Override
                    public void onTakePhotoSelect() {
                        takePhotoWithCamera();
                    }

                    @Override
                    public void onGallerySelect() {
                        pickImageFromGallery();
                    }
                })
                .show();
    }

    /**
     * 启动裁剪
     */
    private void startCrop(Uri sourceUri) {
        // 输出文件 URI
        File cacheDir = new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg");
        // Crop output goes to a new timestamped file in the cache directory and is addressed as a
        // file-scheme Uri.
        cropOutputUri = Uri.fromFile(cacheDir);

        // Crop options: bitmaps capped at 4000 px, JPEG quality 90, free-style crop frame, a
        // circular dimmed overlay and visible bottom controls.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        options.setMaxBitmapSize(4000);          // 最大图片尺寸
        options.setCompressionQuality(90);       // 压缩质量
        options.setHideBottomControls(false);    // 显示底部控制
        options.setFreeStyleCropEnabled(true);   // 支持自由裁剪
        options.setCircleDimmedLayer(true);      // 圆形遮罩

        Intent cropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);

        // The result is handled by the cropImageLauncher callback registered in initCrop.
        cropImageLauncher.launch(cropIntent);
    }



    /**
     * Opens the picker for a skillField row. A single-choice pick may also expose dynamic
     * sub-fields, which replace the dynamics list; multi-level picks only store the dash-joined
     * path.
     */
    private void onSkillItemSelect(int position) {
        PublishMultiItemBean bean = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        String skillItemLabel = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> selectedOptions = chargeBean.options;
        int maxLevel = getMaxLevel(selectedOptions);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(selectedOptions)
                    .setTitle(skillItemLabel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean) {
                            if (!TextUtils.isEmpty(bean.label)) {
                                chargeBean.value = bean.label;
                            } else {
                                chargeBean.value = bean.value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                            // When the field has dynamics groups, the pick also chooses which
                            // group's children become the dynamics rows, and records the field and
                            // position for later edits.
                            if (chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0) {
                                loginChargeBean = chargeBean;
                                login_select_position = position;
                                // After setDealData has stored the label or value, this field's
                                // value is replaced by the picked index as a string, so picking
                                // the third option stores "2".
                                chargeBean.value = position + "";
                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeBean.dynamicsObject;
                                // The picked option's key selects the dynamicsObject entry with an
                                // equal key; if several match, the last one wins.
                                String key = bean.key;
                                MainSkillBean.SkillFieldSubBean childSkillOption = null;
                                for (int i = 0; i < dynamicsObject.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsObject.get(i);
                                    if (skillFieldSubBean.key.equals(key)) {
                                        childSkillOption = skillFieldSubBean;
                                    }
                                }

                                List<MainSkillBean.SkillFieldSubBean> children = childSkillOption.children;
                                // The old dynamics rows are dropped before the new group's
                                // children are added.
                                dynamicsItemList.clear();
                                for (int i = 0; i < children.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean chargeBeanNext = children.get(i);
                                    String inputMethod = chargeBeanNext.inputMethod;
                                    PublishMultiItemBean cellBean;
                                    // Maps inputMethod to a row type: "disabled", "select",
                                    // "input" or "inpit", "pedometer", "upload" and "switch" each
                                    // have a type, and anything else becomes TYPE_GONE.
                                    if (inputMethod.equals("disabled")) {
                                        //禁用
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBeanNext);
                                    } else if (inputMethod.equals("select")) {
                                        //单，多选择
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBeanNext);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBeanNext);
                                    } else if (inputMethod.equals("pedometer")) {
                                        // Pedometer rows start at "1" when empty, so the add and
                                        // reduce handlers always find an integer to parse.
                                        if (TextUtils.isEmpty(chargeBeanNext.value)) {
                                            chargeBeanNext.value = "1";
                                        }
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBeanNext);
                                    } else if (inputMethod.equals("upload")) {
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBeanNext);
                                    } else if (inputMethod.equals("switch")) {
                                        // Switch rows default to "true" when empty.
                                        if (TextUtils.isEmpty(chargeBeanNext.value)) {
                                            chargeBeanNext.value = "true";
                                        }
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBeanNext);
                                    } else {
                                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBeanNext);
                                    }
                                    dynamicsItemList.add(cellBean);

                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }
                        }
                    })
                    .show();

        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(selectedOptions)
                    .setTitle(skillItemLabel)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstIndex, int secondIndex, int thirdIndex) {
                            // The value is the dash-joined path of the picked options, two parts
                            // when maxLevel is 2 and three parts otherwise.
                            if (maxLevel == 2) {
                                chargeBean.value = selectedOptions.get(firstIndex).value + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).value;
                            } else {
                                chargeBean.value = selectedOptions.get(firstIndex).value + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).value
                                        + "-" + selectedOptions.get(firstIndex).children.get(secondIndex).children.get(thirdIndex).value;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }

    }

    /**
     * 清除所有选项
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> chargeTabList) {
        // Resets isSel on the options and on two more levels of children below them; any deeper
        // levels are left as they are.
        for (MainSkillBean.SkillOptionBean skillOptionBean : chargeTabList) {
            skillOptionBean.isSel = false;
            if (skillOptionBean.children != null && skillOptionBean.children.size() > 0) {
                List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;
                for (MainSkillBean.SkillOptionBean skillOptionBean2 : children) {
                    skillOptionBean2.isSel = false;
                    if (skillOptionBean2.children != null && skillOptionBean2.children.size() > 0) {
                        List<MainSkillBean.SkillOptionBean> children2 = skillOptionBean2.children;
                        for (MainSkillBean.SkillOptionBean skillOptionBean3 : children2) {
                            skillOptionBean3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取最大多级选择的器等级
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> options) {
        // Returns the largest per-option level from getLevelInOption; for options at levels 1, 2
        // and 1 it returns 2, and it returns 1 for an empty list.
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = options.get(i);
            int levelInOption = getLevelInOption(skillOptionBean);
            integers.add((levelInOption));

        }
        if (integers.size() > 0) {
            return Collections.max(integers);
        } else {
            return 1;
        }
    }

    /**
     * 获取明确的等级(适配多等级)
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean skillOptionBean) {
        // Gives 1 to an option with no children and 2 when none of its children have children of
        // their own; otherwise it gives a larger value, which sends the row to the multi dialog.
        int textTypeLevel = 1;
        if (skillOptionBean.children == null || skillOptionBean.children.size() == 0) {
            textTypeLevel = 1;
        } else {
            if (!isHasChildrenData(skillOptionBean.children)) {
                textTypeLevel = 2;
            } else {
                if (!isHasChildrenData(skillOptionBean.children)) {
                    textTypeLevel = 3;
                } else {
                    textTypeLevel = 4;
                }
            }
        }
        return textTypeLevel;
    }

    /**
     * True when at least one option in the list has a non-empty children list.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> optionsData) {
        boolean isHasData = false;
        for (int i = 0; i < optionsData.size(); i++) {
            MainSkillBean.SkillOptionBean skillOption = optionsData.get(i);
            if (skillOption.children != null && skillOption.children.size() > 0) {
                isHasData = true;
            }
        }
        return isHasData;
    }

    /**
     * Decrements a pedometer row with a floor of 1, mirrors the new value into skillField and
     * redraws the list.
     */
    private void onSkillReduceClick(int position) {
        //获取指定行指定数据
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        if (value > 1) {
            chargeBean.value = (value - 1) + "";
        }
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Increments a pedometer row by 1, so "4" becomes "5"; there is no upper bound.
     */
    private void onSkillAddClick(int position) {
        //获取指定行指定数据
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        chargeBean.value = (value + 1) + "";
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife binds this handler to the publish button; only btn_publish leads to doPublish.
     */
    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_publish) {
            doPublish();
        }
    }

    /**
     * Builds and sends the publish request. It inserts the selected tab's children into
     * chargeFieldNext, checks the unit price and the required fields, then serializes everything.
     * Any failed check shows a warning and returns without sending.
     */
    private void doPublish() {
        // Returns while the detail response is missing, since every later step reads these three
        // fields.
        if (topSkillFieldSubBean == null || chargeFieldNext == null || detailBean == null) {
            return;
        }
        // The charge conditions of the tab currently selected.
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);


        //加入交易条件
        if (!isHasAddChildren) {

            // The tab's children go in after the tab selector at index 1, and their count is
            // recorded so showChargeItem can remove exactly those entries. With [top, A, B] and
            // children [x, y] the list becomes [top, x, y, A, B] with a count of 2.
            isHasAddChildren = true;
            chargeFieldNext.addAll(1, skillFieldSubBean.children);
            addedChildrenCount = skillFieldSubBean.children.size();
        }

        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        List<MainSkillBean.SkillFieldSubBean> chargeField = chargeFieldNext;

        // The unit is the selected tab option's value.
        String unit = chargeTabList.get(currentChargeItemPosition).value;
        String unitPrice = "";

        try {
            List<MainSkillBean.SkillFieldSubBean> children = skillFieldSubBean.children;

            for (int i = 0; i < children.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = children.get(i);
                // The child keyed "unit-price" must be filled in; its value becomes unitPrice, and
                // an empty value stops publishing with a prompt that uses the field's name.
                if (bean.key.equals("unit-price")) {
                    if (TextUtils.isEmpty(bean.value)) {
                        Toasty.warning(this, "请输入" + bean.name).show();
                        return;
                    } else {
                        unitPrice = bean.value;
                    }
                }
            }

            //判断交易条件
            for (int i = 0; i < chargeFieldNext.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = chargeFieldNext.get(i);
                // Required charge conditions must be non-empty, except fields named 位置 or 服务时间,
                // which are allowed to stay blank.
                if (bean.required) {
                    if (TextUtils.isEmpty(bean.value)) {
                        if (!bean.name.equals("位置") && !bean.name.equals("服务时间")) {
                            Toasty.warning(this, "请选择或填写" + bean.name).show();
                            return;
                        }

                    }
                }
            }

            Gson gson = new Gson();

            // Required skillField entries must be filled in. For entries with dynamics groups,
            // every child of the group at login_select_position must also be non-empty, whether or
            // not it is marked required.
            for (int i = 0; i < skillField.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = skillField.get(i);
                if (bean.required) {
                    if (TextUtils.isEmpty(bean.value)) {
                        Toasty.warning(this, "请选择或填写" + bean.name).show();
                        return;
                    }
                }
                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = bean.dynamicsObject;
                if (bean.dynamicsObject != null && bean.dynamicsObject.size() > 0) {
                    List<MainSkillBean.SkillFieldSubBean> children1 = dynamicsObject.get(login_select_position).children;
                    for (int j = 0; j < children1.size(); j++) {
                        MainSkillBean.SkillFieldSubBean bean1 = children1.get(j);
                        if (TextUtils.isEmpty(bean1.value)) {
                            Toasty.warning(this, "请选择或填写" + bean1.name).show();
                            return;
                        }
                    }
                }
            }

            // The payload is a JSON array holding one object with playSkillId, auditingField,
            // skillField and skuField.
            JSONObject postForm = new JSONObject();
            JSONArray postArray = new JSONArray();

            JSONObject mJSONData = new JSONObject();
            mJSONData.put("playSkillId", publishItemCellBean.id);

            // auditingField is serialized before removeAll, so the auditing entries are still
            // sent, under their own key.
            String auditingFieldArr = gson.toJsonTree(auditingField).getAsJsonArray().toString();

            // The auditing entries prepended on load are removed here, so the skillField sent
            // holds only the skill's own fields.
            skillField.removeAll(auditingField);



            String skillFieldArr = gson.toJsonTree(skillField).getAsJsonArray().toString();
            String chargeFieldArr = gson.toJsonTree(chargeField).getAsJsonArray().toString();

            // This array holds the serialized skillField and is sent as "skillField";
            // skuFieldJSONArray holds chargeField and goes inside skuField.
            JSONArray chargeFieldJSONArray = new JSONArray(skillFieldArr);
            JSONArray skuFieldJSONArray = new JSONArray(chargeFieldArr);
            JSONArray auditingFieldJSONArray = new JSONArray(auditingFieldArr);

            // skuField is a one-element array: the full charge conditions plus the price text and
            // unit name.
            JSONArray skuFieldJSONArray2 = new JSONArray();
            JSONObject skuFieldJSONObject2 = new JSONObject();
            skuFieldJSONObject2.put("chargeField", skuFieldJSONArray);
            // The price text is the price and unit joined by a slash, so a price of "30" with unit
            // "h" gives "30/h".
            skuFieldJSONObject2.put("uniPrice", unitPrice + "/" + unit);
            skuFieldJSONObject2.put("unitName", unit);
            skuFieldJSONArray2.put(skuFieldJSONObject2);

            mJSONData.put("auditingField", auditingFieldJSONArray);
            mJSONData.put("skillField", chargeFieldJSONArray);
            mJSONData.put("skuField", skuFieldJSONArray2);


            postArray.put(mJSONData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postArray.toString());
            // A success response reaches onAddPlayWithSkillSuccess; a JSONException is only
            // printed.
            mPresenter.addPlayWithSkill(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initTitleBar() {
        // The left title-bar button closes the screen; title and right clicks do nothing.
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
        // Shows a progress dialog while a presenter request is running.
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

    @Override
    public void onNetError(String msg) {
        // The presenter's message is ignored here, and a fixed network-error text is shown
        // instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
        if (publishDetailBeanBaseObjectEntity != null) {
            //设置服务内容数据
            detailBean = publishDetailBeanBaseObjectEntity.data;
            if (detailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
                List<MainSkillBean.SkillFieldSubBean> auditingField = detailBean.auditingField;

                // The local skillField refers to the same list, so the auditing entries added at
                // index 0 appear first in the rows built below.
                this.auditingField = auditingField;
                this.detailBean.skillField.addAll(0, auditingField);

                // The previous rows are cleared before rebuilding, so a repeated response does not
                // duplicate them.
                selectionItemList.clear();
                for (int i = 0; i < skillField.size(); i++) {
                    MainSkillBean.SkillFieldSubBean chargeBeanNext = skillField.get(i);
                    String inputMethod = chargeBeanNext.inputMethod;
                    PublishMultiItemBean cellBean;
                    if (inputMethod.equals("disabled")) {
                        //禁用
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, chargeBeanNext);
                    } else if (inputMethod.equals("select")) {
                        //单，多选择
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, chargeBeanNext);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, chargeBeanNext);
                    } else if (inputMethod.equals("pedometer")) {
                        if (TextUtils.isEmpty(chargeBeanNext.value)) {
                            chargeBeanNext.value = "1";
                        }
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, chargeBeanNext);
                    } else if (inputMethod.equals("upload")) {
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, chargeBeanNext);
                    } else if (inputMethod.equals("switch")) {
                        if (TextUtils.isEmpty(chargeBeanNext.value)) {
                            chargeBeanNext.value = "true";
                        }
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, chargeBeanNext);
                    } else {
                        cellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, chargeBeanNext);
                    }
                    selectionItemList.add(cellBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                //设置交易条件
                chargeFieldNext = detailBean.chargeField;
                topSkillFieldSubBean = chargeFieldNext.get(0);
                chargeTabList.clear();
                // The tabs are copied from the selector's options, and the first tab is marked
                // selected to match currentChargeItemPosition.
                chargeTabList.addAll(topSkillFieldSubBean.options);


                //默认选择第一项
                chargeTabList.get(0).isSel = true;
                chargeTabAdapter.notifyDataSetChanged();
                // The tab area's heading is the selector field's name.
                textTabName.setText(topSkillFieldSubBean.name);

                // Builds both charge lists for the current tab.
                showChargeItem();

            }
        }
    }

    /**
     * Rebuilds both charge lists for currentChargeItemPosition. Any children doPublish inserted
     * are removed first, so the shared rows come only from the loaded chargeField.
     */
    private void showChargeItem() {
        //显示段位交易要求
        if (isHasAddChildren) {
            // Clears the flag set by doPublish and removes the elements doPublish inserted,
            // starting at index 1.
            isHasAddChildren = false;
            // Removes the inserted block: with a count of 2, [top, x, y, A, B] becomes [top, A, B]
            // again.
            chargeFieldNext.subList(1, 1 + addedChildrenCount).clear();
            addedChildrenCount = 0;
        }

        // The selector's value is stored as the tab index string, for example "1" for the second
        // tab, and is published with chargeField.
        topSkillFieldSubBean.value = currentChargeItemPosition + "";

        MainSkillBean.SkillFieldSubBean skillFieldSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        chargeItemList2.clear();

        // Starts at 1 so the tab selector itself is not shown as a row; the mapping adds a "date"
        // type on top of the skillField mapping.
        for (int i = 1; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeBeanNext = chargeFieldNext.get(i);
            String inputMethod = chargeBeanNext.inputMethod;
            ChargeMultiItemBean cellBean;
            if (inputMethod.equals("disabled")) {
                //禁用
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeBeanNext);
            } else if (inputMethod.equals("select")) {
                //单，多选择
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeBeanNext);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeBeanNext);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(chargeBeanNext.value)) {
                    chargeBeanNext.value = "1";
                }
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeBeanNext);
            } else if (inputMethod.equals("upload")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeBeanNext);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(chargeBeanNext.value)) {
                    chargeBeanNext.value = "true";
                }
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeBeanNext);
            } else if (inputMethod.equals("date")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeBeanNext);
            } else {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeBeanNext);
            }
            chargeItemList2.add(cellBean);

        }

        chargeMultiItemAdapter2.notifyDataSetChanged();

        chargeItemList.clear();
        //段位的交易条件
        List<MainSkillBean.SkillFieldSubBean> children = skillFieldSubBean.children;
        // Rows for this tab's own conditions; this mapping also accepts "disable" for disabled
        // rows.
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeBeanNext = children.get(i);
            String inputMethod = chargeBeanNext.inputMethod;
            ChargeMultiItemBean cellBean;
            if (inputMethod.equals("disabled") || inputMethod.equals("disable")) {
                //禁用
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, chargeBeanNext);
            } else if (inputMethod.equals("select")) {
                //单，多选择
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, chargeBeanNext);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, chargeBeanNext);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(chargeBeanNext.value)) {
                    chargeBeanNext.value = "1";
                }
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, chargeBeanNext);
            } else if (inputMethod.equals("upload")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, chargeBeanNext);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(chargeBeanNext.value)) {
                    chargeBeanNext.value = "true";
                }
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, chargeBeanNext);
            } else if (inputMethod.equals("date")) {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, chargeBeanNext);
            } else {
                cellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, chargeBeanNext);
            }
            chargeItemList.add(cellBean);

        }
        chargeMultiItemAdapter.notifyDataSetChanged();

    }

    //段位表格
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        // Tabs scroll horizontally, and a tab tap goes to onChargeTabSelect.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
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

    /**
     * Records the tab, rebuilds the charge rows, which also drops any children inserted by an
     * earlier publish, and then moves the isSel mark to the tapped tab only.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;

        showChargeItem();

        for (int i = 0; i < chargeTabList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = chargeTabList.get(i);
            if (i == position) {
                bean.isSel = true;
            } else {
                bean.isSel = false;
            }
        }
        chargeTabAdapter.notifyDataSetChanged();

    }


    /**
     * Copies a shared-condition row's value onto every chargeFieldNext entry with the same
     * non-empty key.
     */
    private void setDealSkuData2(MainSkillBean.SkillFieldSubBean selectedData) {
        List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = chargeFieldNext;
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillFieldSubBeans.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(selectedData.key)) {
                if (skillFieldSubBean.key.equals(selectedData.key)) {
                    skillFieldSubBean.value = selectedData.value;
                }
            }
        }
    }

    /**
     * Copies a value onto the children of the current tab's dynamicsObject entry by matching
     * non-empty key, which is where doPublish reads the tab's conditions from.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean selectedData) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = skillFieldSubBean.children;
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean2 = skillFieldSubBeans.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean2.key) && !TextUtils.isEmpty(selectedData.key)) {
                if (skillFieldSubBean2.key.equals(selectedData.key)) {
                    skillFieldSubBean2.value = selectedData.value;
                }
            }
        }
    }

    /**
     * 通用交易条件列表
     */
    private void initChargeItemRecyclerView2(RecyclerView recyclerView) {
        // Callbacks for the shared condition rows; edits mirror into chargeFieldNext, and date
        // rows open a date picker.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter2 = new ChargeMultiItemNewAdapter(this, chargeItemList2);
        chargeMultiItemAdapter2.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String editStr) {
                MainSkillBean.SkillFieldSubBean bean = chargeItemList2.get(position).chargeBean;
                bean.value = editStr;
                setDealSkuData2(bean);
            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect2(position);
            }

            @Override
            public void onAddClick(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList2.get(position).chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                chargeBean.value = (value + 1) + "";
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList2.get(position).chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                if (value > 1) {
                    chargeBean.value = (value - 1) + "";
                }
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onSwitchOpen(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList2.get(position).chargeBean;
                chargeBean.value = "true";
                setDealSkuData2(chargeBean);

            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList2.get(position).chargeBean;
                chargeBean.value = "false";
                setDealSkuData2(chargeBean);

            }

            @Override
            public void onDateSelected(int position) {
                // 弹出系统日期选择器
                showDatePicker(position);
            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter2);
    }

    /**
     * Opens a date picker set to today; the chosen date is stored on the row at position and the
     * list is redrawn.
     */
    private void showDatePicker(int position) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // 选择日期后的处理 - selectedMonth从0开始，需要加1
                        String selectedDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                        // selectedMonth counts from 0, so the stored text adds 1 and is not
                        // zero-padded: month index 2, day 5 gives year-3-5.
                        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList2.get(position).chargeBean;
                        chargeBean.value = selectedDate;
                        setDealSkuData(chargeBean);
                        chargeMultiItemAdapter2.notifyDataSetChanged();
                    }
                },
                year, month, day);

        datePickerDialog.show();
    }

    /**
     * Works like onSkillItemSelect for the shared rows, with no dynamics handling: the picked
     * label, value or dash-joined path is stored and mirrored into chargeFieldNext.
     */
    private void onSkuItemSelect2(int position) {
        ChargeMultiItemBean bean = chargeItemList2.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;

        String name = chargeBean.name;

        List<MainSkillBean.SkillOptionBean> children = chargeBean.options;

        int maxLevel = getMaxLevel(children);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(children)
                    .setTitle(name)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean) {
                            if (!TextUtils.isEmpty(bean.label)) {
                                chargeBean.value = bean.label;
                            } else {
                                chargeBean.value = bean.value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    })
                    .show();

        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(children)
                    .setTitle(name)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstIndex, int secondIndex, int thirdIndex) {
                            if (maxLevel == 2) {
                                chargeBean.value = children.get(firstIndex).value + "-" + children.get(firstIndex).children.get(secondIndex).value;
                            } else {
                                chargeBean.value = children.get(firstIndex).value + "-" + children.get(firstIndex).children.get(secondIndex).value
                                        + "-" + children.get(firstIndex).children.get(secondIndex).children.get(thirdIndex).value;
                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }

    /**
     * 交易条件列表
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        // Callbacks for the current tab's condition rows; each edit is mirrored through
        // setDealSkuData into that tab's dynamicsObject children.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemNewAdapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String editStr) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
                chargeBean.value = editStr;
                setDealSkuData(chargeBean);
            }

            @Override
            public void onSelected(int position) {
                onSkuItemSelect(position);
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
            public void onSwitchOpen(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
                skillFieldSubBean.value = "true";
                setDealSkuData(skillFieldSubBean);

                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {
                //获取指定行指定数据
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
                skillFieldSubBean.value = "false";
                setDealSkuData(skillFieldSubBean);

                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Opens a service-date chooser for a tab row. A single option uses a dialog over its children;
     * more options open TeachingServiceDateActivity for a two-level choice. A null option list
     * does nothing.
     */
    private void onSkuItemSelect(int position) {
        ChargeMultiItemBean bean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = bean.chargeBean;
        multiChargeBean = chargeBean;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;

        if (options != null) {
            // A single option means a flat list: its children are the choices offered in the
            // dialog.
            if (options.size() == 1) {
                //模板是普通的二级
                MainSkillBean.SkillOptionBean skillOptionBean = options.get(0);
                List<MainSkillBean.SkillOptionBean> skillOptionBean2Children = skillOptionBean.children;
                new SelectServiceDateDialog(this)
                        .builder()
                        .setDataList(skillOptionBean2Children)
                        .setTitle("选择" + skillOptionBean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {

                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dateList) {
                                // The dialog's result replaces the option's children in place, and
                                // their isSel flags are then joined into the row's value.
                                skillOptionBean2Children.clear();
                                skillOptionBean2Children.addAll(dateList);
                                chargeMultiItemAdapter.notifyDataSetChanged();
                                getSelectedValueSingle(skillOptionBean2Children, chargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dateList) {
                                // Cancelling also copies the dialog's list back, but no value is
                                // written.
                                skillOptionBean2Children.clear();
                                skillOptionBean2Children.addAll(dateList);
                            }
                        })
                        .show();
            } else {
                MainSkillBean.SkillOptionBean skillOptionBean = options.get(0);
                // The first option's children become the first level of the chooser, and the first
                // of them is pre-selected.
                currentClickChildren = skillOptionBean.children;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean bean3 = currentClickChildren.get(i);
                    if (i == 0) {
                        bean3.isSel = true;
                    } else {
                        bean3.isSel = false;
                    }
                    // A first-level entry with no children gets options 1 to n as its second
                    // level; with options [P, Q, R], each empty entry of P receives [Q, R]. A null
                    // children list here would throw.
                    if (bean3.children.size() == 0) {
                        //没有子项时用其余选项作为子项
                        ArrayList<MainSkillBean.SkillOptionBean> newList = new ArrayList<>();
                        for (int j = 1; j < options.size(); j++) {
                            newList.add(options.get(j));
                        }
                        bean3.children = newList;
                    }
                }
                Intent intent = new Intent(this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + skillOptionBean.label);
                // Request code 1000 returns the edited list to onActivityResult under
                // "resultDateList".
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Collects the selected options two levels below the top entries and joins them as "date
     * value" pairs separated by commas, for example "d1 v1,d2 v2". The text is written onto the
     * matching key in the current tab's children; no selection gives an empty string.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> skillOptionBeans, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectedItems = new ArrayList<>();
        for (int i = 0; i < skillOptionBeans.size(); i++) {
            MainSkillBean.SkillOptionBean oneLevelSkillOption = skillOptionBeans.get(i);
            List<MainSkillBean.SkillOptionBean> oneLevelSkillOptionChildren = oneLevelSkillOption.children;

            for (int j = 0; j < oneLevelSkillOptionChildren.size(); j++) {
                MainSkillBean.SkillOptionBean twoIndex = oneLevelSkillOptionChildren.get(j);
                List<MainSkillBean.SkillOptionBean> twoIndexChildren = twoIndex.children;

                for (int k = 0; k < twoIndexChildren.size(); k++) {
                    MainSkillBean.SkillOptionBean threeIndex = twoIndexChildren.get(k);

                    if (threeIndex.isSel) {
                        selectedItems.add(threeIndex);
                    }
                }
            }

        }

        StringBuffer builder = new StringBuffer();
        int size = selectedItems.size();
        for (int i = 0; i < selectedItems.size(); i++) {
            MainSkillBean.SkillOptionBean bean = selectedItems.get(i);
            if (i == size - 1) {
                builder.append(bean.date + " " + bean.value);
            } else {
                builder.append(bean.date + " " + bean.value + ",");
            }
        }

        // The result is written into the current tab's conditions, which doPublish sends, by
        // matching non-empty key.
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = skillFieldSubBean.children;
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean2 = skillFieldSubBeans.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean2.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (skillFieldSubBean2.key.equals(chargeBean.key)) {
                    skillFieldSubBean2.value = builder.toString();
                }
            }
        }
    }

    /**
     * Joins the values of the selected top-level options with commas, for example "a,c" when a and
     * c are selected, and writes that text onto the matching key in the current tab's children.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> skillOptionBeans, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> selectedItems = new ArrayList<>();
        for (int i = 0; i < skillOptionBeans.size(); i++) {
            MainSkillBean.SkillOptionBean threeIndex = skillOptionBeans.get(i);
            if (threeIndex.isSel) {
                selectedItems.add(threeIndex);
            }
        }

        StringBuffer builder = new StringBuffer();
        int size = selectedItems.size();
        for (int i = 0; i < selectedItems.size(); i++) {
            MainSkillBean.SkillOptionBean bean = selectedItems.get(i);
            if (i == size - 1) {
                builder.append(bean.value);
            } else {
                builder.append(bean.value + ",");
            }
        }

        MainSkillBean.SkillFieldSubBean skillFieldSubBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = skillFieldSubBean.children;
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean2 = skillFieldSubBeans.get(i);
            if (!TextUtils.isEmpty(skillFieldSubBean2.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (skillFieldSubBean2.key.equals(chargeBean.key)) {
                    skillFieldSubBean2.value = builder.toString();
                }
            }
        }
    }

    /**
     * Decrements a tab pedometer row with a floor of 1 and mirrors the value into the tab's
     * children.
     */
    private void onSkuReduceClick(int position) {
        //获取指定行指定数据
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        if (value > 1) {
            chargeBean.value = (value - 1) + "";
        }
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Increments a tab pedometer row by 1 and mirrors it into the tab's children.
     */
    private void onSkuAddClick(int position) {
        //获取指定行指定数据
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        chargeBean.value = (value + 1) + "";
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the service-date screen (1000) and the two image sources; both image sources lead to
     * cropping only when the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // The returned list replaces currentClickChildren's contents in place, which also
                // updates the option tree it came from.
                ArrayList<MainSkillBean.SkillOptionBean> resultList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(resultList);
                chargeMultiItemAdapter.notifyDataSetChanged();
                getSelectedValueMulti(currentClickChildren, multiChargeBean);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // 获取图片URI
            Uri sourceUri = null;
            // A gallery result carries the picked Uri in its data.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                sourceUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // A camera result is read from tempPhotoUri, since the photo was written there.
                sourceUri = tempPhotoUri;
            }

            if (sourceUri != null && resultCode == RESULT_OK) {
                startCrop(sourceUri);
            }
        }
    }


    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onAddPlayWithSkillSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {
        // Returns RESULT_OK to the caller and closes the screen after a successful publish.
        Toasty.success(this, "服务项目添加成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditPlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * Created on the main thread, so its messages run there and can touch the adapters: 0 means
     * the upload succeeded, any other code shows a failure toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String imageUrl = cosBean.visitUrl;
                // The uploaded image's visitUrl becomes the upload row's value and is mirrored
                // into skillField by key.
                selectionItemList.get(uploadPosition).chargeBean.value = imageUrl;
                setDealData(selectionItemList.get(uploadPosition).chargeBean);
                selectionItemAdapter.notifyDataSetChanged();

            } else {
                Toasty.error(SkillDetailInputActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    /**
     * Receives the upload info for the cropped file and uploads it to signedUrl on a new thread,
     * since Android forbids network calls on the main thread. A null entity or null data stops the
     * flow silently.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {
        if (entity != null) {
            this.cosBean = entity.data;
            if (this.cosBean != null) {
                // 在子线程中执行上传操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The boolean returned by Utils.uploadFile picks message 0 or 1 for
                        // handler.
                        boolean b = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                        if (b) {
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
