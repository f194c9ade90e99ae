package com.aldatec.xydd.agent.agent_model.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMessageActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View{

    @BindView(R.id.textNoticeNumber)
    TextView textNoticeNumber;
    @BindView(R.id.textVerifyMessageNumber)
    TextView textVerifyMessageNumber;
    @BindView(R.id.textOrderMessageNumber)
    TextView textOrderMessageNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    private int newsType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_message;
    }

    @Override
    protected void init() {
        mPresenter = new AgentPlayWithPresenter();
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllMessage();
    }

    @OnClick({R.id.layoutOrderMessage, R.id.layoutVerifyMessage, R.id.layoutNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutOrderMessage://接单
                skipToMessageList(0);
                break;
            case R.id.layoutVerifyMessage://审核
                skipToMessageList(2);
                break;
            case R.id.layoutNotice://消息
                skipToNoticeList();
                break;
        }
    }

    /**
     * 跳转至通知列表
     */
    private void skipToNoticeList() {
        startActivity(new Intent(this, AgentNoticeListActivity.class));
    }

    private void skipToMessageList(int type) {
        Intent intent = new Intent(this, AgentMessageListActivity.class);
        intent.putExtra("newsType", type);
        startActivity(intent);
    }

    /*获取所有消息的数量*/
    private void getAllMessage() {
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mPresenter.getAgentNoticeList(body);
        getOrderMessageList();
    }

    /*获取审核消息数量*/
    private void getVerifyMessageList() {
        newsType = 2;
        try {
            JSONObject json = new JSONObject();
            json.put("newsType", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getAgentMessageList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /*获取接单消息数量*/
    private void getOrderMessageList() {
        newsType = 0;
        try {
            JSONObject json = new JSONObject();
            json.put("newsType", 0);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getAgentMessageList(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.translucent, R.color._333);
            return new ClassicsHeader(context).setDrawableSize(20)
                    .setTextSizeTitle(13);
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getAllMessage();
        });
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
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String err) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> result) {
        if (result != null && result.data != null) {
            MessageBean bean = result.data;
            List<MessageBean.MessageSubBean> rows = bean.rows;
            if (newsType == 0) {
                textViewOption(bean.other, textOrderMessageNumber);
                getVerifyMessageList();
            } else textViewOption(bean.other, textVerifyMessageNumber);
        }
        refreshLayout.finishRefresh(0);
    }

    private void textViewOption(String bean, TextView number) {
        if (!TextUtils.isEmpty(bean)) {
            if (!bean.equals("0")) {
                number.setText(bean);
                number.setVisibility(View.VISIBLE);
            } else number.setVisibility(View.GONE);
        } else number.setVisibility(View.GONE);
    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> result) {
        if (result != null && result.data != null) {
            MessageBean bean = result.data;
            textViewOption(bean.other, textNoticeNumber);
        }
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> result) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> result) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> result) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> result) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> result) {

    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> result) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> result) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> result) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity result) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> result) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> result) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity result) {

    }
}
