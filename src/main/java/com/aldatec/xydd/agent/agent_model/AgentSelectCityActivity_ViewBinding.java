/*
 * Binds the title bar, search box, empty-state layout and list of AgentSelectCityActivity to its
 * fields and sends confirm-button clicks to onViewClicked; unbind reverses this once. Views are
 * looked up from the window's decor view unless a source view is passed, and a missing or mistyped
 * view throws when binding.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentSelectCityActivity_ViewBinding implements Unbinder {
  private AgentSelectCityActivity target;

  private View btnConfirmView;

  public AgentSelectCityActivity_ViewBinding(AgentSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSelectCityActivity_ViewBinding(final AgentSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the confirm button gets a listener here; the activity attaches its other handlers in
    // its own code.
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
    AgentSelectCityActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.editSearch = null;
    target.layoutNoData = null;
    target.recyclerView = null;

    // Detaching the listener ends its hold on the activity before the field is nulled.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
