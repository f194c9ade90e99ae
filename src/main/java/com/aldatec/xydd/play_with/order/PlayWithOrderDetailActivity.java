/*
 * Shows one play-with order in detail for the staff side and drives its next step: accept, set
 * out, arrive, start service and end service. init reads the order summary from the intent, sets
 * up three lists and the crop launcher, then requests the detail. The success callback fills every
 * view, maps the state code to a label and action buttons, and then asks for complaint types to
 * name any after-sale reason. In leveling mode (project type 3), a screenshot is picked or shot,
 * cropped, uploaded through a signed URL, and its visit URL is sent with start or end service. A
 * foreground service records audio tied to this order.
 */
package com.aldatec.xydd.play_with.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.CallPolicePlayWithDialog;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.RecordNoticeDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnCallPoliceClickListener;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.mvp.presenter.PlayWithOrderPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.service.RecordService;
import com.aldatec.xydd.ui.mine.adapter.OrderFieldAdapter;
import com.aldatec.xydd.ui.mine.adapter.OrderRecordAdapter;
import com.aldatec.xydd.ui.mine.adapter.PicSmallAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View of PlayWithOrderContract. It builds JSON request bodies for the presenter and
 * receives each result through the callbacks below, most of which close the screen with RESULT_OK.
 */
public class PlayWithOrderDetailActivity extends BaseMvpActivity<PlayWithOrderPresenter>implements PlayWithOrderContract.View {

    /**
     * The view fields below are injected by ButterKnife from the ids in the layout named by
     * setLayoutId.
     */
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    @BindView(R.id.textNoPic)
    TextView textNoPic;

    @BindView(R.id.recycler_field)
    RecyclerView recycler_field;

    @BindView(R.id.recycler_record)
    RecyclerView recycler_record;

