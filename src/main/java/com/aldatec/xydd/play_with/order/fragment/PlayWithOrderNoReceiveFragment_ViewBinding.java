/*
 * Binds the recycler view, the empty-state layout and the refresh layout to the fragment's fields,
 * looking each up by id in the given root view. Butter Knife's findRequiredViewAsType throws if an
 * id is missing or the view has another type. unbind clears the fields and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderNoReceiveFragment_ViewBinding implements Unbinder {
  private PlayWithOrderNoReceiveFragment target;

  public PlayWithOrderNoReceiveFragment_ViewBinding(PlayWithOrderNoReceiveFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithOrderNoReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
