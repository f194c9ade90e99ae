/*
 * Connects the three view fields of PlayWithOrderAfterSaleFragment to views in its layout, and
 * later releases them. The constructor resolves each id in the source view through ButterKnife's
 * required-view lookup, which fails at once if a view is missing or has another type. unbind nulls
 * the fragment's fields and this object's own reference.
 */
package com.aldatec.xydd.play_with.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderAfterSaleFragment_ViewBinding implements Unbinder {
  private PlayWithOrderAfterSaleFragment target;

  public PlayWithOrderAfterSaleFragment_ViewBinding(PlayWithOrderAfterSaleFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithOrderAfterSaleFragment target = this.target;
    // A second unbind call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
