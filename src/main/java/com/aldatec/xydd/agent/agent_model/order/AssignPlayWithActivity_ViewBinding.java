/*
 * Wires the assign screen's views and clicks. It looks up the title bar, the empty-state layout
 * and the list by id and stores them on the activity. It also routes clicks on the two filter
 * layouts and the confirm button into the activity's onViewClicked. unbind reverses all of this
 * and can run only once.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AssignPlayWithActivity_ViewBinding implements Unbinder {
  private AssignPlayWithActivity target;

  private View layoutStateFilterView;
  private View layoutIntelligentFilterView;
  private View btnConfirmView;

  public AssignPlayWithActivity_ViewBinding(AssignPlayWithActivity target) {
    // Binding directly from an activity uses its window's decor view as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AssignPlayWithActivity_ViewBinding(final AssignPlayWithActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change shows up at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recycler_play_with = Utils.findRequiredViewAsType(source, R.id.recycler_play_with, "field 'recycler_play_with'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutStateFilter, "method 'onViewClicked'");
    layoutStateFilterView = view;
    // All three clickable views share onViewClicked, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIntelligentFilter, "method 'onViewClicked'");
    layoutIntelligentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssignPlayWithActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.layoutNoData = null;
    target.recycler_play_with = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    layoutStateFilterView.setOnClickListener(null);
    layoutStateFilterView = null;
    layoutIntelligentFilterView.setOnClickListener(null);
    layoutIntelligentFilterView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
