/*
 * Binds the detail screen's views into fields of a SkillScanDetailActivity, sends taps on its two
 * agree buttons to the activity's onViewClicked, and undoes both in unbind. Every view is looked
 * up once in the constructor, so a missing id fails there and not on first use. unbind may run
 * only once, and afterwards the activity's bound fields are null.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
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

public class SkillScanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; it becomes null once unbind has run,
   * which is how a second call is detected.
   */
  private SkillScanDetailActivity target;

  /**
   * The two buttons are not assigned to any activity field, so they are held here for unbind to
   * detach their listeners.
   */
  private View btnNoAgree;

  private View btnAgree;

  @UiThread
  public SkillScanDetailActivity_ViewBinding(SkillScanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillScanDetailActivity_ViewBinding(final SkillScanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type.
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
    btnNoAgree = view;
    // Both buttons share one handler, which tells them apart by view id, and the debouncing
    // listener collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgree = view;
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
    SkillScanDetailActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it alive.
    btnNoAgree.setOnClickListener(null);
    btnNoAgree = null;
    btnAgree.setOnClickListener(null);
    btnAgree = null;
  }
}
