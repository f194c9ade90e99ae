/*
 * Screen where the user writes feedback, gives a phone number and attaches images; the whole form
 * is then sent as one JSON body through FeedbackPresenter. A picked image is rescaled, saved as a
 * PNG, and its upload info is requested from the presenter. onGetCosInfoSuccess uploads the file
 * on a background thread, and the handler then records the media, file and visit URL in
 * AddPicUtils on the main thread. doSubmit later joins those URLs into the image field. init
 * attaches the presenter before any request can run.
 */
package com.aldatec.xydd.ui.mine.feedback;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.FeedbackContract;
import com.aldatec.xydd.mvp.presenter.FeedbackPresenter;
import com.aldatec.xydd.network.ApiConfig;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;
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

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * The bound views are assigned by FeedbackActivity_ViewBinding and become null again after
     * unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editFeedback)
    EditText editFeedback;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;


    /**
     * Holds the latest picker result; onGetCosInfoSuccess copies it, lifeFile and cosBean into
     * final locals, so a later pick cannot change what an upload already in flight adds to the
     * grid.
     */
    private List<LocalMedia> imageResult;
    /**
     * Upload info from the most recent getCosInfo reply; signedUrl is the upload target and
     * visitUrl is the address kept for submission.
     */
    private FileCosBean cosBean;
    /***
     * 上传url
     */
    private List<String> uploadImageUrlList = new ArrayList<>();

    /**
     * Owns the selected media, the saved files and the visit URLs; the grid shows its selectList,
     * and getLifePhotos reads its picUrlList.
     */
    private AddPicUtils addPicUtils;

    public GridImageNewAdapter gridImageAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    protected void init() {
        // The presenter is created and attached first, so view callbacks have a target before any
        // request is made.
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);

        // Sets white status and navigation bars with dark icons, and fits content to the system
        // windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();

        initEdit();

        // Caps the picker at three images; the grid's three columns are set separately below.
        initSelectImage(recyclerPick,3);
    }

    /***
     * 选择图片初始化
     * @param recyclerPick
     */
    public void initSelectImage(RecyclerView recyclerPick, int maxNumber) {
        // Each call builds a new AddPicUtils, so calling this again replaces the earlier selection
        // lists.
        addPicUtils = new AddPicUtils(this);
        addPicUtils.maxSelectNum = maxNumber;
        addPicUtils.mode = false;
        // The adapter's add tile uses AddPicUtils' own click listener.
        gridImageAdapter = new GridImageNewAdapter(this, addPicUtils.onAddPicClickListener);
        // The adapter is handed the same selectList that the handler later appends to and passes
        // back in.
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        recyclerPick.setAdapter(gridImageAdapter);
        // A three-column vertical grid.
        recyclerPick.setLayoutManager(new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false));
        //设置监听图片item
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            // position indexes the adapter's data, and the size check skips an empty list.
            List<LocalMedia> selectList = gridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                // 视频(2)和音频(3)不预览
                if (mimeType != 2 && mimeType != 3) {
                    // 自定义预览
                    Intent intent1 = new Intent(this, PhotoScanActivity.class);
                    intent1.putExtra("currentPosition", position);
                    // The preview gets the tapped position and AddPicUtils' URL list rather than
                    // the local media paths.
                    intent1.putExtra("mUrlList", addPicUtils.getUrlList());
                    startActivity(intent1);
                }
            }
        });

    }

    private void initEdit() {
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the Java chars in the field, so typing 12 characters shows "12/200".
                int length = editFeedback.getText().toString().length();
                textInputNumber.setText(length + "/200");
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The submit button is the only id bound to this handler.
                doSubmit();
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void doSubmit() {
        // Content is checked before the phone number, so if both are empty only the content
        // warning shows. Text made only of spaces still passes TextUtils.isEmpty.
        String feedbackContent = editFeedback.getText().toString();
        String phone = editPhone.getText().toString();

        if (TextUtils.isEmpty(feedbackContent)) {
            Toasty.warning(this, "请输入反馈内容").show();
            return;
        }
        if (TextUtils.isEmpty(phone)){
            Toasty.warning(this, "请输入联系电话").show();
            return;
        }
        // Parses the saved login account JSON to read the user's role for staffRoleType.
        String accountJson = SPHelper.getLoginAccountBeanJson();
        LoginEntity.AccountBean accountBean = new Gson().fromJson(accountJson, LoginEntity.AccountBean.class);

        try {
            JSONObject jsonObject = new JSONObject();
            // image is the comma-joined visit URLs, or an empty string when none were uploaded.
            jsonObject.put("image", getLifePhotos());
            jsonObject.put("phone", phone);
            jsonObject.put("title",feedbackContent);
            // Only the first entry of merchantRoleType is sent.
            jsonObject.put("staffRoleType",accountBean.merchantRoleType.get(0));

            // Sends the form as UTF-8 JSON; onAddFeedbackSuccess handles the success reply by
            // closing the screen.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


            mPresenter.addFeedback(requestBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取当前登录的账号信息
     *
     * @param list
     * @return
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> list) {
        // Scans the whole list and keeps the last account with isLogin set, so it returns null
        // when none is set or the list is empty.
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0; i < list.size(); i++) {
            LoginEntity.AccountBean account = list.get(i);
            if (account.isLogin) {
                accountBean = account;
            }
        }
        return accountBean;
    }

    /**
     * 上传生活照
     */
    private void uploadPicRequest(File file) {
        // Posts the file as the multipart field "file" to the OSS URL, with the stored token and a
        // mark header; the connect, write and read timeouts are each 15 * 1000 = 15000 ms.
        PostFormBuilder builder = OkHttpUtils.post();

        builder.url(ApiConfig.get_OSS_API_URL());
        builder.addFile("file", file.getName(), file);
        builder.addHeader("Content-Type", "multipart/form-data;")
                .addHeader("token", SPHelper.getToken())
                .addHeader("mark", "BMP")
                .build()
                .connTimeOut(15 * 1000)
                .writeTimeOut(15 * 1000)
                .readTimeOut(15 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the progress dialog is dismissed and a network warning is
                        // shown.
                        dismissProgressDialog();
                        Toasty.warning(FeedbackActivity.this, "照片上传失败，请检查网络").show();
                    }

                    @Override
                    public void onResponse(String response, int id) {


                    }
                });
    }


    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes this screen.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

                // The right title button opens FeedbackRecordActivity.
                startActivity(new Intent(FeedbackActivity.this, FeedbackRecordActivity.class));
            }
        });
    }


    /**
     * 图片选择回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a pick with any result code other than RESULT_OK shows
        // a warning and dismisses the progress dialog.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (resultCode == RESULT_OK) {
                // 图片、视频、音频选择结果回调
                imageResult = PictureSelector.obtainSelectorList(data);

                // 例如 LocalMedia 里面返回五种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
                // 如果裁剪并压缩了，以最终结果为准，返回是同一个路径
                if (imageResult.size() > 0) {
                    // Only the first selected item is processed, even if several come back.
                    LocalMedia media = imageResult.get(0);
                    String path;
                    // The branches pick the cut file when the image was cut but not compressed,
                    // the compressed file whenever it was compressed, and the real path otherwise;
                    // for example, an image both cut and compressed uses getCompressPath().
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
                    // 压缩
                    Bitmap bitmap = BitmapUtils.compressScale(path);
                    // The rescaled bitmap is saved in the photo directory under "image_xydd_" plus
                    // the current millisecond clock, with a .png extension.
                    File path1 = PictureUtils.PHOTO_DIR;
                    String s = System.currentTimeMillis() + "";
                    String fileName = "image_xydd_" + s;
                    // lifeFile is kept in a field so onGetCosInfoSuccess can upload it when upload
                    // info arrives.
                    lifeFile = new File(path1, fileName + ".png");

                    // 保存
                    PictureUtils.saveMyBitmap(bitmap, lifeFile);
                    // Asks the presenter for upload info keyed by this file's name;
                    // onGetCosInfoSuccess receives the reply.
                    mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);

                }
            } else {
                Toasty.warning(this, "取消上传").show();
                dismissProgressDialog();
            }

        }

    }

    /**
     * The file from the latest pick, read when upload info arrives.
     */
    private File lifeFile;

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
    public void onError(String error) {
        Toasty.error(this, error, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String netErrorInfo) {
        // netErrorInfo is not shown; every network error shows the same fixed message.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddFeedbackSuccess(BaseObjectEntity entity) {
        // After the success toast, finish closes the screen.
        Toasty.success(this, "提交成功", Toast.LENGTH_SHORT, true).show();
        finish();
    }

    @Override
    public void onGetFeedbackListSuccess(BaseObjectEntity<List<FeedbackRecordBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

        // A null reply or missing data returns quietly, and the picked image never reaches the
        // grid.
        if (entity == null) {
            return;

        }

        if (entity.data == null) {
            return;
        }

        this.cosBean = entity.data;
        final FileCosBean uploadBean = cosBean;
        final File uploadFile = lifeFile;
        final List<LocalMedia> uploadImages = imageResult;

        // Network upload runs off the main thread; its result goes back through handler, 2 meaning
        // success, with this pick's images, file and upload info, and 1 failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The boolean from Utils.uploadFile alone decides whether a success or failure
                // message is posted.
                if (Utils.uploadFile(uploadBean.signedUrl, uploadFile.getAbsolutePath())) {
                    handler.obtainMessage(2, new Object[]{uploadImages, uploadFile, uploadBean}).sendToTarget();
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();


    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can update
     * the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                Object[] upload = (Object[]) msg.obj;
                // All media from the pick are added to the grid, while one saved file and one
                // visit URL are added to their lists.
                addPicUtils.selectList.addAll((List<LocalMedia>) upload[0]);
                gridImageAdapter.setList(addPicUtils.selectList);
                gridImageAdapter.notifyDataSetChanged();

                addPicUtils.picPathList.add((File) upload[1]);
                // These visit URLs are what getLifePhotos later joins into the feedback's image
                // field.
                addPicUtils.picUrlList.add(((FileCosBean) upload[2]).visitUrl);

            } else {
                // Any message code other than 2 is treated as an upload failure.
                Toasty.error(FeedbackActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    /***
     * 添加生活照
     */
    private String getLifePhotos() {
        // Joins the URLs with commas and no trailing comma; for example, [a, b] gives "a,b" and an
        // empty list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < addPicUtils.picUrlList.size(); i++) {
            if (i == addPicUtils.picUrlList.size() - 1) {
                buffer.append(addPicUtils.picUrlList.get(i));

            } else {
                buffer.append(addPicUtils.picUrlList.get(i) + ",");

            }
        }
        return buffer.toString();
    }


}
