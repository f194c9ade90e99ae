/*
 * Shows a single-column list of publish options built from the player main skill list, and opens
 * the publish screen for the option the user taps. init attaches a PlayerMainPresenter, builds the
 * list and its adapter, and then asks the presenter for the skill list. The presenter answers
 * through the PlayerMainContract.View callbacks; only the skill-list, loading and error callbacks
 * do anything here. The adapter and the success callback share publishMainBeanList, so the
 * callback rewrites that list in place and tells the adapter to redraw.
 */
package com.aldatec.xydd.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.PublishMainActivity;
import com.aldatec.xydd.ui.publish.adapter.PublishMainAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishMainBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseMvpFragment<PlayerMainPresenter> implements PlayerMainContract.View {
    @BindView(R.id.recycler_publish)
    RecyclerView recycler_publish;

    private PublishMainAdapter adapter;
    /**
     * Backing list passed by reference to the adapter and only refilled in place in this class, so
     * the adapter always reads the current items.
     */
    private List<PublishMainBean> publishMainBeanList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_publish;
    }


    @Override
    protected void init() {
        // The presenter is created and attached before any request, so its callbacks have a view
        // to reach.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        // The adapter is built before the request is sent, so adapter is set by the time
        // onGetPlayerMainSkillListSuccess calls notifyDataSetChanged.
        initPublishRecyclerView(recycler_publish);
        mPresenter.get_player_main_skill_list();
    }

    private void initPublishRecyclerView(RecyclerView recyclerView) {
        // Fixed size lets RecyclerView skip re-measuring itself when items change, and nested
        // scrolling is turned off so the list does not take part in nested scrolling with a
        // parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new PublishMainAdapter(getActivity(), publishMainBeanList);
        // A tap passes the adapter position to skipToPublishOption, which indexes the same list
        // the adapter draws.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipToPublishOption(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void skipToPublishOption(int position) {
        // position comes from the adapter, which reads publishMainBeanList, so it is in range
        // while that list is unchanged.
        PublishMainBean publishMainBean = publishMainBeanList.get(position);
        Intent intent = new Intent(getActivity(), PublishMainActivity.class);
        // The bean travels as an extra under the key publishMainBean, and Intent.putExtra accepts
        // it only as a Serializable or Parcelable type.
        intent.putExtra("publishMainBean", publishMainBean);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This screen leaves empty each PlayerMainContract.View callback that it does not use.
     */
    @Override
    public void onAddAddressSuccess(BaseObjectEntity baseObjectEntity) {}

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> listBaseObjectEntity) {}

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {}

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> priceInfoBeanBaseObjectEntity) {}

    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> listBaseObjectEntity) {}

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> userInfoBeanBaseObjectEntity) {}

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> listBaseObjectEntity) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The host is cast to MainNewActivity, so showLoading and hideLoading throw ClassCastException
     * if this fragment sits in any other activity.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the server message as an error toast with its icon; a duration of 0 is
        // Toast.LENGTH_SHORT.
        Toasty.error(getActivity(), msg, 0, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The network error toast always shows fixed text, and msg is not displayed.
        Toasty.error(getActivity(), "网络异常，请稍后重试", 0, true).show();
    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {}

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {
        // A null response or null data returns before the list is cleared, so the options already
        // shown stay on screen.
        if (listBaseObjectEntity == null) return;
        List<MainSkillBean> mainSkillBeanList = listBaseObjectEntity.data;
        if (mainSkillBeanList == null) return;
        // Clearing first keeps a repeated response from adding duplicates: two responses of 3
        // skills each leave 3 rows, not 6.
        publishMainBeanList.clear();
        for (int i = 0; i < mainSkillBeanList.size(); i++) {
            PublishMainBean publishMainBean = new PublishMainBean();
            // Each skill becomes one option in server order: its nickName becomes the label name
            // and its cover goes into res.
            publishMainBean.name = mainSkillBeanList.get(i).nickName;
            publishMainBean.res = mainSkillBeanList.get(i).cover;
            publishMainBeanList.add(publishMainBean);
        }

        // A full notify is used because the list may now have a different length.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> basePageEntity) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> skillInfoBeanBaseObjectEntity) {
    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> detailPlayerCommentBeanBaseObjectEntity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> stringBaseObjectEntity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> travelInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetTravelInfoFail(String msg) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }
}
