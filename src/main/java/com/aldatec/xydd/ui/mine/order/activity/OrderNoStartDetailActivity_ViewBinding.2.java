package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

/**
 * Binds the detail screen's views and click handlers to the activity. unbind() may run only once;
 * a second call throws.
 */
public class OrderNoStartDetailActivity_ViewBinding implements Unbinder {
  private OrderNoStartDetailActivity target;

  private View view7f0801ea;

  private View view7f0800a6;

  /**
   * This constructor looks views up from the window's decor view, so call it only after the
   * content view is set.
   */
  public OrderNoStartDetailActivity_ViewBinding(OrderNoStartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNoStartDetailActivity_ViewBinding(final OrderNoStartDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
    target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    // Back and cancel share onViewClicked, so the activity must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    view7f0801ea = view;
    // The debouncing listener drops a click that comes too soon after the previous one, such as a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onViewClicked'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNoStartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNotice = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textUnitPrice = null;
    target.textUnitNumber = null;
    target.textTotalPrice = null;

    // Listeners are cleared so these views stop referencing the activity once unbound.
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
