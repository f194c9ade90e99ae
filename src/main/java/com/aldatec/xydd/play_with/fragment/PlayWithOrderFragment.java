/*
 * Hosts a six-page order screen. init() attaches a PlayWithOrderPresenter, then builds six child
 * fragments, a pager adapter over them, and a TabLayout linked to the ViewPager. Tab headers use
 * custom views from the adapter, and a selection listener recolors and bolds the selected tab's
 * label while restoring the unselected one. Each time the fragment becomes visible after being
 * hidden, every page is told to reset, which depends on the list order fixed in initTab(). The
 * presenter callbacks only show progress and error toasts; the result callbacks are empty.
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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.mvp.presenter.PlayWithOrderPresenter;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderAfterSaleFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderAllFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderDoingFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderNoAcceptFirstFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderNoAcceptFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderNoCommentFragment;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PlayWithOrderFragment extends BaseMvpFragment<PlayWithOrderPresenter> implements PlayWithOrderContract.View {


    @BindView(R.id.viewPagerOrder)
    ViewPager viewPagerOrder;
    @BindView(R.id.tabLayoutOrder)
    TabLayout tabLayoutOrder;

    private CommPagerAdapter pagerAdapter;
    /**
     * Pages in tab order. refreshView() casts by index, so positions 0 to 5 must keep the order
     * they are added in initTab().
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab selected when the screen is built; nothing here changes it from 0.
     */
    private int index = 0;



    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_with_order;
    }

    @Override
    protected void init() {
        // mPresenter comes from the base class; attaching it here, before the tabs are built, lets
        // presenter callbacks reach the view methods below.
        mPresenter = new PlayWithOrderPresenter();
        mPresenter.attachView(this);

        initTab();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets all six pages by position, and each cast expects the exact order set in initTab().
     * Calling this before initTab() has filled the list would throw IndexOutOfBoundsException.
     */
    private void refreshView() {
        ((PlayWithOrderAllFragment)fragments.get(0)).reset();
        ((PlayWithOrderNoAcceptFirstFragment)fragments.get(1)).reset();
        ((PlayWithOrderNoAcceptFragment)fragments.get(2)).reset();
        ((PlayWithOrderDoingFragment)fragments.get(3)).reset();
        ((PlayWithOrderNoCommentFragment)fragments.get(4)).reset();
        ((PlayWithOrderAfterSaleFragment)fragments.get(5)).reset();

    }

    private void initTab() {

        // Pages are created on each init(). fragments is never cleared, so running init() twice on
        // the same instance would append a second set of six.
        PlayWithOrderAllFragment allFragment = new PlayWithOrderAllFragment();
        PlayWithOrderNoAcceptFirstFragment noAcceptFirstFragment = new PlayWithOrderNoAcceptFirstFragment();
        PlayWithOrderNoAcceptFragment noAcceptFragment = new PlayWithOrderNoAcceptFragment();
        PlayWithOrderDoingFragment doingFragment = new PlayWithOrderDoingFragment();
        PlayWithOrderNoCommentFragment noCommentFragment = new PlayWithOrderNoCommentFragment();
        PlayWithOrderAfterSaleFragment afterSaleFragment = new PlayWithOrderAfterSaleFragment();

        fragments.add(allFragment);
        fragments.add(noAcceptFirstFragment);
        fragments.add(noAcceptFragment);
        fragments.add(doingFragment);
        fragments.add(noCommentFragment);
        fragments.add(afterSaleFragment);

        // These labels match the titles passed to the adapter below, in the same order.
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("全部"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待接单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("超时未接单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("进行中"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待评价"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("售后"));



        // The adapter receives the same six pages plus their titles; the first title carries
        // padding spaces.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"  全部  ", "待接单", "超时未接单", "进行中", "待评价", "售后"});
        // With six pages, the farthest page is five positions away, so a limit of 6 keeps every
        // created page attached while tabs change.
        viewPagerOrder.setOffscreenPageLimit(6);
        viewPagerOrder.setAdapter(pagerAdapter);
        // Linking the tabs to the pager makes tab taps and page swipes drive each other.
        tabLayoutOrder.setupWithViewPager(viewPagerOrder);


        // Replaces each tab's header with the adapter's custom view. The custom view's parent is
        // the tab's own container, whose tag records position i for the click check below.
        for (int i = 0; i < tabLayoutOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutOrder.getTabAt(i);
            if(tab != null){
                View tabView = pagerAdapter.getTabView(getActivity(),i);
                tab.setCustomView(tabView);
                if (tab.getCustomView() != null) {
                    View tabView1 = (View)tab.getCustomView().getParent();
                    tabView1.setTag(i);
                    // On click, compares the stored position with the currently selected tab. It
                    // styles the label as selected (0xFF2DB88A, fake bold) or unselected
                    // (0x99000000, which is black at 153 of 255 alpha).
                    tabView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView textTabItem = tabView1.findViewById(R.id.textTabItem);
                            if((Integer) tabView1.getTag() == tabLayoutOrder.getSelectedTabPosition()) {
                                textTabItem.setTextColor(0xFF2DB88A);
                                textTabItem.getPaint().setFakeBoldText(true);
                            }else {
                                textTabItem.setTextColor(0x99000000);
                                textTabItem.getPaint().setFakeBoldText(false);
                            }
                        }
                    });
                }
            }
        }

        // Keeps label styling in step with selection; reselecting a tab changes nothing.
        tabLayoutOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabOption(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTabOption(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The pager already starts on tab 0, so select() on it only fires onTabReselected, which
        // does nothing. The explicit selectTabOption call is what gives the initial tab its
        // selected style.
        tabLayoutOrder.getTabAt(index).select();
        selectTabOption(tabLayoutOrder.getTabAt(index),true);

    }

    /**
     * Requires a custom view whose parent contains R.id.textTabItem, which the loop in initTab()
     * provides; without one, this throws NullPointerException.
     */
    private void selectTabOption(TabLayout.Tab tab, boolean select) {
        View tabView = (View)tab.getCustomView().getParent();
        TextView textTabItem = tabView.findViewById(R.id.textTabItem);
        if(select) {
            textTabItem.setTextColor(0xFF2DB88A);
            textTabItem.getPaint().setFakeBoldText(true);
        }else {
            textTabItem.setTextColor(0x99000000);
            textTabItem.getPaint().setFakeBoldText(false);
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Expects the host activity to be MainPlayWithActivity; under any other host the cast throws
     * ClassCastException, and hideLoading has the same requirement.
     */
    @Override
    public void showLoading() {
        ((MainPlayWithActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainPlayWithActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Ignores msg and always shows the same fixed network-error text.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();

    }

    /**
     * The contract requires these result callbacks, but they do nothing here, so a presenter call
     * that ends in any of them has no visible effect on this fragment.
     */
    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onDoReceivingOrderSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoStartOrderSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoReachOrderSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoSetOutOrderSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoEndOrderSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

    }

}
