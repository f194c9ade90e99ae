/*
 * Binds GetPriceMainActivity's title bar and its two RecyclerViews from the window's decor view or
 * a given root; it registers no click listeners, so unbind() only nulls the three fields after
 * clearing target.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class GetPriceMainActivity_ViewBinding implements Unbinder {
  private GetPriceMainActivity target;

  public GetPriceMainActivity_ViewBinding(GetPriceMainActivity target) {
    // Needs the content view already set, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GetPriceMainActivity_ViewBinding(GetPriceMainActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_publish_item = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item, "field 'recycler_publish_item'", RecyclerView.class);
    target.recycler_publish_item_cell = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item_cell, "field 'recycler_publish_item_cell'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GetPriceMainActivity target = this.target;
    // Calling unbind() twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_publish_item = null;
    target.recycler_publish_item_cell = null;
  }
}
