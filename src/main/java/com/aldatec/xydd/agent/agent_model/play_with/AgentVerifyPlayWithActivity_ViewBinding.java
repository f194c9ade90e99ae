/*
 * Fills AgentVerifyPlayWithActivity's six view fields from its layout and routes clicks on
 * layoutShow to the activity's onViewClicked. unbind reverses both and may run only once.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentVerifyPlayWithActivity_ViewBinding implements Unbinder {
    private AgentVerifyPlayWithActivity target;

    /**
     * Kept because layoutShow has no field on the activity, yet unbind must still detach its
     * listener.
     */
    private View layoutShowView;

    /**
     * Roots the lookups at the decor view, so the activity's content view must already be set.
     */
    public AgentVerifyPlayWithActivity_ViewBinding(AgentVerifyPlayWithActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentVerifyPlayWithActivity_ViewBinding(final AgentVerifyPlayWithActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imageShow = Utils.findRequiredViewAsType(source, R.id.imageShow, "field 'imageShow'", ImageView.class);
        // A missing id or wrong view type throws, with the quoted description in the message. The
        // debounced listener ignores extra clicks posted in the same frame.
        view = Utils.findRequiredView(source, R.id.layoutShow, "method 'onViewClicked'");
        layoutShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the six fields and detaches the layoutShow listener. A second call throws because
     * target is cleared first.
     */
    @Override
    public void unbind() {
        AgentVerifyPlayWithActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.layoutNoData = null;
        target.refreshLayout = null;
        target.imageShow = null;

        layoutShowView.setOnClickListener(null);
        layoutShowView = null;
    }
}
