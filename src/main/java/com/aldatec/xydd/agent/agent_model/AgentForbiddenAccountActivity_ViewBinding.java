/*
 * Binds AgentForbiddenAccountActivity's four view fields and its search click, then clears them
 * again in unbind. Each view is looked up by id under a source root; the one-argument constructor
 * uses the window's decor view as that root. findRequiredViewAsType throws if an id is missing or
 * has the wrong type. Clicks on textSearch pass through DebouncingOnClickListener before reaching
 * onViewClicked.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentForbiddenAccountActivity_ViewBinding implements Unbinder {
    private AgentForbiddenAccountActivity target;
    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View textSearchView;

    public AgentForbiddenAccountActivity_ViewBinding(AgentForbiddenAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentForbiddenAccountActivity_ViewBinding(final AgentForbiddenAccountActivity target, View source) {
        this.target = target;
        target.mTitleBar = (TitleBar) Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.editSearch = (EditText) Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        target.viewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
        textSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AgentForbiddenAccountActivity target = this.target;
        // unbind is single-use. target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.editSearch = null;
        target.viewPager = null;
        target.tabLayout=null;

        // Removing the listener drops the anonymous class's reference to the activity.
        textSearchView.setOnClickListener(null);
        textSearchView = null;
    }
}
