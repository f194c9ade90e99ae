/*
 * Binds GetPricePublishActivity's title bar, two text views, three RecyclerViews, two pay check
 * images, the pay layout and two buttons. It also forwards clicks on four views through
 * ButterKnife's debouncing listener to the activity's onViewClicked(View). Every lookup happens in
 * the constructor, which throws if an id is missing or has the wrong type, quoting the field
 * description. unbind() nulls the activity fields, then removes the four listeners, and may be
 * called only once.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class GetPricePublishActivity_ViewBinding implements Unbinder {
  private GetPricePublishActivity target;

  /**
   * The four click-bound views are kept so unbind() can remove their listeners; the two
   * pay-selection layouts have no activity field, so these are the only references to them.
   */
  private View viewBtnGetPrice;

  private View viewBtnPublish;

  private View viewLayoutSelectWxPay;

  private View viewLayoutSelectAliPay;

  public GetPricePublishActivity_ViewBinding(GetPricePublishActivity target) {
    // The one-argument form searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GetPricePublishActivity_ViewBinding(final GetPricePublishActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    // Both buttons are fields and click targets: one untyped lookup is cast to Button for the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_price, "field 'btn_get_price' and method 'onViewClicked'");
    target.btn_get_price = Utils.castView(view, R.id.btn_get_price, "field 'btn_get_price'", Button.class);
    viewBtnGetPrice = view;
    // All four listeners call the same onViewClicked with the clicked view, which must branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onViewClicked'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two pay-selection layouts are click-only, found without a cast.
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    viewLayoutSelectWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
    viewLayoutSelectAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetPricePublishActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textProjectType = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.recycler_dynamics = null;
    target.recycler_charge_item = null;
    target.checkWxPay = null;
    target.checkAliPay = null;
    target.layoutPay = null;
    target.btn_get_price = null;
    target.btn_publish = null;

    // Listeners are removed after the fields are cleared; the saved view references keep this step
    // possible even though btn_get_price and btn_publish on the activity are already null.
    viewBtnGetPrice.setOnClickListener(null);
    viewBtnGetPrice = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewLayoutSelectWxPay.setOnClickListener(null);
    viewLayoutSelectWxPay = null;
    viewLayoutSelectAliPay.setOnClickListener(null);
    viewLayoutSelectAliPay = null;
  }
}
