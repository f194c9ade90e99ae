/*
 * Binds the agent dashboard the same way as the partner one, with more entry rows. Each view is
 * found under a root and written into the activity's field if it has one. If it is clickable, it
 * is also saved here and given a debounced listener that forwards the view to the activity's
 * single onViewClicked. Five entry rows have no activity field and exist only through this object.
 * Create it after setContentView and unbind it exactly once; any id absent from the layout makes
 * construction throw.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;

/**
 * Binds the agent dashboard texts and charts, and routes the period tabs and entry rows to
 * onViewClicked.
 */
public class AgentPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is how a repeated unbind is detected.
   */
  private AgentPersonDetailActivity target;

  /**
   * Rows bound for clicks only: the activity holds no reference to them, only these fields.
   */
  private View layoutSubAgentListView;
  private View layoutSubPlayWithListView;
  private View layoutSubFreezeInfoView;
  private View layoutBenefitInfoView;
  private View layoutSubOrderListView;
  /**
   * Period tabs, also exposed as activity fields; kept here to detach their listeners.
   */
  private View textMonthView;
  private View textQuarterView;
  private View textYearView;
  private View textOrderDayView;
  private View textOrderMonthView;
  private View textOrderQuarterView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public AgentPersonDetailActivity_ViewBinding(AgentPersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter for correctness; a missing id stops binding at the first
   * one that fails, leaving later fields unset.
   */
  public AgentPersonDetailActivity_ViewBinding(final AgentPersonDetailActivity target, View source) {
    this.target = target;

    // One local reused for every clickable view: looked up, cast into its field where there is
    // one, saved, then given its listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // castView throws if the view is not a TextView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.textMonth, "field 'textMonth' and method 'onViewClicked'");
    target.textMonth = Utils.castView(view, R.id.textMonth, "field 'textMonth'", TextView.class);
    textMonthView = view;
    // Rapid repeat clicks are dropped by the debouncing listener before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its own view, so onViewClicked must switch on the view's id; a new
        // clickable id needs a case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textQuarter, "field 'textQuarter' and method 'onViewClicked'");
    target.textQuarter = Utils.castView(view, R.id.textQuarter, "field 'textQuarter'", TextView.class);
    textQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textYear, "field 'textYear' and method 'onViewClicked'");
    target.textYear = Utils.castView(view, R.id.textYear, "field 'textYear'", TextView.class);
    textYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only texts and the bar chart get no listener and are not saved.
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // Second group of period tabs, handled by the same method as the first.
    view = Utils.findRequiredView(source, R.id.textOrderDay, "field 'textOrderDay' and method 'onViewClicked'");
    target.textOrderDay = Utils.castView(view, R.id.textOrderDay, "field 'textOrderDay'", TextView.class);
    textOrderDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textOrderMonth, "field 'textOrderMonth' and method 'onViewClicked'");
    target.textOrderMonth = Utils.castView(view, R.id.textOrderMonth, "field 'textOrderMonth'", TextView.class);
    textOrderMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textOrderQuarter, "field 'textOrderQuarter' and method 'onViewClicked'");
    target.textOrderQuarter = Utils.castView(view, R.id.textOrderQuarter, "field 'textOrderQuarter'", TextView.class);
    textOrderQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display only, like the income texts.
    target.textSubordinateNumber = Utils.findRequiredViewAsType(source, R.id.textSubordinateNumber, "field 'textSubordinateNumber'", TextView.class);
    // The string names only the method because no field receives this view; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.layoutSubAgentList, "method 'onViewClicked'");
    layoutSubAgentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubPlayWithList, "method 'onViewClicked'");
    layoutSubPlayWithListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubFreezeInfo, "method 'onViewClicked'");
    layoutSubFreezeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as in the partner binding, so both activities' onViewClicked see
    // R.id.layoutBenefitInfo for this row.
    view = Utils.findRequiredView(source, R.id.layoutBenefitInfo, "method 'onViewClicked'");
    layoutBenefitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubOrderList, "method 'onViewClicked'");
    layoutSubOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared before the fields, so a second call fails fast at
    // the null check.
    AgentPersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, releasing the views after the activity is
    // destroyed.
    target.mTitleBar = null;
    target.lineChart = null;
    target.textMonth = null;
    target.textQuarter = null;
    target.textYear = null;
    target.textMyInCome = null;
    target.textFreezeAccount = null;
    target.barChart = null;
    target.textOrderDay = null;
    target.textOrderMonth = null;
    target.textOrderQuarter = null;
    target.textSubordinateNumber = null;

    // Listeners are removed before the references are dropped; each listener captures the activity
    // through target.
    layoutSubAgentListView.setOnClickListener(null);
    layoutSubAgentListView = null;
    layoutSubPlayWithListView.setOnClickListener(null);
    layoutSubPlayWithListView = null;
    layoutSubFreezeInfoView.setOnClickListener(null);
    layoutSubFreezeInfoView = null;
    layoutBenefitInfoView.setOnClickListener(null);
    layoutBenefitInfoView = null;
    layoutSubOrderListView.setOnClickListener(null);
    layoutSubOrderListView = null;
    textMonthView.setOnClickListener(null);
    textMonthView = null;
    textQuarterView.setOnClickListener(null);
    textQuarterView = null;
    textYearView.setOnClickListener(null);
    textYearView = null;
    textOrderDayView.setOnClickListener(null);
    textOrderDayView = null;
    textOrderMonthView.setOnClickListener(null);
    textOrderMonthView = null;
    textOrderQuarterView.setOnClickListener(null);
    textOrderQuarterView = null;
  }
}
