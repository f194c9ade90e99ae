/*
 * Connects a PlayWithMineFragment to its inflated layout. The constructor looks up each view by id
 * and stores twelve of them in the fragment's fields. It also gives sixteen views a debouncing
 * click listener, and every one of those listeners forwards to the fragment's single
 * onViewClicked(View) method. The clicked views are also kept in this object's own fields so
 * unbind() can detach their listeners later. The expected order is to construct once and then
 * unbind once, and the target field doubles as the bound/unbound flag.
 */
package com.aldatec.xydd.play_with.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class PlayWithMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind(), which sets it to null so
   * that a second unbind() call is detected.
   */
  private PlayWithMineFragment target;

  /**
   * Views are kept here only so unbind() can remove their click listeners. Each listener captures
   * the fragment, so clearing the listeners drops that reference from the view tree.
   */
  private View imageAvatarView;

  private View textNameView;

  private View layoutWorkStateOpenView;

  private View layoutWorkStateCloseView;

  private View layoutSwitchRoleView;

  private View layoutMineMenuView;

  private View layoutMyIncomeView;

  private View layoutMainPageView;

  private View layoutMySkillView;

  private View layoutMyCareView;

  private View layoutMyFansView;

  private View layoutCustomerView;

  private View layoutAgentCenterView;

  private View layoutCallPoliceView;

  private View layoutInviteCodeView;

  private View layoutFeedbackView;

  /**
   * Every lookup uses the required variants, which throw if the id is absent from source or, for
   * the typed lookups, if the view is not of the given class. The quoted text is the description
   * used in that error. A failure partway through leaves the earlier fields already assigned.
   */
  public PlayWithMineFragment_ViewBinding(final PlayWithMineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast,
    // stored and wired.
    View view;
    target.textCurrentRole = Utils.findRequiredViewAsType(source, R.id.textCurrentRole, "field 'textCurrentRole'", TextView.class);
    target.textGameCompanion = Utils.findRequiredViewAsType(source, R.id.textGameCompanion, "field 'textGameCompanion'", TextView.class);
    target.textGameLeveling = Utils.findRequiredViewAsType(source, R.id.textGameLeveling, "field 'textGameLeveling'", TextView.class);
    target.textOfflineTeaching = Utils.findRequiredViewAsType(source, R.id.textOfflineTeaching, "field 'textOfflineTeaching'", TextView.class);
    // The view is found untyped first because it serves two bindings. castView then checks that it
    // is an ImageView before it goes into the field.
    view = Utils.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar' and method 'onViewClicked'");
    target.imageAvatar = Utils.castView(view, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    imageAvatarView = view;
    // The debouncing listener drops further clicks until it has re-enabled itself on the main
    // thread, so a rapid double tap reaches onViewClicked once. All sixteen listeners call the
    // same method with the clicked view, so the fragment has to tell the sources apart from that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    textNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textCareNumber = Utils.findRequiredViewAsType(source, R.id.textCareNumber, "field 'textCareNumber'", TextView.class);
    target.textFansNumber = Utils.findRequiredViewAsType(source, R.id.textFansNumber, "field 'textFansNumber'", TextView.class);
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    // castView requires both work-state containers to be FrameLayouts; any other container type in
    // the layout makes this throw during binding.
    view = Utils.findRequiredView(source, R.id.layoutWorkStateOpen, "field 'layoutWorkStateOpen' and method 'onViewClicked'");
    target.layoutWorkStateOpen = Utils.castView(view, R.id.layoutWorkStateOpen, "field 'layoutWorkStateOpen'", FrameLayout.class);
    layoutWorkStateOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkStateClose, "field 'layoutWorkStateClose' and method 'onViewClicked'");
    target.layoutWorkStateClose = Utils.castView(view, R.id.layoutWorkStateClose, "field 'layoutWorkStateClose'", FrameLayout.class);
    layoutWorkStateCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    // From here on the views are wired for clicks only. The fragment has no field for them, so
    // they are not cast, and only this object keeps a reference for later listener removal.
    view = Utils.findRequiredView(source, R.id.layoutSwitchRole, "method 'onViewClicked'");
    layoutSwitchRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineMenu, "method 'onViewClicked'");
    layoutMineMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyIncome, "method 'onViewClicked'");
    layoutMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMainPage, "method 'onViewClicked'");
    layoutMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMySkill, "method 'onViewClicked'");
    layoutMySkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyCare, "method 'onViewClicked'");
    layoutMyCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyFans, "method 'onViewClicked'");
    layoutMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCustomer, "method 'onViewClicked'");
    layoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgentCenter, "method 'onViewClicked'");
    layoutAgentCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCallPolice, "method 'onViewClicked'");
    layoutCallPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInviteCode, "method 'onViewClicked'");
    layoutInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the fragment's fields can still
    // be cleared after this object reads as unbound.
    PlayWithMineFragment target = this.target;
    // A second call throws instead of returning quietly. The view references below were already
    // nulled by the first call and could not be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to its views so the fragment no longer holds the old view
    // hierarchy.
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

    // Each listener is removed before its reference is dropped, because the field is the only
    // handle this object has on that view.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    textNameView.setOnClickListener(null);
    textNameView = null;
    layoutWorkStateOpenView.setOnClickListener(null);
    layoutWorkStateOpenView = null;
    layoutWorkStateCloseView.setOnClickListener(null);
    layoutWorkStateCloseView = null;
    layoutSwitchRoleView.setOnClickListener(null);
    layoutSwitchRoleView = null;
    layoutMineMenuView.setOnClickListener(null);
    layoutMineMenuView = null;
    layoutMyIncomeView.setOnClickListener(null);
    layoutMyIncomeView = null;
    layoutMainPageView.setOnClickListener(null);
    layoutMainPageView = null;
    layoutMySkillView.setOnClickListener(null);
    layoutMySkillView = null;
    layoutMyCareView.setOnClickListener(null);
    layoutMyCareView = null;
    layoutMyFansView.setOnClickListener(null);
    layoutMyFansView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    layoutAgentCenterView.setOnClickListener(null);
    layoutAgentCenterView = null;
    layoutCallPoliceView.setOnClickListener(null);
    layoutCallPoliceView = null;
    layoutInviteCodeView.setOnClickListener(null);
    layoutInviteCodeView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
  }
}
