/*
 * Connects PartnerMainActivity's income screen views to the activity's fields, and sends three
 * clickable views to its single onViewClicked handler, which gets the clicked view and must tell
 * them apart by it. The constructor looks up every view once under the given root and throws if an
 * id is missing or has the wrong type. unbind reverses this by clearing the activity's fields and
 * detaching the listeners. The three click targets are held here rather than on the activity, so
 * unbind can still reach them.
 */
package com.aldatec.xydd.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the income summary, the income list with its refresh layout and the empty view, and routes
 * the share, switch-role and logout clicks to onViewClicked.
 */
public class PartnerMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so that any later call is rejected.
   */
  private PartnerMainActivity target;

  private View layoutShareView;
  private View layoutSwitchRoleView;
  private View btnLogoutView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public PartnerMainActivity_ViewBinding(PartnerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerMainActivity_ViewBinding(final PartnerMainActivity target, View source) {
    this.target = target;

    View view;
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    target.textCumulativeGain = Utils.findRequiredViewAsType(source, R.id.textCumulativeGain, "field 'textCumulativeGain'", TextView.class);
    target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
    target.recycler_income_info = Utils.findRequiredViewAsType(source, R.id.recycler_income_info, "field 'recycler_income_info'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onViewClicked'");
    layoutShareView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSwitchRole, "method 'onViewClicked'");
    layoutSwitchRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PartnerMainActivity target = this.target;
    // A second call fails here, before it can reach the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    target.textMyInCome = null;
    target.textCumulativeGain = null;
    target.textFreezeAccount = null;
    target.recycler_income_info = null;
    target.refreshLayout = null;
    target.layoutNoData = null;

    // Detaching the listeners drops their reference to the activity, so views that outlive it no
    // longer keep it reachable.
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutSwitchRoleView.setOnClickListener(null);
    layoutSwitchRoleView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
