/*
 * Connects the fragment's list, empty view and refresh layout to views found by id in the inflated
 * root, and clears them again on unbind. Each lookup throws if the id is missing or the view has a
 * different type, so the layout must contain all three.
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

public class ForbiddenPlayWithFragment_ViewBinding implements Unbinder {
  private ForbiddenPlayWithFragment target;

  @UiThread
  public ForbiddenPlayWithFragment_ViewBinding(ForbiddenPlayWithFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenPlayWithFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
