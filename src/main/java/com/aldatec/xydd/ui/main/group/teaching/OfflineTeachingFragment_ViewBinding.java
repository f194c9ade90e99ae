/*
 * Links an OfflineTeachingFragment to its inflated views. The constructor looks up seven view
 * fields and puts click listeners on the three filter areas, each forwarding to onViewClicked. It
 * keeps those three views so their listeners can be removed later. unbind sets the fields back to
 * null, detaches the listeners, and may run only once.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class OfflineTeachingFragment_ViewBinding implements Unbinder {
  private OfflineTeachingFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor; the next two fields
   * serve the same purpose.
   */
  private View viewLayoutDistance;

  private View viewLayoutSex;

  private View viewLayoutDuration;

  public OfflineTeachingFragment_ViewBinding(final OfflineTeachingFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable areas in turn.
    View view;
    target.recycler_teaching_type = Utils.findRequiredViewAsType(source, R.id.recycler_teaching_type, "field 'recycler_teaching_type'", RecyclerView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
    target.recycler_teaching = Utils.findRequiredViewAsType(source, R.id.recycler_teaching, "field 'recycler_teaching'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshTeachingLayout = Utils.findRequiredViewAsType(source, R.id.refreshTeachingLayout, "field 'refreshTeachingLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is missing from source, and the text names the method the
    // view serves so that failure can be traced.
    view = Utils.findRequiredView(source, R.id.layoutDistance, "method 'onViewClicked'");
    viewLayoutDistance = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSex, "method 'onViewClicked'");
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDuration, "method 'onViewClicked'");
    viewLayoutDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineTeachingFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_teaching_type = null;
    target.textDistance = null;
    target.textSex = null;
    target.textDuration = null;
    target.recycler_teaching = null;
    target.layoutNoData = null;
    target.refreshTeachingLayout = null;

    // The anonymous listeners hold a reference to the fragment, so removing them stops the views
    // from keeping it reachable after unbind.
    viewLayoutDistance.setOnClickListener(null);
    viewLayoutDistance = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutDuration.setOnClickListener(null);
    viewLayoutDuration = null;
  }
}
