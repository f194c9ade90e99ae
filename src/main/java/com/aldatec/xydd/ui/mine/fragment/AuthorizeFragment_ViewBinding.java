/*
 * Connects AuthorizeFragment's two view fields to views found in the inflated layout, failing at
 * once if either id is missing or has the wrong type. unbind() clears those fields and the stored
 * fragment, and may be called only once.
 */
package com.aldatec.xydd.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AuthorizeFragment_ViewBinding implements Unbinder {
  private AuthorizeFragment target;

  public AuthorizeFragment_ViewBinding(AuthorizeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorizeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
