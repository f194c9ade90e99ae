/*
 * Shows a two-column grid of players offering one skill near a chosen address, with a search box,
 * three mutually exclusive filter chips and a recently-bookable toggle. The skill and address
 * arrive as intent extras. Every search edit, chip tap, toggle or pull-to-refresh rebuilds the
 * whole JSON query in getPlayerList and hands it to PlayerMainPresenter. Results come back through
 * onGetPlayerListSuccess, onError or onNetError. Filter state lives in filterTag,
 * isRecentlyCanAppointment and searchKey, so each request reflects all three together.
 */
package com.aldatec.xydd.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.adapter.PlayerNewInSkillAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInSkillNewActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.textAll)
    TextView textAll;
    @BindView(R.id.textCare)
    TextView textCare;
    @BindView(R.id.textNearBy)
    TextView textNearBy;
    @BindView(R.id.recentlyCanAppointmentCheck)
    ImageView recentlyCanAppointmentCheck;
    @BindView(R.id.textRecentlyCanAppointment)
    TextView textRecentlyCanAppointment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_player)
    RecyclerView recycler_player;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * Read from the intent in init. Its playParentId and id go into every list request, and it is
     * passed on to the order screen, so it must be set before getPlayerList runs.
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;
    /**
     * Also read from the intent. It supplies the latitude and longitude of every request and is
     * forwarded to the detail and order screens.
     */
    private AddressPoiBean addressPoiBean;
    private PlayerNewInSkillAdapter playerAdapter;
    /**
     * Rows shown by the grid. Click handlers index into it by adapter position, so it must stay in
     * step with what the adapter displays.
     */
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();

    /**
     * Null until the search box is first edited. org.json's put removes a key whose value is null,
     * so the first requests carry no aliasName at all.
     */
    private String searchKey;
    private boolean isRecentlyCanAppointment = false; //是否即将可约
    private int filterTag = 0; //筛选标签，0 全部，1 已关注，2 附近
    /**
     * One-shot flag: getPlayerList sets it, and showLoading resets it to false the first time it
     * shows the dialog.
     */
    private boolean isShowProgress = true; //是否显示加载进度条

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_play_in_skill_new;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request, because getPlayerList at the end of init
        // uses it straight away.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Both extras are read before getPlayerList dereferences them. The casts fail unless the
        // extras are of exactly these types.
        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        addressPoiBean = (AddressPoiBean) getIntent().getSerializableExtra("addressPoiBean");
        initEdit();
        // Order matters here: the adapter must exist before the first response arrives and before
        // the toggle handler touches it.
        initRefresh();
        initPlayerRecyclerView(recycler_player);
        getPlayerList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, deletions included, sends a fresh full query without the dialog.
                // There is no delay, so typing "ab" sends one request for "a" and one for "ab".
                searchKey = editSearch.getText().toString();
                doSearch();
            }
        });
    }

    private void doSearch() {
        getPlayerList(false);
    }

    private void initPlayerRecyclerView(RecyclerView recycler_player) {
        recycler_player.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_player.setLayoutManager(gridLayoutManager);
        recycler_player.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerNewInSkillAdapter(this, playerList);
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps and sub-item taps both open the detail screen for the tapped row's id
                // and carry the address along.
                Intent intent = new Intent(PlayerInSkillNewActivity.this, PlayerDetailActivity.class);
                intent.putExtra("playerDetailId", playerList.get(position).id);
                intent.putExtra("addressPoiBean", addressPoiBean);
                startActivity(intent);
            }
        });
        playerAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int position, int subPosition) {
                Intent intent = new Intent(PlayerInSkillNewActivity.this, PlayerDetailActivity.class);
                intent.putExtra("playerDetailId", playerList.get(position).id);
                intent.putExtra("addressPoiBean", addressPoiBean);
                startActivity(intent);
            }
        });
        playerAdapter.setOnOrderClickListener(new PlayerNewInSkillAdapter.OnOrderClickListener() {
            @Override
            public void setOnOrderClick(int position) {
                // A workState of 0 blocks ordering with a warning toast. Any other value opens the
                // order screen with the skill, the address and the whole row from the list.
                if (playerList.get(position).workState == 0){
                    Toasty.warning(PlayerInSkillNewActivity.this, "嗒嗒已下班").show();
                }else {
                    //下单
                    Intent intent = new Intent(PlayerInSkillNewActivity.this, PlayOrderActivity.class);
                    intent.putExtra("skillFieldBean", skillFieldBean);
                    intent.putExtra("addressPoiBean", addressPoiBean);
                    intent.putExtra("playerDetailBeanInList", playerList.get(position));
                    startActivity(intent);
                }

            }
        });
        playerAdapter.setShowOrderBtn(true); //显示下单按钮
        recycler_player.setAdapter(playerAdapter);
    }

    private void getPlayerList(boolean isShowProgress) {
        // Stored so that the next showLoading call knows whether this request wants the progress
        // dialog.
        this.isShowProgress = isShowProgress;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playParentId", skillFieldBean.playParentId);
            jsonObject.put("skillId", skillFieldBean.id);
            // Always asks for page 0 with up to 1000 rows at once, matching the disabled
            // load-more. Results replace the list and are never appended.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            jsonObject.put("aliasName", searchKey); //搜索词
            jsonObject.put("lat", addressPoiBean.addressLatitude); //纬度
            jsonObject.put("lon", addressPoiBean.addressLongitude); //经度
            jsonObject.put("serviceDistanceInquiry", 1);

            // Optional keys are added only while their filter is on, so a cleared filter leaves no
            // stale key. For example, with filterTag 2 and the toggle on, the body gains
            // acceptanceDistance 30 and earliestTime, but no isCollection.
            if (isRecentlyCanAppointment){
                jsonObject.put("earliestTime", Utils.getRoundTime());
            }

            if (filterTag == 1){
                //关注
                jsonObject.put("isCollection", 1);
            }
            if (filterTag == 2){
                //附近
                jsonObject.put("acceptanceDistance", 30);
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.get_player_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        // This setter is static, so it sets the default header creator for SmartRefreshLayout in
        // general, not just for this screen. The colours and sizes are applied each time a header
        // is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because getPlayerList already fetches everything as one page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the progress dialog. The spinner is stopped in
                // onGetPlayerListSuccess(), onError() or onNetError().
                getPlayerList(false);
            }
        });
    }

    @OnClick({R.id.layoutBack, R.id.textAll, R.id.textCare, R.id.textNearBy, R.id.layoutRecentlyCanAppointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.textAll:
                //全部
                doAllFilter();
                break;
            case R.id.textCare:
                //已关注
                doCareFilter();
                break;
            case R.id.textNearBy:
                //附近
                doNearByFilter();
                break;
            case R.id.layoutRecentlyCanAppointment:
                //即将可约
                selectRecentlyCanAppointment();
                break;
        }
    }

    private void selectRecentlyCanAppointment() {
        // Branches on the old state, then flips it. Tapping while off turns the icon and text
        // green, shows the can-order time on cards, sets the flag to true and reloads with
        // earliestTime.
        if (isRecentlyCanAppointment){
            recentlyCanAppointmentCheck.setImageResource(R.mipmap.play_with_filter_black_icon);
            playerAdapter.setShowCanOrderTime(false);
            textRecentlyCanAppointment.setTextColor(Color.parseColor("#3D3D3D"));
        }else {
            recentlyCanAppointmentCheck.setImageResource(R.mipmap.play_with_filter_green_icon);
            playerAdapter.setShowCanOrderTime(true);
            textRecentlyCanAppointment.setTextColor(Color.parseColor("#2DB88A"));
        }
        isRecentlyCanAppointment = !isRecentlyCanAppointment;
        getPlayerList(true);
    }

    private void doAllFilter() {
        // The chosen chip turns green on the green background, the other two go back to grey text
        // on white, and the list reloads with the dialog.
        filterTag = 0;
        textAll.setTextColor(Color.parseColor("#2DB88A"));
        textAll.setBackgroundResource(R.drawable.bg_all_green_30_trans);

        textCare.setTextColor(Color.parseColor("#3D3D3D"));
        textCare.setBackgroundResource(R.drawable.bg_all_white_30);

        textNearBy.setTextColor(Color.parseColor("#3D3D3D"));
        textNearBy.setBackgroundResource(R.drawable.bg_all_white_30);
        getPlayerList(true);
    }

    private void doCareFilter() {
        // Same pattern as doAllFilter. filterTag 1 makes the request carry isCollection 1.
        filterTag = 1;
        textAll.setTextColor(Color.parseColor("#3D3D3D"));
        textAll.setBackgroundResource(R.drawable.bg_all_white_30);

        textCare.setTextColor(Color.parseColor("#2DB88A"));
        textCare.setBackgroundResource(R.drawable.bg_all_green_30_trans);

        textNearBy.setTextColor(Color.parseColor("#3D3D3D"));
        textNearBy.setBackgroundResource(R.drawable.bg_all_white_30);
        getPlayerList(true);
    }

    private void doNearByFilter() {
        // Same pattern again. filterTag 2 makes the request carry acceptanceDistance 30.
        filterTag = 2;
        textAll.setTextColor(Color.parseColor("#3D3D3D"));
        textAll.setBackgroundResource(R.drawable.bg_all_white_30);

        textCare.setTextColor(Color.parseColor("#3D3D3D"));
        textCare.setBackgroundResource(R.drawable.bg_all_white_30);

        textNearBy.setTextColor(Color.parseColor("#2DB88A"));
        textNearBy.setBackgroundResource(R.drawable.bg_all_green_30_trans);

        getPlayerList(true);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only for a request that asked for it. Search edits and pull-to-refresh
        // pass false, so they reload silently.
        if (isShowProgress) {
            isShowProgress = false;
            showProgressDialog("加载中...");
        }
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String e) {
        // A delay of 0 stops the pull-to-refresh spinner at once. This is harmless when no refresh
        // is in progress.
        refreshLayout.finishRefresh(0);
        Toasty.error(this, e, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String e) {
        refreshLayout.finishRefresh(0);
        // Shows a fixed network message instead of the text passed in.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> bean) {
        if (bean != null) {
            // The new rows replace the old ones in place rather than by reassigning playerList,
            // which keeps the instance handed to the adapter the one that changes.
            List<PlayerBean.PlayerDetailBean> list = bean.data.rows;
            playerList.clear();
            playerList.addAll(list);
            for (int i = 0; i < playerList.size(); i++){
                PlayerBean.PlayerDetailBean playerDetailInfoBean = playerList.get(i);
                // Comma-separated labels become the card's description list. Rows with an empty or
                // null label keep whatever playerDescList they arrived with.
                String labelInfo = playerDetailInfoBean.label;
                if (!TextUtils.isEmpty(labelInfo)){
                    ArrayList<String> labelList = getLabelList(labelInfo);
                    playerDetailInfoBean.playerDescList = labelList;
                }
            }
            playerAdapter.notifyDataSetChanged();
        }
        // Runs even when bean is null. In that case the old rows stay and the empty state is
        // judged on them.
        refreshLayout.finishRefresh(0);
        // An empty result hides the whole refresh layout behind the no-data view, so pulling is
        // unavailable until a search or filter change reloads.
        if (playerList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * @Description: 把标签分割成集合
     */
    private ArrayList<String> getLabelList(String source) {
        // Splits on every comma without trimming. String.split drops trailing empty parts, so
        // "a,,b," gives [a, "", b] and "," gives an empty list.
        ArrayList<String> labelList =new ArrayList<>();
        String[] split =source.split(",");
        for (int i =0; i < split.length; i++) {
            labelList.add(split[i]);
        }
        return labelList;
    }


    /**
     * Only get_player_list is requested here, so this callback and the remaining contract
     * callbacks below have empty bodies.
     */
    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> bean) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> bean) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> bean) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> bean) {

    }

    @Override
    public void onGetTravelInfoFail(String e) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> bean) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> bean) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> bean) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> bean) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> bean) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> bean) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> bean) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity bean) {

    }

    @Override
    public void onGetAliKeyError(String e) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> bean) {

    }

}
