/*
 * Connects AgentSkillDetailActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the activity's field, and sends clicks on the approve and reject buttons to
 * onViewClicked. unbind reverses this by clearing the fields and detaching both click listeners.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentSkillDetailActivity_ViewBinding implements Unbinder {
  private AgentSkillDetailActivity target;

  private View btnNoAgreeView;

  private View btnAgreeView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public AgentSkillDetailActivity_ViewBinding(AgentSkillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSkillDetailActivity_ViewBinding(final AgentSkillDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws at bind time. The quoted text names the
    // field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textProjectName = Utils.findRequiredViewAsType(source, R.id.textProjectName, "field 'textProjectName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.textTabValue = Utils.findRequiredViewAsType(source, R.id.textTabValue, "field 'textTabValue'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    btnNoAgreeView = view;
    // The debouncing listener drops quick repeat taps, which keeps a double tap from sending two
    // review requests.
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
    AgentSkillDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textProjectName = null;
    target.textProjectType = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.textTabName = null;
    target.textTabValue = null;
    target.layoutBottom = null;
    target.recycler_charge_item = null;

    // Listeners are removed before the button references are dropped, so later taps no longer
    // reach the activity.
    btnNoAgreeView.setOnClickListener(null);
    btnNoAgreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
