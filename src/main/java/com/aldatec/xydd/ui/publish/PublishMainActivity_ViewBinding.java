/*
 * Looks up the title bar and the two RecyclerViews by id, stores them in the activity's fields,
 * and clears them again on unbind.
 */
package com.aldatec.xydd.ui.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class PublishMainActivity_ViewBinding implements Unbinder {
  private PublishMainActivity target;

  public PublishMainActivity_ViewBinding(PublishMainActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishMainActivity_ViewBinding(PublishMainActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_publish_item = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item, "field 'recycler_publish_item'", RecyclerView.class);
    target.recycler_publish_item_cell = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item_cell, "field 'recycler_publish_item_cell'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishMainActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_publish_item = null;
    target.recycler_publish_item_cell = null;
  }
}
