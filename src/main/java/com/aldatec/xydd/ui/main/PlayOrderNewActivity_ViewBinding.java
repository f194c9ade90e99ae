/*
 * Connects the order screen's layout to its activity. The constructor looks up twenty-two display
 * views by id and stores them in the activity's fields. It then attaches a click listener to eight
 * more views, and every one of those listeners forwards to the activity's single onViewClicked
 * handler. Those eight views are also kept in this object's own fields so that unbind can detach
 * their listeners. Bind after the layout is set, and call unbind once at teardown, because a
 * second call throws.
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

public class PlayOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private PlayOrderNewActivity target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners; the activity gets
   * no field for them.
   */
  private View btnDoOrderView;

  private View layoutReduceView;

  private View layoutAddView;

  private View layoutSelectServiceTimeValueView;

  private View layoutSelectWxPayView;

  private View layoutSelectAliPayView;

  private View layoutOrderNoticeView;

  private View layoutSelectAddressView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found; the content view must already be set or every required lookup fails.
   */
  public PlayOrderNewActivity_ViewBinding(PlayOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayOrderNewActivity_ViewBinding(final PlayOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class; a missing id or a wrong
    // view type throws an IllegalStateException naming the quoted field, so a layout change that
    // drops or retypes one of these ids fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.textServiceTimeValue = Utils.findRequiredViewAsType(source, R.id.textServiceTimeValue, "field 'textServiceTimeValue'", TextView.class);
    target.textProjectPrice = Utils.findRequiredViewAsType(source, R.id.textProjectPrice, "field 'textProjectPrice'", TextView.class);
    target.textProjectDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textProjectDiscountPrice, "field 'textProjectDiscountPrice'", TextView.class);
    target.textProjectTravelPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTravelPrice, "field 'textProjectTravelPrice'", TextView.class);
    target.textProjectTotalPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTotalPrice, "field 'textProjectTotalPrice'", TextView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    target.layoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddressInfo, "field 'layoutAddressInfo'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.textHintAddress = Utils.findRequiredViewAsType(source, R.id.textHintAddress, "field 'textHintAddress'", TextView.class);
    target.textTravelDesc = Utils.findRequiredViewAsType(source, R.id.textTravelDesc, "field 'textTravelDesc'", TextView.class);
    // Untyped lookup: a plain View is enough to hang a click listener on.
    view = Utils.findRequiredView(source, R.id.btn_do_order, "method 'onViewClicked'");
    btnDoOrderView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on the order
    // button reaches onViewClicked once; the clicked view is passed on so the shared handler can
    // tell its eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reduce and add go to the same handler as every other click here; only the passed view
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.layoutReduce, "method 'onViewClicked'");
    layoutReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAdd, "method 'onViewClicked'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectServiceTimeValue, "method 'onViewClicked'");
    layoutSelectServiceTimeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole pay-method row is the click target, not checkWxPay or checkAliPay, so
    // onViewClicked receives the row view.
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    layoutSelectWxPayView = view;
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
    view = Utils.findRequiredView(source, R.id.layoutOrderNotice, "method 'onViewClicked'");
    layoutOrderNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call hits the
    // null check and throws instead of touching released views.
    PlayOrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on; later use of these fields in the activity sees null.
    target.mTitleBar = null;
    target.imageSkillAvatar = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textGameName = null;
    target.textServiceTimeValue = null;
    target.textProjectPrice = null;
    target.textProjectDiscountPrice = null;
    target.textProjectTravelPrice = null;
    target.textProjectTotalPrice = null;
    target.checkWxPay = null;
    target.checkAliPay = null;
    target.layoutAddressInfo = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.textHintAddress = null;
    target.textTravelDesc = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable from the views.
    btnDoOrderView.setOnClickListener(null);
    btnDoOrderView = null;
    layoutReduceView.setOnClickListener(null);
    layoutReduceView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    layoutSelectServiceTimeValueView.setOnClickListener(null);
    layoutSelectServiceTimeValueView = null;
    layoutSelectWxPayView.setOnClickListener(null);
    layoutSelectWxPayView = null;
    layoutSelectAliPayView.setOnClickListener(null);
    layoutSelectAliPayView = null;
    layoutOrderNoticeView.setOnClickListener(null);
    layoutOrderNoticeView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
  }
}
