/*
 * Shows one partner's income, a revenue line chart and an order bar chart, and lets the agent edit
 * the partner's rate or ban or unban the account. init reads the partner from the launching
 * intent, fills the income labels from it and fires two chart requests through AgentMinePresenter.
 * The presenter answers through the AgentMineContract.View callbacks below, which rebuild the
 * matching chart. The period tabs change selectUnit or selectOrderUnit and re-request that chart.
 * A successful ban, unban or edit sets RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.agent.agent_model;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.AddEditPartnerDialog;
import com.aldatec.xydd.dialog.ForbiddenNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.presenter.AgentMinePresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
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
 * Only the partner account, revenue trend, order date, ban, unseal and update callbacks do work
 * here; the other contract callbacks have empty bodies.
 */
public class AgentPartnerDetailActivity extends BaseMvpActivity<AgentMinePresenter> implements AgentMineContract.View {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.textMyInCome)
    TextView textMyInCome;
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.textQuarter)
    TextView textQuarter;
    @BindView(R.id.textYear)
    TextView textYear;

    @BindView(R.id.textOrderDay)
    TextView textOrderDay;
    @BindView(R.id.textOrderMonth)
    TextView textOrderMonth;
    @BindView(R.id.textOrderQuarter)
    TextView textOrderQuarter;

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Time dimension sent as timeDimension for the revenue chart; the click handler sets only
     * MONTH, QUARTER or YEAR.
     */
    private String selectUnit="MONTH";
    /**
     * Time dimension for the order chart; the click handler sets only DAY, MONTH or QUARTER.
     */
    private String selectOrderUnit="DAY";

    /**
     * Partner passed in by the caller; every request builder, the title bar and both dialogs read
     * it.
     */
    private AgentPartnerBean.AgentPartnerSubBean agentPersonSubBean;
    @Override
    protected void init() {
        // The presenter must be created and attached before the chart requests at the end of init,
        // since they call it directly.
        mPresenter=new AgentMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The extra key must match the one the launching screen uses; if it is absent the bean is
        // null and the income labels and title are left unset.
        agentPersonSubBean=(AgentPartnerBean.AgentPartnerSubBean)getIntent().getSerializableExtra("agentPersonSubBean");
        initTitleBar();
        if(agentPersonSubBean!=null){
            // Values come straight from the passed bean, so they show before any network answer
            // arrives.
            textMyInCome.setText(agentPersonSubBean.cumulativeIncome+"元");
            textFreezeAccount.setText(agentPersonSubBean.frozenAmount+"元");
        }
        // Both charts load once with the default periods, MONTH for revenue and DAY for orders.
        getRevenueFlowTrend();
        getPlayWithOrderDate();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_partner_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds {"staffIds":[id]} from the bean's id rather than partnerStaffId; the answer lands in
     * onGetPartnerAccountInfoSuccess. JSON errors are only printed here.
     */
    private void getAgentMyIncomeInfo() {
        try {
            JSONObject jsonBody = new JSONObject();
            JSONArray staffIds=new JSONArray();
            staffIds.put(agentPersonSubBean.id);
            jsonBody.put("staffIds",staffIds);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
            mPresenter.getPartnerAccountInfo(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * MONTH and QUARTER ask for the span from Utils.getFirstDayOfYear() at 00:00:00 to today at
     * 23:59:59. YEAR uses Utils.getYearMinusFive() as the year part of a "-01-01 00:00:00" start.
     * The answer is drawn by onGetPartnerMeRevenueFlowTrendSuccess.
     */
    private void getRevenueFlowTrend() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("timeDimension", selectUnit);
            jsonBody.put("staffId", agentPersonSubBean.partnerStaffId);
            if (selectUnit.equals("MONTH")||selectUnit.equals("QUARTER")){
                jsonBody.put("startTime", Utils.getFirstDayOfYear()+" 00:00:00");
                jsonBody.put("endTime", Utils.getCurrentDate()+" 23:59:59");
            }else {
                jsonBody.put("startTime", Utils.getYearMinusFive()+"-01-01 00:00:00");
                jsonBody.put("endTime", Utils.getCurrentDate()+" 23:59:59");
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
            mPresenter.getPartnerMeRevenueFlowTrend(requestBody);
        } catch (JSONException e) {
            // Unlike getAgentMyIncomeInfo, a JSON failure here is rethrown as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
    /**
     * DAY covers Utils.getPreviousDate(7) through today; MONTH and QUARTER cover the year start
     * through today. Any other unit would send timeDimension and staffId with no time bounds. The
     * answer goes to onGetPartnerOrderDateSuccess.
     */
    private void getPlayWithOrderDate() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("timeDimension", selectOrderUnit);
            jsonBody.put("staffId", agentPersonSubBean.partnerStaffId);
            if (selectOrderUnit.equals("DAY")){
                jsonBody.put("startTime", Utils.getPreviousDate(7)+" 00:00:00");
                jsonBody.put("endTime", Utils.getCurrentDate()+" 23:59:59");
            }else if (selectOrderUnit.equals("MONTH")||selectOrderUnit.equals("QUARTER")){
                jsonBody.put("startTime", Utils.getFirstDayOfYear()+" 00:00:00");
                jsonBody.put("endTime", Utils.getCurrentDate()+" 23:59:59");
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
            mPresenter.getPartnerOrderDate(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each period tab stores its unit, paints itself 0xFF2DB88A and its two siblings 0xFF999999,
     * then re-requests only its own chart. The benefit layout opens the edit dialog instead.
     */
    @OnClick({R.id.textMonth,R.id.textQuarter,R.id.textYear,
            R.id.textOrderDay,R.id.textOrderMonth,R.id.textOrderQuarter,
            R.id.layoutBenefitInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textMonth:
                selectUnit="MONTH";
                textMonth.setTextColor(0xFF2DB88A);
                textQuarter.setTextColor(0xFF999999);
                textYear.setTextColor(0xFF999999);
                getRevenueFlowTrend();
                break;
            case R.id.textQuarter:
                selectUnit="QUARTER";
                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF2DB88A);
                textYear.setTextColor(0xFF999999);
                getRevenueFlowTrend();
                break;
            case R.id.textYear:
                selectUnit="YEAR";
                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF999999);
                textYear.setTextColor(0xFF2DB88A);
                getRevenueFlowTrend();
                break;
            case R.id.textOrderDay:
                selectOrderUnit="DAY";
                textOrderMonth.setTextColor(0xFF999999);
                textOrderQuarter.setTextColor(0xFF999999);
                textOrderDay.setTextColor(0xFF2DB88A);
                getPlayWithOrderDate();
                break;
            case R.id.textOrderMonth:
                selectOrderUnit="MONTH";
                textOrderMonth.setTextColor(0xFF2DB88A);
                textOrderQuarter.setTextColor(0xFF999999);
                textOrderDay.setTextColor(0xFF999999);
                getPlayWithOrderDate();
                break;
            case R.id.textOrderQuarter:
                selectOrderUnit="QUARTER";
                textOrderMonth.setTextColor(0xFF999999);
                textOrderQuarter.setTextColor(0xFF2DB88A);
                textOrderDay.setTextColor(0xFF999999);
                getPlayWithOrderDate();
                break;
            case R.id.layoutBenefitInfo:
                editPartner(agentPersonSubBean);
                break;
        }

    }

    /**
     * Opens the edit dialog prefilled with the partner's account and rate; confirming sends the
     * entered phone number and rate to updatePartnerRequest.
     */
    private void editPartner(AgentPartnerBean.AgentPartnerSubBean agentPersonSubBean) {
        AddEditPartnerDialog addEditPartnerDialog = new AddEditPartnerDialog(this, R.style.commonDialog);
        addEditPartnerDialog.setOnDialogInputTwoListener(new OnDialogInputTwoListener() {
            @Override
            public void onDialogInput(String phoneNo, String rate) {
                // Uses the id of the parameter, which shadows the field of the same name.
                updatePartnerRequest(agentPersonSubBean.id,phoneNo,rate);
            }
        });
        // The edit dialog cannot be dismissed by tapping outside, unlike the ban dialog. Its
        // content setters are called only after show().
        addEditPartnerDialog.setCanceledOnTouchOutside(false);
        addEditPartnerDialog.show();
        addEditPartnerDialog.setContent("编辑合伙人");
        // The stored fraction is shown as a percentage, so a proportion of 0.5 appears as 50.0.
        addEditPartnerDialog.setRate(agentPersonSubBean.proportion*100+"");
        addEditPartnerDialog.setPhoneNoEdit(agentPersonSubBean.partnerAccount);
    }

    /**
     * Turns the percentage typed in the dialog back into a fraction, so "20" becomes 0.2f and is
     * sent as the string "0.2".
     */
    private void updatePartnerRequest(String id,String phoneNo,String rate) {
        // This parse sits outside the try, so an empty or non-numeric rate throws
        // NumberFormatException rather than reaching the JSONException handler.
        float tempRate=Float.parseFloat(rate)/100;
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("id", id);
            jsonBody.put("account", phoneNo);
            jsonBody.put("proportion", tempRate+"");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
            mPresenter.updatePartner(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * A staffState of 1 is treated as banned, so the prompt offers to unseal; any other state
     * offers a ban with a warning line. Confirming calls doBanOrUnsealAccount, which checks the
     * same state again.
     */
    private void forbiddenOrOpenAccount() {
        ForbiddenNoticeDialog forbiddenNoticeDialog = new ForbiddenNoticeDialog(this, R.style.commonDialog);
        forbiddenNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                doBanOrUnsealAccount();
            }
        });

        forbiddenNoticeDialog.setCanceledOnTouchOutside(true);
        forbiddenNoticeDialog.show();
        if(agentPersonSubBean.staffState==1) {
            forbiddenNoticeDialog.setContent("确定解封合伙人【"+agentPersonSubBean.partnerAccount+"】吗？");
            forbiddenNoticeDialog.setDesc("");
        }else{
            forbiddenNoticeDialog.setContent("确定封禁合伙人【"+agentPersonSubBean.partnerAccount+"】吗？");
            forbiddenNoticeDialog.setDesc("封禁后该合伙人的所有功能将无法操作");
        }
        forbiddenNoticeDialog.setConfirmText("确认");
    }

    /**
     * Sends {"staffId": partnerStaffId} to the unseal endpoint when staffState is 1 and to the ban
     * endpoint otherwise.
     */
    private void doBanOrUnsealAccount() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("staffId", agentPersonSubBean.partnerStaffId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
            if(agentPersonSubBean.staffState==1) {
                mPresenter.doAccountUnseal(requestBody);
            }else{
                mPresenter.doAccountBan(requestBody);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * The left button closes the screen and the right one opens the ban or unban prompt. The right
     * label and the title are set only when a partner was passed in.
     */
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
               forbiddenOrOpenAccount();
            }
        });
        if(agentPersonSubBean!=null) {
            // The label follows the same staffState rule as the dialog and request, so all three
            // stay consistent.
            if(agentPersonSubBean.staffState==1) {
                mTitleBar.setRightTitle("解封账号");
            }else{
                mTitleBar.setRightTitle("封禁账号");
            }
            mTitleBar.setTitle(agentPersonSubBean.partnerAccount);
        }
    }
    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }
    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
    /**
     * 错误提示
     */
    @Override
    public void onError(String msg) {
        Toasty.error(AgentPartnerDetailActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The server message is ignored and a fixed network-error text is shown.
        Toasty.error( AgentPartnerDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }
    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> entity) {

    }

    @Override
    public void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> entity) {

    }

    @Override
    public void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }

    @Override
    public void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> entity) {

    }
    @Override
    public void onAddSubAgentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onAddPartnerSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {
        Toasty.success( AgentPartnerDetailActivity.this, "操作成功").show();
        // RESULT_OK lets the launching screen know the partner changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {
        Toasty.success( AgentPartnerDetailActivity.this, "操作成功").show();
        // Same result handling as a ban: success toast, RESULT_OK, then finish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdatePartnerSuccess(BaseObjectEntity entity) {
        Toasty.success( AgentPartnerDetailActivity.this, "修改成功").show();
        // After an edit the screen closes instead of redrawing, so the new rate is seen only where
        // the caller shows it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAssignPlayWithSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> entity) {
        // When present, these server values replace the income figures first taken from the intent
        // bean.
        if(entity!=null && entity.data!=null){
            MyIncomeBean myIncomeBean=entity.data;
            textMyInCome.setText(myIncomeBean.cumulativeGain+"元");
            textFreezeAccount.setText(myIncomeBean.frozenAmount+"元");
        }
    }
    @Override
    public void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {
        if(entity!=null){
            Map<String,Float> data=entity.data;
            List<String> keyList= new ArrayList<>(data.keySet());
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String label = keyList.get(i);
                entries.add(new Entry(i, data.get(label)));
            }
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f); // 设置 y 轴从 0 开始
            XAxis xAxis = lineChart.getXAxis();
            // One label per entry with granularity 1 keeps labels on whole indexes, so each maps
            // to exactly one key.
            xAxis.setLabelCount(entries.size()); // 设置标签数量为数据集的大小

            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Non-integer values truncate to the index below. Anything at or past the
                    // entry count gets an empty label.
                    if (value < entries.size()) {
                        // 如果value小于entries的大小，可以安全地获取对应的key
                        String k=keyList.get((int) value);
                        // A two-part key whose second part is 03 shows as 03月. A two-part key with
                        // a Q in it, such as a quarter, shows whole, and a key with no dash shows
                        // whole too.
                        String[] kl=k.split("-");
                        if(kl.length==2){
                            if(kl[1].contains("Q")) {
                                return keyList.get((int) value);
                            }else{
                                return kl[1]+"月";
                            }
                        } else {
                            return keyList.get((int) value);
                        }
                    } else {
                        return ""; // 如果超出范围，不显示任何标签
                    }                }
            });
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(0xFF2DB88A); // 设置折线颜色
            dataSet.setValueTextColor(0xFF999999); // 设置数值文本颜色
            dataSet.setLineWidth(1f); // 设置线宽

            // 设置数据点圆圈的样式
            dataSet.setCircleColor(0xFF2DB88A); // 设置圆圈颜色为折线颜色
            dataSet.setCircleRadius(2f); // 设置圆圈半径
            dataSet.setDrawCircleHole(false); // 如果不想绘制圆圈内部的空洞，设置为false

            LineData lineData = new LineData(dataSet);
            // setData replaces the previous period's data, so switching tabs redraws from scratch.
            lineChart.setData(lineData);

            // 其他设置
            lineChart.getDescription().setEnabled(false); // 禁用描述
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getAxisLeft().setDrawGridLines(false); // 禁用左边的网格线
            lineChart.getAxisRight().setEnabled(false); // 禁用右边的 y 轴
            lineChart.getLegend().setEnabled(false);
            lineChart.invalidate(); // 刷新图表
        }
    }

    @Override
    public void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {
        if(entity!=null){
            Map<String,Float> data=entity.data;
            // Like the revenue callback, this assumes entity.data is non-null and holds no null
            // values.
            List<String> keyList= new ArrayList<>(data.keySet());
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String label = keyList.get(i);
                entries.add(new BarEntry(i, data.get(label)));
            }
            // 配置 Y 轴
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f); // 设置 y 轴从 0 开始

            // 配置 X 轴
            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelCount(entries.size()); // 设置标签数量为数据集的大小

            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < entries.size()) {
                        // 如果value小于entries的大小，可以安全地获取对应的key
                        String k=keyList.get((int) value);
                        String[] kl=k.split("-");
                        // A three-part key drops its first part, so year-05-07 is shown as 05-07.
                        // Keys with any other number of dashes are shown whole.
                        if(kl.length==3) {
                            return kl[1]+"-"+kl[2];
                        } else {
                            return keyList.get((int) value);
                        }
                    } else {
                        return ""; // 如果超出范围，不显示任何标签
                    }                }
            });
            BarDataSet dataSet = new BarDataSet(entries, "");
            // The same green as 0xFF2DB88A used by the tabs and the line chart.
            dataSet.setColor(Color.parseColor("#2DB88A")); // 设置柱子颜色
            dataSet.setValueTextColor(0xFF999999); // 设置数值文本颜色
            dataSet.setValueTextSize(12f);

            // 创建 BarData 并设置数据集
            BarData barData = new BarData(dataSet);
            // Each bar takes 0.9 of one x unit, leaving a gap of 0.1 between neighbours.
            barData.setBarWidth(0.9f); // 设置柱状图的宽度

            barChart.setData(barData);

            // 其他设置
            barChart.getDescription().setEnabled(false); // 禁用描述
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getAxisLeft().setDrawGridLines(false); // 禁用左边的网格线
            barChart.getAxisRight().setEnabled(false); // 禁用右边的 y 轴
            // Pads the x range by half a bar on each side so the first and last bars are not
            // clipped.
            barChart.setFitBars(true); // 使柱子适应 x 轴
            barChart.getLegend().setEnabled(false);
            barChart.invalidate();
        }
    }
}
