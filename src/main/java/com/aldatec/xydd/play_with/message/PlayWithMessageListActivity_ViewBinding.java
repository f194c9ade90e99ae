/*
 * Finds the activity's four annotated views by id inside a root view, assigns them to its fields,
 * and clears those fields again in unbind. The one-argument constructor uses the window's decor
 * view as the root. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * naming the field in its message.
 */
package com.aldatec.xydd.play_with.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithMessageListActivity_ViewBinding implements Unbinder {
  private PlayWithMessageListActivity target;

  @UiThread
  public PlayWithMessageListActivity_ViewBinding(PlayWithMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayWithMessageListActivity_ViewBinding(PlayWithMessageListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayWithMessageListActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_message = null;
    target.layoutNoData = null;
    target.refreshMessageLayout = null;
  }
}
