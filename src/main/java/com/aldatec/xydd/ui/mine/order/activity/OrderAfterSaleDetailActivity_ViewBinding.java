/*
 * Connects an OrderAfterSaleDetailActivity to its layout and later disconnects it. The
 * one-argument constructor searches from the activity window's top-level view and delegates to the
 * two-argument one. That constructor fills seven display fields on the activity and routes clicks
 * on layoutBack, btn_do_finish and textGoAfterSaleDetail to the activity's single onViewClicked.
 * The three clickable views are kept in fields so unbind can detach their listeners, and unbind
 * works only once.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as cleared.
   */
  private OrderAfterSaleDetailActivity target;

  private View layoutBackView;

  private View btnDoFinishView;

  private View textGoAfterSaleDetailView;

  public OrderAfterSaleDetailActivity_ViewBinding(OrderAfterSaleDetailActivity target) {
    // The content layout must already be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAfterSaleDetailActivity_ViewBinding(final OrderAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or has another view type, so layout edits must keep every one of these ids.
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
    target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so onViewClicked must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_finish, "method 'onViewClicked'");
    btnDoFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGoAfterSaleDetail, "method 'onViewClicked'");
    textGoAfterSaleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAfterSaleDetailActivity target = this.target;
    // A second unbind call throws here instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNotice = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textUnitPrice = null;
    target.textUnitNumber = null;
    target.textTotalPrice = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnDoFinishView.setOnClickListener(null);
    btnDoFinishView = null;
    textGoAfterSaleDetailView.setOnClickListener(null);
    textGoAfterSaleDetailView = null;
  }
}
