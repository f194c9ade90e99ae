/*
 * Connects the activity's annotated view fields and its click handler to views found under a root
 * view, and clears them again in unbind. Each lookup goes through Utils with a text naming the
 * field or method. Both clickable views route through DebouncingOnClickListener to onViewClicked,
 * and they are kept so unbind can remove those listeners.
 */
package com.aldatec.xydd.ui.publish;

import android.view.View;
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

public class OfflineTeachingPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the bindings are already cleared.
   */
  private OfflineTeachingPublishActivity target;

  /**
   * Held only so unbind can detach the click listener again.
   */
  private View btnPublishView;
  private View layoutSelectAddressView;

  @UiThread
  public OfflineTeachingPublishActivity_ViewBinding(OfflineTeachingPublishActivity target) {
    // Searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTeachingPublishActivity_ViewBinding(final OfflineTeachingPublishActivity target, View source) {
    this.target = target;

    // A required lookup: when the id is missing or the view has another type, it fails with a
    // message built from the given field text.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textTeachingName = Utils.findRequiredViewAsType(source, R.id.textTeachingName, "field 'textTeachingName'", TextView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.layoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddressInfo, "field 'layoutAddressInfo'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.textHintAddress = Utils.findRequiredViewAsType(source, R.id.textHintAddress, "field 'textHintAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublishView = view;
    // Debouncing drops clicks that arrive too soon after a previous one, so repeated quick taps
    // call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTeachingPublishActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textTeachingName = null;
    target.textTabName = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;
    target.layoutAddressInfo = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.textHintAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
  }
}
