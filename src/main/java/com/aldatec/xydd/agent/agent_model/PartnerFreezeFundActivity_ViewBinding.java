/*
 * Connects a PartnerFreezeFundActivity to its inflated layout. The constructors look up five views
 * by resource id and store them in the activity's fields. They also put debounced click listeners
 * on two more views, and both listeners forward to the activity's onViewClicked. unbind reverses
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class PartnerFreezeFundActivity_ViewBinding implements Unbinder {
    private PartnerFreezeFundActivity target;

    private View textGoOpenFreezeView;
    private View btnConfirmView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs.
     */
    public PartnerFreezeFundActivity_ViewBinding(PartnerFreezeFundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PartnerFreezeFundActivity_ViewBinding(final PartnerFreezeFundActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout that
        // lacks any of these views fails here at bind time rather than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
        target.textAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.textAccumulatedIncome, "field 'textAccumulatedIncome'", TextView.class);
        target.textFreezeFund = Utils.findRequiredViewAsType(source, R.id.textFreezeFund, "field 'textFreezeFund'", TextView.class);
        target.editFreezeAmount = Utils.findRequiredViewAsType(source, R.id.editFreezeAmount, "field 'editFreezeAmount'", EditText.class);
        // The two clickable views are kept in fields only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.textGoOpenFreeze, "method 'onViewClicked'");
        textGoOpenFreezeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PartnerFreezeFundActivity target = this.target;
        // Clearing target before anything else makes a second call throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.textAgentName = null;
        target.textAccumulatedIncome = null;
        target.textFreezeFund = null;
        target.editFreezeAmount = null;

        textGoOpenFreezeView.setOnClickListener(null);
        textGoOpenFreezeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
