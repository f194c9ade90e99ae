/*
 * Binds the views of the PlayerAllFragment layout into the fragment's fields and sends clicks on
 * five views to its single onViewClicked method. The constructor looks up each id under the given
 * root view through ButterKnife's Utils helpers, which fail at bind time if a required view is
 * missing or has the wrong type. Each clickable view is also kept in a private field here so
 * unbind can reach it later. unbind clears the fragment's fields and detaches every listener, and
 * may run only once per binding.
 */
package com.aldatec.xydd.fragment.news;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayerAllFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PlayerAllFragment target;

  private View layoutSelectTypeView;

  private View layoutSelectDistanceView;

  private View layoutSelectSexView;

  /**
   * The fragment has no field for this view, so this reference is the only way unbind can reach it
   * to remove its click listener.
   */
  private View layoutRecentlyCanAppointmentView;

  private View imageBackToTopView;

  public PlayerAllFragment_ViewBinding(final PlayerAllFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so it can be both cast into a field and given
    // a listener.
    View view;
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recentlyCanAppointmentCheck = Utils.findRequiredViewAsType(source, R.id.recentlyCanAppointmentCheck, "field 'recentlyCanAppointmentCheck'", ImageView.class);
    target.textRecentlyCanAppointment = Utils.findRequiredViewAsType(source, R.id.textRecentlyCanAppointment, "field 'textRecentlyCanAppointment'", TextView.class);
    // Lookup and cast are split because the same view object is needed afterwards for listener
    // registration; the description names both field and method so a failed lookup reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.layoutSelectDistance, "field 'layoutSelectDistance' and method 'onViewClicked'");
    target.layoutSelectDistance = Utils.castView(view, R.id.layoutSelectDistance, "field 'layoutSelectDistance'", LinearLayout.class);
    layoutSelectDistanceView = view;
    // ButterKnife's debouncing listener filters out repeated clicks in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same fragment method, so the passed view is the only thing
        // that tells the clicks apart.
        target.onViewClicked(v);
      }
    });
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.imageDistance = Utils.findRequiredViewAsType(source, R.id.imageDistance, "field 'imageDistance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectSex, "field 'layoutSelectSex' and method 'onViewClicked'");
    target.layoutSelectSex = Utils.castView(view, R.id.layoutSelectSex, "field 'layoutSelectSex'", LinearLayout.class);
    layoutSelectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectType, "field 'layoutSelectType' and method 'onViewClicked'");
    target.layoutSelectType = Utils.castView(view, R.id.layoutSelectType, "field 'layoutSelectType'", LinearLayout.class);
    layoutSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", TextView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshPlayAllLayout = Utils.findRequiredViewAsType(source, R.id.refreshPlayAllLayout, "field 'refreshPlayAllLayout'", SmartRefreshLayout.class);
    target.framePlayAllLayout = Utils.findRequiredViewAsType(source, R.id.framePlayAllLayout, "field 'framePlayAllLayout'", FrameLayout.class);
    // Bound only for its click, with a description naming just the method, since the fragment
    // keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.layoutRecentlyCanAppointment, "method 'onViewClicked'");
    layoutRecentlyCanAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as above for the back-to-top image: click handling only, no fragment field.
    view = Utils.findRequiredView(source, R.id.imageBackToTop, "method 'onViewClicked'");
    imageBackToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any clearing makes a repeated call fail at
    // the check below instead of touching already-cleared state.
    PlayerAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to views after its layout is
    // gone.
    target.layoutFilter = null;
    target.editSearch = null;
    target.recentlyCanAppointmentCheck = null;
    target.textRecentlyCanAppointment = null;
    target.layoutSelectDistance = null;
    target.textDistance = null;
    target.imageDistance = null;
    target.layoutSelectSex = null;
    target.textSex = null;
    target.imageSex = null;
    target.layoutSelectType = null;
    target.textType = null;
    target.imageType = null;
    target.recycler_player = null;
    target.layoutNoData = null;
    target.refreshPlayAllLayout = null;
    target.framePlayAllLayout = null;

    // Each anonymous listener captures the fragment, so removing the listeners cuts the link from
    // the views back to it.
    layoutSelectDistanceView.setOnClickListener(null);
    layoutSelectDistanceView = null;
    layoutSelectSexView.setOnClickListener(null);
    layoutSelectSexView = null;
    layoutSelectTypeView.setOnClickListener(null);
    layoutSelectTypeView = null;
    layoutRecentlyCanAppointmentView.setOnClickListener(null);
    layoutRecentlyCanAppointmentView = null;
    imageBackToTopView.setOnClickListener(null);
    imageBackToTopView = null;
  }
}
