/*
 * Finds the search box, filter chips, toggle views, refresh layout, grid and empty-state layout of
 * a PlayerInSkillNewActivity and stores them in its fields. It also gives five clickable views a
 * debouncing listener that forwards to onViewClicked. Those five views are kept in their own
 * fields, so unbind can detach the listeners as well as null the activity's fields.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayerInSkillNewActivity_ViewBinding implements Unbinder {
  private PlayerInSkillNewActivity target;

  private View textAllView;
  private View textCareView;
  private View textNearByView;
  private View layoutBackView;
  private View layoutRecentlyCanAppointmentView;

  public PlayerInSkillNewActivity_ViewBinding(PlayerInSkillNewActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerInSkillNewActivity_ViewBinding(final PlayerInSkillNewActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    // The same lookup serves both the field and the click handler. The description names both so a
    // missing id reports them together.
    view = Utils.findRequiredView(source, R.id.textAll, "field 'textAll' and method 'onViewClicked'");
    target.textAll = Utils.castView(view, R.id.textAll, "field 'textAll'", TextView.class);
    textAllView = view;
    // Each listener captures the activity and routes the tapped view into its switch. The
    // debouncing base drops a repeat click that arrives before the previous one has been let
    // through, so a quick double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCare, "field 'textCare' and method 'onViewClicked'");
    target.textCare = Utils.castView(view, R.id.textCare, "field 'textCare'", TextView.class);
    textCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textNearBy, "field 'textNearBy' and method 'onViewClicked'");
    target.textNearBy = Utils.castView(view, R.id.textNearBy, "field 'textNearBy'", TextView.class);
    textNearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recentlyCanAppointmentCheck = Utils.findRequiredViewAsType(source, R.id.recentlyCanAppointmentCheck, "field 'recentlyCanAppointmentCheck'", ImageView.class);
    target.textRecentlyCanAppointment = Utils.findRequiredViewAsType(source, R.id.textRecentlyCanAppointment, "field 'textRecentlyCanAppointment'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    // The back area is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecentlyCanAppointment, "method 'onViewClicked'");
    layoutRecentlyCanAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerInSkillNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.textAll = null;
    target.textCare = null;
    target.textNearBy = null;
    target.recentlyCanAppointmentCheck = null;
    target.textRecentlyCanAppointment = null;
    target.refreshLayout = null;
    target.recycler_player = null;
    target.layoutNoData = null;

    // Clearing the listeners drops each view's reference to the captured activity, not just the
    // binding's own fields.
    textAllView.setOnClickListener(null);
    textAllView = null;
    textCareView.setOnClickListener(null);
    textCareView = null;
    textNearByView.setOnClickListener(null);
    textNearByView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutRecentlyCanAppointmentView.setOnClickListener(null);
    layoutRecentlyCanAppointmentView = null;
  }
}
