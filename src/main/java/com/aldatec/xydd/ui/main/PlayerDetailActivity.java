/*
 * Shows one player's profile. On start it reads a player id and an address from the launching
 * Intent, sizes the photo banner, creates the list adapters and sends a detail request with the id
 * and stored coordinates. When the detail arrives, initDetailData fills the banner, thumbnail
 * strip, profile fields, labels and skill groups, then requests ratings and comments for the first
 * skill group, which initCommentInfo renders. The banner, thumbnails and full-screen viewer share
 * photo lists held in fields, so paging the banner and tapping a thumbnail stay in step. Buttons
 * toggle the favourite state, open a complaint dialog or start booking.
 */
package com.aldatec.xydd.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.SelectComplaintDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnProjectOptionListener;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.main.adapter.DetailsProjectAdapter;
import com.aldatec.xydd.ui.main.adapter.PhotoGalleryAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerCommentAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerDescAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerStarAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.teaching.TeachingOrderActivity;
import com.aldatec.xydd.ui.mine.ComplaintActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View of PlayerMainContract; only the detail, comment-list, loading and error
 * callbacks do work here.
 */
public class PlayerDetailActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.imageSex)
    ImageView imageSex;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.layoutSex)
    LinearLayout layoutSex;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textHeight)
    TextView textHeight;
    @BindView(R.id.textWeight)
    TextView textWeight;
    @BindView(R.id.textOnline)
    TextView textOnline;
    @BindView(R.id.textDistance)
    TextView textDistance;
    @BindView(R.id.textPlayerDesc)
    TextView textPlayerDesc;
    @BindView(R.id.recycler_player_desc)
    RecyclerView recycler_player_desc;
    @BindView(R.id.recycler_game_style)
    RecyclerView recycler_game_style;
    @BindView(R.id.recycler_gallery)
    RecyclerView recycler_gallery;
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    @BindView(R.id.textProjectTypeStar)
    TextView textProjectTypeStar;
    @BindView(R.id.textStarNumber)
    TextView textStarNumber;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.layoutStarInfo)
    LinearLayout layoutStarInfo;

    @BindView(R.id.image_collect)
    ImageView image_collect;

    /**
     * Photos parsed from the detail's comma-separated lifePhotos. The banner adapter reads this
     * list, and its indexes are the ones selectBanner and the thumbnail click work with.
     */
    private List<HomeBannerBean> banner_data = new ArrayList<>();
    /**
     * Plain URLs of the same photos, in the same order, handed whole to PhotoScanActivity together
     * with the tapped position.
     */
    private ArrayList<String> bannerPicList = new ArrayList<>(); // 轮播图
    /**
     * Up to three thumbnails rebuilt by refreshGalleryData. Entries are the same HomeBannerBean
     * objects held in banner_data, so an isSel change made through either list shows in both.
     */
    private List<HomeBannerBean> bannerGallery = new ArrayList<>(); // 照片预览
    private PhotoGalleryAdapter photoGalleryAdapter;
    private PlayerDescAdapter playerDescAdapter;
    private List<String> playerDescList = new ArrayList<>();  // 标签数据
    /**
     * Id from the launching Intent, sent as "id" in the detail request.
     */
    private String playerDetailId;
    private List<PlayerDetailInfoBean.PlaySkillStaffRelBean> gameStyleList = new ArrayList<>();
    private DetailsProjectAdapter detailsGameStyleAdapter;
    private List<PlayerStarBean> playerStarList = new ArrayList<>();
    private PlayerStarAdapter playerStarAdapter;
    private List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> commentList = new ArrayList<>();
    private PlayerCommentAdapter playerCommentAdapter;
    /**
     * Null until the detail callback delivers data. doCollect and the complaint menu check for
     * that, and the skill-list paths rely on gameStyleList staying empty until it is set.
     */
    private PlayerDetailInfoBean detailInfoBean;
    /**
     * Local favourite flag, seeded from the detail's isCollection and flipped on each tap of the
     * favourite button.
     */
    private boolean isCollection = false;
    /**
     * Taken from the launching Intent and passed unchanged to PlayOrderActivity.
     */
    private AddressPoiBean addressPoiBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_player_details;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before getPlayerDetail, which makes the first call
        // through it.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        playerDetailId = getIntent().getStringExtra("playerDetailId");
        addressPoiBean = (AddressPoiBean) getIntent().getSerializableExtra("addressPoiBean");
        // The banner fills the screen width, and its height is 1.12 times that width. For a
        // 1080-pixel width this is 1209.6, which the int cast truncates to 1209.
        banner.getLayoutParams().width = SPHelper.getScreenWidth();
        banner.getLayoutParams().height = (int) (SPHelper.getScreenWidth() * 1.12f);
        // All adapters are created here, before the request is sent, because the response handlers
        // call notifyDataSetChanged on them and refreshGalleryData uses photoGalleryAdapter.
        initPlayerDescRecyclerView(recycler_player_desc);
        initPlayerGameStyleRecyclerView(recycler_game_style);
        initGalleryRecyclerView(recycler_gallery);
        initStarRecyclerView(recycler_star);
        initCommentRecyclerView(recycler_comment);

        getPlayerDetail();
    }

    /**
     * Binds banner_data to the banner and loads each photo with Glide. It is called from
     * initDetailData only after banner_data and bannerPicList have been filled.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(banner_data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                Glide.with(PlayerDetailActivity.this)
                        .load(data.image)
                        .into(holder.imageView);
                // Tapping a page opens the full-screen viewer at that page's position over the
                // whole URL list.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PlayerDetailActivity.this, PhotoScanActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("mUrlList", bannerPicList);
                        startActivity(intent);
                    }

                });
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail strip in step with the banner by rebuilding it from the
                // selected page.
                refreshGalleryData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.isAutoLoop(true);
        banner.start();
    }

    // 初始化预览照片
    private void initGalleryRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds bannerGallery itself, so refreshGalleryData only has to refill that
        // list and notify.
        photoGalleryAdapter = new PhotoGalleryAdapter(this, bannerGallery);
        photoGalleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped thumbnail back to its index in banner_data. For example, with
                // five photos and a strip of 3, 4, 0, tapping the second thumbnail gives 4.
                int bannerPosition = banner_data.indexOf(bannerGallery.get(position));
                selectBanner(bannerPosition);
                // The looping banner's pages start with a copy of the last photo.
                banner.setCurrentItem(bannerPosition + 1, true);
            }
        });
        recyclerView.setAdapter(photoGalleryAdapter);
    }

    /**
     * Marks only the photo at position as selected in banner_data. Because the thumbnails are
     * those same objects, the strip's highlight follows after notifyDataSetChanged.
     */
    private void selectBanner(int position) {
        for (int i = 0; i < banner_data.size(); i++) {
            HomeBannerBean homeBannerBean = banner_data.get(i);
            if (i == position)
                homeBannerBean.isSel = true;
            else
                homeBannerBean.isSel = false;
        }

        photoGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal row that shows the five rating stars built in initCommentInfo.
     */
    private void initStarRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        playerStarAdapter = new PlayerStarAdapter(this, playerStarList);
        recyclerView.setAdapter(playerStarAdapter);
    }

    /**
     * Vertical list of comments for the current skill. initCommentInfo switches its visibility
     * against layoutNoData.
     */
    private void initCommentRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        playerCommentAdapter = new PlayerCommentAdapter(this, commentList);
        recyclerView.setAdapter(playerCommentAdapter);
    }

    // 获取详情
    private void getPlayerDetail() {
        try {

            // The body carries the player id and the coordinates kept by SPHelper. The resulting
            // detail is handled in onGetPlayerDetailSuccess.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", playerDetailId);
            jsonObject.put("lat", SPHelper.getLat());  // 坐标
            jsonObject.put("lon", SPHelper.getLng());
            RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8")
                    , jsonObject.toString());

            mPresenter.get_player_detail(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 初始化标签
    private void initPlayerDescRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter reads playerDescList, which initDetailData refills from the comma-separated
        // label field.
        playerDescAdapter = new PlayerDescAdapter(this, playerDescList);
        recyclerView.setAdapter(playerDescAdapter);
    }

    // 初始化游戏风格
    private void initPlayerGameStyleRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Each entry of gameStyleList is a skill group whose children are bookable items. The
        // listener handles both expanding a group and ordering a child.
        detailsGameStyleAdapter = new DetailsProjectAdapter(this, gameStyleList);
        detailsGameStyleAdapter.setOnProjectOptionListener(new OnProjectOptionListener() {
            @Override
            public void onShownClickListener(int groupPosition) {
                showTabFragment(groupPosition);
            }

            @Override
            public void onOrderClickListener(int groupPosition, int childPosition) {
                // detailInfoBean is non-null here because gameStyleList, which feeds this adapter,
                // is filled only after it is set. A workState of 0 blocks ordering with a warning
                // toast.
                if (detailInfoBean.workState == 0) {
                    Toasty.warning(PlayerDetailActivity.this,"嗒嗒已下班").show();
                } else {
                    Intent intent = new Intent(PlayerDetailActivity.this, PlayOrderActivity.class);
                    // Passes the tapped child item along with the whole detail and the address
                    // from the Intent.
                    intent.putExtra("skillFieldBean", gameStyleList.get(groupPosition).children.get(childPosition));
                    intent.putExtra("playerDetailBean", detailInfoBean);
                    intent.putExtra("addressPoiBean", addressPoiBean);
                    intent.putExtra("isDetailEnter", true);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(detailsGameStyleAdapter);
    }

    /**
     * Flips the expand flag of one skill group and redraws the whole list. initDetailData first
     * sets every group to shown.
     */
    private void showTabFragment(int position) {
        boolean isShown = gameStyleList.get(position).isShown;
        isShown = !isShown;
        gameStyleList.get(position).isShown = isShown;
        detailsGameStyleAdapter.notifyDataSetChanged();
    }


    /**
     * ButterKnife routes the four buttons here by view id.
     */
    @OnClick({R.id.layoutBack, R.id.layoutCollect, R.id.layoutMenu, R.id.btn_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.layoutCollect:
                doCollect();
                break;
            case R.id.layoutMenu:
                doShowMenu();
                break;
            case R.id.btn_appointment:
                doOrder();
                break;
        }
    }

    // 预约
    private void doOrder() {
        // There is nothing to book until the detail has filled gameStyleList, and the booking
        // screen always receives the first skill group.
        if (gameStyleList.isEmpty())
            return;
        Intent intent = new Intent(this, TeachingOrderActivity.class);
        intent.putExtra("detailInfoBean",detailInfoBean);
        intent.putExtra("currentSkillStaffRelBean", gameStyleList.get(0));
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the booking screen closes this screen as well. Any other result leaves
        // it open.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    // 收藏
    private void doCollect() {
        // Taps are ignored until the detail has loaded, because both requests need staffId.
        if (detailInfoBean == null)
            return;
        // The icon and the flag change at once, before any reply arrives. If the player is
        // currently favourited this tap sends a cancel, otherwise an add, both keyed by
        // collectionStaffId.
        if (isCollection) {
            image_collect.setImageResource(R.mipmap.title_collection_white_icon);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionStaffId", detailInfoBean.staffId);
                RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8")
                        , jsonObject.toString());

                mPresenter.cancelCollection(requestBody);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            image_collect.setImageResource(R.mipmap.title_collection_red_icon);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionStaffId", detailInfoBean.staffId);
                RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8")
                        , jsonObject.toString());

                mPresenter.doCollection(requestBody);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Flipped after either branch, so the next tap sends the opposite request.
        isCollection = !isCollection;
    }

    // 点击更多按钮展示出菜单
    private void doShowMenu() {
        // The dialog offers a complaint entry. Choosing it opens ComplaintActivity with this
        // player's staffId once the detail has loaded, and choosing cancel does nothing.
        SelectComplaintDialog selectComplaintDialog = new SelectComplaintDialog(this);
        selectComplaintDialog.builder().setOnComplaintClickListener(new SelectComplaintDialog.OnComplaintClickListener() {
            @Override
            public void onComplaintClick() {
                if (detailInfoBean == null)
                    return;
                Intent intent = new Intent(PlayerDetailActivity.this, ComplaintActivity.class);
                intent.putExtra("staffId", detailInfoBean.staffId);
                startActivity(intent);
            }

            @Override
            public void onCancelSelect() {

            }

        }).show();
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
        // Shows the given message text as it is.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows a fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The callbacks with empty bodies come from the shared contract and do nothing on this screen.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> bean) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> bean) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> bean) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> bean) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> bean) {
        // Only a non-null payload replaces detailInfoBean. A null one leaves the screen as it was.
        if (bean != null && bean.data != null) {
            detailInfoBean = bean.data;
            initDetailData();
        }
    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> homeCardBean) {
        // A null payload leaves the stars and comments unchanged.
        if (homeCardBean != null && homeCardBean.data != null) {
            initCommentInfo(homeCardBean.data);
        }
    }

    /**
     * Always builds exactly five star items and selects the first "other" of them. A value of 3
     * gives three lit stars and the text "3.0"; any value above 5 lights all five.
     */
    private void initCommentInfo(DetailPlayerCommentBean commentBean) {
        int other = commentBean.other;

        playerStarList.clear();
        for (int i = 0; i < 5; i++) {
            PlayerStarBean playerStarBean = new PlayerStarBean();
            if (i < other)
                playerStarBean.isSel = true;
            else
                playerStarBean.isSel = false;
            playerStarList.add(playerStarBean);
        }
        playerStarAdapter.notifyDataSetChanged();

        textStarNumber.setText(other + ".0");

        // The list is replaced rather than appended, so a repeated load does not duplicate
        // comments.
        commentList.clear();
        commentList.addAll(commentBean.rows);
        playerCommentAdapter.notifyDataSetChanged();

        // An empty list swaps the comment list for the no-data layout, overriding the VISIBLE
        // state set in showProjectTab.
        if (commentList.size() == 0) {
            recycler_comment.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            recycler_comment.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> bean) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> bean) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> bean) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> homeCardBean) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> bean) {

    }

    // 刷新预览图
    private void refreshGalleryData(int position) {
        // Builds a strip of up to three photos that starts at position and wraps around. With five
        // photos and position 3 it takes indexes 3, 4, 0; with two photos and position 1 it takes
        // 1, 0; a single photo gives just that one.
        bannerGallery.clear();
        if (banner_data.size() == 1) {
            bannerGallery.add(banner_data.get(0));
        } else if (banner_data.size() == 2) {
            for (int i = position; i < position + 2; i++) {
                int currentPosition = i % 2;
                bannerGallery.add(banner_data.get(currentPosition));
            }
        } else {
            for (int i = position; i < position + 3; i++) {
                int currentPosition = i % banner_data.size();
                bannerGallery.add(banner_data.get(currentPosition));
            }
        }

        // Only the first thumbnail, which is the photo now shown in the banner, is highlighted.
        for (int i = 0; i < bannerGallery.size(); i++) {
            HomeBannerBean bean = bannerGallery.get(i);
            if (i == 0)
                bean.isSel = true;
            else
                bean.isSel = false;
        }
        photoGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Renders the whole profile from detailInfoBean. It is called only after
     * onGetPlayerDetailSuccess has stored a non-null payload.
     */
    private void initDetailData() {

        // isCollection arrives as a string. "0" means not favourited, and any other value counts
        // as favourited.
        if (detailInfoBean.isCollection.equals("0")) {
            isCollection = false;
            image_collect.setImageResource(R.mipmap.title_collection_white_icon);
        } else {
            isCollection = true;
            image_collect.setImageResource(R.mipmap.title_collection_red_icon);
        }

        // Photos arrive as one comma-separated string. When it is empty, the banner is neither
        // filled nor started.
        String lifePhotos = detailInfoBean.lifePhotos;
        if (!TextUtils.isEmpty(lifePhotos)) {
            String[] picList = lifePhotos.split(",");
            banner_data.clear();
            for(int i = 0; i < picList.length; i++) {
                HomeBannerBean homeBannerBean = new HomeBannerBean();
                homeBannerBean.image = picList[i];
                banner_data.add(homeBannerBean);
            }

            bannerPicList.clear();
            for (int i = 0; i < picList.length; i++) {
                bannerPicList.add(picList[i]);
            }
            // The strip is built for page 0 before the banner starts, so the first thumbnail
            // matches the first page.
            refreshGalleryData(0);
            initBanner();
        }

        ((RequestBuilder) Glide.with(this).load(detailInfoBean.avatar).placeholder(R.mipmap.img_default_banner))
                .into(imageAvatar);
        textName.setText(detailInfoBean.aliasName);
        textAge.setText(detailInfoBean.age + "");
        // A height or weight of "0" hides that field. For example, a height of "170" shows as
        // "170cm".
        if (detailInfoBean.height.equals("0")) {
            textHeight.setVisibility(View.GONE);
        } else {
            textHeight.setVisibility(View.VISIBLE);
            textHeight.setText(detailInfoBean.height + "cm");
        }
        if (detailInfoBean.weight.equals("0")) {
            textWeight.setVisibility(View.GONE);
        } else {
            textWeight.setVisibility(View.VISIBLE);
            textWeight.setText(detailInfoBean.weight + "kg");
        }

        // The divider between height and weight shows only when both values are present.
        if (detailInfoBean.weight.equals("0") || detailInfoBean.height.equals("0")) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // workState 1, 13 and 11 map to available, busy and partly free. Every other value,
        // including 0, shows offline.
        if (detailInfoBean.workState == 1) {
            textOnline.setText("可预约");
        } else if (detailInfoBean.workState == 13) {
            textOnline.setText("忙碌中");
        } else if (detailInfoBean.workState == 11) {
            textOnline.setText("部分空闲");
        } else {
            textOnline.setText("不在线");
        }

        // A distance below 1 shows as "<1km". Otherwise it is shown with one decimal, so 3.46
        // becomes "3.5km".
        float distance = detailInfoBean.distance;
        if (distance < 1) {
            textDistance.setText("<1km");
        } else {
            DecimalFormat formater = new DecimalFormat("0.0");
            String info = formater.format(distance);
            textDistance.setText(info + "km");
        }

        if (!TextUtils.isEmpty(detailInfoBean.descr)) {
            textPlayerDesc.setText(detailInfoBean.descr);
        } else {
            textPlayerDesc.setText("嗒嗒什么都没留下~");
        }

        // A sex value of 1 gets the blue male style, and every other value falls to the pink
        // female style.
        if (detailInfoBean.sex == 1) {
            layoutSex.setBackgroundResource(R.drawable.bg_all_blue_6fdcf7_30);
            imageSex.setImageResource(R.mipmap.man_white_icon);
        } else {
            layoutSex.setBackgroundResource(R.drawable.bg_all_pink_30_line);
            imageSex.setImageResource(R.mipmap.woman_white_icon);
        }

        String label = detailInfoBean.label;
        if (TextUtils.isEmpty(label)) {
            recycler_player_desc.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so a label of just "," yields no entries and
            // keeps the row hidden, while "a,b" shows two labels.
            String[] labelList = label.split(",");
            if (labelList == null || labelList.length == 0) {
                recycler_player_desc.setVisibility(View.GONE);
            } else {
                recycler_player_desc.setVisibility(View.VISIBLE);
                playerDescList.clear();
                for (int i = 0; i < labelList.length; i++) {
                    playerDescList.add(labelList[i]);
                }
                playerDescAdapter.notifyDataSetChanged();
            }
        }

        List<PlayerDetailInfoBean.PlaySkillStaffRelBean> playSkillList = detailInfoBean.playSkillStaffRelList;
        // A null skill list leaves any earlier groups in place.
        if (playSkillList != null) {
            gameStyleList.clear();
            gameStyleList.addAll(playSkillList);
            detailsGameStyleAdapter.notifyDataSetChanged();
        }

        // Every group starts out expanded.
        for (int i = 0; i < gameStyleList.size(); i++) {
            gameStyleList.get(i).isShown = true;
        }

        // Ratings and comments are requested for the first skill group only.
        if (gameStyleList.size() > 0) {
            showProjectTab(gameStyleList.get(0));
        }
    }

    // 加载该项目第一个子项目的评分和评论
    private void setStarInfo(PlayerDetailInfoBean.PlaySkillStaffRelBean playSkillStaffRelBean) {
        // Requests the comment list for the group's first child, keyed by the player's staffId and
        // that child's playSkillId. A group with no children hides the rating block instead.
        List<MainSkillBean.SkillFieldBean> skillFieldBeans = playSkillStaffRelBean.children;

        if (skillFieldBeans != null && skillFieldBeans.size() > 0) {
            layoutStarInfo.setVisibility(View.VISIBLE);
            MainSkillBean.SkillFieldBean skillFieldBean = skillFieldBeans.get(0);

            // A null first child returns with the rating block visible but with no request sent.
            if (skillFieldBean == null)
                return;

            String skillId = skillFieldBean.playSkillId;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", detailInfoBean.staffId);
                jsonObject.put("skillId", skillId);
                RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8")
                        , jsonObject.toString());

                mPresenter.get_comment_list(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            layoutStarInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the section title to the rating label and shows the comment list before data is
     * requested. initCommentInfo may hide the list again if it turns out empty.
     */
    private void showProjectTab(PlayerDetailInfoBean.PlaySkillStaffRelBean playSkillStaffRelBean) {
        textProjectTypeStar.setText("评分");
        recycler_comment.setVisibility(View.VISIBLE);

        setStarInfo(playSkillStaffRelBean);
    }

}
