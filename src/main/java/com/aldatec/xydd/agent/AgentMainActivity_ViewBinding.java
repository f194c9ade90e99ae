/*
 * Binds AgentMainActivity's four tab layouts and its red-dot view from a view tree, and routes
 * clicks on each tab to onViewClicked. The constructor fills the activity's fields and keeps each
 * clickable view so unbind can detach its listener. Unbind then clears everything and can run only
 * once.
 */
package com.aldatec.xydd.agent;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class AgentMainActivity_ViewBinding implements Unbinder {
  private AgentMainActivity target;

  private View layoutMineClickView;
  private View layoutPlayWithClickView;
  private View layoutAgentClickView;
  private View layoutHomeClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding.
   */
  public AgentMainActivity_ViewBinding(AgentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMainActivity_ViewBinding(final AgentMainActivity target, View view) {
    this.target = target;

    View view1;
    // Each lookup throws with the given description if the id is missing from the layout.
    view1 = Utils.findRequiredView(view, R.id.layoutHome, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view1, R.id.layoutHome, "field 'layoutHome'", LinearLayout.class);
    layoutHomeClickView = view1;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layoutPlayWith, "field 'layoutPlayWith' and method 'onViewClicked'");
    target.layoutPlayWith = Utils.castView(view1, R.id.layoutPlayWith, "field 'layoutPlayWith'", LinearLayout.class);
    layoutPlayWithClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layoutAgent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view1, R.id.layoutAgent, "field 'layoutAgent'", LinearLayout.class);
    layoutAgentClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layoutMine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = Utils.castView(view1, R.id.layoutMine, "field 'layoutMine'", LinearLayout.class);
    layoutMineClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dot is kept as a plain View, so no cast is needed.
    target.viewRedDot = Utils.findRequiredView(view, R.id.viewRedDot, "field 'viewRedDot'");
  }

  @Override
  public void unbind() {
    AgentMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHome = null;
    target.layoutPlayWith = null;
    target.layoutAgent = null;
    target.layoutMine = null;
    target.viewRedDot = null;

    // Removing the listeners stops the views from holding on to the activity through their click
    // handlers.
    layoutHomeClickView.setOnClickListener(null);
    layoutHomeClickView = null;
    layoutPlayWithClickView.setOnClickListener(null);
    layoutPlayWithClickView = null;
    layoutAgentClickView.setOnClickListener(null);
    layoutAgentClickView = null;
    layoutMineClickView.setOnClickListener(null);
    layoutMineClickView = null;
  }
}
