/*
 * Drives a home screen that narrows a list of players by category, sub-type and filter fields,
 * then shows the players that match. init wires four RecyclerViews to list fields, starts a
 * one-shot location fix, and asks the presenter for the category tree and the banner images; the
 * presenter's callbacks refill those lists in place and notify the adapters. Choosing a category,
 * from the top list or from the bottom tabs, resets the sub-type index to 0 and cascades through
 * refreshProjectTypeList, refreshProjectSelectionList and getPlayerList, so every change ends in a
 * new player request. The shared state is currentMainTab, currentMainSelectionTab, selectSex,
 * selectDistance and the last known coordinates, and all of it is read when the request body is
 * built. Tapping a player opens a detail screen that receives the player id and the current
 * category and sub-type.
 */
package com.aldatec.xydd.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemMultiDialog;
import com.aldatec.xydd.dialog.SelectProjectSelectionItemSingleDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.GetPriceMainActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.main.adapter.PlayerAdapter;
import com.aldatec.xydd.ui.main.adapter.ProjectSelectionAdapter;
import com.aldatec.xydd.ui.main.adapter.ProjectTopAdapter;
import com.aldatec.xydd.ui.main.adapter.ProjectTypeAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.main.group.companion.GameCompanionFragment;
import com.aldatec.xydd.ui.main.group.leveling.GameLevelingFragment;
import com.aldatec.xydd.ui.main.group.teaching.OfflineTeachingFragment;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View of the player-main contract: the presenter created in init calls back into the
 * on...Success methods below, and only a few of them do any work here.
 */
