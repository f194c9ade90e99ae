/*
 * Connects PlayWithMessageFragment's four view fields to the views in its inflated layout and
 * later clears them. The constructor looks up each view by id and casts it, failing with an
 * exception that names the field if a view is missing or of another type. unbind nulls the same
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.aldatec.xydd.play_with.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithMessageFragment_ViewBinding implements Unbinder {
  private PlayWithMessageFragment target;

  public PlayWithMessageFragment_ViewBinding(PlayWithMessageFragment target, View source) {
    this.target = target;

    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", RecyclerView.class);
    target.recycler_notice = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'recycler_notice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.recycler_message = null;
    target.recycler_notice = null;
    target.layoutNoData = null;
    target.refreshMessageLayout = null;
  }
}
