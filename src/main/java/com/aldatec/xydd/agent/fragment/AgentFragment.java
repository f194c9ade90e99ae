/*
 * Hosts a two-page screen of agents and partners, with a search box and an add button whose action
 * follows the selected tab. init attaches an AgentMinePresenter and then builds the search watcher
 * and the tabs. The pager's fragment list is shared state that doRefresh and onAddPartnerSuccess
 * reach by index, so page 0 must stay the AgentTabFragment and page 1 the MerchantTabFragment.
 * Adding an agent goes through an activity whose OK result refreshes page 0. Adding a partner goes
 * through a dialog and a presenter request whose success callback refreshes page 1.
 */
package com.aldatec.xydd.agent.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentAddActivity;
import com.aldatec.xydd.agent.agent_model.AgentVerifyActivity;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.fragment.AgentTabFragment;
import com.aldatec.xydd.agent.agent_model.fragment.MerchantTabFragment;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.AddEditPartnerDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentFragment extends BaseMvpFragment<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.textAddName)
    TextView textAddName;

    /**
     * The order is fixed by initTab: index 0 is the AgentTabFragment and index 1 is the
     * MerchantTabFragment. The casts elsewhere in this class depend on it, and a reorder would
     * throw ClassCastException.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;

    /**
     * Updated after every edit of the search box. It is public, and this class only writes it.
     */
    public String searchKey;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_agent;
    }

    @Override
    protected void init() {
        // The presenter is attached before the UI is wired, so it is ready by the time a partner
        // can be added and addPartner is called on it.
        mPresenter = new AgentMinePresenter();
        mPresenter.attachView(this);

        initEdit();
        initTab();
    }

    @OnClick({R.id.layoutAgentVerify, R.id.textSearch, R.id.layoutAddAgentOrPartner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textSearch:
                doSearch();
                break;
            case R.id.layoutAgentVerify:
                startActivity(new Intent(getActivity(), AgentVerifyActivity.class));
                break;
            case R.id.layoutAddAgentOrPartner:
                addAgentOrPartner();
                break;
        }
    }

    /**
     * A search always refreshes the agent page, whichever tab is selected. No key is passed along.
     */
    private void doSearch() {
        doRefresh();
    }

    private void doRefresh() {
        ((AgentTabFragment)fragments.get(0)).getAgentList();
    }

    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the EditText itself rather than the Editable; both hold the same text at
                // this point.
                searchKey = editSearch.getText().toString();
            }
        });
    }

    private void addAgentOrPartner() {
        // On tab 0 the add activity is started with request code 1000, which onActivityResult
        // matches. Any other tab opens the partner dialog instead.
        if (tabLayout.getSelectedTabPosition() == 0) {
            startActivityForResult(new Intent(getActivity(), AgentAddActivity.class), 1000);
        } else {
            addPartner();
        }
    }

    private void addPartner() {
        AddEditPartnerDialog dialog = new AddEditPartnerDialog(getActivity(), R.style.commonDialog);
        dialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String name, String porportion) {
                addPartnerRequest(name, porportion);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The title is set only after show() has run.
        dialog.setContent("添加合伙人");
    }

    private void addPartnerRequest(String name, String porportion) {
        // Parsing is not guarded. Empty or non-numeric input throws NumberFormatException, which
        // the JSONException catch below does not handle.
        float p = Float.parseFloat(porportion);
        // Turns a percentage into a fraction, for example "25" becomes 0.25. Concatenation then
        // sends the proportion as the string "0.25".
        p = p/100f;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", name);
            jsonObject.put("proportion", p+"");

            // The JSON text becomes a UTF-8 JSON request body for the presenter.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.addPartner(requestBody);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 1000, the add-agent activity, refreshes the agent
        // page. Cancels and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                doRefresh();
            }
        }
    }

    private void initTab() {

        AgentTabFragment tabFragment = new AgentTabFragment();
        MerchantTabFragment tabFragment2 = new MerchantTabFragment();
        fragments.add(tabFragment);
        fragments.add(tabFragment2);

        // setupWithViewPager below rebuilds the tabs from the adapter's page titles and replaces
        // these two.
        tabLayout.addTab(tabLayout.newTab().setText("代理"));
        tabLayout.addTab(tabLayout.newTab().setText("合伙人"));

        // Page titles are padded with spaces. getTabView supplies the custom view for each index.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"  代理  ", " 合伙人 "});
        // With two pages, a limit of 2 keeps both fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager so that the custom views land on the tabs that stay. The
        // tab view that wraps each custom view is tagged with its index.
        for (int i = 0; i< tabLayout.getTabCount(); i++) {
            TabLayout.Tab foreTab = tabLayout.getTabAt(i);
            if (foreTab == null) {
                continue;
            }
            View tabView = pagerAdapter.getTabView(getActivity(), i);

            foreTab.setCustomView(tabView);
            if (foreTab.getCustomView() == null) {
                continue;
            }
            View tabParent = (View) foreTab.getCustomView().getParent();
            tabParent.setTag(i);
            tabParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //被点击
                    TextView tv_item = tabParent.findViewById(R.id.textTabItem);

                    // The index comes from the tag set above. The item is styled as selected only
                    // when it matches the tab selected at click time.
                    int index = (int) tabParent.getTag();
                    if(index == tabLayout.getSelectedTabPosition()) {
                        tv_item.setTextColor(0xFF2DB88A);
                        tv_item.getPaint().setFakeBoldText(true);
                    }else {
                        tv_item.setTextColor(0x99000000);
                        tv_item.getPaint().setFakeBoldText(false);
                    }
                }
            });
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //被选择
                selectTabOption(tab, true);
                // The add button's label follows the tab: position 0 gets the agent label and any
                // other position gets the partner label.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    textAddName.setText("添加代理");
                } else {
                    textAddName.setText("添加合伙人");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未被选择
                selectTabOption(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //已被选择
            }
        });
        // Tab 0 may already be selected after setup. In that case select() does not call
        // onTabSelected, so its style is applied directly on the next line.
        tabLayout.getTabAt(0).select();
        selectTabOption(tabLayout.getTabAt(0), true);
    }

    /**
     * Needs a custom view on the tab, since it looks up textTabItem in that view's parent. A tab
     * without one would throw NullPointerException. One color and bold text mark the selected
     * state, and the other color with normal text marks the unselected state.
     */
    private void selectTabOption(TabLayout.Tab tab, boolean select) {
        TextView tv_item = ((View) tab.getCustomView().getParent()).findViewById(R.id.textTabItem);
        if(select) {
            tv_item.setTextColor(0xFF2DB88A);
            tv_item.getPaint().setFakeBoldText(true);
        } else {
            tv_item.setTextColor(0x99000000);
            tv_item.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void showLoading() {
        ((AgentMainActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentMainActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String code) {
        // The text passed in is shown to the user as is.
        Toasty.error(getActivity(), code, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error detail is dropped and a fixed message is shown.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Within this class the presenter is only asked to add partners, so the other contract
     * callbacks do nothing.
     */
    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseObjectEntity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> baseObjectEntity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity baseObjectEntity) {

    }

    /**
     * A partner was added, so page 1 reloads its list.
     */
    @Override
    public void onAddPartnerSuccess(BaseObjectEntity baseObjectEntity) {
        ((MerchantTabFragment)fragments.get(1)).getPartnerList();
    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> baseObjectEntity) {

    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
