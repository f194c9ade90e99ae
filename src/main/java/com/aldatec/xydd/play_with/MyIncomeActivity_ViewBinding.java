/*
 * Looks up MyIncomeActivity's views under a root view, stores them in the activity's fields, and
 * sends clicks from four views to the activity's onViewClicked. The constructor does all of this
 * at once, and unbind reverses it by nulling the fields and removing the listeners. Every lookup
 * uses ButterKnife's required-view helpers, so a missing id or a view of the wrong class fails
 * during binding rather than leaving a null field. Each listener is a DebouncingOnClickListener,
 * which ignores rapid repeat clicks before forwarding.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private MyIncomeActivity target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners later;
   * they are not the activity's own fields.
   */
  private View textInComeInfoView;
  private View textWithdrawalInfoView;
  private View btnDoWithdrawalView;
  private View layoutWithdrawalIntroView;

  /**
   * Binding with only the activity searches its whole window, starting at the decor view.
   */
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
    // One lookup serves both the textInComeInfo field and its click handler, so the view is
    // fetched once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.textInComeInfo, "field 'textInComeInfo' and method 'onViewClicked'");
    target.textInComeInfo = Utils.castView(view, R.id.textInComeInfo, "field 'textInComeInfo'", TextView.class);
    textInComeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textWithdrawalInfo, "field 'textWithdrawalInfo' and method 'onViewClicked'");
    target.textWithdrawalInfo = Utils.castView(view, R.id.textWithdrawalInfo, "field 'textWithdrawalInfo'", TextView.class);
    textWithdrawalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click listener.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recycler_income_info = Utils.findRequiredViewAsType(source, R.id.recycler_income_info, "field 'recycler_income_info'", RecyclerView.class);
    target.recycler_withdrawal_info = Utils.findRequiredViewAsType(source, R.id.recycler_withdrawal_info, "field 'recycler_withdrawal_info'", RecyclerView.class);
    // btn_do_withdrawal is bound only for its click: it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_do_withdrawal, "method 'onViewClicked'");
    btnDoWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_withdraw_record, "method 'onViewClicked'");
    // The btn_do_withdraw_record view is kept in layoutWithdrawalIntroView so that unbind can
    // remove its listener.
    layoutWithdrawalIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second call to unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textMyInCome = null;
    target.textFreezeAccount = null;
    target.textInComeInfo = null;
    target.textWithdrawalInfo = null;
    target.layoutNoData = null;
    target.recycler_income_info = null;
    target.recycler_withdrawal_info = null;

    // Clearing each listener drops the anonymous class's reference to the activity before the
    // stored view is released.
    textInComeInfoView.setOnClickListener(null);
    textInComeInfoView = null;
    textWithdrawalInfoView.setOnClickListener(null);
    textWithdrawalInfoView = null;
    btnDoWithdrawalView.setOnClickListener(null);
    btnDoWithdrawalView = null;
    layoutWithdrawalIntroView.setOnClickListener(null);
    layoutWithdrawalIntroView = null;
  }
}
