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

/**
 * Binds the views of AgentSubPlayWithDetailActivity to its fields and sends clicks on nine views
 * to target.onViewClicked. unbind undoes this and may run only once.
 */
public class AgentSubPlayWithDetailActivity_ViewBinding implements Unbinder {
    private AgentSubPlayWithDetailActivity target;

    /**
     * Holds each view that got a click listener, so unbind can detach it. Views bound only as
     * fields need no entry here.
     */
    private View view7f080491;
    private View view7f0804e1;
    private View view7f08053b;
    private View view7f0804b1;
    private View view7f0804b6;
    private View view7f0804ba;
    private View view7f08028e;
    private View view7f080284;
    private View view7f0801ec;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs. Otherwise the required lookups fail.
     */
    public AgentSubPlayWithDetailActivity_ViewBinding(AgentSubPlayWithDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentSubPlayWithDetailActivity_ViewBinding(final AgentSubPlayWithDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // description string names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textForbiddenAccount = Utils.findRequiredViewAsType(source, R.id.textForbiddenAccount, "field 'textForbiddenAccount'", TextView.class);
        target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
        target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
        target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
        // This view is both a field and a click source, so it is found once and then cast. The
        // message names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.textMonth, "field 'textMonth' and method 'onViewClicked'");
        target.textMonth = Utils.castView(view, R.id.textMonth, "field 'textMonth'", TextView.class);
        view7f080491 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine click sources share this one handler, so onViewClicked must tell them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textQuarter, "field 'textQuarter' and method 'onViewClicked'");
        target.textQuarter = Utils.castView(view, R.id.textQuarter, "field 'textQuarter'", TextView.class);
        view7f0804e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textYear, "field 'textYear' and method 'onViewClicked'");
        target.textYear = Utils.castView(view, R.id.textYear, "field 'textYear'", TextView.class);
        view7f08053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textOrderDay, "field 'textOrderDay' and method 'onViewClicked'");
        target.textOrderDay = Utils.castView(view, R.id.textOrderDay, "field 'textOrderDay'", TextView.class);
        view7f0804b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textOrderMonth, "field 'textOrderMonth' and method 'onViewClicked'");
        target.textOrderMonth = Utils.castView(view, R.id.textOrderMonth, "field 'textOrderMonth'", TextView.class);
        view7f0804b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textOrderQuarter, "field 'textOrderQuarter' and method 'onViewClicked'");
        target.textOrderQuarter = Utils.castView(view, R.id.textOrderQuarter, "field 'textOrderQuarter'", TextView.class);
        view7f0804ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        // These three layouts have a click handler but no field on the activity, so only the
        // listener reference is kept.
        view = Utils.findRequiredView(source, R.id.layoutSubOrderList, "method 'onViewClicked'");
        view7f08028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSkillList, "method 'onViewClicked'");
        view7f080284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBenefitModify, "method 'onViewClicked'");
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read and cleared first, so a second unbind fails fast with
        // IllegalStateException instead of working on cleared state.
        AgentSubPlayWithDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        view7f080491.setOnClickListener(null);
        view7f080491 = null;
        view7f0804e1.setOnClickListener(null);
        view7f0804e1 = null;
        view7f08053b.setOnClickListener(null);
        view7f08053b = null;
        view7f0804b1.setOnClickListener(null);
        view7f0804b1 = null;
        view7f0804b6.setOnClickListener(null);
        view7f0804b6 = null;
        view7f0804ba.setOnClickListener(null);
        view7f0804ba = null;
        view7f08028e.setOnClickListener(null);
        view7f08028e = null;
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
    }
}
