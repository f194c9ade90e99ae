/*
 * Wires the companion publish screen to its inflated layout: the constructor looks up six views
 * and stores them in the activity's fields, then hooks the publish button to the activity's click
 * handler. unbind reverses this, clearing those fields and detaching the listener, and may run
 * only once per binding.
 */
package com.aldatec.xydd.ui.publish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class GameCompanionPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private GameCompanionPublishActivity target;

  /**
   * Kept only so unbind can detach the listener that the constructor set on this view.
   */
  private View btnPublish;

  public GameCompanionPublishActivity_ViewBinding(GameCompanionPublishActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public GameCompanionPublishActivity_ViewBinding(final GameCompanionPublishActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textCompanionGame = Utils.findRequiredViewAsType(source, R.id.textCompanionGame, "field 'textCompanionGame'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublish = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, which keeps a fast double tap from publishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameCompanionPublishActivity target = this.target;
    // A binding can be cleared once; calling unbind again throws instead of nulling fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textCompanionGame = null;
    target.recycler_selection_item = null;
    target.textTabName = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures the
    // activity.
    btnPublish.setOnClickListener(null);
    btnPublish = null;
  }
}
