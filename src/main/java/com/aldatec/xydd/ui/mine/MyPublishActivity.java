/*
 * Shows the user's published orders as three fragment pages behind a TabLayout tied to a
 * ViewPager. The starting page is taken from the "index" intent extra. init attaches a
 * MinePresenter, styles the system bars and builds the title bar and tabs. It makes no request
 * itself, and every presenter callback apart from loading and error handling has an empty body.
 * initTab creates the pages and wires the pager adapter. It swaps each tab's view for the
 * adapter's custom view and keeps text color and weight in step with the selection through
 * selectTabOption.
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
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.presenter.MinePresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.my_publish.fragment.MyPublishAllFragment;
import com.aldatec.xydd.ui.mine.my_publish.fragment.MyPublishHasDoneFragment;
import com.aldatec.xydd.ui.mine.my_publish.fragment.MyPublishHasReceivedFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyPublishActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewPagerMyPublish)
    ViewPager viewPagerMyPublish;
    @BindView(R.id.tabLayoutMyPublish)
    TabLayout tabLayoutMyPublish;
    /**
     * Position in this list is the tab and page position: 0 all, 1 published, 2 received, matching
     * the title array given to the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    /**
     * Starting tab position, read from the intent in init; it must be 0, 1 or 2, because initTab
     * dereferences getTabAt(index) without a null check.
     */
    private int index = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_my_publish;
    }

    @Override
    protected void init() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();


        // Defaults to page 0 when the caller puts no "index" extra.
        index = getIntent().getIntExtra("index", 0);
        initTitleBar();
        initTab();
    }

    private void initTab() {
        MyPublishAllFragment myPublishAllFragmentordFragment = new MyPublishAllFragment();
        MyPublishHasDoneFragment myPublishHasDoneFragment = new MyPublishHasDoneFragment();
        MyPublishHasReceivedFragment myPublishHasReceivedFragment = new MyPublishHasReceivedFragment();

        fragments.add(myPublishAllFragmentordFragment);
        fragments.add(myPublishHasDoneFragment);
        fragments.add(myPublishHasReceivedFragment);

        // setupWithViewPager below removes existing tabs and rebuilds them from the adapter's page
        // titles, so the tabs styled afterwards are the ones from the adapter.
        tabLayoutMyPublish.addTab(tabLayoutMyPublish.newTab().setText("\u5168\u90e8"));
        tabLayoutMyPublish.addTab(tabLayoutMyPublish.newTab().setText("\u5df2\u53d1\u5e03"));
        tabLayoutMyPublish.addTab(tabLayoutMyPublish.newTab().setText("\u5df2\u63a5\u5355"));

        // The title array order must match the fragments list; both have three entries.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"  \u5168\u90e8  ", "\u5df2\u53d1\u5e03", "\u5df2\u63a5\u5355"});
        // A limit of 3 is at least the number of other pages (2), so all three fragments stay
        // created while switching tabs.
        viewPagerMyPublish.setOffscreenPageLimit(3);
        viewPagerMyPublish.setAdapter(pagerAdapter);
        tabLayoutMyPublish.setupWithViewPager(viewPagerMyPublish);

        // Replace each tab with the adapter's custom view and restyle it when clicked
        for (int i = 0; i < tabLayoutMyPublish.getTabCount(); i++) {
            // getTabAt returns null for a position outside the tab range; here it always runs from
            // 0 to getTabCount() - 1.
            TabLayout.Tab tab = tabLayoutMyPublish.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(this, i));
                if (tab.getCustomView() != null) {
                    // The custom view's parent is the tab's own view that receives taps; its tag
                    // stores the position so the click listener can compare it with the selected
                    // position.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tabTextView = tabView.findViewById(R.id.textTabItem);
                            // Compares this tab's stored position with the TabLayout's current
                            // selected position: a match gets the opaque color 0xFF2DB88A and fake
                            // bold, otherwise black with alpha 0x99 (153 of 255, about 60%) and
                            // normal weight.
                            if (((int) tabView.getTag()) == tabLayoutMyPublish.getSelectedTabPosition()) {
                                // Selected tab
                                tabTextView.setTextColor(0xFF2DB88A);
                                tabTextView.getPaint().setFakeBoldText(true);
                            } else {
                                // Unselected tab
                                tabTextView.setTextColor(0x99000000);
                                tabTextView.getPaint().setFakeBoldText(false);
                            }
                        }
                    });
                }
            }
        }

        // Every selection change goes through selectTabOption, styling the newly selected tab and
        // resetting the one it replaced; reselecting a tab changes nothing.
        tabLayoutMyPublish.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // select() on a tab that is already selected (position 0 by default after setup) reports a
        // reselect, which does nothing, so the style is also applied directly on the next line.
        tabLayoutMyPublish.getTabAt(index).select();
        selectTabOption(tabLayoutMyPublish.getTabAt(index), true);
    }

    /**
     * Applies the selected or unselected text style to a tab.
     *
     * @param tab      Tab
     * @param selected whether the tab is selected
     */
    private void selectTabOption(TabLayout.Tab tab, boolean selected) {
        // Requires the tab to have a custom view, set in initTab, otherwise getCustomView()
        // returns null and this line throws.
        TextView tabTextView = ((View) tab.getCustomView().getParent()).findViewById(R.id.textTabItem);
        // The colors match the click listener in initTab: 0xFF2DB88A fully opaque for selected,
        // 0x99000000 (black at about 60% alpha) for unselected.
        if (selected) {
            // Selected tab
            tabTextView.setTextColor(0xFF2DB88A);
            tabTextView.getPaint().setFakeBoldText(true);
        } else {
            // Unselected tab
            tabTextView.setTextColor(0x99000000);
            tabTextView.getPaint().setFakeBoldText(false);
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
    public void showLoading() {
        showProgressDialog("\u8bf7\u6c42\u4e2d...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the message supplied by the presenter as an error toast.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error argument is ignored and a fixed network-failure message is shown.
        Toasty.error(this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> accountBean) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBean) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> accountBean) {

    }

    @Override
    public void onIsUserJoinBasicInformationFail() {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> loginEntity) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectEntity) {

    }

    @Override
    public void onDoAddComplaintSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
