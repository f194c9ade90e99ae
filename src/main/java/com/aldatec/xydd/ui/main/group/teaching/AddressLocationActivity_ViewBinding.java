/*
 * Connects the activity's views and confirm button. The constructor finds each bound view by id
 * under source and stores it in the activity's fields, then forwards clicks on the confirm button
 * to onViewClicked. unbind undoes all of this and can run only once.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AddressLocationActivity_ViewBinding implements Unbinder {
  private AddressLocationActivity target;

  private View btnConfirm;

  public AddressLocationActivity_ViewBinding(AddressLocationActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddressLocationActivity_ViewBinding(final AddressLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.imageCenter = Utils.findRequiredViewAsType(source, R.id.imageCenter, "field 'imageCenter'", ImageView.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressLocationActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.editSearch = null;
    target.mMapView = null;
    target.imageCenter = null;
    target.recycler_address = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
