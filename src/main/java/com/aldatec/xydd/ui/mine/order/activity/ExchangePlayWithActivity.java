/*
 * Lets the user swap the companion assigned to an existing order. It reads the order passed in the
 * intent and asks the presenter for the candidates that match the order's skill and the stored
 * location. It shows them as a single-choice list, and on confirm it sends the chosen staff id
 * together with the order id. The selection lives as an isSel flag on each element of playerList:
 * the adapter renders that flag and the confirm path reads it back. Results arrive through
 * PlayerMainContract.View callbacks. Only list loading, update success and the two error callbacks
 * act, and a successful update returns RESULT_OK and finishes.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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
import com.aldatec.xydd.ui.main.adapter.PlayerExchangeAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangePlayWithActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.recycler_play_with)
    RecyclerView recycler_play_with;

    /**
     * The order being changed, taken from the "orderSubBean" extra. Both getPlayWithList and
     * doConfirm read its fields, so the caller must supply it.
     */
    private OrderBean.OrderSubBean orderSubBean;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<PlayerBean.PlayerDetailBean> playerList = new ArrayList<>();
    private PlayerExchangeAdapter playerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_play_with;
    }

    @Override
    protected void init() {
        // The presenter is attached before getPlayWithList runs, since that request goes through
        // it.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Must be assigned before getPlayWithList, which dereferences it straight away.
        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("orderSubBean");

        initTitleBar();

        // The adapter has to exist before the request starts, because onGetPlayerListSuccess calls
        // notifyDataSetChanged on it.
        initRecyclerView(recycler_play_with);

        getPlayWithList();
    }

    private void getPlayWithList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playParentId", orderSubBean.playParentId);
            jsonObject.put("skillId", orderSubBean.skullId);
            jsonObject.put("orderId", orderSubBean.id);
            // Page 0 with a page size of 1000 asks for all candidates in one response; no later
            // pages are requested.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            jsonObject.put("lat", SPHelper.getLat());
            jsonObject.put("lon", SPHelper.getLng());
            // Sends the fields as a UTF-8 JSON body through OkHttp.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.get_player_list(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        playerAdapter = new PlayerExchangeAdapter(this, playerList);
        // A tap on a row and a tap on one of its sub-items both select that row.
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                selectPlayWith(position);
            }
        });
        playerAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int position, int subPosition) {
                //选定伙伴
                selectPlayWith(position);
            }
        });
        recyclerView.setAdapter(playerAdapter);
    }

    /**
     * Keeps the choice single: the row at position gets isSel true and every other row false. For
     * example, with three rows and position 1 the flags become false, true, false. A position
     * outside the list leaves every row unselected, and the whole list is redrawn afterwards.
     */
    private void selectPlayWith(int position) {
        for (int i = 0; i < playerList.size(); i++) {
            PlayerBean.PlayerDetailBean playerDetailBean = playerList.get(i);
            if (i == position) {
                playerDetailBean.isSel = true;
            } else {
                playerDetailBean.isSel = false;
            }
        }
        playerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.layoutStateFilter, R.id.layoutIntelligentFilter, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutStateFilter:
                break;
            case R.id.layoutIntelligentFilter:
                break;
            case R.id.btn_confirm:
                // Confirm is the only case here that starts an action.
                doConfirm();
                break;
        }
    }

    /**
     * Scans every row and returns true if any has isSel set; an empty list returns false.
     */
    private boolean isSelectPlayWith() {
        boolean isSelectPlayWith = false;
        for (int i = 0; i < playerList.size(); i++) {
            PlayerBean.PlayerDetailBean playerDetailBean = playerList.get(i);
            if (playerDetailBean.isSel) {
                isSelectPlayWith = true;
            }
        }
        return isSelectPlayWith;
    }

    /**
     * Returns the first row with isSel set, or null if none. Because selectPlayWith sets at most
     * one flag, this is the user's choice.
     */
    private PlayerBean.PlayerDetailBean getSelectPlayWith() {
        for (int i = 0; i < playerList.size(); i++) {
            PlayerBean.PlayerDetailBean playerDetailBean = playerList.get(i);
            if (playerDetailBean.isSel) {
                return playerDetailBean;
            }
        }
        return null;
    }

    private void doConfirm() {
        // This guard ensures getSelectPlayWith below returns a row and not null.
        if (!isSelectPlayWith()) {
            Toasty.warning(this, "请选择嗒嗒").show();
            return;
        }
        PlayerBean.PlayerDetailBean playerDetailBean = getSelectPlayWith();
        try {
            JSONObject jsonObject = new JSONObject();
            // The selected row's staffId goes out as playmateStaffId, and the order's id goes out
            // as id.
            jsonObject.put("playmateStaffId", playerDetailBean.staffId);
            jsonObject.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.doUpdatePlayWith(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Also recomputes the empty state, so a failed load with no rows shows the no-data layout.
     */
    @Override
    public void onError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
        showNoData();
    }

    @Override
    public void onNetError(String errorMsg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        showNoData();
    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> entity) {
        // A null entity, data or rows leaves the previous list untouched; showNoData still runs
        // afterwards either way.
        if (entity != null) {
            PlayerBean data = entity.data;
            if (data != null) {
                List<PlayerBean.PlayerDetailBean> rows = data.rows;
                if (rows != null) {
                    // Replaces the contents in place so the adapter, which holds this list, sees
                    // the new rows.
                    playerList.clear();
                    playerList.addAll(rows);
                    playerAdapter.notifyDataSetChanged();
                }
            }
        }
        showNoData();
    }

    /**
     * Shows exactly one of layoutNoData and the list. Zero rows shows layoutNoData; any rows show
     * the RecyclerView.
     */
    private void showNoData() {
        if (playerList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            recycler_play_with.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recycler_play_with.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity entity) {
        Toasty.success(this, "嗒嗒更换成功").show();
        // Signals the caller that started this screen for a result that the companion was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> entity) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> entity) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> entity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> entity) {

    }

    @Override
    public void onGetTravelInfoFail(String errorMsg) {

    }

    @Override
    public void onGetAliKeyError(String errorMsg) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {

    }
}
