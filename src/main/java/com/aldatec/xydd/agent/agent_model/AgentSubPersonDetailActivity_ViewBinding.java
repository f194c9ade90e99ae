/*
 * Connects the agent sub-person detail activity's fields and click handling to its inflated
 * layout, and later undoes that link. The constructor looks up each required view by id and stores
 * it on the activity: the title bar, four income and count texts, six period selector texts, and
 * the line and bar charts. Ten views get a debounced click listener that forwards to the
 * activity's onViewClicked, and four of these are layouts that only take clicks and are stored on
 * no field. unbind must run at most once after construction; it clears both the activity's fields
 * and the listeners.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentSubPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which doubles as the "already
   * unbound" marker.
   */
  private AgentSubPersonDetailActivity target;

  /**
   * This field and the nine below keep each clickable view so that unbind can remove its listener,
   * which the activity's own fields cannot do for the four layouts that have no field there.
   */
  private View viewTextMonth;

  private View viewTextQuarter;

  private View viewTextYear;

  private View viewTextOrderDay;

  private View viewTextOrderMonth;

  private View viewTextOrderQuarter;

  private View viewLayoutBenefitInfo;

  private View viewLayoutSubOrderList;

  private View viewLayoutSubPlayWithList;

  private View viewLayoutSubFreezeInfo;

  /**
   * For an activity, binds against the window's decor view, so every id is searched across the
   * whole window content.
   */
  public AgentSubPersonDetailActivity_ViewBinding(AgentSubPersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is missing from source or has the wrong type, so
   * a layout change that drops or retypes one of these ids breaks the screen at bind time rather
   * than later.
   */
  public AgentSubPersonDetailActivity_ViewBinding(final AgentSubPersonDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
    target.textSubordinateNumber = Utils.findRequiredViewAsType(source, R.id.textSubordinateNumber, "field 'textSubordinateNumber'", TextView.class);
    // The view is found once and then cast, so the same instance is stored on the activity field,
    // kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.textMonth, "field 'textMonth' and method 'onViewClicked'");
    target.textMonth = Utils.castView(view, R.id.textMonth, "field 'textMonth'", TextView.class);
    viewTextMonth = view;
    // Debounced listener, so a second tap arriving before the first click has been handled is
    // dropped instead of calling onViewClicked twice; the activity tells the views apart by the v
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textQuarter, "field 'textQuarter' and method 'onViewClicked'");
    target.textQuarter = Utils.castView(view, R.id.textQuarter, "field 'textQuarter'", TextView.class);
    viewTextQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textYear, "field 'textYear' and method 'onViewClicked'");
    target.textYear = Utils.castView(view, R.id.textYear, "field 'textYear'", TextView.class);
    viewTextYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textOrderDay, "field 'textOrderDay' and method 'onViewClicked'");
    target.textOrderDay = Utils.castView(view, R.id.textOrderDay, "field 'textOrderDay'", TextView.class);
    viewTextOrderDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textOrderMonth, "field 'textOrderMonth' and method 'onViewClicked'");
    target.textOrderMonth = Utils.castView(view, R.id.textOrderMonth, "field 'textOrderMonth'", TextView.class);
    viewTextOrderMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textOrderQuarter, "field 'textOrderQuarter' and method 'onViewClicked'");
    target.textOrderQuarter = Utils.castView(view, R.id.textOrderQuarter, "field 'textOrderQuarter'", TextView.class);
    viewTextOrderQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Charts are only stored, not given listeners, so unbind clears them without detaching
    // anything.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // Click-only view: the description names only the method, and the activity receives it solely
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutBenefitInfo, "method 'onViewClicked'");
    viewLayoutBenefitInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubOrderList, "method 'onViewClicked'");
    viewLayoutSubOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubPlayWithList, "method 'onViewClicked'");
    viewLayoutSubPlayWithList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubFreezeInfo, "method 'onViewClicked'");
    viewLayoutSubFreezeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSubPersonDetailActivity target = this.target;
    // A repeated unbind is treated as a programming error and throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textMyInCome = null;
    target.textFreezeAccount = null;
    target.textSubordinateNumber = null;
    target.textMonth = null;
    target.textQuarter = null;
    target.textYear = null;
    target.textOrderDay = null;
    target.textOrderMonth = null;
    target.textOrderQuarter = null;
    target.lineChart = null;
    target.barChart = null;

    // The anonymous listeners capture the activity, so detaching them lets the views stop holding
    // it once unbinding is done.
    viewTextMonth.setOnClickListener(null);
    viewTextMonth = null;
    viewTextQuarter.setOnClickListener(null);
    viewTextQuarter = null;
    viewTextYear.setOnClickListener(null);
    viewTextYear = null;
    viewTextOrderDay.setOnClickListener(null);
    viewTextOrderDay = null;
    viewTextOrderMonth.setOnClickListener(null);
    viewTextOrderMonth = null;
    viewTextOrderQuarter.setOnClickListener(null);
    viewTextOrderQuarter = null;
    viewLayoutBenefitInfo.setOnClickListener(null);
    viewLayoutBenefitInfo = null;
    viewLayoutSubOrderList.setOnClickListener(null);
    viewLayoutSubOrderList = null;
    viewLayoutSubPlayWithList.setOnClickListener(null);
    viewLayoutSubPlayWithList = null;
    viewLayoutSubFreezeInfo.setOnClickListener(null);
    viewLayoutSubFreezeInfo = null;
  }
}
