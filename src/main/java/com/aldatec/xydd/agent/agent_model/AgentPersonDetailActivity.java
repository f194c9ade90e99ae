/*
 * Shows the detail screen for one subordinate agent. It reads the agent record passed in the
 * Intent, fills the subordinate count and title bar, then asks the presenter for income totals, a
 * revenue trend and an order trend. The presenter's success callbacks put the returned data into
 * TextViews, a LineChart and a BarChart. Two string fields hold the current time dimension for
 * each chart; tab clicks change them, recolor the tabs and request that chart again. The right
 * title button opens a confirm dialog that bans or unseals the account depending on staffState,
 * and a successful result closes the screen with RESULT_OK.
 */
package com.aldatec.xydd.agent.agent_model;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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

public class AgentPersonDetailActivity extends BaseMvpActivity<AgentMainPresenter> implements AgentMainContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Agent record taken from the Intent extra "agentPersonSubBean". Its id is sent as staffId in
     * every request, and the record is forwarded unchanged to each child screen.
     */
    private AgentPersonBean.AgentPersonSubBean agentPersonSubBean;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.textQuarter)
    TextView textQuarter;
    @BindView(R.id.textYear)
    TextView textYear;
    //默认月
    private String selectUnit = "MONTH";

    /**
     * Time dimension for the order bar chart. Only "DAY", "MONTH" or "QUARTER" are ever assigned,
     * by the three order tabs. It is sent as timeDimension and also selects the date range in
     * getPlayWithOrderDate.
     */
    private String selectOrderUnit = "DAY";
    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.textOrderDay)
    TextView textOrderDay;
    @BindView(R.id.textOrderMonth)
    TextView textOrderMonth;
    @BindView(R.id.textOrderQuarter)
    TextView textOrderQuarter;
    @BindView(R.id.textSubordinateNumber)
    TextView textSubordinateNumber;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_person_detail;
    }

    @Override
    protected void init() {
        // The presenter is created and attached before any request method runs, because those
        // methods call mPresenter directly.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Must be read before initTitleBar, initData and the two trend requests, since all of them
        // read this record.
        agentPersonSubBean = (AgentPersonBean.AgentPersonSubBean) getIntent().getSerializableExtra("agentPersonSubBean");
        initTitleBar();
        initData();
        // The two chart requests run once here with their default units. Income is requested in
        // onResume instead, so it is fetched again each time the screen comes back to the front,
        // for example after returning from a child screen.
        getRevenueFlowTrend();
        getPlayWithOrderDate();
    }

    private void initData() {
        if (agentPersonSubBean != null) {
            // Shows "subAgent/subPlayWithMe". If either part is empty, both fall back to zero, so
            // an empty subPlayWithMe shows "0/0" even when subAgent has a value.
            if (!TextUtils.isEmpty(agentPersonSubBean.agentAccountVo.subAgent)
                    && !TextUtils.isEmpty(agentPersonSubBean.agentAccountVo.subPlayWithMe)) {
                textSubordinateNumber.setText(agentPersonSubBean.agentAccountVo.subAgent + "/" + agentPersonSubBean.agentAccountVo.subPlayWithMe);
            } else {
                textSubordinateNumber.setText("0/0");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAgentMyIncomeInfo();
    }

    private void getAgentMyIncomeInfo() {
        try {
            // Request body is {"staffIds":[id]}, a one-element array holding only this agent's id.
            JSONObject obj = new JSONObject();
            //获取代理收益账户信息获取
            JSONArray staffIds = new JSONArray();
            staffIds.put(agentPersonSubBean.id);
            obj.put("staffIds", staffIds);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.getMyAgentIncome(requestBody);
        } catch (JSONException e) {
            // On a JSON failure the trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 代理收益流水趋势图
     */
    private void getRevenueFlowTrend() {
        // Builds {timeDimension, staffId, startTime, endTime}. For MONTH or QUARTER the range runs
        // from the first day of this year at 00:00:00 to today at 23:59:59. Any other unit, which
        // in practice is YEAR, takes the else branch below.
        try {
            JSONObject obj = new JSONObject();
            obj.put("timeDimension", selectUnit);
            obj.put("staffId", agentPersonSubBean.id);
            //月度或季度：从今年年初开始；年度：近五年
            if (selectUnit.equals("MONTH") || selectUnit.equals("QUARTER")) {
                obj.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                obj.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else {
                // For YEAR the start is January 1 of the year returned by Utils.getYearMinusFive,
                // and the end is still today at 23:59:59.
                obj.put("startTime", Utils.getYearMinusFive() + "-01-01 00:00:00");
                obj.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.getRevenueFlowTrend(requestBody);
        } catch (JSONException e) {
            // Unlike the income request, a JSON failure here is rethrown unchecked instead of
            // being printed.
            throw new RuntimeException(e);
        }
    }


    /**
     * 陪玩订单数据趋势图
     */
    private void getPlayWithOrderDate() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("timeDimension", selectOrderUnit);
            obj.put("staffId", agentPersonSubBean.id);
            // DAY covers the range from Utils.getPreviousDate(7) at 00:00:00 through the end of
            // today. MONTH and QUARTER share the year-to-date range. There is no else branch,
            // because only these three values are ever assigned.
            if (selectOrderUnit.equals("DAY")) {
                obj.put("startTime", Utils.getPreviousDate(7) + " 00:00:00");
                obj.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else if (selectOrderUnit.equals("MONTH") || selectOrderUnit.equals("QUARTER")) {
                obj.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                obj.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
            mPresenter.getPlayWithOrderDate(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @OnClick({R.id.layoutSubAgentList, R.id.layoutSubPlayWithList, R.id.layoutSubFreezeInfo,
            R.id.layoutBenefitInfo, R.id.layoutSubOrderList, R.id.textMonth, R.id.textQuarter,
            R.id.textYear, R.id.textOrderDay, R.id.textOrderMonth, R.id.textOrderQuarter})
    public void onViewClicked(View view) {
        // The five layout ids open child screens. The six tab ids set a unit, mark the chosen tab
        // green (#2DB88A) and its siblings grey (#999999), then request only the chart that tab
        // belongs to.
        switch (view.getId()) {
            case R.id.layoutBenefitInfo:
                //收益信息
                skipToBenefitInfo();
                break;
            case R.id.layoutSubAgentList:
                //下级代理列表
                skipToAgentSubList();
                break;
            case R.id.layoutSubFreezeInfo:
                //冻结资金
                skipToFreezeInfo();
                break;
            case R.id.layoutSubOrderList:
                //订单列表
                skipToOrderList();
                break;
            case R.id.layoutSubPlayWithList:
                //陪玩列表
                skipToSubPlayWith();
                break;
            case R.id.textMonth:
                // The revenue tabs change only selectUnit and its three labels. The order tabs
                // below change only selectOrderUnit and the order labels, so the two charts keep
                // separate selections.
                selectUnit = "MONTH";
                textMonth.setTextColor(Color.parseColor("#2DB88A"));
                textQuarter.setTextColor(Color.parseColor("#999999"));
                textYear.setTextColor(Color.parseColor("#999999"));
                getRevenueFlowTrend();
                break;
            case R.id.textQuarter:
                selectUnit = "QUARTER";
                textMonth.setTextColor(Color.parseColor("#999999"));
                textQuarter.setTextColor(Color.parseColor("#2DB88A"));
                textYear.setTextColor(Color.parseColor("#999999"));
                getRevenueFlowTrend();
                break;
            case R.id.textYear:
                selectUnit = "YEAR";
                textMonth.setTextColor(Color.parseColor("#999999"));
                textQuarter.setTextColor(Color.parseColor("#999999"));
                textYear.setTextColor(Color.parseColor("#2DB88A"));
                getRevenueFlowTrend();
                break;
            case R.id.textOrderDay:
                selectOrderUnit = "DAY";
                textOrderMonth.setTextColor(Color.parseColor("#999999"));
                textOrderQuarter.setTextColor(Color.parseColor("#999999"));
                textOrderDay.setTextColor(Color.parseColor("#2DB88A"));
                getPlayWithOrderDate();
                break;
            case R.id.textOrderMonth:
                selectOrderUnit = "MONTH";
                textOrderMonth.setTextColor(Color.parseColor("#2DB88A"));
                textOrderQuarter.setTextColor(Color.parseColor("#999999"));
                textOrderDay.setTextColor(Color.parseColor("#999999"));
                getPlayWithOrderDate();
                break;
            case R.id.textOrderQuarter:
                selectOrderUnit = "QUARTER";
                textOrderMonth.setTextColor(Color.parseColor("#999999"));
                textOrderQuarter.setTextColor(Color.parseColor("#2DB88A"));
                textOrderDay.setTextColor(Color.parseColor("#999999"));
                getPlayWithOrderDate();
                break;
        }
    }

    /**
     * Each skip method passes the same agent record under the same extra key that this screen
     * reads in init.
     */
    private void skipToSubPlayWith() {
        Intent intent = new Intent(this, AgentSubFirstPlayWithActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    private void skipToFreezeInfo() {
        Intent intent = new Intent(this, AgentFreezeFundActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    private void skipToBenefitInfo() {
        Intent intent = new Intent(this, AgentBenefitInfoActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    private void skipToOrderList() {
        Intent intent = new Intent(this, AgentSubOrderActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }

    private void skipToAgentSubList() {
        Intent intent = new Intent(this, AgentSubListActivity.class);
        intent.putExtra("agentPersonSubBean", agentPersonSubBean);
        startActivity(intent);
    }


    /**
     * The dialog wording follows staffState. A value of 1 asks to unseal with an empty
     * description; any other value asks to ban and adds a warning line. The texts are set after
     * show().
     */
    private void forbiddenOrOpenAccount() {
        ForbiddenNoticeDialog dialog = new ForbiddenNoticeDialog(this, R.style.commonDialog);
        dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                // Confirming only calls doBanOrUnsealAccount, which tests staffState again to
                // choose the request.
                doBanOrUnsealAccount();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (agentPersonSubBean.staffState == 1) {
            dialog.setContent("确定解封代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("");
        } else {
            dialog.setContent("确定封禁代理【" + agentPersonSubBean.nickName + "】吗？");
            dialog.setDesc("封禁后该代理的所有功能将无法操作");
        }
        dialog.setConfirmText("确认");
    }

    private void doBanOrUnsealAccount() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", agentPersonSubBean.id);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            // Uses the same staffState test as the dialog and the title button: 1 sends an unseal
            // request and anything else sends a ban request. Both send the body {"staffId":id}.
            if (agentPersonSubBean.staffState == 1) {
                mPresenter.doAccountUnseal(requestBody);
            } else {
                mPresenter.doAccountBan(requestBody);
            }
        } catch (JSONException e) {
            e.printStackTrace();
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
                // This one right button both bans and unseals. Its label is chosen below from
                // staffState so that it matches the action the dialog will offer.
                forbiddenOrOpenAccount();
            }
        });
        // Guarded by a null check, so without an extra the title and right label keep their layout
        // defaults.
        if (agentPersonSubBean != null) {
            if (agentPersonSubBean.staffState == 1) {
                mTitleBar.setRightTitle("解封账号");
            } else {
                mTitleBar.setRightTitle("封禁账号");
            }
            mTitleBar.setTitle(agentPersonSubBean.nickName);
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
    public void onError(String message) {
        Toasty.error(this, message).show();
    }

    @Override
    public void onNetError(String errorMsg) {
        // errorMsg is ignored and a fixed network-failure message is shown instead.
        Toasty.error(this, "网络异常，请稍后重试").show();
    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {
        if (baseObjectEntity != null) {
            Map<String, Float> data = baseObjectEntity.data;
            // Each key becomes a point at x = 0, 1, 2 and so on, in the map's key iteration order.
            // keyList is kept so the axis formatter can map an x index back to its key.
            List<String> keyList = new ArrayList<>(data.keySet());
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new Entry(i, data.get(key)));
            }

            //修改左 Y 轴最小值为0
            YAxis leftAxis = lineChart.getAxisLeft();
            // Pinning the minimum at 0 keeps the axis from starting above zero when all values are
            // large.
            leftAxis.setAxisMinimum(0f);

            //修改 X 轴标签
            XAxis xAxis = lineChart.getXAxis();
            // One label per point. Granularity 1 keeps labels on whole indices, which the
            // formatter casts with (int).
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Indices past the last point return an empty label. A key that splits on "-"
                    // into two parts is shown as its second part plus "月", so year-03 becomes
                    // "03月". A second part containing "Q", as in year-Q2, shows the whole key. Any
                    // other shape, such as a bare year, is shown unchanged.
                    if (value < entries.size()) {
                        String[] split = keyList.get((int) value).split("-");
                        if (split.length == 2) {
                            if (split[1].contains("Q")) {
                                return keyList.get((int) value);
                            }
                            return split[1] + "月";
                        } else {
                            return keyList.get((int) value);
                        }
                    }
                    return "";
                }
            });
            // 为每个数据点创建 LineDataSet 对象
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#2DB88A")); // 线颜色
            dataSet.setValueTextColor(Color.parseColor("#999999")); // 数字颜色
            dataSet.setLineWidth(1f); // 线宽
            dataSet.setCircleColor(Color.parseColor("#2DB88A")); // 节点颜色
            dataSet.setCircleRadius(2f); // 节点大小
            dataSet.setDrawCircleHole(false); // 是否画节点空心

            // 将 LineDataSet 对象添加到 LineData 对象
            LineData lineData = new LineData(dataSet);

            // 将 LineData 对象添加到 LineChart
            lineChart.setData(lineData);

            // The description, right axis and legend are hidden, leaving only the bottom X axis
            // and the left Y axis without grid lines.
            lineChart.getDescription().setEnabled(false);
            //修改 X 轴到下边
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            //隐藏左侧 Y 轴的网格线
            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getLegend().setEnabled(false);
            // invalidate forces a redraw so the newly set data appears.
            lineChart.invalidate();
        }
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {
        // Both figures are shown exactly as returned, with "元" appended. A null body or null data
        // leaves the previous text in place.
        if (baseObjectEntity != null && baseObjectEntity.data != null) {
            MyIncomeBean myIncomeBean = baseObjectEntity.data;
            textMyInCome.setText(myIncomeBean.cumulativeGain + "元");
            textFreezeAccount.setText(myIncomeBean.frozenAmount + "元");
        }
    }

    /**
     * Required by AgentMainContract.View. It is left empty because this screen never shows these
     * results, and the same applies to the other empty callbacks below.
     */
    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {
        // Ban and unseal success both show the same toast, return RESULT_OK to the caller and
        // close this screen.
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> withdrawalInfoBeanBaseObjectEntity) {

    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {
        if (baseObjectEntity != null) {
            Map<String, Float> data = baseObjectEntity.data;
            // Built the same way as the revenue chart: bar i gets the value of the i-th key, with
            // x running from 0 in the map's key order.
            List<String> keyList = new ArrayList<>(data.keySet());
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new BarEntry(i, data.get(key)));
            }

            //修改左 Y 轴最小值为0
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f);

            //修改 X 轴标签
            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < entries.size()) {
                        // A key with three dash-separated parts drops the first, so year-05-12 is
                        // shown as "05-12". Month and quarter keys have fewer parts and are shown
                        // whole.
                        String[] split = keyList.get((int) value).split("-");
                        if (split.length == 3) {
                            return split[1] + "-" + split[2];
                        } else {
                            return keyList.get((int) value);
                        }
                    }
                    return "";
                }
            });
            // 为每个数据点创建 BarDataSet 对象
            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#2DB88A")); // 颜色
            dataSet.setValueTextColor(Color.parseColor("#999999")); // 数字颜色
            dataSet.setValueTextSize(12f);

            // 将 BarDataSet 对象添加到 BarData 对象
            BarData barData = new BarData(dataSet);
            // 设置柱体宽度
            barData.setBarWidth(0.9f);
            // 在 MPAndroidChart 中绘制柱状图
            barChart.setData(barData);
            barChart.getDescription().setEnabled(false);
            // 设置 X 轴到底部
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // 隐藏左侧 Y 轴的网格线
            barChart.getAxisLeft().setDrawGridLines(false);
            // 隐藏右侧 Y 轴
            barChart.getAxisRight().setEnabled(false);
            // 使柱体完整显示在 X 轴范围内
            barChart.setFitBars(true);
            // 关闭图例
            barChart.getLegend().setEnabled(false);
            // 更新图表
            barChart.invalidate();
        }
    }
}
