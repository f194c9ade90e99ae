/*
 * Attaches the three view fields of PlayWithOrderAllFragment to views found in the given layout
 * root, and detaches them on unbind. Each lookup uses ButterKnife's required-view helper, which
 * fails immediately when a view id is absent or the view has the wrong type. unbind clears the
 * fragment's fields and drops its own reference to the fragment.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderAllFragment_ViewBinding implements Unbinder {
  private PlayWithOrderAllFragment target;

  public PlayWithOrderAllFragment_ViewBinding(PlayWithOrderAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithOrderAllFragment target = this.target;
    // Calling unbind a second time throws, because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
