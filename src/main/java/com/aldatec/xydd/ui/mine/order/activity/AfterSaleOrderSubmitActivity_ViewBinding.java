/*
 * Binds each annotated view field of the activity from a root view and sends clicks on the reason
 * row and the confirm button to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and the two listeners, and calling it a second
 * time throws.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AfterSaleOrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private AfterSaleOrderSubmitActivity target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View layoutSelectRefundReasonView;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View btnConfirmView;

  public AfterSaleOrderSubmitActivity_ViewBinding(AfterSaleOrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleOrderSubmitActivity_ViewBinding(final AfterSaleOrderSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if an id is missing from the
    // layout or its view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textOrderDesc = Utils.findRequiredViewAsType(source, R.id.textOrderDesc, "field 'textOrderDesc'", TextView.class);
    target.textRefundReason = Utils.findRequiredViewAsType(source, R.id.textRefundReason, "field 'textRefundReason'", TextView.class);
    target.textInputNumber = Utils.findRequiredViewAsType(source, R.id.textInputNumber, "field 'textInputNumber'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);
    target.textReturnPrice = Utils.findRequiredViewAsType(source, R.id.textReturnPrice, "field 'textReturnPrice'", TextView.class);
    target.recyclerPick = Utils.findRequiredViewAsType(source, R.id.recyclerPick, "field 'recyclerPick'", RecyclerView.class);
    // The description names the target method so a missing view can be traced to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutSelectRefundReason, "method 'onViewClicked'");
    layoutSelectRefundReasonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AfterSaleOrderSubmitActivity target = this.target;
    // Because target is set to null just below, a second unbind call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textOrderDesc = null;
    target.textRefundReason = null;
    target.textInputNumber = null;
    target.editReason = null;
    target.textReturnPrice = null;
    target.recyclerPick = null;

    // Removing the listeners drops their references back to the activity.
    layoutSelectRefundReasonView.setOnClickListener(null);
    layoutSelectRefundReasonView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
