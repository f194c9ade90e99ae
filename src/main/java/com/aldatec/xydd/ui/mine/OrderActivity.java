/*
 * Shows the user's orders as six swipeable pages, one per status, with a tab strip in the same
 * order. init reads the starting position from the intent and builds the tabs. It creates six
 * fragments in a fixed order, hands them to the pager adapter, links the tabs to the pager, and
 * puts a custom label view on each tab. The selection listener recolors labels and calls reset()
 * on the newly selected fragment. Because fragments, titles and tabs are all addressed by
 * position, the three orders must stay aligned. An OrderPresenter is attached, but only the
 * loading and error callbacks act.
 */
package com.aldatec.xydd.ui.mine;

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
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.presenter.OrderPresenter;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.ui.mine.order.fragment.OrderAfterSaleFragment;
import com.aldatec.xydd.ui.mine.order.fragment.OrderAllFragment;
import com.aldatec.xydd.ui.mine.order.fragment.OrderDoingFragment;
import com.aldatec.xydd.ui.mine.order.fragment.OrderNoCommentFragment;
import com.aldatec.xydd.ui.mine.order.fragment.OrderNoPayFragment;
import com.aldatec.xydd.ui.mine.order.fragment.OrderNoReceiveFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewPagerOrder)
    ViewPager viewPagerOrder;
    @BindView(R.id.tabLayoutOrder)
    TabLayout tabLayoutOrder;

    /**
     * List position equals tab position. refreshList relies on this when it looks up a fragment by
     * the selected tab index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;

    /**
     * The starting tab position comes from the "index" extra and defaults to 0. It must be 0–5 to
     * name an existing tab.
     */
    private int index = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void init() {
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        //状态栏加黑字
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        index = getIntent().getIntExtra("index", 0);

        initTitleBar();
        initTab();
    }

    /**
     * 刷新当前列表
     *
     * @param index
     */
    private void refreshList(int index) {
        // index must be within 0–5. get() throws for any other value.
        Fragment fragment = fragments.get(index);
        if (fragment != null) {
            // The six fragment classes share no reset method here, so each is cast to its own type
            // before reset() is called.
            if (fragment instanceof OrderAllFragment) {
                ((OrderAllFragment) fragment).reset();
            } else if (fragment instanceof OrderNoPayFragment) {
                ((OrderNoPayFragment) fragment).reset();
            } else if (fragment instanceof OrderNoReceiveFragment) {
                ((OrderNoReceiveFragment) fragment).reset();
            } else if (fragment instanceof OrderDoingFragment) {
                ((OrderDoingFragment) fragment).reset();
            } else if (fragment instanceof OrderNoCommentFragment) {
                ((OrderNoCommentFragment) fragment).reset();
            } else if (fragment instanceof OrderAfterSaleFragment) {
                ((OrderAfterSaleFragment) fragment).reset();
            }
        }
    }

    //初始化tab
    private void initTab() {

        OrderAllFragment orderAllFragment = new OrderAllFragment();
        OrderNoPayFragment orderNoPayFragment = new OrderNoPayFragment();
        OrderNoReceiveFragment orderNoReceiveFragment = new OrderNoReceiveFragment();
        OrderDoingFragment orderDoingFragment = new OrderDoingFragment();
        OrderNoCommentFragment orderNoCommentFragment = new OrderNoCommentFragment();
        OrderAfterSaleFragment orderAfterSaleFragment = new OrderAfterSaleFragment();

        // Adds the fragments in tab order: all, unpaid, awaiting acceptance, in progress, awaiting
        // review, after-sales.
        fragments.add(orderAllFragment);
        fragments.add(orderNoPayFragment);
        fragments.add(orderNoReceiveFragment);
        fragments.add(orderDoingFragment);
        fragments.add(orderNoCommentFragment);
        fragments.add(orderAfterSaleFragment);

        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("全部"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待付款"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待接单"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("进行中"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("待评价"));
        tabLayoutOrder.addTab(tabLayoutOrder.newTab().setText("售后"));

        // The titles follow the same order as fragments. The first title is padded with two spaces
        // on each side.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"  " + "全部" + "  ", "待付款", "待接单", "进行中", "待评价", "售后"});
        // A limit of 7 exceeds the six pages, so no page is destroyed when swiping away. Fragments
        // keep their state, and reset() is how a list reloads.
        viewPagerOrder.setOffscreenPageLimit(7);
        viewPagerOrder.setAdapter(pagerAdapter);
        // This links selection both ways, so swiping the pager also fires the tab listener set
        // below.
        tabLayoutOrder.setupWithViewPager(viewPagerOrder);

        for (int i = 0; i < tabLayoutOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutOrder.getTabAt(i);
            if (tab != null) {
                // The adapter supplies each tab's custom label view. selectTabOption later reads
                // the label through the parent of that view.
                tab.setCustomView(pagerAdapter.getTabView(this, i));
                if (tab.getCustomView() != null) {
                    // The parent of the custom view is the tab's own view. Its tag stores the
                    // tab's position for the click check below.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView textTabItem = tabView.findViewById(R.id.textTabItem);
                            // Compares the stored position with the selected tab. For example, a
                            // tap on tab 2 while tab 2 is selected gives it the highlight style,
                            // and any other case gives the plain style.
                            if ((int) tabView.getTag() == tabLayoutOrder.getSelectedTabPosition()) {
                                // Highlight style is the opaque color 0xFF2DB88A plus fake bold.
                                // Plain style is black at alpha 0x99 (153/255, about 60%) with no
                                // bold.
                                textTabItem.setTextColor(0xFF2DB88A);
                                textTabItem.getPaint().setFakeBoldText(true);
                            } else {
                                textTabItem.setTextColor(0x99000000);
                                textTabItem.getPaint().setFakeBoldText(false);
                            }
                        }
                    });
                }
            }
        }
        tabLayoutOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选中切换
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabOption(tab, true);
                // Reloads only the list that just became visible. Pages that are merely unselected
                // keep their data.
                refreshList(tabLayoutOrder.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTabOption(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // select() alone leaves tab 0 unstyled when index is 0, because that tab is already
        // selected and onTabSelected does not fire. The explicit call styles it, but in that case
        // refreshList is not called at start.
        if (tabLayoutOrder != null) {
            tabLayoutOrder.getTabAt(index).select();
            selectTabOption(tabLayoutOrder.getTabAt(index), true);
        }
    }

    /**
     * 选择tab控制
     *
     * @param tab
     * @param isSelected
     */
    private void selectTabOption(TabLayout.Tab tab, boolean isSelected) {
        // The tab must already have a custom view. Otherwise getCustomView() returns null and this
        // line throws.
        View tabView = (View) tab.getCustomView().getParent();
        TextView textTabItem = (TextView) tabView.findViewById(R.id.textTabItem);
        if (isSelected) {
            textTabItem.setTextColor(0xFF2DB88A);
            textTabItem.getPaint().setFakeBoldText(true);
        } else {
            textTabItem.setTextColor(0x99000000);
            textTabItem.getPaint().setFakeBoldText(false);
        }
    }

    //初始化标题栏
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
        // Shows the presenter's message as an error toast.
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // Ignores the message passed in and always shows a fixed network-failure toast.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 获取订单列表返回
     *
     * @param response
     */
    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    /**
     * 获取订单详情返回
     *
     * @param response
     */
    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    /**
     * 获取售后投诉类型列表
     *
     * @param response
     */
    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    /**
     * 获取Cos信息
     *
     * @param response
     */
    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> response) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> response) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> response) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> response) {

    }
}
