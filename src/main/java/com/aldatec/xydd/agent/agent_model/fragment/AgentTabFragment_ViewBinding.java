/*
 * Connects AgentTabFragment's three view fields to views found by id under the given root view,
 * and sets them back to null on unbind.
 */
package com.aldatec.xydd.agent.agent_model.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentTabFragment_ViewBinding implements Unbinder {
  private AgentTabFragment target;

  @UiThread
  public AgentTabFragment_ViewBinding(AgentTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with that id is missing or has another type, so
    // the layout must contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTabFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
