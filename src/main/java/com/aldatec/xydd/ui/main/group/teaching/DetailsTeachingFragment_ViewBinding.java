/*
 * Links a DetailsTeachingFragment's two RecyclerView fields to views found under a root view. The
 * constructor looks up both ids as required views, and unbind sets the fields back to null and can
 * run only once.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class DetailsTeachingFragment_ViewBinding implements Unbinder {
  private DetailsTeachingFragment target;

  public DetailsTeachingFragment_ViewBinding(DetailsTeachingFragment target, View source) {
    this.target = target;

    target.recycler_teaching = Utils.findRequiredViewAsType(source, R.id.recycler_teaching, "field 'recycler_teaching'", RecyclerView.class);
    target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailsTeachingFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_teaching = null;
    target.recycler_star = null;
  }
}
