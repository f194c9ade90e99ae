/*
 * Connects an OrderCancelDetailActivity to its layout by assigning seven view fields found by id.
 * Clicks on layoutBack go to the activity's onViewClicked, which finishes the screen. The
 * clickable view is kept so that unbind can remove its listener, and unbind also clears the
 * fields. unbind may run only once.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderCancelDetailActivity_ViewBinding implements Unbinder {
  private OrderCancelDetailActivity target;

  private View layoutBackView;

  public OrderCancelDetailActivity_ViewBinding(OrderCancelDetailActivity target) {
    // Searches from the window's top-level view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelDetailActivity_ViewBinding(final OrderCancelDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if its id is missing from the layout or has
    // the wrong view type.
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
    target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCancelDetailActivity target = this.target;
    // Once target is null, any further unbind call throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNotice = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textUnitPrice = null;
    target.textUnitNumber = null;
    target.textTotalPrice = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
