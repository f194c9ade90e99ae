/*
 * Binds the views of an ExchangePlayWithActivity: the title bar, the empty-state layout and the
 * candidate list. It routes taps on the two filter layouts and the confirm button to the
 * activity's single onViewClicked, which switches on the view id. unbind clears the three fields
 * and detaches all three listeners, and it may be called only once. Every lookup is required, so
 * the layout must contain each id or ButterKnife throws.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ExchangePlayWithActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  private ExchangePlayWithActivity target;

  /**
   * Click-source views are kept only so unbind can remove their listeners.
   */
  private View viewLayoutStateFilter;

  private View viewLayoutIntelligentFilter;

  private View viewBtnConfirm;

  @UiThread
  public ExchangePlayWithActivity_ViewBinding(ExchangePlayWithActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangePlayWithActivity_ViewBinding(final ExchangePlayWithActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recycler_play_with = Utils.findRequiredViewAsType(source, R.id.recycler_play_with, "field 'recycler_play_with'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutStateFilter, "method 'onViewClicked'");
    viewLayoutStateFilter = view;
    // The debouncing wrapper drops repeat clicks until the main thread has handled the first,
    // which keeps a double tap on confirm from sending the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIntelligentFilter, "method 'onViewClicked'");
    viewLayoutIntelligentFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    ExchangePlayWithActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.layoutNoData = null;
    target.recycler_play_with = null;

    // Each listener is removed before its reference is dropped, so the view cannot call back into
    // the released activity.
    viewLayoutStateFilter.setOnClickListener(null);
    viewLayoutStateFilter = null;
    viewLayoutIntelligentFilter.setOnClickListener(null);
    viewLayoutIntelligentFilter = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
