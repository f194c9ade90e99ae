/*
 * Connects the sub play-with list activity's four view fields to its layout and later clears them.
 * No click listeners are attached, so unbinding only nulls fields.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentSubSecondPlayWithActivity_ViewBinding implements Unbinder {
  private AgentSubSecondPlayWithActivity target;

  /**
   * Uses the decor view as root, so ids are searched across the whole window.
   */
  public AgentSubSecondPlayWithActivity_ViewBinding(AgentSubSecondPlayWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has a different view type.
   */
  public AgentSubSecondPlayWithActivity_ViewBinding(AgentSubSecondPlayWithActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentSubSecondPlayWithActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
