/*
 * Shows a single order's details to the ordering user and carries out the actions allowed in its
 * current state. init reads the order summary passed in the intent, prepares the field and record
 * lists, and asks OrderPresenter for complaint types, the compliance flag (state 3 only) and the
 * full detail; the presenter answers through the OrderContract.View callbacks.
 * onGetOrderInfoSuccess stores detailBean and hands it to showOrderDetail, which fills the views
 * and picks the status label and visible buttons from the numeric state. Taps either post further
 * JSON requests (pay, confirm, cancel with a picked reason) or open other screens, whose OK
 * results reload the detail or close this screen with RESULT_OK. Audio recording runs in
 * RecordService behind a notice dialog and a permission check, and in state 3 a countdown limits
 * how long cancelling stays possible.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.CallPoliceUserDialog;
import com.aldatec.xydd.dialog.OrderCancelNoticeDialog;
import com.aldatec.xydd.dialog.OrderConfirmNoticeDialog;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.RecordNoticeDialog;
import com.aldatec.xydd.dialog.StartServiceNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnCallPoliceClickListener;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.interfaces.OnDialogDeleteClickListener;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.presenter.OrderPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.service.RecordService;
import com.aldatec.xydd.ui.main.PlayOrderAddActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.mine.adapter.OrderFieldAdapter;
import com.aldatec.xydd.ui.mine.adapter.OrderRecordAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.AlipayUtil;
import com.aldatec.xydd.utils.CountDownTimerUtilsNew;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.layoutRecordCall)
    LinearLayout layoutRecordCall;
    @BindView(R.id.imageLevelLeft)
    ImageView imageLevelLeft;
    @BindView(R.id.imageLevelRight)
    ImageView imageLevelRight;
    /**
     * Holds the two service pictures; shown only for a non-empty skillTypeName with
     * skillProjectType 3, once the order has left states 0 and 1.
     */
    @BindView(R.id.layoutLevelingModel)
    LinearLayout layoutLevelingModel;
    @BindView(R.id.textTravelDesc)
    TextView textTravelDesc;
    @BindView(R.id.textProjectTravelPrice)
    TextView textProjectTravelPrice;
    @BindView(R.id.textServiceValue)
    TextView textServiceValue;
    @BindView(R.id.textProjectPrice)
    TextView textProjectPrice;
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textServiceTime)
    TextView textServiceTime;
    @BindView(R.id.textProjectTotalPrice)
    TextView textProjectTotalPrice;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textUnit)
    TextView textUnit;
    @BindView(R.id.imageSkillAvatar)
    ImageView imageSkillAvatar;
    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;
    /**
     * Shows the add-on tag when the detail has a parentId; most state branches hide it again, but
     * states 3 and 41 leave that setting in place.
     */
    @BindView(R.id.textNotice)
    TextView textNotice;
    @BindView(R.id.layoutCall)
    LinearLayout layoutCall;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textOldPlayWith)
    TextView textOldPlayWith;
    /**
     * Offered only in state 1 when isUserUpdateDaDa is non-zero; tapping it opens
     * ExchangePlayWithActivity through doAssign.
     */
    @BindView(R.id.layoutExchangePlayWith)
    RelativeLayout layoutExchangePlayWith;
    @BindView(R.id.recycler_record)
    RecyclerView recycler_record;
    @BindView(R.id.btnAddServiceTime)
    TextView btnAddServiceTime;
    @BindView(R.id.btnApplyAfterSale)
    TextView btnApplyAfterSale;
    @BindView(R.id.recycler_field)
    RecyclerView recycler_field;
    @BindView(R.id.textAddressPhone)
    TextView textAddressPhone;
    @BindView(R.id.textAddressName)
    TextView textAddressName;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;
    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textOrderDate)
    TextView textOrderDate;
    @BindView(R.id.textOrderCode)
    TextView textOrderCode;
    @BindView(R.id.textProjectDiscountPrice)
    TextView textProjectDiscountPrice;
    @BindView(R.id.textOrderDesc)
    TextView textOrderDesc;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.btnGoComment)
    TextView btnGoComment;
    /**
     * Countdown text for the cancel window in state 3, written by the timer built in
     * setStartServiceTime.
     */
    @BindView(R.id.textCancelTime)
    TextView textCancelTime;
    @BindView(R.id.btnCancel)
    LinearLayout btnCancel;
    @BindView(R.id.btnGoPay)
    TextView btnGoPay;
    /**
     * Bar holding the action buttons; hidden in states with no action left, such as 42, 43, 8 and
     * the cancelled states.
     */
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btnConfirmOrder)
    TextView btnConfirmOrder;

    /**
     * Label of the record toggle; it is kept in step with RecordService.isRecording in onResume
     * and after each start or stop.
     */
    @BindView(R.id.textRecord)
    TextView textRecord;

    /**
     * Status label; in state 42 it gains a right arrow and a tap opens the after-sale detail.
     */
    @BindView(R.id.textState)
    TextView textState;

    /**
     * Adapter for recycler_field, created in initRecyclerView over fieldList.
     */
    private OrderFieldAdapter fieldAdapter;
    /**
     * This list instance is handed to fieldAdapter at setup; showOrderDetail clears and refills
     * the same instance before calling notifyDataSetChanged, and the field is never reassigned.
     */
    private List<MainSkillBean.SkillFieldSubBean> fieldList = new ArrayList<>();
    /**
     * Order summary passed in as the intent extra "bean"; its id keys every request, and its state
     * (not the server's) decides the compliance check and the outcome of request code 1000.
     */
    private OrderBean.OrderSubBean orderSubBean;
    /**
     * Latest detail from the server; null until onGetOrderInfoSuccess runs, so the click branches
     * that read it assume the detail has loaded.
     */
    private OrderDetailBean detailBean;
    /**
     * Contact number of the assigned staff, filled by showOrderDetail; the dial button does
     * nothing while it is null or empty.
     */
    private String currentPhone;
    private OrderRecordAdapter recordAdapter;

    /**
     * Shared with recordAdapter in the same way as fieldList; picture taps index into it by
     * adapter position.
     */
    private List<OrderDetailBean.OrderStateRecordBean> recordList = new ArrayList<>();
    /**
     * Timer for the cancel window; created in setStartServiceTime and cancelled in onDestroy so
     * its callbacks stop writing to the views of a finished screen.
     */
    private CountDownTimerUtilsNew mCountDownTimerUtils;

    /**
     * Built anew on every call to selectCancelReason; its custom buttons refer back to this field,
     * which build() has set before they can be tapped.
     */
    private OptionsPickerView reasonPicker;
    /**
     * Picker entries, filled from the server's complaint names or from cancelReasonArr; the index
     * picked on the wheel is looked up here to get the reason text sent with the cancel request.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Index picked last time, preselected the next time the picker opens; starts at 0.
     */
    private int selectOptions1;

    /**
     * Raw complaint items from the last response; only their names are copied into options1Items.
     */
    private List<ComplaintItemBean> tagList = new ArrayList<>();

    /**
     * Fallback reasons, used when the server list is empty or has not arrived before the picker
     * opens.
     */
    private String[] cancelReasonArr = {"我临时有事", "服务质量不满意", "价格太高了", "找到了更好的服务", "时间冲突", "其他原因"};

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request below so that its responses can reach this
        // view.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);

        // Light status-bar text on a transparent bar, with dark navigation icons on a white
        // navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Read before the requests below, which all take its id.
        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("bean");

        // Both adapters exist before getOrderDetail, so showOrderDetail can notify them when the
        // response arrives.
        initRecyclerView(recycler_field);

        initRecordRecyclerView(recycler_record);

        getTagData();

        // Sent only when the passed-in order is in state 3.
        getComplianceState();

        getOrderDetail();
    }

    /**
     * Requests the compliance flag for an order in state 3; a false answer makes
     * onGetComplianceStateSuccess show StartServiceNoticeDialog, whose confirm button sends
     * doReadingCompliance.
     */
    private void getComplianceState() {
        if (orderSubBean.state == 3) {
            try {
                JSONObject object = new JSONObject();
                object.put("id", orderSubBean.id);
                // The request shape used throughout: a JSON object with the order id, posted as a
                // UTF-8 JSON body. Here a JSONException is only printed, and no request is sent.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                mPresenter.getComplianceState(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sent from the confirm button of StartServiceNoticeDialog; the success callback ignores the
     * response.
     */
    private void doReadingCompliance() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.doReadingCompliance(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the complaint types with type 5; onGetComplaintTypeListSuccess turns their names
     * into the cancel reasons.
     */
    private void getTagData() {
        try {
            JSONObject object = new JSONObject();
            object.put("type", 5);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the full detail; called from init and again after the after-sale, comment or exchange
     * screens return OK. Unlike most requests here, a JSONException is rethrown unchecked.
     */
    private void getOrderDetail() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getGamePlayerOrderInfo(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets up the field list with nested scrolling off, so it moves with the enclosing scroll
     * instead of scrolling on its own.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        fieldAdapter = new OrderFieldAdapter(this, fieldList);
        recyclerView.setAdapter(fieldAdapter);
    }

    /**
     * Sets up the state record list the same way; tapping a record picture opens
     * PhotoScanActivity.
     */
    private void initRecordRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recordAdapter = new OrderRecordAdapter(this, recordList);
        recordAdapter.setOnImageClickListener(new OrderRecordAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // Builds a one-item list holding the tapped record's picture URL and sends it
                // along with the adapter position.
                ArrayList<String> images = new ArrayList<>();
                String url = recordList.get(position).pictures;
                images.add(url);
                Intent intent = new Intent(OrderDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", images);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(recordAdapter);
    }

    // 跳转陪玩详情
    private void skipToPlayWithDetail() {
        // Opens the staff profile only once the detail names a staff member.
        if (detailBean.playmateStaffInfoVo != null) {
            Intent intent = new Intent(this, PlayerDetailActivity.class);
            intent.putExtra("playerDetailId", detailBean.playmateStaffInfoVo.id);
            startActivity(intent);
        }
    }

    /**
     * Opens ExchangePlayWithActivity with the order summary; request code 3000 makes
     * onActivityResult relabel the old staff and reload the detail.
     */
    private void doAssign() {
        Intent intent = new Intent(this, ExchangePlayWithActivity.class);
        intent.putExtra("orderSubBean", orderSubBean);
        startActivityForResult(intent, 3000);
    }

    /**
     * Dispatches every bound tap; several branches read detailBean and so rely on the detail
     * having been loaded.
     */
    @OnClick({R.id.layoutRecord, R.id.layoutCallPolice, R.id.btnAddServiceTime, R.id.btnCancel, R.id.btnGoPay, R.id.layoutBack, R.id.btnConfirmOrder, R.id.btnGoComment, R.id.btnApplyAfterSale, R.id.textState, R.id.layoutCall, R.id.textCopy, R.id.layoutExchangePlayWith, R.id.layoutPlayWithInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutRecord:
                doRecordOption();
                break;
            case R.id.layoutCallPolice:
                doCallPolice();
                break;
            case R.id.btnAddServiceTime:
                skipToAddOrder();
                break;
            case R.id.btnCancel:
                // An unpaid order (state 0) opens the cancel dialog at once with no extra text;
                // any other state first fetches a notice from the server, and
                // onGetOrderCancelToastSuccess opens the dialog with that text.
                if (detailBean.state == 0) {
                    doCancel("");
                } else {
                    getCancelOrderToast();
                }

                break;
            case R.id.btnGoPay:
                doPay();
                break;
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btnConfirmOrder:
                doConfirm();
                break;
            case R.id.btnGoComment:
                doComment();
                break;
            case R.id.btnApplyAfterSale:
                doApplyAfterSale();
                break;
            case R.id.textState:
                skipToAfterSaleDetail();
                break;
            case R.id.layoutCall:
                // ACTION_DIAL only prefills the dialer with the number, so no call permission is
                // needed.
                if (!TextUtils.isEmpty(currentPhone)) {
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + currentPhone);
                    intentCall.setData(data);
                    startActivity(intentCall);
                }
                break;
            case R.id.textCopy:
                // Copies the detail's order id, the same value shown in textOrderCode.
                Utils.copyContentToClipboard(detailBean.id, OrderDetailActivity.this);
                break;
            case R.id.layoutExchangePlayWith:
                doAssign();
                break;
            case R.id.layoutPlayWithInfo:
                skipToPlayWithDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles recording: a running service is stopped and the label reset; otherwise the start
     * goes through the notice dialog and the permission check first.
     */
    private void doRecordOption() {
        if (RecordService.isRecording()) {
            stopRecording();
            textRecord.setText("开始录音");
        } else {
            doStartRecord();
        }
    }

    private void startRecording() {
        // The current order id is stored through SPHelper before the service is started.
        SPHelper.setCurrentOrderId(orderSubBean.id);
        Intent serviceIntent = new Intent(this, RecordService.class);
        serviceIntent.setAction("ACTION_START");
        // ContextCompat.startForegroundService uses startForegroundService on Android 8 and above,
        // where the started service must promptly move into the foreground.
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * The stop is delivered as an ACTION_STOP intent to the service rather than through
     * stopService.
     */
    private void stopRecording() {
        Intent serviceIntent = new Intent(this, RecordService.class);
        serviceIntent.setAction("ACTION_STOP");
        startService(serviceIntent);
    }

    /**
     * First step of starting a recording: only the confirm button of RecordNoticeDialog leads on
     * to initRecordPermission.
     */
    private void doStartRecord() {
        RecordNoticeDialog dialog = new RecordNoticeDialog(this, R.style.commonDialog);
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
     * Shows the call menu; the police and platform options dial fixed numbers through Utils.call,
     * and the local agent option does nothing.
     */
    private void doCallPolice() {
        new CallPoliceUserDialog(this).builder().setOnCallPoliceClickListener(new OnCallPoliceClickListener() {
            @Override
            public void onPoliceCall() {
                Utils.call(OrderDetailActivity.this, "110");
            }

            @Override
            public void onPlatformCall() {
                Utils.call(OrderDetailActivity.this, "4000000000");
            }

            @Override
            public void onLocalAgentCall() {

            }
        }).show();
    }

    /**
     * Picks the permission set by Android version, checks it with XXPermissions, and requests
     * missing ones through Dexter after PermissionNoticeDialog is confirmed; recording starts only
     * when every permission in the set is granted.
     */
    private void initRecordPermission() {
        String[] permissions;
        // API 33 and above also need the notification permission and use READ_MEDIA_IMAGES, while
        // older versions ask for WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    android.Manifest.permission.POST_NOTIFICATIONS,
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissions = new String[]{android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (!XXPermissions.isGrantedPermission(this, permissions)) {
            PermissionNoticeDialog dialog = new PermissionNoticeDialog(this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    // Dexter reports the outcome for all permissions in one callback after the
                    // system prompts close.
                    Dexter.withContext(OrderDetailActivity.this)
                            .withPermissions(permissions)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    // All granted: the label changes and recording starts; any
                                    // denial shows a warning and nothing starts.
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        textRecord.setText("录音中...");
                                        startRecording();
                                    } else {
                                        Toasty.warning(OrderDetailActivity.this, "获取录音和通知权限失败").show();
                                    }
                                    // This check is separate from the one above, so a permanent
                                    // denial shows both the failure warning and this one.
                                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                        // 用户永久拒绝权限，提示手动授权
                                        Toasty.warning(OrderDetailActivity.this, "被永久拒绝授权，请手动授予录音和通知权限").show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // The request goes on without a rationale of its own;
                                    // PermissionNoticeDialog has been shown just before.
                                    permissionToken.continuePermissionRequest();
                                }
                            })
                            .check();
                }
            });
            // Back presses and outside taps cannot close the permission notice.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP录音和通知？");
            dialog.setPermissionDesc("用于录音功能");
        } else {
            // Everything is already granted, so recording starts without any dialog.
            textRecord.setText("录音中...");
            startRecording();
        }
    }

    /**
     * Recording can keep running in the service while this screen is away, so the label is
     * refreshed from RecordService on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 更新按钮显示状态
        boolean isRecording = RecordService.isRecording();
        updateRecordButton(isRecording);
    }

    private void updateRecordButton(boolean isRecording) {
        if (isRecording) {
            textRecord.setText("录音中...");
        } else {
            textRecord.setText("开始录音");
        }
    }

    /**
     * Opens PlayOrderAddActivity to add time, passing the staff id, this order's id and a skill
     * built from the detail; it needs playmateStaffInfoVo to be set.
     */
    private void skipToAddOrder() {
        MainSkillBean.SkillFieldBean skillFieldBean = new MainSkillBean.SkillFieldBean();
        // The detail's skullId becomes the skill id, and its descr is carried as nickName.
        skillFieldBean.id = detailBean.skullId;
        skillFieldBean.timeSlot = detailBean.timeSlot;
        skillFieldBean.cover = detailBean.cover;
        skillFieldBean.skillTitle = detailBean.skillTitle;
        skillFieldBean.unitPrice = detailBean.unitPrice;
        skillFieldBean.unit = detailBean.unit;
        skillFieldBean.nickName = detailBean.descr;
        Intent intent = new Intent(this, PlayOrderAddActivity.class);
        intent.putExtra("playerId", detailBean.playmateStaffInfoVo.id);
        intent.putExtra("skillFieldBean", skillFieldBean);
        intent.putExtra("orderId", detailBean.id);
        // Request code 2000: an OK result closes this screen with RESULT_OK.
        startActivityForResult(intent, 2000);
    }

    /**
     * Fetches the notice text shown in the cancel dialog for orders past state 0.
     */
    private void getCancelOrderToast() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.getOrderCancelToast(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the after-sale state 42 leads anywhere, matching the arrow that showOrderDetail adds to
     * textState in that state.
     */
    private void skipToAfterSaleDetail() {
        if (detailBean.state == 42) {
            Intent intent = new Intent(this, AfterSaleOrderSubmitDetailActivity.class);
            intent.putExtra("orderSubBean", orderSubBean);
            startActivity(intent);
        }
    }

    /**
     * Request code 1000 is shared with doComment, so both results take the same path in
     * onActivityResult.
     */
    private void doApplyAfterSale() {
        Intent intent = new Intent(this, AfterSaleOrderSubmitActivity.class);
        intent.putExtra("orderSubBean", orderSubBean);
        startActivityForResult(intent, 1000);
    }

    /**
     * Reacts only to RESULT_OK; other results leave the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // After-sale or comment screen: if the passed-in summary was already in state 42 the
            // screen closes with RESULT_OK, otherwise the detail is reloaded to show the new
            // state.
            if (requestCode == 1000) {
                if (orderSubBean.state == 42) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    getOrderDetail();
                }
            } else if (requestCode == 2000) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == 3000) {
                textOldPlayWith.setText("嗒嗒");
                getOrderDetail();
            }
        }
    }

    /**
     * Opens CommentOrderActivity with request code 1000.
     */
    private void doComment() {
        Intent intent = new Intent(this, CommentOrderActivity.class);
        intent.putExtra("orderSubBean", orderSubBean);
        startActivityForResult(intent, 1000);
    }

    /**
     * Asks the server for a payment string; onDoOrderImmediatePaySuccess passes it on to
     * AlipayUtil.
     */
    private void doPay() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.doOrderImmediatePay(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the dialog's confirm callback, named onDialogDeleteClick by its listener, sends
     * doOrderConfirm; success closes the screen with RESULT_OK.
     */
    private void doConfirm() {
        OrderConfirmNoticeDialog confirmNoticeDialog = new OrderConfirmNoticeDialog(this, R.style.commonDialog);
        confirmNoticeDialog.setOnDialogDeleteClickListener(new OnDialogDeleteClickListener() {
            @Override
            public void onDialogDeleteClick() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("id", orderSubBean.id);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    mPresenter.doOrderConfirm(body);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
        confirmNoticeDialog.setCanceledOnTouchOutside(true);
        confirmNoticeDialog.show();
    }

    /**
     * Shows the cancel notice with the given text; confirming opens the reason picker, and the
     * cancel request is sent only after a reason is picked.
     */
    private void doCancel(String content) {
        OrderCancelNoticeDialog confirmNoticeDialog = new OrderCancelNoticeDialog(this, R.style.commonDialog);
        confirmNoticeDialog.setOnDialogDeleteClickListener(new OnDialogDeleteClickListener() {
            @Override
            public void onDialogDeleteClick() {
                selectCancelReason();
            }
        });
        confirmNoticeDialog.setCanceledOnTouchOutside(true);
        confirmNoticeDialog.show();
        // content is empty for unpaid orders and the server notice otherwise.
        confirmNoticeDialog.setContent(content);
    }

    private void selectCancelReason() {
        // Fills in the built-in reasons when the complaint list has not arrived yet, so the picker
        // does not open empty.
        if (options1Items.isEmpty()) {
            Collections.addAll(options1Items, cancelReasonArr);
        }
        reasonPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Kept so the next picker preselects this reason.
                selectOptions1 = options1;

                try {
                    JSONObject object = new JSONObject();
                    object.put("id", orderSubBean.id);

                    // The reason text, not its index, is sent; picking index 1 from the fallback
                    // list sends cancelReasonArr[1].
                    object.put("cancelReason", options1Items.get(options1));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    mPresenter.doOrderCancel(body);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }).setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black)) //设置选中项文字颜色
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)//设置滚轮文字大小
                .setTextXOffset(2, 2, 2)//设置两端的文字距离中间的偏移量
                .setLineSpacingMultiplier(2f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.txt_confirm);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        final TextView title = (TextView) v.findViewById(R.id.txt_title);
                        title.setText("选择取消原因");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to onOptionsSelect
                                // above, which sends the cancel request; dismiss then closes the
                                // picker.
                                reasonPicker.returnData();
                                reasonPicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without a selection, so no request is sent.
                                reasonPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        reasonPicker.setPicker(options1Items);
        // Reopens at the reason picked last time, index 0 on first use.
        reasonPicker.setSelectOptions(selectOptions1);
        reasonPicker.show();

        reasonPicker.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cancel countdown so its callbacks no longer touch views after the screen is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void showLoading() {
        // Progress dialog shown and dismissed through the View callbacks showLoading and
        // hideLoading.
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
    public void onNetError(String error) {
        // Network errors show a fixed message instead of the error text.
        Toasty.error(OrderDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {
        if (response != null) {
            List<MainSkillBean> data = response.data;
        }
    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> entity) {
        // The server text becomes the content of the cancel dialog; a null entity opens nothing.
        if (entity != null) {
            String content = entity.data;
            doCancel(content);
        }
    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> entity) {
        if (entity != null) {
            // A false flag shows the start-service notice; true does nothing.
            if (!entity.data) {
                doShowStartServiceDialog();
            }
        }
    }

    private void doShowStartServiceDialog() {
        StartServiceNoticeDialog startServiceNoticeDialog = new StartServiceNoticeDialog(this, R.style.commonDialog);
        startServiceNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                doReadingCompliance();
            }
        });
        // An outside touch does not close the start-service notice.
        startServiceNoticeDialog.setCanceledOnTouchOutside(false);
        startServiceNoticeDialog.show();
    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> entity) {

    }

    /**
     * Returns the first charge field whose inputMethod is "pedometer", or null when there is none;
     * every charge field checked needs a non-null inputMethod.
     */
    private MainSkillBean.SkillFieldSubBean getPedometerItem() {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = null;

        List<MainSkillBean.SkillFieldSubBean> chargeField = detailBean.chargeField;
        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean1 = chargeField.get(i);

            if (skillFieldSubBean1.inputMethod.equals("pedometer")) {
                skillFieldSubBean = skillFieldSubBean1;
                break;
            }
        }

        return skillFieldSubBean;
    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> order) {
        // A null entity or null data leaves the screen unchanged.
        if (order != null) {
            detailBean = order.data;
            if (detailBean != null) {
                showOrderDetail(detailBean);
            }
        }
    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity entity) {
        // Cancel succeeded: the caller gets RESULT_OK and this screen closes.
        Toasty.success(this, "订单已取消").show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> entity) {
        // entity.data is the order string handed to AlipayUtil; both callbacks switch to the UI
        // thread before touching the screen.
        AlipayUtil.pay(this, entity.data, new AlipayUtil.AlipayCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    // On success the caller gets RESULT_OK and the screen closes.
                    Toasty.success(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // 支付失败时不做提示
                runOnUiThread(() -> {
                });
            }
        });
    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity entity) {
        // Confirm succeeded: the caller gets RESULT_OK and this screen closes.
        Toasty.success(this, "订单已确认").show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The server's complaint types of type 5 become the cancel reasons. If the list is empty, the
     * built-in cancelReasonArr is used instead. options1Items is cleared first and then refilled.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {
        if (entity != null) {
            List<ComplaintItemBean> list = entity.data;
            tagList.clear();
            tagList.addAll(list);
            options1Items.clear();

            if (tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    ComplaintItemBean complaintItemBean = tagList.get(i);
                    options1Items.add(complaintItemBean.name);
                }
            } else {
                for (int i = 0; i < cancelReasonArr.length; i++) {
                    options1Items.add(cancelReasonArr[i]);
                }
            }
        }
    }

    /**
     * True if any charge field has the name "位置"; the whole list is scanned even after a match.
     */
    private boolean isHasLocation(List<MainSkillBean.SkillFieldSubBean> chargeField) {
        boolean isHas = false;
        for (int i = 0; i < chargeField.size(); i++) {
            if (chargeField.get(i).name.equals("位置")) {
                isHas = true;
            }
        }
        return isHas;
    }

    /**
     * Returns the first charge field named "位置", or null; showOrderDetail calls it only after
     * isHasLocation has found one.
     */
    private MainSkillBean.SkillFieldSubBean getLocationBean(List<MainSkillBean.SkillFieldSubBean> chargeField) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = null;
        for (int i = 0; i < chargeField.size(); i++) {
            if (chargeField.get(i).name.equals("位置")) {
                skillFieldSubBean = chargeField.get(i);
                break;
            }
        }
        return skillFieldSubBean;
    }

    // 订单的详情
    private void showOrderDetail(OrderDetailBean bean) {

        // Runs once per detail response, reloads included, filling in turn the service pictures,
        // basic info, records, fields, address, status and buttons, prices, staff and travel text.
        if (!TextUtils.isEmpty(bean.skillTypeName)) {
            if (bean.skillProjectType == 3) {
                if (bean.state == 0 || bean.state == 1) {
                    layoutLevelingModel.setVisibility(View.GONE);
                } else {
                    layoutLevelingModel.setVisibility(View.VISIBLE);
                    List<OrderDetailBean.OrderStateRecordBean> playOrderStateRecordVos = bean.playOrderFormStateRecordVos;
                    for (int i = 0; i < playOrderStateRecordVos.size(); i++) {
                        OrderDetailBean.OrderStateRecordBean stateRecordBean = playOrderStateRecordVos.get(i);
                        // A record whose descr contains "开始服务" sets the left picture and one
                        // containing "结束服务" the right; a later match replaces an earlier one.
                        if (stateRecordBean.descr.contains("开始服务")) {
                            Glide.with(this).load(stateRecordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelLeft);

                        } else if (stateRecordBean.descr.contains("结束服务")) {
                            Glide.with(this).load(stateRecordBean.pictures).placeholder(R.mipmap.img_default_banner).into(imageLevelRight);
                        }
                    }
                }
            } else {
                layoutLevelingModel.setVisibility(View.GONE);
            }
        } else {
            layoutLevelingModel.setVisibility(View.GONE);
        }

        // 基本信息
        textOrderCode.setText(bean.id);
        textOrderDate.setText(bean.createTime);

        // 记录
        recordList.clear();
        // The record list from the detail must be non-null; it replaces the previous records in
        // the shared list before the adapter is told.
        recordList.addAll(bean.playOrderFormStateRecordVos);
        recordAdapter.notifyDataSetChanged();

        // An empty record list hides its view.
        if (recordList.size() == 0) {
            recycler_record.setVisibility(View.GONE);
        } else {
            recycler_record.setVisibility(View.VISIBLE);
        }

        // 属性
        List<MainSkillBean.SkillFieldSubBean> skillField = bean.skillField;
        // Extra fields taken from the chosen login_method option are gathered here and shown after
        // the skill fields.
        List<MainSkillBean.SkillFieldSubBean> extraField = new ArrayList<>();
        for (int i = 0; skillField != null && i < skillField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = skillField.get(i);

            if (!TextUtils.isEmpty(skillFieldSubBean.key)) {
                if (skillFieldSubBean.key.equals("login_method")) {
                    // The login_method value is an index into dynamicsObject: "1" selects
                    // dynamicsObject.get(1) and appends its children; a non-numeric value throws
                    // NumberFormatException.
                    int index = Integer.parseInt(skillFieldSubBean.value);
                    ArrayList<MainSkillBean.SkillFieldSubBean> skillFieldSubBeanList = skillFieldSubBean.dynamicsObject.get(index).children;
                    if (skillFieldSubBeanList != null) {
                        extraField.addAll(skillFieldSubBeanList);
                    }
                }
            }
        }

        List<MainSkillBean.SkillFieldSubBean> chargeField = bean.chargeField;

        for (int i = 0; i < chargeField.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean = chargeField.get(i);

            if (!TextUtils.isEmpty(skillFieldSubBean.key)) {
                // Charge fields with key "time" get the detail's timeSlot as their value before
                // display; this changes the items of bean.chargeField itself.
                if (skillFieldSubBean.key.equals("time")) {
                    skillFieldSubBean.value = bean.timeSlot;
                }
            }
        }
        // Resulting order: skill fields, then login-method extras, then charge fields, the last
        // only when skillField is non-null.
        fieldList.clear();
        if (skillField != null) {
            fieldList.addAll(skillField);
        }

        fieldList.addAll(extraField);

        if (skillField != null) {
            fieldList.addAll(chargeField);
        }

        fieldAdapter.notifyDataSetChanged();

        if (chargeField != null) {
            boolean isHasLocation = isHasLocation(chargeField);
            if (isHasLocation) {
                layoutSelectAddress.setVisibility(View.VISIBLE);
                // The location value is split on "/" and its first three parts go to the name,
                // phone and detail views; "A/B/C" gives A, B and C, while fewer than three parts
                // throw ArrayIndexOutOfBoundsException.
                String[] arr = getLocationBean(chargeField).value.split("/");
                textAddressName.setText(arr[0]);
                textAddressPhone.setText(arr[1]);
                textAddressDetail.setText(arr[2]);
            } else {
                layoutSelectAddress.setVisibility(View.GONE);
            }
        } else {
            layoutSelectAddress.setVisibility(View.GONE);
        }

        if (fieldList != null) {
            if (fieldList.size() == 0) {
                recycler_field.setVisibility(View.GONE);
            } else {
                recycler_field.setVisibility(View.VISIBLE);
            }
        } else {
            recycler_field.setVisibility(View.GONE);
        }

        // An order with a parentId gets the "加单订单" tag, and in states 0, 1, 2, 21, 22 and 3 it
        // never shows the cancel button.
        if (!TextUtils.isEmpty(bean.parentId)) {
            textNotice.setVisibility(View.VISIBLE);
            textNotice.setText("加单订单");
        } else {
            textNotice.setVisibility(View.GONE);
        }

        // Each branch sets the status text and the buttons it handles; a state not listed leaves
        // them as set by the previous call or the layout.
        int state = bean.state;
        // State 0, unpaid: only pay and, without a parentId, cancel are shown.
        if (state == 0) {
            textState.setText("待付款");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            textCancelTime.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.VISIBLE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else if (state == 1) {
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            textCancelTime.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }

            if (bean.isUserUpdateDaDa == 0) {
                textState.setText("待接单");
                layoutExchangePlayWith.setVisibility(View.GONE);
            } else {
                textState.setText("原嗒嗒已被加单");
                textOldPlayWith.setText("原嗒嗒");
                layoutExchangePlayWith.setVisibility(View.VISIBLE);
            }
        } else if (state == 2) {
            textState.setText("已接单");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            textCancelTime.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else if (state == 21) {
            textState.setText("嗒嗒已出发");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            textCancelTime.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.VISIBLE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else if (state == 22) {
            textState.setText("嗒嗒已到达");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            textCancelTime.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.VISIBLE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            textState.setText("进行中");
            textState.setCompoundDrawables(null, null, null, null);
            layoutBottom.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.VISIBLE);
            btnGoComment.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            if (bean.addOrderTimes > 0) {
                btnAddServiceTime.setVisibility(View.GONE);
            } else {
                btnAddServiceTime.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.parentId)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
                textCancelTime.setVisibility(View.VISIBLE);
                setStartServiceTime();
            }

            // Confirm visibility follows whether the recorded start of service has passed; with no
            // start record it is left as it was.
            dealConfirmBtn();
        } else if (state == 41) {
            textState.setText("嗒嗒服务完成");
            textState.setCompoundDrawables(null, null, null, null);
            layoutBottom.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.VISIBLE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.VISIBLE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 42) {
            textState.setText("售后");
            // setCompoundDrawablesWithIntrinsicBounds sizes the drawable itself; the other states
            // clear it with setCompoundDrawables and nulls.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arrow_right_big_black_icon);
            textState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 4) {
            textState.setText("待评价");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.VISIBLE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (RecordService.isRecording()) {
                stopRecording();
            }
        } else if (state == 43) {
            textState.setText("已评价");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
            if (RecordService.isRecording()) {
                stopRecording();
            }
        } else if (state == 8) {
            textState.setText("交易关闭");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
        } else if (state == 51) {
            textState.setText("嗒嗒取消");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 5) {
            textState.setText("用户取消");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 87) {
            textState.setText("超时待付款");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 820) {
            textState.setText("退款完成");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 83) {
            textState.setText("售后不通过");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        } else if (state == 11) {
            textState.setText("待派单");
            textState.setCompoundDrawables(null, null, null, null);
            textNotice.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            btnAddServiceTime.setVisibility(View.GONE);
        }

        // The type label comes from the passed-in summary, not from the detail.
        textProjectType.setText(orderSubBean.skillTypeName);
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
        textOrderDesc.setText(bean.descr);
        textUnitPrice.setText(bean.unitPrice + "元");
        // Quantity from the total including travel, truncated: 170 total at unit price 50 gives
        // 3.4, shown as x3.
        int num = (int) (bean.actualPaymentPrice / bean.unitPrice);
        textUnitNumber.setText("x" + num);

        textTotalPrice.setText(bean.actualPaymentPrice + "元");

        // Staff name, avatar and phone are filled only when the detail names a staff member;
        // otherwise earlier values stay.
        if (bean.playmateStaffInfoVo != null) {
            textName.setText(bean.playmateStaffInfoVo.aliasName);
            Glide.with(this).load(bean.playmateStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
            currentPhone = bean.playmateStaffInfoVo.contactNumber;

            // isVirtual 0 shows the call button; any other value hides it.
            if (bean.playmateStaffInfoVo.isVirtual == 0) {
                layoutCall.setVisibility(View.VISIBLE);
            } else {
                layoutCall.setVisibility(View.GONE);
            }
        }

        // This "0.00" format uses the default locale, so its separators can differ from the
        // US-formatted number below.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        textProjectTravelPrice.setText("￥" + decimalFormat.format(bean.extraAmount));
        textProjectTotalPrice.setText("￥" + decimalFormat.format(bean.actualPaymentPrice));

        Glide.with(this).load(bean.cover).placeholder(R.mipmap.img_default_banner).into(imageSkillAvatar);
        textUnit.setText("元/" + bean.unit);
        textPrice.setText(decimalFormat.format(bean.unitPrice));
        textServiceTime.setText(bean.skillTitle);
        textGameName.setText(bean.descr);

        // Service price without travel: a 170 total with 20 travel shows "￥150.00".
        String price = decimalFormat.format(bean.actualPaymentPrice - bean.extraAmount);
        textProjectPrice.setText("￥" + price);

        // Quantity from the service price only: formatted with US symbols so Float.parseFloat sees
        // a dot, then divided by unitPrice and truncated; 150.00 / 50 gives x3. A comma locale
        // would produce "150,00", which parseFloat rejects.
        int value = (int) (Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(bean.actualPaymentPrice - bean.extraAmount)) / bean.unitPrice);
        textServiceValue.setText("x" + value);

        if (!TextUtils.isEmpty(bean.distance)) {
            // distance is doubled for the round-trip text: "2.5" gives 5 shown as "5.00"; below 1,
            // or with no distance, the fixed short-trip text is used.
            float kmValue = Float.parseFloat(bean.distance) * 2;

            if (kmValue >= 1) {
                String km = decimalFormat.format(kmValue);
                textTravelDesc.setText("嗒嗒距目的地来回共" + km + "公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            } else {
                textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
            }
        } else {
            textTravelDesc.setText("嗒嗒距目的地来回小于1公里，出行费用包括其来回车费。起步价20元（来回6公里以内），超出部分每公里3.5元。");
        }
    }

    /**
     * In state 3, shows confirm once the start of service has passed, taking the time from records
     * whose descr equals "嗒嗒开始服务".
     */
    private void dealConfirmBtn() {
        String startServiceTime = "";
        List<OrderDetailBean.OrderStateRecordBean> stateRecordBeans = detailBean.playOrderFormStateRecordVos;
        // There is no break, so the last matching record wins.
        for (int i = 0; i < stateRecordBeans.size(); i++) {
            OrderDetailBean.OrderStateRecordBean stateRecordBean = stateRecordBeans.get(i);
            if (stateRecordBean.descr.equals("嗒嗒开始服务")) {
                startServiceTime = stateRecordBean.createTime;
            }
        }

        if (!TextUtils.isEmpty(startServiceTime)) {
            // The time must match "yyyy-MM-dd HH:mm:ss" and is read in the device's time zone; a
            // parse failure is rethrown unchecked.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date now = new Date();

            try {
                Date date = sdf.parse(startServiceTime);
                if (now.before(date)) {
                    btnConfirmOrder.setVisibility(View.GONE);
                } else {
                    btnConfirmOrder.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs the state 3 cancel window: cancelling stays possible until the limit that
     * Utils.getAddMinutesDate2 derives from the start time with 10, and the countdown shows the
     * rest.
     */
    private void setStartServiceTime() {
        String startServiceTime = "";
        List<OrderDetailBean.OrderStateRecordBean> stateRecordBeans = detailBean.playOrderFormStateRecordVos;
        for (int i = 0; i < stateRecordBeans.size(); i++) {
            OrderDetailBean.OrderStateRecordBean stateRecordBean = stateRecordBeans.get(i);
            if (stateRecordBean.descr.equals("嗒嗒开始服务")) {
                startServiceTime = stateRecordBean.createTime;
            }
        }

        if (!TextUtils.isEmpty(startServiceTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date now = new Date();
            try {
                Date date = sdf.parse(startServiceTime);
                // A start time still ahead hides the countdown and keeps the cancel button.
                if (now.before(date)) {
                    textCancelTime.setVisibility(View.GONE);
                } else {
                    String limitTime = Utils.getAddMinutesDate2(startServiceTime, 10);
                    Date serviceTime = sdf.parse(limitTime);
                    // The window has already closed: cancel and countdown are hidden and no timer
                    // starts.
                    if (serviceTime.before(now)) {
                        btnCancel.setVisibility(View.GONE);
                        textCancelTime.setVisibility(View.GONE);
                        return;
                    }
                    // Milliseconds left until the limit; a limit 372000 ms ahead starts a timer
                    // ticking every 1000 ms.
                    long countDownTime = serviceTime.getTime() - now.getTime();
                    mCountDownTimerUtils = new CountDownTimerUtilsNew(countDownTime, 1000);
                    mCountDownTimerUtils.setOnTimerOptionListener(new CountDownTimerUtilsNew.OnTimerOptionListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Minute and second parts modulo 60: 372000 ms gives 6 and 12, each
                            // passed through Utils.add0 before display.
                            long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                            String time = "剩余 " + Utils.add0(minute) + ":" + Utils.add0(seconds);
                            textCancelTime.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            btnCancel.setVisibility(View.GONE);
                            textCancelTime.setVisibility(View.GONE);
                        }
                    });

                    mCountDownTimerUtils.start();
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The remaining callbacks have empty bodies, so these responses change nothing on this screen.
     */
    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }
}
