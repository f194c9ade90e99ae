/*
 * Shows a search box above two tabs, each a fragment listing accounts. Tapping the search button
 * asks the fragment of the selected tab to reload its list through getPersonList. After every
 * edit, a text watcher copies the box text into the public searchKey field. init attaches an
 * AgentMainPresenter and styles the system bars, then wires the title bar, the edit box and the
 * tabs, in that order. Tab labels turn green and bold when selected and grey otherwise, driven by
 * the TabLayout selection listener through selectTabOption. Of the presenter callbacks, only the
 * loading and error ones do anything here.
 */
package com.aldatec.xydd.agent.agent_model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.fragment.ForbiddenAgentFragment;
import com.aldatec.xydd.agent.agent_model.fragment.ForbiddenPlayWithFragment;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgentForbiddenAccountActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View{
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.editSearch)
    EditText editSearch;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Mirrors editSearch after every text change and is read nowhere in this class; it stays null
     * until the first edit, since nothing else assigns it.
     */
    public String searchKey;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_forbidden_account;
    }

    /**
     * The presenter is attached before any view wiring. initTab runs last because it builds the
     * fragments and selects the first tab.
     */
    @Override
    protected void init() {
        mPresenter=new AgentMainPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        initTitleBar();
        initEdit();
        initTab();
    }

    /**
     * Picks the fragment by selected tab position. Position 0 is cast to ForbiddenAgentFragment
     * and 1 to ForbiddenPlayWithFragment, which holds only because initTab adds them to fragments
     * in that order. With no selected tab (position -1), nothing happens.
     */
    private void doSearch(){
        if(tabLayout.getSelectedTabPosition()==0){
            ((ForbiddenAgentFragment)fragments.get(0)).getPersonList();
        }else if(tabLayout.getSelectedTabPosition()==1){
            ((ForbiddenPlayWithFragment)fragments.get(1)).getPersonList();
        }
    }

    /**
     * Only textSearch is bound to this method, so the id check passes for every click the binding
     * delivers.
     */
    @OnClick(R.id.textSearch)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.textSearch) {
            doSearch();
        }

    }

    private void initEdit(){
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText itself rather than s; after the change both hold the same
                // text.
                searchKey=editSearch.getText().toString();

            }
        });
    }

    /**
     * Builds the two fragments and the pager, then replaces each tab's view with a custom one. It
     * finishes by selecting and styling the first tab.
     */
    private void initTab(){
        ForbiddenAgentFragment fragment= new ForbiddenAgentFragment();
        ForbiddenPlayWithFragment playWithFragment = new ForbiddenPlayWithFragment();
        fragments.add(fragment);
        fragments.add(playWithFragment);

        tabLayout.addTab(tabLayout.newTab().setText("代理"));
        tabLayout.addTab(tabLayout.newTab().setText("嗒嗒"));

        // The adapter receives the same fragments list, so index 0 and 1 here match the casts in
        // doSearch. It also supplies the custom tab views set below.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),fragments,new String[]{"  代理  ","  嗒嗒  "});
        // A limit of 2 keeps both pages attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // For each tab, it installs the adapter's custom view and then hooks a click listener on
        // that view's parent.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(pagerAdapter.getTabView(this, i));
                if(tabAt.getCustomView()!=null){
                    // The parent of the custom view is the tab's own container. It is tagged with
                    // its index i so the click handler can compare it with the selected position.
                    View tabView = (View)tabAt.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tabItemText = (TextView)tabView.findViewById(R.id.textTabItem);
                            // On click, recolors the tapped tab: green and bold if its tag equals
                            // the selected position, grey and regular otherwise.
                            if((int)tabView.getTag()==tabLayout.getSelectedTabPosition()){
                                tabItemText.setTextColor(0xFF2DB88A);
                                tabItemText.getPaint().setFakeBoldText(true);
                            }else{
                                tabItemText.setTextColor(0x99000000);
                                tabItemText.getPaint().setFakeBoldText(false);
                            }

                        }
                    });
                }

            }
        }

        // Selection changes restyle both the newly selected and the deselected tab; reselection
        // needs no change.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // Tab 0 is already selected after setupWithViewPager, so select() only fires
        // onTabReselected, which is empty. The explicit selectTabOption call is what actually
        // styles it green.
        if(tabLayout!=null){
            tabLayout.getTabAt(0).select();
            selectTabOption(tabLayout.getTabAt(0),true);
        }


    }

    /**
     * Finds textTabItem inside the parent of the tab's custom view, so it needs the custom views
     * set by the loop in initTab. 0xFF2DB88A is opaque green. 0x99000000 is black at 153/255
     * alpha, about 60%.
     */
    private void selectTabOption(TabLayout.Tab tab,boolean isSelected){
        TextView tabItemText = ((View)tab.getCustomView().getParent()).findViewById(R.id.textTabItem);
        if(isSelected){
            tabItemText.setTextColor(0xFF2DB88A);
            tabItemText.getPaint().setFakeBoldText(true);
        }else{
            tabItemText.setTextColor(0x99000000);
            tabItemText.getPaint().setFakeBoldText(false);
        }
    }



    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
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
     * Shows the message passed in by the presenter.
     */
    @Override
    public void onError(String error) {
        Toasty.error(AgentForbiddenAccountActivity.this,error, Toast.LENGTH_SHORT,true).show();
    }

    /**
     * Ignores the error text and always shows a fixed network-failure message.
     */
    @Override
    public void onNetError(String error) {
        Toasty.error(AgentForbiddenAccountActivity.this,"网络异常，请稍后重试", Toast.LENGTH_SHORT,true).show();
    }

    /**
     * The remaining contract callbacks are empty; no presenter request is issued from this class.
     */
    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> result) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> result) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity res) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity res) {
    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity res) {
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity res) {
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity res) {
    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }


    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {
    }


    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> result) {
    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> result) {
    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> result) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> result) {
    }
}
