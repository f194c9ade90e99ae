/*
 * Shows a detail screen with a horizontal row of star items and a vertical comment list, each fed
 * by a list field through its own adapter, next to text views bound for game details. init
 * attaches a MallPresenter to this fragment, builds both recyclers and then fills the star list
 * with a fixed three-of-five selection. Loading is shown through the host activity's progress
 * dialog, and the MallContract.View data callbacks change nothing on screen.
 */
package com.aldatec.xydd.ui.main.group.leveling;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.mvp.presenter.MallPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.adapter.PlayerCommentAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerStarAdapter;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsLevelingFragment extends BaseMvpFragment<MallPresenter> implements MallContract.View {
    @BindView(R.id.textGameName)
    TextView textGameName;
    @BindView(R.id.textGamePrice)
    TextView textGamePrice;
    @BindView(R.id.textHighLevel)
    TextView textHighLevel;
    @BindView(R.id.textGameArea)
    TextView textGameArea;
    @BindView(R.id.textGoodPosition)
    TextView textGoodPosition;
    @BindView(R.id.textGoodHero)
    TextView textGoodHero;
    @BindView(R.id.textAcceptLevel)
    TextView textAcceptLevel;
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;

    /**
     * Star rows for playerStarAdapter; each bean's isSel flag marks that position as selected.
     */
    private List<PlayerStarBean> playerStarList = new ArrayList<>();
    private PlayerStarAdapter playerStarAdapter;

    /**
     * Comment rows for playerCommentAdapter; nothing in this class adds to it.
     */
    private List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> commentList = new ArrayList<>();
    private PlayerCommentAdapter playerCommentAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_details_leveling;
    }

    @Override
    protected void init() {
        mPresenter = new MallPresenter();
        mPresenter.attachView(this);

        // Both recyclers must be built before initDefaultData, because it calls
        // notifyDataSetChanged on playerStarAdapter; reversing the order leaves that adapter null
        // and throws NullPointerException.
        initLevelingStarRecyclerView(recycler_star);
        initLevelingCommentRecyclerView(recycler_comment);
        initDefaultData();
    }

    /**
     * Builds five beans for i from 0 to 4: indexes 0, 1 and 2 pass i < 3 and are selected, 3 and 4
     * are not, giving three of five. It appends without clearing, so each extra call would add
     * five more stars.
     */
    private void initDefaultData() {
        for (int i = 0; i < 5; i++) {
            PlayerStarBean playerStarBean = new PlayerStarBean();
            if (i < 3) {
                playerStarBean.isSel = true;
            } else {
                playerStarBean.isSel = false;
            }
            playerStarList.add(playerStarBean);
        }
        // Called once after all five beans are added, so the adapter is told about the data in a
        // single change rather than per item.
        playerStarAdapter.notifyDataSetChanged();
    }

    private void initLevelingStarRecyclerView(RecyclerView view) {
        view.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the stars side by side; fixed size skips re-measuring when
        // content changes, and disabled nested scrolling leaves gestures to an enclosing scroller.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);
        view.setNestedScrollingEnabled(false);

        playerStarAdapter = new PlayerStarAdapter(getActivity(), playerStarList);
        view.setAdapter(playerStarAdapter);
    }

    private void initLevelingCommentRecyclerView(RecyclerView view) {
        view.setHasFixedSize(true);
        // The comment list uses the default vertical orientation with the same fixed-size and
        // nested-scrolling settings as the star row.
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setNestedScrollingEnabled(false);

        playerCommentAdapter = new PlayerCommentAdapter(getActivity(), commentList);
        view.setAdapter(playerCommentAdapter);
    }

    /**
     * Requires a MainNewActivity host; another host makes the cast throw ClassCastException, and a
     * detached fragment throws NullPointerException.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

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
     * These goods and token callbacks are required by MallContract.View and leave the screen
     * unchanged.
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
