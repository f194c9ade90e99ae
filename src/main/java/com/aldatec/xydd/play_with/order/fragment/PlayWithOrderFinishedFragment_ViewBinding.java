/*
 * ButterKnife-style binder for PlayWithOrderFinishedFragment: the constructor looks up
 * recyclerView, layoutNoData and refreshLayout by id in source and stores them in the fragment,
 * and unbind nulls them again.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderFinishedFragment_ViewBinding implements Unbinder {
  private PlayWithOrderFinishedFragment target;

  public PlayWithOrderFinishedFragment_ViewBinding(PlayWithOrderFinishedFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The stored target is nulled before the fields, so a repeated unbind throws
    // IllegalStateException.
    PlayWithOrderFinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
