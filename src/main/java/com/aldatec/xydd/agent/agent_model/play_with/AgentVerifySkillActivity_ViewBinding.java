/*
 * Binds AgentVerifySkillActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * it to the activity's field. It also hooks both decision buttons to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentVerifySkillActivity_ViewBinding implements Unbinder {
  private AgentVerifySkillActivity target;

  private View btnNoAgreeView;

  private View btnAgreeView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public AgentVerifySkillActivity_ViewBinding(AgentVerifySkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentVerifySkillActivity_ViewBinding(final AgentVerifySkillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textProjectName = Utils.findRequiredViewAsType(source, R.id.textProjectName, "field 'textProjectName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.textTabValue = Utils.findRequiredViewAsType(source, R.id.textTabValue, "field 'textTabValue'", TextView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    // The button views are kept in fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    btnNoAgreeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not send two decisions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgentVerifySkillActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textProjectName = null;
    target.textProjectType = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.textTabName = null;
    target.textTabValue = null;
    target.recycler_charge_item = null;

    // Detaching the listeners drops their reference to the activity.
    btnNoAgreeView.setOnClickListener(null);
    btnNoAgreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
