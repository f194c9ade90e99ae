/*
 * Binds the three view fields of PlayWithOrderNoCommentFragment to views looked up by id in the
 * root view, and clears them in unbind.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderNoCommentFragment_ViewBinding implements Unbinder {
  private PlayWithOrderNoCommentFragment target;

  public PlayWithOrderNoCommentFragment_ViewBinding(PlayWithOrderNoCommentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, with the field name in
    // the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithOrderNoCommentFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
