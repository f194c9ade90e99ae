/*
 * Hosts a seven-page order list. init attaches an AgentMainPresenter, styles the system bars,
 * reads the starting tab from the launching Intent's "index" extra, then builds the title bar and
 * the tabs. initTab pairs each AgentOrderFragment, created with its own int argument, with a title
 * by position and links a TabLayout to a ViewPager. It gives each tab a custom view whose text
 * selectTabOption restyles as the selection changes. Only the loading and error callbacks do
 * anything: they show a progress dialog or an error toast.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.order.fragment.AgentOrderFragment;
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

public class AgentOrderActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewPagerOrder)
    ViewPager viewPagerOrder;
    @BindView(R.id.tabLayoutOrder)
    TabLayout tabLayoutOrder;


    private CommPagerAdapter pagerAdapter;
    /**
     * Fragments handed to CommPagerAdapter. The order must match the title array, since page i is
     * shown under title i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starting tab position. It is passed to getTabAt, so it must lie in 0..6 or the selection at
     * the end of initTab fails.
     */
    private int index = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_order;
    }

    @Override
    protected void init() {
        mPresenter = new AgentMainPresenter();
        // Attaching the activity lets the presenter deliver its results to the View callbacks
        // below.
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // A missing extra falls back to 0, the first tab.
        index = getIntent().getIntExtra("index", 0);
        initTitleBar();
        // initTab runs after index is read because its last step selects that tab.
        initTab();
    }

    private void initTab() {
        // Each page's fragment gets its own int argument, and its position in the list below fixes
        // which tab it sits under.
        AgentOrderFragment fragmentAll = AgentOrderFragment.getInstance(-1);
        AgentOrderFragment fragmentWaitReceipt = AgentOrderFragment.getInstance(11);
        AgentOrderFragment fragmentToBeReceivedOrder = AgentOrderFragment.getInstance(1);
        AgentOrderFragment fragmentTimeOutNoOrder = AgentOrderFragment.getInstance(-2);
        AgentOrderFragment fragmentGoingOn = AgentOrderFragment.getInstance(3);
        AgentOrderFragment fragmentWaitEvaluate = AgentOrderFragment.getInstance(4);
        AgentOrderFragment fragmentAfterSales = AgentOrderFragment.getInstance(42);

        fragments.add(fragmentAll);
        fragments.add(fragmentWaitReceipt);
        fragments.add(fragmentToBeReceivedOrder);
        fragments.add(fragmentTimeOutNoOrder);
        fragments.add(fragmentGoingOn);
        fragments.add(fragmentWaitEvaluate);
        fragments.add(fragmentAfterSales);


        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("全部"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待派单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待接单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("超时未接单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("进行中"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待评价"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("售后"));

        // The titles array has seven entries, one per fragment in the same order. The first and
        // last titles are padded with spaces.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"  全部  ", "待派单", "待接单", "超时未接单", "进行中", "待评价", "  售后  "});
        // A limit of 7 with 7 pages keeps every fragment alive while swiping, instead of
        // recreating off-screen pages.
        viewPagerOrder.setOffscreenPageLimit(7);
        viewPagerOrder.setAdapter(pagerAdapter);
        //设置TabLayout和ViewPager联动
        tabLayoutOrder.setupWithViewPager(viewPagerOrder);

        for (int i = 0; i < tabLayoutOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutOrder.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(this, i));
                if (tab.getCustomView() != null) {
                    // The custom view's parent is the tab's own clickable view. Its tag records
                    // the tab position for the check in onClick.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView tvTabItem = tabView.findViewById(R.id.textTabItem);
                            // On a tap, the text is styled as selected if this tab's position
                            // equals the currently selected position, and as unselected otherwise.
                            if ((int) tabView.getTag() == tabLayoutOrder.getSelectedTabPosition()) {
                                tvTabItem.setTextColor(0xff2db88a);
                                tvTabItem.getPaint().setFakeBoldText(true);
                            } else {
                                tvTabItem.setTextColor(0x99000000);
                                tvTabItem.getPaint().setFakeBoldText(false);
                            }
                        }
                    });
                }
            }
        }
        // Keeps the text style in step with the selection. The newly selected tab gets the
        // highlight colour and fake bold, and the previously selected one reverts to the plain
        // style.
        tabLayoutOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        if (tabLayoutOrder != null) {
            // Selecting the start tab also moves the ViewPager to that page, through the link set
            // up above.
            tabLayoutOrder.getTabAt(index).select();
            // Styling here is needed because when index is 0 the first tab is already selected.
            // select() then fires no onTabSelected, so its text would stay unstyled.
            selectTabOption(tabLayoutOrder.getTabAt(index), true);
        }
    }

    /**
     * Applies the selected or unselected text style to one tab. It needs the tab's custom view,
     * set in initTab, because it reads that view's parent.
     */
    private void selectTabOption(TabLayout.Tab tab, boolean isSelect) {
        View tabItem = (View) tab.getCustomView().getParent();
        TextView tvTabItem = tabItem.findViewById(R.id.textTabItem);
        if (isSelect) {
            tvTabItem.setTextColor(0xff2db88a);
            tvTabItem.getPaint().setFakeBoldText(true);
        } else {
            tvTabItem.setTextColor(0x99000000);
            tvTabItem.getPaint().setFakeBoldText(false);
        }
    }

    //初始化title
    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button closes the screen.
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
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // msg is ignored, and the same fixed network error text is always shown.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {
    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> baseObjectEntity) {
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {
    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseObjectEntity) {

    }



    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }


    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity) {

    }


    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }


    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }
}
