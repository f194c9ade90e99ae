/*
 * Connects AddressAddActivity to its layout for ButterKnife. The constructor looks up the six
 * annotated views and stores them in the activity's fields. It then attaches click listeners to
 * three views, and each listener forwards to onViewClicked. Those three views are kept in fields
 * so that unbind can detach their listeners. unbind clears all of it and may be called only once.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View layoutSelectAddressView;
  private View layoutSetDefaultView;
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.editAddressDetail, "field 'editAddressDetail'", EditText.class);
    target.editAddressName = Utils.findRequiredViewAsType(source, R.id.editAddressName, "field 'editAddressName'", EditText.class);
    target.editAddressPhone = Utils.findRequiredViewAsType(source, R.id.editAddressPhone, "field 'editAddressPhone'", EditText.class);
    target.image_default = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'image_default'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSetDefault, "method 'onViewClicked'");
    layoutSetDefaultView = view;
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
    AddressAddActivity target = this.target;
    // target doubles as the bound flag, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and the listeners lets the views and the activity be
    // released.
    target.mTitleBar = null;
    target.textAddress = null;
    target.editAddressDetail = null;
    target.editAddressName = null;
    target.editAddressPhone = null;
    target.image_default = null;

    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    layoutSetDefaultView.setOnClickListener(null);
    layoutSetDefaultView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
