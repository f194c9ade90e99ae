/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.aldatec.xydd.ui.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class OrderDoingFragment_ViewBinding implements Unbinder {
  private OrderDoingFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws an exception naming
   * the field.
   */
  public OrderDoingFragment_ViewBinding(OrderDoingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears the fragment's view fields and the stored target; calling it twice throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    OrderDoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
