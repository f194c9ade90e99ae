/*
 * Connects AgentOpenFreezeFundActivity's view fields to views found by id under a root view, and
 * routes confirm-button clicks to its onViewClicked. unbind reverses this by clearing those fields
 * and the click listener.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentOpenFreezeFundActivity_ViewBinding implements Unbinder {
  private AgentOpenFreezeFundActivity target;

  private View btnConfirmView;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public AgentOpenFreezeFundActivity_ViewBinding(AgentOpenFreezeFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentOpenFreezeFundActivity_ViewBinding(final AgentOpenFreezeFundActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
    target.textFreezeFund = Utils.findRequiredViewAsType(source, R.id.textFreezeFund, "field 'textFreezeFund'", TextView.class);
    target.editOpenFreezeAmount = Utils.findRequiredViewAsType(source, R.id.editOpenFreezeAmount, "field 'editOpenFreezeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which limits
    // repeated unfreeze requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgentOpenFreezeFundActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentName = null;
    target.textFreezeFund = null;
    target.editOpenFreezeAmount = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
