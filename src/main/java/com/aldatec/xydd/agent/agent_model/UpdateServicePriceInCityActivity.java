/*
 * Shows the skill services available to an agent for one city and lets each child service's price
 * be edited and sent to the server. On start it asks the presenter for the full skill tree, then
 * for that city's stored prices. It merges those prices into the shared itemSkillList, which the
 * adapter renders. Adapter callbacks write typed prices, toggle group expansion and trigger a
 * per-item confirm. The confirm sends either an update (a price already exists on the server) or a
 * save (no price yet), and the choice rests on the isHasModify flag the merge step sets.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.AgentPriceModifyAdapter;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemSetProjectShownListener;
import com.aldatec.xydd.interfaces.OnItemTitleInputListener;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateServicePriceInCityActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AgentPriceModifyAdapter adapter;
    /**
     * This list object is the one the adapter was built with, so it is only ever cleared and
     * refilled in place, never reassigned. Changes show up after notifyDataSetChanged.
     */
    private List<MainSkillBean> itemSkillList = new ArrayList<>();
    /**
     * Read from the "city" intent extra. It is sent with the price list request and with every
     * save or update body.
     */
    private String city;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_service_price_in_city;
    }

    @Override
    protected void init() {
        // The presenter must be attached before getAddSkillList runs, because that method calls it
        // straight away.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // City is read before the request chain starts, since the follow-up
        // getSkillPriceList(city) call depends on it.
        city = getIntent().getStringExtra("city");
        initTitleBar();
        initRecyclerView(recyclerView);
        getAddSkillList();
    }

    /**
     * Asks for page 0 with pageSize 1000 so the whole tree comes back in one response, with
     * children included. If building the JSON fails, the error is only printed and no request is
     * sent.
     */
    private void getAddSkillList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            jsonObject.put("isChildren", "true");
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getAgentAddSkillList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets itemSkillList itself, so callbacks and merges that mutate the list are
        // what it renders.
        adapter = new AgentPriceModifyAdapter(this, itemSkillList);
        // Typed prices go straight into the model with no notify, so the field being edited is not
        // redrawn under the user.
        adapter.setOnItemTitleInputListener(new OnItemTitleInputListener() {
            @Override
            public void onItemInput(int parentIndex, int childIndex, String price) {
                itemInput(parentIndex, childIndex, price);
            }
        });
        adapter.setOnItemSetProjectShownListener(new OnItemSetProjectShownListener() {
            @Override
            public void onItemSetProjectShown(int parentIndex) {
                setProjectShown(parentIndex);
            }
        });
        adapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int parentIndex, int childIndex) {
                onSubItemConfirmClick(parentIndex, childIndex);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the request from the child's playParentId, playSkillId, the activity's city and the
     * price held in the first nested entry. That price is the last typed value, or the merged
     * server value if nothing was typed.
     */
    private void onSubItemConfirmClick(int parentIndex, int childIndex) {
        MainSkillBean.SkillFieldBean skillFieldBean = itemSkillList.get(parentIndex).children.get(childIndex);
        // Assumes chargeField, dynamicsObject and their children each hold at least one entry; an
        // empty one throws IndexOutOfBoundsException.
        String price = skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price;
        boolean isHasModify = skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).isHasModify;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playParentId", skillFieldBean.playParentId);
            jsonObject.put("playSkillId", skillFieldBean.playSkillId);
            jsonObject.put("price", price);
            jsonObject.put("city", city);
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Example: a child matched by the server price list has isHasModify true and goes to
            // doSkillPriceUpdate. An unmatched child goes to doSkillPriceSave until a reload marks
            // it.
            if (isHasModify) {
                mPresenter.doSkillPriceUpdate(body);
            } else {
                mPresenter.doSkillPriceSave(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the raw string without parsing or checking it. The value is sent as-is on confirm.
     */
    private void itemInput(int parentIndex, int childIndex, String price) {
        itemSkillList.get(parentIndex).children.get(childIndex).chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price = price;
    }

    private void setProjectShown(int parentIndex) {
        // Flips the group's expand flag. A full notify then redraws every row so the group's
        // children appear or vanish.
        itemSkillList.get(parentIndex).isShowProject = !itemSkillList.get(parentIndex).isShowProject;
        adapter.notifyDataSetChanged();
    }

    /**
     * The binding class routes btn_confirm clicks here, with repeat clicks debounced.
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    private void doConfirm() {

    }

    /**
     * Only the left (back) button acts, and it closes the screen.
     */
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

    @Override
    public void onError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Ignores the passed message and always shows a fixed network-error text.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> income) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> income) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> income) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity income) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> income) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> income) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> income) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> myIncomeBeanBaseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> income) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> income) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> income) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    /**
     * For each price entry, scans every parent's children and writes the price into each child
     * whose playParentId and playSkillId both match. It then marks that child as existing on the
     * server. A later entry with the same ids overwrites an earlier one.
     */
    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> listBaseObjectEntity) {
        if (listBaseObjectEntity != null) {
            List<AgentUpdatePriceBean> priceBeanList = listBaseObjectEntity.data;
            if (priceBeanList != null && !priceBeanList.isEmpty()) {
                for (int i = 0; i < priceBeanList.size(); i++) {
                    AgentUpdatePriceBean priceBean = priceBeanList.get(i);
                    // Truncates toward zero. For example, "25.8" parses to 25.8f and becomes 25,
                    // stored as "25". A null or non-numeric price throws.
                    int price = (int) Float.parseFloat(priceBean.price);
                    for (int j = 0; j < itemSkillList.size(); j++) {
                        List<MainSkillBean.SkillFieldBean> skillFieldBeanList = itemSkillList.get(j).children;
                        for (int k = 0; k < skillFieldBeanList.size(); k++) {
                            MainSkillBean.SkillFieldBean skillFieldBean = skillFieldBeanList.get(k);
                            if (skillFieldBean.playParentId.equals(priceBean.playParentId) && skillFieldBean.playSkillId.equals(priceBean.playSkillId)) {
                                skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price = price + "";
                                skillFieldBean.chargeField.get(0).dynamicsObject.get(0).children.get(0).isHasModify = true;
                            }
                        }
                    }
                }
            }
            // The skill tree loaded earlier is first drawn here, since the tree callback does not
            // notify. If this entity is null, nothing is redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the tree without redrawing. Prices are requested only after the list is filled, so
     * the merge in onGetSkillPriceListSuccess has children to match against.
     */
    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {
        if (listBaseObjectEntity != null) {
            List<MainSkillBean> skillBeanList = listBaseObjectEntity.data;
            itemSkillList.clear();
            itemSkillList.addAll(skillBeanList);
            mPresenter.getSkillPriceList(city);
        }
    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity listBaseObjectEntity) {
        Toasty.success(this, "价格修改已生效").show();
        // Reload the city's prices so the saved row is marked and later confirms send an update.
        mPresenter.getSkillPriceList(city);
    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity listBaseObjectEntity) {
        // Needs no reload: the row is already flagged, so later confirms still send an update.
        Toasty.success(this, "价格更新已生效").show();
    }
}
