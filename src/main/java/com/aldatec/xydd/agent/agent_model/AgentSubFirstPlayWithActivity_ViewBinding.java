/*
 * Binds the play-with screen's title bar, list, no-data layout and refresh layout to the
 * activity's fields, and clears them in unbind.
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

public class AgentSubFirstPlayWithActivity_ViewBinding implements Unbinder {
  private AgentSubFirstPlayWithActivity target;

  public AgentSubFirstPlayWithActivity_ViewBinding(AgentSubFirstPlayWithActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSubFirstPlayWithActivity_ViewBinding(AgentSubFirstPlayWithActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentSubFirstPlayWithActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mTitleBar = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
