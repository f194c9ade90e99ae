/*
 * Shows a two-column grid of players loaded through PlayerMainPresenter, filtered by skill type,
 * distance, sex, a soonest-bookable toggle and search text. init attaches the presenter, builds
 * the views, requests the skill list and makes a first load. Every filter change, text edit and
 * pull-to-refresh calls getPlayerList, which rebuilds the whole request from the fragment's filter
 * fields. The presenter answers through the View callbacks: onGetPlayerListSuccess refills
 * playerList, and onGetPlayerMainSkillListSuccess fills itemList with a local "全部" entry at index
 * 0. Most other callbacks are empty.
 */
package com.aldatec.xydd.fragment.news;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.PopupDistanceDialog;
import com.aldatec.xydd.dialog.PopupSexDialog;
import com.aldatec.xydd.dialog.PopupSkillTypeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.DistanceBean;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.main.adapter.PlayerNewInSkillAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAllFragment extends BaseMvpFragment<PlayerMainPresenter> implements PlayerMainContract.View {
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;
    @BindView(R.id.textType)
    TextView textType;
    @BindView(R.id.imageType)
    ImageView imageType;
    @BindView(R.id.layoutSelectType)
    LinearLayout layoutSelectType;
    @BindView(R.id.textDistance)
    TextView textDistance;
    @BindView(R.id.imageDistance)
    ImageView imageDistance;
    @BindView(R.id.layoutSelectDistance)
    LinearLayout layoutSelectDistance;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.imageSex)
    ImageView imageSex;
    @BindView(R.id.layoutSelectSex)
    LinearLayout layoutSelectSex;
    @BindView(R.id.recycler_player)
    RecyclerView recycler_player;
    @BindView(R.id.recentlyCanAppointmentCheck)
    ImageView recentlyCanAppointmentCheck;
    @BindView(R.id.textRecentlyCanAppointment)
    TextView textRecentlyCanAppointment;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshPlayAllLayout)
    SmartRefreshLayout refreshPlayAllLayout;
    @BindView(R.id.framePlayAllLayout)
    FrameLayout framePlayAllLayout;

    /**
     * Built over playerList, so after playerList changes the adapter must be told with
     * notifyDataSetChanged.
     */
    private PlayerNewInSkillAdapter playerAdapter;
    /**
     * Given to the adapter and read by the click handlers, which look up the clicked position in
     * it.
     */
    public List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();
    /**
     * While true, requests carry earliestTime and the adapter is told to show bookable times.
     */
    private boolean isRecentlyCanAppointment = false;
    private List<DistanceBean> distanceList = new ArrayList<>();
    /**
     * "全部" means no distance filter; any other value is a kilometre figure sent as
     * acceptanceDistance.
     */
    private String currentDistance = "全部";
    /**
     * DistanceBean is reused here as a plain name plus selected flag for the sex popup.
     */
    private List<DistanceBean> sexList = new ArrayList<>();
    /**
     * "全部" means no sex filter; "男" is sent as 1 and any other value as 0.
     */
    private String currentSex = "全部";
    /**
     * Null until the user first edits the search box, then the full box text.
     */
    private String searchKey;
    /**
     * Set by each getPlayerList call and cleared by showLoading, so only loads requested with true
     * show the progress dialog, and at most once each.
     */
    private boolean isShowProgress = true;
    /**
     * Index into itemList; 0 is the locally added "全部" entry and means no type filter.
     */
    private int typeParentPosition;
    private List<MainSkillBean> itemList = new ArrayList<>();
    /**
     * Index into the selected parent's children; read only when typeParentPosition is not 0.
     */
    private int typePosition;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_player_all;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request below, so every reply has a view to report
        // to.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        initEdit();
        initRefresh();
        initPlayerRecyclerView(recycler_player);
        // The option lists must exist before any filter popup can open.
        addDistanceData();
        // The skill-list and player-list requests run independently; itemList stays empty until
        // the skill reply arrives.
        mPresenter.get_player_main_skill_list();
        // The first load shows the progress dialog; later text and pull-refresh loads do not.
        getPlayerList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
            public void afterTextChanged(Editable editable) {
                searchKey = editSearch.getText().toString();
                doSearch();
            }
        });
    }

    private void doSearch() {
        getPlayerList(false);
    }

    private void initPlayerRecyclerView(RecyclerView recyclerView) {
        //如果可以确定RecyclerView的大小不会被调整，那么可以提高性能。
        recyclerView.setHasFixedSize(true);
        // Two players per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerNewInSkillAdapter(getActivity(), playerList);
        // 点击某一项
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped player, identified by its id.
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("playerDetailId", playerList.get(position).id);
                getActivity().startActivity(intent);
            }
        });
        // Taps on a sub-item open the same detail screen; subPosition is not used.
        playerAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int position, int subPosition) {
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                intent.putExtra("playerDetailId", playerList.get(position).id);
                getActivity().startActivity(intent);
            }
        });
        // The order button is hidden in every card of this list.
        playerAdapter.setShowOrderBtn(false);
        recyclerView.setAdapter(playerAdapter);
    }

    /**
     * Builds a JSON body from the current filter state and passes it to the presenter. Example:
     * type parent 2 child 1, distance "10", sex "女", toggle off gives currentPage 0, pageSize
     * 1000, playParentId from itemList[2], skillId from its child 1, acceptanceDistance "10", sex
     * 0, then market, aliasName, lat and lon.
     */
    public void getPlayerList(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
        try {
            JSONObject map = new JSONObject();
            // One page of up to 1000 rows is requested, so the whole result arrives at once and
            // load-more stays off.
            map.put("currentPage", 0);
            map.put("pageSize", 1000);
            // Entry 0 has an empty children list, so reading a child there would throw; the check
            // also leaves the type filter out.
            if (typeParentPosition != 0) {
                map.put("playParentId", itemList.get(typeParentPosition).id);
                map.put("skillId", itemList.get(typeParentPosition).children.get(typePosition).id);
            }
            if (!currentDistance.equals("全部")) {
                map.put("acceptanceDistance", currentDistance);
            }
            if (!currentSex.equals("全部")) {
                map.put("sex", currentSex.equals("男") ? 1 : 0);
            }
            if (isRecentlyCanAppointment) {
                // Adds the time from Utils.getRoundTime only while the toggle is on.
                map.put("earliestTime", Utils.getRoundTime());
            }
            map.put("market", SPHelper.getSelectCity());
            map.put("aliasName", searchKey);
            map.put("lat", SPHelper.getLat());
            map.put("lon", SPHelper.getLng());
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, map.toString());
            mPresenter.get_player_list(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imageBackToTop, R.id.layoutSelectType, R.id.layoutSelectDistance, R.id.layoutSelectSex, R.id.layoutRecentlyCanAppointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectType: //全部分类
                selectType();
                break;
            case R.id.layoutSelectDistance: //附近距离
                selectDistance();
                break;
            case R.id.layoutSelectSex: //性别选择
                selectSex();
                break;
            case R.id.layoutRecentlyCanAppointment: //最快可约
                selectRecentlyCanAppointment();
                break;
            case R.id.imageBackToTop:
                // Jumps straight to the first player without animating.
                recycler_player.getLayoutManager().scrollToPosition(0);
                break;
        }
    }

    /**
     * Updates the icon, the adapter flag and the text colour to the new state, then flips the flag
     * and reloads with the progress dialog.
     */
    private void selectRecentlyCanAppointment() {
        if (isRecentlyCanAppointment) { //选中状态 取消选择
            recentlyCanAppointmentCheck.setImageResource(R.mipmap.play_with_filter_black_icon);
            playerAdapter.setShowCanOrderTime(false);
            textRecentlyCanAppointment.setTextColor(0xFF3D3D3D);
        } else { //未选择状态 选择
            recentlyCanAppointmentCheck.setImageResource(R.mipmap.play_with_filter_green_icon);
            playerAdapter.setShowCanOrderTime(true);
            textRecentlyCanAppointment.setTextColor(0xFF2DB88A);
        }
        // Flipped after the visuals because both branches above test the old value.
        isRecentlyCanAppointment = !isRecentlyCanAppointment;
        getPlayerList(true);
    }

    /**
     * Builds the options for the distance and sex popups. Index 0 is "全部" and starts selected,
     * matching the defaults of currentDistance and currentSex, and a popup position equals an
     * index in these lists.
     */
    private void addDistanceData() {
        distanceList.clear();
        // Each value after the first is sent as acceptanceDistance and shown with "km" appended.
        String[] values = {"全部", "1", "10", "20", "50"};
        for (int i = 0; i < values.length; i++) {
            DistanceBean distanceBean = new DistanceBean();
            distanceBean.name = values[i];
            if (i == 0) {
                distanceBean.isSel = true;
            } else {
                distanceBean.isSel = false;
            }
            distanceList.add(distanceBean);
        }

        sexList.clear();
        String[] sex = {"全部", "男", "女"};
        for (int i = 0; i < sex.length; i++) {
            DistanceBean distanceBean = new DistanceBean();
            distanceBean.name = sex[i];
            if (i == 0) {
                distanceBean.isSel = true;
            } else {
                distanceBean.isSel = false;
            }
            sexList.add(distanceBean);
        }
    }

    /**
     * The popup reports a position in sexList; the chosen name becomes currentSex, the control
     * switches between neutral and green style, and the list reloads with the progress dialog.
     */
    private void selectSex() {
        PopupSexDialog dialog = new PopupSexDialog(getActivity());
        dialog.setOnItemSelectCityListener(new OnItemSelectCityListener() {
            @Override
            public void onItemSelectCity(int position) {
                // Exactly one entry keeps isSel true, so the list handed to the popup marks the
                // current choice.
                for (int i = 0; i < sexList.size(); i++) {
                    DistanceBean distanceBean = sexList.get(i);
                    if (i == position) {
                        distanceBean.isSel = true;
                    } else {
                        distanceBean.isSel = false;
                    }
                }
                currentSex = sexList.get(position).name;
                if (currentSex.equals("全部")) {
                    textSex.setText("全部");
                    layoutSelectSex.setBackgroundResource(R.drawable.bg_all_white_30_line);
                    textSex.setTextColor(0xFF3D3D3D);
                    imageSex.setImageResource(R.mipmap.city_filter_arrow_icon);
                } else {
                    textSex.setText(currentSex);
                    layoutSelectSex.setBackgroundResource(R.drawable.bg_all_green_30_trans);
                    textSex.setTextColor(0xFF34C883);
                    imageSex.setImageResource(R.mipmap.city_filter_arrow_green_icon);
                }
                getPlayerList(true);
            }
        });
        dialog.showBelowView(layoutFilter);
        // The isSel flags set by the listener are what this list carries into the popup.
        dialog.setDistanceList(sexList);
    }

    /**
     * Same flow as selectSex over distanceList. Example: picking "20" sets currentDistance to
     * "20", shows "20km" in green, and the next request carries acceptanceDistance "20"; picking
     * "全部" shows "附近" in neutral style and drops the filter.
     */
    private void selectDistance() {
        PopupDistanceDialog dialog = new PopupDistanceDialog(getActivity());
        dialog.setOnItemSelectCityListener(new OnItemSelectCityListener() {
            @Override
            public void onItemSelectCity(int position) {
                for (int i = 0; i < distanceList.size(); i++) {
                    DistanceBean distanceBean = distanceList.get(i);
                    if (i == position) {
                        distanceBean.isSel = true;
                    } else {
                        distanceBean.isSel = false;
                    }
                }
                currentDistance = distanceList.get(position).name;
                if (currentDistance.equals("全部")) {
                    textDistance.setText("附近");
                    layoutSelectDistance.setBackgroundResource(R.drawable.bg_all_white_30_line);
                    textDistance.setTextColor(0xFF3D3D3D);
                    imageDistance.setImageResource(R.mipmap.city_filter_arrow_icon);
                } else {
                    textDistance.setText(currentDistance + "km");
                    layoutSelectDistance.setBackgroundResource(R.drawable.bg_all_green_30_trans);
                    textDistance.setTextColor(0xFF34C883);
                    imageDistance.setImageResource(R.mipmap.city_filter_arrow_green_icon);
                }
                getPlayerList(true);
            }
        });
        dialog.showBelowView(layoutFilter);
        dialog.setDistanceList(distanceList);
    }

    /**
     * The popup reports parent and child indexes into itemList. Parent 0 restores the neutral
     * "全部分类" label; any other parent shows the chosen child's nickName in green style. Both cases
     * reload with the progress dialog.
     */
    private void selectType() {
        PopupSkillTypeDialog dialog = new PopupSkillTypeDialog(getActivity());
        dialog.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int parentPosition, int childPosition) {
                // Both indexes are saved before the label is updated; getPlayerList later reads
                // them to choose playParentId and skillId.
                typeParentPosition = parentPosition;
                typePosition = childPosition;
                if (parentPosition == 0) {
                    textType.setText("全部分类");
                    layoutSelectType.setBackgroundResource(R.drawable.bg_all_white_30_line);
                    textType.setTextColor(0xFF3D3D3D);
                    imageType.setImageResource(R.mipmap.city_filter_arrow_icon);
                } else {
                    layoutSelectType.setBackgroundResource(R.drawable.bg_all_green_30_trans);
                    textType.setTextColor(0xFF34C883);
                    imageType.setImageResource(R.mipmap.city_filter_arrow_green_icon);
                    //设置二级类名称
                    String typeName = itemList.get(parentPosition).children.get(childPosition).nickName;
                    textType.setText(typeName);
                }
                getPlayerList(true);
            }
        });
        dialog.showBelowView(layoutFilter);
        // The saved indexes are passed so the popup can mark the current selection.
        dialog.setSkillList(itemList, typeParentPosition, typePosition);
    }

    private void initRefresh() {
        // The creator is set on SmartRefreshLayout as a whole, so it applies to any layout that
        // takes the default header, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
            return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
        });
        refreshPlayAllLayout.setEnableRefresh(true);
        // Load-more is off because each request already fetches the full list.
        refreshPlayAllLayout.setEnableLoadMore(false);
        refreshPlayAllLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the dialog; onGetPlayerListSuccess, onError or
                // onNetError stops the spinner.
                getPlayerList(false);
            }
        });
    }

    @Override
    public void showLoading() {
        // Clearing the flag first means one request shows the dialog once, even if showLoading is
        // called again.
        if (isShowProgress) {
            isShowProgress = false;
            ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
        }
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String message) {
        Toasty.error(getActivity(), message, Toast.LENGTH_SHORT, true).show();
        // finishRefresh(0) stops the pull-refresh spinner with no delay.
        refreshPlayAllLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String message) {
        // The message argument is not shown; the user always sees the same generic network text.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshPlayAllLayout.finishRefresh(0);
    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> data) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> data) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> data) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> data) {
        // A null reply keeps the old list, but the spinner is still stopped and the empty state
        // rechecked below.
        if (data != null) {
            List<PlayerBean.PlayerDetailBean> rows = data.data.rows;
            playerList.clear();
            // Cleared and refilled in place rather than reassigned, because this is the list
            // passed to the adapter and read by the click handlers.
            playerList.addAll(rows);
            for (int i = 0; i < playerList.size(); i++) {
                PlayerBean.PlayerDetailBean playerDetailBean = playerList.get(i);
                String label = playerDetailBean.label;
                // Players with a label get it as a list; those without keep whatever
                // playerDescList they came with.
                if (!TextUtils.isEmpty(label)) {
                    playerDetailBean.playerDescList = getLabelList(label);
                }
            }
            playerAdapter.notifyDataSetChanged();
        }
        refreshPlayAllLayout.finishRefresh(0);
        showNoData();
    }

    /**
     * Splits a comma-separated label with String.split, which drops trailing empty pieces: "a,,b,"
     * gives [a, "", b].
     */
    private ArrayList<String> getLabelList(String label) {
        ArrayList<String> labelList = new ArrayList<>();
        String[] split = label.split(",");
        for (int i = 0; i < split.length; i++) {
            labelList.add(split[i]);
        }
        return labelList;
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {
        if (data != null) {
            List<MainSkillBean> rows = data.data;
            itemList.clear();
            // A local "全部" entry with empty children and isSel true is placed first, so popup
            // position 0 means no type filter and the server's rows start at index 1.
            MainSkillBean mainSkillBean = new MainSkillBean();
            mainSkillBean.nickName = "全部";
            mainSkillBean.isSel = true;
            mainSkillBean.children = new ArrayList<>();
            itemList.add(mainSkillBean);
            itemList.addAll(rows);
        }
    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> data) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> data) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> data) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> data) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity data) {

    }

    /**
     * Shows the empty-state layout when playerList is empty and the list frame otherwise; it runs
     * after every player-list reply, including a null one.
     */
    private void showNoData() {
        if (playerList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            framePlayAllLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            framePlayAllLayout.setVisibility(View.VISIBLE);
        }
    }
}
