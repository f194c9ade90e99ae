/*
 * ButterKnife-style binder for PlayWithOrderDoingFragment: the constructor finds recyclerView,
 * layoutNoData and refreshLayout by id in source and assigns them to the fragment's fields, and
 * unbind clears them.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderDoingFragment_ViewBinding implements Unbinder {
  private PlayWithOrderDoingFragment target;

  public PlayWithOrderDoingFragment_ViewBinding(PlayWithOrderDoingFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of silently
    // nulling again.
    PlayWithOrderDoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
