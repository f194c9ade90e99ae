/*
 * Binds the views of AgentSubPlayWithDetailActivity's layout into its fields and wires nine
 * clickable views to its single onViewClicked handler. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debounced listener that forwards the clicked view. The activity must create
 * the binder after its content view exists and call unbind once when done. unbind nulls the
 * activity's fields and removes every listener, and a second call throws.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentSubPlayWithDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind call is detected.
     */
    private AgentSubPlayWithDetailActivity target;

    /**
     * Clickable views are held here apart from the target's fields, so unbind can still detach
     * their listeners. The three layout views at the end have no target field at all.
     */
    private View textMonthView;
    private View textQuarterView;
    private View textYearView;
    private View textOrderDayView;
    private View textOrderMonthView;
    private View textOrderQuarterView;
    private View layoutSubOrderListView;
    private View layoutSkillListView;
    private View layoutBenefitModifyView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups fail.
     */
    public AgentSubPlayWithDetailActivity_ViewBinding(AgentSubPlayWithDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has another type. The quoted
     * description names the field or method in that error message.
     */
    public AgentSubPlayWithDetailActivity_ViewBinding(final AgentSubPlayWithDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textForbiddenAccount = Utils.findRequiredViewAsType(source, R.id.textForbiddenAccount, "field 'textForbiddenAccount'", TextView.class);
        target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
        target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
        target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
        // textMonth is both a field and a click source. The view is looked up once untyped, cast
        // for the field, and the raw view keeps the listener.
        view = Utils.findRequiredView(source, R.id.textMonth, "field 'textMonth' and method 'onViewClicked'");
        target.textMonth = Utils.castView(view, R.id.textMonth, "field 'textMonth'", TextView.class);
        textMonthView = view;
        // DebouncingOnClickListener drops further clicks posted in the same frame. Every listener
        // here forwards to the same onViewClicked, so that method must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The two charts are plain field bindings with no click handling.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        // Only a click handler is bound for this layout and the next two; the activity holds no
        // field for them.
        view = Utils.findRequiredView(source, R.id.layoutSubOrderList, "method 'onViewClicked'");
        layoutSubOrderListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSkillList, "method 'onViewClicked'");
        layoutSkillListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBenefitModify, "method 'onViewClicked'");
        layoutBenefitModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field and detaches all nine click listeners, so the view tree no longer
     * references the activity through this binder.
     */
    @Override
    public void unbind() {
        AgentSubPlayWithDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call trips the guard above even if this call
        // fails partway.
        this.target = null;

        target.mTitleBar = null;
        target.textForbiddenAccount = null;
        target.textMyInCome = null;
        target.textFreezeAccount = null;
        target.textOrderNumber = null;
        target.textMonth = null;
        target.textQuarter = null;
        target.textYear = null;
        target.textOrderDay = null;
        target.textOrderMonth = null;
        target.textOrderQuarter = null;

        target.lineChart = null;
        target.barChart = null;

        // Each listener is removed before its view reference is dropped, because afterwards there
        // is no handle left to reach it.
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
        layoutSubOrderListView.setOnClickListener(null);
        layoutSubOrderListView = null;
        layoutSkillListView.setOnClickListener(null);
        layoutSkillListView = null;
        layoutBenefitModifyView.setOnClickListener(null);
        layoutBenefitModifyView = null;
    }
}
