/*
 * Binds AgentOrderActivity's three view fields to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentOrderActivity_ViewBinding implements Unbinder {
    private AgentOrderActivity target;

    public AgentOrderActivity_ViewBinding(AgentOrderActivity target) {
        // With no source view given, the lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AgentOrderActivity_ViewBinding(AgentOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type. The string
        // names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrder, "field 'tabLayoutOrder'", TabLayout.class);

    }

    @Override
    public void unbind() {
        AgentOrderActivity target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
        target.viewPagerOrder = null;
        target.tabLayoutOrder = null;
    }
}
