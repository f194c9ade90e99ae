/*
 * Builds and submits a paid order for one skill of one staff member. Intent extras supply the
 * staff member and the skill group, and the presenter then loads the address list and the skill
 * definition. onGetSkillListSuccess turns the response into three adapter-backed lists: top-level
 * selection fields, charge tabs, and the charge fields of the chosen tab. Every user edit writes a
 * string value into a field bean. The value is then copied by key into the response structures
 * (skillField, the chosen tab's chargeField, or a dynamics child list), and the price is
 * recomputed as unit price times a count. doOrder validates those structures, serializes them to
 * JSON and submits; the success callback then starts Alipay or WeChat payment.
 */
package com.aldatec.xydd.ui.main.group.teaching;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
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
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.dialog.SelectServiceDateDialog;
import com.aldatec.xydd.dialog.ShowOrderNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.entity.WxPayBean;
import com.aldatec.xydd.event.Event;
import com.aldatec.xydd.event.EventBusUtils;
import com.aldatec.xydd.event.MessageCountEvent;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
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
import com.aldatec.xydd.ui.main.group.companion.CompanionOrderSuccessActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;
import com.aldatec.xydd.utils.AlipayUtil;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PlayerMainContract view, so presenter results arrive through the callback methods
 * below. Only the skill list, address list, submit and error callbacks do work here; the other
 * overrides are left empty.
 */
