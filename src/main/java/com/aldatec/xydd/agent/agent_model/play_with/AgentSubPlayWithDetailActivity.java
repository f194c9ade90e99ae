/*
 * Shows one sub-account to an agent: its balance, frozen amount and order count, a revenue line
 * chart and an order bar chart, plus a title-bar action that bans or unbans it. init() reads the
 * personSubBean extra, then sends three presenter requests keyed by its staffId. Results come back
 * through the AgentPlayWithContract.View callbacks, which fill the text views and redraw the
 * charts. Each group of period labels changes selectUnit or selectOrderUnit and re-requests only
 * its own chart. A successful ban or unban returns RESULT_OK and closes the screen.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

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
import com.aldatec.xydd.agent.agent_model.AgentModifyPlayWithBenefitActivity;
import com.aldatec.xydd.agent.agent_model.AgentPersonOrderActivity;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.ForbiddenNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.presenter.AgentPlayWithPresenter;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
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
 * 代理游陪子账号详情
 */
public class AgentSubPlayWithDetailActivity extends BaseMvpActivity<AgentPlayWithPresenter> implements AgentPlayWithContract.View {

    //标题栏
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    //我的收益
    @BindView(R.id.textMyInCome)
    TextView textMyInCome;

    //冻结金额
    @BindView(R.id.textFreezeAccount)
    TextView textFreezeAccount;

    //禁用账号
    @BindView(R.id.textForbiddenAccount)
    TextView textForbiddenAccount;

    //全部订单
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;

