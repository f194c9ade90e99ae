/*
 * Runs the order form for one skill of one playmate. It loads the skill's fields and priced sku
 * tabs, the user's first saved address with its travel fare and a market unit price. It then lets
 * the user fill the forms and submits the order before handing off to Alipay or WeChat Pay. Data
 * starts in intent extras and then arrives through PlayerMainPresenter callbacks, chained as
 * address list, travel info, then project price. Every edit is written back by key into
 * skillInfoBean or the selected sku tab, which doOrder serializes. serviceValue, currentPrice and
 * vehicleFareAmount are shared by every price display.
 */
package com.aldatec.xydd.ui.main;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.constants.ConfigManager;
import com.aldatec.xydd.dialog.InputPhoneNameDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.dialog.ShowOrderDetailDialog;
import com.aldatec.xydd.dialog.ShowOrderNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.entity.WxPayBean;
import com.aldatec.xydd.event.Event;
import com.aldatec.xydd.event.EventBusUtils;
import com.aldatec.xydd.event.MessageCountEvent;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItem2Adapter;
import com.aldatec.xydd.ui.main.adapter.ChargeTabAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.companion.CompanionOrderSuccessActivity;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;
import com.aldatec.xydd.utils.AlipayUtil;
import com.aldatec.xydd.utils.SPHelper;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the PlayerMainContract.View callbacks this form needs have bodies; init creates and
 * attaches the presenter before any request is made, so every callback below can use mPresenter.
 */
