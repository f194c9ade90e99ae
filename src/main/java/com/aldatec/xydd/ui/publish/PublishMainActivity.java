/*
 * Shows a two-level skill picker and forwards the chosen sub-skill to the next publishing screen.
 * init reads the launch extras, wires both lists and asks the presenter for the skill list;
 * onGetPlayerMainSkillListSuccess fills the left list and selects a row. A left-row tap refills
 * the right grid with that row's children, and a grid tap opens the next screen. The two adapters
 * hold references to itemList and itemCellList, so those lists are changed in place and the
 * adapters are then notified.
 */
package com.aldatec.xydd.ui.publish;

import android.content.Intent;
import android.view.View;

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
import com.aldatec.xydd.ui.mine.settled.SettledRuleActivity;
import com.aldatec.xydd.ui.mine.settled.tools.IdFrontResult;
import com.aldatec.xydd.ui.publish.adapter.PublishItemAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemCellAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishMainBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the full PlayerMainContract.View; only loading, error and the main-skill-list
 * callbacks do anything here.
 */
public class PublishMainActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_publish_item)
    RecyclerView recycler_publish_item;

    @BindView(R.id.recycler_publish_item_cell)
    RecyclerView recycler_publish_item_cell;

    /**
     * Whether this is null decides both which row is first selected and which screen a grid tap
     * opens.
     */
    private PublishMainBean publishMainBean;
    /**
     * Passed on unchanged to SettledRuleActivity when publishMainBean is null.
     */
    private PersonalSettledBean personalSettledBean;
    private IdFrontResult idFrontResult;
    private String agentCity;

    private PublishItemAdapter itemAdapter;

    /**
     * Backing list of itemAdapter; replace its contents, never the list itself, or the adapter
     * keeps showing the old one.
     */
    private List<MainSkillBean> itemList=new ArrayList<>();

    private PublishItemCellAdapter itemCellAdapter;

    /**
     * Backing list of itemCellAdapter, holding the children of the selected top-level skill.
     */
    private List<MainSkillBean.SkillFieldBean> itemCellList=new ArrayList<>();

    /**
     * Index into itemList of the selected top-level skill; skipToPublish reads it to get the
     * parent id and name.
     */
    private int currentItemPosition=0;

    @Override
    protected void init() {
        // The presenter must exist and have this view attached before the request at the end of
        // init, since results come back through this view.
        mPresenter=new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).init();
        // All four extras may be absent; a missing extra leaves its field null, which sends grid
        // taps down the settling branch.
        publishMainBean= (PublishMainBean) getIntent().getSerializableExtra("publishMainBean");
        personalSettledBean= (PersonalSettledBean) getIntent().getSerializableExtra("personalSettledBean");
        idFrontResult= (IdFrontResult) getIntent().getSerializableExtra("idFrontResult");
        agentCity=getIntent().getStringExtra("agentCity");
        initTitleBar();
        initPublishItemRecyclerView(recycler_publish_item);
        initPublishItemCellRecyclerView(recycler_publish_item_cell);
        // Issued after both adapters exist, because the success callback notifies both of them.
        mPresenter.get_player_main_skill_list();
    }

    private void initPublishItemRecyclerView(RecyclerView recycler_in_this_event) {
        recycler_in_this_event.setHasFixedSize(true);
        recycler_in_this_event.setLayoutManager(new LinearLayoutManager(this));
        recycler_in_this_event.setNestedScrollingEnabled(false);
        itemAdapter=new PublishItemAdapter(this,itemList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before selectItem so a later grid tap builds its extras from this row.
                currentItemPosition=position;
                selectItem(position);
            }
        });
        recycler_in_this_event.setAdapter(itemAdapter);
    }

    /**
     * Shows the children of itemList[position] in the grid and marks only that row as selected,
     * e.g. position 2 of 4 sets isSel to false, false, true, false.
     */
    private void selectItem(int position) {
        MainSkillBean mainSkillBean=itemList.get(position);
        itemCellList.clear();
        itemCellList.addAll(mainSkillBean.children);
        itemCellAdapter.notifyDataSetChanged();

        for (int i = 0; i < itemList.size(); i++) {
            MainSkillBean bean=itemList.get(i);
            if (i==position){
                bean.isSel=true;
            }else {
                bean.isSel=false;
            }
        }

        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Right-hand grid of sub-skills, two per row.
     */
    private void initPublishItemCellRecyclerView(RecyclerView recycler_in_this_event) {
        recycler_in_this_event.setHasFixedSize(true);
        recycler_in_this_event.setLayoutManager(new GridLayoutManager(this,2));
        recycler_in_this_event.setNestedScrollingEnabled(false);
        itemCellAdapter=new PublishItemCellAdapter(this,itemCellList);

        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToPublish(position);
            }
        });

        recycler_in_this_event.setAdapter(itemCellAdapter);
    }

    /**
     * Marks the tapped grid cell as selected, then opens the next screen with that cell plus the
     * parent skill taken from itemList at currentItemPosition.
     */
    private void skipToPublish(int position) {

        MainSkillBean.SkillFieldBean skillFieldBean=itemCellList.get(position);

        for (int i = 0; i < itemCellList.size(); i++) {
            if (i==position){
                itemCellList.get(i).isSel=true;
            }else {
                itemCellList.get(i).isSel=false;
            }
        }
        itemCellAdapter.notifyDataSetChanged();


        // With a publishMainBean the user goes straight to publishing; without it the settling
        // flow is started and waited on for a result.
        if (publishMainBean!=null){
            // Unlike the else branch, this route also sends the parent skill id and waits for no
            // result.
            Intent intent=new Intent(this, GameLevelingPublishActivity.class);
            intent.putExtra("publishItemCellBean",skillFieldBean);
            intent.putExtra("parenSkillId",itemList.get(currentItemPosition).id);
            intent.putExtra("projectName",itemList.get(currentItemPosition).nickName);
            startActivity(intent);
        }else{
            Intent intent=new Intent(this, SettledRuleActivity.class);
            intent.putExtra("publishItemCellBean",skillFieldBean);
            intent.putExtra("projectName",itemList.get(currentItemPosition).nickName);
            intent.putExtra("personalSettledBean",personalSettledBean);
            intent.putExtra("idFrontResult",idFrontResult);
            intent.putExtra("agentCity",agentCity);
            // Request code 1000 is matched in onActivityResult.
            startActivityForResult(intent,1000);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // A successful settling flow closes this screen too and reports RESULT_OK to whoever
       // started it; any other result leaves the picker open.
       if (requestCode==1000&&resultCode==RESULT_OK){
           setResult(RESULT_OK);
           finish();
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
    protected int setLayoutId() {
        return R.layout.activity_publish_main;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onError(String error) {
        Toasty.error(this,error,Toasty.LENGTH_SHORT,true).show();
    }

    @Override
    public void onNetError(String netError) {
        // The server's netError text is not shown; a fixed message is used instead.
        Toasty.error(this,"网络异常，请稍后重试",Toasty.LENGTH_SHORT,true).show();
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> listBaseObjectEntity) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> listBaseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> skillInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> priceInfoBean) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> detailPlayerCommentBeanBaseObjectEntity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> addressBeanBaseObjectEntity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> listBaseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * Replaces the left list with the server data and picks the start row: the one named by
     * publishMainBean if present, else row 0. A null entity or null data leaves both lists as they
     * were.
     */
    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> youYiSkillBeanBaseObjectEntity) {

        if (youYiSkillBeanBaseObjectEntity != null) {

            List<MainSkillBean> youYiSkillBeanList =youYiSkillBeanBaseObjectEntity.data;
            if (youYiSkillBeanList == null) return;
            itemList.clear();
            itemList.addAll(youYiSkillBeanList);

            // getSelPosition returns 0 when nothing matches, so the index stays valid for a
            // non-empty list.
            if (publishMainBean!=null){
              int pos= getSelPosition();
              currentItemPosition=pos;
            }else {
                currentItemPosition=0;
            }

            itemAdapter.notifyDataSetChanged();
            itemCellList.clear();
            // Nothing to select when the server returns no skills
            if (!itemList.isEmpty()) {
                itemList.get(currentItemPosition).isSel=true;
                itemAdapter.notifyDataSetChanged();
                itemCellList.addAll(itemList.get(currentItemPosition).children);
            }
            itemCellAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Finds the row whose nickName equals publishMainBean.name. The loop does not stop early, so
     * with duplicates the last match wins; with no match it returns 0.
     */
    private int getSelPosition(){
        int pos=0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).nickName.equals(publishMainBean.name)) {
                pos=i;
            }
        }
        return pos;
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String error) {

    }

    @Override
    public void onGetTravelInfoFail(String error) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> stringBaseObjectEntity) {

    }
}
