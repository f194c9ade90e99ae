/*
 * Binds the leveling publish screen's layout to its activity: fifteen views are looked up by id
 * into the activity's fields, and four clickable views (WeChat pay, Alipay, address selection and
 * publish) are routed to one click handler. The four views are also stored here, because unbind
 * needs them to remove their listeners after clearing the activity's fields. The binding is single
 * use; once unbind has run, the stored target is null and a second call throws.
 */
package com.aldatec.xydd.ui.publish;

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

public class GameLevelingPublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state that marks whether this binding
   * is still live.
   */
  private GameLevelingPublishActivity target;

  /**
   * These four fields exist only so unbind can reach the views whose listeners it must remove; the
   * activity does not receive them.
   */
  private View layoutSelectWxPay;

  private View layoutSelectAliPay;

  private View layoutSelectAddress;

  private View btnPublish;

  public GameLevelingPublishActivity_ViewBinding(GameLevelingPublishActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GameLevelingPublishActivity_ViewBinding(final GameLevelingPublishActivity target,
      View source) {
    this.target = target;

    // Any missing id or mismatched type here throws at once, naming the field in the message, so
    // the layout and these fields must change together.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
    target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
    target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
    target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
    target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
    target.recycler_charge_item2 = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item2, "field 'recycler_charge_item2'", RecyclerView.class);
    target.layoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddressInfo, "field 'layoutAddressInfo'", LinearLayout.class);
    target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
    target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.textHintAddress = Utils.findRequiredViewAsType(source, R.id.textHintAddress, "field 'textHintAddress'", TextView.class);
    target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
    // One local is reused for each clickable view; each is first saved in its field, then given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
    layoutSelectWxPay = view;
    // All four listeners call the same activity method with the clicked view, so that method has
    // to tell them apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
    layoutSelectAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
    layoutSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublish = view;
    // Debouncing covers the publish button too: a second tap that comes before the first tap has
    // been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameLevelingPublishActivity target = this.target;
    // Guards against double unbinding, for example if unbind is reached twice during teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textGameName = null;
    target.recycler_selection_item = null;
    target.recycler_dynamics = null;
    target.textTabName = null;
    target.recycler_charge_tab = null;
    target.recycler_charge_item = null;
    target.recycler_charge_item2 = null;
    target.layoutAddressInfo = null;
    target.textAddressName = null;
    target.textAddressPhone = null;
    target.textAddressDetail = null;
    target.textHintAddress = null;
    target.checkWxPay = null;
    target.checkAliPay = null;

    // Each listener is detached before its field is nulled; in the reverse order the view would be
    // lost while still holding a listener that captures the activity.
    layoutSelectWxPay.setOnClickListener(null);
    layoutSelectWxPay = null;
    layoutSelectAliPay.setOnClickListener(null);
    layoutSelectAliPay = null;
    layoutSelectAddress.setOnClickListener(null);
    layoutSelectAddress = null;
    btnPublish.setOnClickListener(null);
    btnPublish = null;
  }
}