public class MainFragment extends BaseMvpFragment<PlayerMainPresenter> implements PlayerMainContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_top_project)
    RecyclerView recycler_top_project;
    @BindView(R.id.recycler_project_type)
    RecyclerView recycler_project_type;
    @BindView(R.id.recycler_project_selection)
    RecyclerView recycler_project_selection;
    @BindView(R.id.recycler_player)
    RecyclerView recycler_player;
    @BindView(R.id.textGameCompanion)
    TextView textGameCompanion;
    @BindView(R.id.textGameCompanionSel)
    TextView textGameCompanionSel;
    @BindView(R.id.textOfflineTeaching)
    TextView textOfflineTeaching;
    @BindView(R.id.textOfflineTeachingSel)
    TextView textOfflineTeachingSel;
    @BindView(R.id.textGameLeveling)
    TextView textGameLeveling;
    @BindView(R.id.textGameLevelingSel)
    TextView textGameLevelingSel;
    @BindView(R.id.layoutGameCompanion)
    RelativeLayout layoutGameCompanion;
    @BindView(R.id.layoutGameCompanionSel)
    FrameLayout layoutGameCompanionSel;
    @BindView(R.id.layoutOfflineTeaching)
    RelativeLayout layoutOfflineTeaching;
    @BindView(R.id.layoutOfflineTeachingSel)
    FrameLayout layoutOfflineTeachingSel;
    @BindView(R.id.layoutGameLeveling)
    RelativeLayout layoutGameLeveling;
    @BindView(R.id.layoutGameLevelingSel)
    FrameLayout layoutGameLevelingSel;
    @BindView(R.id.layoutGetPrice)
    CardView layoutGetPrice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * The adapters are built once in init over the list fields below. The lists are cleared and
     * refilled in place rather than replaced, and the adapter is then notified.
     */
    private ProjectTopAdapter projectTopAdapter;
    private ProjectTypeAdapter projectTypeAdapter;
    private ProjectSelectionAdapter projectSelectionAdapter;
    private PlayerAdapter playerAdapter;
    private GameCompanionFragment gameCompanionFragment;
    private GameLevelingFragment gameLevelingFragment;
    private OfflineTeachingFragment offlineTeachingFragment;
    private Fragment currentFragment;
    /**
     * Filled only by onGetBannerListSuccess and read by the banner adapter that initBanner
     * creates.
     */
    private List<HomeBannerBean> banner_data = new ArrayList<>();
    /**
     * The category tree from the server. isSel on each entry marks the highlighted top item.
     */
    private List<MainSkillBean> dataList = new ArrayList<>();
    /**
     * Children of the current category. Refilled by refreshProjectTypeList and indexed by
     * currentMainSelectionTab.
     */
    private List<MainSkillBean.SkillFieldBean> projectTypeList = new ArrayList<>();
    /**
     * Filter chips for the current sub-type. The first two entries are always the synthetic fields
     * from getSexField and getLocationField, and any searchable fields of the sub-type follow
     * them.
     */
    private List<MainSkillBean.SkillFieldSubBean> projectSelectionList = new ArrayList<>();
    /**
     * Index into dataList. The bottom tabs set it to the fixed values 0, 1 and 2, so those
     * categories must exist in that order in the server list; until the list holds it,
     * getMainSkillBeanByName finds no category.
     */
    private int currentMainTab = 0;
    /**
     * Index into projectTypeList. Every category change resets it to 0, because the old index may
     * not exist in the new category's children.
     */
    private int currentMainSelectionTab = 0;
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void init() {
        // The presenter is attached and the four lists are set up before the two requests go out,
        // so the callbacks find adapters ready to notify.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        initProjectTopRecyclerView(recycler_top_project);
        initProjectTypeRecyclerView(recycler_project_type);
        initProjectSelectionRecyclerView(recycler_project_selection);
        initPlayerRecyclerView(recycler_player);
        initLocation();//初始化定位

        // Its callback, onGetPlayerMainSkillListSuccess, starts the cascade that fills the type
        // and filter lists and sends the first player request.
        mPresenter.get_player_main_skill_list();
        mPresenter.getHomeBannerList();
    }

    /**
     * Runs on every banner response and installs a new adapter over banner_data each time, then
     * starts auto-looping.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(banner_data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                // Each slide loads its image URL from HomeBannerBean.image into the holder's
                // ImageView.
                Glide.with(getContext()).load(data.image).into(holder.imageView);
            }
        });
        banner.setIndicator(new RoundLinesIndicator(getContext()));
        banner.isAutoLoop(true);
        banner.start();
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Coordinates are stored only when the fix reports error code 0. A failed or null fix
            // leaves currentLat and currentLng at their previous values, which are 0.0 until the
            // first success.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    currentLat = amapLocation.getLatitude();
                    currentLng = amapLocation.getLongitude();
                    amapLocation.getAddress();
                }
            }
        }
    };

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    //初始化定位
    private void initLocation() {
        //初始化client
        try {
            // A failure to build the client is rethrown unchecked, so init stops here and the two
            // presenter requests below are never sent.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One-shot mode: the client delivers a single fix, so the stored coordinates are not
        // refreshed while the fragment lives.
        mLocationOption.setOnceLocation(true);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop, then destroy, so that both the request and the local service are released. The
        // null check covers a client that was never created.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
    }

    /**
     * 0 means no sex filter. Otherwise it holds the parsed option value, 1 or 2, from getSexField.
     */
    private int selectSex = 0;
    /**
     * Radius taken from the location options (5, 10, 50 or 100, matching their km labels). 0 means
     * no limit and is sent as-is.
     */
    private int selectDistance = 0;
    /**
     * Filled asynchronously by mLocationListener. A player request sent before the first fix
     * carries 0.0 for both lat and lon.
     */
    private double currentLat;
    private double currentLng;

    //根据条件 获取陪玩列表
    private void getPlayerList(int sex) {
        // Needs a dataList that holds currentMainTab and a projectTypeList that holds
        // currentMainSelectionTab, otherwise it throws before the request is built.
        MainSkillBean mainSkillBeanByName = getMainSkillBeanByName();

        try {
            JSONObject obj = new JSONObject();
            obj.put("playParentId", mainSkillBeanByName.id);
            obj.put("skillId", projectTypeList.get(currentMainSelectionTab).id);
            // sex is sent only while a sex filter is active. Every caller passes selectSex, so the
            // parameter and the field agree.
            if (selectSex != 0) {
                obj.put("sex", sex);
            }
            obj.put("acceptanceDistance", selectDistance);
            // A single page of up to 1000 rows is asked for. The screen has no paging, so rows
            // beyond that are never fetched.
            obj.put("currentPage", 0);
            obj.put("pageSize", 1000);
            obj.put("lat", currentLat);
            obj.put("lon", currentLng);

            StringBuffer stringBuffer = new StringBuffer();
            // Builds a comma-separated list of the names of the filter fields that have a value,
            // skipping the two synthetic fields. Example: sex set, location unset, A="x", B empty,
            // C="y" gives key "A,C". The names are sent, not the chosen values.
            for (int i = 0; i < projectSelectionList.size(); i++) {
                MainSkillBean.SkillFieldSubBean skillFieldSubBean = projectSelectionList.get(i);

                //性别和位置 不需要传
                if (skillFieldSubBean.name.equals("性别")) continue;
                if (skillFieldSubBean.name.equals("位置")) continue;

                if (TextUtils.isEmpty(skillFieldSubBean.value)) continue;

                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(skillFieldSubBean.name);
            }
            obj.put("key", stringBuffer.toString());

            // If building the JSON throws, the exception is only printed and no request is sent,
            // so the player list keeps its old rows.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.get_player_list(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initPlayerRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerAdapter(getActivity(), playerList);
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras come from the current state: the clicked row's id, the active
                // category's nickName, and the active sub-type bean, passed as a whole.
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("id", playerList.get(position).id);
                intent.putExtra("indexNickname", dataList.get(currentMainTab).nickName);
                intent.putExtra("publishItemCellBean", projectTypeList.get(currentMainSelectionTab));
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(playerAdapter);
    }

    private void initProjectSelectionRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        projectSelectionAdapter = new ProjectSelectionAdapter(getActivity(), projectSelectionList);
        projectSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectionShow(position);
            }
        });
        recyclerView.setAdapter(projectSelectionAdapter);
    }

    /**
     * Opens a picker for one filter chip. The single-level dialog is used when no option has
     * children; otherwise the multi-level dialog opens with the depth from getMaxLevel. Each pick
     * writes a display value into the chip and re-sends the player request.
     */
    private void selectionShow(int position) {
        MainSkillBean.SkillFieldSubBean skillFieldSubBean = projectSelectionList.get(position);
        final String skillName = skillFieldSubBean.name;
        final List<MainSkillBean.SkillOptionBean> options = skillFieldSubBean.options;

        final int maxLevel = getMaxLevel(options);
        if (maxLevel == 1) {
            new SelectProjectSelectionItemSingleDialog(getActivity()).builder().setDataList(options).setTitle(skillName).setOnPlayTypeSelectListener(new SelectProjectSelectionItemSingleDialog.OnPlayTypeSelectListener() {
                @Override
                public void onPlayTypeSelect(int current, MainSkillBean.SkillOptionBean data) {
                    if (skillName.equals("性别")) {
                        // The 不限 option clears the chip's text and its filter.
                        if (data.label.equals("不限")) {
                            projectSelectionList.get(position).value = "";
                            selectSex = 0;
                            getPlayerList(selectSex);
                        } else {
                            projectSelectionList.get(position).value = data.label;
                            // Parses the option value ("1" or "2" from getSexField). A non-numeric
                            // value would throw here, before the request is sent.
                            selectSex = Integer.parseInt(data.value);
                            getPlayerList(selectSex);
                        }
                    } else if (skillName.equals("位置")) {
                        if (data.label.equals("不限")) {
                            projectSelectionList.get(position).value = "";
                            selectDistance = 0;
                            getPlayerList(selectSex);
                        } else {
                            projectSelectionList.get(position).value = data.label;
                            // The location option values are the km numbers, so picking "10km"
                            // sets selectDistance to 10.
                            selectDistance = Integer.parseInt(data.value);
                            getPlayerList(selectSex);
                        }
                    } else {
                        if (data.label.equals("不限")) {
                            projectSelectionList.get(position).value = "";
                            getPlayerList(selectSex);
                        } else {
                            // For ordinary fields the label is shown when present, and the raw
                            // value is the fallback.
                            if (!TextUtils.isEmpty(data.label)) {
                                projectSelectionList.get(position).value = data.label;
                            } else {
                                projectSelectionList.get(position).value = data.value;
                            }
                            getPlayerList(selectSex);
                        }
                    }
                    // Redraws the chips so that the new value or the cleared value shows.
                    projectSelectionAdapter.notifyDataSetChanged();
                }
            }).show();
        } else {
            //每次 弹出时 将之前选择的数据 都清除掉
            clearOptionsSel(options);

            new SelectProjectSelectionItemMultiDialog(getActivity()).builder().setDataList(options).setTitle(skillName).setMaxLevel(maxLevel).setOnPlayTypeSelectListener(new SelectProjectSelectionItemMultiDialog.OnPlayTypeSelectListener() {
                @Override
                public void onPlayTypeSelect(int current, int parentPosition, int parentParentPosition) {
                    // current == -1 is the dialog's clear signal. Otherwise current is 1-based
                    // into options, hence current - 1 below.
                    if (current == -1) {
                        projectSelectionList.get(position).value = "";
                        getPlayerList(selectSex);
                    } else {
                        // Example: current=2, parentPosition=0 gives options[1].label + "-" +
                        // options[1].children[0].label. Any depth other than 2 takes the
                        // three-part form below it.
                        if (maxLevel == 2) {
                            //两级联动
                            projectSelectionList.get(position).value = options.get(current - 1).label + "-" + options.get(current - 1).children.get(parentPosition).label;
                        } else {
                            //三级联动
                            projectSelectionList.get(position).value = options.get(current - 1).label + "-" + options.get(current - 1).children.get(parentPosition).label + "-" + options.get(current - 1).children.get(parentPosition).children.get(parentParentPosition).label;
                        }
                        getPlayerList(selectSex);
                    }
                    projectSelectionAdapter.notifyDataSetChanged();
                }
            }).show();
        }
    }

    /**
     * Returns the deepest level found among the options, and 1 for an empty list. Example: levels
     * [1, 2, 1] give 2, which opens the two-level dialog.
     */
    private int getMaxLevel(List<MainSkillBean.SkillOptionBean> options) {
        ArrayList<Integer> skillList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            int level = getLevelInOption(options.get(i));
            skillList.add(level);
        }
        int max = 0;
        if (skillList.size() > 0) {
            max = Collections.max(skillList);
        } else {
            max = 1;
        }
        return max;
    }

    private void initProjectTopRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        projectTopAdapter = new ProjectTopAdapter(getActivity(), dataList);
        projectTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The price card shows only when the tapped category's nickName contains either of
                // two fixed substrings.
                if (dataList.get(position).nickName.contains("代练") || dataList.get(position).nickName.contains("打手")) {
                    layoutGetPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutGetPrice.setVisibility(View.GONE);
                }
                selectTopProject(position);
            }
        });
        recyclerView.setAdapter(projectTopAdapter);
    }

    /**
     * Makes position the only highlighted category, then restarts from its first sub-type.
     * refreshProjectTypeList then rebuilds the filters and requests players.
     */
    private void selectTopProject(int position) {
        currentMainTab = position;
        for (int i = 0; i < dataList.size(); i++) {
            MainSkillBean mainSkillBean = dataList.get(i);
            if (i == position) {
                mainSkillBean.isSel = true;
            } else {
                mainSkillBean.isSel = false;
            }
        }
        projectTopAdapter.notifyDataSetChanged();
        currentMainSelectionTab = 0;
        refreshProjectTypeList();
    }

    private void initProjectTypeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        projectTypeAdapter = new ProjectTypeAdapter(getActivity(), projectTypeList);
        projectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectProjectType(position);
            }
        });
        recyclerView.setAdapter(projectTypeAdapter);
    }

    /**
     * Highlights one sub-type, then rebuilds its filter chips and requests players. That rebuild
     * resets selectSex and selectDistance before getPlayerList reads them.
     */
    private void selectProjectType(int position) {
        currentMainSelectionTab = position;
        for (int i = 0; i < projectTypeList.size(); i++) {
            MainSkillBean.SkillFieldBean skillFieldBean = projectTypeList.get(i);
            if (i == position) {
                skillFieldBean.isSel = true;
            } else {
                skillFieldBean.isSel = false;
            }
        }
        projectTypeAdapter.notifyDataSetChanged();

        refreshProjectSelectionList();
        getPlayerList(selectSex);
    }

    /**
     * Bottom tabs and the price button share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.layoutGameCompanion, R.id.layoutGameLeveling, R.id.layoutOfflineTeaching, R.id.btn_get_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutGameCompanion:
                selectGameCompanion();
                break;
            case R.id.layoutGameLeveling:
                selectGameLeveling();
                break;
            case R.id.layoutOfflineTeaching:
                selectOfflineTeaching();
                break;
            case R.id.btn_get_price:
                startActivity(new Intent(getActivity(), GetPriceMainActivity.class));
                break;
        }
    }

    private void selectGameCompanion() {
        layoutGetPrice.setVisibility(View.GONE);
        // The tabs use the fixed indexes 0, 1 and 2 into dataList, which differs from the top
        // list's clicked position.
        currentMainTab = 0;
        currentMainSelectionTab = 0;
        refreshProjectTypeList();

        // Each tab has a plain text view and a highlighted layout. The selected tab shows its
        // layout and hides its text, and the other two do the opposite.
        layoutGameCompanionSel.setVisibility(View.VISIBLE);
        textGameCompanion.setVisibility(View.GONE);
        layoutOfflineTeachingSel.setVisibility(View.GONE);
        textOfflineTeaching.setVisibility(View.VISIBLE);
        layoutGameLevelingSel.setVisibility(View.GONE);
        textGameLeveling.setVisibility(View.VISIBLE);
    }

    private void selectOfflineTeaching() {
        layoutGetPrice.setVisibility(View.GONE);
        currentMainTab = 1;
        currentMainSelectionTab = 0;
        refreshProjectTypeList();

        layoutGameCompanionSel.setVisibility(View.GONE);
        textGameCompanion.setVisibility(View.VISIBLE);
        layoutOfflineTeachingSel.setVisibility(View.VISIBLE);
        textOfflineTeaching.setVisibility(View.GONE);
        layoutGameLevelingSel.setVisibility(View.GONE);
        textGameLeveling.setVisibility(View.VISIBLE);
    }

    private void selectGameLeveling() {
        // Unlike the other two tabs, this one shows the price card.
        layoutGetPrice.setVisibility(View.VISIBLE);
        currentMainTab = 2;
        currentMainSelectionTab = 0;
        refreshProjectTypeList();

        layoutGameCompanionSel.setVisibility(View.GONE);
        textGameCompanion.setVisibility(View.VISIBLE);
        layoutOfflineTeachingSel.setVisibility(View.GONE);
        textOfflineTeaching.setVisibility(View.VISIBLE);
        layoutGameLevelingSel.setVisibility(View.VISIBLE);
        textGameLeveling.setVisibility(View.GONE);
    }

    /**
     * Hides the current child fragment and shows the new one, adding it into R.id.mainView on
     * first use. Passing the current fragment again does nothing.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.mainView, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * Casts the host activity, so this fragment must be hosted by MainNewActivity or a
     * ClassCastException follows.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Errors and network errors change nothing on screen: lists and views keep their last state.
     */
    @Override
    public void onError(String msg) {
    }

    @Override
    public void onNetError(String msg) {
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {
        // A null response is ignored. Otherwise the category list is replaced wholesale.
        if (listBaseObjectEntity != null) {
            List<MainSkillBean> data = listBaseObjectEntity.data;
            dataList.clear();
            dataList.addAll(data);

            if (dataList.size() > 0) {
                // Only the first item is highlighted, but currentMainTab is not reset, so after a
                // reload the lists follow whichever index was active.
                dataList.get(0).isSel = true;
            }

            projectTopAdapter.notifyDataSetChanged();

            refreshProjectTypeList();
        }
    }

    /**
     * Does nothing while getMainSkillBeanByName returns null, so no player request is sent before
     * the categories arrive.
     */
    private void refreshProjectTypeList() {
        MainSkillBean mainSkillBeanByName = getMainSkillBeanByName();
        if (mainSkillBeanByName != null) {
            projectTypeList.clear();

            for (int i = 0; i < mainSkillBeanByName.children.size(); i++) {
                MainSkillBean.SkillFieldBean skillFieldBean = mainSkillBeanByName.children.get(i);
                // The child beans survive across refreshes, so their old isSel flags are cleared
                // before one is set again.
                skillFieldBean.isSel = false;
            }

            projectTypeList.addAll(mainSkillBeanByName.children);
            // Needs the category to have at least one child; the index is 0 after every category
            // change.
            projectTypeList.get(currentMainSelectionTab).isSel = true;

            projectTypeAdapter.notifyDataSetChanged();

            refreshProjectSelectionList();

            getPlayerList(selectSex);
        }
    }

    private void refreshProjectSelectionList() {
        // When the sub-type has no skillField list, this returns early and leaves the previous
        // chips and selectSex and selectDistance untouched.
        MainSkillBean.SkillFieldBean skillFieldBean = projectTypeList.get(currentMainSelectionTab);
        List<MainSkillBean.SkillFieldSubBean> skillFieldList = skillFieldBean.skillField;
        if (skillFieldList == null) return;

        // The filters reset here because the chips are rebuilt with empty values.
        selectSex = 0;
        selectDistance = 0;
        projectSelectionList.clear();
        //性别
        MainSkillBean.SkillFieldSubBean sexField = getSexField();
        // The synthetic fields are new objects on each rebuild, so their value starts as null.
        // getPlayerList treats null as unset through TextUtils.isEmpty.
        projectSelectionList.add(sexField);
        //位置
        MainSkillBean.SkillFieldSubBean locationField = getLocationField();
        projectSelectionList.add(locationField);

        for (int i = 0; i < skillFieldList.size(); i++) {
            MainSkillBean.SkillFieldSubBean skillFieldSubBean1 = skillFieldList.get(i);
            // Only fields flagged businessSearchField become chips, and their value and option
            // selection are cleared because the beans are reused.
            if (skillFieldSubBean1.businessSearchField) {
                skillFieldSubBean1.value = "";
                projectSelectionList.add(skillFieldSubBean1);

                clearOptionsSel(skillFieldSubBean1.options);
            }
        }

        projectSelectionAdapter.notifyDataSetChanged();
    }

    /**
     * Clears isSel on up to three levels of options. Deeper levels are not visited.
     */
    private void clearOptionsSel(List<MainSkillBean.SkillOptionBean> options) {
        for (MainSkillBean.SkillOptionBean skillOption : options) {
            skillOption.isSel = false;

            if (skillOption.children != null && skillOption.children.size() > 0) {
                for (MainSkillBean.SkillOptionBean option2 : skillOption.children) {
                    option2.isSel = false;

                    if (option2.children != null && option2.children.size() > 0) {
                        for (MainSkillBean.SkillOptionBean option3 : option2.children) {
                            option3.isSel = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the synthetic sex chip with two options whose values "1" and "2" end up in selectSex.
     */
    private MainSkillBean.SkillFieldSubBean getSexField() {
        MainSkillBean.SkillFieldSubBean sexSkillFieldSubBean = new MainSkillBean.SkillFieldSubBean();
        sexSkillFieldSubBean.name = "性别";
        ArrayList<MainSkillBean.SkillOptionBean> sexOptionData = new ArrayList<>();
        MainSkillBean.SkillOptionBean skillOptionBean = new MainSkillBean.SkillOptionBean();
        skillOptionBean.label = "男";
        skillOptionBean.value = "1";
        MainSkillBean.SkillOptionBean skillOptionBean3 = new MainSkillBean.SkillOptionBean();
        skillOptionBean3.label = "女";
        skillOptionBean3.value = "2";
        sexOptionData.add(skillOptionBean);
        sexOptionData.add(skillOptionBean3);
        sexSkillFieldSubBean.options = sexOptionData;
        return sexSkillFieldSubBean;
    }

    /**
     * Builds the synthetic location chip. Each option value is the km number from its label and
     * becomes selectDistance.
     */
    private MainSkillBean.SkillFieldSubBean getLocationField() {
        MainSkillBean.SkillFieldSubBean sexSkillFieldSubBean = new MainSkillBean.SkillFieldSubBean();
        sexSkillFieldSubBean.name = "位置";
        ArrayList<MainSkillBean.SkillOptionBean> sexOptionData = new ArrayList<>();
        MainSkillBean.SkillOptionBean skillOptionBean1 = new MainSkillBean.SkillOptionBean();
        skillOptionBean1.label = "5km";
        skillOptionBean1.value = "5";
        MainSkillBean.SkillOptionBean skillOptionBean2 = new MainSkillBean.SkillOptionBean();
        skillOptionBean2.label = "10km";
        skillOptionBean2.value = "10";
        MainSkillBean.SkillOptionBean skillOptionBean3 = new MainSkillBean.SkillOptionBean();
        skillOptionBean3.label = "50km";
        skillOptionBean3.value = "50";
        MainSkillBean.SkillOptionBean skillOptionBean4 = new MainSkillBean.SkillOptionBean();
        skillOptionBean4.label = "100km";
        skillOptionBean4.value = "100";
        sexOptionData.add(skillOptionBean1);
        sexOptionData.add(skillOptionBean2);
        sexOptionData.add(skillOptionBean3);
        sexOptionData.add(skillOptionBean4);
        sexSkillFieldSubBean.options = sexOptionData;
        return sexSkillFieldSubBean;
    }

    /**
     * Returns 1 for an option without children, and 2 when none of its children have children of
     * their own.
     */
    private int getLevelInOption(MainSkillBean.SkillOptionBean option) {
        if (option.children == null || option.children.size() == 0) {
            return 1;
        }

        if (!isHasChildrenData(option.children)) {
            return 2;
        }

        if (!isHasChildrenData(option.children)) {
            return 3;
        }

        return 4;
    }

    /**
     * True when any child has a non-empty children list. An empty list gives false.
     */
    private boolean isHasChildrenData(List<MainSkillBean.SkillOptionBean> children) {
        boolean isHasData = false;
        for (int i = 0; i < children.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = children.get(i);
            if (skillOptionBean.children != null && skillOptionBean.children.size() > 0)
                isHasData = true;
        }
        return isHasData;
    }

    /**
     * Selects by the index currentMainTab; null while dataList does not yet hold that index.
     */
    private MainSkillBean getMainSkillBeanByName() {
        return currentMainTab < dataList.size() ? dataList.get(currentMainTab) : null;
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> playerListBaseObjectEntity) {
        if (playerListBaseObjectEntity != null) {
            // The returned rows replace the list.
            List<PlayerBean.PlayerDetailBean> rows = playerListBaseObjectEntity.data.rows;
            playerList.clear();
            playerList.addAll(rows);
            playerAdapter.notifyDataSetChanged();
        }

        // The empty state is decided from playerList, so with a null response it reflects the rows
        // from the previous response.
        if (playerList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            recycler_player.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recycler_player.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> listBaseObjectEntity) {
        if (listBaseObjectEntity != null) {
            List<HomeBannerBean> data = listBaseObjectEntity.data;
            banner_data.clear();
            banner_data.addAll(data);

            initBanner();
        }
    }

    /**
     * The remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> entity) {
    }

    @Override
    public void onGetAliKeyError(String msg) {
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {
    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> listBaseObjectEntity) {
    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> entity) {
    }

    @Override
    public void onGetTravelInfoFail(String msg) {
    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> baseObjectEntity) {
    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {
    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> skillListBaseObjectEntity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailBaseObjectEntity) {
    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> price) {
    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity entity) {
    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity entity) {
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBaseObjectEntity) {
    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity entity) {
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity entity) {
    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity entity) {
    }
}
