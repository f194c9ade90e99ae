/*
 * Binds the in-progress order screen's views to OrderDoingDetailActivity fields, and sends clicks
 * on its back, finish and after-sale views to onViewClicked. The constructor fills seven activity
 * fields and attaches three debounced listeners. unbind then nulls those fields, detaches the
 * listeners, and throws if called twice.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderDoingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind. A null value means the bindings are already released.
   */
  private OrderDoingDetailActivity target;

  /**
   * This field and the two after it keep the clickable views, which are not activity fields, so
   * unbind can remove their listeners.
   */
  private View layoutBackView;

  private View btnDoFinishView;

  private View layoutGoAfterSaleView;

  @UiThread
  public OrderDoingDetailActivity_ViewBinding(OrderDoingDetailActivity target) {
    // Looks up views in the whole window, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoingDetailActivity_ViewBinding(final OrderDoingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the
    // view's class does not match.
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
    target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // The listener captures the activity until unbind removes it. All three views forward to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.layoutGoAfterSale, "method 'onViewClicked'");
    layoutGoAfterSaleView = view;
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
    OrderDoingDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views whose references
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references, so later activity code sees null here.
    target.textNotice = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textUnitPrice = null;
    target.textUnitNumber = null;
    target.textTotalPrice = null;

    // Detaching each listener removes the view's path back to the captured activity before the
    // reference is dropped.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnDoFinishView.setOnClickListener(null);
    btnDoFinishView = null;
    layoutGoAfterSaleView.setOnClickListener(null);
    layoutGoAfterSaleView = null;
  }
}
