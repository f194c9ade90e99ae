/*
 * Collects a companion's settlement application and passes it to PublishMainActivity for
 * submission. Each image slot sets the mode flags and checks permissions. It then opens the camera
 * or gallery, crops with UCrop, asks the presenter for a signed storage URL, uploads on a worker
 * thread and finishes on the main thread through the handler. Avatar photos and first-grid photos
 * are face-compared against the uploaded ID-front URL, and the ID-front image is also run through
 * ML Kit OCR to prefill gender and age. The mode flags, cosBean, croppedFile, lifeFile and
 * imageResult describe one pending upload at a time, so a new pick overwrites them.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectSexMineDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.picture_selector.utils.TakePhotosUtils;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.NameAuthenticationActivity;
import com.aldatec.xydd.ui.mine.adapter.PersonalTagAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.mine.feedback.FeedbackRecordActivity;
import com.aldatec.xydd.ui.mine.settled.tools.IdFrontParser;
import com.aldatec.xydd.ui.mine.settled.tools.IdFrontResult;
import com.aldatec.xydd.ui.publish.PublishMainActivity;
import com.aldatec.xydd.utils.AddPicUtils;
import com.aldatec.xydd.utils.BitmapUtils;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.FullyGridLayoutManager;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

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
 * Acts as the MineContract view for MinePresenter: requests go out through mPresenter, and results
 * come back through the on...Success callbacks, which update fields and widgets.
 */
