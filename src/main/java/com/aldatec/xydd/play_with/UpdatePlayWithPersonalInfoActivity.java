/*
 * Edits and resubmits a companion's personal profile. Once the presenter returns the saved
 * profile, its fields, photos and address fill the form, and the server's tag list is merged with
 * the saved labels. The avatar and both ID-card images share one path: a click sets one of
 * isAvatar, isIdFront or isIdBack, the permission check leads to camera or gallery, uCrop crops
 * the image, getCosInfo fetches an upload target, a background thread uploads the file, and the
 * handler acts on the result on the main thread. The two photo grids join that path through
 * results under request code 188, and selectPosition tells the handler which grid a picture
 * belongs to. Avatar and life-grid pictures are kept only after doFaceComparison succeeds against
 * the ID front image URL. doSubmit checks the form in a fixed order and posts it as JSON; success
 * returns RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.play_with;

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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.NameAuthenticationActivity;
import com.aldatec.xydd.ui.mine.adapter.PersonalTagAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.mine.feedback.FeedbackRecordActivity;
import com.aldatec.xydd.utils.AddPicUtils;
import com.aldatec.xydd.utils.BitmapUtils;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.FullyGridLayoutManager;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the shared PlayWithMineContract.View, so it must override every callback of that
 * contract; only the profile, tag, upload-target and face-comparison callbacks do work here, and
 * the rest are empty.
 */
public class UpdatePlayWithPersonalInfoActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;

    @BindView(R.id.imageIdFront)
    ImageView imageIdFront;

    @BindView(R.id.imageIdBack)
    ImageView imageIdBack;

    @BindView(R.id.textAvatarError)
    TextView textAvatarError;

    @BindView(R.id.textSex)
    TextView textSex;

    @BindView(R.id.textAge)
    TextView textAge;

    @BindView(R.id.layoutUploadSelfPic)
    FrameLayout layoutUploadSelfPic;

    @BindView(R.id.textUploadSelfPicNotice)
    TextView textUploadSelfPicNotice;

    @BindView(R.id.textVerifyAuth)
    TextView textVerifyAuth;

    @BindView(R.id.textMyLocation)
    TextView textMyLocation;

    @BindView(R.id.editHeight)
    EditText editHeight;

    @BindView(R.id.editWeight)
    EditText editWeight;

    @BindView(R.id.editRecommendCode)
    EditText editRecommendCode;

    @BindView(R.id.editDistance)
    EditText editDistance;

    @BindView(R.id.editNickname)
    EditText editNickname;

    @BindView(R.id.editMyIntro)
    EditText editMyIntro;

    @BindView(R.id.editTag)
    EditText editTag;

    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @BindView(R.id.recyclerMyTag)
    RecyclerView recyclerMyTag;

    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;

    @BindView(R.id.recyclerPick4)
    RecyclerView recyclerPick4;

    @BindView(R.id.textUploadAvatarNotice)
    TextView textUploadAvatarNotice;

    /**
     * Backing list for the tag grid. The same list instance is handed to PersonalTagAdapter, so
     * any change here is shown after notifyDataSetChanged. Each entry's isSel flag is the only
     * record of which tags are selected.
     */
    private List<ComplaintItemBean> tagList = new ArrayList<>();

    /**
     * addPicUtils drives the life-photo grid (recyclerPick) and addPicUtils4 drives the
     * other-photo grid (recyclerPick4). Each keeps selectList, picPathList and picUrlList, which
     * are filled together so that a grid position indexes all three.
     */
    private AddPicUtils addPicUtils;
    private AddPicUtils addPicUtils4;
    public GridImageNewAdapter gridImageAdapter;
    public GridImageNewAdapter gridImageAdapter4;
    /**
     * Result of the latest PictureSelector pick; the handler or the face-comparison callback
     * appends it to a grid once its upload succeeds.
     */
    private List<LocalMedia> imageResult;

    /**
     * Compressed copy of the picked grid image; this file, not the picked original, is what gets
     * uploaded for grid picks.
     */
    private File lifeFile;
    /**
     * Upload target from the latest getCosInfo response: signedUrl is where the file is uploaded
     * and visitUrl is the address stored in the profile. It is read by the upload thread, the
     * handler and the face-comparison callbacks.
     */
    private FileCosBean cosBean;

    /**
     * File behind uCrop's output; it is uploaded whenever one of the avatar or ID flags is set.
     */
    private File croppedFile;
    private PersonalTagAdapter tagAdapter;
    private AddressPoiBean addressPoiBean;

    /**
     * Age picker state: selectOptions1 indexes options1Items and is remembered, so reopening the
     * picker starts at the last chosen age.
     */
    private OptionsPickerView projectPicker;
    private List<String> options1Items = new ArrayList<>();
    private int selectOptions1 = 0;

    /**
     * -1 means no choice yet, and doSubmit refuses to continue while it stays -1; selectSex stores
     * 1 for man and 0 for woman.
     */
    private int gender = -1;

    /**
     * Filled from the result of request 1001, the name-authentication screen.
     */
    private String real_name;
    private String id_number;


    /**
     * Request codes for the gallery and camera; they differ from 188 and 1000 to 1002, which
     * onActivityResult handles separately.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;

    /**
     * croppedUri is what Glide shows once an upload or comparison succeeds, cropOutputUri is the
     * destination handed to uCrop, and tempPhotoUri is where the camera app writes the photo.
     */
    private Uri croppedUri;
    private Uri cropOutputUri;
    private Uri tempPhotoUri;
    /**
     * Set by a grid's onImagePickBefore: 0 for the life grid and 4 for the other grid. The
     * handler's message 2 branches on it; values 1 to 3 do nothing there.
     */
    private int selectPosition = 0;
    /**
     * Which single-image slot is being uploaded. onViewClicked sets exactly one of the three
     * before a pick, and a grid result (code 188) clears all three, so onGetCosInfoSuccess then
     * uploads lifeFile and sends message 2.
     */
    private boolean isAvatar = true;
    private boolean isIdFront = false;
    private boolean isIdBack = false;

    /**
     * One-shot flag: doFaceComparison sets it just before its request, and showLoading clears it
     * to choose its progress text.
     */
    private boolean isFaceCompare = false;

    /**
     * Registered in initCrop; AndroidX requires launchers to be registered before the activity is
     * started, which is why initCrop runs from init.
     */
    private ActivityResultLauncher<Intent> cropImageLauncher;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_personal;
    }

    /**
     * Order matters: the presenter is attached before any request, and both photo grids and the
     * tag adapter exist before getPlayWithInfo, whose callback writes into their lists.
     */
    @Override
    protected void init() {
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        initEdit();
        initSelectImage(recyclerPick, 6);
        initSelectImage4(recyclerPick4, 6);
        initTagRecyclerView(recyclerMyTag);
        initCrop();
        initAgeData();
        mPresenter.getPlayWithInfo();
    }

    /**
     * Age options come from Utils.getAgeList. doSubmit later reads the chosen text back through
     * Integer.parseInt, so each entry must be plain integer text.
     */
    private void initAgeData() {
        options1Items.clear();
        List<String> ageList = Utils.getAgeList();
        options1Items.addAll(ageList);
    }

    /**
     * Asks for the tag list by posting {"type":4} as a JSON body; the answer arrives in
     * onGetComplaintTypeListSuccess. A JSONException is only printed, and then no request is sent.
     */
    private void getTagData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 4);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getPlayWithComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-column tag grid; a tap on a cell toggles that tag through selectTag.
     */
    private void initTagRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        tagAdapter = new PersonalTagAdapter(this, tagList);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTag(position);
            }
        });
        mRecyclerView.setAdapter(tagAdapter);
    }

    /**
     * Deselecting is always allowed, but selecting counts the current selection first and refuses
     * a seventh tag with a warning. Example: with six selected, tapping an unselected tag leaves
     * six and warns; tapping a selected one drops the count to five.
     */
    private void selectTag(int position) {
        ComplaintItemBean tagBean = tagList.get(position);
        if (tagBean.isSel) {
            tagBean.isSel = false;
        } else {
            List<ComplaintItemBean> selectedTagList = getSelectedTagList();
            if (selectedTagList.size() == 6) {
                Toasty.warning(this, "最多选择6个标签").show();
            } else {
                tagBean.isSel = true;
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the names of the selected tags in list order with commas and no trailing comma; with
     * A, B and C selected the result is "A,B,C", and with none it is "". doSubmit sends this as
     * the label field.
     */
    private String getSelectedTagString() {
        List<ComplaintItemBean> selectedTagList = getSelectedTagList();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedTagList.size(); i++) {
            ComplaintItemBean tagBean = selectedTagList.get(i);
            if (i == selectedTagList.size() - 1) {
                sb.append(tagBean.name);
            } else {
                sb.append(tagBean.name + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Builds a new list on each call by scanning tagList in order, so its size is the current
     * selection count used by selectTag and doSubmit.
     */
    private List<ComplaintItemBean> getSelectedTagList() {
        List<ComplaintItemBean> selectedList = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean tagBean = tagList.get(i);
            if (tagBean.isSel) {
                selectedList.add(tagBean);
            }
        }
        return selectedList;
    }

    /**
     * Keeps the counter below the intro box in the form "n/60". It only reports the length and
     * does not shorten the text.
     */
    private void initEdit() {
        editMyIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view's text rather than the Editable argument; both hold the same
                // content inside afterTextChanged.
                int l = editMyIntro.getText().toString().length();
                textInputNumber.setText(l + "/60");
            }
        });
    }


    /**
     * Chooses the permission pair by API level: from Android 13 (TIRAMISU) it is camera plus
     * READ_MEDIA_IMAGES, before that camera plus WRITE_EXTERNAL_STORAGE. If both are already
     * granted, it goes straight to selectAvatar; otherwise it shows an explanation dialog and only
     * asks the system once the user confirms.
     */
    private void initPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // XXPermissions only checks the current grant state here; the actual request further down
        // is made with Dexter.
        boolean granted = XXPermissions.isGrantedPermission(UpdatePlayWithPersonalInfoActivity.this, permissions);
        if (!granted) {
            PermissionNoticeDialog noticeDialog = new PermissionNoticeDialog(UpdatePlayWithPersonalInfoActivity.this, R.style.commonDialog);
            noticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    // The request runs only from the dialog's confirm button; the dialog cannot be
                    // dismissed by back or an outside tap because setCancelable(false) is set
                    // below.
                    Dexter.withContext(UpdatePlayWithPersonalInfoActivity.this)
                            .withPermissions(
                                    permissions
                            )
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        selectAvatar();
                                    } else {
                                        Toasty.warning(UpdatePlayWithPersonalInfoActivity.this, "获取相机和文件读写权限失败").show();
                                    }
                                    // Checked separately from the success branch, so a denial can
                                    // show both warnings, the second telling the user to grant the
                                    // permissions by hand.
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        Toasty.warning(UpdatePlayWithPersonalInfoActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                    // Closes the top banner whatever the outcome, since it was
                                    // shown for the duration of the request.
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues at once without extra rationale UI; the notice
                                    // dialog has already explained why the camera and album are
                                    // needed.
                                    token.continuePermissionRequest();
                                }
                            })
                            .check();
                }
            });
            noticeDialog.setCancelable(false);
            noticeDialog.show();
            noticeDialog.setPermission("允许APP访问你的相机和相册？");
            noticeDialog.setPermissionDesc("用于上传头像");

            // The top banner stays up next to the notice dialog and the system prompt until
            // onPermissionsChecked dismisses it.
            showTopPermissionDialog();
        } else {
            selectAvatar();
        }
    }

    /**
     * Text for the top banner that SafeTopPopupWindow shows while permissions are being requested.
     */
    private void showTopPermissionDialog() {
        String text = "获取相机和相册权限" + "\n" +
                "用于上传头像";
        SafeTopPopupWindow.showInActivity(this, text);
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    /**
     * 选择拍照或相册
     */
    private void selectAvatar() {
        // Serves the avatar and both ID images alike; which slot the chosen picture fills is
        // decided later by the flags set in onViewClicked.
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
     * Each crop writes to a new cache file named with the current time, so one crop never
     * overwrites another. The shape depends on isAvatar: the avatar gets a square, circle-masked
     * crop of at most 1280x1280, and the ID images get a 3:2 crop of at most 1920x1280.
     */
    private void startCrop(Uri sourceUri) {
        // 确定输出文件
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));

        // 配置裁剪选项
        UCrop.Options options = new UCrop.Options();
        // Free-style cropping is enabled below, so the ratio set by withAspectRatio is where the
        // crop frame starts, not a fixed shape.
        options.setToolbarTitle("裁剪图片");
        options.setMaxBitmapSize(4000); // 支持大图片
        options.setCompressionQuality(90); // 高质量
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true); // 允许自由缩放
        options.setShowCropGrid(false); // 不显示网格
        // isAvatar must be set before this point; onViewClicked does that before the permission
        // flow starts.
        if (isAvatar) {
            options.withAspectRatio(1, 1); // 宽高比 1:1（正方形）
            options.withMaxResultSize(1280, 1280); // 最大输出尺寸 1280x1280
            options.setCircleDimmedLayer(true); // 圆形裁剪框
        } else {
            options.withAspectRatio(3, 2); // 宽高比 3:2（横向）
            options.withMaxResultSize(1920, 1280); // 最大输出尺寸 1920x1280
            options.setCircleDimmedLayer(false); // 不使用圆形裁剪框
        }

        // 启动 uCrop
        Intent cropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);

        // Goes through the launcher registered in initCrop, not through onActivityResult.
        cropImageLauncher.launch(cropIntent);

    }

    /**
     * On success, turns uCrop's output Uri into croppedFile and asks the presenter for an upload
     * target named after that file; onGetCosInfoSuccess then uploads it. A cancelled crop changes
     * nothing.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled crop comes back with a result code other than RESULT_OK, so it is
            // handled by neither branch.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Uri resultUri = UCrop.getOutput(result.getData());
                croppedUri = resultUri;
                if (resultUri != null) {
                    // croppedFile is set before the request so the upload thread can find it when
                    // onGetCosInfoSuccess runs.
                    croppedFile = Utils.getFileFromUri(this, croppedUri);
                    mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                }
            } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                // The error is read from the result intent but not shown to the user.
                UCrop.getError(result.getData());
            }
        });
    }


    /**
     * Opens the gallery for images; the chosen Uri comes back in onActivityResult as the result
     * data under REQUEST_PICK_IMAGE.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Runs only when some app can handle image capture; otherwise the tap does nothing. The camera
     * app writes straight to tempPhotoUri, which onActivityResult then crops.
     */
    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Stored in a field because the camera result carries no data Uri when EXTRA_OUTPUT is
            // given.
            tempPhotoUri = createTempImageFile();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Names a file in the app's external Pictures folder with the current time; the file is not
     * created here but written by the camera app.
     */
    private Uri createTempImageFile() {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = new File(storageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        // The authority, package name plus ".fileProvider", must match the FileProvider declared
        // in the manifest, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
    }

    @OnClick({R.id.btn_submit, R.id.layoutSelectAvatar, R.id.layoutSelectMyLocation, R.id.layoutSelectAge, R.id.layoutSelectSex, R.id.btnAddTag, R.id.imageIdFront, R.id.imageIdBack, 2131231390})
    public void onViewClicked(View view) {
        // The three image slots each set exactly one of isAvatar, isIdFront and isIdBack before
        // the permission flow, because the crop shape, the file to upload and the handler message
        // all depend on which one is set.
        switch (view.getId()) {
            case R.id.imageIdFront:
                isAvatar = false;
                isIdFront = true;
                isIdBack = false;
                initPermission();
                break;
            case R.id.imageIdBack:
                isAvatar = false;
                isIdFront = false;
                isIdBack = true;
                initPermission();
                break;
            case R.id.btnAddTag:
                addTag();
                break;
            case R.id.layoutSelectSex:
                selectSex();
                break;
            case R.id.layoutSelectAge:
                selectAge();
                break;
            case R.id.layoutSelectMyLocation:
                selectMyLocation();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.layoutSelectAvatar:
                isAvatar = true;
                isIdFront = false;
                isIdBack = false;
                initPermission();
                break;
        }
    }

    /**
     * Rejects empty input and exact duplicates (equals is case-sensitive) with a warning;
     * otherwise it appends a new tag that is already selected. The text box is left as typed.
     */
    private void addTag() {
        String editTagString = editTag.getText().toString();
        if (TextUtils.isEmpty(editTagString)) {
            Toasty.warning(this, "请输入标签").show();
        } else {
            // Compares against every tag, selected or not, so a server tag can't be added again by
            // typing its name.
            if (isTagInList(editTagString)) {
                Toasty.warning(this, "该标签已存在，请勿重复添加").show();
            } else {
                ComplaintItemBean tagBean = new ComplaintItemBean();
                tagBean.name = editTagString;
                tagBean.isSel = true;
                tagList.add(tagBean);
                tagAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear scan that stops at the first exact name match.
     */
    private boolean isTagInList(String editTagString) {
        boolean isTagInList = false;
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean tagBean = tagList.get(i);
            if (editTagString.equals(tagBean.name)) {
                isTagInList = true;
                break;
            }
        }
        return isTagInList;
    }

    /**
     * The result comes back under request code 1001 and fills real_name and id_number.
     */
    private void skipToAuth() {
        Intent intent = new Intent(this, NameAuthenticationActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * The result comes back under request code 1000 with an AddressPoiBean extra.
     */
    private void selectMyLocation() {
        Intent intent = new Intent(this, AddressLocationActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Builds a new picker on each call with a custom layout. The confirm button calls returnData,
     * which fires onOptionsSelect, and then dismisses; cancel only dismisses, so the age and the
     * remembered index stay unchanged.
     */
    private void selectAge() {
        projectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Kept so the next selectAge call can preselect this index.
                selectOptions1 = options1;
                textAge.setText(options1Items.get(selectOptions1));
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)//设置选项显示个数
                .setContentTextSize(18)
                .setTextXOffset(2, 2, 2)
                .setLineSpacingMultiplier(2)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView mSure = v.findViewById(R.id.txt_confirm);
                        TextView mCancel = v.findViewById(R.id.txt_cancel);
                        TextView mTitle = v.findViewById(R.id.txt_title);
                        mTitle.setText("选择年龄");
                        mSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });
                        mCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                projectPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        projectPicker.setPicker(options1Items);
        // Starts the wheel at the last confirmed index, or at the first entry if none was chosen
        // yet.
        projectPicker.setSelectOptions(selectOptions1);
        projectPicker.show();
        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    /**
     * Man stores 1 and woman stores 0 along with the label; cancel leaves both the text and gender
     * as they were.
     */
    private void selectSex() {
        new SelectSexMineDialog(this)
                .builder()
                .setOnSexSelectListener(new SelectSexMineDialog.OnSexSelectListener() {
                    @Override
                    public void onManSelect() {
                        textSex.setText("男");
                        gender = 1;
                    }

                    @Override
                    public void onWomanSelect() {
                        textSex.setText("女");
                        gender = 0;
                    }

                    @Override
                    public void onCancelSelect() {
                    }
                })
                .show();
    }

    /**
     * Scans the whole list, so if more than one account has isLogin set, the last one wins; it
     * returns null for an empty list or when no account is flagged.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean accountBean = null;
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean account = accountList.get(i);
            if (account.isLogin) {
                accountBean = account;
            }
        }
        return accountBean;
    }

    /**
     * Remote URLs of the avatar and ID images. initDetailData fills them from the saved profile,
     * and successful uploads replace them: the ID URLs in the handler, and the avatar only after a
     * face comparison succeeds.
     */
    String imageAvatarUrl;
    String imageIdFrontUrl;
    String imageIdBackUrl;

    /**
     * Checks run in a fixed order and the first failure shows a warning and stops: ID front,
     * avatar, nickname, gender, age, order range, start address, at least one life photo, at least
     * three tags. The ID back, height, weight, intro and other photos are optional.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(imageIdFrontUrl)) {
            Toasty.warning(this, "请上传身份证人像面照片").show();
        } else if (TextUtils.isEmpty(imageAvatarUrl)) {
            Toasty.warning(this, "请上传本人清晰正脸照").show();
        } else {
            String nickname = editNickname.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                Toasty.warning(this, "请输入昵称").show();
            } else if (gender == -1) {
                Toasty.warning(this, "请选择性别").show();
            } else {
                String age = textAge.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    Toasty.warning(this, "请选择年龄").show();
                } else {

                    String editHeightString = editHeight.getText().toString();
                    String editWeightString = editWeight.getText().toString();
                    String editDistanceString = editDistance.getText().toString();
                    // Age and the order range must be integer text, since both go through
                    // Integer.parseInt further down.
                    if (TextUtils.isEmpty(editDistanceString)) {
                        Toasty.warning(this, "请输入接单范围").show();
                    } else {
                        // addressPoiBean is set either by initDetailData from the saved profile or
                        // by the location screen's result.
                        if (addressPoiBean == null) {
                            Toasty.warning(this, "请选择本人服务时的起始出发点").show();
                        } else {
                            String editMyIntroUtilsString = editMyIntro.getText().toString();
                            // Besides the toast, this marks the photo area with a red border and a
                            // notice; onDoFaceComparisonSuccess restores both.
                            if (addPicUtils.picUrlList.size() == 0) {
                                Toasty.warning(this, "请上传至少一张展示照片").show();
                                layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_red_8_line);
                                textUploadSelfPicNotice.setVisibility(View.VISIBLE);
                                textUploadSelfPicNotice.setText("请上传至少一张展示照片");
                            } else {
                                String lifePhotos = getLifePhotos();
                                String otherPhotos = getPhotos4();

                                // Counts every selected tag, including custom tags and saved
                                // labels merged in by onGetComplaintTypeListSuccess.
                                List<ComplaintItemBean> selectList = getSelectedTagList();
                                if (selectList.size() < 3) {
                                    Toasty.warning(this, "请添加至少3项标签").show();
                                } else {

                                    PersonalSettledBean settledBean = new PersonalSettledBean();
                                    settledBean.aliasName = nickname;
                                    settledBean.avatar = imageAvatarUrl;
                                    settledBean.lifePhotos = lifePhotos;
                                    settledBean.frontOfIDCard = imageIdFrontUrl;
                                    settledBean.reverseOfIDCard = imageIdBackUrl;
                                    settledBean.other = otherPhotos;
                                    // Always sends all hours 1 to 24; this screen has no control
                                    // for working hours.
                                    settledBean.workHours = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24";

                                    settledBean.economize = addressPoiBean.economize;
                                    settledBean.market = addressPoiBean.market;
                                    settledBean.distinguish = addressPoiBean.distinguish;
                                    settledBean.orderReceivingAddress = addressPoiBean.addressName;

                                    settledBean.age = Integer.parseInt(age);
                                    settledBean.sex = gender;
                                    // An empty height or weight is sent as 0; other text goes
                                    // through Float.parseFloat, so "170.0" as prefilled by
                                    // initDetailData parses back to 170.0.
                                    settledBean.height = TextUtils.isEmpty(editHeightString) ? (float) 0 : Float.parseFloat(editHeightString);
                                    settledBean.weight = TextUtils.isEmpty(editWeightString) ? (float) 0 : Float.parseFloat(editWeightString);
                                    settledBean.acceptanceDistance = Integer.parseInt(editDistanceString);
                                    settledBean.descr = editMyIntroUtilsString;
                                    settledBean.label = getSelectedTagString();
                                    settledBean.lat = addressPoiBean.addressLatitude;
                                    settledBean.lon = addressPoiBean.addressLongitude;

                                    try {
                                        JSONObject objectItem = new JSONObject();
                                        objectItem.put("aliasName", settledBean.aliasName);
                                        objectItem.put("avatar", settledBean.avatar);
                                        objectItem.put("lifePhotos", settledBean.lifePhotos);
                                        objectItem.put("businessLicense", settledBean.businessLicense);
                                        objectItem.put("workInQualification", settledBean.workInQualification);
                                        objectItem.put("frontOfIDCard", settledBean.frontOfIDCard);
                                        objectItem.put("reverseOfIDCard", settledBean.reverseOfIDCard);

                                        objectItem.put("other", settledBean.other);
                                        objectItem.put("workHours", settledBean.workHours);
                                        objectItem.put("economize", settledBean.economize);
                                        objectItem.put("market", settledBean.market);
                                        objectItem.put("distinguish", settledBean.distinguish);
                                        objectItem.put("orderReceivingAddress", settledBean.orderReceivingAddress);

                                        objectItem.put("age", settledBean.age);
                                        objectItem.put("sex", settledBean.sex);
                                        objectItem.put("height", settledBean.height);
                                        objectItem.put("weight", settledBean.weight);
                                        objectItem.put("acceptanceDistance", settledBean.acceptanceDistance);
                                        objectItem.put("descr", settledBean.descr);

                                        // Identifies the record being updated and comes from the
                                        // profile loaded in onGetPlayWithInfoSuccess.
                                        objectItem.put("id", detailInfoBean.id);
                                        objectItem.put("label", settledBean.label);
                                        // Latitude and longitude are sent as strings;
                                        // initDetailData parses the saved values back with
                                        // Double.parseDouble.
                                        objectItem.put("addressLatitude", "" + settledBean.lat);
                                        objectItem.put("addressLongitude", "" + settledBean.lon);
                                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                                        RequestBody requestBody = RequestBody.create(JSON, objectItem.toString());
                                        mPresenter.updatePlayWithPersonalInfo(requestBody);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the life-photo grid. Its pick hook sets selectPosition to 0, so an uploaded picture
     * goes through face comparison before it is added. A tap on an item opens PhotoScanActivity
     * with the uploaded URLs and the tapped position, which relies on selectList and picUrlList
     * staying in the same order.
     */
    public void initSelectImage(RecyclerView mRecyclerView, int selectMaxCount) {
        addPicUtils = new AddPicUtils(this);
        addPicUtils.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                // Runs before each pick so the handler's message 2 knows the result belongs to
                // this grid.
                selectPosition = 0;
            }

            @Override
            public void onPicDelete(int position) {

            }
        });
        addPicUtils.maxSelectNum = selectMaxCount;
        addPicUtils.mode = false;
        gridImageAdapter = new GridImageNewAdapter(UpdatePlayWithPersonalInfoActivity.this, addPicUtils.onAddPicClickListener);
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        mRecyclerView.setAdapter(gridImageAdapter);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(UpdatePlayWithPersonalInfoActivity.this, 3, GridLayoutManager.VERTICAL, false));
        // The adapter's data is the same selectList given in setList, so positions here match
        // picUrlList.
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // 音频、视频不进入图片预览
                    case 3:
                    case 2:
                        break;
                    default:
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
     * Same setup for the other-photo grid. Its pick hook sets selectPosition to 4, and the handler
     * appends those pictures as soon as the upload succeeds, without face comparison.
     */
    public void initSelectImage4(RecyclerView mRecyclerView, int selectMaxCount) {
        addPicUtils4 = new AddPicUtils(this);
        addPicUtils4.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                // 4 is the value the handler's message 2 checks for this grid.
                selectPosition = 4;
            }

            @Override
            public void onPicDelete(int position) {

            }
        });
        addPicUtils4.maxSelectNum = selectMaxCount;
        addPicUtils4.mode = false;
        gridImageAdapter4 = new GridImageNewAdapter(UpdatePlayWithPersonalInfoActivity.this, addPicUtils4.onAddPicClickListener);
        gridImageAdapter4.setList(addPicUtils4.selectList);
        gridImageAdapter4.setSelectMax(addPicUtils4.maxSelectNum);
        mRecyclerView.setAdapter(gridImageAdapter4);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(UpdatePlayWithPersonalInfoActivity.this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter4.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridImageAdapter4.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // 音频、视频不进入图片预览
                    case 3:
                    case 2:
                        break;
                    default:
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
     * Dispatches on request code: 188 brings grid picks, 1000 an address, 1001 verified identity
     * data, 1002 closes this screen on success, and the gallery and camera codes pass their image
     * on to uCrop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 188 carries a PictureSelector result, read below with obtainSelectorList.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // Clearing all three flags makes onGetCosInfoSuccess upload lifeFile and send
                // message 2, which routes by selectPosition.
                isAvatar = false;
                isIdFront = false;
                isIdBack = false;
                imageResult = PictureSelector.obtainSelectorList(data);
                if (imageResult.size() > 0) {
                    String realPath;
                    // Only the first selected item is compressed and uploaded.
                    LocalMedia media = imageResult.get(0);
                    // Picks the newest file: cropped but not compressed gives the crop path, any
                    // compressed result gives the compressed path, and otherwise the original path
                    // is used. Example: an image both cropped and compressed gives
                    // getCompressPath.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        realPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        realPath = media.getCompressPath();
                    } else {
                        // 原图
                        realPath = media.getRealPath();
                    }
                    // The picture is scaled with BitmapUtils.compressScale and saved under
                    // PictureUtils.PHOTO_DIR with a time-based name; that saved file is the one
                    // uploaded.
                    Bitmap map = BitmapUtils.compressScale(realPath);
                    String name = "image_xydd_" + System.currentTimeMillis();
                    lifeFile = new File(PictureUtils.PHOTO_DIR, name + ".jpg");
                    PictureUtils.saveMyBitmap(map, lifeFile);
                    // Upload target requested under lifeFile's name; the upload itself starts in
                    // onGetCosInfoSuccess.
                    mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);
                }
            } else {
                // A cancelled pick shows a warning and closes any progress dialog still open.
                Toasty.warning(this, "取消上传").show();
                dismissProgressDialog();
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // poiBean is assigned before the null check, so a result without the extra clears
                // the previous address and doSubmit will ask for one again.
                AddressPoiBean poiBean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
                addressPoiBean = poiBean;
                if (addressPoiBean != null) {
                    textMyLocation.setText(poiBean.addressName);
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK result marks the screen as verified.
                real_name = data.getStringExtra("real_name");
                id_number = data.getStringExtra("id_number");
                textVerifyAuth.setText("已认证");
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK result under 1002 closes this screen; any other result leaves it
                // open.
                this.finish();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            // Both the gallery and the camera results end in startCrop; when no source Uri is
            // found nothing happens.
            Uri sourceUri = null;

            // A gallery pick is accepted whenever data is present, whatever the result code; a
            // cancelled pick normally returns no data.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                sourceUri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
                // The camera returns its photo in the file it was given rather than in data, so
                // RESULT_OK is what confirms tempPhotoUri holds an image.
                sourceUri = tempPhotoUri;
            }

            if (sourceUri != null) {
                startCrop(sourceUri);
            }
        }
    }

    /**
     * 标题栏初始化
     */
    private void initTitleBar() {
        // Left closes the screen without saving; right opens the feedback record screen.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                UpdatePlayWithPersonalInfoActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(UpdatePlayWithPersonalInfoActivity.this, FeedbackRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shows the comparison text only for the request that follows doFaceComparison, then
        // clears the flag so later requests show the generic text.
        if (isFaceCompare) {
            isFaceCompare = false;
            showProgressDialog("照片比对中...");
        } else {
            showProgressDialog("请求中...");
        }
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Shows the presenter's message as an error toast with an icon.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The error text is not shown; the user always sees the same generic network message.
     */
    @Override
    public void onNetError(String err) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Exact-name scan over tagList used while merging saved labels into the server list.
     */
    private boolean isLabelInList(String labelString) {
        boolean isInList = false;
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean tagBean = tagList.get(i);
            if (tagBean.name.equals(labelString)) {
                isInList = true;
                break;
            }
        }
        return isInList;
    }

    /**
     * Rebuilds the tag list from the server, appends each saved label the server doesn't know as a
     * custom tag, then selects every tag whose name matches a saved label. Example: server tags A
     * and B with saved labels "B,X" give the list A, B, X with B and X selected. A null entity
     * leaves the list untouched.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {
        if (entity != null) {
            List<ComplaintItemBean> list = entity.data;
            // Replaces the list rather than merging, so tags added by hand before this response
            // are dropped.
            tagList.clear();
            tagList.addAll(list);

            String labelString = detailInfoBean != null ? detailInfoBean.label : null;
            // With no loaded profile or an empty label string, nothing is preselected.
            String[] labelArray = TextUtils.isEmpty(labelString) ? new String[0] : labelString.split(",");

            // A label repeated in the saved string is added only once, because isLabelInList finds
            // the copy added on the first pass.
            for (int i = 0; i < labelArray.length; i++) {
                String tagName = labelArray[i];
                if (!isLabelInList(tagName)) {
                    ComplaintItemBean tagBean = new ComplaintItemBean();
                    tagBean.name = tagName;
                    tagList.add(tagBean);
                }
            }

            // Runs after the merge so custom labels added above are also marked selected.
            for (int i = 0; i < tagList.size(); i++) {
                ComplaintItemBean tagBean = tagList.get(i);
                for (int j = 0; j < labelArray.length; j++) {
                    if (tagBean.name.equals(labelArray[j])) {
                        tagBean.isSel = true;
                    }
                }
            }

            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity entity) {

    }

    /**
     * Tells the caller the update was sent by returning RESULT_OK, then closes this screen.
     */
    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity entity) {
        Toasty.success(this, "提交成功，请等待审核结果").show();
        setResult(RESULT_OK);
        finish();
    }

    private PlayerDetailInfoBean detailInfoBean;

    /**
     * Requests the tag list first and whether or not a profile came back, so the tag grid fills
     * even without saved data.
     */
    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {
        // onGetComplaintTypeListSuccess reads detailInfoBean to preselect saved labels.
        getTagData();
        if (entity != null) {
            detailInfoBean = entity.data;
            if (detailInfoBean != null) {
                initDetailData();
            }
        }
    }

    /**
     * Fills the form from the saved profile so it can be resubmitted without picking everything
     * again: the image URLs let doSubmit's image checks pass, and addressPoiBean is rebuilt so no
     * new location is needed.
     */
    private void initDetailData() {
        // gender keeps the raw saved value; any value other than 1 shows the woman label.
        gender = detailInfoBean.sex;
        if (gender == 1) {
            textSex.setText("男");
        } else {
            textSex.setText("女");
        }

        // Setting these URLs lets doSubmit pass its image checks without a new upload.
        imageAvatarUrl = detailInfoBean.avatar;
        imageIdFrontUrl = detailInfoBean.frontOfIDCard;
        imageIdBackUrl = detailInfoBean.reverseOfIDCard;

        Glide.with(this)
                .load(detailInfoBean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);

        Glide.with(this)
                .load(detailInfoBean.frontOfIDCard)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageIdFront);

        Glide.with(this)
                .load(detailInfoBean.reverseOfIDCard)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageIdBack);

        editNickname.setText(detailInfoBean.aliasName);
        textAge.setText("" + detailInfoBean.age);
        // String concatenation shows floats with a decimal, so a saved height of 170 appears as
        // "170.0".
        editHeight.setText("" + detailInfoBean.height);
        editWeight.setText("" + detailInfoBean.weight);
        editDistance.setText("" + detailInfoBean.acceptanceDistance);
        textMyLocation.setText(detailInfoBean.orderReceivingAddress);
        editMyIntro.setText(detailInfoBean.descr);

        // Rebuilt from the saved fields so doSubmit sends the same address unless the user picks a
        // new one.
        addressPoiBean = new AddressPoiBean();
        addressPoiBean.economize = detailInfoBean.economize;
        addressPoiBean.market = detailInfoBean.market;
        addressPoiBean.distinguish = detailInfoBean.distinguish;
        addressPoiBean.addressName = detailInfoBean.orderReceivingAddress;
        // Saved coordinates must be parseable numbers, since Double.parseDouble throws on a
        // malformed or null string.
        addressPoiBean.addressLatitude = Double.parseDouble(detailInfoBean.addressLatitude);
        addressPoiBean.addressLongitude = Double.parseDouble(detailInfoBean.addressLongitude);

        // Saved life photos are a comma-separated URL list, the same format getLifePhotos writes;
        // each URL is added to selectList, picPathList and picUrlList at the same index, so grid
        // positions and URLs line up.
        String lifePhotos = detailInfoBean.lifePhotos;
        if (!TextUtils.isEmpty(lifePhotos)) {
            String[] lifePhotoArray = lifePhotos.split(",");
            for (int i = 0; i < lifePhotoArray.length; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(lifePhotoArray[i]);
                addPicUtils.selectList.add(media);
                addPicUtils.picPathList.add(new File(lifePhotoArray[i]));
                addPicUtils.picUrlList.add(lifePhotoArray[i]);
            }

            gridImageAdapter.setList(addPicUtils.selectList);
            gridImageAdapter.notifyDataSetChanged();
        }

        String businessLicense = detailInfoBean.businessLicense;
        String workInQualification = detailInfoBean.workInQualification;
        String frontOfIDCard = detailInfoBean.frontOfIDCard;
        String reverseOfIDCard = detailInfoBean.reverseOfIDCard;
        String other = detailInfoBean.other;

        // Same loading for the other-photo grid from the comma-separated other field, which
        // getPhotos4 writes in that format.
        if (!TextUtils.isEmpty(other)) {
            String[] pics4Array = other.split(",");
            for (int i = 0; i < pics4Array.length; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pics4Array[i]);
                addPicUtils4.selectList.add(media);
                addPicUtils4.picPathList.add(new File(pics4Array[i]));
                addPicUtils4.picUrlList.add(pics4Array[i]);
            }
            gridImageAdapter4.setList(addPicUtils4.selectList);
            gridImageAdapter4.notifyDataSetChanged();
        }
    }

    /**
     * Built with the no-argument constructor during field setup on the main thread, so messages
     * from the upload thread are handled on the main thread. Codes: 0 is an uploaded avatar, 3 and
     * 4 are the ID front and back, 2 is a grid picture, and 1 means the upload failed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            // An avatar is not accepted yet; it is sent for comparison and stored only in
            // onDoFaceComparisonSuccess.
            if (msg.what == 0) {
                doFaceComparison(cosBean.visitUrl);
            } else if (msg.what == 3) {
                Glide.with(UpdatePlayWithPersonalInfoActivity.this)
                        .load(croppedUri)
                        .into(imageIdFront);
                imageIdFrontUrl = cosBean.visitUrl;
            } else if (msg.what == 4) {
                Glide.with(UpdatePlayWithPersonalInfoActivity.this)
                        .load(croppedUri)
                        .into(imageIdBack);
                imageIdBackUrl = cosBean.visitUrl;
            } else if (msg.what == 2) {
                // A life-grid picture goes through face comparison, and onDoFaceComparisonSuccess
                // adds it to addPicUtils.
                if (selectPosition == 0) {
                    doFaceComparison(cosBean.visitUrl);
                } else if (selectPosition == 1) {

                } else if (selectPosition == 2) {

                } else if (selectPosition == 3) {

                } else if (selectPosition == 4) {
                    // Other-grid pictures are kept straight away: imageResult, lifeFile and the
                    // new URL are added to the three parallel lists together.
                    addPicUtils4.selectList.addAll(imageResult);
                    gridImageAdapter4.setList(addPicUtils4.selectList);
                    gridImageAdapter4.notifyDataSetChanged();

                    addPicUtils4.picPathList.add(lifeFile);
                    addPicUtils4.picUrlList.add(cosBean.visitUrl);
                }
            } else {
                Toasty.error(UpdatePlayWithPersonalInfoActivity.this, "图片上传失败,请重试").show();
            }
        }

    };

    /**
     * Uploads on a new thread so the blocking transfer stays off the main thread, then reports
     * through the handler. A null entity or null data starts nothing.
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {
        if (entity != null) {
            cosBean = entity.data;
            if (cosBean != null) {
                // The flags are read when the thread runs, so they must still describe this upload
                // until it finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUploadLifeSuc;
                        // All three single-image slots upload croppedFile; only grid picks, with
                        // every flag cleared, upload lifeFile.
                        if (isAvatar) {
                            isUploadLifeSuc = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                        } else if (isIdFront) {
                            isUploadLifeSuc = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                        } else if (isIdBack) {
                            isUploadLifeSuc = Utils.uploadFile(cosBean.signedUrl, croppedFile.getAbsolutePath());
                        } else {
                            isUploadLifeSuc = Utils.uploadFile(cosBean.signedUrl, lifeFile.getAbsolutePath());
                        }

                        // The same flag order picks the message: avatar 0, ID front 3, ID back 4,
                        // otherwise grid 2.
                        if (isUploadLifeSuc) {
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
                            // Any failed upload sends 1, which the handler's final branch turns
                            // into an error toast.
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity entity) {

    }

    /**
     * For the avatar, it clears the notice and error, stores the uploaded URL and shows the
     * cropped image. Otherwise, it adds the life-grid picture to all three lists and restores the
     * photo area's normal border and hidden notice.
     */
    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {
        Toasty.success(this, "照片比对成功").show();
        // isAvatar is still set from the click, because only grid results (code 188) clear it.
        if (isAvatar) {
            textUploadAvatarNotice.setText("");
            imageAvatarUrl = cosBean.visitUrl;
            textAvatarError.setVisibility(View.GONE);
            Glide.with(this).load(croppedUri).into(imageAvatar);
        } else {
            // Only the life grid reaches this branch, since other-grid pictures skip comparison in
            // the handler.
            addPicUtils.selectList.addAll(imageResult);
            gridImageAdapter.setList(addPicUtils.selectList);
            gridImageAdapter.notifyDataSetChanged();
            addPicUtils.picPathList.add(lifeFile);
            addPicUtils.picUrlList.add(cosBean.visitUrl);
            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_white_8);
            textUploadSelfPicNotice.setVisibility(View.GONE);
        }
    }

    /**
     * The picture is dropped: no URL is stored and nothing is added to a grid, so a previous
     * avatar URL stays in place. The failure is shown next to the avatar, or as a red border with
     * a notice on the life-photo area.
     */
    @Override
    public void onDoFaceComparisonError() {
        Toasty.warning(this, "照片比对失败").show();
        if (isAvatar) {
            textAvatarError.setVisibility(View.VISIBLE);
        } else {
            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_red_8_line);
            textUploadSelfPicNotice.setVisibility(View.VISIBLE);
            textUploadSelfPicNotice.setText("上传照片与身份证人像不一致，请重新上传");
        }
    }

    /**
     * Pairs the newly uploaded image URL, sent as "avatar", with the current ID front URL. With
     * org.json, putting a null value removes the key, so a missing ID front URL leaves
     * frontOfIDCard out of the body.
     */
    private void doFaceComparison(String visitUrl) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("avatar", visitUrl);
            jsonObject.put("frontOfIDCard", imageIdFrontUrl);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            // Set just before the request so the showLoading it triggers shows the comparison
            // text.
            isFaceCompare = true;
            mPresenter.doFaceComparison(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the life-grid URLs with commas and no trailing comma; ["u1","u2"] gives "u1,u2", and
     * an empty grid gives "", though doSubmit stops earlier in that case.
     */
    private String getLifePhotos() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils.picUrlList.size(); i++) {
            if (i == (addPicUtils.picUrlList.size() - 1)) {
                sb.append(addPicUtils.picUrlList.get(i));
            } else {
                sb.append(addPicUtils.picUrlList.get(i) + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Same comma join for the other-photo grid; an empty grid gives "", which is sent as the other
     * field.
     */
    private String getPhotos4() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils4.picUrlList.size(); i++) {
            if (i == (addPicUtils4.picUrlList.size() - 1)) {
                sb.append(addPicUtils4.picUrlList.get(i));
            } else {
                sb.append(addPicUtils4.picUrlList.get(i) + ",");
            }
        }
        return sb.toString();
    }

    /**
     * This screen uses none of the withdrawal, login, verification code, message, skill, income,
     * work status, publish, comment, collection or log-off results; these overrides exist only to
     * satisfy PlayWithMineContract.View and do nothing.
     */
    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> entity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }
}
