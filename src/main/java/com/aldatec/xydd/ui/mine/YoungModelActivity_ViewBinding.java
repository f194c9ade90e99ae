/*
 * Binds YoungModelActivity's title bar, status text and confirm button, and forwards button clicks
 * to its onViewClicked; unbind undoes all of it. The one-argument constructor binds against the
 * window's decor view, while the two-argument one looks up each id in the given source view.
 * unbind may run only once: it nulls the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class YoungModelActivity_ViewBinding implements Unbinder {
  private YoungModelActivity target;

  private View btnConfirmView;

  public YoungModelActivity_ViewBinding(YoungModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoungModelActivity_ViewBinding(final YoungModelActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textIsOpen = Utils.findRequiredViewAsType(source, R.id.textIsOpen, "field 'textIsOpen'", TextView.class);
    // The button view is kept in btnConfirmView so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YoungModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textIsOpen = null;
    target.btn_confirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
