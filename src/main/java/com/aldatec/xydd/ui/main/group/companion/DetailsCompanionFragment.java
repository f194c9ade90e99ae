/*
 * Displays details for one companion entry: text fields, a horizontal star row and a vertical
 * comment list. init() builds the adapters for both lists over the fragment's own lists. It then
 * fills the star list with five entries and refreshes the star adapter, while the comment list
 * stays empty unless something else fills it. The fragment implements MallContract.View so it can
 * work with a MallPresenter, but only the loading callbacks do anything here, and both assume the
 * host activity is a MainNewActivity.
 */
package com.aldatec.xydd.ui.main.group.companion;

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

/**
 *  包车详情
 */
public class DetailsCompanionFragment extends BaseMvpFragment<MallPresenter> implements MallContract.View{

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
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;

    /**
     * Created in initTeachingStarRecyclerView and used by initDefaultData, so it must exist before
     * that method runs.
     */
    private PlayerStarAdapter playerStarAdapter;
    /**
     * Handed to the adapter when the adapter is built. Entries are added to this same list, and
     * the adapter is then notified.
     */
    private List<PlayerStarBean> playerStarList=new ArrayList<>();

    private PlayerCommentAdapter playerCommentAdapter;
    private List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> commentList=new ArrayList<>();

    @Override
    protected void init() {
        mPresenter = new MallPresenter();
        mPresenter.attachView(this);

        // Both adapters must exist before initDefaultData, which calls notifyDataSetChanged on the
        // star adapter. Running initDefaultData first would throw NullPointerException.
        initTeachingStarRecyclerView(recycler_star);
        initTeachingCommentRecyclerView(recycler_comment);

        initDefaultData();
    }

    private void initDefaultData(){
        // The loop runs for i = 0 through 4, and i < 5 holds each time, so all five stars are
        // added with isSel true.
        for(int i=0;i<5;i++){
            PlayerStarBean playerStarBean=new PlayerStarBean();
            if(i<5){
                playerStarBean.isSel=true;
            }else{
                playerStarBean.isSel=false;
            }

            playerStarList.add(playerStarBean);
        }

        // One full refresh after all five additions, rather than one refresh per item.
        playerStarAdapter.notifyDataSetChanged();
    }

    private void initTeachingStarRecyclerView(RecyclerView view) {
        // With a fixed size and nested scrolling disabled, the list is laid out at full length,
        // and scrolling is left to whatever contains it.
        view.setHasFixedSize(true);
        LinearLayoutManager teachingLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The stars run horizontally; the comment list below keeps the default vertical
        // orientation.
        teachingLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(teachingLinearLayoutManager);
        view.setNestedScrollingEnabled(false);
        playerStarAdapter = new PlayerStarAdapter(getActivity(), playerStarList);
        view.setAdapter(playerStarAdapter);
    }

    private void initTeachingCommentRecyclerView(RecyclerView view) {
        view.setHasFixedSize(true);
        LinearLayoutManager teachingLinearLayoutManager = new LinearLayoutManager(getActivity());
        view.setLayoutManager(teachingLinearLayoutManager);
        view.setNestedScrollingEnabled(false);
        playerCommentAdapter = new PlayerCommentAdapter(getActivity(), commentList);
        view.setAdapter(playerCommentAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_details_companion;
    }

    /**
     * The cast throws ClassCastException if any other activity hosts this fragment. It also needs
     * getActivity() to be non-null, which means the fragment must be attached.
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
     * Empty: network errors and the MallContract results below are neither shown nor used by this
     * fragment.
     */
    @Override
    public void onNetError(String error) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onGetMallTokenSuccess(BaseObjectEntity<MallTokenBean> base) {

    }

    @Override
    public void onGetHomeGoodsListSuccess(BaseObjectEntity<List<HomeGoodsBean>> base) {

    }

    @Override
    public void onGetHomeGoodsDetailSuccess(BaseObjectEntity<HomeGoodsDetailBean> base) {

    }

    @Override
    public void onGetGoodsClassifyListSuccess(BaseObjectEntity<List<GoodsClassifyBean>> base) {

    }

    @Override
    public void onGetHomeGoodsRecommendListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> base) {

    }

    @Override
    public void onGetHomeGoodsNewListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> base) {

    }
}
