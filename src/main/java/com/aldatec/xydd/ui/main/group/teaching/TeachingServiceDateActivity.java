/*
 * Lets the user pick service time options. It receives a list of dates, each holding groups of
 * options, and shows the dates in a seven-column grid with the chosen date's groups in a vertical
 * list below. Tapping a date marks it selected and refills the group list with that date's groups.
 * Tapping an option either selects it alone across all dates or toggles it, depending on the
 * isSingle extra. Confirming returns the whole list with its selection flags as the resultDateList
 * extra with RESULT_OK. A LoginPresenter is attached, but apart from loading and error display its
 * callbacks are left empty.
 */
package com.aldatec.xydd.ui.main.group.teaching;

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
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.main.adapter.TeachingServiceDateAdapter;
import com.aldatec.xydd.ui.main.adapter.TeachingServiceDateClassifyAdapter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TeachingServiceDateActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View{
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;
    @BindView(R.id.recycler_classify)
    RecyclerView recycler_classify;
    private TeachingServiceDateAdapter teachingServiceDateAdapter;
    private TeachingServiceDateClassifyAdapter teachingServiceDateClassifyAdapter;
    /**
     * Working copy of the incoming dates, filled by dealDateList. It is the grid adapter's data
     * and the list sent back on confirm, so the adapter must be notified after every change.
     */
    private ArrayList<MainSkillBean.SkillOptionBean> teachingServiceDateList = new ArrayList<>();
    /**
     * Groups of the date shown now. It holds the same objects as that date's children, so
     * selection flags set through it also land in teachingServiceDateList.
     */
    private List<MainSkillBean.SkillOptionBean> dateClassifyList = new ArrayList<>();
    private String title;
    /**
     * Index of the date last tapped in the grid. It stays 0 until the user taps a date, matching
     * the date shown by checkDate(0) in init.
     */
    private int topPosition;
    /**
     * Stays true when the caller passes no isSingle extra, which makes option picks exclusive.
     */
    private boolean isSingle = true;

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
        // The extra must hold a non-empty list, because dealDateList reads its size and
        // checkDate(0) reads its first element.
        ArrayList<MainSkillBean.SkillOptionBean> dateList = (ArrayList<MainSkillBean.SkillOptionBean>)getIntent().getSerializableExtra("teachingServiceDateList");
        title = getIntent().getStringExtra("title");
        isSingle = getIntent().getBooleanExtra("isSingle",true);
        initTitleBar();
        // Both adapters are created here, before dealDateList and checkDate call
        // notifyDataSetChanged on them.
        initDateRecyclerView(recycler_date);
        initClassifyRecyclerView(recycler_classify);
        dealDateList(dateList);
        // Shows the first date's groups without changing any isSel flag, so the grid keeps
        // whatever selection the caller sent.
        checkDate(0);
        initDefaultData();
    }

    /**
     * Copies each date bean's fields into a new bean, so date-level isSel changes here leave the
     * incoming beans as they were. The children list is assigned by reference, though, so option
     * flags are shared with the incoming list.
     */
    private void dealDateList(ArrayList<MainSkillBean.SkillOptionBean> list){
        teachingServiceDateList.clear();
        for (int i = 0; i < list.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = list.get(i);
            MainSkillBean.SkillOptionBean newSkillOptionBean = new MainSkillBean.SkillOptionBean();
            newSkillOptionBean.isSel = skillOptionBean.isSel;
            newSkillOptionBean.label = skillOptionBean.label;
            newSkillOptionBean.value = skillOptionBean.value;
            newSkillOptionBean.children = skillOptionBean.children;
            teachingServiceDateList.add(newSkillOptionBean);
        }
        teachingServiceDateAdapter.notifyDataSetChanged();
    }

    //判断选择时间是否不早于当前时间60分钟后
    private boolean isLargeCurrentTime(String time){
        // Both strings are parsed with the MM/dd HH:mm pattern, so time must use that form. If the
        // device time is 10:30, the cutoff is 11:30: 11:30 on the same day passes because
        // compareTo returns 0, and 11:29 fails.
        String sysDate = Utils.getDeviceTimeOfMDHM();
        sysDate = Utils.getAddMinutesDate(sysDate,60);//预计60分钟后
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
        int res = 0;
        try {
            res = dateFormat.parse(time).compareTo(dateFormat.parse(sysDate));
        } catch (ParseException e) {
            // A string that does not match the pattern is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
        return res >= 0;
    }

    private void initDateRecyclerView(RecyclerView recyclerView) {
        // Seven columns, so the dates fill rows of seven.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setNestedScrollingEnabled(false);
        teachingServiceDateAdapter = new TeachingServiceDateAdapter(this, teachingServiceDateList);
        teachingServiceDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectServiceDate runs first, so topPosition already points at the new date when
                // the user then picks an option in the refreshed list.
                selectServiceDate(position);
                checkDate(position);
            }
        });
        recyclerView.setAdapter(teachingServiceDateAdapter);
    }

    /**
     * Replaces the visible groups with those of the given date; position must be a valid index
     * into teachingServiceDateList.
     */
    private void checkDate(int position){
        dateClassifyList.clear();
        dateClassifyList.addAll(teachingServiceDateList.get(position).children);
        teachingServiceDateClassifyAdapter.notifyDataSetChanged();
    }

    private void initClassifyRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        teachingServiceDateClassifyAdapter = new TeachingServiceDateClassifyAdapter(this, dateClassifyList);
        teachingServiceDateClassifyAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int groupPosition, int position) {
                // groupPosition is the index of a group inside dateClassifyList, and position is
                // the option's index inside that group.
                onDateSubItemClick(groupPosition, position);
            }
        });
        recyclerView.setAdapter(teachingServiceDateClassifyAdapter);
    }

    private void onDateSubItemClick(int topPos, int pos) {
        // Single mode walks every option of every date and sets isSel true only where the date
        // index equals topPosition, the group equals topPos and the option equals pos. With
        // topPosition 2, topPos 1 and pos 3, only date 2, group 1, option 3 stays selected, and
        // all other options on every date are cleared.
        if(isSingle){
            for (int i = 0; i < teachingServiceDateList.size(); i++) {
                // This local shadows the field of the same name and walks each date's own groups,
                // not only the visible ones.
                List<MainSkillBean.SkillOptionBean> dateClassifyList = teachingServiceDateList.get(i).children;
                for (int j = 0; j < dateClassifyList.size(); j++) {
                    List<MainSkillBean.SkillOptionBean> sublist = dateClassifyList.get(j).children;
                    for (int k = 0; k < sublist.size(); k++) {
                        if(k == pos && j == topPos && i == topPosition){
                            sublist.get(k).isSel = true;
                        }else{
                            sublist.get(k).isSel = false;
                        }
                    }
                }
            }
            teachingServiceDateClassifyAdapter.notifyDataSetChanged();
        }else{
            // Multi mode flips only the tapped option and leaves the rest as they are, so tapping
            // it again unselects it.
            if(dateClassifyList.get(topPos).children.get(pos).isSel){
                dateClassifyList.get(topPos).children.get(pos).isSel = false;
            }else{
                dateClassifyList.get(topPos).children.get(pos).isSel = true;
            }
            teachingServiceDateClassifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks only the tapped date as selected and records its index for later option picks. It does
     * not touch option flags, so in multi mode picks on other dates survive a date change.
     */
    private void selectServiceDate(int position){
        topPosition = position;
        for (int i = 0; i < teachingServiceDateList.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = teachingServiceDateList.get(i);
            if(i == position){
                skillOptionBean.isSel = true;
            }else{
                skillOptionBean.isSel = false;
            }
        }
        teachingServiceDateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_confirm){
            doConfirm();
        }
    }

    /**
     * Sends back the working list, carrying the date flags from selectServiceDate and the option
     * flags from onDateSubItemClick.
     */
    private void doConfirm(){
        Intent intent = new Intent();
        intent.putExtra("resultDateList", teachingServiceDateList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(title);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Leaving this way sets no result, so the caller receives RESULT_CANCELED and no
                // list.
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

    private void initDefaultData(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_teaching_service_date;
    }

    @Override
    public void showLoading() {
        // The presenter's loading state is shown through the base class's progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(TeachingServiceDateActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Unlike onError, which shows the message it receives, this ignores msg and always shows a
     * fixed network-failure text.
     */
    @Override
    public void onNetError(String msg) {
        Toasty.error(TeachingServiceDateActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the remaining LoginContract callbacks are left empty; nothing in this class calls
     * the presenter beyond attaching the view.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> entity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> entity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> entity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }
}
