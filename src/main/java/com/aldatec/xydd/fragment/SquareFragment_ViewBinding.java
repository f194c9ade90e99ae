/*
 * Links SquareFragment's refreshLayout and recycler_square fields to the views with the same ids
 * in the given root view, and clears both fields on unbind.
 */
package com.aldatec.xydd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has that id, so the layout must contain both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_square = Utils.findRequiredViewAsType(source, R.id.recycler_square, "field 'recycler_square'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_square = null;
  }
}
