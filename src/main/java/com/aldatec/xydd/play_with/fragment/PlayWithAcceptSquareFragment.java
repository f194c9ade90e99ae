/*
 * Shows one tab per skill of the current play-with staff member, and each page is a
 * PlayWithAcceptFragment for that skill's id. init attaches a PlayWithMinePresenter and requests
 * the staff info. The reply arrives in onGetPlayWithInfoSuccess, which sizes titleArr and, when
 * the skill list is not empty, calls initTab to build the pager and tabs. Tab text is green and
 * bold when selected and translucent black and regular otherwise, set through selectTabOption and
 * a per-tab click listener. Of the shared contract's many callbacks, only loading, the error
 * callbacks and the info result act here.
 */
package com.aldatec.xydd.play_with.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.accept.PlayWithAcceptFragment;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PlayWithAcceptSquareFragment extends BaseMvpFragment<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private CommPagerAdapter pagerAdapter;
    /**
     * Filled by initTab with one nickname per tab; it must be allocated to the list's size before
     * initTab runs, which onGetPlayWithInfoSuccess does.
     */
    private String[] titleArr;
    /**
     * Pages in tab order, appended by initTab and handed to the pager adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab selected when the tabs are first built; nothing here changes it, so the first tab opens.
     */
    private int index = 0;

    public PlayWithAcceptSquareFragment() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_with_accept_square;
    }

    @Override
    protected void init() {
        // The presenter is built and attached before the request, so its reply can reach this
        // view's callbacks.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        mPresenter.getPlayWithInfo();
    }

    /**
     * Requires a non-empty list and a titleArr of the same length; bean i becomes page i with
     * title bean.nickName.
     */
    private void initTab(List<PlayerDetailInfoBean.PlaySkillStaffRelBean> dataList) {
        int i = 0;
        for (; i < dataList.size(); i++) {
            PlayerDetailInfoBean.PlaySkillStaffRelBean bean = dataList.get(i);
            Fragment fragment = PlayWithAcceptFragment.getInstance(bean.id);
            fragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab().setText(bean.nickName));
            titleArr[i] = bean.nickName;
        }
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, titleArr);
        // Keeps up to three pages on each side of the current one alive; with four skills, all
        // pages are created once the first page is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter's titles, so the custom
        // views below must be applied after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The adapter supplies the view for position i; its parent is the tab's own view,
                // which is tagged with i so the click listener can tell which tab it belongs to.
                tab.setCustomView(pagerAdapter.getTabView(getActivity(), i));
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tabText = tabView.findViewById(R.id.textTabItem);
                            int pos = (int) tabView.getTag();
                            // Recolours this tab according to whether its tagged position equals
                            // the selection at the moment the click is handled.
                            if (pos == tabLayout.getSelectedTabPosition()) {
                                tabText.setTextColor(0xFF2DB88A);
                                tabText.getPaint().setFakeBoldText(true);
                            } else {
                                tabText.setTextColor(0x99000000);
                                tabText.getPaint().setFakeBoldText(false);
                            }
                        }
                    });
                }
            }
        }
        // Keeps the styling in step when the selection changes by tap or swipe: the new tab is
        // highlighted and the old one is reset.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabOption(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTabOption(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 may already be selected by setupWithViewPager before the listener was added, in
        // which case select() only reports a reselection, which does nothing here; the direct call
        // applies the highlight either way.
        tabLayout.getTabAt(index).select();
        selectTabOption(tabLayout.getTabAt(index), true);
    }

    /**
     * Assumes the tab already has a custom view; the text is found through that view's parent, the
     * tab's own view, and set to green bold or translucent black regular.
     */
    private void selectTabOption(TabLayout.Tab tab, boolean isSelect) {
        View tabView = (View) tab.getCustomView().getParent();
        TextView tabText = tabView.findViewById(R.id.textTabItem);
        if (isSelect) {
            tabText.setTextColor(0xFF2DB88A);
            tabText.getPaint().setFakeBoldText(true);
        } else {
            tabText.setTextColor(0x99000000);
            tabText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Assumes the host activity is MainPlayWithActivity; under any other host the cast throws
     * ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MainPlayWithActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        Toasty.error(getActivity(), error, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Shows a fixed network-failure message and ignores the passed text, unlike onError, which
     * shows the text it receives.
     */
    @Override
    public void onNetError(String error) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the following empty callbacks belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {
        // A null entity leaves the screen without tabs; an empty skill list only allocates a
        // zero-length titleArr, so no pager adapter is set.
        if (entity != null) {
            List<PlayerDetailInfoBean.PlaySkillStaffRelBean> dataList = entity.data.playSkillStaffRelList;
            titleArr = new String[dataList.size()];
            if (dataList.size() > 0) {
                initTab(dataList);
            }
        }
    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> entity) {

    }

    @Override
    public void onGetAliKeyError(String err) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }
}
