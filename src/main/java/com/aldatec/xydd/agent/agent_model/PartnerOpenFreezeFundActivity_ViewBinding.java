/*
 * Binds the four annotated fields of PartnerOpenFreezeFundActivity to views in its layout. It also
 * routes debounced taps on the confirm button to the activity's onViewClicked, which is how
 * doConfirm gets triggered. unbind clears the fields and the listener and throws if called twice.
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

public class PartnerOpenFreezeFundActivity_ViewBinding implements Unbinder {
    private PartnerOpenFreezeFundActivity target;

    private View btnConfirmView;

    /**
     * Searches the whole decor view, so setContentView must have run before binding.
     */
    public PartnerOpenFreezeFundActivity_ViewBinding(PartnerOpenFreezeFundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PartnerOpenFreezeFundActivity_ViewBinding(final PartnerOpenFreezeFundActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws here, so the layout must define all four ids with
        // the expected classes.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
        target.textFreezeFund = Utils.findRequiredViewAsType(source, R.id.textFreezeFund, "field 'textFreezeFund'", TextView.class);
        target.editOpenFreezeAmount = Utils.findRequiredViewAsType(source, R.id.editOpenFreezeAmount, "field 'editOpenFreezeAmount'", EditText.class);
        // The button is kept only so unbind can detach its listener.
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
        PartnerOpenFreezeFundActivity target = this.target;
        // Clearing target before the fields makes a repeat call throw rather than act on a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.textAgentName = null;
        target.textFreezeFund = null;
        target.editOpenFreezeAmount = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
