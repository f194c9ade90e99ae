/*
 * Connects an OrderNoCommentFragment to its inflated layout. The constructor looks up the three
 * views by id and stores them in the fragment's fields, failing when one is missing or has the
 * wrong type. unbind clears those fields again.
 */
package com.aldatec.xydd.ui.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class OrderNoCommentFragment_ViewBinding implements Unbinder {
  private OrderNoCommentFragment target;

  public OrderNoCommentFragment_ViewBinding(OrderNoCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderNoCommentFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
