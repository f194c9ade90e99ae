/*
 * Lists the signed-in player's skills as a horizontal row of category tabs over a vertical list of
 * the children of the selected tab. init attaches the presenter, sets up the title bar,
 * pull-to-refresh and both lists, then requests all skills at once. The success callback refills
 * skillTabList, keeps or clamps currentTab, and copies that tab's children into skillList. Tab
 * taps re-slice the data already loaded, while pull-to-refresh and a successful return from
 * ApplySkillMainActivity fetch it again. skillTabList and skillList back the two adapters, are
 * changed in place, and each change is followed by notifyDataSetChanged and a check of the empty
 * state.
 */
package com.aldatec.xydd.play_with;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.adapter.MySkillNewAdapter;
import com.aldatec.xydd.play_with.adapter.MySkillTabAdapter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陪玩 我的技能
 */
public class MySkillListActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_tab)
    RecyclerView recycler_tab;
    @BindView(R.id.recycler_skill)
    RecyclerView recycler_skill;
    /**
     * The two adapters are built with skillList and skillTabList, and the code later updates those
     * same list objects with clear and addAll instead of assigning new lists.
     */
    private MySkillNewAdapter skillAdapter;
    private MySkillTabAdapter skillTabAdapter;
    private List<PlayerDetailInfoBean.PlaySkillNewParentBean> skillTabList = new ArrayList<>();
    private List<PlayerDetailInfoBean.PlaySkillNewBean> skillList = new ArrayList<>();
    /**
     * currentTab is an index into skillTabList that survives refreshes and is reset to 0 when a
     * refresh returns fewer tabs than it points past.
     */
    private int currentTab = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_my_skill_list;
    }

    @Override
    protected void init() {
        // The presenter must exist and be attached before getSkillList runs at the end of init.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        initRefresh();
        // Both adapters are created before the first request, because the success callback
        // notifies them.
        initSkillRecyclerView(recycler_skill);
        initSkillTabRecyclerView(recycler_tab);
        getSkillList();
    }

    // 获取技能列表（新）
    private void getSkillList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // A single request with currentPage 0 and pageSize 1000 fetches up to 1000 entries at
            // once; load-more is disabled below, so no further pages are ever asked for.
            jsonObject.put("currentPage", 0);
            jsonObject.put("pageSize", 1000);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPlayWithSkillList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 初始化下拉刷新
    private void initRefresh() {
        // This is called on the SmartRefreshLayout class, so it sets a shared default header
        // creator rather than configuring refreshLayout alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // A pull runs the full request again, and the success, onError and onNetError callbacks
        // all call finishRefresh(0) to stop the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSkillList();
            }
        });
    }

    // 初始化技能RecyclerView
    private void initSkillRecyclerView(RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        skillAdapter = new MySkillNewAdapter(this, skillList);
        recycler.setAdapter(skillAdapter);
    }

    // 初始化技能Tab RecyclerView
    private void initSkillTabRecyclerView(RecyclerView recycler) {
        recycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.setNestedScrollingEnabled(false);
        skillTabAdapter = new MySkillTabAdapter(this, skillTabList);
        // A tap on a tab only selects it; no network request is made.
        skillTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onTabClick(position);
            }
        });
        recycler.setAdapter(skillTabAdapter);
    }

    /**
     * 点击Tab
     */
    private void onTabClick(int position) {
        // This marks exactly one tab as selected. With three tabs and position 1, isSel becomes
        // false, true, false; then that tab's children replace skillList and the empty state is
        // rechecked.
        currentTab = position;
        // 处理tab UI
        for (int i = 0; i < skillTabList.size(); i++) {
            PlayerDetailInfoBean.PlaySkillNewParentBean bean = skillTabList.get(i);
            if (i == position) {
                bean.isSel = true;
            } else {
                bean.isSel = false;
            }
        }
        skillTabAdapter.notifyDataSetChanged();
        // 处理tab子列表
        setSkillList();
        showNoData();
    }

    @OnClick({R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                Intent intent = new Intent(this, ApplySkillMainActivity.class);
                // Request code 1000 is matched in onActivityResult to reload the list after the
                // apply screen closes.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 1000 triggers a reload; a cancelled apply screen leaves the
        // current list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            getSkillList();
        }
    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> data) {
        // A null response or null data leaves both lists as they were, but the refresh is still
        // finished and the empty state still rechecked below.
        if (data != null && data.data != null) {
            skillTabList.clear();
            skillTabList.addAll(data.data);
            // 刷新后Tab数量可能减少
            if (currentTab >= skillTabList.size()) {
                currentTab = 0;
            }
            if (skillTabList.size() > 0) {
                // Only the entry at currentTab is set to selected here; the isSel values of the
                // other entries are left as the response gave them.
                skillTabList.get(currentTab).isSel = true;
            }
            skillTabAdapter.notifyDataSetChanged();
            // This guard is needed because setSkillList calls skillTabList.get(currentTab), which
            // throws on an empty list.
            if (skillTabList.size() > 0) {
                setSkillList();
            }
        }
        refreshLayout.finishRefresh(0);
        showNoData();
    }

    // 处理技能列表
    private void setSkillList() {
        // This expects currentTab to be a valid index and children to be non-null, since addAll
        // with a null list throws.
        List<PlayerDetailInfoBean.PlaySkillNewBean> list = skillTabList.get(currentTab).children;
        skillList.clear();
        skillList.addAll(list);
        skillAdapter.notifyDataSetChanged();
    }

    /**
     * The callbacks from here through onGetComplaintTypeListSuccess are required by
     * PlayWithMineContract.View but do nothing on this screen, which only requests the skill list.
     */
    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> data) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> data) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> data) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> data) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> data) {

    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> data) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data) {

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
    public void onError(String errorMsg) {
        // The refresh is finished here too, so a failed pull does not leave the header spinning.
        refreshLayout.finishRefresh(0);
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        refreshLayout.finishRefresh(0);
        // The errorMsg argument is ignored; a fixed network-error message is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The choice depends only on skillList, so tabs that exist but whose selected tab has no
     * children still show the empty layout. While it is shown, refreshLayout is GONE and cannot be
     * pulled.
     */
    private void showNoData() {
        if (skillList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // A tap on the left title-bar button closes the screen; the title and right
                // buttons have no action.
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
}
