/*
 * Connects MyPublishAllFragment to its inflated layout: the constructor finds three views in
 * source and writes them into the fragment's fields, and unbind clears those fields and the link
 * to the fragment. It needs the layout to exist when constructed.
 */
package com.aldatec.xydd.ui.mine.my_publish.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MyPublishAllFragment_ViewBinding implements Unbinder {
  private MyPublishAllFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, if an id is absent or the view is of another
   * type.
   */
  public MyPublishAllFragment_ViewBinding(MyPublishAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishAllFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
