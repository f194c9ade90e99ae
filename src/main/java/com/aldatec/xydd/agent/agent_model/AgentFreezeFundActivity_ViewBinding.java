/*
 * Connects the freeze-fund screen's layout to its activity. The constructor finds five views and
 * stores them in the activity's fields. It also attaches click listeners to two more views, and
 * both listeners call the activity's onViewClicked. unbind undoes all of this, and it can run only
 * once.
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

public class AgentFreezeFundActivity_ViewBinding implements Unbinder {
  private AgentFreezeFundActivity target;

  private View textGoOpenFreezeView;

  private View btnConfirmView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the activity's whole layout.
   */
  public AgentFreezeFundActivity_ViewBinding(AgentFreezeFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentFreezeFundActivity_ViewBinding(final AgentFreezeFundActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
    target.textAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.textAccumulatedIncome, "field 'textAccumulatedIncome'", TextView.class);
    target.textFreezeFund = Utils.findRequiredViewAsType(source, R.id.textFreezeFund, "field 'textFreezeFund'", TextView.class);
    target.editFreezeAmount = Utils.findRequiredViewAsType(source, R.id.editFreezeAmount, "field 'editFreezeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textGoOpenFreeze, "method 'onViewClicked'");
    // Kept so unbind can detach this listener later.
    textGoOpenFreezeView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot trigger onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgentFreezeFundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentName = null;
    target.textAccumulatedIncome = null;
    target.textFreezeFund = null;
    target.editFreezeAmount = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    textGoOpenFreezeView.setOnClickListener(null);
    textGoOpenFreezeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
