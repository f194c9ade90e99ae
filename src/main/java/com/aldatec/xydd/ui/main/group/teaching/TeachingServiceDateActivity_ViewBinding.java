/*
 * Binds the date-picking screen's title bar and two recycler views into
 * TeachingServiceDateActivity's fields, and routes clicks on the confirm button to its
 * onViewClicked through a debounced listener. Each lookup throws if a required id is absent.
 * unbind may run once: it clears the fields and removes the confirm listener, and a second call
 * throws.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class TeachingServiceDateActivity_ViewBinding implements Unbinder {

    private TeachingServiceDateActivity target;

    private View btnConfirmView;

    public TeachingServiceDateActivity_ViewBinding(TeachingServiceDateActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeachingServiceDateActivity_ViewBinding(final TeachingServiceDateActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recycler_date = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recycler_date'", RecyclerView.class);
        target.recycler_classify = Utils.findRequiredViewAsType(source, R.id.recycler_classify, "field 'recycler_classify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener; the button is not stored in any activity
        // field.
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeachingServiceDateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recycler_date = null;
        target.recycler_classify = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
