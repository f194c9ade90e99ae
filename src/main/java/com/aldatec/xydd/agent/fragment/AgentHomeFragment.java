/*
 * Shows an agent's home dashboard: account amounts, order counts and badge numbers, a bar chart of
 * daily active users and a revenue line chart. They are refreshed on every resume and on
 * pull-to-refresh. init creates the presenter, sets up the refresh layout, and then either starts
 * a one-shot location fix or shows a permission notice first. refreshData sends up to five JSON
 * POST requests through the presenter, and each result comes back on its matching onGet...Success
 * callback of AgentMainContract.View, which writes into the bound views. The selectUnit field is
 * shared between the day, month and quarter tabs and getRevenueFlowTrend, and it decides the time
 * window of the trend request.
 */
package com.aldatec.xydd.agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.income.AgentMyIncomeActivity;
import com.aldatec.xydd.agent.agent_model.income.AgentWithdrawalActivity;
import com.aldatec.xydd.agent.agent_model.message.AgentMessageActivity;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderActivity;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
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
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by AgentMainActivity, because showLoading, hideLoading and two click cases cast
 * getActivity() to that class.
 */
public class AgentHomeFragment extends BaseMvpFragment<AgentMainPresenter> implements AgentMainContract.View {


    @BindView(R.id.viewRedDot)
    public View viewRedDot;
    @BindView(R.id.textAccountAmount)
    TextView textAccountAmount;
    @BindView(R.id.textIncomeAmount)
    TextView textIncomeAmount;
    @BindView(R.id.textFreezeAmount)
    TextView textFreezeAmount;
    @BindView(R.id.textNoAssignNumber)
    TextView textNoAssignNumber;
    @BindView(R.id.textNoReceiveNumber)
    TextView textNoReceiveNumber;
    @BindView(R.id.textAfterSaleNumber)
    TextView textAfterSaleNumber;
    @BindView(R.id.textTodayOrderNumber)
    TextView textTodayOrderNumber;
    @BindView(R.id.textDoingOrderNumber)
    TextView textDoingOrderNumber;
    @BindView(R.id.textAllOrderNumber)
    TextView textAllOrderNumber;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.textQuarter)
    TextView textQuarter;
    @BindView(R.id.textDay)
    TextView textDay;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both stay null until initLocation runs, which happens only after fine location permission is
     * confirmed granted.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the last income payload; it is replaced on each successful income response that
     * carries data.
     */
    private MyIncomeBean myIncomeBean;


    /**
     * Receives the single fix started in initLocation. Error code 0 means success, and only then
     * is the city saved through SPHelper.setCity; a null result is ignored silently, and any other
     * code shows a warning with that code.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {

                    SPHelper.setCity(aMapLocation.getCity());

                } else {
                    Toasty.warning(getActivity(), "定位失败，错误码：" + aMapLocation.getErrorCode()).show();
                }
            }

        }
    };


    /**
     * Time dimension sent by getRevenueFlowTrend, set only to DAY, MONTH or QUARTER by the tab
     * clicks; it starts as DAY, so the first trend request uses the short daily window.
     */
    private String selectUnit = "DAY";

    @Override
    protected void init() {
        // The presenter must exist before any request goes out, since every request method below
        // calls mPresenter directly.
        mPresenter = new AgentMainPresenter();
        mPresenter.attachView(this);

        initRefresh();

        initPermission();
    }

    private void initPermission() {
        // When permission is already granted, location starts at once; otherwise the system prompt
        // is only shown after the user confirms the notice dialog.
        if (XXPermissions.isGrantedPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
            initLocation();
        } else {
            PermissionNoticeDialog dialog = new PermissionNoticeDialog(getActivity(), R.style.commonDialog);


            dialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    XXPermissions.with(getActivity())
                            .permission("android.permission.ACCESS_FINE_LOCATION")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // Only one permission is requested, so location starts only
                                    // when it is fully granted; anything less just warns.
                                    if (allGranted) {
                                        initLocation();
                                    } else {
                                        Toasty.warning(getActivity(), "获取位置权限失败，请手动授予位置权限").show();
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // doNotAskAgain means the system will no longer prompt, so
                                    // both branches can only ask the user to grant it by hand.
                                    if (doNotAskAgain) {
                                        Toasty.warning(getActivity(), "被永久拒绝授权，请手动授予位置权限").show();
                                    } else {
                                        Toasty.warning(getActivity(), "获取位置权限失败，请手动授予位置权限").show();
                                    }
                                }
                            });
                }
            });

            // Back press and outside taps do not dismiss the notice.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setPermission("允许APP访问你的位置？");
            dialog.setPermissionDesc("用于定位，获取周边服务人员信息");
        }
    }


    private void initLocation() {
        // Any exception from the client constructor is rethrown unchecked, so a failure here ends
        // in a crash rather than a skipped location fix.
        try {
            // Uses the application context, so the client does not keep a reference to the
            // activity.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {

            throw new RuntimeException(e);
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // An address is requested because the listener reads getCity() from the result.
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        // Listener and options must both be in place before startLocation; with once-location set,
        // the client reports a single result.
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    private void initRefresh() {
        // This sets a static default header for every SmartRefreshLayout in the app, not only this
        // one, and it is set again each time init runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                //指定为经典Header
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Load-more is off because this screen has no paging; pulling down runs the same
        // refreshData as onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();


        // Reloading on each resume keeps the amounts and counts current after the user returns
        // from the withdrawal, order or income screens started here.
        refreshData();


    }

    /**
     * The requests are sent one after another without waiting, so responses may arrive in any
     * order, and each callback touches only its own views. The spinner is stopped by the income
     * path or by any onError or onNetError.
     */
    private void refreshData() {

        //获取订单角标
        getAgentOrderCornerLabel();

        //获取我的收益信息
        getAgentMyIncomeInfo();
        //获取订单概览
        getOrderOverview();

        //获取日活跃用户图表数据
        getDailyActiveUsers();
        //获取收益流水趋势
        getRevenueFlowTrend();
    }

    /**
     * Sends an empty JSON object as the body; the reply is handled in
     * onGetAgentOrderCornerLabelSuccess.
     */
    private void getAgentOrderCornerLabel() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getAgentOrderCornerLabel(requestBody);
    }

    /**
     * Also sends an empty JSON object; the counts arrive in onGetOrderOverviewSuccess.
     */
    private void getOrderOverview() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mPresenter.getOrderOverview(requestBody);
    }

    /**
     * Always asks for the DAY dimension from Utils.getPreviousDate(6) at 00:00:00 through
     * Utils.getCurrentDate() at 23:59:59, whatever tab is selected for the line chart.
     */
    private void getDailyActiveUsers() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeDimension", "DAY");

            jsonObject.put("startTime", Utils.getPreviousDate(6) + " 00:00:00");
            jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getDailyActiveUsers(requestBody);
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked, unlike in getAgentMyIncomeInfo, where it is only
            // printed.
            throw new RuntimeException(e);
        }
    }

    private void getRevenueFlowTrend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeDimension", selectUnit);

            // MONTH and QUARTER share one window, from Utils.getFirstDayOfYear() to today; any
            // other value, including the default DAY, uses the same window as the daily-active
            // chart.
            if (selectUnit.equals("MONTH") || selectUnit.equals("QUARTER")) {
                jsonObject.put("startTime", Utils.getFirstDayOfYear() + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            } else {

                jsonObject.put("startTime", Utils.getPreviousDate(6) + " 00:00:00");
                jsonObject.put("endTime", Utils.getCurrentDate() + " 23:59:59");
            }


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mPresenter.getRevenueFlowTrend(requestBody);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the last account in the list whose isLogin flag is set, or null when none is set or
     * the list is empty.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> accountBeans) {

        LoginEntity.AccountBean bean = null;
        for (int i = 0; i < accountBeans.size(); i++) {
            LoginEntity.AccountBean accountBean = accountBeans.get(i);
            if (accountBean.isLogin) {
                bean = accountBean;
            }
        }
        return bean;
    }

    /**
     * The staff id comes from the account JSON cached through SPHelper. With nothing cached, no
     * request is sent and the spinner is stopped here, because the income callback that would stop
     * it never comes.
     */
    private void getAgentMyIncomeInfo() {
        String json = SPHelper.getLoginAccountBeanJson();
        if (!TextUtils.isEmpty(json)) {

            Gson gson = new Gson();
            LoginEntity.AccountBean accountBean = gson.fromJson(json, LoginEntity.AccountBean.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("staffId", accountBean.id);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mPresenter.getMyAgentIncome(requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            refreshLayout.finishRefresh(0);
        }


    }


    /**
     * Starts the order screen with an int extra named index; the handlers below pass 1, 3, 4 and
     * 6, while the all, today and list entries start it with no extra.
     */
    private void skipToOrder(int index) {
        Intent intent = new Intent(getActivity(), AgentOrderActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }


    /**
     * One handler serves every bound click; the three order cases with no break between them share
     * the plain order-screen launch.
     */
    @OnClick({R.id.btnWithdrawal, R.id.layoutAgentManage, R.id.layoutPlayWithManage, R.id.layoutIncomeInfo, R.id.textMonth, R.id.textQuarter, R.id.textDay, R.id.layoutAllOrder, R.id.layoutTodayOrder, R.id.layoutDoingOrder, R.id.layoutNoAssignOrder, R.id.layoutNoReceiveOrder, R.id.layoutAfterSaleOrder, R.id.layoutMessageList, R.id.layoutOrderList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnWithdrawal:
                startActivity(new Intent(getActivity(), AgentWithdrawalActivity.class));
                break;
            // Switches the host's bottom tab instead of opening a new screen: tab 2 for this
            // layout and tab 1 for layoutPlayWithManage.
            case R.id.layoutAgentManage:
                ((AgentMainActivity) getActivity()).switchBottomTab(2);
                break;
            case R.id.layoutPlayWithManage:
                ((AgentMainActivity) getActivity()).switchBottomTab(1);
                break;
            case R.id.layoutAllOrder:
            case R.id.layoutTodayOrder:
            case R.id.layoutOrderList:
                startActivity(new Intent(getActivity(), AgentOrderActivity.class));
                break;
            case R.id.layoutDoingOrder:
                skipToOrder(4);
                break;
            case R.id.layoutNoAssignOrder:
                skipToOrder(1);
                break;
            case R.id.layoutNoReceiveOrder:
                skipToOrder(3);
                break;
            case R.id.layoutMessageList:
                startActivity(new Intent(getActivity(), AgentMessageActivity.class));
                break;

            case R.id.layoutAfterSaleOrder:
                skipToOrder(6);
                break;

            case R.id.layoutIncomeInfo:
                startActivity(new Intent(getActivity(), AgentMyIncomeActivity.class));
                break;
            // Each tab sets selectUnit, colours itself green and the other two grey, then reloads
            // only the line chart; the bar chart and the counts are left as they are.
            case R.id.textMonth:
                selectUnit = "MONTH";

                textMonth.setTextColor(0xFF2DB88A);
                textQuarter.setTextColor(0xFF999999);
                textDay.setTextColor(0xFF999999);

                getRevenueFlowTrend();
                break;
            case R.id.textQuarter:
                selectUnit = "QUARTER";

                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF2DB88A);
                textDay.setTextColor(0xFF999999);
                getRevenueFlowTrend();

                break;
            case R.id.textDay:
                selectUnit = "DAY";

                textMonth.setTextColor(0xFF999999);
                textQuarter.setTextColor(0xFF999999);
                textDay.setTextColor(0xFF2DB88A);
                getRevenueFlowTrend();

                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_agent_home;
    }


    /**
     * Both loading methods delegate to the host activity's progress dialog.
     */
    @Override
    public void showLoading() {
        ((AgentMainActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AgentMainActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Every failure stops the pull-to-refresh spinner, so a failed request never leaves it
     * spinning.
     */
    @Override
    public void onError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onNetError(String errMsg) {
        // The server message errMsg is ignored, and a fixed network warning is shown instead.
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
        refreshLayout.finishRefresh(0);
    }

    /**
     * Callbacks for requests this fragment never sends are left empty; only income, order
     * overview, corner labels, daily active users and revenue trend are handled.
     */
    @Override
    public void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> entity) {

    }

    @Override
    public void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {

    }

    @Override
    public void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {
        if (entity != null && entity.data != null) {
            myIncomeBean = entity.data;

            // The amounts are joined unformatted with a currency suffix, so each shows as the
            // payload value prints in Java.
            textAccountAmount.setText(myIncomeBean.balance + "元");
            textIncomeAmount.setText(myIncomeBean.cumulativeGain + "元");
            textFreezeAmount.setText(myIncomeBean.frozenAmount + "元");

        }
        // Runs even when the response entity is null, so the pull-to-refresh spinner stops. This
        // is the only success response that finishes the refresh, so the spinner waits on the
        // income request alone.
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onDoAgentWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onDoAccountBanSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoAccountUnsealSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> entity) {

        // Each map key becomes a bar whose x value is the key's position in the key set's
        // iteration order, so the bars follow the map's own order and are not sorted.
        if (entity != null) {

            Map<String, Float> data = entity.data;
            List<String> keyList = new ArrayList<>(data.keySet());
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                barEntries.add(new BarEntry(i, data.get(key)));
            }
            // Pins the y axis at zero so bar heights start from the baseline even when every value
            // is large.
            barChart.getAxisLeft().setAxisMinimum(0f);


            XAxis barDataSetXAxis = barChart.getXAxis();
            // One label per bar, and a granularity of 1 stops labels appearing at fractional x
            // positions between bars.
            barDataSetXAxis.setLabelCount(barEntries.size());
            barDataSetXAxis.setGranularity(1f);
            barDataSetXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barDataSetXAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String formattedValue = "";
                    // Expects value to be a valid index into keyList and each key to have at least
                    // three dash-separated parts; a key a-b-c is labelled b-c.
                    String x = keyList.get((int) value);
                    String[] split = x.split("-");


                    formattedValue = split[1] + "-" + split[2];

                    return formattedValue;
                }
            });


            BarDataSet bulkMailDataSet = new BarDataSet(barEntries, "");
            bulkMailDataSet.setColor(Color.parseColor("#2DB88A"));
            bulkMailDataSet.setValueTextColor(0xFF999999);
            bulkMailDataSet.setValueTextSize(12f);


            BarData barData = new BarData(bulkMailDataSet);
            // A width of 0.9 leaves a gap of 0.1 between neighbouring bars, and setFitBars below
            // pads the x range so the first and last bars are not cut in half.
            barData.setBarWidth(0.9f);
            barChart.setData(barData);


            barChart.getDescription().setEnabled(false);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            barChart.setFitBars(true);
            barChart.getLegend().setEnabled(false);
            barChart.invalidate();

        }
    }

    @Override
    public void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> entity) {
        if (entity != null) {
            Map<String, Float> data = entity.data;
            // Same index mapping as the bar chart: the position in the key set's iteration order
            // becomes each point's x value.
            List<String> keyList = new ArrayList<>(data.keySet());
            List<Entry> barEntries = new ArrayList<>();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                barEntries.add(new Entry(i, data.get(key)));
            }
            lineChart.getAxisLeft().setAxisMinimum(0f);


            XAxis barDataSetXAxis = lineChart.getXAxis();
            barDataSetXAxis.setLabelCount(barEntries.size());
            barDataSetXAxis.setGranularity(1f);
            barDataSetXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barDataSetXAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String formattedValue = "";
                    // Positions past the last entry get a blank label instead of reading beyond
                    // keyList.
                    if (value<barEntries.size()){
                        String x = keyList.get((int) value);
                        String[] split = x.split("-");
                        // Labels by shape: a-b-c shows b-c; a two-part key whose second part
                        // contains Q is shown whole; other two-part keys show the second part with
                        // a month suffix, so a-3 shows 3月; any other key is shown as is.
                        if (split.length==3){
                            formattedValue = split[1] + "-" + split[2];
                        }else if (split.length==2){
                            if (split[1].contains("Q")){
                                formattedValue =keyList.get((int) value);
                            }else {
                                formattedValue = split[1] + "月";
                            }
                        }else {
                            formattedValue =keyList.get((int) value) ;
                        }

                        return formattedValue;
                    }else{
                        return "";
                    }

                }
            });


            LineDataSet lineDataSet = new LineDataSet(barEntries, "");
            lineDataSet.setColor(0xFF2DB88A);
            lineDataSet.setValueTextColor(0xFF999999);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleColor(0xFF2DB88A);
            lineDataSet.setCircleRadius(2f);
            // Points are drawn as small solid dots in the line colour.
            lineDataSet.setDrawCircleHole(false);

            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);


            lineChart.getDescription().setEnabled(false);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisRight().setEnabled(false);

            lineChart.getLegend().setEnabled(false);
            lineChart.invalidate();

        }
    }

    @Override
    public void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> entity) {
        if (entity != null) {
            AgentOrderNumberBean data = entity.data;
            // Counts are turned into strings by joining them with an empty string, so they show
            // exactly as Java prints the field values.
            textTodayOrderNumber.setText("" + data.todaySOrders);
            textDoingOrderNumber.setText("" + data.inProgressOrders);
            textAllOrderNumber.setText("" + data.allOrders);
        }
    }

    @Override
    public void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> entity) {
        if (entity != null) {
            Map<String, String> data = entity.data;
            if (data != null) {
                // The three badge counts are read under fixed keys of the response map; a missing
                // key gives null, which setText shows as empty text.
                String noAssignNumber = data.get("11");
                String noReceiveNumber = data.get("87");
                String afterSaleNumber = data.get("42");
                textNoAssignNumber.setText(noAssignNumber);
                textNoReceiveNumber.setText(noReceiveNumber);
                textAfterSaleNumber.setText(afterSaleNumber);

            }
        }
    }

}
