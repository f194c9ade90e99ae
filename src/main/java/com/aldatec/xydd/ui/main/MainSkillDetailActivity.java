/*
 * Shows one skill entry passed in by the launching screen: it reads two serializable extras, draws
 * the cover image and nickname, and lists the entry's skill fields in a vertical RecyclerView. The
 * back control closes the screen, and the appointment button forwards the same two extras
 * unchanged to PlayerInSkillActivity. init creates and attaches a PlayerMainPresenter, yet nothing
 * here calls it. Of the contract callbacks, only the loading and error ones do anything, and every
 * other success or failure callback has an empty body.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.main.adapter.MainSkillInfoAdapter;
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

public class MainSkillDetailActivity extends BaseMvpActivity<PlayerMainPresenter> implements PlayerMainContract.View {

    /**
     * These views are assigned by MainSkillDetailActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    @BindView(R.id.imageSkill)
    ImageView imageSkill;
    @BindView(R.id.textSkillName)
    TextView textSkillName;
    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;

    /**
     * Backing list for the detail rows; initSkillInfo refills it in place rather than reassigning
     * it, because this instance is the one handed to the adapter's constructor.
     */
    private List<MainSkillBean.SkillFieldSubBean> skillList = new ArrayList<>();
    private MainSkillInfoAdapter mainSkillInfoAdapter;
    /**
     * Both beans come from intent extras and are kept so doOrder can forward them, while
     * skillFieldBean also supplies everything displayed here. Either is null when its extra is
     * absent, since getSerializableExtra returns null for a missing key.
     */
    private MainSkillBean.SkillFieldBean skillFieldBean;
    private MainSkillBean mainSkillBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_skill_details;
    }

    @Override
    protected void init() {
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
        // These keys must match the ones the caller writes and the ones doOrder writes for the
        // next screen; the casts throw ClassCastException if another Serializable type is stored
        // under a key.
        skillFieldBean = (MainSkillBean.SkillFieldBean) getIntent().getSerializableExtra("skillFieldBean");
        mainSkillBean = (MainSkillBean) getIntent().getSerializableExtra("mainSkillBean");

        // The adapter has to exist before initSkillInfo runs, because that method calls
        // notifyDataSetChanged on it.
        initSkillRecyclerView(recycler_details);

        initSkillInfo();
    }

    /**
     * With no skillFieldBean the screen keeps its layout defaults and an empty list; otherwise
     * Glide loads the cover and shows the default banner as a placeholder until the image arrives.
     */
    private void initSkillInfo() {
        if (skillFieldBean != null) {
            Glide.with(this)
                    .load(skillFieldBean.cover).placeholder(R.mipmap.img_default_banner)
                    .into(imageSkill);
            textSkillName.setText(skillFieldBean.nickName);

            // Clearing before addAll keeps rows from doubling if this runs again on the same
            // activity.
            skillList.clear();
            skillList.addAll(skillFieldBean.skillField);
            mainSkillInfoAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Disabling nested scrolling hands scroll gestures to any enclosing scrolling parent, and
     * setHasFixedSize tells RecyclerView that item changes do not alter its own size; the adapter
     * receives the activity as context along with skillList.
     */
    private void initSkillRecyclerView(RecyclerView recycler_details) {
        recycler_details.setHasFixedSize(true);
        recycler_details.setLayoutManager(new LinearLayoutManager(this));
        recycler_details.setNestedScrollingEnabled(false);
        mainSkillInfoAdapter = new MainSkillInfoAdapter(MainSkillDetailActivity.this, skillList);
        recycler_details.setAdapter(mainSkillInfoAdapter);
    }


    /**
     * Both ids share this one handler; any other id falls through the switch with no action.
     */
    @OnClick({R.id.layoutBack, R.id.btn_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btn_appointment:
                doOrder();
                break;
        }
    }

    /**
     * Opens the booking screen with the same two beans received at launch, under the same extra
     * keys.
     */
    private void doOrder() {
        Intent intent = new Intent(this, PlayerInSkillActivity.class);
        intent.putExtra("skillFieldBean", skillFieldBean);
        intent.putExtra("mainSkillBean", mainSkillBean);
        startActivity(intent);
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
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The incoming message is ignored in favor of a fixed network error text.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试",
                Toast.LENGTH_SHORT, true).show();
    }

    /**
     * From here on the contract callbacks have empty bodies, so any result delivered to this
     * screen is dropped.
     */
    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> entity) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> entity) {

    }

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> entity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> entity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> entity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> entity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity entity) {

    }


    @Override
    public void onDoCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> entity) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }
}
