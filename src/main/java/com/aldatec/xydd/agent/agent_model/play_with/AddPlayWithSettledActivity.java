/*
 * Builds and submits a request that adds a playmate with one skill: it fetches the skill's field
 * schema, renders the fields as editable rows, validates them and posts a JSON payload that merges
 * them with a profile passed in by the launching intent. Data flows from
 * onGetAgentSettledSkillDetailSuccess into shared lists (detailBean.skillField, chargeFieldNext)
 * whose bean objects the row adapters wrap, so edits made by the row callbacks land on the same
 * objects that are later serialized. The first charge field acts as a tab strip;
 * currentChargeItemPosition picks which of its dynamicsObject entries supplies the per-tab rows,
 * and showChargeItem rebuilds both charge lists whenever it changes. Upload rows run a chain of
 * permission, pick or capture, crop, storage credentials and background upload, which ends by
 * writing the returned URL into the row at uploadPosition. Publishing validates required fields,
 * then a dialog collects the account and a percentage before the request is sent.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.InputPhoneDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemNewAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabModelAdapter;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingServiceDateActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the view contract's success callbacks, only the skill-detail, add-playmate and storage-info
 * ones have bodies; the others are satisfied with empty methods.
 */
public class AddPlayWithSettledActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.textGameName)
    TextView textGameName;
    /**
     * Rows for the skill fields, with the auditing fields listed first because they are prepended
     * to skillField when the detail loads.
     */
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;

    @BindView(R.id.textProjectType)
    TextView textProjectType;

    /**
     * Rows revealed by a single-select skill field that carries dynamicsObject: the children of
     * the dynamicsObject entry matching the picked option.
     */
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;

    /**
     * Shows the name of the tab field, chargeFieldNext[0].
     */
    @BindView(R.id.textTabName)
    TextView textTabName;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    /**
     * Rows for the current tab, built from the children of the tab field's dynamicsObject entry at
     * currentChargeItemPosition.
     */
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    /**
     * Rows for the charge fields after index 0, which stay the same whichever tab is selected.
     */
    @BindView(R.id.recycler_charge_item2)
    RecyclerView recycler_charge_item2;

    @BindView(R.id.textSkillPrice)
    TextView textSkillPrice;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Server schema for the skill. Its skillField list is edited in place by the row callbacks
     * and, when the payload is built, has the auditing fields removed again.
     */
    private PublishDetailBean detailBean;

    private String projectName;

    /**
     * Skill chosen by the launching screen. Its playSkillId drives the detail request and is
     * copied, with its playParentId, into the payload; when the extra is absent no detail is
     * loaded.
     */
    private MainSkillBean.SkillFieldBean publishItemCellBean;
    /**
     * Profile copied field by field into the top level of the payload; its fields are read without
     * a null check on the bean, so the intent is expected to supply it.
     */
    private PersonalSettledBean personalSettledBean;
    private String playParentId;


    /**
     * Index of the option picked in the last single-select field that has dynamicsObject.
     * setDynamicsDealData and doPublish use it to choose which dynamicsObject entry's children
     * they update and validate.
     */
    private int login_select_position;

    private PublishMultiItemAdapter selectionItemAdapter;
    /**
     * Row wrappers for the skill fields; each wraps the very bean held in detailBean.skillField
     * rather than a copy.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();

    private PublishMultiItemAdapter dynamicsItemAdapter;
    private List<PublishMultiItemBean>  dynamicsItemList = new ArrayList<PublishMultiItemBean> ();

    private ChargeTabModelAdapter chargeTabAdapter;
    /**
     * Options of the tab field, one per tab; isSel marks the highlighted tab.
     */
    private List<MainSkillBean.SkillOptionBean> chargeTabList = new ArrayList<>();

    private ChargeMultiItemNewAdapter chargeMultiItemAdapter;
    /**
     * Row wrappers around the current tab's dynamics children, rebuilt by showChargeItem on every
     * tab change.
     */
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    private ChargeMultiItemNewAdapter chargeMultiItemAdapter2;
    /**
     * Row wrappers around chargeFieldNext from index 1 onward.
     */
    private List<ChargeMultiItemBean> chargeItemList2 = new ArrayList<ChargeMultiItemBean>();


    /**
     * The schema's chargeField list. Index 0 is the tab field; doPublish inserts the current tab's
     * fields right after it so that the serialized chargeField carries them.
     */
    private List<MainSkillBean.SkillFieldSubBean> chargeFieldNext;
    /**
     * Fields that are sent separately as auditingField; they are shown among the skill rows but
     * removed from skillField before serializing.
     */
    private List<MainSkillBean.SkillFieldSubBean> auditingField;

    /**
     * True while chargeFieldNext holds the inserted tab fields, so that repeated publish taps
     * insert them only once; showChargeItem removes them and clears it.
     */
    private boolean isHasAddChildren = false;
    /**
     * Number of dynamic fields inserted in chargeFieldNext while isHasAddChildren is true.
     */
    private int addedChildrenCount = 0;
    /**
     * The tab field, chargeFieldNext[0]. It stays null until the detail arrives, which makes
     * doPublish return immediately.
     */
    private MainSkillBean.SkillFieldSubBean topSkillFieldSubBean;
    /**
     * Index read from both chargeTabList and topSkillFieldSubBean.dynamicsObject, so the two lists
     * are expected to have matching order and length. Starts at 0, matching the first tab marked
     * selected on load.
     */
    private int currentChargeItemPosition = 0;
    /**
     * Row bean awaiting the result of the date activity (request code 1000); getSelectedValueMulti
     * writes its joined value by this bean's key.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * List handed to the date activity. onSkuItemSelect points it at the first option's children
     * inside the schema, so the result copied into it updates the schema in place.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<MainSkillBean.SkillOptionBean>();

    /**
     * The single-select skill field whose dynamicsObject currently feeds the dynamics rows; null
     * until such a field is picked.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    /**
     * Read from the intent with a default of 0 and sent unchanged in the payload.
     */
    private int isVirtual;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_play_with_settled;
    }

    /**
     * Order matters here: the presenter is attached and every adapter created before initData,
     * because the detail response notifies those adapters. initCrop registers the activity-result
     * launcher during init since the AndroidX API requires registration before the activity is
     * started.
     */
    @Override
    protected void init() {
        mPresenter=new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)//底部导航栏图标为深色
                .navigationBarColor(R.color.white)//底部导航栏颜色
                .fitsSystemWindows(true)
                .init();

        publishItemCellBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("publishItemCellBean");

        projectName = getIntent().getStringExtra("projectName");
        playParentId = getIntent().getStringExtra("playParentId");
        personalSettledBean = (PersonalSettledBean) getIntent().getSerializableExtra("personalSettledBean");
        isVirtual = getIntent().getIntExtra("isVirtual", 0);

        initTitleBar();
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);

        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initChargeItemRecyclerView2(recycler_charge_item2);

        initCrop();

        initData();

    }

    /**
     * Posts a JSON body holding the skillId; the answer arrives in
     * onGetAgentSettledSkillDetailSuccess. If building the JSON throws, only the stack trace is
     * printed and no request is made.
     */
    private void getSkillDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", publishItemCellBean.playSkillId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAgentSettledSkillDetail(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Without the skill extra nothing is requested, so all lists stay empty and publishing does
     * nothing.
     */
    private void initData() {
        if (publishItemCellBean != null) {
            textGameName.setText(publishItemCellBean.nickName);
            getSkillDetail();
        }

    }

    /**
     * Opens a flat or cascading picker for a dynamics row, chosen by how deeply the row's options
     * nest, then stores the pick on the row's bean and mirrors it into the selected dynamicsObject
     * entry.
     */
    private void onDynamicsSkillItemSelect(int currentClickPosition) {
        PublishMultiItemBean multiItem = dynamicsItemList.get(currentClickPosition);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> optionList = chargeBean.options;
        int maxLevel = getMaxLevel(optionList);

        if (maxLevel == 1) {
            //单选
            new SelectProjectSelectionItemSingleDialog(this).builder()
                    .setDataList2( optionList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectPosition, MainSkillBean.SkillOptionBean skillOptionBean) {

                            // A non-empty label wins over value, so the stored text is the
                            // option's label whenever it has one.
                            if(!TextUtils.isEmpty(skillOptionBean.label)) chargeBean.value =  skillOptionBean.label;
                            else chargeBean.value =  skillOptionBean.value ;
                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();

                        }
                    }).show();

        } else  {
            new SelectProjectSelectionItemMultiDialog(AddPlayWithSettledActivity.this).builder()
                    .setDataList2( optionList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectFirstPosition, int selectSecondPosition, int selectThirdPosition) {

                            // Joins the value picked at each level with hyphens: parent "A" and
                            // child "B" give "A-B". Any depth above 2 uses three levels, giving
                            // "A-B-C".
                            if(maxLevel == 2) {
                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value ;

                            }else {

                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).children.get(selectThirdPosition).value;

                            }

                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Copies bean.value into each child of dynamicsObject[login_select_position] whose non-empty
     * key equals the bean's key. It needs a prior single-select on a field with dynamicsObject,
     * because loginChargeBean is null until then.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean bean) {
        List<MainSkillBean.SkillFieldSubBean> dynamicsObject =loginChargeBean.dynamicsObject.get(login_select_position).children;


        for (int i = 0; i < dynamicsObject.size(); i++) {
             MainSkillBean.SkillFieldSubBean mSkillFieldSubBean=dynamicsObject.get(i);
            if(!TextUtils.isEmpty(mSkillFieldSubBean.key) && !TextUtils.isEmpty(bean.key) ){
                if(mSkillFieldSubBean.key.equals(bean.key))mSkillFieldSubBean.value=bean.value;
            }
        }
    }

    /**
     * Callbacks for the dynamics rows; each edits the row's own bean and then mirrors the value
     * through setDynamicsDealData.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String text) {

                PublishMultiItemBean multiItem = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = text;
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                PublishMultiItemBean multiItem = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                // Pedometer values are counts kept as strings; parseInt throws on a non-numeric
                // value. Adding has no upper bound: "3" becomes "4".
                int maxCount = Integer.parseInt(chargeBean.value);
                maxCount += 1;
                chargeBean.value = maxCount + "";
                setDynamicsDealData(chargeBean);
                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                PublishMultiItemBean multiItem = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                int maxCount = Integer.parseInt(chargeBean.value);
                // The count never drops below 1: "3" becomes "2" while "1" stays "1". The mirror
                // and refresh run in both cases.
                if (maxCount > 1) {
                    maxCount -= 1;
                    chargeBean.value = maxCount + "";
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

                PublishMultiItemBean multiItem = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                // Switch state is kept as the string "true" or "false", the same form the defaults
                // use when a switch row is built.
                chargeBean.value = "true";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {

                PublishMultiItemBean multiItem = dynamicsItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "false";
                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onDateSelected(int position) {

            }
        });
        recyclerView.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Writes bean.value into every entry of detailBean.skillField that has the same non-empty key.
     * Because the skill rows wrap those same objects, the matching entry is usually the bean
     * itself, and any other entry sharing the key also gets the value.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean bean) {
        List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean mSkillFieldSubBean = skillField.get(i);
            if(!TextUtils.isEmpty(mSkillFieldSubBean.key) && !TextUtils.isEmpty(bean.key) ){
                if(mSkillFieldSubBean.key.equals(bean.key))mSkillFieldSubBean.value=bean.value;
            }
        }
    }

    /**
     * Callbacks for the skill rows. Text and switch edits go through setDealData, while pedometer,
     * select and upload rows hand off to the helper methods below.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String text) {

                PublishMultiItemBean multiItem = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = text;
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
                PublishMultiItemBean multiItem = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "true";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {

                PublishMultiItemBean multiItem = selectionItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "false";
                setDealData(chargeBean);
                selectionItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }
        });
        recyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * Row whose image upload is in progress; the handler writes the resulting URL to this index,
     * and a later upload tap replaces it.
     */
    private int uploadPosition;

    /**
     * Asks for camera plus image-storage permission before showing the picker. From Android 13
     * (TIRAMISU) the media-image read permission replaces external-storage write. A denial shows a
     * warning instead of the picker, and a permanent denial adds a second warning asking for a
     * manual grant.
     */
    private void onItemUploadClick(int position) {
        uploadPosition = position;
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            selectAvatar();
                        }else{
                            Toasty.warning(AddPlayWithSettledActivity.this,"获取相机和文件读写权限失败").show();
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toasty.warning(AddPlayWithSettledActivity.this,"被永久拒绝授权，请手动授予相机和文件读写权限").show();

                        }
                    }
                    // Continues straight to the system prompt without showing any rationale.
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Receives UCrop's result; startCrop launches it.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;

    /**
     * Storage details from the presenter: signedUrl is where the file is uploaded and visitUrl is
     * the address stored into the row.
     */
    private FileCosBean cosBean;
    /**
     * The cropped image as a File, kept so onGetCosInfoSuccess can upload it once credentials
     * arrive.
     */
    private File croppedFile;
    private Uri croppedUri;
    /**
     * On a successful crop, converts the output Uri to a File and asks the presenter for upload
     * details named after that file, and onGetCosInfoSuccess continues the chain. A cancelled crop
     * does nothing, and an error result is only read back from UCrop.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        final Uri resultUri = UCrop.getOutput(result.getData());
                        croppedUri = resultUri;
                        if (resultUri != null) {
                            croppedFile = Utils.getFileFromUri(this,resultUri);

                            mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        UCrop.getError(result.getData());
                    }
                });
    }
    /**
     * Turns a Uri into a File. A file-scheme Uri maps straight to its path; any other scheme is
     * copied through the content resolver into one fixed cache file, so each call overwrites the
     * previous copy. Returns null for a null Uri or when the copy throws.
     */
    public File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;

        // 如果是file scheme的Uri，直接转换
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // 如果是content scheme的Uri，需要复制到缓存目录
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File cacheFile = null;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            cacheFile = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            outputStream = new FileOutputStream(cacheFile);

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed whether or not the copy succeeded; a failure while closing
            // is only logged.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Where the camera writes its photo. onActivityResult reads the image from here instead of
     * from the returned intent.
     */
    private Uri tempPhotoUri;

    /**
     * Request codes for startActivityForResult. The date activity uses 1000, so these must stay
     * different from it.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;
    private Uri cropOutputUri;

    /**
     * The result arrives in onActivityResult under REQUEST_PICK_IMAGE and is then cropped.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Does nothing when no installed app answers the image-capture intent. Otherwise the photo
     * goes to a fresh file that the camera fills through EXTRA_OUTPUT.
     */
    private void takePhotoWithCamera( ) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机应用可以处理这个意图
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            tempPhotoUri = createTempImageFile();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Names the file after the current time in milliseconds so each capture gets its own file,
     * then exposes it through FileProvider. The authority must match a provider declared for the
     * app, or getUriForFile throws IllegalArgumentException.
     */
    private Uri createTempImageFile() {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * Lets the user choose between camera and gallery; both paths meet again in onActivityResult
     * and then startCrop.
     */
    private void selectAvatar() {
        // 显示选择对话框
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
     * Crops into a new time-stamped file in the cache directory, and cropOutputUri records its
     * location. Free-style cropping with a circular dimmed overlay, source bitmaps capped at 4000
     * pixels and JPEG quality 90.
     */
    private void startCrop(Uri sourceUri) {
        // 创建输出文件
        File outputFile = new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg");
        cropOutputUri = Uri.fromFile(outputFile);
        // 配置UCrop选项
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(true);

        // 启动UCrop
        Intent uCropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);

        // Launched through cropImageLauncher, so the result reaches initCrop's callback and not
        // onActivityResult.
        cropImageLauncher.launch(uCropIntent);
    }

    /**
     * Same picker flow as the dynamics rows, but edits go to detailBean.skillField, and a single
     * pick on a field with dynamicsObject also rebuilds the dynamics rows.
     */
    private void onSkillItemSelect(int currentClickPosition) {
        PublishMultiItemBean multiItem = selectionItemList.get(currentClickPosition);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> optionList = chargeBean.options;
        int maxLevel = getMaxLevel(optionList);

        if (maxLevel == 1) {
            //单选
            new SelectProjectSelectionItemSingleDialog(this).builder()
                    .setDataList2( optionList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectPosition, MainSkillBean.SkillOptionBean skillOptionBean) {
                            if(!TextUtils.isEmpty(skillOptionBean.label)) chargeBean.value =  skillOptionBean.label;
                            else chargeBean.value =  skillOptionBean.value ;
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();

                            // Fields with dynamicsObject reveal extra rows. The stored value
                            // becomes the picked index, for example "2", replacing the label set
                            // above, and the dynamics list is rebuilt from the children of the
                            // entry whose key equals the picked option's key.
                            if(chargeBean.dynamicsObject!=null && chargeBean.dynamicsObject.size()>0) {
                                loginChargeBean=chargeBean;
                                login_select_position=selectPosition;
                                chargeBean.value=selectPosition+"";
                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject =chargeBean.dynamicsObject;
                                MainSkillBean.SkillFieldSubBean login_skillFieldSubBean=null;

                                String key=skillOptionBean.key;
                                // When several entries share the key, the last one wins. At least
                                // one must match, because its children are read without a null
                                // check.
                                for (int i = 0; i < dynamicsObject.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean mSkillFieldSubBean=dynamicsObject.get(i);
                                    if(mSkillFieldSubBean.key.equals(key))login_skillFieldSubBean=dynamicsObject.get(i);
                                }
                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject2 =login_skillFieldSubBean.children;

                                dynamicsItemList.clear();
                                for (int i = 0; i < dynamicsObject2.size(); i++) {
                                    PublishMultiItemBean chargeItemCellBean = null;
                                    MainSkillBean.SkillFieldSubBean cellOption = dynamicsObject2.get(i);

                                    // Maps inputMethod to a row type. Both "input" and "inpit"
                                    // give an input row, an empty pedometer value defaults to "1",
                                    // an empty switch defaults to "true", and any other method
                                    // gives a hidden row. A null inputMethod throws.
                                    String inputMethod = cellOption.inputMethod;
                                    if (inputMethod.equals("disabled")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, cellOption);
                                    else if (inputMethod.equals("select")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, cellOption);
                                    else if (inputMethod.equals("input") || inputMethod.equals("inpit")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, cellOption);
                                    else if (inputMethod.equals("pedometer")) {
                                        if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "1";
                                        chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, cellOption);
                                    }
                                    else if (inputMethod.equals("upload")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, cellOption);
                                    else if (inputMethod.equals("switch")) {
                                        if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "true";
                                        chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, cellOption);
                                    }
                                    else chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, cellOption);
                                    dynamicsItemList.add(chargeItemCellBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }

                        }
                    }).show();

        } else  {
            new SelectProjectSelectionItemMultiDialog(AddPlayWithSettledActivity.this).builder()
                    .setDataList2( optionList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectFirstPosition, int selectSecondPosition, int selectThirdPosition) {

                            if(maxLevel == 2) {
                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value ;

                            }else {

                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).children.get(selectThirdPosition).value;

                            }

                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Resets isSel on the options and on their children down to three levels; lists that are null
     * or empty are skipped.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> optionList) {
        for (MainSkillBean.SkillOptionBean bean : optionList) {
            bean.isSel = false;
            if (bean.children != null && bean.children.size() > 0) {
                for (MainSkillBean.SkillOptionBean bean2 : bean.children) {
                    bean2.isSel = false;
                    if (bean2.children != null && bean2.children.size() > 0) {
                        for (MainSkillBean.SkillOptionBean bean3 : bean2.children) {
                            bean3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the deepest nesting among the options, which decides between the flat and the
     * cascading picker; an empty list counts as 1. Example: one childless option and one with
     * childless children give levels [1, 2], so 2.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> options) {
        List<Integer> sizeList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            int level = getLevelInOption(options.get(i));
            sizeList.add(level);
        }
        if (sizeList.size() > 0) {
            return Collections.max(sizeList);
        } else {
            return 1;
        }
    }

    /**
     * A childless option is level 1, and one whose children are all childless is level 2; deeper
     * nesting yields a level above 2.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean cellOptionBean) {
        if (cellOptionBean.children == null || cellOptionBean.children.size() == 0) {
            return 1;
        } else {
            boolean hasThird = false; //有没有第三级
            ArrayList<MainSkillBean.SkillOptionBean> children = cellOptionBean.children;
            hasThird = isHasChildrenData(children);
            if (!hasThird) {
                return 2; //二级
            } else {
                boolean hasFourth = false; //有没有第四级
                hasFourth = isHasChildrenData(children);

                if (hasFourth) return 4;
                else return 3;
            }
        }
    }

    /**
     * True when any option in the list has a non-empty children list; the loop checks every entry
     * without stopping early.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> children) {

        boolean isHasData = false;
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillOptionBean b3 = children.get(i);
            if (b3.children != null && b3.children.size() > 0) {
                isHasData = true;
            }
        }
        return isHasData;
    }

    /**
     * The count floors at 1 ("2" becomes "1", "1" stays "1"). The value is then pushed into
     * skillField and the rows are refreshed.
     */
    private void onSkillReduceClick(int position) {
        PublishMultiItemBean multiItem = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        int maxCount = Integer.parseInt(chargeBean.value);
        if (maxCount > 1) {
            maxCount -= 1;
            chargeBean.value = maxCount + "";
        }
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Increments the count string: "1" becomes "2". A non-numeric value makes parseInt throw.
     */
    private void onSkillAddClick(int position) {
        PublishMultiItemBean multiItem = selectionItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        int maxCount = Integer.parseInt(chargeBean.value);
        maxCount += 1;
        chargeBean.value = maxCount + "";
        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * 点击处理
     *
     * @param view
     */
    @OnClick({R.id.btn_publish})
    public void onViewClicked(View view) {
        // Only the publish button is bound to this handler.
        switch (view.getId()) {
            case R.id.btn_publish:
                //点击发布
                doPublish();
                break;

            default:
        }
    }

    /**
     * Shows a dialog for the account and a count, then builds the payload: profile fields at the
     * top level, plus a single entry in playSkillStaffRelReqList holding the skill ids, the
     * proportion, the three field lists and one sku made from price and unitName.
     */
    private     void doInputPhone(String price, String unitName) {
        InputPhoneDialog itemDialog = new InputPhoneDialog(this, R.style.commonDialog);
        itemDialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String phone, String countStr) {


                Gson gson = new Gson();
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("isVirtual", isVirtual);
                    jsonObject.put("account", phone);
                    jsonObject.put("aliasName", personalSettledBean.aliasName);
                    jsonObject.put("avatar", personalSettledBean.avatar);
                    jsonObject.put("contactNumber", personalSettledBean.contactNumber);
                    jsonObject.put("lifePhotos",    personalSettledBean.lifePhotos);
                    jsonObject.put("businessLicense", personalSettledBean.businessLicense);
                    jsonObject.put("workInQualification", personalSettledBean.workInQualification);
                    jsonObject.put("frontOfIDCard", personalSettledBean.frontOfIDCard);
                    jsonObject.put("reverseOfIDCard", personalSettledBean.reverseOfIDCard);
                    jsonObject.put("other", personalSettledBean.other);
                    jsonObject.put("workHours", personalSettledBean.workHours);
                    jsonObject.put("economize", personalSettledBean.economize);
                    jsonObject.put("market",   personalSettledBean.market);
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
                    // Coordinates are sent as strings through concatenation, so a latitude of 30.5
                    // goes out as "30.5".
                    jsonObject.put("addressLatitude", personalSettledBean.lat + "");
                    jsonObject.put("addressLongitude", personalSettledBean.lon + "");


                    JSONArray jsonArray = new JSONArray();
                    JSONObject secondJsonObject = new JSONObject();

                    DecimalFormat df = new DecimalFormat("0.00");
                    // The count is treated as a percentage: "15" becomes 0.15 and is sent as
                    // "0.15" with two decimals. A non-numeric count throws NumberFormatException,
                    // which the catch for JSONException below does not cover.
                    float proportion=Float.parseFloat(countStr)/100.0f;
                    secondJsonObject.put("proportion", df.format(proportion));
                    secondJsonObject.put("playParentId", publishItemCellBean.playParentId);
                    secondJsonObject.put("playSkillId", publishItemCellBean.playSkillId);

                    // auditingField was prepended to skillField when the detail loaded. It is
                    // serialized first and then removed from skillField, so each field is sent
                    // only in its own list.
                    String auditingFieldStr = gson.toJsonTree(auditingField).getAsJsonArray().toString();

                    skillField.removeAll(auditingField);
                    String skillFieldStr = gson.toJsonTree(skillField).getAsJsonArray().toString();
                    // At this point chargeFieldNext also holds the current tab's fields that
                    // doPublish inserted after index 0.
                    String chargeFieldStr = gson.toJsonTree(chargeFieldNext).getAsJsonArray().toString();

                    JSONArray skillFieldJSON = new JSONArray(skillFieldStr);
                    JSONArray chargeFieldJSON = new JSONArray(chargeFieldStr);
                    JSONArray auditingFieldJSON = new JSONArray(auditingFieldStr);

                    JSONArray skuFieldJson = new JSONArray();
                    JSONObject skuFirstJson = new JSONObject();
                    skuFirstJson.put("chargeField",   chargeFieldJSON);
                    // uniPrice joins price and unit with a slash: "50" and "hour" give "50/hour".
                    skuFirstJson.put("uniPrice", price + "/" + unitName);
                    skuFirstJson.put("unitName", unitName);
                    skuFieldJson.put(skuFirstJson);
                    secondJsonObject.put("auditingField", auditingFieldJSON);
                    secondJsonObject.put("skillField", skillFieldJSON);
                    secondJsonObject.put("skuField", skuFieldJson);

                    jsonArray.put(secondJsonObject);
                    jsonObject.put("playSkillStaffRelReqList", jsonArray);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    mPresenter.addAgentPlaymate(requestBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        itemDialog.setCanceledOnTouchOutside(true);
        itemDialog.show();
    }
    /**
     * Validates the form and then hands off to doInputPhone, returning with a warning on the first
     * missing value. Does nothing until the detail schema has loaded.
     */
    private void doPublish() {
        if (topSkillFieldSubBean == null) return;
        MainSkillBean.SkillFieldSubBean dynamicsBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        // Inserts the tab's fields right after the tab field: [tab, A, B] with tab fields [x, y]
        // becomes [tab, x, y, A, B]. This happens before validation, so after a failed attempt the
        // fields stay inserted and the flag stays set, and the next attempt reuses them.
        if (!isHasAddChildren) {
            isHasAddChildren = true;
            chargeFieldNext.addAll(1, dynamicsBean.children);
            addedChildrenCount = dynamicsBean.children.size();
        }
        // The selected tab option's value serves as the unit name, and the tab's "unit-price"
        // field supplies the price; an empty price stops publishing.
        String skillHour = chargeTabList.get(currentChargeItemPosition).value;
        String skillPrice = "";
        for (int i = 0; i < dynamicsBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeFieldBean = dynamicsBean.children.get(i);
            if (TextUtils.isEmpty(chargeFieldBean.key)) continue;
            if (chargeFieldBean.key.equals("unit-price")) {
                if (TextUtils.isEmpty(chargeFieldBean.value)) {
                    Toasty.warning(AddPlayWithSettledActivity.this, "请输入" + chargeFieldBean.name).show();
                    return;
                } else {
                    skillPrice = chargeFieldBean.value;
                }
            }
        }

        // Required charge fields must be non-empty, except two that are exempted by their display
        // names.
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeFieldBean = chargeFieldNext.get(i);
            if (chargeFieldBean.required) {//必填
                if (TextUtils.isEmpty(chargeFieldBean.value) && !chargeFieldBean.name.equals("位置") && !chargeFieldBean.name.equals("服务时间")) {
                    Toasty.warning(AddPlayWithSettledActivity.this, "请选择或填写" + chargeFieldBean.name).show();
                    return;
                }
            }
        }


        List<MainSkillBean.SkillFieldSubBean> skillField =detailBean.skillField;

        // Required skill fields must be non-empty. For any field that carries dynamicsObject,
        // every child of the entry at login_select_position must be filled, whether required or
        // not.
        for (int i = 0; i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeFieldBean = skillField.get(i);
            if (chargeFieldBean.required ) {//必填
                if (TextUtils.isEmpty(chargeFieldBean.value)) {
                    Toasty.warning(AddPlayWithSettledActivity.this, "请选择或填写" + chargeFieldBean.name).show();
                    return;
                }
           }

           List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeFieldBean.dynamicsObject;
            if(chargeFieldBean.dynamicsObject!=null && chargeFieldBean.dynamicsObject.size()>0) {
                List<MainSkillBean.SkillFieldSubBean> dynamicsObject2 =dynamicsObject.get(login_select_position).children;
                for (int j = 0; j < dynamicsObject2.size(); j++) {
                    MainSkillBean.SkillFieldSubBean cellOption = dynamicsObject2.get(j);
                    if (TextUtils.isEmpty(cellOption.value)) {
                        Toasty.warning( AddPlayWithSettledActivity.this, "请选择或填写" + cellOption.name).show();
                        return;
                    }
                }
            }
        }

        // skillHour, the tab option's value, is passed in as the unit name.
        doInputPhone(skillPrice, skillHour);

    }

    /**
     * The back arrow closes the screen; taps on the title and right side do nothing.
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
        // Shows a progress dialog while a presenter request runs; hideLoading dismisses it.
        showProgressDialog("请求中...");

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();

    }

    @Override
    public void onError(String message) {
        Toasty.error(AddPlayWithSettledActivity.this, message, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMessage) {
        // Ignores errorMessage and always shows a fixed network-error text.
        Toasty.error(AddPlayWithSettledActivity.this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    /**
     * Builds the whole form from the schema: skill rows from skillField with auditing fields
     * first, then the tab strip and both charge lists from chargeField.
     */
    @Override
    public void onGetAgentSettledSkillDetailSuccess(@NonNull BaseObjectEntity<PublishDetailBean> response) {
        if (response != null) {
            detailBean = response.data;
            if (detailBean != null) {
                List<MainSkillBean.SkillFieldSubBean> skillField = detailBean.skillField;
                auditingField=detailBean.auditingField;
                // Auditing fields are placed first so they appear at the top of the skill rows;
                // they are removed again when the payload is built. auditingField is expected to
                // be non-null here.
                skillField.addAll(0, auditingField);

                selectionItemList.clear();
                for (int i = 0; i < skillField.size(); i++) {
                    PublishMultiItemBean chargeItemCellBean = null;
                    MainSkillBean.SkillFieldSubBean cellOption = skillField.get(i);
                    String inputMethod = cellOption.inputMethod;
                    // Same inputMethod mapping as for the dynamics rows, with the same defaults of
                    // "1" for pedometers and "true" for switches.
                    if (inputMethod.equals("disabled")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, cellOption);
                    else if (inputMethod.equals("select")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, cellOption);
                    else if (inputMethod.equals("input") || inputMethod.equals("inpit")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, cellOption);
                    else if (inputMethod.equals("pedometer")) {
                        if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "1";
                        chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, cellOption);
                    }
                    else if (inputMethod.equals("upload")) chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, cellOption);
                    else if (inputMethod.equals("switch")) {
                        if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "true";
                        chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, cellOption);
                    }
                    else chargeItemCellBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, cellOption);
                    selectionItemList.add(chargeItemCellBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                // chargeField[0] must exist and have at least one option: it becomes the tab
                // strip, and its first option is marked selected to match the initial
                // currentChargeItemPosition of 0.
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

    @Override
    public void onAddAgentPlaymateSuccess(@NonNull BaseObjectEntity response) {
        // Reports RESULT_OK to the launching screen and then closes this one.
        Toasty.success(AddPlayWithSettledActivity.this, "嗒嗒添加成功").show();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> response) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> response) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> response) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> response) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity response) {

    }


    /**
     * Rebuilds both charge lists for the current tab: chargeItemList2 from chargeFieldNext after
     * index 0, and chargeItemList from the tab's dynamics children. Called on load and on every
     * tab change.
     */
    private void showChargeItem() {

        // If a publish attempt already inserted the tab's fields, this drops all of them after
        // index 0 and clears the flag. The next publish then inserts the fields of whichever tab
        // is current.
        if (isHasAddChildren) {
            isHasAddChildren = false;
            // With two fields x and y inserted, [tab, x, y, A, B] becomes [tab, A, B] after
            // subList(1, 3) is cleared.
            chargeFieldNext.subList(1, 1 + addedChildrenCount).clear();
            addedChildrenCount = 0;
        }

        // Stores the tab index as the tab field's value, so the serialized chargeField carries the
        // chosen tab: tab 1 gives "1".
        topSkillFieldSubBean.value = currentChargeItemPosition + "";

        MainSkillBean.SkillFieldSubBean dynamicsBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);

        chargeItemList2.clear();
        // Starts at 1 because index 0 is the tab field, which is already shown as the strip.
        // Unlike the skill rows, the charge rows also map "date" to a date row.
        for (int i = 1; i < chargeFieldNext.size(); i++) {
            ChargeMultiItemBean chargeItemCellBean = null;
            MainSkillBean.SkillFieldSubBean cellOption = chargeFieldNext.get(i);
            String inputMethod = cellOption.inputMethod;
            if (inputMethod.equals("disabled"))chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, cellOption);
            else if (inputMethod.equals("select")) chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, cellOption);
            else if (inputMethod.equals("input") || inputMethod.equals("inpit")) chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, cellOption);
            else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "1";
                chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, cellOption);
            }
            else if (inputMethod.equals("upload")) chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, cellOption);
            else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "true";
                chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, cellOption);
            }
            else if(inputMethod.equals("date"))
                chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, cellOption);
            else chargeItemCellBean =new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, cellOption);
            chargeItemList2.add(chargeItemCellBean);
        }
        chargeMultiItemAdapter2.notifyDataSetChanged();

        chargeItemList.clear();
        for (int i = 0; i < dynamicsBean.children.size(); i++) {
            ChargeMultiItemBean chargeItemCellBean = null;
            MainSkillBean.SkillFieldSubBean cellOption = dynamicsBean.children.get(i);
            String inputMethod = cellOption.inputMethod;
            if (inputMethod.equals("disabled")) chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, cellOption);
            else if (inputMethod.equals("select")) chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, cellOption);
            else if (inputMethod.equals("input") || inputMethod.equals("inpit")) chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, cellOption);
            else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "1";
                chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, cellOption);
            }
            else if (inputMethod.equals("upload")) chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, cellOption);
            else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(cellOption.value)) cellOption.value = "true";
                chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, cellOption);
            }
            else if(inputMethod.equals("date"))
                chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, cellOption);
            else chargeItemCellBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, cellOption);
            chargeItemList.add(chargeItemCellBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal strip with one cell per tab option; a tap goes to onChargeTabSelect.
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddPlayWithSettledActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chargeTabAdapter = new ChargeTabModelAdapter(AddPlayWithSettledActivity.this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * The index is updated before showChargeItem so the rebuild reads the new tab; afterwards only
     * the tapped tab keeps isSel.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;
        showChargeItem();
        //显示模式选择更改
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
     * Writes bean.value into every chargeFieldNext entry with the same non-empty key, including
     * any tab fields inserted by doPublish.
     */
    private void setDealSkuData2(MainSkillBean.SkillFieldSubBean bean) {
        for (int i = 0; i < chargeFieldNext.size(); i++) {
            MainSkillBean.SkillFieldSubBean mSkillFieldSubBean =chargeFieldNext.get(i);
            if(!TextUtils.isEmpty(mSkillFieldSubBean.key) && !TextUtils.isEmpty(bean.key) ){
                if(mSkillFieldSubBean.key.equals(bean.key))mSkillFieldSubBean.value=bean.value;
            }
        }
    }

    /**
     * Writes bean.value into every child of the current tab's dynamicsObject entry that has the
     * same non-empty key.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean bean) {

        MainSkillBean.SkillFieldSubBean dynamicsBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean>  dsList =    dynamicsBean.children;

        for (int i = 0; i < dsList.size(); i++) {
             MainSkillBean.SkillFieldSubBean mSkillFieldSubBean=dsList.get(i);
            if(!TextUtils.isEmpty(mSkillFieldSubBean.key) && !TextUtils.isEmpty(bean.key) ){
                if(mSkillFieldSubBean.key.equals(bean.key))mSkillFieldSubBean.value=bean.value;
            }
        }
    }

    /**
     * Callbacks for the charge rows after index 0; edits go through setDealSkuData2, and this is
     * the only list that handles date rows.
     */
    private void initChargeItemRecyclerView2(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddPlayWithSettledActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter2 = new ChargeMultiItemNewAdapter(AddPlayWithSettledActivity.this, chargeItemList2);
        chargeMultiItemAdapter2.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String text) {
                ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = text;
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onAddClick(int position) {
                ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                int maxCount = Integer.parseInt(chargeBean.value);
                maxCount += 1;
                chargeBean.value = maxCount + "";
                setDealSkuData2(chargeBean);
                chargeMultiItemAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                int maxCount = Integer.parseInt(chargeBean.value);
                if (maxCount > 1) {
                    maxCount -= 1;
                    chargeBean.value = maxCount + "";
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
                ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "true";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "false";
                setDealSkuData2(chargeBean);
            }

            @Override
            public void onDateSelected(int position) {
                showDatePicker(position);
            }

        });
        recyclerView.setAdapter(chargeMultiItemAdapter2);
    }

    /**
     * Opens a date picker set to today. The pick is stored as year-month-day without zero padding,
     * with the month shifted up from Calendar's zero-based value, so selectedMonth 2 and day 5 end
     * in "-3-5".
     */
    private void showDatePicker(int position) {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                AddPlayWithSettledActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                        String selectedDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

                        ChargeMultiItemBean multiItem = chargeItemList2.get(position);
                        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                        chargeBean.value = selectedDate;
                        // The row's own bean already holds the date; setDealSkuData then mirrors
                        // it into the current tab's dynamics children that share the key.
                        setDealSkuData(chargeBean);
                        chargeMultiItemAdapter2.notifyDataSetChanged();

                    }
                },
                year,
                month,
                day
        );

        // 显示对话框
        datePickerDialog.show();
    }

    /**
     * Same flat or cascading picker as the skill rows, with values joined by hyphens and stored
     * through setDealSkuData2.
     */
    private void onSkuItemSelect2(int currentClickPosition) {
        ChargeMultiItemBean multiItem = chargeItemList2.get(currentClickPosition);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> optionList = chargeBean.options;
        int maxLevel = getMaxLevel(optionList);

        if (maxLevel == 1) {
            //单选
            new SelectProjectSelectionItemSingleDialog(AddPlayWithSettledActivity.this).builder()
                    .setDataList2(optionList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectPosition, MainSkillBean.SkillOptionBean skillOptionBean) {
                            if(!TextUtils.isEmpty(skillOptionBean.label)) chargeBean.value =  skillOptionBean.label;
                            else chargeBean.value =  skillOptionBean.value ;
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();

                        }
                    }).show();

        } else {
            new SelectProjectSelectionItemMultiDialog(AddPlayWithSettledActivity.this).builder()
                    .setDataList2(optionList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int selectFirstPosition, int selectSecondPosition, int selectThirdPosition) {
                            if (maxLevel == 2) {
                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value;

                            } else {

                                chargeBean.value = optionList.get(selectFirstPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).value + "-" +
                                        optionList.get(selectFirstPosition).children.get(selectSecondPosition).children.get(selectThirdPosition).value;

                            }
                            setDealSkuData2(chargeBean);
                            chargeMultiItemAdapter2.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Callbacks for the current tab's rows; edits are mirrored into the tab's dynamics children
     * through setDealSkuData, and select rows open onSkuItemSelect.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddPlayWithSettledActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItemNewAdapter(AddPlayWithSettledActivity.this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String text) {
                ChargeMultiItemBean multiItem = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = text;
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
                ChargeMultiItemBean multiItem = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "true";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwitchClose(int position) {

                ChargeMultiItemBean multiItem = chargeItemList.get(position);
                MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
                chargeBean.value = "false";
                setDealSkuData(chargeBean);
                chargeMultiItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateSelected(int position) {

            }

        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * A single option opens an in-place multi-select dialog over its children. Several options
     * open the date activity instead, where the first option's children form the top level and the
     * remaining options become sub-items of any child that has none. A null options list does
     * nothing.
     */
    private void onSkuItemSelect(int currentClickPosition) {
        ChargeMultiItemBean multiItem = chargeItemList.get(currentClickPosition);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        multiChargeBean = multiItem.chargeBean;
        List<MainSkillBean.SkillOptionBean> options = chargeBean.options;
        if (options == null) return;
        if (options.size() == 1) {
            //直接弹框选择
            MainSkillBean.SkillOptionBean optionBean = options.get(0);
            List<MainSkillBean.SkillOptionBean> children = optionBean.children;
            new SelectServiceDateDialog(this).builder()
                    .setDataList(children)
                    .setTitle("选择" + optionBean.label)
                    .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                        @Override
                        public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> resultList) {
                            // The dialog returns the full list, which replaces the children in
                            // place so the schema keeps the new isSel flags; a cancel likewise
                            // writes back the list the dialog returns.
                            children.clear();
                            children.addAll(resultList);
                            chargeMultiItemAdapter.notifyDataSetChanged();
                            //获取选中的值
                            getSelectedValueSingle(children, chargeBean);
                        }

                        @Override
                        public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> cancelList) {
                            children.clear();
                            children.addAll(cancelList);

                        }
                    }).show();
        } else if (options.size() > 0) {
            MainSkillBean.SkillOptionBean optionBean = options.get(0);
            currentClickChildren = optionBean.children;
            for (int i=0; i<currentClickChildren.size(); i++) {
                MainSkillBean.SkillOptionBean bean = currentClickChildren.get(i);
                // Preselects the first entry and clears the rest.
                if (i == 0) bean.isSel = true;
                else bean.isSel = false;
                if(bean.children.size() == 0) {
                    ArrayList<MainSkillBean.SkillOptionBean> bean2Children = new ArrayList<>();
                    // Options from index 1 onward are attached: with options [o0, o1, o2], each
                    // childless entry gets [o1, o2].
                    for (int j=1; j<options.size(); j++) {
                        bean2Children.add(options.get(j));
                    }
                    bean.children = bean2Children;
                }
            }
            Intent intent = new Intent(this, TeachingServiceDateActivity.class);
            intent.putExtra("teachingServiceDateList", currentClickChildren);
            intent.putExtra("title", "选择" + optionBean.label);
            // The result comes back in onActivityResult under request code 1000.
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Walks three levels (entries, their headers, the headers' items) collecting items with isSel
     * set, and joins them as "date value" pairs separated by commas, for example "d1 v1,d1 v2".
     * The string goes to each current-tab dynamics child whose key matches; with no picks it is
     * empty.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> children, MainSkillBean.SkillFieldSubBean bean) {
        List<MainSkillBean.SkillOptionBean> selList = new ArrayList<>();
        for (int i=0; i<children.size(); i++) {
            MainSkillBean.SkillOptionBean thirdBean = children.get(i);
            List<MainSkillBean.SkillOptionBean> thirdList = thirdBean.children;
            for (int j=0; j<thirdList.size(); j++) {
                MainSkillBean.SkillOptionBean headerBean = thirdList.get(j);
                List<MainSkillBean.SkillOptionBean> itemList = headerBean.children;
                for (int k=0; k<itemList.size(); k++) {
                    MainSkillBean.SkillOptionBean itemBean = itemList.get(k);
                    if (itemBean.isSel) selList.add(itemBean);
                }
            }
        }


        StringBuffer sbf = new StringBuffer();
        for (int n=0; n<selList.size(); n++) {
            MainSkillBean.SkillOptionBean itemBean = selList.get(n);
            if (n == selList.size()-1) sbf.append(itemBean.date + " " + itemBean.value);
            else sbf.append(itemBean.date + " " + itemBean.value + ",");
        }
        MainSkillBean.SkillFieldSubBean dynamicsBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i=0; i<dynamicsBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean cellBean = dynamicsBean.children.get(i);
            if (TextUtils.isEmpty(cellBean.key)) continue;
            if (TextUtils.isEmpty(bean.key)) continue;
            if (cellBean.key.equals(bean.key)) {
                cellBean.value = sbf.toString();
            }
        }

    }

    /**
     * Joins the values of the selected children with commas: picks "a" and "b" give "a,b", and no
     * picks give an empty string. The result goes to the current tab's dynamics children whose key
     * matches.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> children, MainSkillBean.SkillFieldSubBean bean) {
        List<MainSkillBean.SkillOptionBean> selList = new ArrayList<>();
        for (int i=0; i<children.size(); i++) {
            MainSkillBean.SkillOptionBean headerBean = children.get(i);
            if (headerBean.isSel) selList.add(headerBean);
        }

        StringBuffer sbf = new StringBuffer();
        for (int n=0; n<selList.size(); n++) {
            MainSkillBean.SkillOptionBean itemBean = selList.get(n);
            if (n == selList.size()-1) sbf.append(itemBean.value);
            else sbf.append(itemBean.value + ",");
        }
        MainSkillBean.SkillFieldSubBean dynamicsBean = topSkillFieldSubBean.dynamicsObject.get(currentChargeItemPosition);
        for (int i=0; i<dynamicsBean.children.size(); i++) {
            MainSkillBean.SkillFieldSubBean cellBean = dynamicsBean.children.get(i);
            if (TextUtils.isEmpty(cellBean.key)) continue;
            if (TextUtils.isEmpty(bean.key)) continue;
            if (cellBean.key.equals(bean.key)) {
                cellBean.value = sbf.toString();
            }
        }
    }

    /**
     * The count floors at 1; the value is mirrored into the tab's dynamics children and the rows
     * are refreshed either way.
     */
    private void onSkuReduceClick(int position) {
        ChargeMultiItemBean multiItem = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        int maxCount = Integer.parseInt(chargeBean.value);
        if (maxCount > 1) {
            maxCount -= 1;
            chargeBean.value = maxCount + "";
        }
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Increments the count string ("4" becomes "5") and mirrors it into the current tab's dynamics
     * children.
     */
    private void onSkuAddClick(int position) {
        ChargeMultiItemBean multiItem = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = multiItem.chargeBean;
        int maxCount = Integer.parseInt(chargeBean.value);
        maxCount += 1;
        chargeBean.value = maxCount + "";
        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the date activity (1000) and the two image sources. Crop results never arrive here
     * because they use cropImageLauncher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // The returned list is copied into currentClickChildren, which is the first
                // option's children inside the schema, so the selections persist there.
                ArrayList<MainSkillBean.SkillOptionBean> resultList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(resultList);
                //刷新界面
                chargeMultiItemAdapter.notifyDataSetChanged();
                //获取选中的值
                getSelectedValueMulti(currentClickChildren, multiChargeBean);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            Uri sourceUri = null;

            // Gallery results carry the image Uri in the intent, while camera results are read
            // from tempPhotoUri, where the camera wrote through EXTRA_OUTPUT. Cropping starts only
            // on RESULT_OK with a Uri present.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                sourceUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                sourceUri = tempPhotoUri;
            }

            if (sourceUri != null && resultCode == RESULT_OK) {
                startCrop(sourceUri);
            }
        }
    }
    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so it runs on the main looper. The upload thread sends 0 for success and 1 for
     * failure.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                // Stores visitUrl, not the signed upload URL, as the row's value, then pushes it
                // into skillField.
                String tempImp = cosBean.visitUrl;
                selectionItemList.get(uploadPosition).chargeBean.value = tempImp;
                setDealData(selectionItemList.get(uploadPosition).chargeBean);
                selectionItemAdapter.notifyDataSetChanged();

            } else {
                Toasty.error(AddPlayWithSettledActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    /**
     * Uploads croppedFile to signedUrl on a new thread and reports the outcome through handler,
     * which updates the views on the main thread.
     */
    @Override
    public void onGetCosInfoSuccess(@NonNull BaseObjectEntity<FileCosBean> response) {
        if(response!=null ){
            cosBean=response.data;
            if(cosBean!=null){

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUpload=false;
                        isUpload=  Utils.uploadFile(cosBean.signedUrl,croppedFile.getAbsolutePath());
                        if(isUpload)handler.sendEmptyMessage(0);
                        else handler.sendEmptyMessage(1);

                    }
                }).start();

            }
        }
    }


}
