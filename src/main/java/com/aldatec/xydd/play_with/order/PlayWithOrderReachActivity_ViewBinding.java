/*
 * Connects the reach screen's views to its fields and routes clicks on the add-picture,
 * refresh-location and confirm views to its single onViewClicked handler. The constructor looks up
 * each view and throws if a required id is missing from the layout. unbind then clears the fields
 * and detaches the listeners, and it may be called only once.
 */
package com.aldatec.xydd.play_with.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

/**
 * Holds the clickable views so that unbind can remove their listeners after the target's fields
 * are cleared.
 */
public class PlayWithOrderReachActivity_ViewBinding implements Unbinder {
  private PlayWithOrderReachActivity target;

  private View imageAddPicView;

  private View layoutRefreshLocationView;

  private View btnConfirmReachView;

  @UiThread
  public PlayWithOrderReachActivity_ViewBinding(PlayWithOrderReachActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayWithOrderReachActivity_ViewBinding(final PlayWithOrderReachActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.imageAddPic, "field 'imageAddPic' and method 'onViewClicked'");
    target.imageAddPic = Utils.castView(view, R.id.imageAddPic, "field 'imageAddPic'", ImageView.class);
    imageAddPicView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    // This view is bound for its click only. The activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layoutRefreshLocation, "method 'onViewClicked'");
    layoutRefreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_reach, "method 'onViewClicked'");
    btnConfirmReachView = view;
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
    PlayWithOrderReachActivity target = this.target;
    // A second unbind is treated as a misuse and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imageAddPic = null;
    target.textLocation = null;

    // Listeners are cleared so the released views no longer call into the finished activity.
    imageAddPicView.setOnClickListener(null);
    imageAddPicView = null;
    layoutRefreshLocationView.setOnClickListener(null);
    layoutRefreshLocationView = null;
    btnConfirmReachView.setOnClickListener(null);
    btnConfirmReachView = null;
  }
}