    /**
     * Revenue period labels; onViewClicked gives the chosen one the accent colour and the other
     * two grey.
     */
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.textQuarter)
    TextView textQuarter;
    @BindView(R.id.textYear)
    TextView textYear;

    //收益流水趋势图
    @BindView(R.id.lineChart)
    LineChart lineChart;

    //订单趋势图
    @BindView(R.id.barChart)
    BarChart barChart;

    /**
     * Revenue chart period, sent as timeDimension. Only the three revenue labels change it, and
     * each change is followed by a fresh revenue request.
     */
    private String selectUnit = "MONTH";

    //月季日
    @BindView(R.id.textOrderMonth)
    TextView textOrderMonth;
    /**
     * Order period labels, coloured the same way as the revenue group but switched independently
     * of it.
     */
    @BindView(R.id.textOrderQuarter)
    TextView textOrderQuarter;
    @BindView(R.id.textOrderDay)
    TextView textOrderDay;

    /**
     * Order chart period; DAY by default, so the first order request covers the seven days back to
     * today.
     */
    private String selectOrderUnit = "DAY";

    /**
     * Sub-account passed in by the caller. Its staffId keys all four requests this screen sends,
     * and the whole object is forwarded to the skill, benefit and order screens.
     */
    private AgentPlayWithPersonBean.PersonSubBean personSubBean;

    @Override
    protected void init() {
        // The presenter has to be attached before the loads at the end of init, since each one
        // goes through mPresenter and reports back to this view.
        mPresenter = new AgentPlayWithPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // Read before initTitleBar and the three loads, which take the title, staffState and
        // staffId from it.
        personSubBean = (AgentPlayWithPersonBean.PersonSubBean) getIntent().getSerializableExtra("personSubBean");

        initTitleBar();

        getPlayWithAccountInfo();
        getRevenueFlowTrend();
        getPlayWithOrderDate();
    }

    /**
     * Builds the revenue trend request for the current selectUnit and sends it through
     * getPlayWithMeRevenueFlowTrend; the reply arrives in onGetPlayWithMeRevenueFlowTrendSuccess,
     * not in onGetRevenueFlowTrendSuccess.
     */
    private void getRevenueFlowTrend() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("timeDimension", selectUnit);
            jsonObject.put("staffId", personSubBean.staffId);

            // MONTH and QUARTER span the current year, from its first day at 00:00:00 to the end
            // of today. Any other unit (YEAR from the shown labels) starts at 1 January of the
            // year returned by Utils.getYearMinusFive.
            if (selectUnit.equals("MONTH") || selectUnit.equals("QUARTER")) {
                jsonObject.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else {
                jsonObject.put("startTime", Utils.getYearMinusFive() + "-01-01 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }


            // The body is raw JSON text holding timeDimension, staffId, startTime and endTime,
            // where each time is a date string followed by a clock time.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            mPresenter.getPlayWithMeRevenueFlowTrend(body);
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked here, while getPlayWithAccountInfo and
            // doBanOrUnsealAccount only print theirs.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same request shape as the revenue trend but for the order chart, keyed by selectOrderUnit;
     * the reply goes to onGetPlayWithOrderDateSuccess.
     */
    private void getPlayWithOrderDate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeDimension", selectOrderUnit);
            jsonObject.put("staffId", personSubBean.staffId);

            // DAY starts at the date from Utils.getPreviousDate(7). MONTH and QUARTER cover the
            // current year to date, like the revenue chart.
            if (selectOrderUnit.equals("DAY")) {
                jsonObject.put("startTime", Utils.getPreviousDate(7) + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else if (selectOrderUnit.equals("MONTH") || selectOrderUnit.equals("QUARTER")) {
                jsonObject.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            mPresenter.getPlayWithOrderDate(body);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Requests the balance, frozen amount and order count. The body carries a staffIds array
     * holding only this staffId, as in {"staffIds":[id]}.
     */
    private void getPlayWithAccountInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(personSubBean.staffId);
            jsonObject.put("staffIds", jsonArray);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            mPresenter.getAgentPlayWithMeAccount(body);
        } catch (JSONException e) {
            // On a JSON error nothing is sent, so the three text views keep whatever the layout
            // shows.
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_play_with_sub_detail;
    }

    /**
     * A left click closes the screen and a right click opens the ban or unban confirmation. The
     * right title and the visibility of textForbiddenAccount are set once here from staffState.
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

        if (personSubBean != null) {
            // staffState 1 shows textForbiddenAccount and sets the unseal title. Any other value
            // hides the label and sets the ban title, matching doBanOrUnsealAccount, which calls
            // doAccountUnseal for 1 and doAccountBan otherwise.
            if (personSubBean.staffState == 1) {
                textForbiddenAccount.setVisibility(View.VISIBLE);
                mTitleBar.setRightTitle("解封账号");
            } else {
                textForbiddenAccount.setVisibility(View.GONE);
                mTitleBar.setRightTitle("封禁账号");
            }

            // The title bar shows the sub-account's aliasName.
            mTitleBar.setTitle(personSubBean.aliasName);
        }
    }

    private void forbiddenOrOpenAccount() {
        // Only the confirm callback sends a request; tapping outside just dismisses the dialog.
        ForbiddenNoticeDialog forbiddenNoticeDialog = new ForbiddenNoticeDialog(this, R.style.commonDialog);
        forbiddenNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick() {
                doBanOrUnsealAccount();
            }
        });
        forbiddenNoticeDialog.setCanceledOnTouchOutside(true);
        forbiddenNoticeDialog.show();

        // The content and description are set after show() and follow staffState. For 1 the
        // description is emptied; otherwise a warning description is filled in. Both texts include
        // the aliasName.
        if (personSubBean.staffState == 1) {
            forbiddenNoticeDialog.setContent("确定解封嗒嗒【" + personSubBean.aliasName + "】吗？");
            forbiddenNoticeDialog.setDesc("");
        } else {
            forbiddenNoticeDialog.setContent("确定封禁嗒嗒【" + personSubBean.aliasName + "】吗？");
            forbiddenNoticeDialog.setDesc("封禁后该代理的所有功能将无法操作");
        }
        forbiddenNoticeDialog.setConfirmText("确认");
    }

    /**
     * The same staffId body serves both actions; only the presenter method differs by staffState.
     * Success ends in onDoAccountUnsealSuccess or onDoAccountBanSuccess.
     */
    private void doBanOrUnsealAccount() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffId", personSubBean.staffId);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            if (personSubBean.staffState == 1) {
                mPresenter.doAccountUnseal(body);
            } else {
                mPresenter.doAccountBan(body);
            }

        } catch (JSONException e) {
            // A JSON error is only printed, so no request goes out and the dialog's confirm has no
            // further effect.
            e.printStackTrace();
        }
    }

    /**
     * One handler serves the three navigation rows and the six period labels. A period label
     * stores its unit, recolours its group of three and re-requests only its own chart, so the
     * revenue and order selections never affect each other.
     */
    @OnClick({R.id.layoutSkillList, R.id.layoutBenefitModify, R.id.layoutSubOrderList, R.id.textMonth, R.id.textQuarter, R.id.textYear, R.id.textOrderMonth, R.id.textOrderQuarter, R.id.textOrderDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSkillList:
                skipToSkillList();
                break;
            case R.id.layoutBenefitModify:
                skipToBenefitModify();
                break;
            case R.id.layoutSubOrderList:
                skipToOrderList();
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
            case R.id.textOrderDay:
                selectOrderUnit = "DAY";
                textOrderMonth.setTextColor(0xFF999999);
                textOrderQuarter.setTextColor(0xFF999999);
                textOrderDay.setTextColor(0xFF2DB88A);
                getPlayWithOrderDate();
                break;
        }
    }

    //跳转到技能列表
    private void skipToSkillList() {
        // Each navigation passes the same personSubBean under the key personSubBean, which the
        // target screens must read with that key.
        Intent intent = new Intent(this, AgentSkillListActivity.class);
        intent.putExtra("personSubBean", personSubBean);
        startActivity(intent);
    }

    //跳转到收益修改页
    private void skipToBenefitModify() {
        Intent intent = new Intent(this, AgentModifyPlayWithBenefitActivity.class);
        intent.putExtra("personSubBean", personSubBean);
        startActivity(intent);

    }

    //跳转到订单列表
    private void skipToOrderList() {
        Intent intent = new Intent(this, AgentPersonOrderActivity.class);
        intent.putExtra("personSubBean", personSubBean);
        startActivity(intent);

    }

    @Override
    public void showLoading() {
        // Shown and hidden around presenter requests through the base activity's progress dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the message the presenter supplies.
        Toasty.error(AgentSubPlayWithDetailActivity.this, msg, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Unlike onError, the passed msg is ignored and a fixed network notice is shown.
        Toasty.error(AgentSubPlayWithDetailActivity.this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {
        // Both the wrapper and its data are null-checked. balance and frozenAmount are joined to
        // an empty string to make text, while orderNums goes to setText as is.
        if (baseObjectEntity != null && baseObjectEntity.data != null) {
            MyIncomeBean data = baseObjectEntity.data;
            textMyInCome.setText("" + data.balance);
            textOrderNumber.setText(data.orderNums);
            textFreezeAccount.setText("" + data.frozenAmount);
        }
    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity) {

    }

    @Override
    public void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> baseObjectEntity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity) {

    }

    @Override
    public void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> baseObjectEntity) {

    }

    @Override
    public void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoExaminePlayWithSkillSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceSaveSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoSkillPriceUpdateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onAddAgentPlaymateSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoOpenFreezeAmountSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity baseObjectEntity) {
        // Returns RESULT_OK to the caller and closes, rather than updating the staffState-based
        // title and label in place.
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity baseObjectEntity) {
        // Same ending as a ban, so the caller cannot tell the two actions apart from the result
        // code alone.
        Toasty.success(this, "操作成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetAgentAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {
        // Turns the period-to-amount map into line points. Keys are copied into keyList in the
        // map's iteration order, and index i becomes the x value: keys A, B and C give points at x
        // 0, 1 and 2 labelled A, B and C.
        if (baseObjectEntity != null) {
            Map<String, Float> data = baseObjectEntity.data;
            List<String> keyList = new ArrayList<>(data.keySet());

            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new Entry(i, data.get(key)));
            }

            // Fixes the y axis floor at zero, whatever the smallest amount is.
            lineChart.getAxisLeft().setAxisMinimum(0f);
            // 设置X轴的格式化程序
            XAxis xAxis = lineChart.getXAxis();
            // One label per point with granularity 1 keeps labels on whole indices, so the
            // formatter below is asked for indices such as 0, 1 and 2.
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f); // 设置粒度，以便标签之间不重复
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Maps an x index back to its key. Indices at or past the list end get an
                    // empty label: with 3 keys, 3.0 yields "".
                    if (value < entries.size()) {
                        return keyList.get((int) value); // 自定义标签文本
                    } else {
                        return ""; // 当索引超出数据列表范围时返回空字符串
                    }
                }
            });
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(0xFF2DB88A); // 线的颜色
            dataSet.setValueTextColor(0xFF999999); // 用于显示值文本的颜色
            dataSet.setLineWidth(1f); // 线的宽度
            dataSet.setCircleColor(0xFF2DB88A); // 圆形节点的颜色
            dataSet.setCircleRadius(2f); // 圆形节点的半径
            dataSet.setDrawCircleHole(false); // 圆形节点不绘制中心孔

            // Setting new data replaces the previous line, so switching the period redraws from
            // scratch after invalidate().
            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);

            lineChart.getDescription().setEnabled(false);    //不显示图表描述
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴显示的位置，默认是顶部，这里设置为底部
            lineChart.getAxisLeft().setDrawGridLines(false);   //左侧Y轴不绘制网格线
            lineChart.getAxisRight().setEnabled(false);  //隐藏右侧Y轴

            lineChart.getLegend().setEnabled(false);
            lineChart.invalidate();
        }
    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> baseObjectEntity) {
        // Same mapping as the revenue chart, but into bars. Index i is the bar's x position and
        // keyList.get(i) is the source of its label.
        if (baseObjectEntity != null) {
            Map<String, Float> data = baseObjectEntity.data;
            List<String> keyList = new ArrayList<>(data.keySet());

            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                entries.add(new BarEntry(i, data.get(key)));
            }


            barChart.getAxisLeft().setAxisMinimum(0f);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelCount(entries.size());
            xAxis.setGranularity(1f); // 设置粒度，以便标签之间不重复
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < entries.size()) {
                        String s = keyList.get((int) value);
                        // A key with three dash-separated parts drops the first one, so X-Y-Z is
                        // shown as Y-Z. A key with any other number of parts is shown whole.
                        String[] split = s.split("-");

                        if (split.length == 3) {
                            return split[1] + "-" + split[2]; // 自定义标签文本
                        } else {
                            return keyList.get((int) value); // 自定义标签文本
                        }
                    } else {
                        return ""; // 当索引超出数据列表范围时返回空字符串
                    }
                }
            });

            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#2DB88A"));
            dataSet.setValueTextColor(0xFF999999); // 用于显示值文本的颜色
            dataSet.setValueTextSize(12f);

            BarData barData = new BarData(dataSet);

            // 设置柱状图的宽度（0.0f - 1.0f）
            float barWidth = 0.9f;
            // Each bar takes 0.9 of its unit slot, leaving a small gap between bars. setFitBars
            // below pads the x axis by half a bar width so the first and last bars fit inside the
            // chart.
            barData.setBarWidth(barWidth);

            // As with the line chart, this replaces the previous bars before the redraw.
            barChart.setData(barData);

            barChart.getDescription().setEnabled(false);    //不显示图表描述
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴显示的位置，默认是顶部，这里设置为底部
            barChart.getAxisLeft().setDrawGridLines(false);   //左侧Y轴不绘制网格线
            barChart.getAxisRight().setEnabled(false);  //隐藏右侧Y轴
            barChart.setFitBars(true);
            barChart.getLegend().setEnabled(false);
            barChart.invalidate();
        }
    }

    @Override
    public void onSetUpProfitSharingSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {

    }

    @Override
    public void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity) {

    }
}
