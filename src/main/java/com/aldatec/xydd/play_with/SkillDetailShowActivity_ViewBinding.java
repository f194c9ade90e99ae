/*
 * Binds SkillDetailShowActivity's title bar, text views and recycler views to its fields by id,
 * and sends publish-button clicks to its onViewClicked. The publish button is kept only in a
 * private field of the binding, so that unbind can remove its listener. unbind may run once: it
 * clears target before nulling the fields, and a second call throws.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class SkillDetailShowActivity_ViewBinding implements Unbinder {
  private SkillDetailShowActivity target;

  /**
   * No activity field refers to the publish button, so this field is the only way for unbind to
   * reach its listener.
   */
  private View btnPublishView;

  /**
   * Uses the decor view as the search root, so setContentView must have run first, or the lookups
   * throw.
   */
  public SkillDetailShowActivity_ViewBinding(SkillDetailShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillDetailShowActivity_ViewBinding(final SkillDetailShowActivity target, View source) {
    this.target = target;

    View view;
    // The titleBar id is bound to mTitleBar; the quoted description is put into the exception if
    // it is missing.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.recycler_charge_item2 = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item2, "field 'recycler_charge_item2'", RecyclerView.class);
    // Fetched as a plain View because only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillDetailShowActivity target = this.target;
    // A null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textProjectType = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.recycler_dynamics = null;
    target.textTabName = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;
    target.recycler_charge_item2 = null;

    // Detaching the listener drops the captured activity reference held through this view.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
