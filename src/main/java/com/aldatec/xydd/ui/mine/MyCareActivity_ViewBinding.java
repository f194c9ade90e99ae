/*
 * Looks up MyCareActivity's four bound views by id, assigns them to its fields and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set. No click listeners are attached because the activity has no click-bound
 * methods.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MyCareActivity_ViewBinding implements Unbinder {
    private MyCareActivity target;

    public MyCareActivity_ViewBinding(MyCareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCareActivity_ViewBinding(MyCareActivity target, View source) {
        this.target = target;

        // Each view is required and type-checked; a missing id fails with an error naming the
        // quoted field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recycler_care = Utils.findRequiredViewAsType(source, R.id.recycler_care, "field 'recycler_care'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshCareLayout = Utils.findRequiredViewAsType(source, R.id.refreshCareLayout, "field 'refreshCareLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCareActivity target = this.target;
        // Bindings can be cleared only once; target is nulled before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recycler_care = null;
        target.layoutNoData = null;
        target.refreshCareLayout = null;
    }
}
