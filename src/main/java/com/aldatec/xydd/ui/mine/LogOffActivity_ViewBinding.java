/*
 * Binds a LogOffActivity's views. The constructor puts the title bar into the activity's mTitleBar
 * field and gives the logout button a debouncing click listener that forwards to onViewClicked.
 * unbind() undoes both, and only once.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View btnLogoutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required-view lookups throw.
   */
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // The logout button has no field on the activity. btnLogoutView keeps it only so unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown makes any second unbind() fail at the null
    // check above instead of touching views again.
    this.target = null;

    target.mTitleBar = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
