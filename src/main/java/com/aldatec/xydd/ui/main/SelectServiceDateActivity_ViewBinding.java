/*
 * Binds the activity's title bar, two recycler views and confirm button from the layout, and sends
 * confirm clicks to onViewClicked through a debouncing click listener. The one-argument
 * constructor looks the views up in the window's decor view. unbind clears the bound fields and
 * the listener, and calling it a second time throws IllegalStateException.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class SelectServiceDateActivity_ViewBinding implements Unbinder {
  private SelectServiceDateActivity target;

  /**
   * Kept so that unbind can detach the click listener from the confirm button.
   */
  private View btnConfirmView;

  public SelectServiceDateActivity_ViewBinding(SelectServiceDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectServiceDateActivity_ViewBinding(SelectServiceDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the view is missing or has the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_date = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recycler_date'", RecyclerView.class);
    target.recycler_classify = Utils.findRequiredViewAsType(source, R.id.recycler_classify, "field 'recycler_classify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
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
    SelectServiceDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.recycler_date = null;
    target.recycler_classify = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
