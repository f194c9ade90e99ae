/*
 * Connects a MineFragment to its inflated layout. Thirteen views are stored in fragment fields,
 * and seventeen rows get debounced click listeners that each call onViewClicked with the tapped
 * view. One view, layoutTwoCode, is both a field and a click target. The binding keeps its own
 * reference to each clickable row, so unbind can remove the listeners after it nulls the fragment
 * fields. Unbind works once and throws on a second call.
 */
package com.aldatec.xydd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which doubles as the flag that makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Held only for unbind, which needs the exact views whose listeners were set. The fragment has
   * no field for any of these rows except layoutTwoCode.
   */
  private View layoutTwoCodeView;

  private View layoutSwitchRoleView;

  private View layoutMineMenuView;

  private View layoutMyOrderView;

  private View layoutScanView;

  private View layoutMyCareView;

  private View layoutMyFansView;

  private View layoutCustomerView;

  private View layoutCallPoliceView;

  private View layoutOrderNoPayView;

  private View layoutOrderNoServiceView;

  private View layoutOrderDoingView;

  private View layoutOrderNoCommentView;

  private View layoutOrderAfterSaleView;

  private View layoutDoSettledView;

  private View layoutJoinAgentView;

  private View layoutFeedbackView;

  /**
   * target is final because each anonymous listener captures it. The listeners call the fragment
   * directly, not through this.target.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Every required lookup throws with a message naming the field if the layout lacks the id or
    // holds a different view type. A layout mismatch therefore fails while binding, not at first
    // use.
    target.textCurrentRole = Utils.findRequiredViewAsType(source, R.id.textCurrentRole, "field 'textCurrentRole'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.textAccount, "field 'textAccount'", TextView.class);
    target.textCareNumber = Utils.findRequiredViewAsType(source, R.id.textCareNumber, "field 'textCareNumber'", TextView.class);
    target.textFansNumber = Utils.findRequiredViewAsType(source, R.id.textFansNumber, "field 'textFansNumber'", TextView.class);
    target.textNoPayCount = Utils.findRequiredViewAsType(source, R.id.textNoPayCount, "field 'textNoPayCount'", TextView.class);
    target.textNoReceiveCount = Utils.findRequiredViewAsType(source, R.id.textNoReceiveCount, "field 'textNoReceiveCount'", TextView.class);
    target.textDoingCount = Utils.findRequiredViewAsType(source, R.id.textDoingCount, "field 'textDoingCount'", TextView.class);
    target.textNoCommentCount = Utils.findRequiredViewAsType(source, R.id.textNoCommentCount, "field 'textNoCommentCount'", TextView.class);
    target.textAfterSaleCount = Utils.findRequiredViewAsType(source, R.id.textAfterSaleCount, "field 'textAfterSaleCount'", TextView.class);
    // One local variable is reused for each clickable row in turn. It is copied into the matching
    // field before it is reassigned.
    View view;
    // layoutTwoCode is looked up once for both uses. castView checks that it is a RelativeLayout
    // before storing it in the field, while the untyped reference gets the listener.
    view = Utils.findRequiredView(source, R.id.layoutTwoCode, "field 'layoutTwoCode' and method 'onViewClicked'");
    target.layoutTwoCode = Utils.castView(view, R.id.layoutTwoCode, "field 'layoutTwoCode'", RelativeLayout.class);
    layoutTwoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A plain field lookup placed between listener setups. Its position does not change the
    // result.
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    // From here on, rows are only click targets, so no typed cast is needed.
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
    view = Utils.findRequiredView(source, R.id.layoutMyOrder, "method 'onViewClicked'");
    layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutScan, "method 'onViewClicked'");
    layoutScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every listener passes the tapped view itself, so the single onViewClicked handler receives
    // the row that was hit.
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
    view = Utils.findRequiredView(source, R.id.layoutCallPolice, "method 'onViewClicked'");
    layoutCallPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The descriptive string given to each lookup appears only in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.layoutOrderNoPay, "method 'onViewClicked'");
    layoutOrderNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderNoService, "method 'onViewClicked'");
    layoutOrderNoServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderDoing, "method 'onViewClicked'");
    layoutOrderDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderNoComment, "method 'onViewClicked'");
    layoutOrderNoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderAfterSale, "method 'onViewClicked'");
    layoutOrderAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing id for any row here aborts the whole constructor. The rows bound before it keep
    // their listeners, but no Unbinder is returned to remove them.
    view = Utils.findRequiredView(source, R.id.layoutDoSettled, "method 'onViewClicked'");
    layoutDoSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutJoinAgent, "method 'onViewClicked'");
    layoutJoinAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last listener set; unbind removes the listeners in this same order.
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called only once. Afterwards neither the fragment fields nor this binding's row
   * references point at views.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fragment fields are cleared first, so the fragment can no longer reach the old
    // view tree through them.
    target.textCurrentRole = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textAccount = null;
    target.textCareNumber = null;
    target.textFansNumber = null;
    target.textNoPayCount = null;
    target.textNoReceiveCount = null;
    target.textDoingCount = null;
    target.textNoCommentCount = null;
    target.textAfterSaleCount = null;
    // layoutTwoCode is cleared here as a field, and again below through layoutTwoCodeView, which
    // holds the same view for its listener.
    target.layoutTwoCode = null;
    target.imageSex = null;

    // Each listener is removed before its reference is dropped. Once the reference is gone, the
    // listener and the fragment it captured could no longer be removed from the view.
    layoutTwoCodeView.setOnClickListener(null);
    layoutTwoCodeView = null;
    layoutSwitchRoleView.setOnClickListener(null);
    layoutSwitchRoleView = null;
    layoutMineMenuView.setOnClickListener(null);
    layoutMineMenuView = null;
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    layoutScanView.setOnClickListener(null);
    layoutScanView = null;
    layoutMyCareView.setOnClickListener(null);
    layoutMyCareView = null;
    layoutMyFansView.setOnClickListener(null);
    layoutMyFansView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    layoutCallPoliceView.setOnClickListener(null);
    layoutCallPoliceView = null;
    // The order-status rows follow the same two-step clearing: detach the listener, then drop the
    // reference.
    layoutOrderNoPayView.setOnClickListener(null);
    layoutOrderNoPayView = null;
    layoutOrderNoServiceView.setOnClickListener(null);
    layoutOrderNoServiceView = null;
    layoutOrderDoingView.setOnClickListener(null);
    layoutOrderDoingView = null;
    layoutOrderNoCommentView.setOnClickListener(null);
    layoutOrderNoCommentView = null;
    layoutOrderAfterSaleView.setOnClickListener(null);
    layoutOrderAfterSaleView = null;
    layoutDoSettledView.setOnClickListener(null);
    layoutDoSettledView = null;
    layoutJoinAgentView.setOnClickListener(null);
    layoutJoinAgentView = null;
    // After the last row, this binding holds no view and no fragment.
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
  }
}