public class PlayOrderActivity extends BaseMvpActivity<PlayerMainPresenter>
        implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layoutTopLine)
    View layoutTopLine;
    @BindView(R.id.layoutPersonalInfo)
    LinearLayout layoutPersonalInfo;
    @BindView(R.id.layoutAddressInfo)
    LinearLayout layoutAddressInfo;
    @BindView(R.id.textGoInput)
    TextView textGoInput;
    @BindView(R.id.textGoSelect)
    TextView textGoSelect;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textHintAddress)
    TextView textHintAddress;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.textHintPersonal)
    TextView textHintPersonal;
    @BindView(R.id.layoutSelection)
    LinearLayout layoutSelection;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    @BindView(R.id.imageSkillAvatar)
    ImageView imageSkillAvatar;

    @BindView(R.id.textUnit)
    TextView textUnit;

    @BindView(R.id.textPrice)
    TextView textPrice;

    @BindView(R.id.textServiceTime)
    TextView textServiceTime;

    @BindView(R.id.textProjectTravelPrice)
    TextView textProjectTravelPrice;
    @BindView(R.id.textTravelDesc)
    TextView textTravelDesc;

    @BindView(R.id.textProjectPrice)
    TextView textProjectPrice;

    @BindView(R.id.textProjectDiscountPrice)
    TextView textProjectDiscountPrice;

    @BindView(R.id.textProjectTotalPrice)
    TextView textProjectTotalPrice;

    @BindView(R.id.textServiceValue)
    TextView textServiceValue;

    @BindView(R.id.layoutChangeNumber)
    LinearLayout layoutChangeNumber;

    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;

    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.layoutChargeTab)
    LinearLayout layoutChargeTab;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;

    /**
     * Skill passed in the intent. Its id, or playSkillId when isDetailEnter is set, names the
     * skill in every request, and its first charge field supplies the starting price and the slot
     * length in minutes.
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;

    /**
     * Rows for the skill's own fields and for the children of the chosen dynamics entry. The
     * adapters hold these exact list objects, so the lists are cleared and refilled in place and
     * never reassigned.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();
    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();

    /**
     * One entry per sku tab from skillInfoBean.skuField. chargeItemList wraps the chargeField of
     * the tab at currentChargeItemPosition and is rebuilt by showChargeItem on every tab change.
     */
    private List<SkillInfoBean.SkuFieldBean> chargeTabList = new ArrayList<>();
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    /**
     * The two PublishMultiItemAdapter instances share a class but differ in where their listeners
     * write: skill rows go to skillInfoBean.skillField, dynamics rows go to the chosen dynamics
     * entry.
     */
    private PublishMultiItemAdapter selectionItemAdapter;
    private PublishMultiItemAdapter dynamicsItemAdapter;
    private ChargeTabAdapter chargeTabAdapter;

    private ChargeMultiItem2Adapter chargeMultiItemAdapter;
    /**
     * WeChat API handle registered in initWxApi and used only to send the PayReq after an order
     * has been created.
     */
    private IWXAPI api;

    /**
     * True for Alipay and false for WeChat Pay. It starts on Alipay, is flipped by doAliPay and
     * doWxPay, and decides both the payType sent by doOrder and the payment branch in
     * onDoSubmitOrderSuccess.
     */
    private boolean selectAlipay = true;

    /**
     * At least one of these two beans must be non-null; every use tests playerDetailBean first and
     * falls back to playerDetailBeanInList for avatar, name, staffId and id.
     */
    private PlayerDetailInfoBean playerDetailBean;
    private PlayerBean.PlayerDetailBean playerDetailBeanInList;
    /**
     * First row of the server address list, null until onGetAddressListSuccess finds one. doOrder
     * refuses to submit while it is null, and its presence makes addOrEditAddress send an update
     * instead of a create.
     */
    private AddressBean.AddressSubBean selectAddressBean;

    /**
     * Contact name and phone, filled from the saved address or from InputPhoneNameDialog; doOrder
     * requires both before it checks anything else.
     */
    private String addressInputName;
    private String addressInputPhone;

    /**
     * Set when the form is opened from a detail screen; then skillFieldBean.playSkillId instead of
     * skillFieldBean.id identifies the skill in getSkillInfo, getProjectPrice and the order body.
     */
    private boolean isDetailEnter = false;

    /**
     * Picked location. It comes from the intent or from AddressLocationActivity under request
     * 1001, or onGetAddressListSuccess creates one holding only the market, which getProjectPrice
     * reads.
     */
    private AddressPoiBean addressPoiBean;
    /**
     * Options list of the charge field last opened in SelectServiceDateActivity. It is the same
     * list object as that field's options, so clearing and refilling it in onActivityResult
     * changes the field's options too.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    /**
     * Charge field whose options were last opened by onItemSelect; onActivityResult, doAdd and
     * doReduce write the joined time slots back under its key.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * Server answer for the skill, null before onGetSkillListSuccess; doOrder returns without a
     * message while it is null.
     */
    private SkillInfoBean skillInfoBean;

    /**
     * Set after a new location returns from AddressLocationActivity and cleared when a project
     * price arrives.
     */
    private boolean isUpdateAddress = false;
    /**
     * Count driven by the add and reduce buttons, never below 1. It multiplies the unit price in
     * the totals and the minute length of each selected time slot.
     */
    private int serviceValue = 1;

    /**
     * Whether the payment and disclaimer agreement box is ticked; doOrder stops with a toast while
     * it is false.
     */
    private boolean isChecked = false;

    /**
     * Guard that lets isFirstAddOption call addOrEditAddress at most once per activity instance.
     */
    private boolean isFirstAdd = true;

    /**
     * Travel fare from the last travel-info response, 0 until one arrives. It is added once to
     * each total, whatever the quantity.
     */
    private float vehicleFareAmount;

    /**
     * Index of the selected sku tab in chargeTabList. Every read and write of charge fields goes
     * through the tab at this index, so switching tabs redirects later edits.
     */
    private int currentChargeItemPosition = 0;
    /**
     * Numeric part of the current tab's uniPrice, set by showChargeItem and read by
     * calculateTotalPrice.
     */
    private float currentPrice = 0;
    private String currentUnit;
    /**
     * Whether the current tab has a pedometer field. When true, the quantity comes from that
     * counter instead of from the number of selected time slots.
     */
    private boolean isHasPedometerItem = false;
    /**
     * Skill field whose single-level choice opened the dynamics rows; setDynamicsDealData and
     * doOrder read loginChargeBean.dynamicsObject through it.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    /**
     * Dialog position of that choice. setDynamicsDealData and doOrder index dynamicsObject by this
     * position, not by the key used to pick the rows.
     */
    private int login_select_position;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_play_order;
    }

    /**
     * The intent extras must be read before initTopInfo and getSkillInfo use them, and the
     * adapters and crop launcher must exist before any callback arrives. Both requests are started
     * here without waiting for each other.
     */
    @Override
    protected void init() {
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        playerDetailBean = (PlayerDetailInfoBean) getIntent().getSerializableExtra("playerDetailBean");
        playerDetailBeanInList = (PlayerBean.PlayerDetailBean) getIntent().getSerializableExtra("playerDetailBeanInList");
        addressPoiBean = (AddressPoiBean) getIntent().getSerializableExtra("addressPoiBean");
        isDetailEnter = getIntent().getBooleanExtra("isDetailEnter", false);

        // Registered so messageCountSuccessEvent can close this form; onDestroy unregisters it.
        EventBusUtils.register(this);

        initTitleBar();
        initWxApi();
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        initCrop();
        initTopInfo();

        mPresenter.get_address_list();
        if (isDetailEnter) {
            getSkillInfo(skillFieldBean.playSkillId);
        } else {
            getSkillInfo(skillFieldBean.id);
        }

    }

    /**
     * Creates the WeChat API handle and registers the app id with it, passing the same id string
     * to both calls.
     */
    private void initWxApi() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Wires the skill-field rows. Each callback carries a position in selectionItemList and goes
     * to an onSkill handler, which edits that row's chargeBean and copies the value into
     * skillInfoBean by key; date selection does nothing for these rows.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        selectionItemAdapter = new PublishMultiItemAdapter(this, selectionItemList);
        selectionItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                onSkillEditInput(position, content);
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
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {
                onItemUploadClick(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                onSkillSwitchOpen(position);
            }

            @Override
            public void onSwitchClose(int position) {
                onSkillSwitchClose(position);
            }
        });
        recyclerView.setAdapter(selectionItemAdapter);
    }

    /**
     * Same row layout for the dynamics rows, but every edit is written through setDynamicsDealData
     * into the chosen dynamics entry instead of into skillInfoBean.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        dynamicsItemAdapter = new PublishMultiItemAdapter(this, dynamicsItemList);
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
                // Counter values are kept as decimal strings, so a non-numeric value makes
                // Integer.parseInt throw. Example: "3" becomes "4".
                int value = Integer.parseInt(chargeBean.value);
                value = value + 1;
                chargeBean.value = value + "";

                setDynamicsDealData(chargeBean);

                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                int value = Integer.parseInt(chargeBean.value);
                // Counters stop at 1: reducing "1" leaves it unchanged, though the write-back and
                // refresh still run.
                if (value > 1) {
                    value = value - 1;
                    chargeBean.value = value + "";
                }

                setDynamicsDealData(chargeBean);

                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelected(int position) {
                onDynamicsSkillItemSelect(position);
            }

            @Override
            public void onDateSelected(int position) {

            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                // Switch state is stored as the string "true" here and "false" in onSwitchClose,
                // the same strings the skill and sku rows use.
                chargeBean.value = "true";

                setDynamicsDealData(chargeBean);
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
                chargeBean.value = "false";

                setDynamicsDealData(chargeBean);
            }
        });
        recyclerView.setAdapter(dynamicsItemAdapter);
    }

    /**
     * Row whose upload button started the permission and picker flow.
     */
    private int uploadPosition;

    /**
     * Asks for camera and image access in one request and opens the picture source dialog only
     * when every permission is granted.
     */
    private void onItemUploadClick(int position) {
        uploadPosition = position;
        String[] permissions;
        // Android 13 及以上需要请求图片读取权限，兼容旧版本使用传统读写权限
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A denial shows one warning; a permanent denial adds a second one,
                        // because the system dialog will not appear again for that permission.
                        if (report.areAllPermissionsGranted()) {
                            selectAvatar();
                        } else {
                            Toasty.warning(PlayOrderActivity.this, "获取相机和文件读写权限失败").show();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toasty.warning(PlayOrderActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * UCrop 裁剪结果回传
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;

    /**
     * Camera output target made before the capture intent starts; for REQUEST_TAKE_PHOTO,
     * onActivityResult takes the image from this field and not from the result intent.
     */
    private Uri tempPhotoUri;
    /**
     * Destination for UCrop, given a new cache file name for each crop.
     */
    private Uri cropOutputUri;

    // 请求码
    public static final int REQUEST_PICK_IMAGE = 2000;
    /**
     * These codes are kept apart from 1000 and 1001, which onActivityResult uses for the time-slot
     * screen and the address screen.
     */
    public static final int REQUEST_TAKE_PHOTO = 2001;

    /**
     * 初始化裁剪功能
     */
    private void initCrop() {
        // Has to run during init, because registerForActivityResult may only be called before the
        // activity is started. The callback shows the cropped image in imageAvatar and makes a
        // File copy of it.
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // UCrop.getOutput reads the output Uri the crop screen was started with.
                        Uri resultUri = UCrop.getOutput(result.getData());
                        if (resultUri != null) {
                            // 显示裁剪后的头像
                            Glide.with(this).load(resultUri).into(imageAvatar);

                            // 获取裁剪后的文件，可用于上传
                            File imageFile = getFileFromUri(this, resultUri);
                            if (imageFile != null && imageFile.exists()) {
                                // 这里可以保存文件路径，用于后续上传
                            }
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        final Throwable cropError = UCrop.getError(result.getData());
                    }
                }
        );
    }

    /**
     * 将 Uri 转为文件
     */
    public File getFileFromUri(Context context, Uri uri) {
        // Returns a File for a file: Uri directly. Any other Uri is copied into
        // temp_cropped_image.jpg in the cache directory, which overwrites the previous copy, so
        // only the latest result is kept there. Any failure while opening or copying yields null,
        // and both streams are closed in finally.
        if (uri == null) return null;

        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            File imageFile = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            outputStream = new FileOutputStream(imageFile);

            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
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
        // The chosen image returns to onActivityResult under REQUEST_PICK_IMAGE as data.getData().
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * 调用相机拍照
     */
    private void takePhotoWithCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle capture, nothing happens and no temp Uri is made.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            // 通过 FileProvider 提供拍照输出的 Uri
            tempPhotoUri = createTempImageFile();
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * 创建临时文件（用于相机拍照）
     */
    private Uri createTempImageFile() {
        // Builds a uniquely named file in the app's external Pictures directory and wraps it in a
        // content Uri. The authority getPackageName() + ".fileProvider" must match the
        // FileProvider declared for the app, or getUriForFile throws IllegalArgumentException.
        File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(imagePath, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * 选择头像（弹出选择对话框）
     */
    private void selectAvatar() {
        // Lets the user choose between camera and gallery; both paths end in onActivityResult and
        // then startCrop.
        final SelectPicDialog dialog = new SelectPicDialog(this).builder();
        dialog.setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
            @Override
            public void onTakePhotoSelect() {
                // 拍照
                takePhotoWithCamera();
            }

            @Override
            public void onGallerySelect() {
                // 从相册选择
                pickImageFromGallery();
            }
        });
        dialog.show();
    }

    /**
     * 开始裁剪
     * @param sourceUri 原始图片Uri
     */
    private void startCrop(Uri sourceUri) {
        // 创建裁剪后图片的输出路径
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));

        // 配置裁剪样式
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // 100 is the highest compression quality, so the saved JPEG keeps the most detail;
        // free-style cropping lets the user resize the frame in any direction.
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        // 允许自由调整裁剪框
        options.setFreeStyleCropEnabled(true);
        // 启动裁剪
        Intent intent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);
        // The result goes to cropImageLauncher, registered in initCrop.
        cropImageLauncher.launch(intent);
    }

    /**
     * Opens a single-level or multi-level picker depending on the depth of the field's options and
     * stores the choice as the field's value. A single-level choice stores the label, or the value
     * when the label is empty. Multi-level choices join the chosen values with "-": values A, B
     * and C at depth 3 give "A-B-C".
     */
    private void onDynamicsSkillItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = dynamicsItemList.get(position).chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> data = chargeBean.options;

        // maxLevel is captured by the listener, so it also decides how many of the returned
        // positions are read.
        int maxLevel = getMaxLevel(data);

        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(data)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean type) {
                            if (!TextUtils.isEmpty(type.label)) {
                                chargeBean.value = type.label;
                            } else {
                                chargeBean.value = type.value;
                            }

                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(data)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int twoLevelPosition, int threeLevelPosition, int fourLevelPosition) {

                            if (maxLevel == 2) {
                                String value1 = data.get(twoLevelPosition).value;
                                String value2 = data.get(twoLevelPosition).children.get(threeLevelPosition).value;
                                chargeBean.value = value1 + "-" + value2;
                            } else {
                                String value1 = data.get(twoLevelPosition).value;
                                String value2 = data.get(twoLevelPosition).children.get(threeLevelPosition).value;
                                String value3 = data.get(twoLevelPosition).children.get(threeLevelPosition).children.get(fourLevelPosition).value;
                                chargeBean.value = value1 + "-" + value2 + "-" + value3;
                            }

                            setDynamicsDealData(chargeBean);
                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Copies a dynamics row's value into every child with the same non-empty key in
     * loginChargeBean.dynamicsObject at login_select_position. It relies on onSkillItemSelect
     * having set loginChargeBean, and onSkillItemSelect is also the only place that fills
     * dynamicsItemList.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean chargeBean) {

        List<MainSkillBean.SkillFieldSubBean> children = loginChargeBean.dynamicsObject.get(login_select_position).children;

        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = children.get(i);
            if (!TextUtils.isEmpty(bean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (bean.key.equals(chargeBean.key)) {
                    bean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Writes the value into every skillInfoBean.skillField entry whose non-empty key equals the
     * row's key; doOrder serializes skillField, so this is how edits reach the order. Entries with
     * an empty key are never updated.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> skillFieldList = skillInfoBean.skillField;
        for (int i = 0; i < skillFieldList.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = skillFieldList.get(i);
            if (!TextUtils.isEmpty(bean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (bean.key.equals(chargeBean.key)) {
                    bean.value = chargeBean.value;
                }
            }

        }
    }

    /**
     * Switches store the strings "true" and "false"; onSkillSwitchClose is the mirror of this
     * method.
     */
    private void onSkillSwitchOpen(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        chargeBean.value = "true";

        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    private void onSkillSwitchClose(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        chargeBean.value = "false";

        setDealData(chargeBean);
        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Typed text is copied without notifyDataSetChanged, unlike the other handlers, so the row
     * being typed into is not rebound after each change.
     */
    private void onSkillEditInput(int position, String content) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        chargeBean.value = content;

        setDealData(chargeBean);
    }

    /**
     * Works like onDynamicsSkillItemSelect. In addition, a single-level choice on a field with a
     * dynamicsObject rebuilds dynamicsItemList from the dynamics entry whose key matches the
     * chosen option. Multi-level choices only set the joined value.
     */
    private void onSkillItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        String title = chargeBean.name;
        List<MainSkillBean.SkillOptionBean> data = chargeBean.options;

        int maxLevel = getMaxLevel(data);

        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(this)
                    .builder()
                    .setDataList2(data)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean type) {

                            if (!TextUtils.isEmpty(type.label)) {
                                chargeBean.value = type.label;
                            } else {
                                chargeBean.value = type.value;
                            }

                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();

                            // After setDealData has copied the label, the field's own value is
                            // replaced by the chosen position as a string, for example "2", and
                            // that position is kept for setDynamicsDealData and doOrder.
                            if (chargeBean.dynamicsObject != null && chargeBean.dynamicsObject.size() > 0) {

                                loginChargeBean = chargeBean;
                                login_select_position = position;
                                chargeBean.value = position + "";

                                List<MainSkillBean.SkillFieldSubBean> dynamicsObject = chargeBean.dynamicsObject;
                                String key = type.key;
                                MainSkillBean.SkillFieldSubBean dynamicsBean = null;

                                // Scans every entry, so if several share the key, the last one
                                // wins.
                                for (int i = 0; i < dynamicsObject.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean bean = dynamicsObject.get(i);
                                    if (bean.key.equals(key)) {
                                        dynamicsBean = bean;
                                    }
                                }

                                List<MainSkillBean.SkillFieldSubBean> children = dynamicsBean.children;

                                // Cleared in place because dynamicsItemAdapter holds this list.
                                dynamicsItemList.clear();

                                // 条目类型：0 只读，1 选择，2 输入，3 计数，4 上传，5 开关，-1 未知
                                for (int i = 0; i < children.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean bean = children.get(i);
                                    // inputMethod must be non-null and picks the row type. "input"
                                    // and "inpit" both map to TYPE_INPUT, and any unknown method
                                    // becomes TYPE_GONE.
                                    String inputMethod = bean.inputMethod;

                                    PublishMultiItemBean publishMultiItemBean;

                                    if (inputMethod.equals("disabled")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, bean);
                                    } else if (inputMethod.equals("select")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, bean);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, bean);
                                    } else if (inputMethod.equals("pedometer")) {
                                        // Counter rows start at "1" and switch rows at "true" when
                                        // the server sent no value, so the counter handlers have a
                                        // number to parse.
                                        if (TextUtils.isEmpty(bean.value)) {
                                            bean.value = "1";
                                        }
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, bean);

                                    } else if (inputMethod.equals("upload")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, bean);
                                    } else if (inputMethod.equals("switch")) {
                                        if (TextUtils.isEmpty(bean.value)) {
                                            bean.value = "true";
                                        }
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, bean);
                                    } else {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, bean);
                                    }

                                    dynamicsItemList.add(publishMultiItemBean);
                                }

                                dynamicsItemAdapter.notifyDataSetChanged();
                            }

                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(this)
                    .builder()
                    .setDataList2(data)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int twoLevelPosition, int threeLevelPosition, int fourLevelPosition) {
                            if (maxLevel == 2) {
                                String value1 = data.get(twoLevelPosition).value;
                                String value2 = data.get(twoLevelPosition).children.get(threeLevelPosition).value;
                                chargeBean.value = value1 + "-" + value2;
                            } else {
                                String value1 = data.get(twoLevelPosition).value;
                                String value2 = data.get(twoLevelPosition).children.get(threeLevelPosition).value;
                                String value3 = data.get(twoLevelPosition).children.get(threeLevelPosition).children.get(fourLevelPosition).value;
                                chargeBean.value = value1 + "-" + value2 + "-" + value3;
                            }
                            setDealData(chargeBean);
                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Depth of the option tree, the highest value getLevelInOption reports over the top-level
     * options. An empty list counts as depth 1, which opens the single-level dialog.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> data) {

        List<Integer> levelList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            MainSkillBean.SkillOptionBean level1Bean = data.get(i);
            int level = getLevelInOption(level1Bean);

            levelList.add(level);
        }

        if (levelList.size() > 0) {
            return Collections.max(levelList);
        } else {
            return 1;
        }
    }

    /**
     * Gives 1 for an option without children and 2 when none of its children has children of its
     * own; a deeper value when any child has children.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean option) {
        if (option.children == null || option.children.size() == 0) {
            return 1;
        } else {
            if (isHasChildrenData(option.children)) {
                if (isHasChildrenData(option.children)) {
                    return 4;
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        }
    }

    /**
     * True when at least one entry has a non-null, non-empty children list; an empty input list
     * gives false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> childrenList) {
        boolean hasData = false;
        for (int i = 0; i < childrenList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = childrenList.get(i);
            if (bean.children != null) {
                if (bean.children.size() > 0) {
                    hasData = true;
                }
            }
        }

        return hasData;
    }

    /**
     * Same floor of 1 as the other counters; the write-back runs even when the value did not
     * change.
     */
    private void onSkillReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        if (value > 1) {
            value = value - 1;
            chargeBean.value = value + "";
        }
        setDealData(chargeBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Adds 1 with no upper limit; the current value must be a numeric string.
     */
    private void onSkillAddClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = selectionItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        value = value + 1;
        chargeBean.value = value + "";
        setDealData(chargeBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal strip of sku tabs; a tap goes to onChargeTabSelect with the tab's position.
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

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
     * showChargeItem runs before the isSel flags change, because it reads only
     * currentChargeItemPosition. Exactly one tab ends with isSel true.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;
        showChargeItem();

        for (int i = 0; i < chargeTabList.size(); i++) {
            SkillInfoBean.SkuFieldBean bean = chargeTabList.get(i);
            if (i == position) {
                bean.isSel = true;
            } else {
                bean.isSel = false;
            }
        }

        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Charge rows send their edits to the sku handlers, which write into the current tab's
     * chargeField through setDealSkuData. Add and reduce also reprice the order, and date rows
     * open showDatePicker.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        chargeMultiItemAdapter = new ChargeMultiItem2Adapter(this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                onSkuEditInput(position, content);
            }

            @Override
            public void onAddClick(int position) {
                // Qualified with PlayOrderActivity.this because the anonymous listener has methods
                // of the same name, which an unqualified call would reach instead.
                PlayOrderActivity.this.onAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                PlayOrderActivity.this.onReduceClick(position);
            }

            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onSwitchOpen(int position) {
                onSkuSwitchOpen(position);
            }

            @Override
            public void onSwitchClose(int position) {
                onSkuSwitchClose(position);
            }

            @Override
            public void onDateSelected(int position) {
                // 重新选择日期时打开日期选择框
                showDatePicker(position);
            }

            @Override
            public void onUploadClick(int position) {

            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Opens a picker at today's date and stores the pick as year-month-day with a 1-based month
     * and no zero padding. Example: day 5 of picker month 0 gives "<year>-1-5". The value then
     * goes to the current tab by key.
     */
    private void showDatePicker(int position) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 选择日期后的处理
                        String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        MainSkillBean.SkillFieldSubBean fieldSubBean = chargeItemList.get(position).chargeBean;
                        fieldSubBean.value = selectedDate;
                        setDealSkuData(fieldSubBean);

                        chargeMultiItemAdapter.notifyDataSetChanged();
                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Stores "true" and refreshes the row; onSkuSwitchClose stores "false" the same way.
     */
    private void onSkuSwitchOpen(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        chargeBean.value = "true";

        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    private void onSkuSwitchClose(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        chargeBean.value = "false";

        setDealSkuData(chargeBean);
        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Copies typed text without refreshing the adapter, so the edit box is not rebound while the
     * user types.
     */
    private void onSkuEditInput(int position, String content) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        chargeBean.value = content;

        setDealSkuData(chargeBean);
    }

    /**
     * Opens the time-slot chooser for a select charge row. With exactly one option, that option's
     * children are edited in SelectServiceDateDialog and joined by getSelectedValueSingle. With
     * several options, the whole list goes to SelectServiceDateActivity under request 1000 with
     * its first entry preselected. Null options do nothing.
     */
    private void onItemSelect(int position) {
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
        MainSkillBean.SkillFieldSubBean chargeBean = chargeMultiItemBean.chargeBean;
        multiChargeBean = chargeMultiItemBean.chargeBean;

        ArrayList<MainSkillBean.SkillOptionBean> data = chargeBean.options;
        if (data != null) {
            if (data.size() == 1) {
                MainSkillBean.SkillOptionBean optionBean = data.get(0);
                List<MainSkillBean.SkillOptionBean> children = optionBean.children;

                new SelectServiceDateDialog(this).builder().setDataList(children).setTitle("选择" + optionBean.label)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> selectDateList) {

                                // The dialog's list replaces the children in place, so the option
                                // keeps the new isSel flags. Cancel does the same but skips the
                                // value and price update.
                                children.clear();
                                children.addAll(selectDateList);
                                chargeMultiItemAdapter.notifyDataSetChanged();

                                getSelectedValueSingle(children, chargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> selectDateList) {
                                children.clear();
                                children.addAll(selectDateList);
                            }
                        }).show();
            } else {
                // Kept by reference so that onActivityResult can refill this same options list.
                currentClickChildren = data;
                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean bean = currentClickChildren.get(i);
                    if (i == 0) {
                        bean.isSel = true;
                    } else {
                        bean.isSel = false;
                    }
                }
                Intent intent = new Intent(PlayOrderActivity.this, SelectServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + chargeBean.name);

                // isSingle is true exactly when the current tab has a pedometer field.
                if (isHasPedometerItem) {
                    intent.putExtra("isSingle", true);
                } else {
                    intent.putExtra("isSingle", false);
                }

                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Handles three flows: 1000 returns the edited slot list, 1001 the picked location, and the
     * pick and photo codes return an image to crop. Results other than RESULT_OK are ignored in
     * every branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // The returned list replaces the contents of currentClickChildren, which is the
                // options list of multiChargeBean; the joined slot string and price are then
                // recomputed from it.
                ArrayList<MainSkillBean.SkillOptionBean> resultDateList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");
                currentClickChildren.clear();
                currentClickChildren.addAll(resultDateList);

                getSelectedValueMulti(currentClickChildren, multiChargeBean);

                chargeMultiItemAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                addressPoiBean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");

                // Creates or updates the server address with the new location; isUpdateAddress is
                // set after the request is sent.
                addOrEditAddress();

                isUpdateAddress = true;
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // 获取图片Uri
            Uri sourceUri = null;
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                sourceUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                sourceUri = tempPhotoUri;
            }

            if (sourceUri != null && resultCode == RESULT_OK) {
                // 启动UCrop裁剪
                startCrop(sourceUri);
            }
        }
    }

    /**
     * Walks the day, group and slot tree and collects every selected slot. It sets each slot's
     * date to "start-end" and joins those with commas into the current tab's field that has
     * chargeBean's key. Without a pedometer, it prices the order by slot count. The slot length is
     * the first option value of the skill's first charge field, which must start with an integer
     * followed by 分钟, multiplied by serviceValue.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> selectDateList, MainSkillBean.SkillFieldSubBean chargeBean) {

        List<MainSkillBean.SkillOptionBean> actuallySelectList = new ArrayList<>();

        List<MainSkillBean.SkillFieldSubBean> list = skillFieldBean.chargeField;

        // Requires a non-empty chargeField whose first entry has at least one option.
        String timeUnit = list.get(0).options.get(0).value;

        // split drops the trailing empty piece, so "60分钟" gives ["60"]; with serviceValue 2,
        // minute becomes 120.
        String[] minutes = timeUnit.split("分钟");

        int minute = 0;
        if (minutes.length > 0) {
            minute = Integer.parseInt(minutes[0]) * serviceValue;
        }


        for (int i = 0; i < selectDateList.size(); i++) {
            MainSkillBean.SkillOptionBean optionBean = selectDateList.get(i);
            List<MainSkillBean.SkillOptionBean> children = optionBean.children;
            for (int j = 0; j < children.size(); j++) {
                List<MainSkillBean.SkillOptionBean> childDateList = children.get(j).children;
                for (int k = 0; k < childDateList.size(); k++) {
                    MainSkillBean.SkillOptionBean bean = childDateList.get(k);
                    if (bean.isSel) {
                        // Example: day value D and slot value "10:00" give "D 10:00-", followed by
                        // whatever Utils.getAddMinutesDate returns for that start and minute
                        // count.
                        String dateInfo = optionBean.value + " " + bean.value;
                        bean.date = dateInfo + "-" + Utils.getAddMinutesDate(dateInfo, minute);
                        actuallySelectList.add(bean);
                    }
                }
            }
        }

        // Joined with "," and no trailing comma; doOrder later counts slots by splitting on the
        // same comma.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < actuallySelectList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = actuallySelectList.get(i);
            if (i == actuallySelectList.size() - 1) {
                stringBuffer.append(bean.date);
            } else {
                stringBuffer.append(bean.date + ",");
            }
        }

        List<MainSkillBean.SkillFieldSubBean> chargeList = chargeTabList.get(currentChargeItemPosition).chargeField;
        for (int i = 0; i < chargeList.size(); i++) {
            MainSkillBean.SkillFieldSubBean fieldSubBean = chargeList.get(i);
            if (!TextUtils.isEmpty(fieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (fieldSubBean.key.equals(chargeBean.key)) {
                    fieldSubBean.value = stringBuffer.toString();
                }
            }
        }

        // With a pedometer, the counter and not the slot count sets the price, so the total is
        // left to calculateTravelTotalPrice.
        if (!isHasPedometerItem) {
            calculateTotalPrice(actuallySelectList.size());
        }
    }

    /**
     * Flat version of getSelectedValueMulti. It joins the value of every selected entry with
     * commas, so "09:00" and "11:00" give "09:00,11:00", and stores the result under chargeBean's
     * key in the current tab. It prices by the selected count unless there is a pedometer. No
     * selection stores an empty string and prices 0 slots, which leaves just the fare in the
     * total.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> selectDateList, MainSkillBean.SkillFieldSubBean chargeBean) {

        List<MainSkillBean.SkillOptionBean> actuallySelectList = new ArrayList<>();

        for (int i = 0; i < selectDateList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = selectDateList.get(i);
            if (bean.isSel) {
                actuallySelectList.add(bean);
            }
        }

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < actuallySelectList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = actuallySelectList.get(i);
            if (i == actuallySelectList.size() - 1) {
                stringBuffer.append(bean.value);
            } else {
                stringBuffer.append(bean.value + ",");
            }
        }

        List<MainSkillBean.SkillFieldSubBean> chargeList = chargeTabList.get(currentChargeItemPosition).chargeField;
        for (int i = 0; i < chargeList.size(); i++) {
            MainSkillBean.SkillFieldSubBean fieldSubBean = chargeList.get(i);
            if (!TextUtils.isEmpty(fieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (fieldSubBean.key.equals(chargeBean.key)) {
                    fieldSubBean.value = stringBuffer.toString();
                }
            }
        }

        if (!isHasPedometerItem) {
            calculateTotalPrice(actuallySelectList.size());
        }
    }

    /**
     * Shows count × currentPrice as the project price and adds vehicleFareAmount once for the
     * total, with at most two decimals and no trailing zeros. Example: 3 slots at 50 with a fare
     * of 20 show "￥150" and "￥170", and 12.5 stays "12.5". The parameter shadows the serviceValue
     * field.
     */
    private void calculateTotalPrice(int serviceValue) {
        float totalPrice = serviceValue * currentPrice + vehicleFareAmount;

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String str = decimalFormat.format(totalPrice);

        textProjectPrice.setText("￥" + decimalFormat.format(serviceValue * currentPrice));
        textProjectTotalPrice.setText("￥" + str);
    }

    /**
     * Reprices with the counter value even when it stayed at 1.
     */
    private void onReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        if (value > 1) {
            value = value - 1;
            chargeBean.value = value + "";
        }
        setDealSkuData(chargeBean);

        chargeMultiItemAdapter.notifyDataSetChanged();

        calculateTotalPrice(value);
    }

    /**
     * Example: "2" becomes "3", and the project price becomes 3 × currentPrice plus the fare in
     * the total.
     */
    private void onAddClick(int position) {
        MainSkillBean.SkillFieldSubBean chargeBean = chargeItemList.get(position).chargeBean;
        int value = Integer.parseInt(chargeBean.value);
        value = value + 1;
        chargeBean.value = value + "";

        setDealSkuData(chargeBean);

        chargeMultiItemAdapter.notifyDataSetChanged();

        calculateTotalPrice(value);
    }

    /**
     * Copies into every field of the current tab's chargeField that shares the non-empty key.
     * doOrder serializes this list as chargeField, so a tab switch makes later edits land in the
     * new tab.
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillFieldSubBean> list = chargeTabList.get(currentChargeItemPosition).chargeField;

        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = list.get(i);
            if (!TextUtils.isEmpty(bean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (bean.key.equals(chargeBean.key)) {
                    bean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Fills the header from intent data before any response arrives: cover, starting price, title,
     * and the playmate's avatar and name. It then shows a first total, with vehicleFareAmount
     * still 0.
     */
    private void initTopInfo() {
        Glide.with(this).load(skillFieldBean.cover)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageSkillAvatar);

        // The unit label and starting price come from the first charge field, and "0" is shown
        // when there are no charge fields.
        if (skillFieldBean.chargeField != null && skillFieldBean.chargeField.size() > 0) {
            MainSkillBean.SkillFieldSubBean bean = skillFieldBean.chargeField.get(0);
            MainSkillBean.SkillOptionBean optionBean = bean.options.get(0);
            textUnit.setText("元/" + optionBean.label);

            // Requires the first charge field to have a dynamicsObject whose first entry has at
            // least one child with recommended_price.
            List<MainSkillBean.SkillFieldSubBean> priceList = skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children;
            MainSkillBean.SkillFieldSubBean priceBean = priceList.get(0);

            textPrice.setText(priceBean.recommended_price);
        } else {
            textUnit.setText("元/0小时");
            textPrice.setText("0");
        }

        textServiceTime.setText(skillFieldBean.skillTitle);
        calculateTravelTotalPrice();

        Glide.with(this).load(playerDetailBean != null ? playerDetailBean.avatar : playerDetailBeanInList.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);

        textName.setText(playerDetailBean != null ? playerDetailBean.aliasName : playerDetailBeanInList.aliasName);
        textGameName.setText(skillFieldBean.nickName);
    }

    /**
     * Uses recommended_price from the first child of the first dynamics entry of the first charge
     * field, times the serviceValue field. It does not use the currentPrice field, which the local
     * variable shadows. A skill without charge fields is priced at 0, as initTopInfo shows it.
     */
    private void calculateTravelTotalPrice() {

        float currentPrice = 0;
        if (skillFieldBean.chargeField != null && skillFieldBean.chargeField.size() > 0) {
            List<MainSkillBean.SkillFieldSubBean> priceList = skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children;
            MainSkillBean.SkillFieldSubBean priceBean = priceList.get(0);

            // Float.parseFloat throws if recommended_price is not numeric.
            currentPrice = Float.parseFloat(priceBean.recommended_price);
        }

        // Example: recommended_price "30", serviceValue 2 and a fare of 20 show "￥60" and "￥80".
        float totalPrice = serviceValue * currentPrice + vehicleFareAmount;

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String str = decimalFormat.format(totalPrice);

        textProjectPrice.setText("￥" + decimalFormat.format(serviceValue * currentPrice));
        textProjectTotalPrice.setText("￥" + str);
    }

    /**
     * Reached only through layoutAdd, which showChargeItem shows only when the tab has a
     * pedometer, so getPedometerItem finds a field here. The field's value and serviceValue are
     * stored separately but move together.
     */
    private void doAdd() {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = getPedometerItem();
        int value = Integer.parseInt(skillFieldSubBean.value);
        value = value + 1;
        skillFieldSubBean.value = value + "";

        serviceValue = serviceValue + 1;
        textServiceValue.setText(serviceValue + "");
        calculateTravelTotalPrice();

        // Slot end times depend on serviceValue, so the last multi-slot selection is rebuilt to
        // stretch each slot. Example: with 60-minute slots, a count of 3 makes each slot 180
        // minutes long.
        if (currentClickChildren.size() > 0) {
            getSelectedValueMulti(currentClickChildren, multiChargeBean);
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both counters stop at 1. The total and slot ends are recomputed even when nothing changed.
     */
    private void doReduce() {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = getPedometerItem();
        int value = Integer.parseInt(skillFieldSubBean.value);
        if (value > 1) {
            value = value - 1;
            skillFieldSubBean.value = value + "";
        }

        if (serviceValue > 1) {
            serviceValue = serviceValue - 1;
            textServiceValue.setText(serviceValue + "");
        }

        calculateTravelTotalPrice();

        if (currentClickChildren.size() > 0) {
            getSelectedValueMulti(currentClickChildren, multiChargeBean);
            chargeMultiItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the skill's fields and sku tabs for this playmate's staffId; the answer arrives in
     * onGetSkillListSuccess. A JSONException is only logged, and then no request is sent.
     */
    private void getSkillInfo(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skillId", id);
            jsonObject.put("staffId", playerDetailBean != null ? playerDetailBean.staffId : playerDetailBeanInList.staffId);

            // The JSON text is sent as an application/json body in UTF-8, the same encoding used
            // by every request built in this class.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.get_skill_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the playmate's detail page by id, with the same preference for playerDetailBean as
     * elsewhere.
     */
    private void skipToPlayWithDetail() {
        Intent playDetailIntent = new Intent(PlayOrderActivity.this, PlayerDetailActivity.class);
        if (playerDetailBean != null) {
            playDetailIntent.putExtra("playerDetailId", playerDetailBean.id);
        } else {
            playDetailIntent.putExtra("playerDetailId", playerDetailBeanInList.id);
        }
        startActivity(playDetailIntent);
    }

    @OnClick({R.id.layoutCheck,
            R.id.layoutSelectAliPay,
            R.id.layoutSelectWxPay,
            R.id.btn_do_order,
            R.id.layoutSelectAddress,
            R.id.layoutPlayWithInfo,
            R.id.textNoDutyRule,
            R.id.textPayRule,
            R.id.layoutOrderNotice,
            R.id.layoutInputPersonal,
            R.id.layoutReduce,
            R.id.layoutAdd})
    public void onViewClicked(View view) {
        // Routes each clickable area of the form by view id; ids not in the annotation never reach
        // this method.
        switch (view.getId()) {
            case R.id.layoutPlayWithInfo:
                skipToPlayWithDetail();
                break;
            case R.id.layoutReduce:
                doReduce();
                break;
            case R.id.layoutAdd:
                doAdd();
                break;
            case R.id.layoutInputPersonal:
                showInputPersonalDialog();
                break;
            case R.id.layoutOrderNotice:
                showOrderDetail("买家退款须知");
                break;
            case R.id.textNoDutyRule:
                showOrderNotice("小游嗒嗒免责协议", getResources().getString(R.string.order_no_duty_str));
                break;
            case R.id.textPayRule:
                showOrderNotice("小游嗒嗒支付协议", getResources().getString(R.string.order_pay_rule_str));
                break;
            case R.id.layoutCheck:
                doCheckRule();
                break;

            case R.id.layoutSelectAddress:
                doSelectAddress();
                break;

            case R.id.btn_do_order:
                doOrder();
                break;

            case R.id.layoutSelectWxPay:
                doWxPay();
                break;

            case R.id.layoutSelectAliPay:
                doAliPay();
                break;
        }
    }

    /**
     * Edits the contact name and phone. Confirming updates the header and at once creates or
     * updates the server address. Earlier values are placed in the dialog after show() is called.
     */
    private void showInputPersonalDialog() {
        InputPhoneNameDialog inputPhoneNameDialog = new InputPhoneNameDialog(PlayOrderActivity.this, R.style.commonDialog);

        inputPhoneNameDialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String phone, String name) {
                // The listener passes phone first and name second.
                addressInputName = name;
                addressInputPhone = phone;

                showPersonal(addressInputName, addressInputPhone);
                addOrEditAddress();
            }
        });

        inputPhoneNameDialog.setCanceledOnTouchOutside(true);
        inputPhoneNameDialog.show();

        if (!TextUtils.isEmpty(addressInputName)) {
            inputPhoneNameDialog.setName(addressInputName);
        }

        if (!TextUtils.isEmpty(addressInputPhone)) {
            inputPhoneNameDialog.setPhone(addressInputPhone);
        }
    }

    /**
     * Updates the selected server address when there is one. Otherwise it creates one only if a
     * location is known, and with neither, nothing is sent. Either success reloads the address
     * list, which runs the travel and price requests again.
     */
    private void addOrEditAddress() {
        if (selectAddressBean != null) {//更新
            editAddress();
        } else {
            if (addressPoiBean != null) {//新建
                addAddress();
            }
        }
    }

    /**
     * Sends the location fields, the contact and the current user id as a new default address;
     * addressDetail is the fixed string "无" in both the create and update bodies.
     */
    private void addAddress() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (addressPoiBean != null) {
                jsonObject.put("addressLatitude", addressPoiBean.addressLatitude);
                jsonObject.put("addressLongitude", addressPoiBean.addressLongitude);
                jsonObject.put("addressName", addressPoiBean.addressName);
                jsonObject.put("distinguish", addressPoiBean.distinguish);
                jsonObject.put("economize", addressPoiBean.economize);
                jsonObject.put("market", addressPoiBean.market);
                jsonObject.put("street", addressPoiBean.street);
            }
            jsonObject.put("addressDetail", "无");
            jsonObject.put("addressPhone", addressInputPhone);
            jsonObject.put("isDefault", 1);
            jsonObject.put("nickName", addressInputName);
            jsonObject.put("createdId", SPHelper.getUserId());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.add_address(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as addAddress plus the id of selectAddressBean, which must be non-null. Location
     * fields come from addressPoiBean when present, else from the existing address.
     */
    private void editAddress() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (addressPoiBean != null) {
                jsonObject.put("addressLatitude", addressPoiBean.addressLatitude);
                jsonObject.put("addressLongitude", addressPoiBean.addressLongitude);
                jsonObject.put("addressName", addressPoiBean.addressName);
                jsonObject.put("distinguish", addressPoiBean.distinguish);
                jsonObject.put("economize", addressPoiBean.economize);
                jsonObject.put("market", addressPoiBean.market);
                jsonObject.put("street", addressPoiBean.street);
            } else {
                jsonObject.put("addressLatitude", selectAddressBean.addressLatitude);
                jsonObject.put("addressLongitude", selectAddressBean.addressLongitude);
                jsonObject.put("addressName", selectAddressBean.addressName);
                jsonObject.put("distinguish", selectAddressBean.distinguish);
                jsonObject.put("economize", selectAddressBean.economize);
                jsonObject.put("market", selectAddressBean.market);
                jsonObject.put("street", selectAddressBean.street);
            }
            jsonObject.put("addressDetail", "无");
            jsonObject.put("addressPhone", addressInputPhone);
            jsonObject.put("isDefault", 1);
            jsonObject.put("nickName", addressInputName);
            jsonObject.put("createdId", SPHelper.getUserId());
            jsonObject.put("id", selectAddressBean.id);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.update_address(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ShowOrderDetailDialog gets only a title, while showOrderNotice also passes text read from
     * string resources.
     */
    private void showOrderDetail(String title) {
        new ShowOrderDetailDialog(this).builder().setTitle(title).show();
    }

    private void showOrderNotice(String title, String content) {
        new ShowOrderNoticeDialog(this).builder().setTitle(title).setContent(content).show();
    }

    /**
     * Switches the icon to the new state before flipping isChecked, so the icon and the flag stay
     * in step on each tap.
     */
    private void doCheckRule() {
        if (isChecked) {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon_new);
        } else {
            imageCheck.setImageResource(R.mipmap.image_checked_icon_new);
        }
        isChecked = !isChecked;
    }

    /**
     * The picked location returns through onActivityResult under request code 1001.
     */
    private void doSelectAddress() {
        Intent intent = new Intent(PlayOrderActivity.this, AddressLocationActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Checks in a fixed order and stops at the first failure: youth-mode password set, name or
     * phone missing, no address, no skill data yet (silently), empty time field, a required charge
     * field other than 位置, a required skill field or an empty chosen dynamics child, and an
     * unticked agreement. Then it fills 位置 from the address and posts a one-element JSON array to
     * doSubmitOrder; the reply arrives in onDoSubmitOrderSuccess.
     */
    private void doOrder() {

        // Any stored youth-mode password blocks ordering.
        if (!TextUtils.isEmpty(SPHelper.getYoungModelPwd())) {
            Toasty.warning(PlayOrderActivity.this, "青少年模式下不允许下单").show();
            return;
        }

        if (!TextUtils.isEmpty(addressInputName) && !TextUtils.isEmpty(addressInputPhone)) {
            if (selectAddressBean == null) {
                Toasty.warning(PlayOrderActivity.this, "请选择目的地").show();
                return;
            }
            if (skillInfoBean == null || chargeTabList.isEmpty()) {
                return;
            }

            SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
            List<MainSkillBean.SkillFieldSubBean> chargeList = skuFieldBean.chargeField;

            String timeValue = "";
            int quantity = 0;

            // Quantity is the pedometer value when the tab has one, otherwise the number of
            // comma-separated slots: "a,b,c" gives 3. A tab without a time field leaves timeValue
            // empty, and "".split(",") has length 1.
            if (isHasPedometerItem) {
                for (int i = 0; i < chargeList.size(); i++) {
                    MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
                    // If several pedometer fields exist, the last one's value is used.
                    if (bean.inputMethod.equals("pedometer")) {
                        quantity = Integer.parseInt(bean.value);
                    }
                }

                for (int i = 0; i < chargeList.size(); i++) {
                    MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
                    if (!TextUtils.isEmpty(bean.key) && bean.key.equals("time")) {
                        if (TextUtils.isEmpty(bean.value)) {
                            Toasty.warning(PlayOrderActivity.this, "请选择" + bean.name).show();
                            return;
                        } else {
                            timeValue = bean.value;
                        }
                    }
                }
            } else {
                for (int i = 0; i < chargeList.size(); i++) {
                    MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
                    if (!TextUtils.isEmpty(bean.key) && bean.key.equals("time")) {
                        if (TextUtils.isEmpty(bean.value)) {
                            Toasty.warning(PlayOrderActivity.this, "请选择" + bean.name).show();
                            return;
                        } else {
                            timeValue = bean.value;
                        }
                    }
                }
                quantity = timeValue.split(",").length;
            }

            for (int i = 0; i < chargeList.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
                if (bean.required && TextUtils.isEmpty(bean.value)) {
                    // 位置 is exempt here because it is filled from the selected address just before
                    // the body is built.
                    if (!bean.name.equals("位置")) {
                        Toasty.warning(PlayOrderActivity.this, "请选择或填写" + bean.name).show();
                        return;
                    }
                }
            }

            Gson gson = new Gson();

            List<MainSkillBean.SkillFieldSubBean> skillFieldList = skillInfoBean.skillField;
            for (int i = 0; i < skillFieldList.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = skillFieldList.get(i);
                if (bean.required && TextUtils.isEmpty(bean.value)) {
                    Toasty.warning(PlayOrderActivity.this, "请选择或填写" + bean.name).show();
                    return;
                }

                List<MainSkillBean.SkillFieldSubBean> dynamicsList = bean.dynamicsObject;

                if (bean.dynamicsObject != null && bean.dynamicsObject.size() > 0) {

                    // Each skill field with dynamics is checked at login_select_position, the
                    // index stored by onSkillItemSelect. Every child there must have a value,
                    // whether required or not.
                    List<MainSkillBean.SkillFieldSubBean> children = dynamicsList.get(login_select_position).children;

                    for (int j = 0; j < children.size(); j++) {
                        MainSkillBean.SkillFieldSubBean dynamicsBean = children.get(j);

                        if (TextUtils.isEmpty(dynamicsBean.value)) {
                            Toasty.warning(PlayOrderActivity.this, "请选择或填写" + dynamicsBean.name).show();
                            return;
                        }
                    }
                }
            }

            if (!isChecked) {
                Toast.makeText(PlayOrderActivity.this, "请勾选支付和免责协议", Toast.LENGTH_SHORT).show();
                return;
            }

            for (int i = 0; i < chargeList.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
                if (bean.name.equals("位置")) {
                    // Example: nickname N, phone P and address name A give "N/P/A".
                    bean.value = selectAddressBean.nickName + "/" + selectAddressBean.addressPhone + "/" + selectAddressBean.addressName;
                }
            }

            try {
                JSONObject jsonObject = new JSONObject();
                if (isDetailEnter) {
                    jsonObject.put("playSkillId", skillFieldBean.playSkillId);
                } else {
                    jsonObject.put("playSkillId", skillFieldBean.id);
                }
                jsonObject.put("playmateId", playerDetailBean != null ? playerDetailBean.id : playerDetailBeanInList.id);
                jsonObject.put("playerAddressDetails", selectAddressBean.addressName);
                jsonObject.put("playerAddressId", selectAddressBean.id);
                // payType follows the choice at submit time, and the same selectAlipay value later
                // picks the payment branch when the reply arrives.
                jsonObject.put("payType", selectAlipay ? "alipay" : "wechat");
                jsonObject.put("unitPriceField", skuFieldBean.uniPrice);
                jsonObject.put("addressId", selectAddressBean.id);
                jsonObject.put("descr", skillFieldBean.nickName);
                jsonObject.put("cover", skillFieldBean.cover);
                jsonObject.put("skillTitle", skillFieldBean.skillTitle);
                jsonObject.put("timeSlot", timeValue);
                jsonObject.put("quantity", quantity);

                // Gson serializes the bean lists, which are parsed again into org.json arrays so
                // they nest as JSON arrays and not as quoted strings.
                String skillFieldJsonStr = gson.toJsonTree(skillFieldList).getAsJsonArray().toString();
                String chargeFieldJsonStr = gson.toJsonTree(chargeList).getAsJsonArray().toString();

                JSONArray skillFieldJsonArray = new JSONArray(skillFieldJsonStr);
                JSONArray chargeFieldJsonArray = new JSONArray(chargeFieldJsonStr);

                jsonObject.put("skillField", skillFieldJsonArray);
                jsonObject.put("chargeField", chargeFieldJsonArray);

                // The endpoint receives the order wrapped in a one-element array.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
                mPresenter.doSubmitOrder(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toasty.warning(PlayOrderActivity.this, "请填写联系人姓名和电话").show();
        }
    }

    /**
     * Only switches the selection and icons; payment starts after the order has been created.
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
     * The left title button closes the form; title and right clicks do nothing.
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

    /**
     * Balances the EventBus registration made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        Toasty.error(PlayOrderActivity.this, error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Server errors show their own message; network errors show a fixed text instead.
     */
    @Override
    public void onNetError(String error) {
        Toasty.error(PlayOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> result) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> result) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> result) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> result) {

    }

    /**
     * Builds the skill rows from skillField with the same mapping as the dynamics rows, then
     * replaces the sku tabs and selects the first. skuField must be non-empty because tab 0 is
     * read right away. The tab strip is hidden when there is only one tab, and showChargeItem
     * builds the charge rows.
     */
    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> result) {
        if (result == null) {
            return;
        }
        skillInfoBean = result.data;
        if (skillInfoBean == null) {
            return;
        }

        List<MainSkillBean.SkillFieldSubBean> list = skillInfoBean.skillField;
        selectionItemList.clear();
        // 条目类型：0 只读，1 选择，2 输入，3 计数，4 上传，5 开关，-1 未知
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = list.get(i);
            String inputMethod = bean.inputMethod;
            PublishMultiItemBean publishMultiItemBean;

            if (inputMethod.equals("disabled")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, bean);
            } else if (inputMethod.equals("select")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, bean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, bean);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(bean.value)) {
                    bean.value = "1";
                }
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, bean);

            } else if (inputMethod.equals("upload")) {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, bean);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(bean.value)) {
                    bean.value = "true";
                }
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, bean);
            } else {
                publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, bean);
            }

            selectionItemList.add(publishMultiItemBean);
        }

        selectionItemAdapter.notifyDataSetChanged();
        // The whole skill-field section is hidden when the skill has no fields.
        if (selectionItemList.size() == 0) {
            layoutSelection.setVisibility(View.GONE);
        } else {
            layoutSelection.setVisibility(View.VISIBLE);
        }

        chargeTabList.clear();
        chargeTabList.addAll(skillInfoBean.skuField);

        // showChargeItem below reads currentChargeItemPosition, which stays 0 until a tab is
        // tapped, matching the tab marked here.
        chargeTabList.get(0).isSel = true;
        chargeTabAdapter.notifyDataSetChanged();

        if (chargeTabList.size() == 1) {
            layoutChargeTab.setVisibility(View.GONE);
        } else {
            layoutChargeTab.setVisibility(View.VISIBLE);
        }

        showChargeItem();
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    /**
     * Takes the first address row as the destination, fills the contact from it and starts the
     * travel request, which in turn triggers the price request. With no rows, both the contact
     * part and the address part show their prompts.
     */
    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> result) {
        if (result == null || result.data == null) {
            return;
        }

        AddressBean addressBeans = result.data;
        List<AddressBean.AddressSubBean> list = addressBeans.rows;
        if (list != null && list.size() > 0) {
            selectAddressBean = list.get(0);

            // A stub location carrying only the address's market lets getProjectPrice run even
            // when no location was picked.
            if (addressPoiBean == null) {
                addressPoiBean = new AddressPoiBean();
                addressPoiBean.market = selectAddressBean.market;
            }

            if (selectAddressBean != null) {

                addressInputName = selectAddressBean.nickName;
                addressInputPhone = selectAddressBean.addressPhone;

                if (!TextUtils.isEmpty(addressInputPhone) && !TextUtils.isEmpty(addressInputName)) {
                    showPersonal(selectAddressBean.nickName, selectAddressBean.addressPhone);
                } else {
                    hidePersonal();
                }
                getTravelInfo();
                showAddressDetail(selectAddressBean.addressName);

            } else {
                layoutTopLine.setVisibility(View.INVISIBLE);

                hidePersonal();
                hideAddress();
            }

        } else {
            layoutTopLine.setVisibility(View.INVISIBLE);

            hidePersonal();
            hideAddress();
        }
    }

    /**
     * Runs addOrEditAddress on the first call only, by clearing isFirstAdd before the call.
     */
    private void isFirstAddOption() {
        if (isFirstAdd) {
            isFirstAdd = false;
            addOrEditAddress();
        }
    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity result) {

    }

    /**
     * result.data is the payment payload: an Alipay order string when selectAlipay is true,
     * otherwise JSON text parsed into WxPayBean. ConfigManager.isAddOrder is reset before either
     * payment starts.
     */
    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> result) {
        if (result == null) {
            return;
        }

        ConfigManager.isAddOrder = false;

        if (selectAlipay) {
            AlipayUtil.pay(this, result.data, new AlipayUtil.AlipayCallback() {
                @Override
                public void onSuccess() {
                    // Runs on the UI thread before showing the result screen. Success and failure
                    // both open CompanionOrderSuccessActivity, with flag 0 or 1, and both close
                    // this form with RESULT_OK.
                    runOnUiThread(() -> {
                        Toasty.success(PlayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PlayOrderActivity.this, CompanionOrderSuccessActivity.class);
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    });
                }

                @Override
                public void onFailure(String errorCode) {
                    runOnUiThread(() -> {
                        String errorMsg;
                        // Listed Alipay result codes map to fixed messages; any other code is
                        // shown inside the generic message.
                        switch (errorCode) {
                            case "4000":
                                errorMsg = "订单支付失败";
                                break;
                            case "5000":
                                errorMsg = "重复请求";
                                break;
                            case "6001":
                                errorMsg = "用户中途取消";
                                break;
                            case "6002":
                                errorMsg = "网络连接出错";
                                break;
                            case "6004":
                                errorMsg = "支付结果未知";
                                break;
                            default:
                                errorMsg = "支付失败(" + errorCode + ")";
                                break;
                        }
                        Toasty.error(PlayOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PlayOrderActivity.this, CompanionOrderSuccessActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    });
                }
            });
        } else {
            String data = result.data;

            WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);

            // Each PayReq field is copied from the bean, with packageValue taken from packageVal.
            // This branch does not finish the form; it stays open until something else closes it,
            // such as messageCountSuccessEvent.
            PayReq request = new PayReq();

            request.appId = wxPayBean.appid;
            request.partnerId = wxPayBean.partnerId;
            request.prepayId = wxPayBean.prepayId;
            request.packageValue = wxPayBean.packageVal;

            request.nonceStr = wxPayBean.nonceStr;
            request.timeStamp = wxPayBean.timestamp;
            request.sign = wxPayBean.sign;

            api.sendReq(request);
        }
    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> result) {

    }

    @Override
    public void onGetAliKeyError(String s) {

    }

    /**
     * Delivered on the main thread. Any Event<MessageCountEvent> closes the form, whatever it
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCountSuccessEvent(Event<MessageCountEvent> event) {
        finish();
    }

    /**
     * Asks for the distance and fare between the playmate and the selected address; playmateId
     * here carries staffId. selectAddressBean must be set, which onGetAddressListSuccess ensures
     * before calling.
     */
    private void getTravelInfo() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("playerAddressId", selectAddressBean.id);
            jsonObject.put("playmateId", playerDetailBean != null ? playerDetailBean.staffId : playerDetailBeanInList.staffId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getTravelInfo(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the round-trip distance, stores the fare, repaints the total, then requests the unit
     * price for the address market. The failure callback requests the price too, so a price
     * request follows either outcome.
     */
    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> result) {
        if (result == null) {
            return;
        }

        TravelInfoBean travelInfoBean = result.data;

        textTravelDesc.setVisibility(View.VISIBLE);

        // calculateDistance is one way and is doubled: 2.4 gives 4.8, shown with one decimal as
        // "4.8", while 0.3 gives 0.6 and the under-one-kilometre text.
        float roundTripKm = travelInfoBean.calculateDistance * 2;

        if (roundTripKm >= 1) {//来回距离不小于1公里

            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String distance = decimalFormat.format(roundTripKm);

            textTravelDesc.setText("嗒嗒距目的地来回共" + distance + "公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
        } else {
            textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
        }
        vehicleFareAmount = travelInfoBean.vehicleFareAmount;

        // The fare is appended as a raw float, so 20 shows as "+￥20.0".
        textProjectTravelPrice.setText("+￥" + travelInfoBean.vehicleFareAmount);
        // Uses the recommended price until the market price arrives.
        calculateTravelTotalPrice();
        if (isDetailEnter) {
            mPresenter.getProjectPrice(addressPoiBean.market, skillFieldBean.playSkillId);
        } else {
            mPresenter.getProjectPrice(addressPoiBean.market, skillFieldBean.id);
        }
    }

    @Override
    public void onGetTravelInfoFail(String error) {
        // addressPoiBean is non-null here because onGetAddressListSuccess creates one before it
        // starts the travel request.
        if (isDetailEnter) {
            mPresenter.getProjectPrice(addressPoiBean.market, skillFieldBean.playSkillId);
        } else {
            mPresenter.getProjectPrice(addressPoiBean.market, skillFieldBean.id);
        }
    }

    /**
     * Reloading the address list selects the first row again and refreshes the travel fare and
     * price.
     */
    @Override
    public void onAddAddressSuccess(BaseObjectEntity result) {
        mPresenter.get_address_list();
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity result) {
        mPresenter.get_address_list();
    }

    /**
     * Shows the market unit price and recomputes both totals with it and serviceValue; the
     * currentPrice field read by calculateTotalPrice is not changed. Example: unitPrice "45.5",
     * serviceValue 2 and a fare of 20 show "￥91" and "￥111".
     */
    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> result) {
        if (result == null) {
            return;
        }

        PriceInfoBean priceInfoBean = result.data;
        if (priceInfoBean == null) {
            return;
        }

        isUpdateAddress = false;
        textPrice.setText(priceInfoBean.unitPrice);

        // Float.parseFloat throws if unitPrice is not numeric.
        float currentPrice = Float.parseFloat(priceInfoBean.unitPrice);
        float totalPrice = serviceValue * currentPrice + vehicleFareAmount;

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String str = decimalFormat.format(totalPrice);

        textProjectPrice.setText("￥" + decimalFormat.format(serviceValue * currentPrice));
        textProjectTotalPrice.setText("￥" + str);
    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> result) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> result) {

    }

    /**
     * Shows the address block with the given name and hides the address prompt and select link.
     */
    private void showAddressDetail(String name) {

        layoutTopLine.setVisibility(View.VISIBLE);
        layoutAddressInfo.setVisibility(View.VISIBLE);
        textHintAddress.setVisibility(View.GONE);
        textGoSelect.setVisibility(View.GONE);

        if (addressPoiBean != null) {
            textAddressDetail.setText(name);
        } else {
            textAddressDetail.setText(name);
        }
    }

    /**
     * Reverse of showAddressDetail: the prompt and select link come back and the address block is
     * hidden.
     */
    private void hideAddress() {
        textGoSelect.setVisibility(View.VISIBLE);
        layoutAddressInfo.setVisibility(View.GONE);
        textHintAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the contact block with name and phone and hides its prompt and input link.
     */
    private void showPersonal(String name, String phone) {
        layoutTopLine.setVisibility(View.VISIBLE);
        layoutPersonalInfo.setVisibility(View.VISIBLE);
        textHintPersonal.setVisibility(View.GONE);
        textGoInput.setVisibility(View.GONE);
        textAddressName.setText(name);
        textAddressPhone.setText(phone);
    }

    /**
     * Reverse of showPersonal, used when the saved address has no name or phone.
     */
    private void hidePersonal() {
        layoutPersonalInfo.setVisibility(View.GONE);
        textHintPersonal.setVisibility(View.VISIBLE);
        textGoInput.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the charge rows for the current tab and primes the price. uniPrice must start with
     * a number before any "/", so "80/x" gives 80. Input rows are emptied on every call, so typed
     * text is lost on a tab switch, while counters and switches keep existing values.
     */
    private void showChargeItem() {
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);

        String[] uniPrice = skuFieldBean.uniPrice.split("/");
        currentPrice = Float.parseFloat(uniPrice[0]);
        currentUnit = skuFieldBean.unitName;

        isHasPedometerItem = getIsHasPedometerItem();

        // The add and reduce buttons appear only when the tab has a pedometer, which lets doAdd
        // and doReduce count on getPedometerItem finding one.
        if (isHasPedometerItem) {
            layoutChangeNumber.setVisibility(View.VISIBLE);
        } else {
            layoutChangeNumber.setVisibility(View.GONE);
        }

        List<MainSkillBean.SkillFieldSubBean> list = chargeTabList.get(currentChargeItemPosition).chargeField;
        chargeItemList.clear();
        // 条目类型：0 只读，1 选择，2 输入，3 计数，4 上传，5 开关，6 日期，-1 未知
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = list.get(i);
            String inputMethod = bean.inputMethod;

            ChargeMultiItemBean publishMultiItemBean;

            if (inputMethod.equals("disabled")) {
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, bean);
            } else if (inputMethod.equals("select")) {
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, bean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                bean.value = "";
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, bean);
            } else if (inputMethod.equals("pedometer")) {
                if (TextUtils.isEmpty(bean.value)) {
                    bean.value = "1";
                }
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_PEDOMETER, bean);

            } else if (inputMethod.equals("upload")) {
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, bean);
            } else if (inputMethod.equals("switch")) {
                if (TextUtils.isEmpty(bean.value)) {
                    bean.value = "true";
                }
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, bean);
            } else if (inputMethod.equals("date")) {
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, bean);
            } else {
                publishMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, bean);
            }

            chargeItemList.add(publishMultiItemBean);
        }
        chargeMultiItemAdapter.notifyDataSetChanged();

        // With a pedometer, the counter-based total is shown. Otherwise each select field's
        // preselected slots are joined and priced straight away.
        if (isHasPedometerItem) {
            calculateTravelTotalPrice();
        } else {
            for (int i = 0; i < list.size(); i++) {
                MainSkillBean.SkillFieldSubBean bean = list.get(i);

                String inputMethod = bean.inputMethod;

                if (inputMethod.equals("select")) {
                    List<MainSkillBean.SkillOptionBean> data = bean.options;
                    // One option: its children are the flat slot list. Several options: option 0
                    // holds the days, and options 1 and on become the children of each day that
                    // has none. Example: [days, g1, g2] leaves such a day with [g1, g2], whose
                    // children are read as slots.
                    if (data.size() == 1) {
                        MainSkillBean.SkillOptionBean optionBean = data.get(0);


                        List<MainSkillBean.SkillOptionBean> children = optionBean.children;

                        getSelectedValueSingle(children, bean);
                    } else {

                        MainSkillBean.SkillOptionBean optionBean = data.get(0);
                        ArrayList<MainSkillBean.SkillOptionBean> allList = optionBean.children;

                        for (int j = 0; j < allList.size(); j++) {
                            MainSkillBean.SkillOptionBean child = allList.get(j);

                            List<MainSkillBean.SkillOptionBean> realList = child.children;

                            if (realList.size() == 0) {
                                ArrayList<MainSkillBean.SkillOptionBean> actuallyList = new ArrayList<>();

                                for (int k = 1; k < data.size(); k++) {
                                    actuallyList.add(data.get(k));
                                }

                                // Each such day gets its own list, but the option objects in it
                                // are shared across those days.
                                child.children = actuallyList;
                            }

                        }
                        getSelectedValueMulti(allList, bean);
                    }
                }
            }
        }
    }

    /**
     * True when any field of the current tab uses inputMethod "pedometer".
     */
    private boolean getIsHasPedometerItem() {

        boolean isHasPedometerItem = false;

        List<MainSkillBean.SkillFieldSubBean> chargeList = chargeTabList.get(currentChargeItemPosition).chargeField;
        for (int i = 0; i < chargeList.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
            if (bean.inputMethod.equals("pedometer")) {
                isHasPedometerItem = true;
            }
        }

        return isHasPedometerItem;
    }

    /**
     * First pedometer field of the current tab, or null when there is none; doOrder, by contrast,
     * reads the last pedometer value.
     */
    private MainSkillBean.SkillFieldSubBean getPedometerItem() {
        List<MainSkillBean.SkillFieldSubBean> chargeList = chargeTabList.get(currentChargeItemPosition).chargeField;

        for (int i = 0; i < chargeList.size(); i++) {
            MainSkillBean.SkillFieldSubBean bean = chargeList.get(i);
            if (bean.inputMethod.equals("pedometer")) {
                return bean;
            }
        }

        return null;
    }
}
