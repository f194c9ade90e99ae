/*
 * Connects AgentMineFragment to its inflated layout and later disconnects it. The constructor
 * looks up two typed views by id and assigns them straight into the fragment's fields. It then
 * finds seven clickable views, keeps a reference to each, and gives each one a listener that
 * passes every click to the fragment's single onViewClicked method. unbind reverses both steps and
 * may run only once; the fragment's fields must not be used after it runs.
 */
package com.aldatec.xydd.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class AgentMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value here marks the bindings as
   * already cleared.
   */
  private AgentMineFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the other View fields below exist for the
   * same reason.
   */
  private View layoutSwitchRoleView;

  private View btnLogoutView;

  private View layoutFeedbackView;

  private View layoutPlayWithVerifyView;

  private View layoutServicePriceView;

  private View layoutOrderManageView;

  private View layoutForbiddenAccountView;

  public AgentMineFragment_ViewBinding(AgentMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or the view is not
    // a TextView, and the message names the field.
    target.textCurrentRole = Utils.findRequiredViewAsType(source, R.id.textCurrentRole, "field 'textCurrentRole'", TextView.class);
    target.layoutHasModifyPermission = Utils.findRequiredViewAsType(source, R.id.layoutHasModifyPermission, "field 'layoutHasModifyPermission'", LinearLayout.class);
    // One local variable is reused for all seven clickable views, and every listener calls the
    // same method, so onViewClicked must tell the views apart by getId.
    view = Utils.findRequiredView(source, R.id.layoutSwitchRole, "method 'onViewClicked'");
    layoutSwitchRoleView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler only once.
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
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPlayWithVerify, "method 'onViewClicked'");
    layoutPlayWithVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutServicePrice, "method 'onViewClicked'");
    layoutServicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderManage, "method 'onViewClicked'");
    layoutOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutForbiddenAccount, "method 'onViewClicked'");
    layoutForbiddenAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentMineFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    target.textCurrentRole = null;
    target.layoutHasModifyPermission = null;

    // Removing the listener drops the anonymous class, which captured the fragment, so the view no
    // longer holds a path back to it.
    layoutSwitchRoleView.setOnClickListener(null);
    layoutSwitchRoleView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutPlayWithVerifyView.setOnClickListener(null);
    layoutPlayWithVerifyView = null;
    layoutServicePriceView.setOnClickListener(null);
    layoutServicePriceView = null;
    layoutOrderManageView.setOnClickListener(null);
    layoutOrderManageView = null;
    layoutForbiddenAccountView.setOnClickListener(null);
    layoutForbiddenAccountView = null;
  }
}
