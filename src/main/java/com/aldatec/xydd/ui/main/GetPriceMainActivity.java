/*
 * Offers a two-level skill picker: a vertical list of top-level skills and a two-column grid of
 * the selected skill's child entries, where tapping a child opens GetPricePublishActivity. init()
 * attaches the presenter, builds both adapters over the itemList and itemCellList instances, and
 * only then asks for the skill list. The success callback filters the result, selects the first
 * skill and fills the grid. Both lists are only cleared and refilled, never replaced, so the
 * adapters keep seeing the same objects, and each change is followed by notifyDataSetChanged.
 * currentItemPosition links the current selection to the parent id sent with the publish request,
 * and a RESULT_OK return from that screen closes this one.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.adapter.PublishItemAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemCellAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class GetPriceMainActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_publish_item)
    RecyclerView recycler_publish_item;
    @BindView(R.id.recycler_publish_item_cell)
    RecyclerView recycler_publish_item_cell;

    private PublishItemAdapter itemAdapter;
    private PublishItemCellAdapter itemCellAdapter;
    /**
     * Backing lists shared with the two adapters; keep mutating these instances rather than
     * assigning new ones, or the adapters will show stale data.
     */
    private List<MainSkillBean> itemList = new ArrayList<>();
    private List<MainSkillBean.SkillFieldBean> itemCellList = new ArrayList<>();
    /**
     * Index into itemList of the selected top-level skill; skipToPublish reads it to send the
     * parent skill id, and it is reset to 0 whenever a new skill list arrives.
     */
    private int currentItemPosition = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_main;
    }

    @Override
    protected void init() {
        // The presenter is attached before any request so its callbacks reach this view.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(GetPriceMainActivity.this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        // Both adapters are built before the request below, because the success callback notifies
        // them.
        initPublishItemRecyclerView(recycler_publish_item);
        initPublishItemCellRecyclerView(recycler_publish_item_cell);
        mPresenter.get_player_main_skill_list();
    }

    private void initPublishItemRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(GetPriceMainActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        itemAdapter = new PublishItemAdapter(GetPriceMainActivity.this, itemList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is stored before selectItem so a later tap on a grid cell sends
                // this item's id.
                currentItemPosition = i;
                selectItem(i);
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }

    /**
     * Refills the grid with the tapped item's children and then marks only that item selected; for
     * a tap on index 2 of four items the isSel values become false, false, true, false.
     */
    private void selectItem(int i) {
        MainSkillBean selectBean = itemList.get(i);
        itemCellList.clear();
        itemCellList.addAll(selectBean.children);
        itemCellAdapter.notifyDataSetChanged();

        for (int j = 0; j < itemList.size(); j++) {
            MainSkillBean mainSkillBean = itemList.get(j);
            if (j == i) {
                mainSkillBean.isSel = true;
            } else {
                mainSkillBean.isSel = false;
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initPublishItemCellRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(GetPriceMainActivity.this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        itemCellAdapter = new PublishItemCellAdapter(GetPriceMainActivity.this, itemCellList);
        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                skipToPublish(i);
            }
        });
        recyclerView.setAdapter(itemCellAdapter);
    }

    /**
     * Passes the tapped child bean as an extra, which putExtra accepts only as a Serializable or
     * Parcelable, together with the id of the top-level skill at currentItemPosition.
     */
    private void skipToPublish(int i) {
        MainSkillBean.SkillFieldBean cellBean = itemCellList.get(i);
        Intent intent = new Intent(GetPriceMainActivity.this, GetPricePublishActivity.class);
        intent.putExtra("publishItemCellBean", cellBean);
        intent.putExtra("parenSkillId", itemList.get(currentItemPosition).id);
        // Request code 1000 is the value onActivityResult checks.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the publish screen closes the picker; a cancelled return
        // leaves it open with the same selection.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void initTitleBar() {
        // Only the left title button acts, closing the screen; title and right clicks are ignored.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Progress dialog shown while a presenter request runs, closed again by hideLoading.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(GetPriceMainActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The msg argument is ignored; a fixed network error text is shown instead.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(GetPriceMainActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * PlayerMainContract.View requires every callback below; this screen uses only the skill list
     * result, so the rest are left empty.
     */
    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity result) {


    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressListEntity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> mainSkillListEntity) {
        // A null response or a response without a data list is ignored.
        if (mainSkillListEntity != null) {
            List<MainSkillBean> list = mainSkillListEntity.data;
            if (list == null) return;
            itemList.clear();
            // Keeps, in server order, only skills whose nickName contains either of two fixed
            // substrings; all others are dropped before display.
            for (int i = 0; i < list.size(); i++) {
                MainSkillBean skillBean = list.get(i);
                if (skillBean.nickName.contains("代练") ||
                        skillBean.nickName.contains("打手")) {
                    itemList.add(skillBean);
                }
            }
            // Reset because the rebuilt itemList may be shorter than before, which would leave the
            // old index out of range.
            currentItemPosition = 0;
            // No matching skill: show empty lists
            if (itemList.isEmpty()) {
                itemAdapter.notifyDataSetChanged();
                itemCellList.clear();
                itemCellAdapter.notifyDataSetChanged();
                return;
            }
            // The first item is marked to match currentItemPosition 0, and its children fill the
            // grid; with three matching skills the grid shows the children of the first.
            itemList.get(0).isSel = true;
            itemAdapter.notifyDataSetChanged();
            itemCellList.clear();
            itemCellList.addAll(itemList.get(currentItemPosition).children);
            itemCellAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> playerListEntity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> priceInfoEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> entity) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> result) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> listEntity) {

    }
}