    @BindView(R.id.textName)
    TextView textName;

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textOrderCode)
    TextView textOrderCode;

    @BindView(R.id.textOrderDesc)
    TextView textOrderDesc;

    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;

    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;

    @BindView(R.id.textRecord)
    TextView  textRecord;

    @BindView(R.id.textOrderDate)
    TextView textOrderDate;

    @BindView(R.id.textServiceTime)
    TextView textServiceTime;

    @BindView(R.id.textPrice)
    TextView  textPrice;

    @BindView(R.id.textUnit)
    TextView  textUnit;

    @BindView(R.id.textState)
    TextView  textState;

    @BindView(R.id.textNotice)
    TextView  textNotice;

    @BindView(R.id.textProjectType)
    TextView  textProjectType;

    @BindView(R.id.imageSkillAvatar)
    ImageView  imageSkillAvatar;

    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;

    @BindView(R.id.layoutRecordCall)
    LinearLayout layoutRecordCall;

    @BindView(R.id.textAddressName)
    TextView  textAddressName;

    @BindView(R.id.textAddressPhone)
    TextView  textAddressPhone;

    @BindView(R.id.textAddressDetail)
    TextView  textAddressDetail;

    @BindView(R.id.textGameName)
    TextView  textGameName;

    @BindView(R.id.textProjectTravelPrice)
    TextView  textProjectTravelPrice;

    @BindView(R.id.textEstimatedIncome)
    TextView  textEstimatedIncome;

    @BindView(R.id.textServiceValue)
    TextView  textServiceValue;

    @BindView(R.id.textTotalIncome)
    TextView  textTotalIncome;

    @BindView(R.id.textOtherIncome)
    TextView  textOtherIncome;

    @BindView(R.id.textTravelDesc)
    TextView  textTravelDesc;

    @BindView(R.id.layoutReturnInfo)
    LinearLayout  layoutReturnInfo;

    @BindView(R.id.textReturnReason)
    TextView textReturnReason;

    @BindView(R.id.textReturnDesc)
    TextView textReturnDesc;

    /**
     * The two level screenshots: the left is the starting screenshot, tappable only in state 2,
     * and the right is the settlement screenshot, tappable only in state 3.
     */
    @BindView(R.id.imageLevelLeft)
    ImageView imageLevelLeft;

    @BindView(R.id.imageLevelRight)
    ImageView imageLevelRight;

    @BindView(R.id.btnStartOrder)
    Button btnStartOrder;

    /**
     * Holds the action buttons; showOrderDetail toggles both this container and each button per
     * state.
     */
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    @BindView(R.id.btnReachOrder)
    Button btnReachOrder;

    @BindView(R.id.btnStartService)
    Button btnStartService;

    @BindView(R.id.btnGoReceiveOrder)
    Button btnGoReceiveOrder;

    @BindView(R.id.btnEndService)
    Button btnEndService;

    @BindView(R.id.layoutLevelingModel)
    LinearLayout layoutLevelingModel;



    private OrderFieldAdapter   fieldAdapter;

    /**
     * Server detail for the order; null until onGetOrderInfoSuccess, and replaced on each refresh.
     */
    private OrderDetailBean  detailBean;

    /**
     * Order summary passed in by the caller under the extra "bean"; its id keys every request, and
     * showOrderDetail overwrites its state from the detail.
     */
    private OrderBean.OrderSubBean orderSubBean;

    /**
     * Backing list of picAdapter; it is cleared and refilled in place, so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private PicSmallAdapter picAdapter;

    /**
     * Backing list of fieldAdapter, rebuilt on each detail load from base fields, login-method
     * children and charge fields, in that order.
     */
    private List<MainSkillBean.SkillFieldSubBean> fieldList = new ArrayList<>();

    /**
     * Backing list of recordAdapter, refilled from the detail's state records on each load.
     */
    private List<OrderDetailBean.OrderStateRecordBean> recordList = new ArrayList<>();
    /**
     * Complaint types from the server; the order's after-sale type is used as a position in this
     * list.
     */
    private List<ComplaintItemBean>  complaintList;

    private OrderRecordAdapter  recordAdapter;
    /**
     * Latest signed-upload info: the upload thread reads signedUrl from it and the handler reads
     * visitUrl.
     */
    private FileCosBean   cosBean;

    /**
     * Result of the latest crop: the file is what gets uploaded, and the Uri is what Glide shows
     * after a successful upload.
     */
    private File croppedFile;
    private Uri croppedUri;

    /**
     * Request codes checked in onActivityResult; 1000, used by doReachOrder, is the third code
     * handled there.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;    // 相册选择请求码
    public static final int REQUEST_TAKE_PHOTO = 2001;    // 相机请求码
    /**
     * Crop destinations for the starting (left) and settlement (right) screenshot; startCrop sets
     * one of them per pick.
     */
    private Uri cropOutputUriLeft,cropOutputUriRight; // 裁剪后的图片URI
    /**
     * onActivityResult takes the camera image from this field, not from the returned intent,
     * because the photo is written to this Uri via EXTRA_OUTPUT.
     */
    private Uri tempPhotoUri; // 临时保存拍照的图片URI

    /**
     * Launcher for the UCrop screen; it is registered in init, during creation, as the Activity
     * Result API requires registration before the activity starts.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;
    private MainSkillBean.SkillFieldBean  currentSkillBean;

    /**
     * Which screenshot is in flight: 0 for left, 1 for right. It is set by the tap, read by
     * startCrop, and read again by the handler once the upload ends.
     */
    private int  uploadPosition=0;
    /**
     * Visit URLs of uploaded screenshots; empty until an upload succeeds. For project type 3 they
     * are required before start or end service.
     */
    private String    imageLevelLeftUrl,imageLevelRightUrl;


    /**
     * The presenter must be attached before getOrderDetail sends its request. The three list
     * setups create the adapters that showOrderDetail later notifies, and the crop launcher is
     * registered here during creation.
     */
    @Override
    protected void init() {
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
        // The caller must put an OrderBean.OrderSubBean under "bean"; every request below reads
        // its id.
        orderSubBean=(OrderBean.OrderSubBean)(getIntent().getSerializableExtra("bean"));
        initPicRecyclerView(recycler_pic);
        initRecyclerView(recycler_field);
        initRecordRecyclerView(recycler_record);
        initCrop();
        getOrderDetail();
    }


    /**
     * Posts {"id": order id} as a JSON body; the result arrives in onGetOrderInfoSuccess. It is
     * also called again when the reach screen returns RESULT_OK. A JSONException is rethrown
     * unchecked and ends the app instead of failing quietly.
     */
    private  void  getOrderDetail(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",orderSubBean.id);
            // OkHttp's RequestBody.create with a MediaType and a String encodes the text in the
            // charset named by the media type, here UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.getOrderInfo(body);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_mine_order_detail;
    }

    /**
     * Lays thumbnails out in a wrapping row starting from the left; a tap opens PhotoScanActivity
     * at the tapped index over the whole after-sale picture list.
     */
    private void initPicRecyclerView(RecyclerView recyclerView) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW); // 水平排列
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        picAdapter = new PicSmallAdapter(this, picList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 跳转到图片浏览页面
                Intent intent = new Intent(PlayWithOrderDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList); // 传递图片地址列表给扫描页面
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(picAdapter);
    }

    /**
     * Vertical list of order fields. Nested scrolling is off, so scroll gestures go to the parent
     * instead of this list. Fixed size lets content changes skip re-measuring the RecyclerView
     * itself.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // 初始化适配器
        fieldAdapter = new OrderFieldAdapter(this, fieldList);
        recyclerView.setAdapter(fieldAdapter);

    }

    /**
     * Same setup as the field list. A tap on a record's image opens the viewer with only that
     * record's pictures string as a one-item list.
     */
    private void initRecordRecyclerView(RecyclerView recyclerView) {
        // 设置 RecyclerView 属性
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false); // 禁用嵌套滚动
        // 初始化适配器并设置点击事件
        recordAdapter = new OrderRecordAdapter(this,recordList);
        recordAdapter.setOnImageClickListener(new OrderRecordAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // 跳转到图片浏览页面
                ArrayList<String>   picList=new ArrayList<>();
                picList.add(recordList.get(position).pictures);
                Intent intent = new Intent(PlayWithOrderDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList); // 传递图片地址列表给扫描页面
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(recordAdapter);

    }


    /**
     * Routes all bound taps. Accept, set out and arrive need only the intent's order id, so they
     * work before the detail arrives; start service, end service and the screenshots also need
     * detailBean.
     */
    @OnClick({R.id.layoutBack,R.id.imageLevelRight,R.id.btnEndService,R.id.btnStartService,R.id.btnReachOrder,R.id.imageLevelLeft,R.id.textCopy,R.id.layoutRecord,
              R.id.btnStartOrder,R.id.layoutCallPolice,R.id.btnGoReceiveOrder})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutBack) {
            finish();
        }if (id == R.id.textCopy){
            // detailBean stays null until the detail request succeeds. Copy, the screenshots and
            // starting or ending the service do nothing before then.
            if (detailBean != null) Utils.copyContentToClipboard(detailBean.id,this);
        }else if (id ==R.id.layoutRecord){
           doRecordOption();
        }else if (id == R.id.layoutCallPolice){
            doCallPolice();
        }else if (id ==R.id.btnEndService && detailBean != null){
            doEndService();
        }else if (id ==R.id.btnReachOrder){
            doReachOrder();
        }else if (id ==R.id.btnStartService && detailBean != null){
            doStartService();
        }else if (id ==R.id.btnStartOrder){
            doStartOrder();
        }else if (id ==R.id.btnGoReceiveOrder){
            doGoReceiveOrder();
        }else if (id ==R.id.imageLevelLeft){
            // uploadPosition must be set before the pick so that the later crop, upload and
            // display land on the matching side.
            if (detailBean != null && detailBean.state==2){
                uploadPosition=0;
                initPermission();
            }
        }else if (id ==R.id.imageLevelRight){
            if (detailBean != null && detailBean.state==3){
                uploadPosition=1;
                initPermission();
            }
        }
    }



    /**
     * Toggles recording using the service's static flag: if it is running, stop at once; otherwise
     * show the notice dialog, which leads to the permission check and then the start.
     */
    private void doRecordOption() {
        if (RecordService.isRecording()) {
            // 正在录音则停止
            stopRecording();
            textRecord.setText("开始录音");
        } else {
            // 尝试开始录音
           doStartRecord();
        }
    }

    // 启动录音服务
    private void startRecording() {
        // Saves this order's id through SPHelper before the service is started.
        SPHelper.setCurrentOrderId(orderSubBean.id);
        Intent intent = new Intent(this, RecordService.class);
        intent.setAction("ACTION_START");
        // ContextCompat uses startForegroundService on Android 8 and above and falls back to
        // startService below it.
        ContextCompat.startForegroundService(this, intent);
    }
    // 停止录音服务
    private void stopRecording() {
        Intent intent = new Intent(this, RecordService.class);
        intent.setAction("ACTION_STOP");
        // Stopping is sent as an action to the running service rather than by stopService.
        startService(intent);
    }


    /**
     * Recording goes on only after the user confirms the notice; dismissing the dialog, including
     * by a tap outside it, does nothing more.
     */
    private void  doStartRecord(){
        RecordNoticeDialog dialog=new RecordNoticeDialog(this,R.style.commonDialog);
        dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
               initRecordPermission();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks for notification, microphone and media-image access on Android 13 and above, or
     * microphone and storage write below it. If all are already granted, recording starts at once.
     * Otherwise a notice dialog comes first, then the Dexter request, and recording starts only
     * when every permission is granted.
     */
    private void  initRecordPermission(){
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 如果是 Android 13+
            permission = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS, // 通知权限
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            // 如果是安卓 13 以下，只检查麦克风和存储权限
            permission = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        if (!XXPermissions.isGrantedPermission(this, permission)) {
            PermissionNoticeDialog dialog=new PermissionNoticeDialog(this,R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    Dexter.withContext(PlayWithOrderDetailActivity.this)
                            .withPermissions(permission)  // 需要动态权限列表
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // 检查是否所有权限都被授予
                                    if (report.areAllPermissionsGranted()) {
                                        textRecord.setText("录音中...");
                                        startRecording();
                                    } else {
                                        // 如果没有，表示有权限被拒绝
                                        Toasty.warning(PlayWithOrderDetailActivity.this, "获取录音和通知权限失败").show();
                                    }

                                    // 如果有权限被永久拒绝
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        Toasty.warning(PlayWithOrderDetailActivity.this, "被永久拒绝授权，请手动授予录音和通知权限").show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continuing shows the system prompt again without a custom
                                    // rationale.
                                    token.continuePermissionRequest();  // 重新请求权限
                                }
                            })
                            .check();

                }
            });
            // Not cancelable, so the back key does not dismiss it and the user must choose a
            // button.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP录音和通知？");
            dialog.setPermissionDesc("用于录音功能");
        }else {
            textRecord.setText("录音中...");
            startRecording();
        }

    }



    /**
     * Offers three call targets; each choice dials a fixed number through Utils.call.
     */
    private  void  doCallPolice(){
        CallPolicePlayWithDialog     dialog=new CallPolicePlayWithDialog(this);
        dialog.builder().setOnCallPoliceClickListener(new OnCallPoliceClickListener() {
            @Override
            public void onPoliceCall() {
                Utils.call(PlayWithOrderDetailActivity.this,"110");
            }
            @Override
            public void onLocalAgentCall() {
                Utils.call(PlayWithOrderDetailActivity.this,"4000000000");
            }
            @Override
            public void onPlatformCall() {
                Utils.call(PlayWithOrderDetailActivity.this,"4000000000");
            }
        }).show();
    }

    /**
     * Re-syncs the record label each time the screen comes back, because recording runs in a
     * service and may have stopped while this screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateRecordButton(RecordService.isRecording());
    }


    private void updateRecordButton(boolean isRecording) {
        // 根据录音状态更新按钮文本或样式
        if (isRecording){
            textRecord.setText("录音中...");
        }else {
            textRecord.setText("开始录音");
        }
    }

    /**
     * Same flow as initRecordPermission, but for camera and images: camera plus media images on
     * Android 13 and above, camera plus storage write below it, ending in the source picker.
     */
    private void initPermission() {
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // API 33 是 Android 13
            permission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        if (!XXPermissions.isGrantedPermission(this, permission)) {
            PermissionNoticeDialog dialog=new PermissionNoticeDialog(this,R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    // 如果权限未被授予，请求权限
                    Dexter.withContext(PlayWithOrderDetailActivity.this)
                            .withPermissions(permission)  // 需要动态权限列表
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // 检查是否所有权限都被授予
                                    if (report.areAllPermissionsGranted()) {
                                       selectAvatar();
                                    }else {
                                        Toasty.warning(PlayWithOrderDetailActivity.this, "获取相机和文件读写权限失败").show();
                                    }
                                    // 如果有权限被永久拒绝
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        Toasty.warning(PlayWithOrderDetailActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                }
                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();  // 重新请求权限
                                }
                            })
                            .check();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP访问你的相机和相册？");
            dialog.setPermissionDesc("用于上传图片");
        }else {
            selectAvatar();
        }
    }

    /**
     * Handles the crop result. On success, the cropped Uri is kept for display, converted to a
     * File, and the file's name is sent to getCosInfo to get signed upload info;
     * onGetCosInfoSuccess then uploads. A crop error is read but no message is shown to the user.
     */
    private  void  initCrop(){
        cropImageLauncher=    registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            // 获取裁剪后的图片 URI
                            Uri resultUri = UCrop.getOutput(result.getData());
                            croppedUri=resultUri;
                            if (resultUri != null) {
                                // 调用 getFileFromUri 将 Uri 转换为 File
                                croppedFile = Utils.getFileFromUri(this, resultUri);
                                // Only the file name goes to the server here; the bytes go later
                                // to the signed URL.
                                mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(),0);
                            }
                        }

                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        // 读取裁剪错误
                        UCrop.getError(result.getData());
                    }
                }
        );

    }

    // 从相册选择
    private void pickImageFromGallery() {
        // The pick comes back to onActivityResult with REQUEST_PICK_IMAGE and the chosen image's
        // Uri in the intent data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*"); // 限制为图像文件
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // 使用相机拍照
    private void takePhotoWithCamera() {
        // If no camera app can handle the intent, nothing happens and tempPhotoUri keeps its
        // earlier value.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            tempPhotoUri = createTempImageFile(); // 创建临时文件 URI
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO);
        }
    }

    // 创建临时文件
    private Uri createTempImageFile() {
        // 直接使用应用的存储目录来创建临时文件
        File imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The timestamp in the name gives each shot a new file, such as temp_avatar_<millis>.jpg,
        // in the app's external Pictures directory.
        File imageFile = new File(imagesDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException; the content Uri lets the camera app write into this
        // app's directory.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }


    /**
     * Both choices end in onActivityResult, which hands the image to startCrop.
     */
    private  void  selectAvatar(){
        // 选择图片来源的Dialog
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

    // 重写 onActivityResult 方法来处理图片选择或拍照
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling any of the three requests is ignored. A gallery
        // or camera Uri goes to startCrop; code 1000 is the reach screen from doReachOrder, after
        // which the detail is reloaded.
        if (resultCode == RESULT_OK) {
            Uri imageUri = null;

            // 根据请求码来判断是从哪里获取的图片
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                // 从相册选择
                imageUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // 使用相机拍摄的照片，URI 已在 tempPhotoUri 中
                imageUri = tempPhotoUri;
            }else if (requestCode == 1000) {
                // 刷新详情
               getOrderDetail();
            }

            // 如果成功获取到图片 URI，进行裁剪
            if (imageUri != null) {
                startCrop(imageUri);
            }
        }

    }


    // 启动裁剪
    private void startCrop(Uri imageUri) {
        // The cropped copy goes to the cache directory under a timestamped name, so crops never
        // overwrite each other. uploadPosition decides only which field holds the output Uri; the
        // UCrop options are the same for both sides.
        File savedFile = new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg");
        if (uploadPosition==0){
            cropOutputUriLeft = Uri.fromFile(savedFile);
            // 配置 UCrop 的选项
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle("裁剪图片");
            // Quality 100 keeps the output JPEG at full quality before upload.
            options.setCompressionQuality(100); // 图片压缩质量
            options.setHideBottomControls(false); // 是否隐藏底部控件
            options.setFreeStyleCropEnabled(true); // 是否允许自由裁剪比例
            // 启动 UCrop
            Intent intent = UCrop.of(imageUri, cropOutputUriLeft)
                    .withOptions(options)
                    .getIntent(PlayWithOrderDetailActivity.this);
            // The result returns to the callback registered in initCrop.
            cropImageLauncher.launch(intent);
        }else {
            cropOutputUriRight  = Uri.fromFile(savedFile);
            // 配置 UCrop 的选项
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle("裁剪图片");
            options.setCompressionQuality(100); // 图片压缩质量
            options.setHideBottomControls(false); // 是否隐藏底部控件
            options.setFreeStyleCropEnabled(true); // 是否允许自由裁剪比例
            // 启动 UCrop
            Intent intent = UCrop.of(imageUri, cropOutputUriRight)
                    .withOptions(options)
                    .getIntent(PlayWithOrderDetailActivity.this);
            cropImageLauncher.launch(intent);
        }

    }

    /**
     * Accepts the order by sending its id to doReceivingOrder; onDoReceivingOrderSuccess then
     * closes the screen with RESULT_OK.
     */
    private  void  doGoReceiveOrder(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.doReceivingOrder(body);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Sends the id to doSetOutOrder. Its button shows only in state 2 for project type 1, and
     * success closes with RESULT_OK.
     */
    private  void  doStartOrder(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.doSetOutOrder(body);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Arrival is handled on a separate screen that receives the order summary. It returns through
     * request code 1000, and a RESULT_OK there reloads this detail.
     */
    private  void  doReachOrder(){
        Intent intent = new Intent(PlayWithOrderDetailActivity.this, PlayWithOrderReachActivity.class);
        intent.putExtra("orderSubBean", orderSubBean);
        startActivityForResult(intent,1000);

    }

    /**
     * For project type 3, the starting screenshot must already be uploaded, and its URL is sent as
     * statePicture, giving {"id": ..., "statePicture": "<visit url>"}; other types send only the
     * id.
     */
    private  void  doStartService(){
        // 判断等级模式下初始段位图是否上传
        if (detailBean.skillProjectType==3&&TextUtils.isEmpty(imageLevelLeftUrl)){
            // 等级模式第一张图必须上传
            Toasty.warning(PlayWithOrderDetailActivity.this, "请上传初始接单段位图").show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",orderSubBean.id);
            if (detailBean.skillProjectType==3){
                jsonObject.put("statePicture",imageLevelLeftUrl);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.doStartOrder(body);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Mirrors doStartService with the settlement screenshot: project type 3 cannot end without
     * imageLevelRightUrl, which goes out as statePicture.
     */
    private  void  doEndService(){
        // 判断等级模式下结算段位图是否上传
        if (detailBean.skillProjectType==3&&TextUtils.isEmpty(imageLevelRightUrl)){
            // 等级模式结算图必须上传
            Toasty.warning(PlayWithOrderDetailActivity.this, "请上传结算段位图").show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",orderSubBean.id);

            if (detailBean.skillProjectType==3){
                jsonObject.put("statePicture",imageLevelRightUrl);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.doEndOrder(body);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }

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

    @Override
    public void onError(String err) {
        // Shows the server's error text as given.
        Toasty.error(PlayWithOrderDetailActivity.this, err, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String err) {
        // Ignores err and shows a fixed network message.
        Toasty.error(PlayWithOrderDetailActivity.this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {
        if (bean!=null){
            List<MainSkillBean>  mainSkillList=bean.data;

        }
    }

    /**
     * Names the after-sale reason by using afterSalesType as a position in the complaint list, so
     * the list order must match the type codes. detailBean is already set here because this
     * request is sent only after the detail loads.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> bean) {
        if (bean!=null){
            complaintList=bean.data;
            if (complaintList!=null&&detailBean.playOrderFormAfter!=null){
                textReturnReason.setText(complaintList.get(detailBean.playOrderFormAfter.afterSalesType).name);
            }

        }
    }


    /**
     * Returns the first charge field whose inputMethod is "pedometer", or null if there is none.
     * It needs detailBean set and a non-null inputMethod on each field it scans.
     */
    private  MainSkillBean.SkillFieldSubBean  getPedometerItem(){
        List<MainSkillBean.SkillFieldSubBean> chargeField = detailBean.chargeField;
        for (int i=0;i<chargeField.size();i++){
            MainSkillBean.SkillFieldSubBean    skillFieldBean=chargeField.get(i);
            if (skillFieldBean.inputMethod.equals("pedometer")){
                return  skillFieldBean;
            }
        }
        return  null;
    }

    /**
     * Fills the screen first and requests complaint types after, because the complaint callback
     * reads detailBean.
     */
    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> bean) {
        if (bean!=null){
            detailBean=bean.data;
            if (detailBean!=null){
                showOrderDetail( detailBean);
                getTagData();
            }
        }
    }

    /**
     * Requests complaint types of type 2. Unlike the other request builders, this one only prints
     * a JSONException.
     */
    private  void  getTagData(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
            mPresenter.getComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * RESULT_OK tells a caller that started this screen for a result that the order changed.
     */
    private  void  doFinish(){
        setResult(RESULT_OK);  // 设置一个标志，如果希望通过ActivityResult通知调用者
        finish();
    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> bean) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity bean) {
        doFinish();
    }

    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity bean) {
        doFinish();
    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity bean) {
        doFinish();
    }

    /**
     * Closes without setResult, so the caller gets no RESULT_OK from this step.
     */
    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity bean) {
        finish();
    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity bean) {
        doFinish();
    }

    /**
     * The upload runs on a new thread because Android forbids network I/O on the main thread; the
     * result comes back through handler, so the views are touched on the main thread.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> bean) {
        if (bean!=null){
            cosBean=bean.data;
            if (cosBean!=null){
                // 通过签名地址上传文件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Utils.uploadFile reports success as true; message 0 means success and 1
                        // means failure.
                        boolean flag=  Utils.uploadFile(cosBean.signedUrl,croppedFile.getAbsolutePath());
                        if (flag){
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
    * Returns true if any charge field is named "位置"; it scans the whole list even after a match.
    */
   private  boolean   isHasLocation(List<MainSkillBean.SkillFieldSubBean>   chargeList){
       boolean flag=false;
       for (int i=0;i<chargeList.size();i++){
           if (chargeList.get(i).name.equals("位置")){
               flag=true;
           }
       }
       return flag;
   }

    /**
     * Returns the first charge field with that name, or null. showOrderDetail calls it only after
     * isHasLocation returns true, so the result is non-null there.
     */
    private MainSkillBean.SkillFieldSubBean getLocationBean(List<MainSkillBean.SkillFieldSubBean> chargeList) {
        for (int i = 0; i < chargeList.size(); i++) {
            MainSkillBean.SkillFieldSubBean chargeBean = chargeList.get(i);
          if (chargeBean.name.equals("位置")){
              return  chargeBean;
          }

        }
        return null;
    }


   /**
    * Gives the record list a new layout manager and reattaches the same adapter, which drops the
    * old layout state before the list is refilled.
    */
   private  void   resetRecyclerView(){
       recycler_record.setLayoutManager(new LinearLayoutManager(this));
      recycler_record.setAdapter(recordAdapter);
   }

    /**
     * Created with the no-argument constructor while the activity object is built, so it is bound
     * to the main thread's looper and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
           if (msg.what==0){
               // Reads uploadPosition as it is when the message arrives. The visit URL is kept for
               // the service request, while the local cropped image, not the remote copy, is what
               // gets shown.
               if (uploadPosition==0){
                   imageLevelLeftUrl=cosBean.visitUrl;
                   Glide.with(PlayWithOrderDetailActivity.this).load(croppedUri).into(imageLevelLeft);
               } else {
                   imageLevelRightUrl=cosBean.visitUrl;
                   Glide.with(PlayWithOrderDetailActivity.this).load(croppedUri).into(imageLevelRight);
               }

           }else {
               Toasty.error(PlayWithOrderDetailActivity.this, "图片上传失败,请重试").show();
           }
        }
    };


    /**
     * Rebuilds the screen from one detail: after-sale block, leveling screenshots, records, field
     * list, address, state label and buttons, then prices, income and travel text. A view with no
     * branch for a value keeps its earlier content.
     */
    private  void  showOrderDetail(OrderDetailBean orderDetailBean){
        // Keeps the summary's state in step with the server, since the same object is passed on to
        // the reach screen.
        orderSubBean.state=orderDetailBean.state;
        if (orderDetailBean.playOrderFormAfter!=null){
            OrderDetailBean.OrderStateAfterSaleBean   stateAfterSaleBean=orderDetailBean.playOrderFormAfter;
            layoutReturnInfo.setVisibility(View.VISIBLE);
          textReturnDesc.setText(stateAfterSaleBean.afterSalesDescr);
          String picUrl=stateAfterSaleBean.afterSalesPictures;
          //初始化售后图片
            if (!TextUtils.isEmpty(picUrl)){//显示全部图片
                recycler_pic.setVisibility(View.VISIBLE);
                textNoPic.setVisibility(View.GONE);
                // After-sale pictures arrive as one comma-separated string; for example,
                // "a.jpg,b.jpg" gives two thumbnails.
                String[]   picUrls=picUrl.split(",");
                picList.clear();
                for (int i=0;i<picUrls.length;i++){
                    picList.add(picUrls[i]);
                }
                picAdapter.notifyDataSetChanged();

            }else {//没有图片
                recycler_pic.setVisibility(View.GONE);
                textNoPic.setVisibility(View.VISIBLE);
        }
        }else {
            layoutReturnInfo.setVisibility(View.GONE);
        }

        // Leveling screenshots appear only for project type 3 after states 0 and 1. Images come
        // from state records whose description contains the start-service or end-service text.
        if (orderDetailBean.skillProjectType==3){
            if (orderDetailBean.state==0||orderDetailBean.state==1){
                // 待付款和待接单模式隐藏等级
                layoutLevelingModel.setVisibility(View.GONE);
            }else {
                // 其他状态模式展示
                layoutLevelingModel.setVisibility(View.VISIBLE);
                // 展示图片
                List<OrderDetailBean.OrderStateRecordBean> records = orderDetailBean.playOrderFormStateRecordVos;
                for (int i=0;i<records.size();i++){
                    OrderDetailBean.OrderStateRecordBean  recordBean=records.get(i);
                    if (recordBean.descr.contains("开始服务")){
                        Glide.with(this).load(recordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelLeft);
                    }else  if (recordBean.descr.contains("结束服务")){
                        Glide.with(this).load(recordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelRight);
                    }

                }
            }

        }else {
            // 其他模式隐藏
            layoutLevelingModel.setVisibility(View.GONE);
        }
        textOrderCode.setText(orderDetailBean.id);
        textOrderDate.setText(orderDetailBean.createTime);
        // The list is cleared before the reset and refill so the adapter never shows stale rows;
        // playOrderFormStateRecordVos must be non-null here, because addAll rejects null.
        recordList.clear();
        resetRecyclerView();
        recordList.addAll(orderDetailBean.playOrderFormStateRecordVos);
        recordAdapter.notifyDataSetChanged();
        if (recordList.size()==0){
            recycler_record.setVisibility(View.GONE);
        }else {
            recycler_record.setVisibility(View.VISIBLE);
        }

        //收集登录方式所选项下的子字段
        List<MainSkillBean.SkillFieldSubBean> baseField = orderDetailBean.skillField;
        // For the field keyed "login_method", its value is the position of the chosen option in
        // dynamicsObject, and that option's children are shown after the base fields. For example,
        // value "1" adds dynamicsObject.get(1).children; a non-numeric value throws
        // NumberFormatException.
        List<MainSkillBean.SkillFieldSubBean> extraListbean = new ArrayList<>();
        for (int i = 0; baseField != null && i < baseField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldBean = baseField.get(i);
            if (!TextUtils.isEmpty(skillFieldBean.key)){
                if (skillFieldBean.key.equals("login_method")){
                    //  下个列表数据插入这
                    ArrayList<MainSkillBean.SkillFieldSubBean>  childList=skillFieldBean.dynamicsObject.get(Integer.parseInt(skillFieldBean.value)).children;
                    if (childList!=null){
                        extraListbean.addAll(childList);
                    }
                }

            }

        }


        // Final row order: base fields, login-method children, then charge fields; charge fields
        // are added only when base fields exist.
        List<MainSkillBean.SkillFieldSubBean> chargeList = orderDetailBean.chargeField;
        fieldList.clear();
      if (baseField!=null){
          fieldList.addAll(baseField);//添加基础的订单数据
      }
      fieldList.addAll(extraListbean);//添加登录方式子字段
        if (baseField!=null){
            fieldList.addAll(chargeList);//添加计费信息
        }

        fieldAdapter.notifyDataSetChanged();
       // 计费信息中的位置字段对应地址
        if (isHasLocation(chargeList)){
            //有地址
            layoutSelectAddress.setVisibility(View.VISIBLE);
            // The location value is split on "/" into name, phone and detail, so "A/B/C" fills all
            // three. With fewer parts, the remaining views keep their earlier text.
            String[]  locations=getLocationBean(chargeList).value.split("/");
            if (locations!=null){
                if (locations.length>0){
                    textAddressName.setText(locations[0]);
                }
                if (locations.length>1){
                    textAddressPhone.setText(locations[1]);
                }
                if (locations.length>2){
                    textAddressDetail.setText(locations[2]);
                }
            }

        }else {
            //无地址
            layoutSelectAddress.setVisibility(View.GONE);
        }
        if (fieldList.size()==0){
            recycler_field.setVisibility(View.GONE);
        }else {
            recycler_field.setVisibility(View.VISIBLE);
        }

        // State codes map to the labels below. Only states 1 (accept), 2 (set out or start
        // service) and 21 (arrive) show the bottom action buttons; state 3 shows end-service. A code with no branch leaves
        // the previous label and visibility as they were.
        int state=orderDetailBean.state;
        // 待付款
        if (state==0){
            textState.setText("待付款");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }else if (state==87){
            textState.setText("超时待付款");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else if (state==820){
            textState.setText("退款完成");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }else if (state==83){
            textState.setText("售后不通过");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }else if (state==11){
            textState.setText("待派单");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }else if (state==1){
            textState.setText("待接单");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btnGoReceiveOrder.setVisibility(View.VISIBLE);
            btnStartOrder.setVisibility(View.GONE);
            btnReachOrder.setVisibility(View.GONE);
            btnStartService.setVisibility(View.GONE);
            btnEndService.setVisibility(View.GONE);
        }else if (state==2){
            textState.setText("已接单");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
           // In state 2, project type 1 goes through set out and arrive before service; other
           // types go straight to start service.
           if (orderDetailBean.skillProjectType==1){
                btnGoReceiveOrder.setVisibility(View.GONE);
                btnStartOrder.setVisibility(View.VISIBLE);
                btnReachOrder.setVisibility(View.GONE);
               btnStartService.setVisibility(View.GONE);
               btnEndService.setVisibility(View.GONE);
            }else {
                btnGoReceiveOrder.setVisibility(View.GONE);
                btnStartOrder.setVisibility(View.GONE);
                btnReachOrder.setVisibility(View.GONE);
                btnStartService.setVisibility(View.VISIBLE);
                btnEndService.setVisibility(View.GONE);
            }

        }else if (state==21){
            textState.setText("嗒嗒已出发");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btnGoReceiveOrder.setVisibility(View.GONE);
            btnStartOrder.setVisibility(View.GONE);
            btnReachOrder.setVisibility(View.VISIBLE);
            btnStartService.setVisibility(View.GONE);
            btnEndService.setVisibility(View.GONE);
        }else  if (state==22){
            textState.setText("嗒嗒已到达");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnGoReceiveOrder.setVisibility(View.GONE);
            btnStartOrder.setVisibility(View.GONE);
            btnReachOrder.setVisibility(View.GONE);
            btnStartService.setVisibility(View.GONE);
            btnEndService.setVisibility(View.GONE);
        } else  if (state==3){
            textState.setText("进行中");
            layoutBottom.setVisibility(View.GONE);
            btnGoReceiveOrder.setVisibility(View.GONE);
            btnStartOrder.setVisibility(View.GONE);
            btnReachOrder.setVisibility(View.GONE);
            btnStartService.setVisibility(View.GONE);
            btnEndService.setVisibility(View.VISIBLE);
            // A non-empty parentId marks an added-on order, shown in the notice.
            if (!TextUtils.isEmpty(orderDetailBean.parentId)){
                textNotice.setVisibility(View.VISIBLE);
                textNotice.setText("加单订单");
            }else {
                textNotice.setVisibility(View.GONE);
            }
        } else  if (state==41){
            textState.setText("嗒嗒服务完成");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else  if (state==42){
            textState.setText("售后");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        else  if (state==43){
            textState.setText("已评价");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            // 停止录音
            if (RecordService.isRecording()){
                stopRecording();
            }
        }
        else  if (state==4){
            textState.setText("待评价");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            // 停止录音
            if (RecordService.isRecording()){
                stopRecording();
            }
        }
        else  if (state==8){
            textState.setText("交易关闭");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        else  if (state==51){
            textState.setText("嗒嗒取消");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        else  if (state==5){
            textState.setText("用户取消");
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        textProjectType.setText(orderDetailBean.skillTypeName);
        //设置类型
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);

        textOrderDesc.setText(orderDetailBean.descr);

        textUnitPrice.setText(orderDetailBean.unitPrice+"元");
        // Quantity is the paid amount divided by the unit price, truncated toward zero; for
        // example, 60.0 / 20.0 gives x3.
        textUnitNumber.setText("x"+(int) (orderDetailBean.actualPaymentPrice/orderDetailBean.unitPrice));
        textTotalPrice.setText(orderDetailBean.actualPaymentPrice+"元");

        if (orderDetailBean.gamePlayerStaffInfoVo!=null){
            textName.setText(orderDetailBean.gamePlayerStaffInfoVo.aliasName);
            Glide.with(this).load(orderDetailBean.gamePlayerStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        }
        // df2 formats with the device locale; only the value below that is parsed back uses
        // Locale.US.
        DecimalFormat df2 = new DecimalFormat("0.00");

        Glide.with(this).load(orderDetailBean.cover).placeholder(R.mipmap.img_default_banner).into(imageSkillAvatar);
        textUnit.setText("元/"+orderDetailBean.unit);
        textPrice.setText(df2.format(orderDetailBean.unitPrice));
        textServiceTime.setText(orderDetailBean.skillTitle);

        textGameName.setText(orderDetailBean.descr);

        // The travel fee shown is the order's extraAmount.
        textProjectTravelPrice.setText("￥"+df2.format(orderDetailBean.extraAmount));
        // 接单收益
        float inCome=orderDetailBean.playmateStaffInfoVo.estimatedProjectRevenue;
        //净额
        float   netPrice=orderDetailBean.actualPaymentPrice-orderDetailBean.extraAmount;

        textEstimatedIncome.setText("￥"+df2.format(inCome));
        //服务数量
        int   serviceValue=(int)(Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(netPrice))/orderDetailBean.unitPrice);
        textServiceValue.setText("x"+serviceValue);
        //总共收益
        float   totalIncome=inCome+orderDetailBean.extraAmount;
        textTotalIncome.setText("￥"+df2.format(totalIncome));

        if (!TextUtils.isEmpty(orderDetailBean.distance)){
            float  distanceValue=Float.parseFloat(orderDetailBean.distance);
            // The distance is doubled for the round trip; for example, "0.4" gives 0.8, which is
            // below 1, so the short-trip text is used, while "1.25" shows 2.50.
            if (distanceValue*2>=1){
                textTravelDesc.setText("嗒嗒距目的地来回共"+df2.format(distanceValue*2)+"公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            }else {
                textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            }
        }else {
            textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
        }

    }


}
