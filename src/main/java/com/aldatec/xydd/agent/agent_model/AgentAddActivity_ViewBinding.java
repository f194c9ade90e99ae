/*
 * Connects AgentAddActivity's annotated fields to the views in its layout and sends clicks on the
 * city header and the confirm button to onViewClicked, in the form Butter Knife's Unbinder
 * expects. The constructor looks up each view by id and fails with an error naming the field when
 * a required view is missing or of the wrong type. unbind clears those fields and listeners and
 * may run only once.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields, and set to null once that is done.
   */
  private AgentAddActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View layoutSelectCityView;

  private View btnConfirmView;

  @UiThread
  public AgentAddActivity_ViewBinding(AgentAddActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAddActivity_ViewBinding(final AgentAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editAgentName = Utils.findRequiredViewAsType(source, R.id.editAgentName, "field 'editAgentName'", EditText.class);
    target.editAgentAccount = Utils.findRequiredViewAsType(source, R.id.editAgentAccount, "field 'editAgentAccount'", EditText.class);
    target.lineSelectCity = Utils.findRequiredView(source, R.id.lineSelectCity, "field 'lineSelectCity'");
    // This view is both a field and a click source, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutSelectCity, "field 'layoutSelectCity' and method 'onViewClicked'");
    target.layoutSelectCity = Utils.castView(view, R.id.layoutSelectCity, "field 'layoutSelectCity'", LinearLayout.class);
    layoutSelectCityView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAgentCity = Utils.findRequiredViewAsType(source, R.id.textAgentCity, "field 'textAgentCity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm button has no field and is looked up only to attach its click handler.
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
  @CallSuper
  public void unbind() {
    AgentAddActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.editAgentName = null;
    target.editAgentAccount = null;
    target.lineSelectCity = null;
    target.layoutSelectCity = null;
    target.textAgentCity = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    layoutSelectCityView.setOnClickListener(null);
    layoutSelectCityView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
