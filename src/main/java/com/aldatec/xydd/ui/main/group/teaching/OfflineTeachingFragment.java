/*
 * Shows a filterable list of offline players. The screen has a horizontal row of category chips,
 * three filter buttons for distance, sex and duration, and a vertical player list inside a
 * pull-to-refresh layout. init attaches a MallPresenter, sets up the category row, the refresh
 * layout and the player list, and then fills every in-memory list with fixed values. Tapping a
 * chip moves the single selection to it, while tapping a filter opens a dialog whose choice is
 * written into the matching label. Tapping a player opens PlayerDetailActivity, and loading state
 * goes to the host activity's progress dialog.
 */
package com.aldatec.xydd.ui.main.group.teaching;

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
import com.aldatec.xydd.dialog.SelectDistanceDialog;
import com.aldatec.xydd.dialog.SelectDurationDialog;
import com.aldatec.xydd.dialog.SelectSexDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.DistanceBean;
import com.aldatec.xydd.entity.DurationBean;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.mvp.presenter.MallPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.main.adapter.OfflineTeachingAdapter;
import com.aldatec.xydd.ui.main.adapter.TeachingTypeAdapter;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.OfflineTeachingBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;
import com.aldatec.xydd.ui.main.bean.TeachingTypeBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineTeachingFragment extends BaseMvpFragment<MallPresenter>
                                    implements MallContract.View
{
    @BindView(R.id.recycler_teaching_type) RecyclerView recycler_teaching_type;  // 类型
    @BindView(R.id.textDistance) TextView textDistance;  // 距离
    @BindView(R.id.textSex) TextView textSex;  // 性别
    @BindView(R.id.textDuration) TextView textDuration;  // 时间
    @BindView(R.id.recycler_teaching) RecyclerView recycler_teaching;  // 列表
    @BindView(R.id.layoutNoData) LinearLayout layoutNoData;

    @BindView(R.id.refreshTeachingLayout) SmartRefreshLayout refreshTeachingLayout; // 下拉刷新组件

    private List<TeachingTypeBean> teachingTypeList = new ArrayList<>();  // 类型列表
    private List<DistanceBean> distanceList = new ArrayList<>();  // 距离列表
    private List<DurationBean> durationList = new ArrayList<>();  // 时间列表
    private List<OfflineTeachingBean> offlineTeachingList = new ArrayList<>();  // 陪玩列表

    /**
     * Set to 1 after choosing male, 0 after female and -1 after cancelling. Before any choice it
     * holds the int default of 0.
     */
    private int gender;  // 性别
    private TeachingTypeAdapter teachingTypeAdapter;  // 类型
    private OfflineTeachingAdapter offlineTeachingAdapter;  // 列表



    @Override
    protected void init() {
        mPresenter = new MallPresenter();
        mPresenter.attachView(this);

        // These three set-up calls must come before initTeachingTypeData, which calls
        // notifyDataSetChanged on teachingTypeAdapter and offlineTeachingAdapter. Both adapters
        // are null until their RecyclerViews are set up.
        initTeachingTypeRecyclerView(recycler_teaching_type);
        initRefresh();
        initTeachingRecyclerView(recycler_teaching);

        initTeachingTypeData();
    }



    /**
     * Fills four lists with fixed entries: five categories with only index 0 selected, six
     * distance choices, seven duration choices and five players. Only the category and player
     * adapters are refreshed here, because distanceList and durationList are read later when their
     * dialogs open. Each call appends to the lists rather than replacing them.
     */
    private void initTeachingTypeData() {
        // 类型
        for (int i = 0; i < 5; i++) {
            TeachingTypeBean teachingTypeBean = new TeachingTypeBean();
            if (i == 0)
                teachingTypeBean.isSel = true;
            else
                teachingTypeBean.isSel = false;

            // Categories in order: offline movie watching, billiards coaching, fishing partner,
            // shopping and leisure, internet-cafe gaming.
            if (i == 0)
                teachingTypeBean.name = "线下观影";
            else if (i == 1)
                teachingTypeBean.name = "台球私教";
            else if (i == 2)
                teachingTypeBean.name = "钓鱼搭子";
            else if (i == 3)
                teachingTypeBean.name = "逛街休闲";
            else if (i == 4)
                teachingTypeBean.name = "网吧陪玩";

            teachingTypeList.add(teachingTypeBean);
        }
        teachingTypeAdapter.notifyDataSetChanged();


        // 距离
        for (int i = 0; i < 6; i++) {
            DistanceBean distanceBean = new DistanceBean();

            // Index 0 is "不限" (no limit), and selectDistance compares against this exact text to
            // reset its label.
            if (i == 0)
                distanceBean.name = "不限";
            else if (i == 1)
                distanceBean.name = "<1km";
            else if (i == 2)
                distanceBean.name = "<5km";
            else if (i == 3)
                distanceBean.name = "<10km";
            else if (i == 4)
                distanceBean.name = "<20km";
            else if (i == 5)
                distanceBean.name = "<50km";

            distanceList.add(distanceBean);
        }


        // 时间
        for (int i = 0; i< 7; i++) {
            DurationBean durationBean = new DurationBean();
            // Index 0 is again "不限", the text selectDuration matches. The other entries run from 1
            // hour to 6 hours.
            if (i == 0)
                durationBean.name = "不限";
            else if (i == 1)
                durationBean.name = "1小时";
            else if (i == 2)
                durationBean.name = "2小时";
            else if (i == 3)
                durationBean.name = "3小时";
            else if (i == 4)
                durationBean.name = "4小时";
            else if (i == 5)
                durationBean.name = "5小时";
            else if (i == 6)
                durationBean.name = "6小时";

            durationList.add(durationBean);
        }


        // 列表
        String nameList[] = {"示例用户一", "示例用户二", "示例用户三", "示例用户四", "示例用户五"};
        String iconList[] = {"", "", "", "", ""};
        // The bound of 5 must match the lengths of nameList and iconList, or indexing them throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            OfflineTeachingBean offlineTeachingBean = new OfflineTeachingBean();
            offlineTeachingBean.name = nameList[i];
            offlineTeachingBean.avatar = iconList[i];

            offlineTeachingList.add(offlineTeachingBean);
        }
        offlineTeachingAdapter.notifyDataSetChanged();
    }




    /**
     * Horizontal category row. Each item click passes the clicked position straight to
     * selectTeachingType.
     */
    private void initTeachingTypeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        //线性布局，默认VERTICAL
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置横向布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        teachingTypeAdapter = new TeachingTypeAdapter(getActivity(), teachingTypeList);
        teachingTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                selectTeachingType(i);
            }
        });
        recyclerView.setAdapter(teachingTypeAdapter);
    }



    /**
     * Keeps exactly one category selected by setting isSel true only at index and false everywhere
     * else, then redraws the row. For example, index 2 gives the flags false, false, true, false,
     * false. An index outside the list leaves every entry cleared.
     */
    private void selectTeachingType(int index) {
        for (int i = 0; i < teachingTypeList.size(); i++) {
            TeachingTypeBean teachingTypeBean = teachingTypeList.get(i);
            if (i == index)
                teachingTypeBean.isSel = true;
            else
                teachingTypeBean.isSel = false;
        }
        teachingTypeAdapter.notifyDataSetChanged();
    }




    /**
     * Vertical player list, which is LinearLayoutManager's default orientation. Every item click
     * opens PlayerDetailActivity with the extra "index" set to 1, whichever row was tapped; the
     * clicked position is not passed on.
     */
    private void initTeachingRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        offlineTeachingAdapter = new OfflineTeachingAdapter(getActivity(), offlineTeachingList);
        offlineTeachingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("index", 1);
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(offlineTeachingAdapter);
    }




    /**
     * setDefaultRefreshHeaderCreator is a static call, so the creator is shared by all
     * SmartRefreshLayout instances rather than only refreshTeachingLayout. Each header it makes
     * uses the translucent and _333 colors, with a drawable size of 20 and a title text size of
     * 13.
     */
    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                //指定为经典Header
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        // 下拉刷新设置
        refreshTeachingLayout.setEnableRefresh(true);
        // Only the pull-down refresh gesture is enabled; pulling up to load more is off.
        refreshTeachingLayout.setEnableLoadMore(false);
        refreshTeachingLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(0) closes the header with no delay, and nothing else runs on
                // refresh.
                refreshLayout.finishRefresh(0);
            }
        });
    }



    @Override
    protected int setLayoutId() {
        return R.layout.fragment_offline_teaching;
    }



    /**
     * One handler serves the three filter areas. The clicked view's id decides which dialog opens,
     * and any other id does nothing.
     */
    @OnClick({R.id.layoutDistance, R.id.layoutSex, R.id.layoutDuration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutDistance:  // 距离
                 selectDistance();
                break;
            case R.id.layoutSex:  // 性别
                selectSex();
                break;
            case R.id.layoutDuration:  // 时间
                selectDuration();
                break;
        }
    }



    /**
     * Opens a dialog over distanceList. Choosing "不限" puts the label back to its default "距离"
     * (distance), and any other choice shows its own name, such as "<5km".
     */
    private void selectDistance() {
        new SelectDistanceDialog(getActivity()).builder()
                .setDataList(distanceList)
                .setOnDistanceSelectListener(new SelectDistanceDialog.OnDistanceSelectListener() {
                    @Override
                    public void onDistanceSelect(DistanceBean distanceBean) {
                        if (distanceBean.name.equals("不限")) {
                            textDistance.setText("距离");
                        }else {
                            textDistance.setText(distanceBean.name);
                        }
                    }
                }).show();
    }



    /**
     * Male shows "男" and sets gender to 1, female shows "女" and sets 0, and cancel restores "性别"
     * (sex) and sets -1.
     */
    private void selectSex() {
        new SelectSexDialog(getActivity()).builder()
                .setOnSexSelectListener(new SelectSexDialog.OnSexSelectListener() {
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
     * Opens a dialog over durationList. "不限" restores the label "时间" (time), and any other choice
     * shows its name, such as "2小时" for two hours.
     */
    private void selectDuration() {
        new SelectDurationDialog(getActivity()).builder()
                .setDataList(durationList)
                .setOnDurationSelectListener(new SelectDurationDialog.OnDurationSelectListener() {
                    @Override
                    public void onDurationSelect(DurationBean durationBean) {
                        if (durationBean.name.equals("不限")) {
                            textDuration.setText("时间");
                        }else {
                            textDuration.setText(durationBean.name);
                        }
                    }
                }).show();
    }







    /**
     * Assumes the host is MainNewActivity, or the cast throws ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity)getActivity()).dismissProgressDialog();
    }

    /**
     * The presenter result and error callbacks below have no effect in this fragment.
     */
    @Override
    public void onGetGoodsClassifyListSuccess(BaseObjectEntity<List<GoodsClassifyBean>> baseObjectEntity) {

    }

    @Override
    public void onGetHomeGoodsRecommendListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetHomeGoodsNewListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetHomeGoodsListSuccess(BaseObjectEntity<List<HomeGoodsBean>> baseObjectEntity) {

    }

    @Override
    public void onGetHomeGoodsDetailSuccess(BaseObjectEntity<HomeGoodsDetailBean> baseObjectEntity) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onNetError(String errorMsg) {

    }

    @Override
    public void onGetMallTokenSuccess(BaseObjectEntity<MallTokenBean> baseObjectEntity) {

    }

}
