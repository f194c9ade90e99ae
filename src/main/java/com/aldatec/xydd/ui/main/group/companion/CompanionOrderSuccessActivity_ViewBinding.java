/*
 * Binds CompanionOrderSuccessActivity to its layout. Five display views are written into the
 * activity's fields, and the order-detail and back-to-main buttons both send their clicks to the
 * activity's onViewClicked, which branches on id. The two button views are kept only here, so that
 * unbind() can detach their listeners. unbind() then nulls everything and throws if it is called
 * again.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class CompanionOrderSuccessActivity_ViewBinding implements Unbinder {

    private CompanionOrderSuccessActivity target;

    private View btnOrderDetailView;
    private View btnBackMainView;

    public CompanionOrderSuccessActivity_ViewBinding(CompanionOrderSuccessActivity target) {
        // Uses the decor view, so the content view must already be set. A required id that is
        // missing, or a view of the wrong class, makes the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CompanionOrderSuccessActivity_ViewBinding(final CompanionOrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textOrderResult = Utils.findRequiredViewAsType(source, R.id.textOrderResult, "field 'textOrderResult'", TextView.class);
        target.layoutOrderSuccessInfo = Utils.findRequiredViewAsType(source, R.id.layoutOrderSuccessInfo, "field 'layoutOrderSuccessInfo'", LinearLayout.class);
        target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
        target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.textOrderTime, "field 'textOrderTime'", TextView.class);
        // The buttons are found as plain Views because only their clicks matter. The debouncing
        // listener ignores rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.btn_order_detail, "method 'onViewClicked'");
        btnOrderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_main, "method 'onViewClicked'");
        btnBackMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanionOrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any later call hit the exception above.
        this.target = null;

        target.mTitleBar = null;
        target.textOrderResult = null;
        target.layoutOrderSuccessInfo = null;
        target.textOrderNumber = null;
        target.textOrderTime = null;

        // Removing the listeners drops their hold on the activity, which each one captures.
        btnOrderDetailView.setOnClickListener(null);
        btnOrderDetailView = null;
        btnBackMainView.setOnClickListener(null);
        btnBackMainView = null;
    }
}
