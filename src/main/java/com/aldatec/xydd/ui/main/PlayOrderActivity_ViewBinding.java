/*
 * Wires a play-order screen's widgets to fields on a PlayOrderActivity and routes taps on twelve
 * controls to that activity's single onViewClicked handler. The constructor looks up thirty-four
 * views by resource id and assigns them to the target's fields. It then finds the twelve clickable
 * views, keeps each in a field of its own and attaches a debounced listener to each one. unbind
 * reverses all of this and may run once per instance: it nulls the target's fields, detaches every
 * listener and drops its own references.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when the screen's views
 * should be released.
 */
public class PlayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks an instance that has
   * already been unbound.
   */
  private PlayOrderActivity target;

  /**
   * Each of the twelve View fields from here down keeps a clickable view only so unbind can remove
   * its listener later; none of them is read for any other purpose.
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

  private View layoutSelectAddressView;

  private View layoutInputPersonalView;

  private View layoutPlayWithInfoView;

  /**
   * The lookup root is the window's decor view, so the whole content hierarchy is searched. The
   * activity's layout must already be set, or the first required lookup fails.
   */
  public PlayOrderActivity_ViewBinding(PlayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing from source, the library throws instead of
   * leaving the field null. The quoted description names the field or method in that error
   * message.
   */
  public PlayOrderActivity_ViewBinding(final PlayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the result, so a view declared in XML with a different
    // type fails here rather than at a later use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textGoSelect = Utils.findRequiredViewAsType(source, R.id.textGoSelect, "field 'textGoSelect'", TextView.class);
    target.textGoInput = Utils.findRequiredViewAsType(source, R.id.textGoInput, "field 'textGoInput'", TextView.class);
    // Uses the untyped lookup, so layoutTopLine is only a View and no cast is made.
    target.layoutTopLine = Utils.findRequiredView(source, R.id.layoutTopLine, "field 'layoutTopLine'");
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
    target.layoutChargeTab = Utils.findRequiredViewAsType(source, R.id.layoutChargeTab, "field 'layoutChargeTab'", LinearLayout.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    target.layoutPersonalInfo = Utils.findRequiredViewAsType(source, R.id.layoutPersonalInfo, "field 'layoutPersonalInfo'", LinearLayout.class);
    target.textHintPersonal = Utils.findRequiredViewAsType(source, R.id.textHintPersonal, "field 'textHintPersonal'", TextView.class);
    target.layoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddressInfo, "field 'layoutAddressInfo'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.textHintAddress = Utils.findRequiredViewAsType(source, R.id.textHintAddress, "field 'textHintAddress'", TextView.class);
    target.textTravelDesc = Utils.findRequiredViewAsType(source, R.id.textTravelDesc, "field 'textTravelDesc'", TextView.class);
    target.textProjectPrice = Utils.findRequiredViewAsType(source, R.id.textProjectPrice, "field 'textProjectPrice'", TextView.class);
    target.textProjectDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textProjectDiscountPrice, "field 'textProjectDiscountPrice'", TextView.class);
    target.textProjectTravelPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTravelPrice, "field 'textProjectTravelPrice'", TextView.class);
    target.textProjectTotalPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTotalPrice, "field 'textProjectTotalPrice'", TextView.class);
    target.layoutSelection = Utils.findRequiredViewAsType(source, R.id.layoutSelection, "field 'layoutSelection'", LinearLayout.class);
    target.layoutChangeNumber = Utils.findRequiredViewAsType(source, R.id.layoutChangeNumber, "field 'layoutChangeNumber'", LinearLayout.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    // One local variable is reused for all twelve clickable views. Only the per-view field
    // assignment that follows each lookup keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.btn_do_order, "method 'onViewClicked'");
    // Saved before the listener is attached so unbind can later clear exactly this view's
    // listener.
    btnDoOrderView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through unchanged; its id is the only thing that tells the twelve
        // sources apart inside the shared handler.
        target.onViewClicked(v);
      }
    });
    // The reduce and add controls that follow use the same handler as the order button, so any
    // change to which ids reach onViewClicked must match both places.
    view = Utils.findRequiredView(source, R.id.layoutReduce, "method 'onViewClicked'");
    layoutReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAdd, "method 'onViewClicked'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check control is wired like the others; its visual state is the imageCheck field bound
    // above, not this clickable view.
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPayRule, "method 'onViewClicked'");
    textPayRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textNoDutyRule, "method 'onViewClicked'");
    textNoDutyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two payment choices are separate click sources, while their indicator images checkWxPay
    // and checkAliPay are bound as plain fields above.
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    layoutSelectWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
    layoutSelectAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderNotice, "method 'onViewClicked'");
    layoutOrderNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address and personal-info entries are click sources; the panels that show the entered
    // data are the separate layout fields bound earlier.
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInputPersonal, "method 'onViewClicked'");
    layoutInputPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the twelve click bindings. A new clickable id needs a lookup, a field
    // here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.layoutPlayWithInfo, "method 'onViewClicked'");
    layoutPlayWithInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException. The target reference is cleared
   * before any other work, so a failure partway through still counts as unbound.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the fields of the activity are
    // still reachable through this copy.
    PlayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-four view fields stops the activity from holding views after release. Any
    // use of them afterwards fails with a NullPointerException.
    target.mTitleBar = null;
    target.textGoSelect = null;
    target.textGoInput = null;
    target.layoutTopLine = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textGameName = null;
    target.imageSkillAvatar = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.recycler_selection_item = null;
    target.recycler_dynamics = null;
    target.layoutChargeTab = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;
    target.checkWxPay = null;
    target.checkAliPay = null;
    target.layoutPersonalInfo = null;
    target.textHintPersonal = null;
    target.layoutAddressInfo = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.textHintAddress = null;
    target.textTravelDesc = null;
    target.textProjectPrice = null;
    target.textProjectDiscountPrice = null;
    target.textProjectTravelPrice = null;
    target.textProjectTotalPrice = null;
    target.layoutSelection = null;
    target.layoutChangeNumber = null;
    target.imageCheck = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped.
    // Otherwise a view that outlives this binding would keep the activity reachable.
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
    // Same detach-then-drop step as above, done for each of the remaining click views in the order
    // they were bound.
    layoutSelectWxPayView.setOnClickListener(null);
    layoutSelectWxPayView = null;
    layoutSelectAliPayView.setOnClickListener(null);
    layoutSelectAliPayView = null;
    layoutOrderNoticeView.setOnClickListener(null);
    layoutOrderNoticeView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    layoutInputPersonalView.setOnClickListener(null);
    layoutInputPersonalView = null;
    // After this last clear the binding holds no views or target, and the only remaining effect of
    // calling unbind again is the exception above.
    layoutPlayWithInfoView.setOnClickListener(null);
    layoutPlayWithInfoView = null;
  }
}
