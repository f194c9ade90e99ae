/*
 * Connects the activity's four view fields to their views by id, taken from a given root view or
 * from the window's decor view. unbind later clears those fields and may be called only once.
 */
package com.aldatec.xydd.agent.agent_model.message;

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

public class AgentMessageListActivity_ViewBinding implements Unbinder {
  private AgentMessageListActivity target;

  @UiThread
  public AgentMessageListActivity_ViewBinding(AgentMessageListActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMessageListActivity_ViewBinding(AgentMessageListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMessageListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mTitleBar = null;
    target.recycler_message = null;
    target.layoutNoData = null;
    target.refreshMessageLayout = null;
  }
}
