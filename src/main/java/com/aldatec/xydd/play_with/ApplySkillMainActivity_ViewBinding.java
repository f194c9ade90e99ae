/*
 * Binds ApplySkillMainActivity's title bar and two RecyclerViews from a view tree, and clears
 * those fields again on unbind.
 */
package com.aldatec.xydd.play_with;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ApplySkillMainActivity_ViewBinding implements Unbinder {
  private ApplySkillMainActivity target;

  /**
   * Uses the activity window's decor view as the tree to search.
   */
  public ApplySkillMainActivity_ViewBinding(ApplySkillMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplySkillMainActivity_ViewBinding(ApplySkillMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain all three views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_publish_item = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item, "field 'recycler_publish_item'", RecyclerView.class);
    target.recycler_publish_item_cell = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item_cell, "field 'recycler_publish_item_cell'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplySkillMainActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_publish_item = null;
    target.recycler_publish_item_cell = null;
  }
}
