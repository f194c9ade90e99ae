/*
 * Lists the players offering one second-level skill and lets the user pick one to order from. init
 * reads the skill beans from the launching Intent and sets up the title bar, pull-to-refresh and
 * list. It then asks the presenter for the player list. onGetPlayerListSuccess refills the list
 * shared with the adapter and switches between the list and an empty-state layout, while onError
 * and onNetError end the refresh and show a toast. Tapping a row starts PlayOrderActivity with
 * both skill beans and the chosen player.
 */
package com.aldatec.xydd.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.adapter.PlayerNewAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInSkillActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_player)
    RecyclerView recycler_player;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only passed on to the order screen; nothing here reads its fields.
     */
    private MainSkillBean mainSkillBean;

    /**
     * The adapter is given the playerList instance itself, so the list must be changed in place
     * with clear and addAll, never reassigned, or the adapter would keep showing old rows.
     */
    private PlayerNewAdapter playerAdapter;
    /**
     * 数据
     */
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();
    /**
     * 二级技能
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_play_in_skill;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request, since getPlayerList at the end of init
        // calls into it and results come back through this class's callbacks.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        // Paints status and navigation bars white with dark icons; fitsSystemWindows keeps the
        // content from drawing under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).init();

        // Precondition: the launching Intent must carry a skillFieldBean extra, because
        // initTitleBar and getPlayerList both dereference it and would throw a
        // NullPointerException without it.
        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        mainSkillBean = (MainSkillBean) getIntent().getSerializableExtra("mainSkillBean");

        // Order matters: the adapter is built before getPlayerList sends the request, so the
        // success callback has an adapter to notify.
        initTitleBar();
        initRefresh();
        initPlayerRecyclerView(recycler_player);
        getPlayerList();

    }

    private void initPlayerRecyclerView(RecyclerView recycler_player) {
        // Tells the RecyclerView that content changes do not alter its own size, so it need not
        // re-measure itself for them.
        recycler_player.setHasFixedSize(true);
        recycler_player.setLayoutManager(new LinearLayoutManager(this));
        recycler_player.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerNewAdapter(PlayerInSkillActivity.this,playerList);
        // position indexes playerList directly, which is valid because the adapter displays that
        // same list.
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlayerInSkillActivity.this, PlayOrderActivity.class);
                intent.putExtra("skillFieldBean",skillFieldBean);
                intent.putExtra("mainSkillBean",mainSkillBean);
                intent.putExtra("playerDetailBean",playerList.get(position));
                startActivity(intent);
            }
        });
        recycler_player.setAdapter(playerAdapter);
    }

    private void getPlayerList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // currentPage 0 with pageSize 1000 asks for up to 1000 players in one request, which
            // is why load-more is disabled in initRefresh.
            jsonObject.put("playParentId",skillFieldBean.playParentId);
            jsonObject.put("skillId",skillFieldBean.id);
            jsonObject.put("currentPage",0);
            jsonObject.put("pageSize",1000);
            // The parameters go as a JSON body, not as form or query fields.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            mPresenter.get_player_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        // The creator is static, so it applies to SmartRefreshLayouts app-wide, not only this one,
        // and replaces any creator set before.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first colour is the header background (translucent) and the second its text
                // and icon colour.
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//全局设置（唯一）
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because one request already returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        // A pull reruns the full request; onGetPlayerListSuccess then replaces the rows rather
        // than appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPlayerList();
            }
        });
    }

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
        // The title is the skill's nickName from the Intent extra.
        mTitleBar.setTitle(skillFieldBean.nickName);
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog reading "Requesting..." while the presenter's request runs.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // finishRefresh(false) stops the pull animation as failed; the rows already shown stay as
        // they were.
        refreshLayout.finishRefresh(false);
        Toasty.error(PlayerInSkillActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        refreshLayout.finishRefresh(false);
        // The passed message is ignored; the toast always reads "Network error, please try again
        // later".
        Toasty.error(PlayerInSkillActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This screen sends only the player-list request, so this and the contract's other non-list
     * callbacks have empty bodies.
     */
    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> listBaseObjectEntity) {

    }



    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> objectBaseObjectEntity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> playerSkillBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> playerBeanBaseObjectEntity) {
        // With a null response the old rows stay, but the refresh is still finished and the empty
        // state is recomputed from them.
        if (playerBeanBaseObjectEntity != null) {
            List<PlayerBean.PlayerDetailBean> detailList = playerBeanBaseObjectEntity.data.rows;
            playerList.clear();
            // Refills the list in place so the adapter, which holds this same instance, sees the
            // new rows after notifyDataSetChanged.
            playerList.addAll(detailList);
            playerAdapter.notifyDataSetChanged();
        }

        // A delay of 0 ends the refresh animation at once.
        refreshLayout.finishRefresh(0);
        // Example: 0 rows shows layoutNoData and hides the whole refresh layout; 5 rows hides
        // layoutNoData and shows the list.
        if (playerList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> commentBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBeanBaseObjectEntity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> priceInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> bean) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String errorInfo) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> responseBeanBaseObjectEntity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> objectBaseObjectEntity) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }

    /**
     * Binding-partner results are likewise not used on this screen.
     */
    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity objectBaseObjectEntity) {

    }
}
