/*
 * Shows a teaching player's details screen as an MVP fragment. init attaches a MallPresenter to
 * this fragment, sets up the two RecyclerViews, and then fills the star row with default data. The
 * star row is a horizontal list built over playerStarList, and it is redrawn with
 * notifyDataSetChanged after the list is filled. The MallContract.View result and error callbacks
 * do nothing here. showLoading and hideLoading forward to the host activity's progress dialog.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.mvp.presenter.MallPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.adapter.PlayerStarAdapter;
import com.aldatec.xydd.ui.main.adapter.PlayerTeachingInfoAdapter;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;
import com.aldatec.xydd.ui.main.bean.PlayerTeachingInfoBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsTeachingFragment extends BaseMvpFragment<MallPresenter>
                                     implements MallContract.View
{
    @BindView(R.id.recycler_teaching) RecyclerView recycler_teaching;
    @BindView(R.id.recycler_star) RecyclerView recycler_star;

    private List<PlayerTeachingInfoBean> playerTeachingInfoList = new ArrayList<>();
    /**
     * Five star entries, each carrying an isSel flag, appended by initDefaultData and shown by
     * playerStarAdapter.
     */
    private List<PlayerStarBean> playerStarList = new ArrayList<>();
    private PlayerTeachingInfoAdapter playerTeachingInfoAdapter;
    private PlayerStarAdapter playerStarAdapter;  // 星级



    @Override
    protected void init() {
        mPresenter = new MallPresenter();
        // The presenter is created and attached with this fragment as its view before any list is
        // set up.
        mPresenter.attachView(this);

        initTeachingInfoRecyclerView(recycler_teaching);
        // The star list must be set up before initDefaultData runs, because initDefaultData calls
        // notifyDataSetChanged on playerStarAdapter, and that field stays null until this call
        // assigns it.
        initTeachingStarRecyclerView(recycler_star);

        initDefaultData();
    }



    /**
     * Builds a fixed rating of four out of five stars: indices 0 to 3 get isSel true and index 4
     * gets false. Calling it again would append another five entries, since the list is never
     * cleared.
     */
    private void initDefaultData() {
        for (int i = 0; i < 5; i++) {
            PlayerStarBean playerStarBean = new PlayerStarBean();
            if (i < 4)
                playerStarBean.isSel = true;
            else
                playerStarBean.isSel = false;

            playerStarList.add(playerStarBean);
        }
        playerStarAdapter.notifyDataSetChanged();
    }



    /**
     * Lays the star row out horizontally with a fixed size. Nested scrolling is turned off so the
     * row does not take part in an enclosing scroll container's scrolling. The method then creates
     * playerStarAdapter over playerStarList.
     */
    private void initTeachingStarRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        //线性布局，默认VERTICAL
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置横向布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        playerStarAdapter = new PlayerStarAdapter(getActivity(), playerStarList);
        recyclerView.setAdapter(playerStarAdapter);
    }



    private void initTeachingInfoRecyclerView(RecyclerView recyclerView) {
    }



    /**
     * The layout resource must contain recycler_teaching and recycler_star, because the binding
     * looks them up as required views.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_details_teaching;
    }

    /**
     * Casts the host to MainNewActivity, so the fragment must be hosted by that activity or the
     * cast throws ClassCastException. The message reads "Loading...".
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
     * None of the presenter result callbacks below have any effect in this fragment.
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
