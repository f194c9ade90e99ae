/*
 * Lets a user file an after-sale request for one order. It reads the order from the Intent, then
 * asks the presenter for the list of complaint reasons and for the order detail, and fills the
 * header views when those callbacks return. For each picked image, it compresses the image to a
 * PNG in PictureUtils.PHOTO_DIR and asks the presenter for upload info. A background thread then
 * uploads the file to the signed URL, and the handler adds the image and its visit URL to the
 * shared AddPicUtils lists on the UI thread. Submitting needs a chosen reason, and on success the
 * activity returns RESULT_OK and closes.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.presenter.OrderPresenter;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.AddPicUtils;
import com.aldatec.xydd.utils.BitmapUtils;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.FullyGridLayoutManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OrderContract view. Only the order-info, complaint-type, after-sales and upload-info
 * callbacks do work here; the other callbacks have empty bodies.
 */
public class AfterSaleOrderSubmitActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textOrderDesc)
    TextView textOrderDesc;
    @BindView(R.id.textRefundReason)
    TextView textRefundReason;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;
    @BindView(R.id.editReason)
    EditText editReason;
    @BindView(R.id.textReturnPrice)
    TextView textReturnPrice;
    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;

    /**
     * Order passed by the caller under the key orderSubBean. Its id is sent by both the detail
     * request and the submission, and its playmate alias and skill type name fill the header.
     */
    private OrderBean.OrderSubBean orderSubBean;

    /**
     * Grid of picked images; the handler refreshes it with the AddPicUtils selection after each
     * successful upload.
     */
    public GridImageNewAdapter gridImageAdapter;
    /**
     * Holds the selected media, the local files and the uploaded URLs. The adapter, the handler
     * and getLifePhotos all work on these same lists.
     */
    private AddPicUtils addPicUtils;
    /**
     * Latest selector result. It is captured when the upload info arrives, so the upload thread
     * reports the batch it was started for.
     */
    private List<LocalMedia> imageResult;
    /**
     * PNG written for the newest pick. Its name is sent to getCosInfo and its path is handed to
     * the upload thread.
     */
    private File lifeFile;
    private FileCosBean cosBean;

    /**
     * Reason names in the order the server returned them, so picker index i maps to entry i.
     */
    private List<String> reasonList = new ArrayList<>();
    private OptionsPickerView reasonPicker;
    /**
     * Mirror of reasonList that is handed to the picker as its only column.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Index of the chosen reason. It is sent as afterSalesType and preselects the picker, and it
     * starts at 0 even before any reason is picked.
     */
    private int selectOptions1 = 0;
    /**
     * Stays null until a picker selection, which is what doSubmit checks before sending.
     */
    private String reason;

    /**
     * Created on the main thread, so the upload thread's result is applied here on the UI thread.
     * What 2 means the upload succeeded; any other value is reported as a failure. It reads the
     * images, file and upload info that the upload thread carries in the message's obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // The upload thread fixes the array layout: [0] the picked media, [1] the saved
                // file, [2] the upload info, whose visitUrl getLifePhotos later joins.
                Object[] upload = (Object[]) msg.obj;
                // The selection and picUrlList grow here together, one URL per successful upload.
                // A failed upload adds to neither list.
                addPicUtils.selectList.addAll((List<LocalMedia>) upload[0]);
                gridImageAdapter.setList(addPicUtils.selectList);
                gridImageAdapter.notifyDataSetChanged();
                addPicUtils.picPathList.add((File) upload[1]);
                addPicUtils.picUrlList.add(((FileCosBean) upload[2]).visitUrl);
            } else {
                Toasty.error(AfterSaleOrderSubmitActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    @Override
    protected void init() {
        // The presenter must be attached before getTagData and getOrderDetail run at the end of
        // init, because both call it.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("orderSubBean");

        initTitleBar();
        initEdit();
        // Three sets the maximum number of images, and the layout manager below also uses three
        // columns.
        initSelectImage(recyclerPick, 3);
        getTagData();
        getOrderDetail();
    }

    /**
     * Requests the reasons with type 2 in a JSON body. The reply lands in
     * onGetComplaintTypeListSuccess, which fills both picker lists.
     */
    private void getTagData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the detail of the order passed in the Intent. Unlike getTagData, a JSON failure here
     * is rethrown as a RuntimeException instead of being printed.
     */
    private void getOrderDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getGamePlayerOrderInfo(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 九宫格图片选择
     */
    public void initSelectImage(RecyclerView recyclerView, int maxSelectNum) {
        // Each call creates a fresh AddPicUtils, so earlier selections and URLs are dropped.
        // maxSelectNum and mode are set before the adapter is built around its add-picture
        // listener.
        addPicUtils = new AddPicUtils(this);
        addPicUtils.maxSelectNum = maxSelectNum;
        addPicUtils.mode = false;
        gridImageAdapter = new GridImageNewAdapter(this, addPicUtils.onAddPicClickListener);
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Tapping a tile opens PhotoScanActivity at that position with the AddPicUtils URL list.
        // Media whose PictureMimeType code is 2 or 3 open nothing.
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mimeType = PictureMimeType.getMimeType(pictureType);
                if (mimeType != 2 && mimeType != 3) {
                    // 预览图片
                    Intent intent = new Intent(this, PhotoScanActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("mUrlList", addPicUtils.getUrlList());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled; any other code does nothing here.
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    imageResult = PictureSelector.obtainSelectorList(data);
                    // Only the first returned item is processed, even when several come back.
                    if (imageResult.size() > 0) {
                        Bitmap photoData = null;
                        // Picks the source path. A cropped but uncompressed item uses the crop
                        // path, any compressed item uses the compress path, and everything else
                        // uses the real path. For example, isCut true with isCompressed true takes
                        // the second branch.
                        if (imageResult.get(0).isCut() && !imageResult.get(0).isCompressed()) {
                            photoData = BitmapUtils.compressScale(imageResult.get(0).getCutPath());
                        } else if (imageResult.get(0).isCompressed() || (imageResult.get(0).isCut() && imageResult.get(0).isCompressed())) {
                            photoData = BitmapUtils.compressScale(imageResult.get(0).getCompressPath());
                        } else {
                            photoData = BitmapUtils.compressScale(imageResult.get(0).getRealPath());
                        }
                        // The millisecond timestamp keeps the saved PNG names apart from one pick
                        // to the next.
                        String fileName = "image_xydd_" + System.currentTimeMillis();
                        lifeFile = new File(PictureUtils.PHOTO_DIR, fileName + ".png");
                        PictureUtils.saveMyBitmap(photoData, lifeFile);
                        // Upload info is requested by file name, and the flow continues in
                        // onGetCosInfoSuccess.
                        mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);
                    }
                } else {
                    // A cancelled selection shows a warning and closes any progress dialog still
                    // open.
                    Toasty.warning(this, "取消上传").show();
                    dismissProgressDialog();
                }
                break;
        }
    }

    private void initEdit() {
        editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100; for example, 37 characters display 37/100.
                // The code here only shows the count.
                int count = editReason.getText().toString().length();
                textInputNumber.setText(count + "/100");
            }
        });
    }

    @OnClick({R.id.layoutSelectRefundReason, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectRefundReason:
                selectReason();
                break;
            case R.id.btn_confirm:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // The description is sent as typed and may be empty; only the reason is required.
        String trim = editReason.getText().toString();
        // reason is set only in the picker callback, so a submit before a reason is chosen stops
        // here.
        if (TextUtils.isEmpty(reason)) {
            Toasty.warning(this, "请选择退款原因").show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", orderSubBean.id);
            jsonObject.put("afterSalesType", selectOptions1);
            jsonObject.put("afterSalesReason", reason);
            jsonObject.put("afterSalesDescr", trim);
            // Uploaded image URLs are sent as one comma-separated string.
            jsonObject.put("afterSalesPictures", getLifePhotos());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The reply continues in onDoAfterSalesSuccess.
            mPresenter.doAfterSales(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectReason() {
        // The picker is rebuilt on every tap, so it shows the current options1Items and preselects
        // the last chosen index.
        reasonPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores indexes outside reasonList, for example when the reason list is still
                // empty because the request has not answered.
                if (options1 < 0 || options1 >= reasonList.size()) {
                    return;
                }
                selectOptions1 = options1;
                reason = reasonList.get(options1);
                textRefundReason.setText(reason);
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = (TextView) v.findViewById(R.id.txt_confirm);
                        TextView tvCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        //确定事件
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the select
                                // listener above, and only then is the dialog closed.
                                reasonPicker.returnData();
                                reasonPicker.dismiss();
                            }
                        });
                        //取消事件
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reasonPicker.dismiss();
                            }
                        });
                    }
                }).build();
        // The options are set on the built picker before show; setSelectOptions restores the last
        // chosen index.
        reasonPicker.setPicker(options1Items);
        reasonPicker.setSelectOptions(selectOptions1);
        reasonPicker.show();
        reasonPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_after_sale_order_submit;
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title button just closes the screen, so nothing is returned to the
                // caller.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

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

    @Override
    public void onError(String msg) {
        // Shows the server's message as it is, while onNetError shows a fixed network message.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> booleanBaseObjectEntity) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> orderDetailBeanBaseObjectEntity) {
        // The entity and its data are both null-checked; the header stays empty if either one is
        // missing.
        if (orderDetailBeanBaseObjectEntity != null) {
            OrderDetailBean orderBean = orderDetailBeanBaseObjectEntity.data;
            if (orderBean != null) {
                showOrderDetail(orderBean);
            }
        }
    }

    private void showOrderDetail(OrderDetailBean orderDetailBean) {
        //展示订单信息
        Glide.with(this)
                .load(orderDetailBean.cover)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        // Name and skill type come from the order in the Intent, while the cover, description and
        // price come from the fetched detail.
        textName.setText(orderSubBean.playmateStaffInfoVo.aliasName);
        textProjectType.setText(orderSubBean.skillTypeName);
        textProjectType.setTextColor(0xff2db88a);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
        textOrderDesc.setText(orderDetailBean.descr);
        // The paid amount is shown followed by the 元 suffix.
        textReturnPrice.setText(orderDetailBean.actualPaymentPrice + "元");
    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> listBaseObjectEntity) {
        if (listBaseObjectEntity != null) {
            List<ComplaintItemBean> list = listBaseObjectEntity.data;
            int count = list.size() > 0 ? list.size() : 0;
            for (int i = 0; i < count; i++) {
                // Names are appended in the order the server sent them, which the picker index
                // relies on.
                reasonList.add(list.get(i).name);
            }

            //选项1
            for (int i = 0; i < reasonList.size(); i++) {
                // The picker reads options1Items, so it must mirror reasonList index for index.
                options1Items.add(reasonList.get(i));
            }
        }
    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> gamePlayBeanBaseObjectEntity) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> list) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity baseObjectEntity) {
        // RESULT_OK tells the caller that the after-sale request was accepted before the screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {
        if (fileCosBeanBaseObjectEntity != null) {
            cosBean = fileCosBeanBaseObjectEntity.data;
            if (cosBean != null) {
                // The fields are copied into finals so the thread uploads this file and reports
                // this batch even if a later pick replaces lifeFile or imageResult.
                final FileCosBean uploadBean = cosBean;
                final File uploadFile = lifeFile;
                final List<LocalMedia> uploadImages = imageResult;
                // 上传文件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Utils.uploadFile runs on this worker thread, not the UI thread, and its
                        // boolean result decides which message is sent.
                        boolean result = Utils.uploadFile(uploadBean.signedUrl, uploadFile.getAbsolutePath());
                        if (result) {
                            // Message 2 carries the data for the handler; message 1 only triggers
                            // the failure toast.
                            handler.obtainMessage(2, new Object[]{uploadImages, uploadFile, uploadBean}).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Joins the uploaded URLs with commas and no trailing comma; for example, [a, b, c] gives
     * a,b,c and an empty list gives an empty string.
     */
    private String getLifePhotos() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < addPicUtils.picUrlList.size(); i++) {
            if (i == addPicUtils.picUrlList.size() - 1) {
                stringBuffer.append(addPicUtils.picUrlList.get(i));
            } else {
                stringBuffer.append(addPicUtils.picUrlList.get(i) + ",");
            }
        }
        return stringBuffer.toString();
    }


}
