/*
 * Binds each view field of AfterSaleOrderSubmitDetailActivity to the view with the matching id in
 * its layout, and clears those fields again. The constructor looks every id up under a root view,
 * which defaults to the window's decor view, and casts the result to the field's type. unbind
 * nulls the same fields and can run only once.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AfterSaleOrderSubmitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null to mark the bindings as cleared.
   */
  private AfterSaleOrderSubmitDetailActivity target;

  public AfterSaleOrderSubmitDetailActivity_ViewBinding(AfterSaleOrderSubmitDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleOrderSubmitDetailActivity_ViewBinding(AfterSaleOrderSubmitDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field description names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textOrderDesc = Utils.findRequiredViewAsType(source, R.id.textOrderDesc, "field 'textOrderDesc'", TextView.class);
    target.textRefundReason = Utils.findRequiredViewAsType(source, R.id.textRefundReason, "field 'textRefundReason'", TextView.class);
    target.textReasonDesc = Utils.findRequiredViewAsType(source, R.id.textReasonDesc, "field 'textReasonDesc'", TextView.class);
    target.textReturnPrice = Utils.findRequiredViewAsType(source, R.id.textReturnPrice, "field 'textReturnPrice'", TextView.class);
    target.textNoPic = Utils.findRequiredViewAsType(source, R.id.textNoPic, "field 'textNoPic'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderSubmitDetailActivity target = this.target;
    // A second unbind call ends up here and throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textOrderDesc = null;
    target.textRefundReason = null;
    target.textReasonDesc = null;
    target.textReturnPrice = null;
    target.textNoPic = null;
    target.recycler_pic = null;
  }
}
