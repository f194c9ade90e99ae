/*
 * Lets the user pick service time slots from a list of dates passed in through the intent, and
 * hands the edited list back as the activity result. init reads the extras, then builds two linked
 * lists: a grid of date titles on top and a vertical list of date groups with sticky headers
 * below. The incoming dates are then copied into the working list. Tapping a date in the grid
 * highlights it and scrolls the lower list to that group, and scrolling the lower list highlights
 * the date of the first visible group. A tapped slot is either the only selection across all dates
 * or is toggled on its own, depending on isSingle, and the confirm button returns
 * teachingServiceDateList.
 */
package com.aldatec.xydd.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.interfaces.OnThreeSubItemClickListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.main.adapter.TeachingServiceDateAdapter;
import com.aldatec.xydd.ui.main.adapter.TeachingServiceDateTitleClassifyAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.Utils;
import com.aldatec.xydd.widget.StickyDateDecoration;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the login contract view only so the shared LoginPresenter can attach; of its
 * callbacks, only the loading and error ones do anything on this screen.
 */
public class SelectServiceDateActivity extends BaseMvpActivity<LoginPresenter>  implements LoginContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;
    @BindView(R.id.recycler_classify)
    RecyclerView recycler_classify;
    private TeachingServiceDateAdapter teachingServiceDateAdapter;
    private TeachingServiceDateTitleClassifyAdapter teachingServiceDateClassifyAdapter;
    /**
     * Working copy of the dates; its items feed the top grid and are what doConfirm returns.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> teachingServiceDateList = new ArrayList<>();
    /**
     * Holds the same item objects as teachingServiceDateList, in the same order, so a grid index
     * is also a group index in the lower list, and a slot changed through this list is changed in
     * the returned list too.
     */
    private List<MainSkillBean.SkillOptionBean> dateClassifyList = new ArrayList<>();
    private String title;
    /**
     * True, which is also the default when the extra is absent, means one slot may be selected
     * across all dates; false lets each slot be toggled on its own.
     */
    private boolean isSingle = true;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_select_service_date;
    }

    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The caller passes the dates as a serializable ArrayList under this key; dealDateList
        // reads it without a null check, so the extra must be present.
        ArrayList<MainSkillBean.SkillOptionBean> serviceDateList = (ArrayList<MainSkillBean.SkillOptionBean>)getIntent().getSerializableExtra("teachingServiceDateList");
        title = getIntent().getStringExtra("title");
        isSingle = getIntent().getBooleanExtra("isSingle", true);
        initTitleBar();
        // Both recycler views must be set up before dealDateList, because it notifies both
        // adapters.
        initDateRecyclerView(recycler_date);
        initClassifyRecyclerView(recycler_classify);
        dealDateList(serviceDateList);
        // Starts the lower list at the first date group.
        checkDate(0);
    }

    /**
     * Each date is copied into a new bean, so the date-level isSel flags set here live on new
     * objects. The children list is assigned, not copied, so slot selections change the incoming
     * lists as well. Both adapters are refreshed once the lists are filled.
     */
    private void dealDateList(ArrayList<MainSkillBean.SkillOptionBean> serviceDateList){
        teachingServiceDateList.clear();
        for (int i = 0; i < serviceDateList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = serviceDateList.get(i);
            MainSkillBean.SkillOptionBean item = new MainSkillBean.SkillOptionBean();
            item.isSel = bean.isSel;
            item.label = bean.label;
            item.value = bean.value;
            item.children = bean.children;
            teachingServiceDateList.add(item);
        }
        teachingServiceDateAdapter.notifyDataSetChanged();
        dateClassifyList.clear();
        dateClassifyList.addAll(teachingServiceDateList);
        teachingServiceDateClassifyAdapter.notifyDataSetChanged();
    }

    private boolean isLargeCurrentTime(String dateStr){
        String currentDateStr = Utils.getAddMinutesDate(com.aldatec.xydd.utils.Utils.getDeviceTimeOfMDHM(), 60);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        Date date = null;
        Date currentDate = null;
        try {
            date = sdf.parse(dateStr);
            currentDate = sdf.parse(currentDateStr);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return date.compareTo(currentDate) >= 0;
    }

    private void initDateRecyclerView(RecyclerView recycler){
        // Date titles are laid out seven to a row.
        recycler.setLayoutManager(new GridLayoutManager(this, 7));
        recycler.setNestedScrollingEnabled(false);
        teachingServiceDateAdapter = new TeachingServiceDateAdapter(this, teachingServiceDateList);
        teachingServiceDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlighting and scrolling both use the same position because the grid and the
                // lower list share one item order.
                selectServiceDate(position);
                checkDate(position);
            }
        });
        recycler.setAdapter(teachingServiceDateAdapter);
    }

    private void checkDate(int position){
        // Returns early if the view binding has already been cleared.
        if(recycler_classify == null) return;
        RecyclerView.LayoutManager manager = recycler_classify.getLayoutManager();
        if(manager instanceof LinearLayoutManager){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            // An offset of 0 puts the chosen group flush with the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    private void initClassifyRecyclerView(RecyclerView recycler){
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        teachingServiceDateClassifyAdapter = new TeachingServiceDateTitleClassifyAdapter(this, dateClassifyList);
        // The adapter reports a slot as three indices: the date, the classify group within that
        // date, and the slot within that group.
        teachingServiceDateClassifyAdapter.setOnThreeSubItemClickListener(new OnThreeSubItemClickListener() {
            @Override
            public void onSubItemClick(int dateTitlePosition, int dateClassifyPosition, int subDatePosition) {
                onDateSubItemClick(dateTitlePosition, dateClassifyPosition, subDatePosition);
            }
        });
        recycler.setAdapter(teachingServiceDateClassifyAdapter);
        // Keeps the grid in step with scrolling. When group 3 becomes the first visible row, date
        // 3 is highlighted. If nothing is visible, findFirstVisibleItemPosition gives -1, and
        // selectServiceDate then clears every date.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                selectServiceDate(firstVisibleItemPosition);
            }
        });
        // Each row of the lower list is one date, so both the group name and the sticky header
        // text come from that date's label.
        StickyDateDecoration.GroupProvider groupProvider = new StickyDateDecoration.GroupProvider() {
            @Override
            public String getGroupName(int pos) {
                return dateClassifyList.get(pos).label;
            }
            @Override
            public String getHeaderText(int pos) {
                return dateClassifyList.get(pos).label;
            }
            @Override
            public int getItemCount() {
                return dateClassifyList.size();
            }
        };
        //添加分割线及悬停效果
        StickyDateDecoration spaceHeaderDecoration = new StickyDateDecoration(this, groupProvider);
        recycler.addItemDecoration(spaceHeaderDecoration);
    }

    /**
     * dateTitlePosition 日期索引
     * dateClassifyPosition 分类索引
     * subDatePosition 子项索引
     */
    private void onDateSubItemClick(int dateTitlePosition, int dateClassifyPosition, int subDatePosition){
        // Walks every date, classify group and slot, and sets isSel only on the slot at the three
        // clicked indices. For a click of (1, 0, 2), only slot 2 of group 0 of date 1 stays
        // selected, and every other slot is cleared. Tapping the selected slot again keeps it
        // selected.
        if(isSingle){
            for (int j = 0; j < teachingServiceDateList.size(); j++) {
                MainSkillBean.SkillOptionBean bean = teachingServiceDateList.get(j);
                List<MainSkillBean.SkillOptionBean> children = bean.children;
                for (int i = 0; i < children.size(); i++) {
                    List<MainSkillBean.SkillOptionBean> subChildren = children.get(i).children;
                    for (int k = 0; k < subChildren.size(); k++) {
                        if (k == subDatePosition && i == dateClassifyPosition && j == dateTitlePosition){
                            subChildren.get(k).isSel = true;
                        } else {
                            subChildren.get(k).isSel = false;
                        }
                    }
                }
            }
            teachingServiceDateClassifyAdapter.notifyDataSetChanged();
        } else {
            // Flips only the tapped slot. Because this list shares its objects with
            // teachingServiceDateList, the change also reaches the list that doConfirm returns.
            MainSkillBean.SkillOptionBean subItem = dateClassifyList.get(dateTitlePosition).children.get(dateClassifyPosition).children.get(subDatePosition);
            subItem.isSel = !subItem.isSel;
            teachingServiceDateClassifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks only the date at pos as selected and clears all the others; a pos outside the list,
     * such as -1, clears them all.
     */
    private void selectServiceDate(int pos){
        for (int i = 0; i < teachingServiceDateList.size(); i++) {
            MainSkillBean.SkillOptionBean bean = teachingServiceDateList.get(i);
            if(i == pos){
                bean.isSel = true;
            } else {
                bean.isSel = false;
            }
        }
        teachingServiceDateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                doConfirm();
                break;
            default:
                break;
        }
    }

    private void doConfirm(){
        Intent intent = new Intent();
        // The returned list carries both the date-level isSel flags and the slot selections, since
        // the slots are reached through the shared children lists.
        intent.putExtra("resultDateList", teachingServiceDateList);
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(title);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button finishes without setting a result, so no selection is returned.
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
    protected void onDestroy() {
        super.onDestroy();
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
        // Shows a fixed network-error text and ignores msg.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the remaining contract callbacks have no work to do on this screen.
     */
    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> response) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> response) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> response) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> response) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> response) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity response) {

    }
}
