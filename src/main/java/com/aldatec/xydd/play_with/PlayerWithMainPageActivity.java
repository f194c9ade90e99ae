/*
 * Shows a profile page built from one detail response: a looping photo banner with a thumbnail
 * strip, avatar, name, age, height, weight, status, distance, description, labels, a list of
 * skills, and a five-star score with comments for the first skill. init wires each RecyclerView to
 * a field list and then asks the presenter for the detail. Results arrive through the contract
 * callbacks, which refill those lists in place and notify the adapters. The work-state buttons and
 * the edit screen both lead back to a fresh detail request, so the page is always redrawn from the
 * latest response.
 */
package com.aldatec.xydd.play_with;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnProjectOptionListener;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.adapter.DetailsProjectInSelfAdapter;
import com.aldatec.xydd.ui.main.adapter.PhotoGalleryAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerCommentAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerDescAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerStarAdapter;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter is created and attached in init, before any request is sent, so every callback
 * below runs on an attached view.
 */
public class PlayerWithMainPageActivity extends BaseMvpActivity<PlayWithMinePresenter> implements
        PlayWithMineContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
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
    @BindView(R.id.layoutSex)
    LinearLayout layoutSex;
    @BindView(R.id.imageSex)
    ImageView imageSex;
    @BindView(R.id.recycler_player_desc)
    RecyclerView recycler_player_desc;
    @BindView(R.id.recycler_game_style)
    RecyclerView recycler_game_style;
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;
    @BindView(R.id.textPlayerDesc)
    TextView textPlayerDesc;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.recycler_gallery)
    RecyclerView recycler_gallery;
    @BindView(R.id.textWorkStateOpen)
    TextView textWorkStateOpen;
    @BindView(R.id.textWorkStateClose)
    TextView textWorkStateClose;
    @BindView(R.id.textStarNumber)
    TextView textStarNumber;
    @BindView(R.id.layoutStarInfo)
    LinearLayout layoutStarInfo;
    @BindView(R.id.textProjectTypeStar)
    TextView textProjectTypeStar;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * Every photo parsed from lifePhotos, in order; the banner pages over this list and its
     * entries carry the isSel flags the thumbnail strip draws.
     */
    private List<HomeBannerBean> banner_data = new ArrayList<>();
    /**
     * The up to three thumbnails in the strip. It holds the same objects as banner_data, not
     * copies, so a flag set through either list shows in both.
     */
    private List<HomeBannerBean> bannerGallery = new ArrayList<>();
    private List<String> playerDescList = new ArrayList<>();
    private PlayerDescAdapter playerDescAdapter;
    private PlayerStarAdapter playerStarAdapter;
    private PlayerCommentAdapter playerCommentAdapter;
    private PhotoGalleryAdapter photoGalleryAdapter;
    /**
     * Filled from the detail's skill list; each entry's isShown flag is toggled by
     * showTabFragment.
     */
    private List<PlayerDetailInfoBean.PlaySkillStaffRelBean> gameStyleList = new ArrayList<>();
    private List<PlayerStarBean> playerStarList = new ArrayList<>();
    /**
     * Replaced as a whole on every comment response, never appended to.
     */
    private List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> commentList = new ArrayList<>();
    private DetailsProjectInSelfAdapter detailsGameStyleAdapter;
    /**
     * The latest detail response. It stays null until the first load arrives, and updateInfo does
     * nothing while it is null.
     */
    private PlayerDetailInfoBean detailInfoBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_player_with_page;
    }

    @Override
    protected void init() {
        // Attaching must come before getPlayerDetail at the end of init, because the callbacks
        // write to this view.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Full screen width with a height of 1.12 times the width; for example, a width of 1000
        // gives int 1120.
        banner.getLayoutParams().width = SPHelper.getScreenWidth();
        banner.getLayoutParams().height = (int) (SPHelper.getScreenWidth() * 1.12f);

        // All five adapters must exist before the request below, because the success callbacks
        // call notifyDataSetChanged on them.
        initPlayerDescRecyclerView(recycler_player_desc);
        initPlayerGameStyleRecyclerView(recycler_game_style);
        initGalleryRecyclerView(recycler_gallery);
        initStarRecyclerView(recycler_star);
        initCommentRecyclerView(recycler_comment);

        getPlayerDetail();
    }

    /**
     * Called from initDetailData only after banner_data has been refilled, so the adapter starts
     * with the current photos.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(banner_data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                Glide.with(PlayerWithMainPageActivity.this).load(data.image).into(holder.imageView);
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the thumbnail strip so that it starts at the photo the banner now
                // shows.
                refreshGalleryData(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto loop keeps the banner cycling through the photos, and each page change refreshes
        // the strip through the listener above.
        banner.isAutoLoop(true);
        banner.start();
    }

    /**
     * Picks up to three photos, starting at position and wrapping around banner_data, then marks
     * the first one as selected. With 5 photos and position 3 the strip is indexes 3, 4, 0.
     */
    private void refreshGalleryData(int position) {
        bannerGallery.clear();
        // A single photo is shown alone, whatever the position.
        if (banner_data.size() == 1) {
            bannerGallery.add(banner_data.get(0));
        } else if (banner_data.size() == 2) {
            // Two photos give both of them, current one first; position 1 gives indexes 1, 0.
            for (int i = position; i < position + 2; i++) {
                int index = i % 2;
                bannerGallery.add(banner_data.get(index));
            }
        } else {
            // Three or more photos give three in a row, wrapping at the end. The modulo needs
            // banner_data to be non-empty, which callers ensure by filling it first.
            for (int i = position; i < position + 3; i++) {
                int index = i % banner_data.size();
                bannerGallery.add(banner_data.get(index));
            }
        }

        // The first thumbnail in the strip is always the current photo, so only index 0 is
        // flagged.
        for (int i = 0; i < bannerGallery.size(); i++) {
            HomeBannerBean bannerBean = bannerGallery.get(i);
            if (i == 0) {
                bannerBean.isSel = true;
            } else {
                bannerBean.isSel = false;
            }
        }
        // The strip adapter reads bannerGallery directly, so it only needs to be notified.
        photoGalleryAdapter.notifyDataSetChanged();
    }

    private void initGalleryRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter wraps bannerGallery itself, which is why refreshGalleryData clears and
        // refills that list instead of replacing it.
        photoGalleryAdapter = new PhotoGalleryAdapter(this, bannerGallery);
        photoGalleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the index in the strip; it is mapped to the index of the same
                // photo in banner_data, used for the flags. The looping banner's pages start with a
                // copy of the last photo, so the photo's page is one further on.
                int index = banner_data.indexOf(bannerGallery.get(position));
                selectBanner(index);
                banner.setCurrentItem(index + 1, true);
            }
        });
        recyclerView.setAdapter(photoGalleryAdapter);
    }

    /**
     * Sets isSel on exactly one photo in banner_data, at position, and clears it on all others.
     * Because the strip shares these objects, the clicked thumbnail becomes the highlighted one.
     */
    private void selectBanner(int position) {
        for (int i = 0; i < banner_data.size(); i++) {
            HomeBannerBean bannerBean = banner_data.get(i);
            if (i == position) {
                bannerBean.isSel = true;
            } else {
                bannerBean.isSel = false;
            }
        }
        photoGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * A horizontal row that shows the five star beans built in initCommentInfo.
     */
    private void initStarRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        playerStarAdapter = new PlayerStarAdapter(this, playerStarList);
        recyclerView.setAdapter(playerStarAdapter);
    }

    /**
     * Vertical comment list; nested scrolling is off so that it scrolls with the page rather than
     * on its own.
     */
    private void initCommentRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        playerCommentAdapter = new PlayerCommentAdapter(this, commentList);
        recyclerView.setAdapter(playerCommentAdapter);
    }

    /**
     * Every reload of the page goes through here: at start, after a work-state change, and after
     * an edit returns OK. The result arrives in onGetPlayWithInfoSuccess.
     */
    private void getPlayerDetail() {
        mPresenter.getPlayWithInfo();
    }

    /**
     * A horizontal row of label chips, filled from the comma-separated label string.
     */
    private void initPlayerDescRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        playerDescAdapter = new PlayerDescAdapter(this, playerDescList);
        recyclerView.setAdapter(playerDescAdapter);
    }

    /**
     * A vertical list of skills whose rows can fold and unfold through the adapter's shown
     * callback.
     */
    private void initPlayerGameStyleRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        detailsGameStyleAdapter = new DetailsProjectInSelfAdapter(this, gameStyleList);
        detailsGameStyleAdapter.setOnProjectOptionListener(new OnProjectOptionListener() {
            @Override
            public void onShownClickListener(int position) {
                // The order button of a row has an empty handler on this page; only the fold
                // toggle is acted on.
                showTabFragment(position);
            }

            @Override
            public void onOrderClickListener(int position, int skillId) {

            }
        });
        recyclerView.setAdapter(detailsGameStyleAdapter);
    }

    /**
     * Flips isShown for one skill row and redraws the list, so each click folds or unfolds that
     * row.
     */
    private void showTabFragment(int position) {
        PlayerDetailInfoBean.PlaySkillStaffRelBean data = gameStyleList.get(position);
        data.isShown = !data.isShown;
        detailsGameStyleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.layoutBack, R.id.btn_update, R.id.textWorkStateOpen, R.id.textWorkStateClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btn_update:
                updateInfo();
                break;
            // Only one of the two state buttons is visible, set by workState in initDetailData.
            // The open button sends the request to stop work, and the close button sends the
            // request to start it.
            case R.id.textWorkStateOpen:
                mPresenter.doOffWork();
                break;
            case R.id.textWorkStateClose:
                mPresenter.doOnWork();
                break;
        }
    }

    /**
     * A state of 0 blocks editing and shows a waiting toast. Any other state opens the edit screen
     * with request code 1001, whose OK result reloads the detail.
     */
    private void updateInfo() {
        if (detailInfoBean == null) return;
        if (detailInfoBean.state == 0) {// 审核中
            Toasty.warning(this, "正在审核中，请耐心等待").show();
        } else {
            startActivityForResult(new Intent(this, UpdatePlayWithPersonalInfoActivity.class), 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // An OK result for request code 1000 closes this page, and one for 1001 reloads the
            // detail.
            if (requestCode == 1000) {
                finish();
            } else if (requestCode == 1001) {
                getPlayerDetail();
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The message passed in is ignored here; a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> object) {
        if (object == null) return;
        // detailInfoBean is assigned before the null check, so a response with no data clears it
        // and turns the edit button into a no-op.
        detailInfoBean = object.data;
        if (detailInfoBean == null) return;
        initDetailData();
    }

    /**
     * Answers the comment request sent in setStarInfo. Nothing changes on the page when the
     * response or its data is null.
     */
    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> object) {
        if (object == null) return;
        DetailPlayerCommentBean commentBean = object.data;
        if (commentBean == null) return;
        initCommentInfo(commentBean);
    }

    /**
     * Both work-state changes reload the detail, which swaps the visible state button and updates
     * the status text.
     */
    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity o) {
        getPlayerDetail();
    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity o) {
        getPlayerDetail();
    }

    /**
     * The response's other field is the star score. It lights that many of exactly five stars, so
     * 3 gives three lit and two unlit. A value above 5 lights all five, and a value of 0 or below
     * lights none.
     */
    private void initCommentInfo(DetailPlayerCommentBean data) {
        int starNUmber = data.other;
        playerStarList.clear();
        for (int i = 0; i < 5; i++) {
            PlayerStarBean starBean = new PlayerStarBean();
            if (i < starNUmber) {
                starBean.isSel = true;
            } else {
                starBean.isSel = false;
            }
            playerStarList.add(starBean);
        }
        playerStarAdapter.notifyDataSetChanged();

        // The score is shown as a whole number with ".0" appended, for example 4 becomes "4.0".
        textStarNumber.setText(starNUmber + ".0");
        commentList.clear();
        commentList.addAll(data.rows);
        playerCommentAdapter.notifyDataSetChanged();

        // With no comments, the list is hidden and the no-data layout is shown in its place;
        // otherwise the reverse.
        if (commentList.size() == 0) {
            recycler_comment.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            recycler_comment.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }
    }

    private void initDetailData() {

        // Only state 0 gets the pending label. Every other state, 2 included, shows the same edit
        // label.
        if (detailInfoBean.state == 0) {
            btn_update.setText("审核中");
        } else if (detailInfoBean.state == 2) {
            btn_update.setText("修改主页信息");
        } else {
            btn_update.setText("修改主页信息");
        }

        // A workState of 1 shows the open button; any other value shows the close button, which
        // sends the start-work request.
        if (detailInfoBean.workState == 1) {
            textWorkStateOpen.setVisibility(View.VISIBLE);
            textWorkStateClose.setVisibility(View.GONE);
        } else {
            textWorkStateOpen.setVisibility(View.GONE);
            textWorkStateClose.setVisibility(View.VISIBLE);
        }

        // Photos are reloaded only when lifePhotos is non-empty; otherwise the banner keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(detailInfoBean.lifePhotos)) {
            String[] galleryArr = detailInfoBean.lifePhotos.split(",");
            banner_data.clear();
            for (int i = 0; i < galleryArr.length; i++) {
                HomeBannerBean bannerBean = new HomeBannerBean();
                bannerBean.image = galleryArr[i];
                banner_data.add(bannerBean);
            }
            // The strip is rebuilt before the banner is set up, so the first photo is already
            // highlighted when the banner shows page one.
            refreshGalleryData(0);   // 选中第一个图片
            initBanner();
        }

        // The placeholder shows until Glide has loaded the avatar, and also when it has none.
        RequestBuilder<Drawable> builder1 = Glide.with(this)
                .load(detailInfoBean.avatar)
                .placeholder(R.mipmap.img_default_banner);
        builder1.into(imageAvatar);

        textName.setText(detailInfoBean.aliasName);
        textAge.setText("" + detailInfoBean.age);

        // Height and weight arrive as strings, and the text "0" means the field is hidden. A
        // height of "170" is shown as "170cm".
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

        // The divider appears only when both height and weight are shown. For example, height
        // "170" with weight "0" hides both the weight and the divider.
        if (detailInfoBean.weight.equals("0") || detailInfoBean.height.equals("0")) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // Four-way mapping of workState to a status text: 1, 13 and 11 each have their own text,
        // and any other value gets the last one.
        if (detailInfoBean.workState == 1) {
            textOnline.setText("可预约");
        } else if (detailInfoBean.workState == 13) {
            textOnline.setText("忙碌中");
        } else if (detailInfoBean.workState == 11) {
            textOnline.setText("部分空闲");
        } else {
            textOnline.setText("不在线");
        }

        textDistance.setText(detailInfoBean.acceptanceDistance + "km");

        // An empty or null description falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(detailInfoBean.descr)) {
            textPlayerDesc.setText(detailInfoBean.descr);
        } else {
            textPlayerDesc.setText("嗒嗒什么都没留下~");
        }

        // A sex value of 1 selects the blue background and the male icon; any other value selects
        // the pink one and the female icon.
        if (detailInfoBean.sex == 1) {
            layoutSex.setBackgroundResource(R.drawable.bg_all_blue_6fdcf7_30);
            imageSex.setImageResource(R.mipmap.man_white_icon);
        } else {
            layoutSex.setBackgroundResource(R.drawable.bg_all_pink_30_line);
            imageSex.setImageResource(R.mipmap.woman_white_icon);
        }

        String personalLabels = detailInfoBean.label;
        if (!TextUtils.isEmpty(personalLabels)) {
            String[] labelArr = personalLabels.split(",");
            // split never returns null, but it drops trailing empty strings, so a label string
            // made only of commas gives zero labels and hides the row.
            if (labelArr != null && labelArr.length != 0) {
                recycler_player_desc.setVisibility(View.VISIBLE);
                playerDescList.clear();
                for (int i = 0; i < labelArr.length; i++) {
                    playerDescList.add(labelArr[i]);
                }
                playerDescAdapter.notifyDataSetChanged();
            } else {
                recycler_player_desc.setVisibility(View.GONE);
            }
        } else {
            recycler_player_desc.setVisibility(View.GONE);
        }

        //  分类标签
        List<PlayerDetailInfoBean.PlaySkillStaffRelBean> playSkillStaffRelBeans = detailInfoBean.playSkillStaffRelList;
        // When the skill list is null, the previous entries are kept and are still expanded and
        // used below.
        if (playSkillStaffRelBeans != null) {
            gameStyleList.clear();
            gameStyleList.addAll(playSkillStaffRelBeans);
            detailsGameStyleAdapter.notifyDataSetChanged();
        }

        // Every skill row starts unfolded on each load, whatever was toggled before.
        for (int i = 0; i < gameStyleList.size(); i++) {
            PlayerDetailInfoBean.PlaySkillStaffRelBean projectStyleInfoBean = gameStyleList.get(i);
            projectStyleInfoBean.isShown = true;
        }
        // Comments and the score are loaded for the first skill only; with no skills, no comment
        // request is sent.
        if (gameStyleList.size() > 0) {
            showProjectTab(gameStyleList.get(0));
        }
    }

    /**
     * Builds the comment request from the staff id and the first child field's playSkillId, then
     * sends it through the presenter. The answer arrives in onGetCommentListSuccess.
     */
    private void setStarInfo(PlayerDetailInfoBean.PlaySkillStaffRelBean info) {
        List<MainSkillBean.SkillFieldBean> children = info.children;
        // A skill without children hides the score block and sends no request, so the comments
        // shown before stay in the list.
        if (children == null || children.size() <= 0) {
            layoutStarInfo.setVisibility(View.GONE);
            return;
        }
        layoutStarInfo.setVisibility(View.VISIBLE);

        MainSkillBean.SkillFieldBean skillFieldBean = children.get(0);
        // A null first child returns without a request, but the score block stays visible.
        if (skillFieldBean == null) return;
        String skillId = skillFieldBean.playSkillId;
        try {
            JSONObject object = new JSONObject();
            object.put("staffId", detailInfoBean.staffId);
            object.put("skillId", skillId);
            // The body is JSON with exactly the two keys staffId and skillId. A JSONException is
            // only printed, and then no request is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            mPresenter.get_play_with_comment_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showProjectTab(PlayerDetailInfoBean.PlaySkillStaffRelBean info) {
        textProjectTypeStar.setText("评分");
        // The list is made visible before the request; initCommentInfo hides it again if the
        // response has no comments.
        recycler_comment.setVisibility(View.VISIBLE);
        setStarInfo(info);
    }

    /**
     * This page acts only on the detail, comment and work-state callbacks. The remaining callbacks
     * of the contract, from here to showLoading, have empty bodies.
     */
    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> list) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> list) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> list) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> list) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> list) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> object) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> object) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> object) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> object) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> object) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity object) {

    }

    @Override
    public void onGetAliKeyError(String Msg) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> object) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> object) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> object) {

    }

    /**
     * The presenter calls this pair around its requests to show and dismiss the base activity's
     * progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
