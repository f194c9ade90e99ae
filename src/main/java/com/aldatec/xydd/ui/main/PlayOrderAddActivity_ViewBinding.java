/*
 * Connects a PlayOrderAddActivity to its layout. The constructor looks up sixteen views by
 * resource id and stores them in the activity's fields. It then finds ten clickable views and
 * routes each one's clicks to the activity's single onViewClicked handler. Those clickable views
 * are also kept here so unbind can detach their listeners. Construct this once the layout is in
 * place, and call unbind at most once; after unbind, the activity's bound fields are null.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class PlayOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private PlayOrderAddActivity target;

  /**
   * Each click-source field is held only so unbind can clear its listener; the activity itself
   * gets no field for these views.
   */
  private View btnDoOrderView;

  private View layoutReduceView;

  private View layoutAddView;

  private View layoutCheckView;

  private View textPayRuleView;

  private View textNoDutyRuleView;

  private View layoutSelectWxPayView;

  private View layoutSelectAliPayView;

  private View layoutOrderNoticeView;

  private View layoutPlayWithInfoView;

  public PlayOrderAddActivity_ViewBinding(PlayOrderAddActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; the activity's content view must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlayOrderAddActivity_ViewBinding(final PlayOrderAddActivity target, View source) {
    this.target = target;

    // One local is reused for each click source in turn, since each lookup result is needed both
    // for its field and for attaching the listener.
    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout change that drops or retypes one of these ids therefore fails at bind
    // time rather than later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.textTimeSlot = Utils.findRequiredViewAsType(source, R.id.textTimeSlot, "field 'textTimeSlot'", TextView.class);
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    target.textProjectPrice = Utils.findRequiredViewAsType(source, R.id.textProjectPrice, "field 'textProjectPrice'", TextView.class);
    target.textProjectTotalPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTotalPrice, "field 'textProjectTotalPrice'", TextView.class);
    target.layoutChangeNumber = Utils.findRequiredViewAsType(source, R.id.layoutChangeNumber, "field 'layoutChangeNumber'", LinearLayout.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    // These ten views need only a listener, so the untyped lookup is enough; the quoted text names
    // the handler method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_do_order, "method 'onViewClicked'");
    btnDoOrderView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its next queued task, so a fast double tap on the order button yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten sources call the same method with the clicked view, so the activity has to tell
        // them apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutReduce, "method 'onViewClicked'");
    layoutReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAdd, "method 'onViewClicked'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPayRule, "method 'onViewClicked'");
    textPayRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textNoDutyRule, "method 'onViewClicked'");
    textNoDutyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both payment rows only forward clicks; nothing here changes checkWxPay or checkAliPay.
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    layoutSelectWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
    layoutSelectAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderNotice, "method 'onViewClicked'");
    layoutOrderNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPlayWithInfo, "method 'onViewClicked'");
    layoutPlayWithInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlayOrderAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above still holds even if a later step
    // throws.
    this.target = null;

    // After this, activity code that touches these fields gets a NullPointerException rather than
    // a stale view.
    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textGameName = null;
    target.textTimeSlot = null;
    target.imageSkillAvatar = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.checkWxPay = null;
    target.checkAliPay = null;
    target.textProjectPrice = null;
    target.textProjectTotalPrice = null;
    target.layoutChangeNumber = null;
    target.imageCheck = null;

    // Each anonymous listener captures the activity, so removing it drops the reference the view
    // held to the activity. The field is then cleared so this binding no longer holds the view.
    btnDoOrderView.setOnClickListener(null);
    btnDoOrderView = null;
    layoutReduceView.setOnClickListener(null);
    layoutReduceView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    textPayRuleView.setOnClickListener(null);
    textPayRuleView = null;
    textNoDutyRuleView.setOnClickListener(null);
    textNoDutyRuleView = null;
    layoutSelectWxPayView.setOnClickListener(null);
    layoutSelectWxPayView = null;
    layoutSelectAliPayView.setOnClickListener(null);
    layoutSelectAliPayView = null;
    layoutOrderNoticeView.setOnClickListener(null);
    layoutOrderNoticeView = null;
    layoutPlayWithInfoView.setOnClickListener(null);
    layoutPlayWithInfoView = null;
  }
}
