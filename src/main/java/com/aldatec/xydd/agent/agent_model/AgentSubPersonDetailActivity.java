/*
 * Shows one subordinate agent, passed in through the intent, with a revenue trend line chart, an
 * order-count bar chart, and income and frozen-amount totals; the title bar's right button bans or
 * unbans that agent. init attaches the presenter, reads the extras, then sends three presenter
 * requests whose results come back through the AgentMainContract.View callbacks, which rebuild a
 * chart or fill text views. The two tab rows store the chosen time dimension in selectUnit or
 * selectOrderUnit and resend the matching request. Layout rows open other agent screens and
 * forward the same bean. A successful ban or unban returns RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ForbiddenNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.presenter.AgentMainPresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理子页面-个人
 */
public class AgentSubPersonDetailActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Read from the "agentPersonSubBean" extra in init. Its id keys every request, its nickName
     * fills the title and dialog text, and its staffState decides between ban and unban. It is
     * dereferenced without a check, so the extra must be present.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    /**
     * Read from the "isSub" extra, defaulting to false; it is only forwarded to the benefit
     * screen.
     */
    private boolean isSub;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.textQuarter)
    TextView textQuarter;
    @BindView(R.id.textYear)
    TextView textYear;
    /**
     * Time dimension for the revenue trend request, set by the month, quarter and year tabs to
     * "MONTH", "QUARTER" or "YEAR". Any value other than MONTH or QUARTER gets the five-year range
     * in getRevenueFlowTrend.
     */
    private String selectUnit = "MONTH";
    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    @BindView(R.id.textSubordinateNumber)
    TextView textSubordinateNumber;
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;
    @BindView(R.id.textOrderDay)
    TextView textOrderDay;
    @BindView(R.id.textOrderMonth)
    TextView textOrderMonth;
    @BindView(R.id.textOrderQuarter)
    TextView textOrderQuarter;
    /**
     * Time dimension for the order bar chart, set by the order tabs to "DAY", "MONTH" or
     * "QUARTER".
     */
    private String selectOrderUnit = "DAY";

    @Override
    protected void init() {
        // The presenter must be created and attached before the three requests at the end of init,
        // since each one calls mPresenter.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The extras are read before initTitleBar and the requests because both dereference
        // agentPersonSubBean.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        isSub = getIntent().getBooleanExtra("isSub", false);
        initTitleBar();
        getRevenueFlowTrend();
        getPlayWithOrderDate();
        getAgentMyIncomeInfo();
    }

    /**
     * Asks for income totals with a body like {"staffIds":[id]}, a one-element array holding this
     * agent's id. The reply arrives in onGetMyAgentIncomeSuccess; a JSONException is only logged,
     * so no request is sent.
     */
    private void getAgentMyIncomeInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(agentPersonSubBean.id);
            jsonObject.put("staffIds", jsonArray);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getMyAgentIncome(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the trend request from selectUnit and the agent id; the reply is drawn by
     * onGetRevenueFlowTrendSuccess. Unlike the income request, a JSONException here is rethrown
     * unchecked.
     */
    private void getRevenueFlowTrend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeDimension", selectUnit);
            jsonObject.put("staffId", agentPersonSubBean.id);
            // MONTH and QUARTER cover the first day of the current year through the end of today.
            // YEAR covers January 1 of the year from Utils.getYearMinusFive through today, so it
            // spans several years of buckets.
            if (selectUnit.equals("MONTH") || selectUnit.equals("QUARTER")) {
                jsonObject.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else {
                jsonObject.put("startTime", Utils.getYearMinusFive() + "-01-01 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getRevenueFlowTrend(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the order-count request from selectOrderUnit; the reply is drawn by
     * onGetPlayWithOrderDateSuccess.
     */
    private void getPlayWithOrderDate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeDimension", selectOrderUnit);
            jsonObject.put("staffId", agentPersonSubBean.id);
            // DAY covers the date from Utils.getPreviousDate(7) through the end of today; MONTH
            // and QUARTER cover the current year to date. A value matching neither branch would
            // send no startTime or endTime, but the tabs only set these three.
            if (selectOrderUnit.equals("DAY")) {
                jsonObject.put("startTime", Utils.getPreviousDate(7) + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else if (selectOrderUnit.equals("MONTH") || selectOrderUnit.equals("QUARTER")) {
                jsonObject.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getPlayWithOrderDate(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_person_sub_detail;
    }

    /**
     * Each tab case sets its dimension, colours its own label 0xFF2DB88A and the other two in its
     * row 0xFF999999, then resends the request. The chart is only replaced when the reply callback
     * runs, so the highlight can lead the data until then.
     */
    @OnClick({R.id.layoutBenefitInfo, R.id.layoutSubFreezeInfo, R.id.layoutSubOrderList, R.id.layoutSubPlayWithList, R.id.textMonth, R.id.textQuarter, R.id.textYear, R.id.textOrderDay, R.id.textOrderMonth, R.id.textOrderQuarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBenefitInfo:
                //收益信息
                skipToBenefitInfo();
                break;
            case R.id.layoutSubFreezeInfo:
                //冻结资金信息
                skipToFreezeInfo();
                break;
            case R.id.layoutSubOrderList:
                //订单信息
                skipToOrderList();
                break;
            case R.id.layoutSubPlayWithList:
                //陪玩列表
                skipToSubPlayWith();
                break;
            case R.id.textMonth:
                selectUnit = "MONTH";
                textMonth.setTextColor(0xFF2DB88A);
                textQuarter.setTextColor(0xFF999999);
                textYear.setTextColor(0xFF999999);
                getRevenueFlowTrend();
                break;
            case R.id.textQuarter:
                selectUnit = "QUARTER";
                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF2DB88A);
                textYear.setTextColor(0xFF999999);
                getRevenueFlowTrend();
                break;
            case R.id.textYear:
                selectUnit = "YEAR";
                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF999999);
                textYear.setTextColor(0xFF2DB88A);
                getRevenueFlowTrend();
                break;
            case R.id.textOrderDay:
                selectOrderUnit = "DAY";
                textOrderMonth.setTextColor(0xFF999999);
                textOrderQuarter.setTextColor(0xFF999999);
                textOrderDay.setTextColor(0xFF2DB88A);
                getPlayWithOrderDate();
                break;
            case R.id.textOrderMonth:
                selectOrderUnit = "MONTH";
                textOrderMonth.setTextColor(0xFF2DB88A);
                textOrderQuarter.setTextColor(0xFF999999);
                textOrderDay.setTextColor(0xFF999999);
                getPlayWithOrderDate();
                break;
            case R.id.textOrderQuarter:
                selectOrderUnit = "QUARTER";
                textOrderMonth.setTextColor(0xFF999999);
                textOrderQuarter.setTextColor(0xFF2DB88A);
                textOrderDay.setTextColor(0xFF999999);
                getPlayWithOrderDate();
                break;
        }
    }

    /**
     * 前往二级陪玩
     */
    private void skipToSubPlayWith() {
        // Opens the second-level play-with list for this agent, forwarding the bean under the same
        // extra key.
        Intent intent = new Intent(this, AgentSubSecondPlayWithActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    /**
     * 前往冻结资金界面
     */
    private void skipToFreezeInfo() {
        // Opens the frozen-fund screen for this agent.
        Intent intent1 = new Intent(this, AgentFreezeFundActivity.class);
        intent1.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent1);
    }

    /**
     * 前往收益数据
     */
    private void skipToBenefitInfo() {
        // Opens the benefit screen; it is the only target that also receives isSub.
        Intent intent = new Intent(this, AgentBenefitInfoActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        intent.putExtra("isSub", isSub);
        startActivity(intent);
    }

    /**
     * 前往订单列表界面
     */
    private void skipToOrderList() {
        // Opens the order list for this agent.
        Intent intent = new Intent(this, AgentSubOrderActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    /**
     * 初始化头部TitleBar
     */
    private void initTitleBar() {
        // The left button closes the screen, the right button opens the ban/unban confirmation,
        // and title clicks do nothing.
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
                forbiddenOrOpenAccount();
            }
        });
        mTitleBar.setTitle(agentPersonSubBean.nickName);
    }

    /**
     * 封禁或者解封账号
     */
    private void forbiddenOrOpenAccount() {
        // The dialog is shown before its text is set, and the texts are chosen from staffState at
        // this moment. Confirming calls doBanOrUnsealAccount, which tests staffState again to pick
        // the request.
        ForbiddenNoticeDialog dialog = new ForbiddenNoticeDialog(this, R.style.commonDialog);
        dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                doBanOrUnsealAccount();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // A staffState of 1 is treated as already banned, so the dialog offers unbanning with an
        // empty description. Any other value offers banning and warns that every function of the
        // agent will be blocked.
        if (agentPersonSubBean.staffState == 1) {
            //解封模式
            dialog.setContent("确定解封代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("");
        } else {
            //封禁模式
            dialog.setContent("确定封禁代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("封禁后该代理的所有功能将无法操作");
        }
        dialog.setConfirmText("确认");
    }

    /**
     * 进行封禁或者解封操作
     */
    private void doBanOrUnsealAccount() {
        // Sends {"staffId": id} to the unseal or ban endpoint. The same staffState == 1 test as in
        // the dialog keeps the action in line with the text the user confirmed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", agentPersonSubBean.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            if (agentPersonSubBean.staffState == 1) {
                //解封
                mPresenter.doAccountUnseal(requestBody);
            } else {
                //封禁
                mPresenter.doAccountBan(requestBody);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
        Toasty.error(this, msg, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Shows a fixed network-error message and ignores msg.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> response) {
        //获取下属的订单数据
        if (response != null) {
            // Each key of the returned map becomes bar position 0 to n-1 in the map's own
            // iteration order, so the bar order is whatever order the map gives its keys.
            Map<String, Float> map = response.data;
            List<String> keyList = new ArrayList<>(map.keySet());
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new BarEntry(i, map.get(key)));
            }
            YAxis yAxis = barChart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            XAxis xAxis = barChart.getXAxis();
            // A label count equal to the bar count, with granularity 1, gives each whole bar
            // position at most one label.
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Labels map a position back to its key. A key of three dash-separated parts, such as
            // year-month-day, loses its first part and shows month-day. Keys with any other number
            // of parts are shown whole.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Guards the index, because the axis can ask for positions past the last bar.
                    // Those positions get an empty label instead of an out-of-range lookup.
                    if (value < entries.size()) {
                        String str = keyList.get((int) value);
                        String[] strs = str.split("-");
                        if (strs.length == 3) {
                            return strs[1] + "-" + strs[2];
                        } else {
                            return keyList.get((int) value);
                        }
                    } else {
                        return "";
                    }
                }
            });
            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#2DB88A"));
            dataSet.setValueTextColor(0xFF999999);  // 数据点的文本颜色
            dataSet.setValueTextSize(12f);  // 数据点的文本大小

            BarData barData = new BarData(dataSet);
            // With bars one unit apart, a width of 0.9 leaves a 0.1-unit gap between neighbours.
            barData.setBarWidth(0.9f); // 设置条形图的相对宽度
            barChart.setData(barData);
            barChart.getDescription().setEnabled(false);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            // Pads the x range by half a bar on each side, so the bars at position 0 and n-1 are
            // drawn in full.
            barChart.setFitBars(true);
            barChart.getLegend().setEnabled(false);
            barChart.invalidate();
        }
    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {
        if (response != null) {
            // Same key-to-position mapping as the bar chart: a map with three keys gives points at
            // x = 0, 1 and 2.
            Map<String, Float> map = response.data;
            List<String> keyList = new ArrayList<>(map.keySet());
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new Entry(i, map.get(key)));
            }
            YAxis yAxis = lineChart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Unlike the bar chart, keys are shown unshortened; positions past the last
                    // point get an empty label.
                    if (value < entries.size()) {
                        return keyList.get((int) value);
                    } else {
                        return "";
                    }
                }
            });
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(0xFF2DB88A);
            dataSet.setValueTextColor(0xFF999999);  // 数据点的文本颜色
            dataSet.setLineWidth(1f);  // 设置线宽为1dp
            dataSet.setCircleColor(0xFF2DB88A);
            dataSet.setCircleRadius(2f);
            dataSet.setDrawCircleHole(false);

            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
            lineChart.getDescription().setEnabled(false);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getLegend().setEnabled(false);

            lineChart.invalidate();
        }
    }

    /**
     * This and the other empty callbacks belong to AgentMainContract.View; this screen takes no
     * action on those replies.
     */
    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> response) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> response) {

    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> response) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> response) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> response) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> response) {
        // Fills the text views only when data is present; otherwise they keep their layout values.
        // Both amounts are shown with a "元" suffix.
        if (response != null && response.data != null) {
            MyIncomeBean myIncomeBean = response.data;
            textMyInCome.setText(myIncomeBean.cumulativeGain + "元");
            textFreezeAccount.setText(myIncomeBean.frozenAmount + "元");
        }
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity response) {
        //封禁
        Toasty.success(this, "操作成功").show();
        // Hands RESULT_OK to the starting activity and closes, so the stale staffState held here
        // is never shown again.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity response) {
        //解封
        Toasty.success(this, "操作成功").show();
        // Same result and close as after a ban, so the caller sees either change the same way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> response) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> response) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> response) {

    }
}
