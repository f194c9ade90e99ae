/*
 * Finds the settled main screen's title bar, three text views and three lists in a view tree,
 * stores them in the activity's fields, and forwards clicks on the publish button to the
 * activity's onViewClicked. The constructor does all of this at once. unbind later clears every
 * field and removes the listener, so it must follow construction and may run only once.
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

public class SettledMainActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, which is how unbind detects a second call; it is null afterwards.
   */
  private SettledMainActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed on the button.
   */
  private View btnPublishView;

  public SettledMainActivity_ViewBinding(SettledMainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettledMainActivity_ViewBinding(final SettledMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textCompanionGame = Utils.findRequiredViewAsType(source, R.id.textCompanionGame, "field 'textCompanionGame'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    // Throws, naming the method in the message, if the layout has no publish button.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublishView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on publish reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettledMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail the check above rather
    // than silently run again.
    this.target = null;

    target.mTitleBar = null;
    target.textProjectType = null;
    target.textCompanionGame = null;
    target.recycler_selection_item = null;
    target.textTabName = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
