/*
 * Binds the title bar, the two text views and the recycler view of
 * AgentModifyPlayWithBenefitActivity into its fields and routes the confirm button's clicks to its
 * onViewClicked. unbind may run once; it nulls those fields and removes the listener.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentModifyPlayWithBenefitActivity_ViewBinding implements Unbinder {
  private AgentModifyPlayWithBenefitActivity target;

  private View btnConfirmView;

  public AgentModifyPlayWithBenefitActivity_ViewBinding(AgentModifyPlayWithBenefitActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AgentModifyPlayWithBenefitActivity_ViewBinding(
      final AgentModifyPlayWithBenefitActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
    target.textAgentPhone = Utils.findRequiredViewAsType(source, R.id.textAgentPhone, "field 'textAgentPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm button gets no field on the target; the view is kept only so unbind can detach
    // its debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentModifyPlayWithBenefitActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentName = null;
    target.textAgentPhone = null;
    target.recyclerView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