public class TeachingOrderActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.checkAliPay)
    ImageView checkAliPay;
    @BindView(R.id.checkWxPay)
    ImageView checkWxPay;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.imageOrderArrow)
    ImageView imageOrderArrow;
    @BindView(R.id.layoutAddressInfo)
    LinearLayout layoutAddressInfo;
    @BindView(R.id.layoutChargeTab)
    LinearLayout layoutChargeTab;
    @BindView(R.id.layoutPayDetailInfo)
    RelativeLayout layoutPayDetailInfo;
    @BindView(R.id.layoutSelection)
    LinearLayout layoutSelection;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_charge_item)
    RecyclerView recycler_charge_item;
    @BindView(R.id.recycler_charge_tab)
    RecyclerView recycler_charge_tab;
    @BindView(R.id.recycler_dynamics)
    RecyclerView recycler_dynamics;
    @BindView(R.id.recycler_selection_item)
    RecyclerView recycler_selection_item;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textGameStyle)
    TextView textGameStyle;
    @BindView(R.id.textHintAddress)
    TextView textHintAddress;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textNeedPay)
    TextView textNeedPay;
    @BindView(R.id.textNeedPayResult)
    TextView textNeedPayResult;
    @BindView(R.id.textNeedPayTotal)
    TextView textNeedPayTotal;
    @BindView(R.id.textPayType)
    TextView textPayType;
    /**
     * selectionItemAdapter renders the top-level skillField entries. dynamicsItemAdapter renders
     * the child fields of the dynamics entry picked through a select field.
     */
    private PublishMultiItemAdapter selectionItemAdapter;
    private PublishMultiItemAdapter dynamicsItemAdapter;
    private ChargeTabAdapter chargeTabAdapter;
    private ChargeMultiItemAdapter chargeMultiItemAdapter;
    /**
     * The adapters are built over these exact list objects, so every rebuild clears and refills
     * them in place instead of assigning new lists, which would leave an adapter showing stale
     * data.
     */
    private List<PublishMultiItemBean> selectionItemList = new ArrayList<>();
    private List<PublishMultiItemBean> dynamicsItemList = new ArrayList<>();
    private List<SkillInfoBean.SkuFieldBean> chargeTabList = new ArrayList<>();
    private List<ChargeMultiItemBean> chargeItemList = new ArrayList<>();
    /**
     * Read from the intent in init and used without a null check. Its children list must hold at
     * least one entry, because init reads children.get(0) for the first skill request.
     */
    private PlayerDetailInfoBean.PlaySkillStaffRelBean currentSkillStaffRelBean;
    private PlayerDetailInfoBean detailInfoBean;
    /**
     * Chooses the payment branch twice: doOrder sends "alipay" or "wechat" as payType, and
     * onDoSubmitOrderSuccess picks the SDK from it. Starts as Alipay to match the initial checkbox
     * icons set by doAliPay/doWxPay.
     */
    private boolean selectAlipay = true;
    /**
     * Filled by the address-list callback (default row, else the first row) or by the address
     * picker result (request 1001). doOrder refuses to continue while it is null.
     */
    private AddressBean.AddressSubBean selectAddressBean;
    /**
     * The project currently chosen in the picker; its playSkillId is both the skill fetched from
     * the server and the playSkillId sent with the order.
     */
    private MainSkillBean.SkillFieldBean selectedSkillStaffRelChildBean;
    private IWXAPI api;
    /**
     * Holds the date options passed to TeachingServiceDateActivity. onItemSelect points it at the
     * first option's children list itself, so refilling it on result also rewrites that option
     * tree.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> currentClickChildren = new ArrayList<>();
    private List<MainSkillBean.SkillFieldBean> companionProjectList = new ArrayList<>();
    /**
     * Picker labels kept in the same order as companionProjectList, so the wheel index chosen in
     * changeProject indexes straight into companionProjectList.
     */
    private List<String> options1Items = new ArrayList<>();
    private int selectOptions1 = 0;
    private OptionsPickerView projectPicker;
    private String projectName;
    private String projectId;
    /**
     * Index into chargeTabList of the selected tab. setDealSkuData, getSelectedValueSingle/Multi,
     * showChargeItem and doOrder all read the tab at this index, so it must be set before those
     * calls run.
     */
    private int currentChargeItemPosition = 0;
    private SkillInfoBean skillInfoBean;
    /**
     * currentPrice is the number before the first "/" of the tab's uniPrice, and currentUnit is
     * the tab's unitName. Both are set in showChargeItem and read by calculateTotalPrice.
     */
    private float currentPrice = 0;
    private String currentUnit;
    /**
     * The select field whose date page was opened, kept because the chosen dates come back later
     * through onActivityResult with request 1000.
     */
    private MainSkillBean.SkillFieldSubBean multiChargeBean;
    /**
     * When the current tab has a pedometer field, the price count is that field's number.
     * Otherwise the count is the number of selected time options.
     */
    private boolean isHasPedometerItem = false;
    /**
     * The select field that owns a dynamicsObject list, and the option index chosen in it.
     * setDynamicsDealData writes into
     * loginChargeBean.dynamicsObject.get(login_select_position).children, and doOrder validates
     * the entry at the same index.
     */
    private MainSkillBean.SkillFieldSubBean loginChargeBean;
    private int login_select_position;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_teaching_order;
    }

    @Override
    protected void init() {
        // The presenter is attached before the two requests at the end of init, so their callbacks
        // reach this view.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Both extras are dereferenced below without a check, so a caller that omits either one
        // makes init throw.
        detailInfoBean = (PlayerDetailInfoBean) getIntent().getSerializableExtra("detailInfoBean");
        currentSkillStaffRelBean = (PlayerDetailInfoBean.PlaySkillStaffRelBean) getIntent().getSerializableExtra("currentSkillStaffRelBean");

        // The subscription lets messageCountSuccessEvent close this screen; onDestroy removes it.
        EventBusUtils.register(this);

        initTitleBar();
        initWxApi();
        initPublishSelectionItemRecyclerView(recycler_selection_item);
        initDynamicsSelectionItemRecyclerView(recycler_dynamics);
        initChargeTabRecyclerView(recycler_charge_tab);
        initChargeItemRecyclerView(recycler_charge_item);
        // The crop launcher is registered here, during creation, because AndroidX only accepts
        // registerForActivityResult before the activity reaches the STARTED state.
        initCrop();

        // Runs before the requests so the project names and header are ready whatever order the
        // responses arrive in.
        initTopInfo();

        mPresenter.get_address_list();
        // Loads the field definitions for the first project. The result lands in
        // onGetSkillListSuccess, which builds every form list.
        getSkillInfo(currentSkillStaffRelBean.children.get(0).playSkillId);
    }

    private void initWxApi() {
        // The same application id is used to create the API object and to register it. The object
        // is kept for sendReq in onDoSubmitOrderSuccess.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Each callback forwards to an onSkill* handler. Those handlers change the item's bean and
     * then mirror the value into skillInfoBean.skillField with setDealData, so doOrder later sees
     * the edit.
     */
    private void initPublishSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(TeachingOrderActivity.this));
        // Nested scrolling is turned off so the list scrolls with its parent page rather than on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);

        selectionItemAdapter = new PublishMultiItemAdapter(TeachingOrderActivity.this, selectionItemList);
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

            // Date editing has no handling for selection fields; only charge fields route it to
            // showDatePicker.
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
     * Same adapter type as the selection list, but every callback here writes into the dynamics
     * child list through setDynamicsDealData instead of into skillField.
     */
    private void initDynamicsSelectionItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(TeachingOrderActivity.this));
        recyclerView.setNestedScrollingEnabled(false);

        dynamicsItemAdapter = new PublishMultiItemAdapter(TeachingOrderActivity.this, dynamicsItemList);
        dynamicsItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                // Each item's bean is one child of the dynamics entry chosen in onSkillItemSelect.
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;
                skillFieldSubBean.value = content;

                setDynamicsDealData(skillFieldSubBean);
            }

            @Override
            public void onAddClick(int position) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;

                // Integer.parseInt needs a numeric value; pedometer beans are given "1" when empty
                // as the list is built. For example "3" becomes "4".
                int count = Integer.parseInt(skillFieldSubBean.value);
                count++;

                skillFieldSubBean.value = count + "";
                setDynamicsDealData(skillFieldSubBean);

                dynamicsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClick(int position) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;
                int count = Integer.parseInt(skillFieldSubBean.value);

                // The count never drops below 1: "2" becomes "1", and "1" stays "1" but is still
                // written back.
                if (count > 1) {
                    count--;

                    skillFieldSubBean.value = count + "";
                }
                setDynamicsDealData(skillFieldSubBean);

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
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;
                // Switch states are stored as the strings "true" and "false", the same form used
                // for the default when the list is built.
                skillFieldSubBean.value = "true";

                setDynamicsDealData(skillFieldSubBean);
            }

            @Override
            public void onSwitchClose(int position) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;
                skillFieldSubBean.value = "false";

                setDynamicsDealData(skillFieldSubBean);
            }
        });
        recyclerView.setAdapter(dynamicsItemAdapter);
    }

    private int uploadPosition;

    /**
     * The position is stored for the image flow that follows. Android 13 (TIRAMISU) and later ask
     * for READ_MEDIA_IMAGES; older versions ask for WRITE_EXTERNAL_STORAGE. Both ask for the
     * camera.
     */
    private void onItemUploadClick(int position) {
        uploadPosition = position;

        String[] requestPermissionArray;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionArray = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            requestPermissionArray = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        Dexter.withContext(TeachingOrderActivity.this)
                .withPermissions(requestPermissionArray)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The picker opens only when every permission is granted. The
                        // permanent-denial check is separate, so a permanently denied request
                        // shows both warnings.
                        if (report.areAllPermissionsGranted()) {
                            selectAvatar();
                        } else {
                            Toasty.warning(TeachingOrderActivity.this, "获取相机和文件读写权限失败").show();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toasty.warning(TeachingOrderActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Asks the system dialog again straight away, with no custom rationale
                        // screen.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * tempPhotoUri is set just before the camera starts and read back in onActivityResult, since
     * the camera writes to that URI and returns no data of its own. cropOutputUri is the UCrop
     * destination.
     */
    private Uri tempPhotoUri;
    private Uri cropOutputUri;

    /**
     * Request codes for the gallery and camera results. They differ from 1000 (dates) and 1001
     * (address) so onActivityResult can tell all four apart.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;

    private ActivityResultLauncher<Intent> cropImageLauncher;

    /**
     * On RESULT_OK with data, the cropped URI from UCrop is shown in imageAvatar and copied to a
     * cache file. UCrop.RESULT_ERROR is read with UCrop.getError and not shown to the user.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri resultUri = UCrop.getOutput(result.getData());
                        if (resultUri != null) {
                            Glide.with(TeachingOrderActivity.this).load(resultUri).into(imageAvatar);

                            File file = getFileFromUri(TeachingOrderActivity.this, resultUri);
                            if (file != null) {
                                file.exists();
                            }
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        UCrop.getError(result.getData());
                    }
                }
        );
    }

    /**
     * A "file" URI maps directly to its path. Any other URI is streamed from the ContentResolver
     * into the fixed cache name temp_cropped_image.jpg, so each call overwrites the previous copy.
     * Any exception returns null, and both streams are closed in finally whichever path is taken.
     */
    public File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;

        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            File tempFile = new File(context.getCacheDir(), "temp_cropped_image.jpg");
            outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only
            // bytesRead bytes of the last partial chunk.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return tempFile;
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
     * The chosen image comes back as data.getData() under REQUEST_PICK_IMAGE.
     */
    private void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * If no installed activity handles ACTION_IMAGE_CAPTURE, nothing happens and tempPhotoUri
     * keeps its previous value.
     */
    private void takePhotoWithCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // EXTRA_OUTPUT makes the camera write the full image to this URI, which is why
            // onActivityResult reads tempPhotoUri rather than the result intent.
            tempPhotoUri = createTempImageFile();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    private Uri createTempImageFile() {
        File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp gives each capture its own file in the app's external Pictures
        // directory.
        File imageFile = new File(picturesDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileProvider". It must match the provider
        // declared for this app, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    /**
     * 选择头像
     */
    private void selectAvatar() {
        new SelectPicDialog(TeachingOrderActivity.this).builder().setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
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
        // A timestamped file URI in the cache directory, so earlier crops are not overwritten.
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Quality 100 keeps compression loss to a minimum. Free-style cropping and a circular dim
        // overlay are enabled with the bottom controls shown.
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(true);

        Intent intent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(TeachingOrderActivity.this);

        // The result goes to the launcher registered in initCrop, not to onActivityResult.
        cropImageLauncher.launch(intent);
    }

    /**
     * Works like onSkillItemSelect but on the dynamics list. It writes through setDynamicsDealData
     * and never opens further dynamics.
     */
    private void onDynamicsSkillItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = dynamicsItemList.get(position).chargeBean;
        String title = skillFieldSubBean.name;
        List<MainSkillBean.SkillOptionBean> dataList = skillFieldSubBean.options;
        // A depth of 1 uses the flat single-choice dialog. Deeper trees use the cascading dialog
        // with that many levels.
        int maxLevel = getMaxLevel(dataList);

        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(TeachingOrderActivity.this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int login_select_position, MainSkillBean.SkillOptionBean option) {
                            // A non-empty label is stored in preference to the raw value.
                            if (!TextUtils.isEmpty(option.label)) {
                                skillFieldSubBean.value = option.label;
                            } else {
                                skillFieldSubBean.value = option.value;
                            }

                            setDynamicsDealData(skillFieldSubBean);

                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(TeachingOrderActivity.this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {

                            // Levels are joined with "-": first-level value "A" and second-level
                            // value "B" give "A-B". Any depth other than 2 takes the three-level
                            // form, for example "A-B-C".
                            if (maxLevel == 2) {
                                skillFieldSubBean.value = dataList.get(firstPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                skillFieldSubBean.value = dataList.get(firstPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }

                            setDynamicsDealData(skillFieldSubBean);

                            dynamicsItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Copies the value to every child with the same non-empty key in the dynamics entry at
     * login_select_position. It needs loginChargeBean to be set, which only onSkillItemSelect does
     * when it builds the dynamics list. Children with an empty key are never updated.
     */
    private void setDynamicsDealData(MainSkillBean.SkillFieldSubBean finalSkillFieldSubBean) {
        List<MainSkillBean.SkillFieldSubBean> list = loginChargeBean.dynamicsObject.get(login_select_position).children;

        for (int k = 0; k < list.size(); k++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean1 = list.get(k);

            if (!TextUtils.isEmpty(skillFieldSubBean1.key) && !TextUtils.isEmpty(finalSkillFieldSubBean.key)) {
                if (skillFieldSubBean1.key.equals(finalSkillFieldSubBean.key)) {
                    skillFieldSubBean1.value = finalSkillFieldSubBean.value;
                }
            }
        }
    }

    /**
     * Copies the value to every skillField entry whose non-empty key equals the edited bean's key.
     * This is the structure doOrder serializes as "skillField". Beans with an empty key are never
     * mirrored.
     */
    private void setDealData(MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        List<MainSkillBean.SkillFieldSubBean> list = skillInfoBean.skillField;

        for (int k = 0; k < list.size(); k++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean1 = list.get(k);

            if (!TextUtils.isEmpty(skillFieldSubBean1.key) && !TextUtils.isEmpty(skillFieldSubBean.key)) {
                if (skillFieldSubBean1.key.equals(skillFieldSubBean.key)) {
                    skillFieldSubBean1.value = skillFieldSubBean.value;
                }
            }
        }
    }

    private void onSkillSwitchOpen(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;
        skillFieldSubBean.value = "true";

        setDealData(skillFieldSubBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    private void onSkillSwitchClose(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;
        skillFieldSubBean.value = "false";

        setDealData(skillFieldSubBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other handlers, typing does not refresh the adapter; it only stores and mirrors
     * the text.
     */
    private void onSkillEditInput(int position, String content) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;
        skillFieldSubBean.value = content;

        setDealData(skillFieldSubBean);
    }

    /**
     * Single-level fields open a flat dialog. If the field carries a dynamicsObject list, the
     * chosen option also builds the dynamics list from the entry whose key equals option.key.
     * Deeper fields open the cascading dialog and only store the joined value.
     */
    private void onSkillItemSelect(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;
        String title = skillFieldSubBean.name;
        List<MainSkillBean.SkillOptionBean> dataList = skillFieldSubBean.options;
        int maxLevel = getMaxLevel(dataList);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(TeachingOrderActivity.this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int login_select_position, MainSkillBean.SkillOptionBean option) {
                            if (!TextUtils.isEmpty(option.label)) {
                                skillFieldSubBean.value = option.label;
                            } else {
                                skillFieldSubBean.value = option.value;
                            }

                            setDealData(skillFieldSubBean);

                            selectionItemAdapter.notifyDataSetChanged();

                            // After the label has been mirrored, the bean's value is replaced by
                            // the chosen index as text (third option gives "2"). setDealData is
                            // not called again after this.
                            if (skillFieldSubBean.dynamicsObject != null && skillFieldSubBean.dynamicsObject.size() > 0) {
                                loginChargeBean = skillFieldSubBean;
                                TeachingOrderActivity.this.login_select_position = login_select_position;

                                skillFieldSubBean.value = login_select_position + "";
                                List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = skillFieldSubBean.dynamicsObject;
                                String key = option.key;

                                MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = null;
                                // The loop runs through the whole list, so if several entries
                                // share the key the last one wins.
                                for (int j = 0; j < skillFieldSubBeans.size(); j++) {
                                    if (skillFieldSubBeans.get(j).key.equals(key)) {
                                        skillFieldSubBeanTemp = skillFieldSubBeans.get(j);
                                    }
                                }
                                List<MainSkillBean.SkillFieldSubBean> children = skillFieldSubBeanTemp.children;
                                // Rebuilt from scratch for each choice. Input methods map to item
                                // types; pedometer fields default to "1" and switches to "true"
                                // when empty. "inpit" is handled like "input", and any unknown
                                // method becomes TYPE_GONE.
                                dynamicsItemList.clear();

                                for (int i = 0; i < children.size(); i++) {
                                    MainSkillBean.SkillFieldSubBean skillFieldSubBeanChild = children.get(i);
                                    PublishMultiItemBean publishMultiItemBean;
                                    String inputMethod = skillFieldSubBeanChild.inputMethod;
                                    if (inputMethod.equals("disabled")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, skillFieldSubBeanChild);
                                    } else if (inputMethod.equals("select")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, skillFieldSubBeanChild);
                                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, skillFieldSubBeanChild);
                                    } else if (inputMethod.equals("pedometer")) {
                                        if (TextUtils.isEmpty(skillFieldSubBeanChild.value)) {
                                            skillFieldSubBeanChild.value = "1";
                                        }
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, skillFieldSubBeanChild);
                                    } else if (inputMethod.equals("upload")) {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, skillFieldSubBeanChild);
                                    } else if (inputMethod.equals("switch")) {
                                        if (TextUtils.isEmpty(skillFieldSubBeanChild.value)) {
                                            skillFieldSubBeanChild.value = "true";
                                        }
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, skillFieldSubBeanChild);
                                    } else {
                                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, skillFieldSubBeanChild);
                                    }
                                    dynamicsItemList.add(publishMultiItemBean);
                                }
                                dynamicsItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
        } else {
            new SelectProjectSelectionItemMultiDialog(TeachingOrderActivity.this)
                    .builder()
                    .setDataList2(dataList)
                    .setTitle(title)
                    .setMaxLevel(maxLevel)
                    .setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                        @Override
                        public void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition) {

                            if (maxLevel == 2) {
                                skillFieldSubBean.value = dataList.get(firstPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).value;
                            } else {
                                skillFieldSubBean.value = dataList.get(firstPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).value + "-" + dataList.get(firstPosition).children.get(secondPosition).children.get(thirdPosition).value;
                            }

                            setDealData(skillFieldSubBean);

                            selectionItemAdapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * The tree depth is the largest depth over all top options. An empty list gives 1, which opens
     * the flat dialog.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> list) {
        List<Integer> levelList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = list.get(i);
            levelList.add(getLevelInOption(skillOptionBean));
        }

        if (levelList.size() > 0) {
            return Collections.max(levelList);
        } else {
            return 1;
        }
    }

    /**
     * Returns 1 when the option has no children, 2 when none of its children have children, and 4
     * when any child has children. getMaxLevel therefore yields 1, 2 or 4.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean skillOptionBean) {
        if (skillOptionBean.children == null || skillOptionBean.children.size() == 0) {
            return 1;
        } else {
            List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;
            if (isHasChildrenData(children)) {
                if (isHasChildrenData(children)) {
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
     * True as soon as any element has a non-empty children list. An empty list gives false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> list) {
        boolean isHasData = false;

        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = list.get(i);

            if (skillOptionBean.children != null && skillOptionBean.children.size() > 0) {
                isHasData = true;
            }
        }

        return isHasData;
    }

    /**
     * Same floor-at-one rule as the dynamics pedometer: "2" becomes "1" and "1" stays "1". The
     * value is mirrored into skillField either way.
     */
    private void onSkillReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;
        int count = Integer.parseInt(skillFieldSubBean.value);

        if (count > 1) {
            count--;

            skillFieldSubBean.value = count + "";
        }

        setDealData(skillFieldSubBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Parses, adds one and mirrors into skillField: "4" becomes "5". Selection fields do not
     * change the price.
     */
    private void onSkillAddClick(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = selectionItemList.get(position).chargeBean;

        int count = Integer.parseInt(skillFieldSubBean.value);
        count++;

        skillFieldSubBean.value = count + "";
        setDealData(skillFieldSubBean);

        selectionItemAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal strip of price tabs (skuField). A click makes that tab current and rebuilds the
     * charge fields.
     */
    private void initChargeTabRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TeachingOrderActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        chargeTabAdapter = new ChargeTabAdapter(TeachingOrderActivity.this, chargeTabList);
        chargeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChargeTabSelect(position);
            }
        });
        recyclerView.setAdapter(chargeTabAdapter);
    }

    /**
     * The index is updated before showChargeItem, because that method and everything it calls read
     * the tab at currentChargeItemPosition. The loop then leaves exactly one tab flagged isSel.
     */
    private void onChargeTabSelect(int position) {
        currentChargeItemPosition = position;
        showChargeItem();

        for (int i = 0; i < chargeTabList.size(); i++) {
            SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(i);
            if (i == position) {
                skuFieldBean.isSel = true;
            } else {
                skuFieldBean.isSel = false;
            }
        }

        chargeTabAdapter.notifyDataSetChanged();
    }

    /**
     * Charge-field callbacks write into the current tab's chargeField through setDealSkuData. Add
     * and reduce also reprice with the new count.
     */
    private void initChargeItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(TeachingOrderActivity.this));
        recyclerView.setNestedScrollingEnabled(false);

        chargeMultiItemAdapter = new ChargeMultiItemAdapter(TeachingOrderActivity.this, chargeItemList);
        chargeMultiItemAdapter.setOnMultiOptionListener(new OnMultiOptionListener() {
            @Override
            public void onEditTextChanged(int position, String content) {
                onSkuEditInput(position, content);
            }

            @Override
            public void onAddClick(int position) {
                TeachingOrderActivity.this.onAddClick(position);
            }

            @Override
            public void onReduceClick(int position) {
                TeachingOrderActivity.this.onReduceClick(position);
            }

            @Override
            public void onSelected(int position) {
                onItemSelect(position);
            }

            @Override
            public void onDateSelected(int position) {
                showDatePicker(position);
            }

            @Override
            public void onUploadClick(int position) {

            }

            @Override
            public void onSwitchOpen(int position) {
                onSkuSwitchOpen(position);
            }

            @Override
            public void onSwitchClose(int position) {
                onSkuSwitchClose(position);
            }
        });
        recyclerView.setAdapter(chargeMultiItemAdapter);
    }

    /**
     * Opens on today's date. The listener's month is zero-based, so one is added, and no zero
     * padding is applied: month index 2, day 5 gives year-3-5.
     */
    private void showDatePicker(int position) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(TeachingOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;

                MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
                skillFieldSubBean.value = selectedDate;

                setDealSkuData(skillFieldSubBean);

                chargeMultiItemAdapter.notifyDataSetChanged();
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Stores the string "true" in the field and mirrors it into the current tab's chargeField.
     */
    private void onSkuSwitchOpen(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
        skillFieldSubBean.value = "true";

        setDealSkuData(skillFieldSubBean);

        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    private void onSkuSwitchClose(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
        skillFieldSubBean.value = "false";

        setDealSkuData(skillFieldSubBean);

        chargeMultiItemAdapter.notifyDataSetChanged();
    }

    private void onSkuEditInput(int position, String content) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
        skillFieldSubBean.value = content;

        setDealSkuData(skillFieldSubBean);
    }

    /**
     * With no options nothing opens. One option lists its children in SelectServiceDateDialog for
     * direct multi-selection. With several options, the first option's children are treated as
     * dates, each childless date gets options 1 onward as its children, the first date is
     * preselected, and TeachingServiceDateActivity opens with request 1000.
     */
    private void onItemSelect(int position) {
        ChargeMultiItemBean chargeMultiItemBean = chargeItemList.get(position);
        final MainSkillBean.SkillFieldSubBean finalChargeBean = chargeMultiItemBean.chargeBean;
        multiChargeBean = chargeMultiItemBean.chargeBean;
        List<MainSkillBean.SkillOptionBean> dataList = chargeMultiItemBean.chargeBean.options;

        if (dataList != null) {
            if (dataList.size() == 1) {
                MainSkillBean.SkillOptionBean skillOptionBean = dataList.get(0);
                String title = skillOptionBean.label;
                List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;
                new SelectServiceDateDialog(TeachingOrderActivity.this)
                        .builder()
                        .setDataList(children)
                        .setTitle("选择" + title)
                        .setOnServiceDateSelectListener(new SelectServiceDateDialog.OnServiceDateSelectListener() {
                            @Override
                            public void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dataList) {
                                // The dialog's list is copied back into the same children list, so
                                // choices persist in the option tree even when the dialog is
                                // cancelled.
                                children.clear();
                                children.addAll(dataList);

                                chargeMultiItemAdapter.notifyDataSetChanged();

                                // Only a confirm recomputes the field value and the price; cancel
                                // keeps the choices but not the value.
                                getSelectedValueSingle(children, finalChargeBean);
                            }

                            @Override
                            public void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dataList) {
                                children.clear();
                                children.addAll(dataList);
                            }
                        }).show();
            } else {
                MainSkillBean.SkillOptionBean skillOptionBean = dataList.get(0);
                currentClickChildren = skillOptionBean.children;

                for (int i = 0; i < currentClickChildren.size(); i++) {
                    MainSkillBean.SkillOptionBean skillOptionBean1 = currentClickChildren.get(i);

                    if (i == 0) {
                        skillOptionBean1.isSel = true;
                    } else {
                        skillOptionBean1.isSel = false;
                    }

                    // Dates that already have children are left as they are, so reopening the page
                    // keeps earlier groups and their selections.
                    if (skillOptionBean1.children.size() == 0) {
                        ArrayList<MainSkillBean.SkillOptionBean> skillOptionBeanList = new ArrayList<>();

                        for (int j = 1; j < dataList.size(); j++) {
                            skillOptionBeanList.add(dataList.get(j));
                        }
                        // The new list holds the same option objects found at positions 1 onward
                        // of the field's options.
                        skillOptionBean1.children = skillOptionBeanList;
                    }
                }

                String title = skillOptionBean.label;

                Intent intent = new Intent(TeachingOrderActivity.this, TeachingServiceDateActivity.class);
                intent.putExtra("teachingServiceDateList", currentClickChildren);
                intent.putExtra("title", "选择" + title);
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Request 1000 returns the chosen dates, 1001 an address, and the two image codes a source
     * picture for cropping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Refilling currentClickChildren in place also replaces the first option's
                // children, because they are the same list object. The next open of the page then
                // starts from the returned objects.
                ArrayList<MainSkillBean.SkillOptionBean> resultDateList = (ArrayList<MainSkillBean.SkillOptionBean>) data.getSerializableExtra("resultDateList");

                currentClickChildren.clear();
                currentClickChildren.addAll(resultDateList);

                chargeMultiItemAdapter.notifyDataSetChanged();

                getSelectedValueMulti(currentClickChildren, multiChargeBean);
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                selectAddressBean = (AddressBean.AddressSubBean) data.getSerializableExtra("addressBean");
                if (selectAddressBean != null) {
                    showAddressDetail();
                } else {
                    // An address page that returns OK without an address shows the empty-address
                    // hint.
                    hideAddress();
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            Uri uri = null;
            // The gallery result carries its URI in data. The camera result uses tempPhotoUri
            // because the camera wrote to it through EXTRA_OUTPUT.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                uri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                uri = tempPhotoUri;
            }

            if (uri != null) {
                startCrop(uri);
            }
        }
    }

    /**
     * Walks date → group → option and collects every selected option, tagging each with its date's
     * value. Entries are joined as "date option" with commas: date d with options t1 and t2
     * selected gives "d t1,d t2" and a count of 2.
     */
    private void getSelectedValueMulti(List<MainSkillBean.SkillOptionBean> dataList, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> list = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = dataList.get(i);
            List<MainSkillBean.SkillOptionBean> children = skillOptionBean.children;

            for (int j = 0; j < children.size(); j++) {
                MainSkillBean.SkillOptionBean skillOptionBean2 = children.get(j);

                List<MainSkillBean.SkillOptionBean> children1 = skillOptionBean2.children;

                for (int j1 = 0; j1 < children1.size(); j1++) {
                    MainSkillBean.SkillOptionBean skillOptionBean1 = children1.get(j1);

                    if (skillOptionBean1.isSel) {
                        skillOptionBean1.date = skillOptionBean.value;
                        list.add(skillOptionBean1);
                    }
                }
            }
        }

        StringBuffer value = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = list.get(i);

            if (i == list.size() - 1) {
                value.append(skillOptionBean.date + " " + skillOptionBean.value);
            } else {
                value.append(skillOptionBean.date + " " + skillOptionBean.value + ",");
            }
        }

        // The joined text goes to each current-tab chargeField entry that matches the bean's
        // non-empty key.
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> chargeField = skuFieldBean.chargeField;

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);

            if (!TextUtils.isEmpty(skillFieldSubBeanTemp.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (skillFieldSubBeanTemp.key.equals(chargeBean.key)) {
                    skillFieldSubBeanTemp.value = value.toString();
                }
            }
        }

        // A pedometer tab prices from its own number, so the number of selected slots is used only
        // when there is none.
        if (!isHasPedometerItem) {
            calculateTotalPrice(list.size());
        }
    }

    /**
     * Joins the values of the selected options with commas: a and b selected give "a,b" and a
     * count of 2. With nothing selected the value is "" and the total becomes 0.00.
     */
    private void getSelectedValueSingle(List<MainSkillBean.SkillOptionBean> dataList, MainSkillBean.SkillFieldSubBean chargeBean) {
        List<MainSkillBean.SkillOptionBean> list = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = dataList.get(i);
            if (skillOptionBean.isSel) {
                list.add(skillOptionBean);
            }
        }

        StringBuffer value = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = list.get(i);

            if (i == list.size() - 1) {
                value.append(skillOptionBean.value);
            } else {
                value.append(skillOptionBean.value + ",");
            }
        }

        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> chargeField = skuFieldBean.chargeField;

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);

            if (!TextUtils.isEmpty(skillFieldSubBeanTemp.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (skillFieldSubBeanTemp.key.equals(chargeBean.key)) {
                    skillFieldSubBeanTemp.value = value.toString();
                }
            }
        }

        if (!isHasPedometerItem) {
            calculateTotalPrice(list.size());
        }
    }

    /**
     * The total is currentPrice times count, formatted to two decimals: 50.0 × 3 gives "150.00".
     * The breakdown line prints the raw float, so it reads "50.0", not "50.00".
     */
    private void calculateTotalPrice(int count) {
        float priceTotal = (currentPrice * count);
        String temp = String.format("%.2f", priceTotal);

        textPayType.setText(currentUnit + "数x服务单价");
        textNeedPayResult.setText(count + currentUnit + "x" + currentPrice + "元");
        textNeedPayTotal.setText(temp + "元");
        textNeedPay.setText(temp + "");

    }

    /**
     * The count is floored at 1. The price is recomputed from the resulting count even when the
     * tab is not a pedometer tab.
     */
    private void onReduceClick(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;
        int count = Integer.parseInt(skillFieldSubBean.value);

        if (count > 1) {
            count--;

            skillFieldSubBean.value = count + "";
        }

        setDealSkuData(skillFieldSubBean);

        chargeMultiItemAdapter.notifyDataSetChanged();

        calculateTotalPrice(count);
    }

    /**
     * Increments, mirrors into chargeField, refreshes and reprices: "2" becomes "3" and the total
     * becomes three unit prices.
     */
    private void onAddClick(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeItemList.get(position).chargeBean;

        int count = Integer.parseInt(skillFieldSubBean.value);
        count++;

        skillFieldSubBean.value = count + "";
        setDealSkuData(skillFieldSubBean);

        chargeMultiItemAdapter.notifyDataSetChanged();

        calculateTotalPrice(count);
    }

    /**
     * Copies the value to every entry in the current tab's chargeField whose non-empty key equals
     * the bean's key. That list is what doOrder validates and sends as "chargeField".
     */
    private void setDealSkuData(MainSkillBean.SkillFieldSubBean chargeBean) {
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> chargeField = skuFieldBean.chargeField;

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeField.get(i);

            if (!TextUtils.isEmpty(skillFieldSubBean.key) && !TextUtils.isEmpty(chargeBean.key)) {
                if (skillFieldSubBean.key.equals(chargeBean.key)) {
                    skillFieldSubBean.value = chargeBean.value;
                }
            }
        }
    }

    /**
     * Fills the header from the intent beans and loads the picker labels. The first child is the
     * default project, matching the skill requested in init.
     */
    private void initTopInfo() {
        textGameStyle.setText(currentSkillStaffRelBean.nickName);

        Glide.with(TeachingOrderActivity.this)
                .load(detailInfoBean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);

        textName.setText(detailInfoBean.aliasName);

        companionProjectList.clear();
        companionProjectList.addAll(currentSkillStaffRelBean.children);

        for (int i = 0; i < companionProjectList.size(); i++) {
            // Labels are appended without clearing the list, so this must run only once, as init
            // does.
            options1Items.add(companionProjectList.get(i).nickName);
        }

        selectedSkillStaffRelChildBean = currentSkillStaffRelBean.children.get(0);

        textGameName.setText(selectedSkillStaffRelChildBean.nickName);
    }

    /**
     * Posts skillId and staffId as a JSON body. The answer arrives in onGetSkillListSuccess. A
     * JSONException is only logged, and no request is sent in that case.
     */
    private void getSkillInfo(String playSkillId) {
        try {
            JSONObject playSkillIdJo = new JSONObject();
            playSkillIdJo.put("skillId", playSkillId);
            playSkillIdJo.put("staffId", detailInfoBean.staffId);

            RequestBody playSkillIdBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), playSkillIdJo.toString());
            mPresenter.get_skill_list(playSkillIdBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches clicks by view id. layoutClose and layoutPayDetailInfo both collapse the
     * price-detail panel and reset the arrow icon.
     */
    @OnClick({R.id.btn_do_order, R.id.textChangeProject, R.id.layoutSelectWxPay, R.id.layoutSelectAliPay, R.id.layoutSelectAddress, R.id.layoutOrderNotice, R.id.layoutClose, R.id.layoutPayDetailInfo, R.id.layoutShowPayDetail, 2131231229})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutShowPayDetail:
                showPayDetail();
                break;
            case R.id.btn_do_order:
                doOrder();
                break;
            case R.id.layoutSelectAddress:
                doSelectAddress();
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
            case R.id.layoutClose:
            case R.id.layoutPayDetailInfo:
                layoutPayDetailInfo.setVisibility(View.GONE);
                imageOrderArrow.setImageResource(R.mipmap.arrow_order_down_icon);
                break;
        }
    }

    /**
     * Expands the price-detail panel and points the arrow up. The close and overlay clicks reverse
     * this.
     */
    private void showPayDetail() {
        layoutPayDetailInfo.setVisibility(View.VISIBLE);
        imageOrderArrow.setImageResource(R.mipmap.arrow_order_top_icon);
    }

    /**
     * The chosen address returns through onActivityResult under request 1001.
     */
    private void doSelectAddress() {
        startActivityForResult(new Intent(TeachingOrderActivity.this, AddressListActivity.class), 1001);
    }

    /**
     * Checks run in order: an address is chosen, skill data is loaded, the quantity is worked out,
     * required charge fields are filled, then required skill fields and every dynamics child are
     * filled. After that the "位置" field is filled from the address and one JSON array holding a
     * single order is posted.
     */
    private void doOrder() {
        if (selectAddressBean == null) {
            Toasty.warning(TeachingOrderActivity.this, "请选择地址").show();
            return;
        }
        // Returns without a message when the skill response has not arrived or gave no tabs.
        if (skillInfoBean == null || chargeTabList.isEmpty()) {
            return;
        }
        String timeSlot = "";
        int quantity = 0;
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        List<MainSkillBean.SkillFieldSubBean> chargeField = skuFieldBean.chargeField;

        if (isHasPedometerItem) {
            for (int i = 0; i < chargeField.size(); i++) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);
                // The quantity is the pedometer's number; if several fields are pedometers, the
                // last one wins.
                if (skillFieldSubBeanTemp.inputMethod.equals("pedometer")) {
                    quantity = Integer.parseInt(skillFieldSubBeanTemp.value);
                }
            }
        } else {
            for (int i = 0; i < chargeField.size(); i++) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);

                if (!TextUtils.isEmpty(skillFieldSubBeanTemp.key)) {
                    // The field keyed "time" must hold a value, and that value becomes timeSlot,
                    // for example "d t1,d t2".
                    if (skillFieldSubBeanTemp.key.equals("time")) {
                        if (TextUtils.isEmpty(skillFieldSubBeanTemp.value)) {
                            Toasty.warning(TeachingOrderActivity.this, "请选择" + skillFieldSubBeanTemp.name).show();
                            return;
                        } else {
                            timeSlot = skillFieldSubBeanTemp.value;
                        }
                    }
                }
            }
            // The quantity is the number of comma-separated entries: "d t1,d t2" gives 2. With no
            // "time" field, timeSlot stays "", which split turns into one empty element, giving 1.
            String[] timeSlotArray = timeSlot.split(",");
            quantity = timeSlotArray.length;
        }

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);

            if (skillFieldSubBeanTemp.required) {
                if (TextUtils.isEmpty(skillFieldSubBeanTemp.value)) {
                    // The required "位置" field may be empty here because it is filled from the
                    // selected address further down.
                    if (!skillFieldSubBeanTemp.name.equals("位置")) {
                        Toasty.warning(TeachingOrderActivity.this, "请选择或填写" + skillFieldSubBeanTemp.name).show();
                        return;
                    }
                }
            }
        }

        Gson gson = new Gson();

        List<MainSkillBean.SkillFieldSubBean> dealSkuFieldList = skillInfoBean.skillField;
        for (int i = 0; i < dealSkuFieldList.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = dealSkuFieldList.get(i);

            if (skillFieldSubBeanTemp.required) {
                if (TextUtils.isEmpty(skillFieldSubBeanTemp.value)) {
                    Toasty.warning(TeachingOrderActivity.this, "请选择或填写" + skillFieldSubBeanTemp.name).show();
                    return;
                }
            }

            List<MainSkillBean.SkillFieldSubBean> dynamicsObject = skillFieldSubBeanTemp.dynamicsObject;

            // Uses login_select_position for any field that has a dynamicsObject list. Every child
            // of that entry must be non-empty, whether or not it is marked required.
            if (skillFieldSubBeanTemp.dynamicsObject != null && skillFieldSubBeanTemp.dynamicsObject.size() > 0) {
                List<MainSkillBean.SkillFieldSubBean> dealList = dynamicsObject.get(login_select_position).children;

                for (int h = 0; h < dealList.size(); h++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp1 = dealList.get(h);

                    if (TextUtils.isEmpty(skillFieldSubBeanTemp1.value)) {
                        Toasty.warning(TeachingOrderActivity.this, "请选择或填写" + skillFieldSubBeanTemp1.name).show();
                        return;
                    }
                }
            }
        }

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);

            if (skillFieldSubBeanTemp.name.equals("位置")) {
                // Stored as name, phone and address joined by "/", for example "N/P/A".
                skillFieldSubBeanTemp.value = selectAddressBean.nickName + "/" + selectAddressBean.addressPhone + "/" + selectAddressBean.addressName;
            }
        }

        try {
            JSONObject topOrderJo = new JSONObject();
            topOrderJo.put("playSkillId", selectedSkillStaffRelChildBean.playSkillId);
            topOrderJo.put("playmateId", detailInfoBean.id);
            topOrderJo.put("descr", detailInfoBean.descr);
            topOrderJo.put("playerAddressDetails", selectAddressBean.addressName);
            topOrderJo.put("playerAddressId", selectAddressBean.id);
            topOrderJo.put("payType", selectAlipay ? "alipay" : "wechat");
            // unitPriceField sends the tab's full uniPrice string, not the parsed number used for
            // display.
            topOrderJo.put("unitPriceField", skuFieldBean.uniPrice);
            topOrderJo.put("addressId", selectAddressBean.id);
            topOrderJo.put("cover", detailInfoBean.avatar);
            topOrderJo.put("timeSlot", timeSlot);
            topOrderJo.put("quantity", quantity);

            // Each list goes through Gson to a JSON string and back into an org.json JSONArray, so
            // it nests inside the order object as an array rather than as a quoted string.
            String dealSkillField = gson.toJsonTree(dealSkuFieldList).getAsJsonArray().toString();
            String chargeFieldString = gson.toJsonTree(chargeField).getAsJsonArray().toString();

            JSONArray dealSkillFieldJa = new JSONArray(dealSkillField);
            JSONArray chargeFieldJa = new JSONArray(chargeFieldString);

            topOrderJo.put("skillField", dealSkillFieldJa);
            topOrderJo.put("chargeField", chargeFieldJa);

            // The endpoint receives an array holding this one order object.
            JSONArray realJa = new JSONArray();
            realJa.put(topOrderJo);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realJa.toString());
            mPresenter.doSubmitOrder(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showOrderNotice() {
        new ShowOrderNoticeDialog(TeachingOrderActivity.this).builder().show();
    }

    /**
     * A new picker is built on each open. The chosen wheel index selects the project from
     * companionProjectList and fetches its skill data, and onGetSkillListSuccess then rebuilds
     * every form list and discards earlier edits.
     */
    private void changeProject() {
        projectPicker = new OptionsPickerBuilder(TeachingOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectOptions1 = options1;

                selectedSkillStaffRelChildBean = companionProjectList.get(selectOptions1);

                projectName = companionProjectList.get(selectOptions1).nickName;
                projectId = companionProjectList.get(selectOptions1).id;

                textGameName.setText(projectName);

                getSkillInfo(selectedSkillStaffRelChildBean.playSkillId);
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black)) //设置选中项文字颜色
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
                        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
                        txt_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect. Cancel only dismisses, so nothing changes.
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });
                        txt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                projectPicker.dismiss();
                            }
                        });
                    }
                })
                .build();

        projectPicker.setPicker(options1Items);
        // Reopening starts on the last project chosen.
        projectPicker.setSelectOptions(selectOptions1);
        projectPicker.show();

        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    /**
     * Only records the choice and swaps the check icons; payment starts after the order is
     * accepted.
     */
    private void doWxPay() {
        //wx_pay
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
     * The left title button closes the screen; the title and right-button clicks do nothing.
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

        // Matches the register call in init, so the subscriber is not kept after the activity is
        // destroyed.
        EventBusUtils.unregister(TeachingOrderActivity.this);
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
     * Server errors show their own message. Network failures show a fixed retry message and ignore
     * msg.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(TeachingOrderActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(TeachingOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> entity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> baseObjectEntity) {

    }

    /**
     * The dynamics state is reset first, then the selection list is rebuilt from skillField, the
     * tabs are loaded from skuField with the first tab selected, and showChargeItem builds the
     * charge fields and the first price.
     */
    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> baseObjectEntity) {
        if (null != baseObjectEntity) {
            skillInfoBean = baseObjectEntity.data;

            if (null != skillInfoBean) {
                List<MainSkillBean.SkillFieldSubBean> dealSkillFieldList = skillInfoBean.skillField;

                dynamicsItemList.clear();
                dynamicsItemAdapter.notifyDataSetChanged();
                // The dynamics list is emptied in the same step, so no dynamics callback can reach
                // setDynamicsDealData while loginChargeBean is null.
                loginChargeBean = null;
                login_select_position = 0;

                selectionItemList.clear();
                for (int i = 0; i < dealSkillFieldList.size(); i++) {
                    MainSkillBean.SkillFieldSubBean skillFieldSubBean = dealSkillFieldList.get(i);

                    PublishMultiItemBean publishMultiItemBean;
                    String inputMethod = skillFieldSubBean.inputMethod;

                    if (inputMethod.equals("disabled")) {
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_DISABLED, skillFieldSubBean);
                    } else if (inputMethod.equals("select")) {
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SELECT, skillFieldSubBean);
                    } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_INPUT, skillFieldSubBean);
                    } else if (inputMethod.equals("pedometer")) {
                        if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                            skillFieldSubBean.value = "1";
                        }
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_PEDOMETER, skillFieldSubBean);
                    } else if (inputMethod.equals("upload")) {
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, skillFieldSubBean);
                    } else if (inputMethod.equals("switch")) {
                        if (TextUtils.isEmpty(skillFieldSubBean.value)) {
                            skillFieldSubBean.value = "true";
                        }
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, skillFieldSubBean);
                    } else {
                        publishMultiItemBean = new PublishMultiItemBean(PublishMultiItemBean.TYPE_GONE, skillFieldSubBean);
                    }
                    selectionItemList.add(publishMultiItemBean);
                }
                selectionItemAdapter.notifyDataSetChanged();

                // The selection section is hidden when the skill has no top-level fields.
                if (selectionItemList.size() == 0) {
                    layoutSelection.setVisibility(View.GONE);
                } else {
                    layoutSelection.setVisibility(View.VISIBLE);
                }

                chargeTabList.clear();
                chargeTabList.addAll(skillInfoBean.skuField);
                currentChargeItemPosition = 0;
                // skuField must hold at least one tab. Only the first tab is flagged here; the
                // others keep whatever isSel value the response carried until a tab click resets
                // them.
                chargeTabList.get(0).isSel = true;
                chargeTabAdapter.notifyDataSetChanged();

                // With a single tab there is nothing to switch between, so the strip is hidden.
                if (chargeTabList.size() == 1) {
                    layoutChargeTab.setVisibility(View.GONE);
                } else {
                    layoutChargeTab.setVisibility(View.VISIBLE);
                }

                showChargeItem();
            }
        }
    }

    /**
     * Parses the tab's price, decides pedometer or slot pricing, rebuilds the charge items
     * (clearing text inputs), and sets the first total. Example: uniPrice "12.5/u" gives
     * currentPrice 12.5, and a pedometer value "2" gives a total of "25.00".
     */
    private void showChargeItem() {
        SkillInfoBean.SkuFieldBean skuFieldBean = chargeTabList.get(currentChargeItemPosition);
        String uniPrice = skuFieldBean.uniPrice;
        String[] priceArray = uniPrice.split("/");

        currentPrice = Float.parseFloat(priceArray[0]);
        currentUnit = skuFieldBean.unitName;

        isHasPedometerItem = getIsHasPedometerItem();

        List<MainSkillBean.SkillFieldSubBean> chargeField = chargeTabList.get(currentChargeItemPosition).chargeField;

        chargeItemList.clear();

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeField.get(i);

            ChargeMultiItemBean chargeMultiItemBean;
            String inputMethod = skillFieldSubBean.inputMethod;
            if (inputMethod.equals("disabled")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DISABLED, skillFieldSubBean);
            } else if (inputMethod.equals("select")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SELECT, skillFieldSubBean);
            } else if (inputMethod.equals("input") || inputMethod.equals("inpit")) {
                // Text inputs are reset to "" on each rebuild, so switching tabs discards typed
                // text.
                skillFieldSubBean.value = "";
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_INPUT, skillFieldSubBean);
            } else if (inputMethod.equals("pedometer")) {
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
            } else if (inputMethod.equals("date")) {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_DATE, skillFieldSubBean);
            } else {
                chargeMultiItemBean = new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_GONE, skillFieldSubBean);
            }
            chargeItemList.add(chargeMultiItemBean);
        }

        chargeMultiItemAdapter.notifyDataSetChanged();

        // The starting count is the pedometer's current number; the last pedometer field wins if
        // there are several.
        if (isHasPedometerItem) {
            int count = 0;

            for (int i = 0; i < chargeField.size(); i++) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);
                if (skillFieldSubBeanTemp.inputMethod.equals("pedometer")) {
                    count = Integer.parseInt(skillFieldSubBeanTemp.value);
                }
            }
            calculateTotalPrice(count);
        } else {
            // Each select field gets its starting value and price from options already flagged
            // isSel. Multi-option fields first get the same date-to-group wiring that onItemSelect
            // applies.
            for (int i = 0; i < chargeField.size(); i++) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp2 = chargeField.get(i);
                if (skillFieldSubBeanTemp2.inputMethod.equals("select")) {
                    List<MainSkillBean.SkillOptionBean> dataList = skillFieldSubBeanTemp2.options;

                    if (dataList.size() == 1) {
                        getSelectedValueSingle(dataList.get(0).children, skillFieldSubBeanTemp2);
                    } else {
                        ArrayList<MainSkillBean.SkillOptionBean> children = dataList.get(0).children;

                        for (int i3 = 0; i3 < children.size(); i3++) {
                            MainSkillBean.SkillOptionBean skillOptionBean = children.get(i3);

                            if (skillOptionBean.children.size() == 0) {
                                ArrayList<MainSkillBean.SkillOptionBean> skillOptionBeanList = new ArrayList<>();

                                for (int j = 1; j < dataList.size(); j++) {
                                    skillOptionBeanList.add(dataList.get(j));
                                }
                                skillOptionBean.children = skillOptionBeanList;
                            }
                        }

                        getSelectedValueMulti(children, skillFieldSubBeanTemp2);
                    }
                }
            }
        }
    }

    /**
     * True when any charge field of the current tab uses the "pedometer" input method.
     */
    private boolean getIsHasPedometerItem() {
        List<MainSkillBean.SkillFieldSubBean> chargeField = chargeTabList.get(currentChargeItemPosition).chargeField;
        boolean isHasPedometerItem = false;

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBeanTemp = chargeField.get(i);
            if (skillFieldSubBeanTemp.inputMethod.equals("pedometer")) {
                isHasPedometerItem = true;
            }
        }
        return isHasPedometerItem;
    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * The last row flagged as default is taken. If no row is default, the first row is used, and
     * an empty list shows the hint instead.
     */
    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> baseObjectEntity) {
        if (null != baseObjectEntity) {
            AddressBean data = baseObjectEntity.data;

            if (null != data) {
                List<AddressBean.AddressSubBean> rows = data.rows;
                if (null != rows && rows.size() > 0) {
                    for (int i = 0; i < rows.size(); i++) {
                        AddressBean.AddressSubBean addressSubBean = rows.get(i);
                        if (addressSubBean.isDefault == 1) {
                            selectAddressBean = addressSubBean;
                        }
                    }

                    //如果没默认地址，则取第一个
                    if (null == selectAddressBean) {
                        selectAddressBean = rows.get(0);

                        if (null != selectAddressBean) {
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
     * Alipay receives the returned data string directly. Success and failure both open
     * CompanionOrderSuccessActivity (flag 0 or 1), set RESULT_OK and finish, each wrapped in
     * runOnUiThread so the UI work runs on the main thread.
     */
    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {
        if (null != stringBaseObjectEntity) {
            if (selectAlipay) {
                AlipayUtil.pay(this, stringBaseObjectEntity.data, new AlipayUtil.AlipayCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            Toasty.success(TeachingOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(TeachingOrderActivity.this, CompanionOrderSuccessActivity.class);
                            intent.putExtra("flag", 0);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        runOnUiThread(() -> {
                            String msg;

                            // Known result codes map to fixed messages; any other code is shown
                            // inside parentheses after the generic failure text.
                            switch (errorMessage) {
                                case "6001":
                                    msg = "用户中途取消";
                                    break;
                                case "6002":
                                    msg = "网络连接出错";
                                    break;
                                case "6004":
                                    msg = "支付结果未知";
                                    break;
                                case "4000":
                                    msg = "订单支付失败";
                                    break;
                                case "5000":
                                    msg = "重复请求";
                                    break;
                                default:
                                    msg = "支付失败(" + errorMessage + ")";
                                    break;
                            }

                            Toasty.error(TeachingOrderActivity.this, msg, Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(TeachingOrderActivity.this, CompanionOrderSuccessActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                });
            } else {
                // For WeChat the data is parsed as JSON into WxPayBean, and its fields are copied
                // one to one into a PayReq. sendReq hands it to WeChat, and this method does
                // nothing further with the result.
                String tempValue = stringBaseObjectEntity.data;
                WxPayBean wxPayBean = new Gson().fromJson(tempValue, WxPayBean.class);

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
    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> listBaseObjectEntity) {

    }

    /**
     * Any MessageCountEvent posted on the bus closes this screen on the main thread, whatever the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCountSuccessEvent(Event<MessageCountEvent> event) {
        finish();
    }

    /**
     * Shows the address block with the chosen name, phone and address, and hides the hint.
     * selectAddressBean must be non-null.
     */
    private void showAddressDetail() {
        layoutAddressInfo.setVisibility(View.VISIBLE);
        textHintAddress.setVisibility(View.GONE);

        textAddressName.setText(selectAddressBean.nickName);
        textAddressPhone.setText(selectAddressBean.addressPhone);
        textAddressDetail.setText(selectAddressBean.addressName);
    }

    /**
     * Hides the address block and shows the prompt to pick an address.
     */
    private void hideAddress() {
        layoutAddressInfo.setVisibility(View.GONE);
        textHintAddress.setVisibility(View.VISIBLE);
    }
}
