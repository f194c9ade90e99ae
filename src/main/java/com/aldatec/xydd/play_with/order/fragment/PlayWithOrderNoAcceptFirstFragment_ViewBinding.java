/*
 * ButterKnife-style binder for PlayWithOrderNoAcceptFirstFragment: the constructor fills its
 * recyclerView, layoutNoData and refreshLayout fields from views found by id in source, and unbind
 * sets those fields back to null.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderNoAcceptFirstFragment_ViewBinding implements Unbinder {
  private PlayWithOrderNoAcceptFirstFragment target;

  public PlayWithOrderNoAcceptFirstFragment_ViewBinding(
      PlayWithOrderNoAcceptFirstFragment target, View source) {
    this.target = target;

    // A lookup fails when an id is missing from source or names a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so calling unbind a second time throws IllegalStateException.
    PlayWithOrderNoAcceptFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
