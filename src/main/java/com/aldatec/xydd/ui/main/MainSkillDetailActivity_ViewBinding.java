/*
 * Connects MainSkillDetailActivity to its layout: the constructor looks up three views into the
 * activity's fields and routes clicks on the back and appointment views to onViewClicked, and
 * unbind reverses all of it. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it is called.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class MainSkillDetailActivity_ViewBinding implements Unbinder {
  private MainSkillDetailActivity target;

  private View layoutBackView;

  private View btnAppointmentView;

  public MainSkillDetailActivity_ViewBinding(MainSkillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSkillDetailActivity_ViewBinding(final MainSkillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.imageSkill = Utils.findRequiredViewAsType(source, R.id.imageSkill, "field 'imageSkill'", ImageView.class);
    target.textSkillName = Utils.findRequiredViewAsType(source, R.id.textSkillName, "field 'textSkillName'", TextView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener ignores rapid repeat taps until the next main-loop pass, which
    // limits duplicate back or booking actions.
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
    MainSkillDetailActivity target = this.target;
    // A second unbind throws instead of running again; clearing the listeners stops the views from
    // calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSkill = null;
    target.textSkillName = null;
    target.recycler_details = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnAppointmentView.setOnClickListener(null);
    btnAppointmentView = null;
  }
}