public class SettledPersonalInfoActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageIdFront)
    ImageView imageIdFront;
    @BindView(R.id.imageIdBack)
    ImageView imageIdBack;
    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;
    @BindView(R.id.textAvatarError)
    TextView textAvatarError;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.editNickname)
    EditText editNickname;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textMyLocation)
    TextView textMyLocation;
    @BindView(R.id.editHeight)
    EditText editHeight;
    @BindView(R.id.editWeight)
    EditText editWeight;
    @BindView(R.id.editDistance)
    EditText editDistance;
    @BindView(R.id.editMyIntro)
    EditText editMyIntro;
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;
    @BindView(R.id.editRecommendCode)
    EditText editRecommendCode;
    /**
     * Shows "已认证" once NameAuthenticationActivity returns RESULT_OK; doSubmit does not read it.
     */
    @BindView(R.id.textVerifyAuth)
    TextView textVerifyAuth;
    @BindView(R.id.editTag)
    EditText editTag;
    @BindView(R.id.recyclerMyTag)
    RecyclerView recyclerMyTag;
    @BindView(R.id.recyclerPick4)
    RecyclerView recyclerPick4;

    /**
     * Avatar notice text; it is cleared when the avatar's face comparison succeeds.
     */
    @BindView(R.id.textUploadAvatarNotice)
    TextView textUploadAvatarNotice;
    /**
     * Red notice under the display-photo grid, shown by doSubmit or by a failed face comparison
     * and hidden again after a successful one.
     */
    @BindView(R.id.textUploadSelfPicNotice)
    TextView textUploadSelfPicNotice;
    @BindView(R.id.layoutUploadSelfPic)
    FrameLayout layoutUploadSelfPic;

    /**
     * Adapter over tagList; a tap is routed to selectTag, which toggles isSel and enforces the
     * selection cap.
     */
    private PersonalTagAdapter tagAdapter;
    /**
     * Holds the server-provided tags plus any tags typed in through addTag. A tag counts as chosen
     * when its isSel flag is true, and only those tags are submitted.
     */
    private List<ComplaintItemBean> tagList = new ArrayList<>();
    /**
     * Age strings shown by the age picker; doSubmit later parses the chosen entry with
     * Integer.parseInt.
     */
    private List<String> options1Items = new ArrayList<>();
    private OptionsPickerView projectPicker;
    /**
     * Index of the last age picked, used as the picker's starting selection the next time it
     * opens.
     */
    private int selectOptions1 = 0;
    /**
     * Stays at -1 until the sex dialog or ID-card OCR sets it; doSubmit refuses to continue while
     * it is -1.
     */
    private int gender = -1;//用户性别，男1，女0
    /**
     * Latest signed-upload response. The upload thread reads signedUrl from it, and the handler
     * and face-comparison callback read visitUrl from it.
     */
    private FileCosBean cosBean;
    /**
     * Re-encoded copy of the first image from a grid pick; it is the file uploaded when no avatar
     * or ID flag is set.
     */
    private File lifeFile;

    /**
     * Cropped avatar or ID image, resolved from UCrop's output URI and uploaded when any of the
     * three mode flags is set.
     */
    private File croppedFile;

    /**
     * The three flags are set together: onViewClicked makes exactly one true for the avatar or an
     * ID side, and a grid pick in onActivityResult clears all three. The upload thread and
     * face-comparison callbacks branch on them.
     */
    private boolean isAvatar = true;
    private boolean isIdFront = false;
    private boolean isIdBack = false;
    /**
     * URI of the latest crop, kept so Glide can display the cropped image once its upload or
     * comparison succeeds.
     */
    private Uri croppedUri;

    /**
     * Remote URLs, which stay null until each upload succeeds. doSubmit requires the front and
     * avatar URLs; the back URL is sent as is, even when null.
     */
    String imageIdFrontUrl, imageAvatarUrl, imageIdBackUrl;

    /**
     * Private request codes for the system gallery and camera; both results are routed into
     * startCrop.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;

    /**
     * Output URI given to the camera app. It must outlive the call because the capture result
     * carries no data.
     */
    private Uri tempPhotoUri;
    /**
     * Destination of the current crop, a new timestamped file in the cache directory for each
     * crop.
     */
    private Uri cropOutputUri;

    /**
     * ML Kit recognizer configured for Chinese script, used only on the ID-front image.
     */
    private TextRecognizer recognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());

    //生活照
    private AddPicUtils addPicUtils;
    /**
     * Display-photo grid. Its picks are face-compared before they are added, and at least one
     * photo is required to submit.
     */
    public GridImageNewAdapter gridImageAdapter;

    //其他照片
    private AddPicUtils addPicUtils4;
    /**
     * "Other photos" grid. Its picks are added straight after upload without face comparison, and
     * the grid is optional.
     */
    public GridImageNewAdapter gridImageAdapter4;

    /**
     * Set by each grid's onImagePickBefore just before the picker opens. The handler reads it to
     * decide whether an uploaded non-ID image is compared (0) or appended to the second grid (4).
     */
    private int selectPosition = 0; //0-默认传0;  2-传2;  3-传3;  4-传4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_settled_personal;
    }

    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        //底部导航栏与背景颜色一致
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(com.aldatec.xydd.R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();

        initEdit();

        // Both photo grids are capped at six images.
        initSelectImage(recyclerPick, 6);

        initSelectImage4(recyclerPick4, 6);

        initTagRecyclerView(recyclerMyTag);

        initCrop();

        // Fills tagList asynchronously; the list stays empty until onGetComplaintTypeListSuccess
        // replaces it.
        getTagData();

        initAgeData();
    }

    /**
     * 初始化年龄数据
     */
    private void initAgeData() {
        // Clearing first keeps a repeated call from doubling the age list.
        options1Items.clear();
        options1Items.addAll(Utils.getAgeList());
    }

    /**
     * Sends {"type":4} as a JSON body to the presenter's complaint-type endpoint, whose result
     * becomes the tag list. A JSONException is only printed, and then no request is sent.
     */
    private void getTagData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 4);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getComplaintTypeList(body);
        } catch(JSONException e) {
            e.printStackTrace();
        }

    }

    private void initTagRecyclerView(RecyclerView recyclerView) {
        // Three tags per row. Nested scrolling is off so the grid scrolls with the page instead of
        // on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);

        tagAdapter = new PersonalTagAdapter(this, tagList);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTag(position);
            }
        });
        recyclerView.setAdapter(tagAdapter);
    }

    /**
     * 选择标签
     *
     * @param position 标签位置
     */
    private void selectTag(int position) {
        // Deselecting is always allowed. Selecting is refused once six tags are chosen: with six
        // selected, tapping a seventh shows the warning and leaves it unselected.
        ComplaintItemBean bean = tagList.get(position);
        if (bean.isSel) {
            bean.isSel = false;

        } else {
            if (getSelectedTagList().size() == 6) {
                Toasty.warning(this, "最多选择6个标签").show();
            } else {
                bean.isSel = true;
            }
        }
        // Redraws the whole grid, since only the tapped bean's flag changed but the adapter is not
        // told which row.
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the chosen tags in tagList order, rebuilt on every call, so its size is the live
     * selection count.
     */
    private List<ComplaintItemBean> getSelectedTagList() {
        List<ComplaintItemBean> selectedList = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean bean = tagList.get(i);
            if (bean.isSel) {
                selectedList.add(bean);
            }
        }
        return selectedList;
    }

    /**
     * Joins the chosen tag names with commas and no trailing comma. For example, chosen tags "A",
     * "B" and "C" give "A,B,C", and no chosen tags give "".
     */
    private String getSelectedTagString() {
        List<ComplaintItemBean> selectedList = getSelectedTagList();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedList.size(); i++) {
            ComplaintItemBean bean = selectedList.get(i);
            if (i == selectedList.size() - 1) {
                sb.append(bean.name);
            } else {
                sb.append(bean.name + ",");
            }
        }
        return sb.toString();
    }

    private void initEdit() {
        editMyIntro.addTextChangedListener(new TextWatcher() {
            // Shows the current length over 60. For example, 12 characters display "12/60"; the
            // limit itself is not enforced here.
            public void afterTextChanged(Editable s) {
                int number = editMyIntro.getText().toString().length();
                textInputNumber.setText(number + "/60");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    private void initPermission() {
        // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES for gallery access, while older
        // releases use WRITE_EXTERNAL_STORAGE; the camera permission is requested on both.
        String[] PERMISSIONS_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.CAMERA,  // 相机权限
                    Manifest.permission.READ_MEDIA_IMAGES //读取图片权限
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.CAMERA,  // 相机权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE //读写权限
            };
        }

        // When both permissions are already granted, the chooser opens at once. Otherwise an
        // explanatory dialog and a top banner appear, and the Dexter request runs only after the
        // user confirms the dialog.
        if (!XXPermissions.isGrantedPermission(this, PERMISSIONS_STORAGE)) {
            PermissionNoticeDialog dialog = new PermissionNoticeDialog(SettledPersonalInfoActivity.this, R.style.commonDialog);
            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                                                       @Override
                                                       public void onDialogConfirmClick() {
                                                           Dexter.withContext(SettledPersonalInfoActivity.this)
                                                                   .withPermissions(PERMISSIONS_STORAGE)
                                                                   .withListener(new MultiplePermissionsListener() {
                                                                       @Override
                                                                       public void onPermissionsChecked(MultiplePermissionsReport report) {
                                                                           // On success the image chooser opens. In every
                                                                           // outcome the top banner is dismissed below.
                                                                           if (report.areAllPermissionsGranted()) {
                                                                               selectAvatar();
                                                                           } else {
                                                                               Toasty.warning(SettledPersonalInfoActivity.this, "获取相机和文件读写权限失败").show();
                                                                           }
                                                                           // This warning can appear together with the failure
                                                                           // toast, since a permanently denied permission also
                                                                           // fails the all-granted check.
                                                                           if (report.isAnyPermissionPermanentlyDenied()) {
                                                                               Toasty.warning(SettledPersonalInfoActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                                                           }
                                                                           dismissTopPermissionDialog();
                                                                       }

                                                                       @Override
                                                                       public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                                                           // Continues the system request without showing a
                                                                           // separate rationale screen.
                                                                           token.continuePermissionRequest();
                                                                       }
                                                                   }).check();
                                                       }
                                                   }
            );
            // Cannot be dismissed by back press or outside touch, so the confirm button is the
            // only way forward from this dialog.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP访问你的相机和相册？");
            dialog.setPermissionDesc("用于上传头像");

            // The banner stays on screen until the Dexter result arrives and
            // dismissTopPermissionDialog runs.
            showTopPermissionDialog();
        } else {
            selectAvatar();
        }
    }

    private void showTopPermissionDialog() {
        // 显示权限提示（从 Activity 调用）
        SafeTopPopupWindow.showInActivity(this, "获取相机和相册权限\n用于上传头像");
    }

    private void dismissTopPermissionDialog() {
        // 关闭权限提示
        SafeTopPopupWindow.dismiss();
    }

    private void selectAvatar() {
        // 选择头像
        new SelectPicDialog(SettledPersonalInfoActivity.this).builder().setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {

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

    private void startCrop(@NonNull Uri source) {
        // 输出文件到私有缓存目录
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Caps the decoded source bitmap at 4000 pixels and saves the crop as JPEG at quality 90.
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        // Free-style cropping is on, so the aspect ratios below only set the starting frame and
        // the user may resize it.
        options.setFreeStyleCropEnabled(true);
        options.setShowCropGrid(false);

        // 头像 1:1 圆形，身份证 3:2
        if (isAvatar) {
            options.withAspectRatio(1f, 1f);
            options.withMaxResultSize(1280, 1280);
            options.setCircleDimmedLayer(true);
        } else {
            options.withAspectRatio(3f, 2f);
            options.withMaxResultSize(1920, 1280);
            options.setCircleDimmedLayer(false);
        }

        // The result arrives in the cropImageLauncher callback registered by initCrop, not in
        // onActivityResult.
        cropImageLauncher.launch(
                UCrop.of(source, cropOutputUri)
                        .withOptions(options)
                        .getIntent(this)
        );
    }

    private ActivityResultLauncher<Intent> cropImageLauncher;

    private void initCrop() {
        // On success this reads UCrop's output URI, turns it into croppedFile and requests a
        // signed URL named after that file. The upload itself continues in onGetCosInfoSuccess,
        // and a null data intent or null output stops the chain silently.
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        Uri resultUri = UCrop.getOutput(data);
                        // Stored before the null check, so a null output also clears the URI used
                        // for later display.
                        croppedUri = resultUri;
                        if (resultUri != null) {
                            croppedFile = Utils.getFileFromUri(SettledPersonalInfoActivity.this, resultUri);
                            mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                        }

                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        UCrop.getError(result.getData());
                    }

                }
        );
    }

    private void pickImageFromGallery() {
        // Asks any gallery app for one image. The content URI comes back in data under
        // REQUEST_PICK_IMAGE.
        Intent pick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_PICK_IMAGE);
    }

    private void takePhotoWithCamera() {
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing happens and no message is shown.
        if (takePhoto.resolveActivity(getPackageManager()) != null) {
            // 通过 FileProvider 创建输出文件 Uri（适配 Android 7.0+）
            tempPhotoUri = createTempImageFile();
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takePhoto, REQUEST_TAKE_PHOTO);
        }
    }

    private Uri createTempImageFile() {
        // 在应用私有目录下创建临时文件供相机保存原图
        File imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(imagesDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
    }

    @OnClick({R.id.imageIdFront, R.id.imageIdBack, R.id.layoutSelectAvatar, R.id.layoutSelectSex, R.id.layoutSelectAge,
            R.id.layoutSelectMyLocation, R.id.btnAddTag, R.id.layoutVerifyAuth, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Each image case sets the mode flags before asking for permissions, because the crop,
        // upload and face-comparison steps all read them later.
        switch (view.getId()) {
            case R.id.imageIdFront: //身份证正面
                isAvatar = false;
                isIdFront = true;
                isIdBack = false;
                initPermission();
                break;
            case R.id.imageIdBack: //身份证反面
                isAvatar = false;
                isIdFront = false;
                isIdBack = true;
                initPermission();
                break;
            case R.id.layoutSelectAvatar: //头像
                // The avatar is blocked until the ID front is uploaded, since the avatar is
                // face-compared against imageIdFrontUrl.
                if (TextUtils.isEmpty(imageIdFrontUrl)) {
                    Toasty.warning(SettledPersonalInfoActivity.this, "请先上传身份证人像面照片").show();
                    return;
                }
                isAvatar = true;
                isIdFront = false;
                isIdBack = false;
                initPermission();
                break;
            case R.id.layoutSelectSex: //性别
                selectSex();
                break;
            case R.id.layoutSelectAge: //年龄
                selectAge();
                break;
            case R.id.layoutSelectMyLocation: //位置
                selectMyLocation();
                break;
            case R.id.btnAddTag: //添加标签
                addTag();
                break;
            case R.id.layoutVerifyAuth: //去认证
                skipToAuth();
                break;
            case R.id.btn_submit: //提交
                doSubmit();
                break;
        }
    }

    private void addTag() {
        // An empty name is rejected. Duplicates are matched by exact, case-sensitive text, so
        // "Tag" and "Tag " count as different tags.
        String tagName = editTag.getText().toString();
        if (TextUtils.isEmpty(tagName)) {
            Toasty.warning(SettledPersonalInfoActivity.this, "请输入标签").show();
            return;
        }

        if (isTagInList(tagName)) {
            Toasty.warning(SettledPersonalInfoActivity.this, "该标签已存在，请勿重复添加").show();
            return;
        }

        // A typed tag is appended already selected, so it is submitted unless the user taps it
        // off.
        ComplaintItemBean bean = new ComplaintItemBean();
        bean.name = tagName;
        bean.isSel = true;
        tagList.add(bean);
        tagAdapter.notifyDataSetChanged();
    }

    private boolean isTagInList(String tagName) {
        // Linear scan over every tag, whether selected or not.
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean complaintItemBean = tagList.get(i);
            if (tagName.equals(complaintItemBean.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去认证
     */
    private void skipToAuth() {
        // Request code 1001; onActivityResult only updates the label when RESULT_OK comes back.
        startActivityForResult(new Intent(SettledPersonalInfoActivity.this, NameAuthenticationActivity.class), 1001);
    }

    /**
     * 选择位置
     */
    private void selectMyLocation() {
        // Request code 1000; the returned intent carries the chosen AddressPoiBean.
        startActivityForResult(new Intent(SettledPersonalInfoActivity.this, AddressLocationActivity.class), 1000);
    }

    /**
     * 弹出选择年龄弹窗
     */
    private void selectAge() {
        //条件选择器
        projectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Kept so setSelectOptions below reopens the picker at the previous choice.
                selectOptions1 = options1;
                String age = options1Items.get(selectOptions1);
                textAge.setText(age);
            }
        })

                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2.0f)

                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.txt_confirm);
                        TextView ivCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        TextView txtTitle = (TextView) v.findViewById(R.id.txt_title);
                        txtTitle.setText("选择年龄");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must run before dismiss, otherwise the selected row
                                // would never reach onOptionsSelect.
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                projectPicker.dismiss();
                            }
                        });

                    }
                })
                .build();
        projectPicker.setPicker(options1Items);
        // The value set here may be overwritten later by ID-card OCR, which writes textAge
        // directly without changing this index.
        projectPicker.setSelectOptions(selectOptions1);//默认选中
        projectPicker.show();
        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }

    /**
     * 弹出选择性别弹窗
     */
    private void selectSex() {
        // 选择性别
        new SelectSexMineDialog(SettledPersonalInfoActivity.this).builder().setOnSexSelectListener(new SelectSexMineDialog.OnSexSelectListener() {
            // Male maps to 1 and female to 0; cancelling keeps any earlier choice, including one
            // set by OCR.
            @Override
            public void onManSelect() { //选择男
                textSex.setText("男");
                gender = 1;
            }

            @Override
            public void onWomanSelect() { //选择女
                textSex.setText("女");
                gender = 0;
            }

            @Override
            public void onCancelSelect() {

            }
        }).show();
    }

    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {
        //判断当前账号
        LoginEntity.AccountBean selectedAccountBean = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean accountBean = accountBeans.get(i);
            if (accountBean.isLogin) {
                selectedAccountBean = accountBean;
            }
        }

        return selectedAccountBean;
    }

    /**
     * 提交审核
     */
    private void doSubmit() {
        // Checks run in a fixed order and the first failure shows a warning and stops. Required
        // are the ID-front and avatar URLs, nickname, gender, age, range, start point, at least
        // one display photo and at least three tags. Height, weight, intro, ID back and other
        // photos are optional.
        if (TextUtils.isEmpty(imageIdFrontUrl)) {
            Toasty.warning(this, "请上传身份证人像面照片").show();
            return;
        }

        if (TextUtils.isEmpty(imageAvatarUrl)) {
            Toasty.warning(this, "请上传本人清晰正脸照").show();
            return;
        }

        String nickname = editNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            Toasty.warning(this, "请输入昵称").show();
            return;
        }

        if (gender == -1) {
            Toasty.warning(this, "请选择性别").show();
            return;
        }

        String age = textAge.getText().toString();
        if (TextUtils.isEmpty(age)) {
            Toasty.warning(this, "请选择年龄").show();
            return;
        }

        String height = editHeight.getText().toString();
        String weight = editWeight.getText().toString();

        String distance = editDistance.getText().toString(); //接单范围
        if (TextUtils.isEmpty(distance)) {
            Toasty.warning(this, "请输入接单范围").show();
            return;
        }

        if (addressPoiBean == null) { //起始出发点
            Toasty.warning(this, "请选择本人服务时的起始出发点").show();
            return;
        }

        String briefIntro = editMyIntro.getText().toString();

        // Also outlines the display-photo area in red and shows the inline notice, which a later
        // successful comparison clears.
        if (addPicUtils.picUrlList.size() == 0) {
            Toasty.warning(this, "请上传至少一张展示照片").show();

            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_red_8_line);
            textUploadSelfPicNotice.setVisibility(View.VISIBLE);
            textUploadSelfPicNotice.setText("请上传至少一张展示照片");
            return;
        }

        String photoUrls = getLifePhotos();

        String otherUrls = getPhotos4();

        if (getSelectedTagList().size() < 3) {
            Toasty.warning(this, "请添加至少3项标签").show();
            return;
        }

        PersonalSettledBean personalSettledBean = new PersonalSettledBean();
        personalSettledBean.aliasName = nickname;
        personalSettledBean.avatar = imageAvatarUrl;
        personalSettledBean.contactNumber = SPHelper.getUsername();
        personalSettledBean.lifePhotos = photoUrls;
        personalSettledBean.frontOfIDCard = imageIdFrontUrl;
        personalSettledBean.reverseOfIDCard = imageIdBackUrl;
        personalSettledBean.other = otherUrls;
        // Fixed to all 24 hours, written as the comma-separated values 1 through 24.
        personalSettledBean.workHours = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24";//服务时间，全天
        personalSettledBean.economize = addressPoiBean.economize;
        personalSettledBean.market = addressPoiBean.market;
        personalSettledBean.distinguish = addressPoiBean.distinguish;
        personalSettledBean.orderReceivingAddress = addressPoiBean.addressName;

        // The age text, whether from the picker or from OCR, must be an integer string. An empty
        // height or weight becomes 0, and any other text must parse as a float; the range must
        // parse as an int.
        personalSettledBean.age = Integer.parseInt(age);
        personalSettledBean.sex = gender;
        personalSettledBean.height = TextUtils.isEmpty(height) ? 0 : Float.parseFloat(height);
        personalSettledBean.weight = TextUtils.isEmpty(weight) ? 0 : Float.parseFloat(weight);
        personalSettledBean.acceptanceDistance = Integer.parseInt(distance);
        personalSettledBean.descr = briefIntro;
        personalSettledBean.label = getSelectedTagString();

        // Coordinates come from the location screen's result together with the province, city and
        // district fields above.
        personalSettledBean.lat = addressPoiBean.addressLatitude;
        personalSettledBean.lon = addressPoiBean.addressLongitude;

        // idFrontResult is null when OCR has not run or found nothing. agentCity is null until the
        // city-agent lookup returns. Request code 1002 brings the outcome back to
        // onActivityResult.
        Intent intent = new Intent(SettledPersonalInfoActivity.this, PublishMainActivity.class);
        intent.putExtra("personalSettledBean", personalSettledBean);
        intent.putExtra("idFrontResult", idFrontResult);
        intent.putExtra("agentCity", agentCity);
        startActivityForResult(intent, 1002);
    }

    /**
     * 初始化上传照片布局
     *
     * @param recyclerView 照片布局
     * @param maxSelectNum 最大可选张数
     */
    public void initSelectImage(RecyclerView recyclerView, final int maxSelectNum) {
        // Display-photo grid. Adding a photo needs the ID-front URL, because each pick is
        // face-compared against it before it joins the grid.
        addPicUtils = new AddPicUtils(this);
        addPicUtils.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                // Marks the next upload as a display photo, so the handler sends it to face
                // comparison.
                selectPosition = 0;
            }

            @Override
            public void onPicDelete(int position) {

            }
        });

        addPicUtils.maxSelectNum = maxSelectNum;
        addPicUtils.mode = false;

        gridImageAdapter = new GridImageNewAdapter(SettledPersonalInfoActivity.this, new GridImageNewAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!TextUtils.isEmpty(imageIdFrontUrl)) {
                    if (addPicUtils.onPicDeleteListener != null) {
                        addPicUtils.onPicDeleteListener.onImagePickBefore();
                    }
                    // The picker result is read in onActivityResult by PictureSelector, then
                    // re-encoded and uploaded; it is added to this grid only after face comparison
                    // succeeds.
                    TakePhotosUtils.getInstance(SettledPersonalInfoActivity.this).tokePhotoMoreClearHasGallery(SettledPersonalInfoActivity.this, true);
                } else {
                    Toasty.warning(SettledPersonalInfoActivity.this, "请先上传身份证人像面照片").show();
                }
            }

            @Override
            public void onDeletePic(int position) {
                // Removes the same index from the path and URL lists so that they stay aligned
                // with each other.
                if (addPicUtils.picPathList.size() > 0) {
                    addPicUtils.picPathList.remove(position);
                }

                if (addPicUtils.picUrlList.size() > 0) {
                    addPicUtils.picUrlList.remove(position);
                }

                if (addPicUtils.onPicDeleteListener != null) {
                    addPicUtils.onPicDeleteListener.onPicDelete(position);
                }
            }
        });

        // The adapter receives addPicUtils.selectList, and later additions are written to that
        // same list.
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);

        recyclerView.setAdapter(gridImageAdapter);
        //设置每行显示个数
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        //添加图片回调
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            // Video and audio items are ignored. An image opens the viewer over the uploaded URLs,
            // with the tapped position as the start index.
            List<LocalMedia> selectList = gridImageAdapter.getData();
            if (selectList.size() > 0) {
                //获取图片资源
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                switch (mimeType) {
                    case 2: //视频
                    case 3: //音频
                        break;
                    default:
                        // 预览图片
                        Intent intent = new Intent(this, PhotoScanActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("mUrlList", addPicUtils.picUrlList);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 初始化上传照片布局
     *
     * @param recyclerView 照片布局
     * @param maxSelectNum 最大可选张数
     */
    public void initSelectImage4(RecyclerView recyclerView, final int maxSelectNum) {
        // Second grid, with the same layout as the first. It uses addPicUtils4's own add-click
        // listener, so there is no ID-front check and no face comparison.
        addPicUtils4 = new AddPicUtils(this);
        addPicUtils4.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                // Marks the next upload for this grid, so the handler appends it directly under
                // case 4.
                selectPosition = 4;
            }

            @Override
            public void onPicDelete(int position) {

            }
        });
        addPicUtils4.maxSelectNum = maxSelectNum;
        addPicUtils4.mode = false;

        gridImageAdapter4 = new GridImageNewAdapter(SettledPersonalInfoActivity.this, addPicUtils4.onAddPicClickListener);
        gridImageAdapter4.setList(addPicUtils4.selectList);
        gridImageAdapter4.setSelectMax(addPicUtils4.maxSelectNum);

        recyclerView.setAdapter(gridImageAdapter4);
        //设置每行显示个数
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        //添加图片回调
        gridImageAdapter4.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridImageAdapter4.getData();
            if (selectList.size() > 0) {
                //获取图片资源
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                switch (mimeType) {
                    case 2: //视频
                    case 3: //音频
                        break;
                    default:
                        // 预览图片
                        Intent intent = new Intent(this, PhotoScanActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("mUrlList", addPicUtils4.picUrlList);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Items from the latest media-picker result, read later when the upload or face comparison
     * adds them to a grid.
     */
    private List<LocalMedia> imageResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 188 is the media picker, 1000 the location, 1001
        // authentication, 1002 submission, and the two image codes go on to cropping.
        if (requestCode == 188) { //图片选择
            if (resultCode == RESULT_OK) {
                // Clearing all flags makes the upload thread send lifeFile and the handler treat
                // the upload as a grid photo.
                isAvatar = false;
                isIdFront = false;
                isIdBack = false;

                imageResult = PictureSelector.obtainSelectorList(data);

                if (imageResult.size() > 0) {
                    Bitmap bitmap;
                    // Only the first item is uploaded. It uses the crop path when the item is
                    // cropped but not compressed, the compress path whenever it is compressed, and
                    // otherwise the real path. For example, an item both cropped and compressed
                    // takes the compress path.
                    if (imageResult.get(0).isCut() && !imageResult.get(0).isCompressed()) {
                        // 裁剪过
                        bitmap = BitmapUtils.compressScale(imageResult.get(0).getCutPath());
                    } else if (imageResult.get(0).isCompressed() || (imageResult.get(0).isCut() && imageResult.get(0).isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        bitmap = BitmapUtils.compressScale(imageResult.get(0).getCompressPath());
                    } else {
                        // 原图
                        bitmap = BitmapUtils.compressScale(imageResult.get(0).getRealPath());
                    }

                    // The image is re-scaled, saved as a timestamped JPEG in
                    // PictureUtils.PHOTO_DIR, and then a signed URL is requested for that file
                    // name.
                    String md5 = "image_xydd_" + System.currentTimeMillis();
                    lifeFile = new File(PictureUtils.PHOTO_DIR, md5 + ".jpg");
                    PictureUtils.saveMyBitmap(bitmap, lifeFile);

                    mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);

                }

            } else {
                // Cancelling the picker also closes any progress dialog still showing.
                Toasty.warning(this, "取消上传").show();
                dismissProgressDialog();
            }
        } else if (requestCode == 1000) { //地址
            if (resultCode == RESULT_OK) {
                // After the address is shown, the city-agent lookup runs for its market field; the
                // answer lands in agentCity, which doSubmit forwards.
                addressPoiBean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
                if (addressPoiBean != null) {
                    textMyLocation.setText(addressPoiBean.addressName);

                    mPresenter.getGamePlayerCityAgent(addressPoiBean.market);
                }
            }
        } else if (requestCode == 1001) { //认证
            if (resultCode == RESULT_OK) {
                textVerifyAuth.setText("已认证");
            }
        } else if (requestCode == 1002) { //提交审核成功
            if (resultCode == RESULT_OK) {
                // A successful submission closes this screen and passes RESULT_OK back to its
                // caller.
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // A gallery result carries its URI in data. A camera result has none, so the field
            // saved before launch is used. Cropping starts only with RESULT_OK and a non-null URI.
            Uri sourceUri = null;
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                sourceUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                sourceUri = tempPhotoUri; // 相机回调不返回数据，直接使用之前传入的输出 Uri
            }

            if (sourceUri != null && resultCode == RESULT_OK) {
                startCrop(sourceUri);
            }
        }
    }

    private void initTitleBar() {
        // Back finishes the screen, and the right button opens the feedback records.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(SettledPersonalInfoActivity.this, FeedbackRecordActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // isFaceCompare is a one-shot flag set by doFaceComparison. The next showLoading consumes
        // it to show the comparison text, and every other request shows the generic text.
        if (isFaceCompare) {
            isFaceCompare = false;
            showProgressDialog("照片比对中...");
        } else {
            showProgressDialog("请求中...");
        }
    }

    private boolean isFaceCompare = false;

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message as given, while network failures below always show one
        // fixed message.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * MineContract.View callbacks with empty bodies have no effect on this screen.
     */
    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> baseObjectEntity) {
    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {
        // Replaces tagList completely, so any tags typed in before the response arrives are
        // dropped along with their selection.
        if (baseObjectEntity != null) {
            List<ComplaintItemBean> mList = baseObjectEntity.data;
            tagList.clear();
            tagList.addAll(mList);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectEntity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {
        // A null entity or null data ends the upload chain here with no message.
        if (baseObjectEntity != null) {
            cosBean = baseObjectEntity.data;
            if (cosBean == null) {
                return;
            }
            // The upload runs on a new thread because network I/O is not allowed on the main
            // thread. The mode flags are read on this thread at upload time, and the outcome is
            // posted to the handler as a message code.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 在子线程中上传文件
                    boolean result = false;
                    // The three ID and avatar branches send the same file, croppedFile, and every
                    // grid pick sends lifeFile.
                    if (isAvatar) {
                        result = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                    } else if (isIdFront) {
                        result = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                    } else if (isIdBack) {
                        result = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                    } else {
                        result = Utils.uploadFile(cosBean.signedUrl, lifeFile.getAbsolutePath());
                    }

                    // Message codes are 0 for the avatar, 3 for the ID front, 4 for the ID back, 2
                    // for a grid photo and 1 for any failed upload.
                    if (result) {
                        // 在主线程中更新UI
                        if (isAvatar) {
                            handler.sendEmptyMessage(0);
                        } else if (isIdFront) {
                            handler.sendEmptyMessage(3);
                        } else if (isIdBack) {
                            handler.sendEmptyMessage(4);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();

        }
    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "照片比对成功").show();

        // After an avatar match, the remote URL is recorded and the cropped image is shown. For a
        // grid photo, every picked item joins the first grid while one file and one URL are
        // recorded, and the red outline is reset.
        if (isAvatar) {
            textUploadAvatarNotice.setText("");
            imageAvatarUrl = cosBean.visitUrl;
            textAvatarError.setVisibility(View.GONE);
            Glide.with(SettledPersonalInfoActivity.this).load(croppedUri).into(imageAvatar);
        } else {
            addPicUtils.selectList.addAll(imageResult);
            gridImageAdapter.setList(addPicUtils.selectList);
            gridImageAdapter.notifyDataSetChanged();

            addPicUtils.picPathList.add(lifeFile);
            addPicUtils.picUrlList.add(cosBean.visitUrl);

            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_white_8);
            textUploadSelfPicNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDoFaceComparisonError() {
        Toasty.warning(this, "照片比对失败").show();

        // On a mismatch the avatar shows its error line, while a grid photo gets the red outline
        // and notice. Nothing is added and no URL is recorded.
        if (isAvatar) {
            textAvatarError.setVisibility(View.VISIBLE);
        } else {
            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_red_8_line);
            textUploadSelfPicNotice.setVisibility(View.VISIBLE);
            textUploadSelfPicNotice.setText("上传照片与身份证人像不一致，请重新上传");
        }
    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectEntity) {
        if (baseObjectEntity != null) {
            // Stored for doSubmit; a null entity leaves the previous value.
            agentCity = baseObjectEntity.data;
        }
    }

    /**
     * Created during construction on the main thread, so messages from the upload thread are
     * handled there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            if (msg.what == 0) { //头像
                // The avatar URL is not stored yet; it is recorded only when
                // onDoFaceComparisonSuccess confirms the match.
                doFaceComparison(cosBean.visitUrl); //头像，进行比对
            } else if (msg.what == 3) {
                // Shows the ID front, records its URL and then runs OCR on the cropped image to
                // prefill gender and age.
                Glide.with(SettledPersonalInfoActivity.this).load(croppedUri).into(imageIdFront);
                imageIdFrontUrl = cosBean.visitUrl;
                onImageSelected(croppedUri);
            } else if (msg.what == 4) {
                Glide.with(SettledPersonalInfoActivity.this).load(croppedUri).into(imageIdBack);
                imageIdBackUrl = cosBean.visitUrl;
            } else if (msg.what == 2) {
                // Display photos (0) go to face comparison, and "other" photos (4) are appended at
                // once. Positions 1 to 3 fall through and add nothing.
                if (selectPosition == 0) {
                    doFaceComparison(cosBean.visitUrl);
                } else if (selectPosition == 1) {

                } else if (selectPosition == 2) {

                } else if (selectPosition == 3) {

                } else if (selectPosition == 4) {
                    addPicUtils4.selectList.addAll(imageResult);
                    gridImageAdapter4.setList(addPicUtils4.selectList);
                    gridImageAdapter4.notifyDataSetChanged();

                    addPicUtils4.picPathList.add(lifeFile);
                    addPicUtils4.picUrlList.add(cosBean.visitUrl);
                }

            } else {
                // Reached for code 1, the failed upload; the picked image is not added anywhere.
                Toasty.error(SettledPersonalInfoActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    private void doFaceComparison(String url) {
        // Sends the candidate face URL and the ID-front URL as JSON. isFaceCompare is set before
        // the call so the loading dialog shows the comparison text.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("avatar", url); //人脸头像
            jsonObject.put("frontOfIDCard", imageIdFrontUrl); //身份证照片
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            isFaceCompare = true;
            mPresenter.doFaceComparison(body);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    // ================= ML Kit OCR =================

    private IdFrontResult idFrontResult;

    /**
     * 使用 ML Kit（中文）对身份证正面进行 OCR，识别结果中的性别、年龄填入页面。
     */
    public void ocrIdFront(Bitmap bitmap) {
        // Rotation 0 means the bitmap is treated as upright. Recognition runs asynchronously and
        // its listeners are called afterwards, so a late result may overwrite choices the user
        // made meanwhile.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        recognizer.process(image)
                .addOnSuccessListener(visionText -> {
                    idFrontResult = IdFrontParser.parse(visionText, bitmap, visionText.getText());
                    if (idFrontResult == null) {
                        return;
                    }

                    if (!TextUtils.isEmpty(idFrontResult.gender)) {
                        // "男" gives 1 and any other non-empty gender text gives 0, and the text is
                        // shown as read.
                        if (idFrontResult.gender.equals("男")) {
                            gender = 1;
                        } else {
                            gender = 0;
                        }
                        textSex.setText(idFrontResult.gender);
                    }

                    // An age of 0 means no age was found, so the field is left as it is.
                    if (idFrontResult != null && idFrontResult.age != 0) {
                        textAge.setText(idFrontResult.age + "");
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows the recognizer's exception message as a warning; gender and age
                        // stay unchanged.
                        Toasty.warning(SettledPersonalInfoActivity.this, e.getMessage()).show();

                    }
                });
    }

    // 身份证人像面上传成功后调用
    public void onImageSelected(Uri uri) {
        // Any failure while decoding the bitmap is only printed, and OCR is skipped for that
        // image.
        try {
            Bitmap bmp = BitmapUtils.loadBitmapFromUri(this, uri);
            ocrIdFront(bmp);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity entity) {

    }

    private String getLifePhotos() {
        // Joins the display-photo URLs with commas and no trailing comma. For example, two URLs u1
        // and u2 give "u1,u2".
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

    private String getPhotos4() {
        // Same join for the second grid; with no photos it returns "", which is sent as the
        // "other" field.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils4.picUrlList.size(); i++) {
            if (i == addPicUtils4.picUrlList.size() - 1) {
                sb.append(addPicUtils4.picUrlList.get(i));
            } else {
                sb.append(addPicUtils4.picUrlList.get(i) + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Set by onGetGamePlayerCityAgentSuccess after a location is chosen; it is null before that.
     */
    private String agentCity;

    /**
     * Returned by the location screen. doSubmit requires it and reads its address, region and
     * coordinates.
     */
    private AddressPoiBean addressPoiBean;

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }
}
