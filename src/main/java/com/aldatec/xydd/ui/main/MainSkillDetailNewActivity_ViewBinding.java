/*
 * Links MainSkillDetailNewActivity's annotated fields and click handler to views in its layout.
 * The one-argument constructor searches from the window's decor view. Each field is looked up by
 * id with a type check, and the three clickable views forward clicks to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and removing the listeners, and
 * may run only once.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class MainSkillDetailNewActivity_ViewBinding implements Unbinder {
  private MainSkillDetailNewActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View layoutSelectAddressView;

  private View layoutBackView;

  private View btnAppointmentView;

  public MainSkillDetailNewActivity_ViewBinding(MainSkillDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSkillDetailNewActivity_ViewBinding(final MainSkillDetailNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageSkill = Utils.findRequiredViewAsType(source, R.id.imageSkill, "field 'imageSkill'", ImageView.class);
    target.textSkillName = Utils.findRequiredViewAsType(source, R.id.textSkillName, "field 'textSkillName'", TextView.class);
    target.textSkillPrice = Utils.findRequiredViewAsType(source, R.id.textSkillPrice, "field 'textSkillPrice'", TextView.class);
    target.textSkillUnit = Utils.findRequiredViewAsType(source, R.id.textSkillUnit, "field 'textSkillUnit'", TextView.class);
    target.textServiceNumber = Utils.findRequiredViewAsType(source, R.id.textServiceNumber, "field 'textServiceNumber'", TextView.class);
    target.layoutDetailTop = Utils.findRequiredViewAsType(source, R.id.layoutDetailTop, "field 'layoutDetailTop'", FrameLayout.class);
    // This view serves as both a field and a click source, so it is found once, cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress' and method 'onViewClicked'");
    target.layoutSelectAddress = Utils.castView(view, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    layoutSelectAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open two screens
    // or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textNoAddress = Utils.findRequiredViewAsType(source, R.id.textNoAddress, "field 'textNoAddress'", TextView.class);
    target.textAddressInfo = Utils.findRequiredViewAsType(source, R.id.textAddressInfo, "field 'textAddressInfo'", TextView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    // The back and booking views are not fields in the activity; they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appointment, "method 'onViewClicked'");
    btnAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainSkillDetailNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSkill = null;
    target.textSkillName = null;
    target.textSkillPrice = null;
    target.textSkillUnit = null;
    target.textServiceNumber = null;
    target.layoutDetailTop = null;
    target.layoutSelectAddress = null;
    target.textNoAddress = null;
    target.textAddressInfo = null;
    target.recycler_details = null;

    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnAppointmentView.setOnClickListener(null);
    btnAppointmentView = null;
  }
}
