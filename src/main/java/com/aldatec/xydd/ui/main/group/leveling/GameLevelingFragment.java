/*
 * Shows a pull-to-refresh list of players with three filter controls (play type, sex, level
 * requirement) and a button that opens the publish screen. init creates and attaches a
 * MallPresenter, then sets up the refresh layout and the player list, and fills the option lists
 * the dialogs read. Taps on the four controls all go through onViewClicked. Each dialog callback
 * rewrites the matching label, and the sex dialog also sets gender. Loading calls are forwarded to
 * the host activity, which must be a MainNewActivity.
 */
package com.aldatec.xydd.ui.main.group.leveling;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.SelectGameLevelDialog;
import com.aldatec.xydd.dialog.SelectSexDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.GameLevelBean;
import com.aldatec.xydd.entity.PlayTypeBean;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.mvp.presenter.MallPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.main.adapter.PlayerAdapter;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;
import com.aldatec.xydd.ui.publish.GameLevelingPublishActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏代练
 */
public class GameLevelingFragment extends BaseMvpFragment<MallPresenter> implements MallContract.View {

    /**
     * These six fields are filled by GameLevelingFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable while the fragment is bound.
     */
    @BindView(R.id.textPlayType)
    TextView textPlayType;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textLevelRequire)
    TextView textLevelRequire;
    @BindView(R.id.recycler_player)
    RecyclerView recycler_player;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshPlayerLayout)
    SmartRefreshLayout refreshPlayerLayout;

    // 1 = 男, 0 = 女, -1 = 不限
    private int gender;

    /**
     * Option lists for the filter dialogs; initGameTypeData appends to them, so a second call
     * would list every option twice.
     */
    private List<PlayTypeBean> playTypeList = new ArrayList<>();
    private List<GameLevelBean> gameLevelList = new ArrayList<>();

    /**
     * Given to PlayerAdapter as its item data in initPlayerRecyclerView.
     */
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();
    private PlayerAdapter playerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_game_leveling;
    }

    /**
     * The views must already be bound here, because initRefresh and initPlayerRecyclerView use
     * refreshPlayerLayout and recycler_player directly.
     */
    @Override
    protected void init() {
        mPresenter = new MallPresenter();
        mPresenter.attachView(this);
        initRefresh();
        initPlayerRecyclerView(recycler_player);
        initGameTypeData();
    }

    private void initGameTypeData(){
        // Index 0 of each array is the no-limit entry, "不限"; selectLevelRequire compares the
        // chosen name with that exact text.
        String[] playTypes = {"不限", "技术陪玩", "娱乐陪玩", "声音陪玩", "陪练教练"};
        for (String playType : playTypes){
            PlayTypeBean bean = new PlayTypeBean();
            bean.name = playType;
            playTypeList.add(bean);
        }
        String[] gameLevels = {"不限", "倔强青铜", "秩序白银", "荣耀黄金",
                "尊贵铂金", "永恒钻石", "至尊星耀", "最强王者"};
        for (String gameLevel : gameLevels){
            GameLevelBean bean = new GameLevelBean();
            bean.name = gameLevel;
            gameLevelList.add(bean);
        }
    }

    private void initPlayerRecyclerView(RecyclerView recyclerView) {
        // Item changes won't resize the RecyclerView, and with nested scrolling off, its parent
        // handles the scroll.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerAdapter(getActivity(), playerList);
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到陪玩信息详情
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                // The detail screen receives a fixed "index" of 2; what that value selects is
                // decided inside PlayerDetailActivity.
                intent.putExtra("index", 2);
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(playerAdapter);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // The default header creator is a static setting of SmartRefreshLayout, so it applies to
        // every SmartRefreshLayout in the process, not just this one; each call to init installs
        // it again.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout1) -> {
            refreshLayout1.setPrimaryColorsId(R.color.translucent, R.color._333);
            return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
        });
        // Pull-down refresh is on and load-more is off, so the list can only be refreshed from the
        // top.
        refreshPlayerLayout.setEnableRefresh(true);
        refreshPlayerLayout.setEnableLoadMore(false);
        refreshPlayerLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(0) closes the header with no delay, so a pull returns at once
                // without reloading the player list.
                refreshLayout.finishRefresh(0);
            }
        });
    }

    @OnClick({R.id.layoutPlayType, R.id.layoutSex, R.id.layoutLevelRequire, R.id.btn_get_price})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach this method through the binding class; any
        // other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.layoutPlayType:
                selectPlayType();
                break;
            case R.id.layoutSex:
                selectSex();
                break;
            case R.id.layoutLevelRequire:
                selectLevelRequire();
                break;
            case R.id.btn_get_price:
                // 发布代练
                Intent intent = new Intent(getActivity(), GameLevelingPublishActivity.class);
                // The publish screen receives "flag" 1; its meaning is set in
                // GameLevelingPublishActivity.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择段位要求
     */
    private void selectLevelRequire() {
        new SelectGameLevelDialog(getActivity()).builder()
                .setDataList(gameLevelList)
                .setOnGameLevelSelectListener(new SelectGameLevelDialog.OnGameLevelSelectListener() {
                    @Override
                    public void onGameLevelSelect(GameLevelBean gameLevelBean) {
                        // Choosing the no-limit entry puts back the placeholder "段位要求" instead of
                        // showing "不限". The choice is only kept in the label text.
                        if (gameLevelBean.name.equals("不限")){
                            textLevelRequire.setText("段位要求");
                        } else {
                            textLevelRequire.setText(gameLevelBean.name);
                        }
                    }
                })
                .show();
    }

    /**
     * 选择性别
     */
    private void selectSex() {
        new SelectSexDialog(getActivity()).builder()
                .setOnSexSelectListener(new SelectSexDialog.OnSexSelectListener() {
                    // The dialog's three callbacks keep the field's encoding: man sets 1, woman
                    // sets 0, and cancel sets -1 and restores the "性别" placeholder.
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
                        textSex.setText("性别");
                        gender = -1;
                    }
                })
                .show();
    }

    private void selectPlayType() {
    }

    private void initGameTypeRecyclerView(RecyclerView recyclerView) {
    }

    private void selectGameType(int index) {
    }

    /**
     * The cast throws ClassCastException if the fragment sits in any other activity, and
     * getActivity() returns null once detached.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public void onGetMallTokenSuccess(BaseObjectEntity<MallTokenBean> mallTokenBean) {

    }

    @Override
    public void onGetGoodsClassifyListSuccess(BaseObjectEntity<List<GoodsClassifyBean>> goodsClassifyBeanlist) {

    }

    @Override
    public void onGetHomeGoodsListSuccess(BaseObjectEntity<List<HomeGoodsBean>> homeGoodsBeanList) {

    }

    @Override
    public void onGetHomeGoodsNewListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> homeRecommendGoodsInfoBeans) {

    }

    @Override
    public void onGetHomeGoodsDetailSuccess(BaseObjectEntity<HomeGoodsDetailBean> homeGoodsDetailBean) {

    }

    @Override
    public void onGetHomeGoodsRecommendListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> recommendGoodsInfoBeans) {

    }

}
