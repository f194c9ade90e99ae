/*
 * Binds AgentVerifyDetailActivity's title bar and four text views, and routes clicks on its agree
 * and reject buttons to the activity's onViewClicked through debouncing listeners. The two button
 * views are kept so that unbind can detach their listeners, after which the activity's field
 * references are cleared.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentVerifyDetailActivity_ViewBinding implements Unbinder {
  private AgentVerifyDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners it attached.
   */
  private View btnNoAgreeView;
  private View btnAgreeView;

  public AgentVerifyDetailActivity_ViewBinding(AgentVerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentVerifyDetailActivity_ViewBinding(final AgentVerifyDetailActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textCompanySize = Utils.findRequiredViewAsType(source, R.id.textCompanySize, "field 'textCompanySize'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.textCity, "field 'textCity'", TextView.class);
    // The quoted method name appears in the error thrown when no button with this id exists.
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    btnNoAgreeView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentVerifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind throws instead of running again.
    this.target = null;

    target.mTitleBar = null;
    target.textName = null;
    target.textPhone = null;
    target.textCompanySize = null;
    target.textCity = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold a
    // callback into the released activity.
    btnNoAgreeView.setOnClickListener(null);
    btnNoAgreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
