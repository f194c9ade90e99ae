/*
 * Connects MyPublishDetailActivity's annotated view fields and its onViewClicked handler to the
 * views of its layout for ButterKnife, and undoes that in unbind. The constructor looks up each
 * required view by id and assigns it. unbind clears every field and detaches both click listeners.
 */
package com.aldatec.xydd.ui.mine.my_publish.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class MyPublishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private MyPublishDetailActivity target;

  /**
   * Kept so that unbind can remove the listener set on the cancel button.
   */
  private View cancelClickTarget;

  private View goPayClickTarget;

  @UiThread
  public MyPublishDetailActivity_ViewBinding(MyPublishDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishDetailActivity_ViewBinding(final MyPublishDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    View view;
    // Each button is looked up once and used for both its field and its click listener. Both
    // listeners route to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btn_go_pay' and method 'onViewClicked'");
    target.btn_go_pay = Utils.castView(view, R.id.btn_go_pay, "field 'btn_go_pay'", Button.class);
    goPayClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textProjectTypeName = Utils.findRequiredViewAsType(source, R.id.textProjectTypeName, "field 'textProjectTypeName'", TextView.class);
    target.layoutSelectAddress = Utils.findRequiredViewAsType(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.recycler_selected_item = Utils.findRequiredViewAsType(source, R.id.recycler_selected_item, "field 'recycler_selected_item'", RecyclerView.class);
    target.recycler_sku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recycler_sku'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above catches a repeated unbind.
    this.target = null;

    target.mTitleBar = null;
    target.layoutBottom = null;
    target.btn_cancel = null;
    target.btn_go_pay = null;
    target.textProjectType = null;
    target.textProjectTypeName = null;
    target.layoutSelectAddress = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.recycler_selected_item = null;
    target.recycler_sku = null;

    // Detaching the listeners stops the buttons from calling back into the activity after unbind.
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    goPayClickTarget.setOnClickListener(null);
    goPayClickTarget = null;
  }
}
