/*
 * Attaches OrderActivity's title bar, view pager and tab layout from a view tree, and sets them
 * back to null in unbind.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Searches the whole window by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // Throws if any of the three ids is absent or has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrder, "field 'tabLayoutOrder'", TabLayout.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A second unbind call throws. The first one clears the target and all three fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.viewPagerOrder = null;
        target.tabLayoutOrder = null;
    }
}
