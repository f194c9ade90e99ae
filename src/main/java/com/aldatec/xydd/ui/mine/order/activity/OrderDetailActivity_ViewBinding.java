/*
 * Binds the views of the order detail screen to fields of OrderDetailActivity and routes clicks on
 * fourteen views to that activity's single onViewClicked method. The constructor finds each
 * required view by id, casts it, and stores it on the activity. Views that also take clicks get a
 * debouncing listener, and are kept in this object's own fields. unbind reverses all of it once:
 * it drops the activity reference, nulls the activity's view fields, and detaches every listener.
 * A second call to unbind throws.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value here marks the
   * bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * This field and the others of its kind hold only views that carry a click listener, so unbind
   * can detach those listeners later. Views bound only as activity fields are not kept here.
   */
  private View layoutExchangePlayWithView;

  private View layoutCallView;

  private View textStateView;

  private View btnApplyAfterSaleView;

  private View btnGoCommentView;

  private View btnConfirmOrderView;

  private View btnGoPayView;

  private View btnCancelView;

  private View btnAddServiceTimeView;

  private View layoutBackView;

  private View textCopyView;

  private View layoutPlayWithInfoView;

  private View layoutRecordView;

  private View layoutCallPoliceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window decor view. The activity's content must already be inflated, or
    // each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted description names the field in that message.
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    // Uses findRequiredView plus castView instead of one typed call, because the uncast View is
    // reused for the listener and for the kept field. The description mentions both the field and
    // the method, so an error names both uses.
    view = Utils.findRequiredView(source, R.id.layoutExchangePlayWith, "field 'layoutExchangePlayWith' and method 'onViewClicked'");
    target.layoutExchangePlayWith = Utils.castView(view, R.id.layoutExchangePlayWith, "field 'layoutExchangePlayWith'", RelativeLayout.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    layoutExchangePlayWithView = view;
    // The anonymous listener captures the final target parameter, so it holds the activity until
    // unbind removes it. DebouncingOnClickListener filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view funnels into the same method, which must tell the views apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCall, "field 'layoutCall' and method 'onViewClicked'");
    target.layoutCall = Utils.castView(view, R.id.layoutCall, "field 'layoutCall'", LinearLayout.class);
    layoutCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textProjectPrice = Utils.findRequiredViewAsType(source, R.id.textProjectPrice, "field 'textProjectPrice'", TextView.class);
    target.textProjectDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textProjectDiscountPrice, "field 'textProjectDiscountPrice'", TextView.class);
    target.textProjectTravelPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTravelPrice, "field 'textProjectTravelPrice'", TextView.class);
    target.textTravelDesc = Utils.findRequiredViewAsType(source, R.id.textTravelDesc, "field 'textTravelDesc'", TextView.class);
    target.textProjectTotalPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTotalPrice, "field 'textProjectTotalPrice'", TextView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    // textState is both a displayed field and a click source, so it follows the two-step find,
    // cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.textState, "field 'textState' and method 'onViewClicked'");
    target.textState = Utils.castView(view, R.id.textState, "field 'textState'", TextView.class);
    textStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textOrderDesc = Utils.findRequiredViewAsType(source, R.id.textOrderDesc, "field 'textOrderDesc'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
    target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.layoutSelectAddress = Utils.findRequiredViewAsType(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.textOrderCode = Utils.findRequiredViewAsType(source, R.id.textOrderCode, "field 'textOrderCode'", TextView.class);
    target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.textOrderDate, "field 'textOrderDate'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApplyAfterSale, "field 'btnApplyAfterSale' and method 'onViewClicked'");
    target.btnApplyAfterSale = Utils.castView(view, R.id.btnApplyAfterSale, "field 'btnApplyAfterSale'", TextView.class);
    btnApplyAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoComment, "field 'btnGoComment' and method 'onViewClicked'");
    target.btnGoComment = Utils.castView(view, R.id.btnGoComment, "field 'btnGoComment'", TextView.class);
    btnGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmOrder, "field 'btnConfirmOrder' and method 'onViewClicked'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btnConfirmOrder, "field 'btnConfirmOrder'", TextView.class);
    btnConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoPay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = Utils.castView(view, R.id.btnGoPay, "field 'btnGoPay'", TextView.class);
    btnGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    // btnCancel is cast to LinearLayout, unlike the other buttons, which are TextView. The
    // layout's element type for this id must stay a LinearLayout, or castView throws at bind time.
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", LinearLayout.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddServiceTime, "field 'btnAddServiceTime' and method 'onViewClicked'");
    target.btnAddServiceTime = Utils.castView(view, R.id.btnAddServiceTime, "field 'btnAddServiceTime'", TextView.class);
    btnAddServiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCancelTime = Utils.findRequiredViewAsType(source, R.id.textCancelTime, "field 'textCancelTime'", TextView.class);
    target.layoutLevelingModel = Utils.findRequiredViewAsType(source, R.id.layoutLevelingModel, "field 'layoutLevelingModel'", LinearLayout.class);
    target.imageLevelLeft = Utils.findRequiredViewAsType(source, R.id.imageLevelLeft, "field 'imageLevelLeft'", ImageView.class);
    target.imageLevelRight = Utils.findRequiredViewAsType(source, R.id.imageLevelRight, "field 'imageLevelRight'", ImageView.class);
    target.textOldPlayWith = Utils.findRequiredViewAsType(source, R.id.textOldPlayWith, "field 'textOldPlayWith'", TextView.class);
    // The RecyclerView class must match the layout element for these ids, or binding fails here.
    target.recycler_field = Utils.findRequiredViewAsType(source, R.id.recycler_field, "field 'recycler_field'", RecyclerView.class);
    target.recycler_record = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recycler_record'", RecyclerView.class);
    target.layoutRecordCall = Utils.findRequiredViewAsType(source, R.id.layoutRecordCall, "field 'layoutRecordCall'", LinearLayout.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.textRecord, "field 'textRecord'", TextView.class);
    // layoutBack and the four views after it have no activity field, only a click handler. That is
    // why the description names the method alone and nothing is cast.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCopy, "method 'onViewClicked'");
    textCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPlayWithInfo, "method 'onViewClicked'");
    layoutPlayWithInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecord, "method 'onViewClicked'");
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCallPolice, "method 'onViewClicked'");
    layoutCallPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the nulling below still has
    // the activity to work on.
    OrderDetailActivity target = this.target;
    // Makes unbind one-shot. For example, a second call finds target null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its window. Activity code run after this sees null for these fields.
    target.imageSkillAvatar = null;
    target.textGameName = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.layoutExchangePlayWith = null;
    target.layoutCall = null;
    target.textProjectPrice = null;
    target.textProjectDiscountPrice = null;
    target.textProjectTravelPrice = null;
    target.textTravelDesc = null;
    target.textProjectTotalPrice = null;
    target.textNotice = null;
    target.textState = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textOrderDesc = null;
    target.textUnitPrice = null;
    target.textUnitNumber = null;
    target.textTotalPrice = null;
    target.layoutSelectAddress = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.textOrderCode = null;
    target.textOrderDate = null;
    target.layoutBottom = null;
    target.btnApplyAfterSale = null;
    target.btnGoComment = null;
    target.btnConfirmOrder = null;
    target.btnGoPay = null;
    target.btnCancel = null;
    target.btnAddServiceTime = null;
    target.textCancelTime = null;
    target.layoutLevelingModel = null;
    target.imageLevelLeft = null;
    target.imageLevelRight = null;
    target.textOldPlayWith = null;
    target.recycler_field = null;
    target.recycler_record = null;
    target.layoutRecordCall = null;
    target.textRecord = null;

    // Each listener captures the activity, so clearing it cuts the link from a view back to the
    // activity. The kept reference is then dropped as well.
    layoutExchangePlayWithView.setOnClickListener(null);
    layoutExchangePlayWithView = null;
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    textStateView.setOnClickListener(null);
    textStateView = null;
    btnApplyAfterSaleView.setOnClickListener(null);
    btnApplyAfterSaleView = null;
    btnGoCommentView.setOnClickListener(null);
    btnGoCommentView = null;
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAddServiceTimeView.setOnClickListener(null);
    btnAddServiceTimeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    textCopyView.setOnClickListener(null);
    textCopyView = null;
    layoutPlayWithInfoView.setOnClickListener(null);
    layoutPlayWithInfoView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutCallPoliceView.setOnClickListener(null);
    layoutCallPoliceView = null;
  }
}
