/*
 * Binds the activity's five annotated view fields by looking up each view by id under a root view,
 * and sets them back to null on unbind.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentSkillListActivity_ViewBinding implements Unbinder {
    private AgentSkillListActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public AgentSkillListActivity_ViewBinding(AgentSkillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if a view is missing or has another type; the quoted field
     * name is used in that error message.
     */
    public AgentSkillListActivity_ViewBinding(AgentSkillListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_tab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recycler_tab'", RecyclerView.class);
        target.recycler_skill = Utils.findRequiredViewAsType(source, R.id.recycler_skill, "field 'recycler_skill'", RecyclerView.class);
    }

    /**
     * target is cleared on the first call, so a second unbind throws instead of nulling the fields
     * again.
     */
    @Override
    public void unbind() {
        AgentSkillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.layoutNoData = null;
        target.refreshLayout = null;
        target.recycler_tab = null;
        target.recycler_skill = null;
    }
}
