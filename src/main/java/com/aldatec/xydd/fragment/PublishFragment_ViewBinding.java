/*
 * Links PublishFragment's recycler_publish field to the RecyclerView with id recycler_publish in
 * the given root view, and clears the field again on unbind.
 */
package com.aldatec.xydd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  public PublishFragment_ViewBinding(PublishFragment target, View source) {
    this.target = target;

    target.recycler_publish = Utils.findRequiredViewAsType(source, R.id.recycler_publish, "field 'recycler_publish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_publish = null;
  }
}
