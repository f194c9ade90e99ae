/*
 * Collects a companion applicant's profile (avatar, ID card photos, nickname, sex, age, body data,
 * order range, start point, intro, tags and two photo grids) and passes it to the next step as a
 * PersonalSettledBean. A single-image pick goes through a permission check, a camera-or-gallery
 * choice and a UCrop crop. A grid pick returns with request code 188 and is rescaled and saved as
 * a PNG. Both paths then ask the presenter for upload info, upload the file on a background thread
 * and hand the result to a main-thread handler, which stores the returned URL. The isAvatar,
 * isIdFront and isIdBack flags and selectPosition pick the target; they must be set before the
 * upload info arrives. doSubmit checks the fields, opens AddPlayWithSelectProjectActivity, and
 * finishes this screen when that screen returns RESULT_OK.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.Permission;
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
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.SelectPicDialog;
import com.aldatec.xydd.dialog.SelectSexMineDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.NameAuthenticationActivity;
import com.aldatec.xydd.ui.mine.adapter.PersonalTagAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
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
 * 用户个人资料信息页面
 */
public class AddPlayWithPersonalInfoActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;

    @BindView(R.id.imageIdFront)
    ImageView imageIdFront;

    @BindView(R.id.imageIdBack)
    ImageView imageIdBack;

    @BindView(R.id.editNickname)
    EditText editNickname;

    @BindView(R.id.textSex)
    TextView textSex;

    @BindView(R.id.textAge)
    TextView textAge;

    @BindView(R.id.editHeight)
    EditText editHeight;

    @BindView(R.id.editWeight)
    EditText editWeight;

    @BindView(R.id.editDistance)
    EditText editDistance;

    @BindView(R.id.textMyLocation)
    TextView textMyLocation;

    @BindView(R.id.editMyIntro)
    EditText editMyIntro;

    /**
     * Shows the intro length as "n/60"; initEdit's watcher updates it after every edit.
     */
    @BindView(R.id.textInputNumber)
    TextView textInputNumber;

    @BindView(R.id.editTag)
    EditText editTag;

    @BindView(R.id.recyclerMyTag)
    RecyclerView recyclerMyTag;

    @BindView(R.id.recyclerPick)
    RecyclerView recyclerPick;

    @BindView(R.id.recyclerPick4)
    RecyclerView recyclerPick4;

    @BindView(R.id.layoutUploadSelfPic)
    FrameLayout layoutUploadSelfPic;

    /**
     * doSubmit shows this notice with a red frame when no display photo was uploaded; a successful
     * display-photo upload hides it again.
     */
    @BindView(R.id.textUploadSelfPicNotice)
    TextView textUploadSelfPicNotice;

    //标签list
    private List<ComplaintItemBean> tagList = new ArrayList<>();
    /**
     * Draws tagList in three columns. The isSel flag on each item is the only record of which tags
     * are selected.
     */
    private PersonalTagAdapter tagAdapter;

    //我的地理位置
    private AddressPoiBean addressPoiBean;

    //上传文件信息
    private FileCosBean cosBean;
    /**
     * Local copy of the last UCrop result. It is uploaded for the avatar and for both ID sides.
     */
    private File croppedFile;
    /**
     * Rescaled PNG saved from the last grid pick (request 188). It is uploaded for both photo
     * grids.
     */
    private File lifeFile;

    //选择照片服务器返回url
    String imageAvatarUrl;
    /**
     * Set by the handler only after a successful upload. doSubmit requires imageIdFrontUrl, but it
     * sends imageIdBackUrl as it stands, which can be null.
     */
    String imageIdFrontUrl;
    String imageIdBackUrl;
    /**
     * onViewClicked sets at most one of these three to true. A grid pick clears all three, so the
     * upload branch falls through to lifeFile.
     */
    private boolean isAvatar = true;
    private boolean isIdFront = false;
    private boolean isIdBack = false;

    //年龄选择器
    private OptionsPickerView projectPicker;
    /**
     * Age labels from Utils.getAgeList. The picker shows them, and doSubmit parses the chosen
     * label with Integer.parseInt.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Index of the last confirmed age, so reopening the picker starts on the previous choice.
     */
    private int selectOptions1 = 0;
    //性别 1男 0女
    private int gender = -1;

    /**
     * 0 展示照片
     * 4 其他照片
     */
    private int selectPosition = 0;

    //虚拟角色
    private int isVirtual;

    /**
     * The order matters. The presenter is attached before getTagData uses it, and the crop
     * launcher is registered here because registerForActivityResult must be called before the
     * activity is started, not at click time.
     */
    @Override
    protected void init() {
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Defaults to 0 when the extra is missing. Here it is only forwarded to the next screen.
        isVirtual = getIntent().getIntExtra("isVirtual", 0);

        initTitleBar();

        initEdit();

        // Both grids allow at most 6 photos each.
        initSelectImage(recyclerPick, 6);

        initSelectImage4(recyclerPick4, 6);

        initTagRecyclerView(recyclerMyTag);

        initCrop();

        // The request is asynchronous; the tags arrive later in onGetComplaintTypeListSuccess.
        getTagData();

        initAgeData();
    }

    /**
     * Clears the list first, so calling it again does not duplicate the ages.
     */
    private void initAgeData() {
        options1Items.clear();
        options1Items.addAll(Utils.getAgeList());
    }

    /**
     * Sends the JSON body {"type":4}. If put throws, the exception is only printed and no request
     * is made.
     */
    private void getTagData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 4);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getComplaintTypeList(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nested scrolling is turned off so the grid scrolls with the outer page instead of on its
     * own.
     */
    private void initTagRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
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

    //选择分组标签
    private void selectTag(int position) {
        ComplaintItemBean detailBean = tagList.get(position);
        if (detailBean.isSel) {
            //已选中则取消选中状态
            detailBean.isSel = false;
        } else {
            // Counts the selected tags before adding one, so 6 is the cap.
            if (getSelectedTagList().size() == 6) {
                Toasty.warning(this, "最多选择6个标签").show();
            } else {
                detailBean.isSel = true;
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list on every call, in tagList order.
     */
    private List<ComplaintItemBean> getSelectedTagList() {
        List<ComplaintItemBean> sel = new ArrayList();
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean detailBean = tagList.get(i);
            if (detailBean.isSel) {
                sel.add(detailBean);
            }
        }
        return sel;
    }

    /**
     * Joins the selected names with commas and no trailing comma. For example, A, B and C give
     * "A,B,C"; no selection gives "".
     */
    private String getSelectedTagString() {
        List<ComplaintItemBean> sel = getSelectedTagList();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sel.size(); i++) {
            ComplaintItemBean detailBean = sel.get(i);
            if (i == sel.size() - 1) {
                sb.append(detailBean.name);
            } else {
                sb.append(detailBean.name + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Only the intro field gets a watcher; it keeps the counter in step with the text.
     */
    private void initEdit() {

        editMyIntro.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s. For example, 12 characters show "12/60".
                int length = editMyIntro.getText().toString().length();
                textInputNumber.setText(length + "/60");
            }
        });
    }

    /**
     * A notice pinned at the top of the screen, shown while the permission notice dialog is up.
     */
    private void showTopPermissionDialog() {
        SafeTopPopupWindow.showInActivity(this, "获取相机和相册权限\n用于上传头像");
    }

    /**
     * Called after Dexter reports, whatever the result, so the top notice never stays behind.
     */
    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    /**
     * Picks the permission set by SDK level: camera and READ_MEDIA_IMAGES from API 33 on, camera
     * and WRITE_EXTERNAL_STORAGE below it. When all are granted it goes straight to selectAvatar.
     * Otherwise it shows a notice dialog, and the system request starts only after the user
     * confirms.
     */
    private void initPermission() {
        String[] permissionArr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArr = new String[]{
                    Permission.CAMERA,
                    Permission.READ_MEDIA_IMAGES
            };
        } else {
            permissionArr = new String[]{
                    Permission.CAMERA,
                    Permission.WRITE_EXTERNAL_STORAGE
            };
        }

        //从SD卡读取,从SD卡写入,使用相机
        boolean granted = XXPermissions.isGrantedPermission(this, permissionArr);
        if (!granted) {
            PermissionNoticeDialog permissionNoticeDialog = new PermissionNoticeDialog(AddPlayWithPersonalInfoActivity.this, R.style.commonDialog);
            permissionNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    // Dexter asks for the same array that XXPermissions checked, so the check and
                    // the request always cover the same permissions.
                    Dexter.withContext(AddPlayWithPersonalInfoActivity.this)
                            .withPermissions(permissionArr)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    //多个权限
                                    if (report.areAllPermissionsGranted()) {
                                        //已经同意权限
                                        selectAvatar();
                                    } else {
                                        Toasty.warning(AddPlayWithPersonalInfoActivity.this, "获取相机和文件读写权限失败").show();
                                    }

                                    // Checked separately from the all-granted case, so a permanent
                                    // denial adds a second warning after the first.
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        //用户拒绝过权限,且选择了不在询问，则需要引导用户手动授予该权限
                                        Toasty.warning(AddPlayWithPersonalInfoActivity.this, "被永久拒绝授权，请手动授予相机和文件读写权限").show();
                                    }
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    //继续请求权限
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            });
            // Back key presses do not cancel the dialog, so the user must answer it.
            permissionNoticeDialog.setCancelable(false);
            permissionNoticeDialog.show();
            permissionNoticeDialog.setPermission("允许APP访问你的相机和相册？");
            permissionNoticeDialog.setPermissionDesc("用于上传头像");

            //权限弹窗置顶
            showTopPermissionDialog();
        } else {
            selectAvatar();
        }
    }

    /**
     * Used for the avatar and both ID sides. The flags set earlier in onViewClicked later decide
     * the crop ratio and the upload target.
     */
    private void selectAvatar() {
        SelectPicDialog dialog = new SelectPicDialog(AddPlayWithPersonalInfoActivity.this).builder();
        dialog.setOnPicSelectListener(new SelectPicDialog.OnPicSelectListener() {
            @Override
            public void onTakePhotoSelect() {
                takePhotoWithCamera();
            }

            @Override
            public void onGallerySelect() {
                pickImageFromGallery();
            }
        });
        dialog.show();
    }

    /**
     * Request codes for the camera and gallery picks that feed the crop. They differ from 188
     * (grid pick), 1000 (location), 1001 and 1002 (next step), which onActivityResult tells apart.
     */
    public static final int REQUEST_PICK_IMAGE = 2000;
    public static final int REQUEST_TAKE_PHOTO = 2001;
    /**
     * URI of the last crop output. It is copied into each upload's payload so the handler shows
     * the image that was actually uploaded.
     */
    private Uri croppedUri;

    /**
     * A new timestamped file in the cache directory for each crop, so an earlier crop's output is
     * never overwritten.
     */
    private Uri cropOutputUri;
    /**
     * FileProvider URI handed to the camera as its output target. The REQUEST_TAKE_PHOTO result
     * reads it back, because the camera writes to this URI.
     */
    private Uri tempPhotoUri;

    private ActivityResultLauncher<Intent> cropImageLauncher;

    /**
     * Builds UCrop options from isAvatar alone: true gives a 1:1 crop capped at 1280x1280 with a
     * round dim layer; false, which covers both ID sides, gives 3:2 capped at 1920x1280 with no
     * round layer. It then starts the crop through cropImageLauncher, whose callback is set up in
     * initCrop.
     */
    private void startCrop(Uri sourceUri) {
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "avatar_cropped_" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("裁剪图片");
        // Limits the bitmap UCrop loads to 4000 px and saves the result as JPEG at quality 90.
        options.setMaxBitmapSize(4000);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropGrid(false);
        if (isAvatar) {
            //头像
            // 固定裁剪比例为 1:1
            options.withAspectRatio(1, 1);
            options.withMaxResultSize(1280, 1280);
            //开启半透明圆形预览框
            options.setCircleDimmedLayer(true);
        } else {
            //证件照:
            // 固定裁剪比例为 3:2
            options.withAspectRatio(3, 2);
            options.withMaxResultSize(1920, 1280);
            //关闭半透明圆形预览框
            options.setCircleDimmedLayer(false);
        }

        Intent cropIntent = UCrop.of(sourceUri, cropOutputUri)
                .withOptions(options)
                .getIntent(this);
        cropImageLauncher.launch(cropIntent);
    }

    /**
     * The crop callback does not touch the target flags. On success it turns the output URI into
     * croppedFile and asks for upload info by file name, so onGetCosInfoSuccess still sees the
     * flags set when the pick began. A cancelled crop does nothing.
     */
    private void initCrop() {
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri resultUri = UCrop.getOutput(result.getData());
                        croppedUri = resultUri;
                        if (resultUri != null) {
                            // Overwrites croppedFile; onGetCosInfoSuccess copies it before
                            // starting the upload thread.
                            croppedFile = Utils.getFileFromUri(AddPlayWithPersonalInfoActivity.this, resultUri);
                            mPresenter.getCosInfo("application/x-www-form-urlencoded", croppedFile.getName(), 0);
                        }
                    } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
                        UCrop.getError(result.getData());
                    }
                });
    }

    /**
     * ACTION_PICK returns the chosen image's content URI in data.getData().
     */
    private void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * Starts the camera only when some app can handle the capture intent; otherwise the tap does
     * nothing.
     */
    private void takePhotoWithCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takeIntent.resolveActivity(getPackageManager()) != null) {
            tempPhotoUri = createTempImageFile();
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
            startActivityForResult(takeIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Only builds the URI; the file itself is created when the camera writes to it. The authority
     * must match a FileProvider the app declares, or getUriForFile throws.
     */
    private Uri createTempImageFile() {
        File imageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(imageDir, "temp_avatar_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
        return uri;
    }

    /**
     * The three single-image targets set their flags before the permission check, and this is the
     * only place that sets them to true. Grid photos start from the grids' own add buttons, not
     * from here.
     */
    @OnClick({R.id.layoutSelectAvatar, R.id.layoutSelectSex, R.id.layoutSelectAge,
            R.id.layoutSelectMyLocation, R.id.imageIdFront, R.id.imageIdBack, R.id.btnAddTag,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAvatar:
                //选择头像
                isAvatar = true;
                isIdFront = false;
                isIdBack = false;
                initPermission();
                break;
            case R.id.layoutSelectSex:
                //选择性别
                selectSex();
                break;
            case R.id.layoutSelectAge:
                //选择年龄
                selectAge();
                break;
            case R.id.layoutSelectMyLocation:
                //我的地理位置
                selectMyLocation();
                break;
            case R.id.imageIdFront:
                //选择身份证正面
                isAvatar = false;
                isIdFront = true;
                isIdBack = false;
                initPermission();
                break;
            case R.id.imageIdBack:
                //选择身份证反面
                isAvatar = false;
                isIdFront = false;
                isIdBack = true;
                initPermission();
                break;
            case R.id.btnAddTag:
                //添加自定义标签
                addTag();
                break;
            case R.id.btn_submit:
                //提交
                doSubmit();
                break;
        }
    }

    /**
     * Rejects empty input and names already in tagList. A new tag is appended already selected.
     * The text is not trimmed or cleared, so " a" and "a" count as different tags.
     */
    private void addTag() {
        String inputTag = editTag.getText().toString();
        if (TextUtils.isEmpty(inputTag)) {
            Toasty.warning(this, "请输入标签").show();
            return;
        }
        if (isTagInList(inputTag)) {
            Toasty.warning(this, "该标签已存在，请勿重复添加").show();
            return;
        }
        ComplaintItemBean bean = new ComplaintItemBean();
        bean.name = inputTag;
        bean.isSel = true;
        tagList.add(bean);

        tagAdapter.notifyDataSetChanged();
    }

    /**
     * A linear scan with a case-sensitive exact match; it stops at the first hit.
     */
    private boolean isTagInList(String s) {
        boolean result = false;
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean bean = tagList.get(i);
            if (s.equals(bean.name)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void skipToAuth() {
        Intent intent = new Intent(this, NameAuthenticationActivity.class);
        startActivityForResult(intent, 1001);
    }

    //选择我的地理位置
    private void selectMyLocation() {
        Intent intent = new Intent(this, AddressLocationActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * 年龄
     */
    private void selectAge() {

        // Builds a new picker on every open. Confirm calls returnData, which fires onOptionsSelect
        // with the wheel index; cancel only dismisses, so the age text stays as it was.
        projectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, index 3 stores 3 and shows options1Items.get(3).
                selectOptions1 = options1;
                textAge.setText(options1Items.get(selectOptions1));
            }
        }).setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black))//中间字体颜色
                //透明度渐变
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)//屏幕中显示的选项数量
                .setContentTextSize(18)
                //文字水平偏移
                .setTextXOffset(2, 2, 2)
                //行间距
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView txt_confirm = (TextView) v.findViewById(R.id.txt_confirm);
                        final TextView txt_cancel = (TextView) v.findViewById(R.id.txt_cancel);
                        final TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
                        txt_title.setText("选择年龄");
                        txt_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must come before dismiss, or the selection would not
                                // be delivered.
                                projectPicker.returnData();
                                projectPicker.dismiss();
                            }
                        });

                        txt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                projectPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The items and the starting index are set before show, so the wheel opens on the last
        // confirmed age.
        projectPicker.setPicker(options1Items);
        projectPicker.setSelectOptions(selectOptions1);
        projectPicker.show();
        projectPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });

    }

    /**
     * 选择性别
     */
    private void selectSex() {
        // Man sets gender to 1 and woman to 0. Cancel leaves the previous value, which stays -1
        // until a choice is made, and doSubmit rejects -1.
        SelectSexMineDialog dialog = new SelectSexMineDialog(AddPlayWithPersonalInfoActivity.this).builder();
        dialog.setOnSexSelectListener(new SelectSexMineDialog.OnSexSelectListener() {
            @Override
            public void onManSelect() {
                textSex.setText("男");
                //男
                gender = 1;
            }

            @Override
            public void onWomanSelect() {
                textSex.setText("女");
                //女
                gender = 0;
            }

            @Override
            public void onCancelSelect() {
            }
        });
        dialog.show();
    }

    /**
     * Returns the last account in the list with isLogin set, or null when there is none or the
     * list is empty.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountList) {
        LoginEntity.AccountBean loginBean = null;
        for (int i = 0; i < accountList.size(); i++) {
            LoginEntity.AccountBean account = accountList.get(i);
            if (account.isLogin) {
                loginBean = account;
            }
        }
        return loginBean;
    }

    //提交
    private void doSubmit() {

        // Checks the fields in order and stops at the first failure with a warning: avatar URL,
        // nickname, sex, age, order range, start point, ID front URL, at least one display photo,
        // at least 3 tags. Height, weight, intro, ID back and other photos are optional.
        if (TextUtils.isEmpty(imageAvatarUrl)) {
            Toasty.warning(this, "请上传嗒嗒清晰正脸照").show();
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

        String distance = editDistance.getText().toString();
        // Only emptiness is checked here; the text is parsed as an integer further down.
        if (TextUtils.isEmpty(distance)) {
            Toasty.warning(this, "请输入接单范围").show();
            return;
        }

        if (addressPoiBean == null) {
            Toasty.warning(this, "请选择陪玩服务时的起始出发点").show();
            return;
        }

        String intro = editMyIntro.getText().toString();

        if (TextUtils.isEmpty(imageIdFrontUrl)) {
            Toasty.warning(this, "请上传身份证人像面照片").show();
            return;
        }

        // Besides the toast, marks the display-photo area with a red frame and a notice; the
        // handler's display-grid branch undoes this.
        if (addPicUtils.picUrlList.size() == 0) {
            Toasty.warning(this, "请上传至少一张展示照片").show();
            layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_red_8_line);
            textUploadSelfPicNotice.setVisibility(View.VISIBLE);
            textUploadSelfPicNotice.setText("请上传至少一张展示照片");
            return;
        }

        String lifePhotos = getLifePhotos();
        String photos4 = getPhotos4();


        // Together with the cap in selectTag, a submitted profile normally has 3 to 6 selected
        // tags.
        if (getSelectedTagList().size() < 3) {
            Toasty.warning(this, "请添加至少3项标签").show();
            return;
        }

        PersonalSettledBean mPersonalSettledBean = new PersonalSettledBean();
        mPersonalSettledBean.aliasName = nickname;
        mPersonalSettledBean.avatar = imageAvatarUrl;
        // The contact number is the stored login username, not a field on this screen.
        mPersonalSettledBean.contactNumber = SPHelper.getUsername();
        mPersonalSettledBean.lifePhotos = lifePhotos;
        mPersonalSettledBean.frontOfIDCard = imageIdFrontUrl;
        mPersonalSettledBean.reverseOfIDCard = imageIdBackUrl;
        mPersonalSettledBean.other = photos4;

        //工作时间，全天24个时间点
        mPersonalSettledBean.workHours = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24";
        //区域
        mPersonalSettledBean.economize = addressPoiBean.economize;
        mPersonalSettledBean.market = addressPoiBean.market;
        mPersonalSettledBean.distinguish = addressPoiBean.distinguish;

        // The range text must be a whole number. For example, "5" gives 5, while text such as
        // "5.5" makes parseInt throw a NumberFormatException.
        mPersonalSettledBean.acceptanceDistance = Integer.parseInt(distance);
        mPersonalSettledBean.orderReceivingAddress = addressPoiBean.addressName;
        // The age text only ever comes from the picker's labels.
        mPersonalSettledBean.age = Integer.parseInt(age);
        mPersonalSettledBean.sex = gender;
        // An empty height or weight is sent as 0. For example, "172.5" gives 172.5f.
        mPersonalSettledBean.height = !TextUtils.isEmpty(height) ? Float.parseFloat(height) : 0;
        mPersonalSettledBean.weight = !TextUtils.isEmpty(weight) ? Float.parseFloat(weight) : 0;
        mPersonalSettledBean.descr = intro;
        // Sent as a comma-joined string, for example "A,B,C".
        mPersonalSettledBean.label = getSelectedTagString();

        mPersonalSettledBean.lat = addressPoiBean.addressLatitude;
        mPersonalSettledBean.lon = addressPoiBean.addressLongitude;

        // The next step returns with request code 1002. On RESULT_OK this screen passes RESULT_OK
        // on and closes.
        Intent intent = new Intent(this, AddPlayWithSelectProjectActivity.class);
        intent.putExtra("personalSettledBean", mPersonalSettledBean);
        intent.putExtra("isVirtual", isVirtual);
        startActivityForResult(intent, 1002);
    }


    /**
     * The display-photo grid. Its addPicUtils.picUrlList holds the uploaded URLs that become
     * lifePhotos, and doSubmit requires at least one.
     */
    public GridImageNewAdapter gridImageAdapter;//展示图
    private AddPicUtils addPicUtils;

    /**
     * AddPicUtils supplies the add-button listener. onImagePickBefore sets selectPosition to 0
     * before a pick, so the later upload lands in this grid.
     */
    public void initSelectImage(RecyclerView recyclerView, int maxSelectNum) {
        addPicUtils = new AddPicUtils(this);
        addPicUtils.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                selectPosition = 0;
            }

            @Override
            public void onPicDelete(int position) {
                //删除单张
            }
        });
        addPicUtils.maxSelectNum = maxSelectNum;//注意最大选择张数
        addPicUtils.mode = false;

        gridImageAdapter = new GridImageNewAdapter(this, addPicUtils.onAddPicClickListener);
        gridImageAdapter.setList(addPicUtils.selectList);
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // A tap on an image opens PhotoScanActivity with the tapped position and this grid's URL
        // list. Items whose MIME group is 2 or 3 open nothing.
        gridImageAdapter.setOnItemClickListener((v, position) -> {//跳转预览图片
            List<LocalMedia> selectList = gridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                //2 视频 3 音频
                if (mimeType == 2 || mimeType == 3) {

                } else {
                    //图片展示
                    Intent intent = new Intent(this, PhotoScanActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("mUrlList", addPicUtils.picUrlList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The "other photos" grid. Its URLs become the bean's other field, and it may stay empty.
     */
    public GridImageNewAdapter gridImageAdapter4;//展示图
    private AddPicUtils addPicUtils4;

    /**
     * Same setup as initSelectImage, except onImagePickBefore sets selectPosition to 4, so uploads
     * land in this grid.
     */
    public void initSelectImage4(RecyclerView recyclerView, int maxSelectNum) {
        addPicUtils4 = new AddPicUtils(this);
        addPicUtils4.setOnPicDeleteListener(new AddPicUtils.OnPicDeleteListener() {
            @Override
            public void onImagePickBefore() {
                selectPosition = 4;
            }

            @Override
            public void onPicDelete(int position) {
                //删除单张
            }
        });
        addPicUtils4.maxSelectNum = maxSelectNum;//注意最大选择张数
        addPicUtils4.mode = false;

        gridImageAdapter4 = new GridImageNewAdapter(this, addPicUtils4.onAddPicClickListener);
        gridImageAdapter4.setList(addPicUtils4.selectList);
        gridImageAdapter4.setSelectMax(addPicUtils4.maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter4);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Preview here uses addPicUtils4's URL list, so each grid shows its own photos.
        gridImageAdapter4.setOnItemClickListener((v, position) -> {//跳转预览图片
            List<LocalMedia> selectList = gridImageAdapter4.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                //2 视频 3 音频
                if (mimeType == 2 || mimeType == 3) {

                } else {
                    //图片展示
                    Intent intent = new Intent(this, PhotoScanActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("mUrlList", addPicUtils4.picUrlList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The last grid selection from request 188. It is copied into each upload's payload and
     * appended to the grid's selectList once the upload succeeds.
     */
    private List<LocalMedia> imageResult;//本地返回的选择图片
    /**
     * This handler uses the no-argument constructor and is created with the activity on the main
     * thread, so handleMessage runs where Glide and the views can be used. Each branch stores
     * the upload's visitUrl only after a successful upload. Until then the matching URL field stays
     * null, and doSubmit's avatar and ID-front checks fail.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen is destroyed shows nothing: Glide refuses a destroyed activity.
            if (isDestroyed()) return;
            // A finished upload carries its own info, cropped picture, picked images, file and grid.
            Object[] upload = (Object[]) msg.obj;
            // Payload slots: [0] FileCosBean, [1] croppedUri, [2] imageResult, [3] lifeFile, [4]
            // selectPosition. Branches 0, 3 and 4 use slots 0 and 1; branch 2 uses slots 0, 2, 3
            // and 4.
            if (msg.what == 0) {
                Glide.with(AddPlayWithPersonalInfoActivity.this)
                        .load((Uri) upload[1])
                        .into(imageAvatar);
                // Glide loads the local crop for display, while the server's visitUrl is what
                // doSubmit sends.
                imageAvatarUrl = ((FileCosBean) upload[0]).visitUrl;
            } else if (msg.what == 3) {
                Glide.with(AddPlayWithPersonalInfoActivity.this)
                        .load((Uri) upload[1])
                        .into(imageIdFront);
                imageIdFrontUrl = ((FileCosBean) upload[0]).visitUrl;
            } else if (msg.what == 4) {
                Glide.with(AddPlayWithPersonalInfoActivity.this)
                        .load((Uri) upload[1])
                        .into(imageIdBack);
                imageIdBackUrl = ((FileCosBean) upload[0]).visitUrl;
            } else if (msg.what == 2) {
                // The grid is selectPosition as the grid's onImagePickBefore set it: 0 for display
                // photos, 4 for other photos. Values 1 to 3 leave both grids unchanged.
                if ((int) upload[4] == 0) {
                    //展示照片
                    addPicUtils.selectList.addAll((List<LocalMedia>) upload[2]);
                    // Sets the grown list again and then refreshes, so the new items appear.
                    gridImageAdapter.setList(addPicUtils.selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    // Each successful upload adds one file and one URL to the grid, in upload
                    // order.
                    addPicUtils.picPathList.add((File) upload[3]);
                    addPicUtils.picUrlList.add(((FileCosBean) upload[0]).visitUrl);

                    // Clears the red frame and notice that doSubmit sets when no display photo
                    // exists.
                    layoutUploadSelfPic.setBackgroundResource(R.drawable.bg_all_white_8);
                    textUploadSelfPicNotice.setVisibility(View.GONE);
                } else if ((int) upload[4] == 1) {

                } else if ((int) upload[4] == 2) {

                } else if ((int) upload[4] == 3) {

                } else if ((int) upload[4] == 4) {
                    //其他照片
                    addPicUtils4.selectList.addAll((List<LocalMedia>) upload[2]);
                    gridImageAdapter4.setList(addPicUtils4.selectList);
                    gridImageAdapter4.notifyDataSetChanged();
                    addPicUtils4.picPathList.add((File) upload[3]);
                    addPicUtils4.picUrlList.add(((FileCosBean) upload[0]).visitUrl);
                }

            } else {
                // Reached by message 1, which the upload thread sends when Utils.uploadFile
                // returns false.
                Toasty.error(AddPlayWithPersonalInfoActivity.this, "图片上传失败,请重试").show();
            }
        }
    };

    /**
     * Routes each result by request code: 188 grid pick, 1000 location, 1002 next step, and the
     * two crop-source codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 188 returns a PictureSelector result, read with obtainSelectorList. Clearing the
        // flags makes the upload use lifeFile, and only the first selected item is processed.
        if (requestCode == 188) {
            //选择系统相册返回
            if (resultCode == RESULT_OK) {
                isAvatar = false;
                isIdFront = false;
                isIdBack = false;
                imageResult = PictureSelector.obtainSelectorList(data);
                if (imageResult.size() > 0) {

                    // LocalMedia 里面返回三种path
                    // 1.media.getRealPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以压缩路径为准
                    String path = "";
                    // Chooses the path: cut but not compressed gives the cut path, compressed
                    // gives the compress path, otherwise the real path. For example, isCut and
                    // isCompressed both true gives the compress path, because isCompressed alone
                    // already satisfies the second test.
                    if (imageResult.get(0).isCut() && !imageResult.get(0).isCompressed()) {
                        // 裁剪过
                        path = imageResult.get(0).getCutPath();
                    } else if (imageResult.get(0).isCompressed() || imageResult.get(0).isCut() && imageResult.get(0).isCompressed()) {
                        // 压缩过,或者裁剪同时压缩过
                        path = imageResult.get(0).getCompressPath();
                    } else {
                        // 原图
                        path = imageResult.get(0).getRealPath();
                    }

                    // Scales the chosen image down, then saves it as a PNG with a timestamped
                    // name. Only the file name goes to getCosInfo.
                    Bitmap bitmap = BitmapUtils.compressScale(path);

                    //文件名称（重要）
                    String imageName = "image_xydd_" + System.currentTimeMillis();
                    //保存文件
                    lifeFile = new File(PictureUtils.PHOTO_DIR, imageName + ".png");
                    PictureUtils.saveMyBitmap(bitmap, lifeFile);

                    mPresenter.getCosInfo("application/x-www-form-urlencoded", lifeFile.getName(), 0);
                }
            } else {
                //取消上传
                Toasty.warning(this, "取消上传").show();
                // Also closes any progress dialog left open by the pick.
                dismissProgressDialog();
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK, the bean replaces the stored start point, and the label changes
                // only when the bean is non-null.
                AddressPoiBean mAddressPoiBean = (AddressPoiBean) data.getSerializableExtra("addressPoiBean");
                addressPoiBean = mAddressPoiBean;
                if (addressPoiBean != null) {
                    textMyLocation.setText(addressPoiBean.addressName);
                }
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Passes the next step's success back to this screen's caller.
                setResult(RESULT_OK);
                finish();
            }
        }  else if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
            Uri uri = null;
            // A gallery result is used whenever it has data. A camera result is used only with
            // RESULT_OK, and then tempPhotoUri is read because the camera returns no URI in data.
            // A null URI skips the crop.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                uri = data.getData();
            } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
                uri = tempPhotoUri;
            }
            if (uri != null) {
                startCrop(uri);
            }
        }
    }

    /**
     * Only the left button does anything: it closes the screen without a result.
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
    protected int setLayoutId() {
        return R.layout.activity_add_play_with_personal;
    }

    @Override
    public void showLoading() {
        // The presenter toggles the progress dialog around its requests through these two methods.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the server's message. onNetError shows a fixed network-error text instead.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The contract is shared with other agent screens. Of its callbacks, only the tag list and
     * upload info do work here; the rest are left empty.
     */
    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> entity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> entity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> entity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }

    /**
     * Replaces tagList completely, so custom tags added before the response arrives, and their
     * selections, are dropped.
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {
        if (entity != null) {
            List<ComplaintItemBean> tagResultList = entity.data;
            tagList.clear();
            tagList.addAll(tagResultList);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {
        if (entity != null) {
            // Keeps only the latest upload info. Each upload copies it, together with the current
            // targets, into final locals before starting its thread.
            cosBean = entity.data;
            if (cosBean != null) {
                // The upload runs on a plain thread because Utils.uploadFile returns its result
                // directly. The outcome reaches the UI thread only through handler messages: 0 for
                // the avatar, 3 for the ID front, 4 for the ID back, 2 for a grid photo and 1 for
                // a failure.
                // The thread and the message carry this upload's target, info, files and grid,
                // which a later tap or pick may overwrite before the upload ends.
                final boolean isAvatar = this.isAvatar, isIdFront = this.isIdFront, isIdBack = this.isIdBack;
                final FileCosBean uploadBean = cosBean;
                final Object[] upload = {uploadBean, croppedUri, imageResult, lifeFile, selectPosition};
                final File croppedFile = this.croppedFile, lifeFile = this.lifeFile;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean res = false;
                        // The flags describe the file whose upload info has just arrived. The
                        // avatar and both ID sides upload croppedFile; anything else uploads
                        // lifeFile.
                        if (isAvatar) {
                            // Uploads to signedUrl; the visitUrl from the same bean is the address
                            // stored once the upload succeeds.
                            res = Utils.uploadFile(uploadBean.signedUrl, croppedFile.getAbsolutePath());
                        } else {
                            if (isIdFront) {
                                res = Utils.uploadFile(uploadBean.signedUrl, croppedFile.getAbsolutePath());
                            } else if (isIdBack) {
                                res = Utils.uploadFile(uploadBean.signedUrl, croppedFile.getAbsolutePath());
                            } else {
                                res = Utils.uploadFile(uploadBean.signedUrl, lifeFile.getAbsolutePath());
                            }
                        }
                        // A success message is chosen by the same flags that chose the file. A
                        // failure sends message 1 with no payload.
                        if (res) {
                            if (isAvatar) {
                                handler.obtainMessage(0, upload).sendToTarget();
                            } else {
                                if (isIdFront) {
                                    handler.obtainMessage(3, upload).sendToTarget();
                                } else if (isIdBack) {
                                    handler.obtainMessage(4, upload).sendToTarget();
                                } else {
                                    handler.obtainMessage(2, upload).sendToTarget();
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Joins the display-grid URLs with commas, no trailing comma. For example, [u1, u2] gives
     * "u1,u2".
     */
    private String getLifePhotos() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils.picUrlList.size(); i++) {
            String detailBean = addPicUtils.picUrlList.get(i);
            if (i == addPicUtils.picUrlList.size() - 1) {
                sb.append(detailBean);
            } else {
                sb.append(detailBean + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Same join for the other-photos grid. An empty grid gives "", which doSubmit sends as other.
     */
    private String getPhotos4() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addPicUtils4.picUrlList.size(); i++) {
            String detailBean = addPicUtils4.picUrlList.get(i);
            if (i == addPicUtils4.picUrlList.size() - 1) {
                sb.append(detailBean);
            } else {
                sb.append(detailBean + ",");
            }
        }
        return sb.toString();
    }

}
