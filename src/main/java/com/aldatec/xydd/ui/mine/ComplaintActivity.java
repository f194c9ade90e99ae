/*
 * Lets the user file a complaint against the staff member whose id arrives in the launching
 * intent: it loads complaint types into a toggle list, counts typed characters and uploads up to
 * three picked images before submitting. A picked image passes through onActivityResult, which
 * scales and saves it, then through the presenter's upload-info request. Its answer in
 * onGetCosInfoSuccess starts a background upload that reports to handler on the main thread. The
 * handler appends the picture to the lists shared in addPicUtils, and doConfirm later joins their
 * visit URLs into the submitted request. MinePresenter must be attached in init before any request
 * is made.
 */
package com.aldatec.xydd.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.ComplaintAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.utils.AddPicUtils;
import com.aldatec.xydd.utils.BitmapUtils;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.FullyGridLayoutManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MineContract.View for its presenter; only the complaint-type, upload-info and
 * add-complaint callbacks do any work here.
 */
public class ComplaintActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View{


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_complaint)
    RecyclerView recycler_complaint;
    private ComplaintAdapter complaintAdapter;
    /**
     * Backing list shared with complaintAdapter; it is refilled in place by
     * onGetComplaintTypeListSuccess, and its isSel flags are the only record of which reasons are
     * chosen.
     */
    private List<ComplaintItemBean> complaintItemList = new ArrayList<>();
    /**
     * Id of the staff member being complained about, read once in init and sent as
     * complaintOnStaffId; it is null when the launching intent has no such extra.
     */
    private String staffId;

    @BindView(R.id.editComplaintDesc)
    EditText editComplaintDesc;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;
    /**
     * File saved for the most recent pick, read when its upload info arrives in
     * onGetCosInfoSuccess.
     */
    private File lifeFile;
    public GridImageNewAdapter gridImageAdapter;
    private AddPicUtils addPicUtils;
    private FileCosBean cosBean;
    /**
     * Images returned by the latest pick; the whole list is appended to the grid once the upload
     * succeeds.
     */
    private List<LocalMedia> imageResult;
    /**
     * Receives upload outcomes from the worker thread on the main thread, where views may be
     * touched. A what of 2 carries an Object[] of picked images, saved file and upload info in
     * that order, matching the sender in onGetCosInfoSuccess; any other what is treated as a
     * failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2){
                Object[] upload = (Object[]) msg.obj;
                addPicUtils.selectList.addAll((List<LocalMedia>) upload[0]);
                gridImageAdapter.setList(addPicUtils.selectList);
                gridImageAdapter.notifyDataSetChanged();

                // picPathList and picUrlList each grow by one entry per successful upload, in the
                // order the uploads finish, and getLifePhotos reads picUrlList in that order.
                addPicUtils.picPathList.add((File) upload[1]);
                addPicUtils.picUrlList.add(((FileCosBean) upload[2]).visitUrl);
            }else {
                Toasty.error(ComplaintActivity.this,"图片上传失败,请重试").show();
            }
        }
    };

    @Override
    protected void init() {
        // The presenter is attached before the type-list request below, so that request's
        // callbacks reach this view.
        mPresenter=new MinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        staffId  = getIntent().getStringExtra("staffId");

        initTitleBar();
        initComplaintRecyclerView(recycler_complaint);
        initEdit();

        // Caps the picker grid at three images.
        initSelectImage(recyclerPick, 3);

        // Requests the complaint types right away, and the answer fills the list in
        // onGetComplaintTypeListSuccess. If put throws, the error is only printed and the list
        // stays empty.
        try {
            JSONObject json = new JSONObject();
            json.put("type", 1);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initEdit() {
        editComplaintDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count; for example, 12 characters shows "12/200". Nothing here
                // stops input beyond 200.
                int length = editComplaintDesc.getText().toString().length();
                textInputNumber.setText(length + "/200");
            }
        });
    }

    /**
     * addPicUtils and the grid adapter are given the same selectList, so both see the images that
     * handler appends. The add-picture tile is served by addPicUtils' click listener.
     */
    public void initSelectImage(RecyclerView recyclerView, int maxSelectNum) {
        addPicUtils = new AddPicUtils(this);
        addPicUtils.maxSelectNum = maxSelectNum;
        addPicUtils.mode = false;
        gridImageAdapter = new GridImageNewAdapter(this, addPicUtils.onAddPicClickListener);
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Tapping a tile opens PhotoScanActivity at that position with the uploaded URLs. Media
        // whose type code is 2 or 3 opens nothing.
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            // 预览图片
            List<LocalMedia> selectList = gridImageAdapter.getData();
            // The size check covers an empty grid; position indexes the adapter's data.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mediaType) {
                    case 2:
                    case 3:
                        break;
                    default:
                        Intent intent = new Intent(this, PhotoScanActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("mUrlList", addPicUtils.getUrlList());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 188:
                if (resultCode == RESULT_OK) {
                    imageResult = PictureSelector.obtainSelectorList(data);
                    if (imageResult.size() > 0) {
                        // Only the first returned item is processed and uploaded.
                        LocalMedia media = imageResult.get(0);
                        String path = "";
                        // Chooses the latest form of the image. For example, an item both cropped
                        // and compressed fails the first test and takes the compressed path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getRealPath();
                        }

                        // The scaled bitmap is written to a new PNG in PictureUtils.PHOTO_DIR
                        // whose name carries the current time in milliseconds, for example
                        // image_xydd_<millis>.png, so successive picks get distinct files.
                        Bitmap bitmap = BitmapUtils.compressScale(path);

                        String name = "image_xydd_" + System.currentTimeMillis();
                        lifeFile = new File(PictureUtils.PHOTO_DIR, name + ".png");
                        PictureUtils.saveMyBitmap(bitmap, lifeFile);
                        // Asks the presenter for upload info for this file name; the upload itself
                        // starts in onGetCosInfoSuccess.
                        mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);
                    }
                } else {
                    // A cancelled pick also closes any progress dialog still open.
                    Toasty.warning(this, "取消上传").show();
                    dismissProgressDialog();
                }
                break;
        }
    }

    /**
     * Each tap toggles one item, so several reasons can be selected at the same time.
     */
    private void initComplaintRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        complaintAdapter = new ComplaintAdapter(this, complaintItemList);
        complaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSelectComplaintItem(position);
            }
        });
        recyclerView.setAdapter(complaintAdapter);
    }

    private void onSelectComplaintItem(int index) {
        // Flips the tapped item, so a second tap deselects it; the whole list is then redrawn.
        complaintItemList.get(index).isSel = !complaintItemList.get(index).isSel;
        complaintAdapter.notifyDataSetChanged();
    }

    /**
     * Collects selected items in list order, not in tap order; for example, with items 0 and 2
     * selected, the result is [item0, item2].
     */
    private List<ComplaintItemBean> getSelectedComplaintItem() {
        List<ComplaintItemBean> servicekItemList = new ArrayList<>();
        for (int i = 0 ; i < complaintItemList.size() ; i++) {
            ComplaintItemBean item = complaintItemList.get(i);
            if (item.isSel) {
                servicekItemList.add(item);
            }
        }
        return servicekItemList;
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            //提交投诉
            doConfirm();
        }
    }

    /**
     * The reason check runs before the text check, so an empty form warns about the reason first.
     * Only the first selected item's id is sent, as both complaintTypeId and parentId.
     */
    private void doConfirm() {
        List<ComplaintItemBean> servicekItemList = getSelectedComplaintItem();
        String content = editComplaintDesc.getText().toString();

        if (servicekItemList.size() == 0) {
            Toasty.warning(this, "请选择投诉原因").show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toasty.warning(this, "请输入投诉描述").show();
            return;
        }
        String accountBeanJson = SPHelper.getLoginAccountBeanJson();
        // Account details are parsed from the JSON saved by SPHelper, and the first
        // merchantRoleType entry goes out as staffRoleType.
        LoginEntity.AccountBean accountBean = new Gson().fromJson(accountBeanJson, LoginEntity.AccountBean.class);
        try {
            JSONObject json = new JSONObject();
            json.put("complaintOnStaffId", staffId);
            json.put("complaintTypeId", servicekItemList.get(0).id);
            json.put("parentId", servicekItemList.get(0).id);
            json.put("content", content);
            json.put("staffRoleType", accountBean.merchantRoleType.get(0));
            // contentImage holds the comma-joined URLs of uploads already completed; an image
            // whose upload has not finished yet is not included.
            json.put("contentImage", getLifePhotos());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // On success the presenter calls onDoAddComplaintSuccess.
            mPresenter.doAddComplaint(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last account flagged isLogin, or null when none is flagged or the list is empty.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0 ; i < accountList.size() ; i++) {
            LoginEntity.AccountBean account = accountList.get(i);
            if (account.isLogin) {
                accountBean = account;
            }
        }
        return accountBean;
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the screen without submitting.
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
    protected int setLayoutId() {
        return R.layout.activity_mine_complaint;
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
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Shows a fixed network message; errorMsg is not displayed.
     */
    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The callbacks from here through onUpdatePhoneSuccess are required by MineContract.View and
     * do nothing on this screen.
     */
    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> data) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> data) {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> data) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity data) {
        Toasty.success(this, "提交成功").show();
        // RESULT_OK tells the launching screen that the complaint was filed before this one
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Replaces the list's contents rather than the list itself, because complaintAdapter holds
     * this same list; earlier selections are lost.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {
        if (data != null) {
            List<ComplaintItemBean> itemList = data.data;
            complaintItemList.clear();
            complaintItemList.addAll(itemList);
            complaintAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null response or null data ends this pick without a message and leaves the grid unchanged.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {
        if (data != null) {
            cosBean = data.data;
            if (cosBean != null) {
                // The upload runs off the main thread, and its outcome is posted to handler. The
                // thread and the message carry this pick's file, images and upload info, which the
                // next pick's fields may overwrite.
                final FileCosBean uploadBean = cosBean;
                final File uploadFile = lifeFile;
                final List<LocalMedia> uploadImages = imageResult;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the boolean result of Utils.uploadFile for the signed URL decides
                        // which message goes back to handler.
                        if (Utils.uploadFile(uploadBean.signedUrl, uploadFile.getAbsolutePath())) {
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
     * Joins the upload URLs with commas and no trailing separator. For example, [a, b, c] gives
     * "a,b,c", a single URL is returned alone, and no URLs give nothing.
     */
    private String getLifePhotos() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils.picUrlList.size(); i++) {
            if (i == addPicUtils.picUrlList.size() - 1) {
                sb.append(addPicUtils.picUrlList.get(i));
            } else {
                sb.append(addPicUtils.picUrlList.get(i) + ",");
            }
        }
        return sb.toString();
    }

}
