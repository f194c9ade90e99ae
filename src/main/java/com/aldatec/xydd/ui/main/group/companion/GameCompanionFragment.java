/*
 * Shows a pull-to-refresh list of player rows under three filter bars for play type, sex and level
 * requirement, and, as a MallContract.View, creates and attaches its own MallPresenter. init sets
 * up the refresh layout, then the player recycler, then fills the option lists. Taps on a filter
 * bar reach onViewClicked through the binder, which switches on the view id to the selector for
 * that bar. The sex and level selectors open dialogs whose callbacks write the choice back into
 * the matching header TextView; the sex choice is also kept as an int code in gender. Loading
 * callbacks go to the host activity's progress dialog.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.content.Context;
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
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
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

import java.util.ArrayList;
import java.util.List;

public class GameCompanionFragment extends BaseMvpFragment<MallPresenter> implements MallContract.View {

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

    /**
     * Option entries built once by initGameTypeData; gameLevelList is handed to the level dialog
     * each time it opens, so entry order here is the order the dialog shows.
     */
    private List<PlayTypeBean> playTypeList = new ArrayList<>();
    private List<GameLevelBean> gameLevelList = new ArrayList<>();
    /**
     * Backing list given to PlayerAdapter when the player recycler is set up.
     */
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();
    private PlayerAdapter playerAdapter;

    // 男：1，女：0，全部则为-1
    private int gender;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_game_companion;
    }

    @Override
    protected void init() {
        // The presenter is built here and given this fragment through attachView, so it can call
        // back through the MallContract.View methods below.
        mPresenter = new MallPresenter();
        mPresenter.attachView(this);

        // These setup calls dereference refreshPlayerLayout and recycler_player, so init must run
        // after binding has filled those fields, or they throw NullPointerException.
        initRefresh();
        initPlayerRecyclerView(recycler_player);
        initGameTypeData();
    }

    /**
     * Appends fixed labels, five play types and eight levels, with the no-filter entry "不限" first
     * in each list. It never clears the lists, so a second call on the same instance would
     * duplicate every entry.
     */
    private void initGameTypeData() {
        String[] playTypeArr = {"不限", "技术陪玩", "娱乐陪玩", "声音陪玩", "陪练教练"};
        for (int i = 0; i < playTypeArr.length; i++) {
            PlayTypeBean playTypeBean = new PlayTypeBean();
            playTypeBean.name = playTypeArr[i];
            playTypeList.add(playTypeBean);
        }

        String[] levelArr = {"不限", "倔强青铜", "秩序白银", "荣耀黄金", "尊贵铂金", "永恒钻石", "至尊星耀", "最强王者"};
        for (int i = 0; i < levelArr.length; i++) {
            GameLevelBean gameLevelBean = new GameLevelBean();
            gameLevelBean.name = levelArr[i];
            gameLevelList.add(gameLevelBean);
        }
    }

    private void initPlayerRecyclerView(RecyclerView view) {
        // Fixed size lets RecyclerView skip re-measuring itself when adapter content changes, and
        // disabling nested scrolling leaves scroll gestures to an enclosing scrolling parent.
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setNestedScrollingEnabled(false);

        playerAdapter = new PlayerAdapter(getActivity(), playerList);
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens PlayerDetailActivity with the extra "index" set to 0, whatever
                // position was tapped.
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("index", 0);
                getActivity().startActivity(intent);
            }
        });
        view.setAdapter(playerAdapter);
    }

    private void initGameTypeRecyclerView(RecyclerView view) {
    }

    /**
     * The header creator is registered statically on SmartRefreshLayout, so it becomes the default
     * header for every refresh layout that asks for one afterwards, not only refreshPlayerLayout;
     * each header it builds uses a 20 drawable size and 13 title text size.
     */
    private void initRefresh() {

        // 下拉刷新头部创建
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局主题
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                //返回顶部样式
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        // Only pull-down refresh is enabled; load-more stays off, so the list is never extended by
        // pulling up from the bottom.
        refreshPlayerLayout.setEnableRefresh(true);
        refreshPlayerLayout.setEnableLoadMore(false);
        refreshPlayerLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A zero delay closes the refresh header at once, so each pull ends immediately
                // and this listener performs no data request.
                refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * The binder attaches this method to the three filter containers; the switch routes by id, and
     * an id outside these three falls through with no action.
     */
    @OnClick({R.id.layoutPlayType, R.id.layoutSex, R.id.layoutLevelRequire})
    public void onViewClicked(View view) {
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
        }
    }

    /**
     * 选择游戏类别
     */
    private void selectGameType(int index) {
    }

    /**
     * 选择陪玩类型
     */
    private void selectPlayType() {

    }

    /**
     * 选择性别
     */
    private void selectSex() {
        // Each callback sets the label and gender together so they stay in step; cancelling also
        // undoes an earlier pick, for example after choosing man (1) a cancel restores the "性别"
        // placeholder and -1. Before any callback runs, gender holds Java's default 0.
        new SelectSexDialog(getActivity()).builder().setOnSexSelectListener(new SelectSexDialog.OnSexSelectListener() {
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
        }).show();
    }

    /**
     * 选择等级要求
     */
    private void selectLevelRequire() {
        // The dialog receives the same gameLevelList on every open; the choice is kept only as
        // label text, with no field recording the picked level.
        new SelectGameLevelDialog(getActivity()).builder().setDataList(gameLevelList).setOnGameLevelSelectListener(new SelectGameLevelDialog.OnGameLevelSelectListener() {
            @Override
            public void onGameLevelSelect(GameLevelBean gameLevelBean) {
                // The no-filter check compares names, so it depends on the first label in levelArr
                // matching this literal exactly; picking it restores the "段位要求" placeholder, any
                // other pick shows its own name.
                if (gameLevelBean.name.equals("不限")) {
                    textLevelRequire.setText("段位要求");
                } else {
                    textLevelRequire.setText(gameLevelBean.name);
                }
            }
        }).show();
    }

    /**
     * Requires the host to be MainNewActivity: under another activity the cast throws
     * ClassCastException, and with no activity attached the call throws NullPointerException.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    /**
     * Same host requirement as showLoading; the two calls are expected to pair around a presenter
     * request.
     */
    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNetError(String error) {

    }

    /**
     * The goods and token callbacks are required by MallContract.View and have no effect on this
     * screen.
     */
    @Override
    public void onGetGoodsClassifyListSuccess(BaseObjectEntity<List<GoodsClassifyBean>> listBaseEntity) {

    }

    @Override
    public void onGetHomeGoodsListSuccess(BaseObjectEntity<List<HomeGoodsBean>> entity) {

    }

    @Override
    public void onGetHomeGoodsNewListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> entity) {

    }

    @Override
    public void onGetHomeGoodsRecommendListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> entity) {

    }

    @Override
    public void onGetHomeGoodsDetailSuccess(BaseObjectEntity<HomeGoodsDetailBean> entity) {

    }

    @Override
    public void onGetMallTokenSuccess(BaseObjectEntity<MallTokenBean> entity) {

    }
}
