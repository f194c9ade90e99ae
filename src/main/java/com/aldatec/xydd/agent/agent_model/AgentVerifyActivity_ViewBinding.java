/*
 * Binds the four view fields of AgentVerifyActivity (title bar, list, empty-state layout and
 * refresh layout) to views looked up by id under a root view, and clears them again in unbind. The
 * one-argument constructor uses the activity window's decor view as that root, and unbind may be
 * called only once per instance.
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

public class AgentVerifyActivity_ViewBinding implements Unbinder {
  private AgentVerifyActivity target;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set when
   * this runs.
   */
  public AgentVerifyActivity_ViewBinding(AgentVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentVerifyActivity_ViewBinding(AgentVerifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
