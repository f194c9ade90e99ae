/*
 * Connects an AgentHomeFragment to the views inside its inflated layout and routes their clicks
 * back to it. The constructor looks up each view by resource id under the given root and stores
 * the text, chart, refresh and dot views into the fragment's fields. It also attaches a debouncing
 * listener to fifteen views, all of which forward to the fragment's single onViewClicked method.
 * Those click views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind may be called once; afterwards the fragment's view fields are null.
 */
package com.aldatec.xydd.agent.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind, which uses the null value to
   * detect a second call.
   */
  private AgentHomeFragment target;

  /**
   * Views that carry a click listener, held here so unbind can clear each one; btnWithdrawal and
   * the layout views after it have no field on the fragment, so these are the only references this
   * binding keeps to them.
   */
  private View textMonthClickView;
  private View textQuarterClickView;
  private View textDayClickView;
  private View btnWithdrawalClickView;
  private View layoutIncomeInfoClickView;
  private View layoutOrderListClickView;
  private View layoutAgentManageClickView;
  private View layoutPlayWithManageClickView;
  private View layoutMessageListClickView;
  private View layoutTodayOrderClickView;
  private View layoutDoingOrderClickView;
  private View layoutAllOrderClickView;
  private View layoutNoAssignOrderClickView;
  private View layoutNoReceiveOrderClickView;
  private View layoutAfterSaleOrderClickView;

  /**
   * source must be the root containing every id looked up below; each required lookup throws with
   * its description string if the id is absent, so a layout missing any one of these views cannot
   * be bound at all.
   */
  public AgentHomeFragment_ViewBinding(final AgentHomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, because the same view is both cast into a
    // fragment field and given a listener.
    View view;
    // findRequiredViewAsType both finds and type-checks the view, so a layout that gives
    // textAccountAmount a different widget class fails here rather than at first use.
    target.textAccountAmount = Utils.findRequiredViewAsType(source, R.id.textAccountAmount, "field 'textAccountAmount'", TextView.class);
    target.textIncomeAmount = Utils.findRequiredViewAsType(source, R.id.textIncomeAmount, "field 'textIncomeAmount'", TextView.class);
    target.textFreezeAmount = Utils.findRequiredViewAsType(source, R.id.textFreezeAmount, "field 'textFreezeAmount'", TextView.class);
    target.textTodayOrderNumber = Utils.findRequiredViewAsType(source, R.id.textTodayOrderNumber, "field 'textTodayOrderNumber'", TextView.class);
    target.textDoingOrderNumber = Utils.findRequiredViewAsType(source, R.id.textDoingOrderNumber, "field 'textDoingOrderNumber'", TextView.class);
    target.textAllOrderNumber = Utils.findRequiredViewAsType(source, R.id.textAllOrderNumber, "field 'textAllOrderNumber'", TextView.class);
    target.textNoAssignNumber = Utils.findRequiredViewAsType(source, R.id.textNoAssignNumber, "field 'textNoAssignNumber'", TextView.class);
    target.textNoReceiveNumber = Utils.findRequiredViewAsType(source, R.id.textNoReceiveNumber, "field 'textNoReceiveNumber'", TextView.class);
    target.textAfterSaleNumber = Utils.findRequiredViewAsType(source, R.id.textAfterSaleNumber, "field 'textAfterSaleNumber'", TextView.class);
    // Month, quarter and day are both stored fields and click sources; the description names both,
    // so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.textMonth, "field 'textMonth' and method 'onViewClicked'");
    target.textMonth = Utils.castView(view, R.id.textMonth, "field 'textMonth'", TextView.class);
    textMonthClickView = view;
    // The debouncing listener drops a repeat click that arrives too soon after the previous one,
    // then calls doClick, which hands the clicked view to the fragment; onViewClicked therefore
    // has to tell all fifteen sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textQuarter, "field 'textQuarter' and method 'onViewClicked'");
    target.textQuarter = Utils.castView(view, R.id.textQuarter, "field 'textQuarter'", TextView.class);
    textQuarterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDay, "field 'textDay' and method 'onViewClicked'");
    target.textDay = Utils.castView(view, R.id.textDay, "field 'textDay'", TextView.class);
    textDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // viewRedDot is bound as a plain View with no type check, since no subclass is required for
    // it.
    target.viewRedDot = Utils.findRequiredView(source, R.id.viewRedDot, "field 'viewRedDot'");
    // From here on the views are only click sources: nothing is written into the fragment, and the
    // lookup description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnWithdrawal, "method 'onViewClicked'");
    btnWithdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIncomeInfo, "method 'onViewClicked'");
    layoutIncomeInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderList, "method 'onViewClicked'");
    layoutOrderListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgentManage, "method 'onViewClicked'");
    layoutAgentManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPlayWithManage, "method 'onViewClicked'");
    layoutPlayWithManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMessageList, "method 'onViewClicked'");
    layoutMessageListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTodayOrder, "method 'onViewClicked'");
    layoutTodayOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDoingOrder, "method 'onViewClicked'");
    layoutDoingOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAllOrder, "method 'onViewClicked'");
    layoutAllOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNoAssignOrder, "method 'onViewClicked'");
    layoutNoAssignOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNoReceiveOrder, "method 'onViewClicked'");
    layoutNoReceiveOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAfterSaleOrder, "method 'onViewClicked'");
    layoutAfterSaleOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment and its views so that neither this binding nor the listeners keep them
   * reachable after the view hierarchy is gone.
   */
  @Override
  public void unbind() {
    AgentHomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, this binding no longer
    // holds the fragment.
    this.target = null;

    // Any fragment code that runs after unbind and reads these fields sees null.
    target.textAccountAmount = null;
    target.textIncomeAmount = null;
    target.textFreezeAmount = null;
    target.textTodayOrderNumber = null;
    target.textDoingOrderNumber = null;
    target.textAllOrderNumber = null;
    target.textNoAssignNumber = null;
    target.textNoReceiveNumber = null;
    target.textAfterSaleNumber = null;
    target.textMonth = null;
    target.textQuarter = null;
    target.textDay = null;
    target.lineChart = null;
    target.barChart = null;
    target.refreshLayout = null;
    target.viewRedDot = null;

    // Each listener is removed before its reference is dropped, so a view that lives on stops
    // calling into the released fragment through the anonymous listener that captured it.
    textMonthClickView.setOnClickListener(null);
    textMonthClickView = null;
    textQuarterClickView.setOnClickListener(null);
    textQuarterClickView = null;
    textDayClickView.setOnClickListener(null);
    textDayClickView = null;
    btnWithdrawalClickView.setOnClickListener(null);
    btnWithdrawalClickView = null;
    layoutIncomeInfoClickView.setOnClickListener(null);
    layoutIncomeInfoClickView = null;
    layoutOrderListClickView.setOnClickListener(null);
    layoutOrderListClickView = null;
    layoutAgentManageClickView.setOnClickListener(null);
    layoutAgentManageClickView = null;
    layoutPlayWithManageClickView.setOnClickListener(null);
    layoutPlayWithManageClickView = null;
    layoutMessageListClickView.setOnClickListener(null);
    layoutMessageListClickView = null;
    layoutTodayOrderClickView.setOnClickListener(null);
    layoutTodayOrderClickView = null;
    layoutDoingOrderClickView.setOnClickListener(null);
    layoutDoingOrderClickView = null;
    layoutAllOrderClickView.setOnClickListener(null);
    layoutAllOrderClickView = null;
    layoutNoAssignOrderClickView.setOnClickListener(null);
    layoutNoAssignOrderClickView = null;
    layoutNoReceiveOrderClickView.setOnClickListener(null);
    layoutNoReceiveOrderClickView = null;
    layoutAfterSaleOrderClickView.setOnClickListener(null);
    layoutAfterSaleOrderClickView = null;
  }
}
