package com.aldatec.xydd.play_with.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

/**
 * Binds the fragment's views from the inflated layout and routes every clickable view to the
 * single target.onViewClicked, which must dispatch on the clicked view's id.
 */
public class PlayWithMineFragment_ViewBinding implements Unbinder {
  private PlayWithMineFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; the name suffix is the
   * view's resource id value.
   */
  private View view7f080190;

  private View view7f080494;

  private View view7f0802a2;

  private View view7f0802a1;

  private View view7f080292;

  private View view7f08022e;

  private View view7f080238;

  private View view7f080229;

  private View view7f08023a;

  private View view7f080236;

  private View view7f080237;

  private View view7f080202;

  private View view7f0801df;

  private View view7f0801f5;

  private View view7f080222;

  private View view7f080211;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here, and the quoted text
   * names the field or method in that error.
   */
  public PlayWithMineFragment_ViewBinding(final PlayWithMineFragment target, View source) {
    this.target = target;

    View view;
    target.textCurrentRole = Utils.findRequiredViewAsType(source, R.id.textCurrentRole, "field 'textCurrentRole'", TextView.class);
    target.textGameCompanion = Utils.findRequiredViewAsType(source, R.id.textGameCompanion, "field 'textGameCompanion'", TextView.class);
    target.textGameLeveling = Utils.findRequiredViewAsType(source, R.id.textGameLeveling, "field 'textGameLeveling'", TextView.class);
    target.textOfflineTeaching = Utils.findRequiredViewAsType(source, R.id.textOfflineTeaching, "field 'textOfflineTeaching'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar' and method 'onViewClicked'");
    target.imageAvatar = Utils.castView(view, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    view7f080190 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    view7f080494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textCareNumber = Utils.findRequiredViewAsType(source, R.id.textCareNumber, "field 'textCareNumber'", TextView.class);
    target.textFansNumber = Utils.findRequiredViewAsType(source, R.id.textFansNumber, "field 'textFansNumber'", TextView.class);
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutWorkStateOpen, "field 'layoutWorkStateOpen' and method 'onViewClicked'");
    target.layoutWorkStateOpen = Utils.castView(view, R.id.layoutWorkStateOpen, "field 'layoutWorkStateOpen'", FrameLayout.class);
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkStateClose, "field 'layoutWorkStateClose' and method 'onViewClicked'");
    target.layoutWorkStateClose = Utils.castView(view, R.id.layoutWorkStateClose, "field 'layoutWorkStateClose'", FrameLayout.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    // These rows are bound only for clicks and have no fragment field, so the listener reference
    // is the only thing retained.
    view = Utils.findRequiredView(source, R.id.layoutSwitchRole, "method 'onViewClicked'");
    view7f080292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineMenu, "method 'onViewClicked'");
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyIncome, "method 'onViewClicked'");
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMainPage, "method 'onViewClicked'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMySkill, "method 'onViewClicked'");
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyCare, "method 'onViewClicked'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyFans, "method 'onViewClicked'");
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCustomer, "method 'onViewClicked'");
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgentCenter, "method 'onViewClicked'");
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCallPolice, "method 'onViewClicked'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInviteCode, "method 'onViewClicked'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClicked'");
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind fail fast instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    PlayWithMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree after its view is
    // destroyed.
    target.textCurrentRole = null;
    target.textGameCompanion = null;
    target.textGameLeveling = null;
    target.textOfflineTeaching = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textCareNumber = null;
    target.textFansNumber = null;
    target.textMyInCome = null;
    target.layoutWorkStateOpen = null;
    target.layoutWorkStateClose = null;
    target.imageSex = null;

    // Each anonymous listener holds the fragment, so it is removed from its view before the
    // reference is dropped.
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
  }
}
