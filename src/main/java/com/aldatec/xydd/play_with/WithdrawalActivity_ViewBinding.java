/*
 * Wires a WithdrawalActivity to its layout. The constructor looks up five views into the
 * activity's fields and gives four clickable views one shared listener, and unbind reverses both
 * steps. The binding must be built after the layout is set, and it must be unbound only once,
 * because a second unbind throws. Each clickable view is kept in its own field only so that unbind
 * can detach its listener.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the withdrawal form and routes the payout choices, the all-amount link and confirm to
 * onViewClicked.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to tell that the bindings were
   * already cleared.
   */
  private WithdrawalActivity target;

  private View btnConfirmView;
  private View layoutSelectAliPayView;
  private View textAllWithdrawalView;
  private View layoutSelectWxPayView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * a layout change that drops one of these ids fails here rather than later.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.editWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.editWithdrawalAmount, "field 'editWithdrawalAmount'", EditText.class);
    target.textWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.textWithdrawalAmount, "field 'textWithdrawalAmount'", TextView.class);
    // All four clickable views call the same onViewClicked, which must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on confirm reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
    layoutSelectAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAllWithdrawal, "method 'onViewClicked'");
    textAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    layoutSelectWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above instead of reaching
    // the nulled view fields.
    this.target = null;

    target.mTitleBar = null;
    target.checkAliPay = null;
    target.checkWxPay = null;
    target.editWithdrawalAmount = null;
    target.textWithdrawalAmount = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    layoutSelectAliPayView.setOnClickListener(null);
    layoutSelectAliPayView = null;
    textAllWithdrawalView.setOnClickListener(null);
    textAllWithdrawalView = null;
    layoutSelectWxPayView.setOnClickListener(null);
    layoutSelectWxPayView = null;
  }
}
