/*
 * Binds the newer settled main screen by finding ten views in the given root: a title bar, four
 * text views and five lists. It writes each view into a field of the activity and forwards clicks
 * on the publish button to the activity's onViewClicked. All binding happens in the constructor.
 * unbind reverses it exactly once, nulling every field and detaching the listener.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class SettledMainNewActivity_ViewBinding implements Unbinder {
  private SettledMainNewActivity target;

  /**
   * The only reference to the publish button, kept so unbind can remove its listener; the activity
   * has no field for it.
   */
  private View btnPublishView;

  public SettledMainNewActivity_ViewBinding(SettledMainNewActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettledMainNewActivity_ViewBinding(final SettledMainNewActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the target field and appears in the exception thrown when the
    // ID is missing or the view is not of the requested class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Any view set before a failing lookup stays in its field, leaving the activity partly bound.
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.textSkillPrice = Utils.findRequiredViewAsType(source, R.id.textSkillPrice, "field 'textSkillPrice'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.recycler_charge_item2 = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item2, "field 'recycler_charge_item2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublishView = view;
    // Debounced, so rapid repeat taps on publish do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettledMainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above throw on any second unbind call.
    this.target = null;

    // Each of the ten fields assigned in the constructor is cleared here, so the activity keeps no
    // view references once unbound.
    target.mTitleBar = null;
    target.textProjectType = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.recycler_dynamics = null;
    target.textTabName = null;
    target.textSkillPrice = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;
    target.recycler_charge_item2 = null;

    // Detaching the listener ends the button's link to the activity.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
