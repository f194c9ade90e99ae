/*
 * Wires PlayWithBindAccountActivity to its layout. The constructor finds the title bar and both
 * binding rows in the source view, stores the title bar in the activity's field, and routes clicks
 * on both rows to onViewClicked through debouncing listeners. unbind undoes all of this, and a
 * second call throws because the first one clears target.
 */
package com.aldatec.xydd.play_with;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class PlayWithBindAccountActivity_ViewBinding implements Unbinder {
  private PlayWithBindAccountActivity target;

  private View layoutBindAliPayView;

  private View layoutBindWxPayView;

  public PlayWithBindAccountActivity_ViewBinding(PlayWithBindAccountActivity target) {
    // With only the activity given, its window's decor view serves as the root that ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public PlayWithBindAccountActivity_ViewBinding(final PlayWithBindAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // text names the affected field in the error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.layoutBindAliPay, "method 'onViewClicked'");
    layoutBindAliPayView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not start two authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBindWxPay, "method 'onViewClicked'");
    layoutBindWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayWithBindAccountActivity target = this.target;
    // Clearing target on the first call makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Removing the listeners means the row views no longer keep the activity reachable through
    // them.
    layoutBindAliPayView.setOnClickListener(null);
    layoutBindAliPayView = null;
    layoutBindWxPayView.setOnClickListener(null);
    layoutBindWxPayView = null;
  }
}
