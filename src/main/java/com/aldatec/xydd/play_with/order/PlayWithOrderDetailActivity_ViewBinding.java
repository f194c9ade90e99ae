/*
 * Binds the order-detail activity's views. Each required view is found under a root view, cast to
 * its field type and stored on the activity. Eleven of them also get a click listener, and every
 * listener forwards to the activity's single onViewClicked handler. Four clickable views have no
 * activity field and are tracked only by this binding. The binding keeps the activity and each
 * clickable view until unbind, which nulls every activity field, removes each listener, and may
 * run only once.
 */
package com.aldatec.xydd.play_with.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class PlayWithOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared and throws.
   */
  private PlayWithOrderDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. For layoutBack, textCopy,
   * layoutRecord and layoutCallPolice these fields are the only references, since the activity has
   * no field for them.
   */
  private View imageLevelLeftClickView;
  private View imageLevelRightClickView;
  private View btnGoReceiveOrderClickView;
  private View btnStartOrderClickView;
  private View btnReachOrderClickView;
  private View btnStartServiceClickView;
  private View btnEndServiceClickView;
  private View layoutBackClickView;
  private View textCopyClickView;
  private View layoutRecordClickView;
  private View layoutCallPoliceClickView;

  public PlayWithOrderDetailActivity_ViewBinding(PlayWithOrderDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public PlayWithOrderDetailActivity_ViewBinding(final PlayWithOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found once and then both cast into a field and
    // given a listener.
    View view;
    // Throws IllegalStateException if the id is absent under source or the view is not an
    // ImageView. The quoted description is used only in that exception's message.
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    target.textProjectTravelPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTravelPrice, "field 'textProjectTravelPrice'", TextView.class);
    target.textTravelDesc = Utils.findRequiredViewAsType(source, R.id.textTravelDesc, "field 'textTravelDesc'", TextView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textEstimatedIncome = Utils.findRequiredViewAsType(source, R.id.textEstimatedIncome, "field 'textEstimatedIncome'", TextView.class);
    target.textOtherIncome = Utils.findRequiredViewAsType(source, R.id.textOtherIncome, "field 'textOtherIncome'", TextView.class);
    target.textTotalIncome = Utils.findRequiredViewAsType(source, R.id.textTotalIncome, "field 'textTotalIncome'", TextView.class);
    target.layoutLevelingModel = Utils.findRequiredViewAsType(source, R.id.layoutLevelingModel, "field 'layoutLevelingModel'", LinearLayout.class);
    // Found as a plain View first so the same instance can be cast into the field and also receive
    // a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.imageLevelLeft, "field 'imageLevelLeft' and method 'onViewClicked'");
    target.imageLevelLeft = Utils.castView(view, R.id.imageLevelLeft, "field 'imageLevelLeft'", ImageView.class);
    imageLevelLeftClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable
    // step has run on the main thread. That flag is shared by all its instances, so a quick tap on
    // a second view is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onViewClicked, so the view passed in is the
        // only thing that tells the handler which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageLevelRight, "field 'imageLevelRight' and method 'onViewClicked'");
    target.imageLevelRight = Utils.castView(view, R.id.imageLevelRight, "field 'imageLevelRight'", ImageView.class);
    imageLevelRightClickView = view;
    // Same pattern as imageLevelLeft. The two level images and the five order buttons are the
    // views that get both an activity field and a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views again, looked up and cast only, so unbind only has to null their fields.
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
    target.layoutReturnInfo = Utils.findRequiredViewAsType(source, R.id.layoutReturnInfo, "field 'layoutReturnInfo'", LinearLayout.class);
    target.textReturnReason = Utils.findRequiredViewAsType(source, R.id.textReturnReason, "field 'textReturnReason'", TextView.class);
    target.textReturnDesc = Utils.findRequiredViewAsType(source, R.id.textReturnDesc, "field 'textReturnDesc'", TextView.class);
    target.textNoPic = Utils.findRequiredViewAsType(source, R.id.textNoPic, "field 'textNoPic'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    // Each button is bound like the level images: the activity field gets the cast view, and the
    // click field keeps the same view for unbind.
    view = Utils.findRequiredView(source, R.id.btnGoReceiveOrder, "field 'btnGoReceiveOrder' and method 'onViewClicked'");
    target.btnGoReceiveOrder = Utils.castView(view, R.id.btnGoReceiveOrder, "field 'btnGoReceiveOrder'", Button.class);
    btnGoReceiveOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartOrder, "field 'btnStartOrder' and method 'onViewClicked'");
    target.btnStartOrder = Utils.castView(view, R.id.btnStartOrder, "field 'btnStartOrder'", Button.class);
    btnStartOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReachOrder, "field 'btnReachOrder' and method 'onViewClicked'");
    target.btnReachOrder = Utils.castView(view, R.id.btnReachOrder, "field 'btnReachOrder'", Button.class);
    btnReachOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartService, "field 'btnStartService' and method 'onViewClicked'");
    target.btnStartService = Utils.castView(view, R.id.btnStartService, "field 'btnStartService'", Button.class);
    btnStartServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndService, "field 'btnEndService' and method 'onViewClicked'");
    target.btnEndService = Utils.castView(view, R.id.btnEndService, "field 'btnEndService'", Button.class);
    btnEndServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recycler_field, recycler_record, layoutRecordCall and textRecord take no listener and are
    // only looked up and cast.
    target.recycler_field = Utils.findRequiredViewAsType(source, R.id.recycler_field, "field 'recycler_field'", RecyclerView.class);
    target.recycler_record = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recycler_record'", RecyclerView.class);
    target.layoutRecordCall = Utils.findRequiredViewAsType(source, R.id.layoutRecordCall, "field 'layoutRecordCall'", LinearLayout.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.textRecord, "field 'textRecord'", TextView.class);
    // layoutBack has no activity field, so only the listener is attached, and the view is kept
    // solely so unbind can detach it. The description therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // textCopy, layoutRecord and layoutCallPolice follow the layoutBack pattern: a listener only,
    // with no activity field.
    view = Utils.findRequiredView(source, R.id.textCopy, "method 'onViewClicked'");
    textCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecord, "method 'onViewClicked'");
    layoutRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCallPolice, "method 'onViewClicked'");
    layoutCallPoliceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then cleared first, so a repeated unbind hits the null check and throws
    // instead of running twice.
    PlayWithOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, and any use of them
    // after this point sees null.
    target.imageSkillAvatar = null;
    target.textGameName = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.textProjectTravelPrice = null;
    target.textTravelDesc = null;
    target.textNotice = null;
    target.textState = null;
    target.textEstimatedIncome = null;
    target.textOtherIncome = null;
    target.textTotalIncome = null;
    target.layoutLevelingModel = null;
    target.imageLevelLeft = null;
    target.imageLevelRight = null;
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
    target.layoutReturnInfo = null;
    target.textReturnReason = null;
    target.textReturnDesc = null;
    target.textNoPic = null;
    target.recycler_pic = null;
    target.layoutBottom = null;
    target.btnGoReceiveOrder = null;
    target.btnStartOrder = null;
    target.btnReachOrder = null;
    target.btnStartService = null;
    target.btnEndService = null;
    target.recycler_field = null;
    target.recycler_record = null;
    target.layoutRecordCall = null;
    target.textRecord = null;

    // Removing each listener matters because every listener holds the activity through target, so
    // a view that kept its listener would keep the activity reachable. None of these fields is
    // null here, since a constructor that returns has set all eleven.
    imageLevelLeftClickView.setOnClickListener(null);
    imageLevelLeftClickView = null;
    imageLevelRightClickView.setOnClickListener(null);
    imageLevelRightClickView = null;
    btnGoReceiveOrderClickView.setOnClickListener(null);
    btnGoReceiveOrderClickView = null;
    btnStartOrderClickView.setOnClickListener(null);
    btnStartOrderClickView = null;
    btnReachOrderClickView.setOnClickListener(null);
    btnReachOrderClickView = null;
    btnStartServiceClickView.setOnClickListener(null);
    btnStartServiceClickView = null;
    btnEndServiceClickView.setOnClickListener(null);
    btnEndServiceClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    textCopyClickView.setOnClickListener(null);
    textCopyClickView = null;
    layoutRecordClickView.setOnClickListener(null);
    layoutRecordClickView = null;
    layoutCallPoliceClickView.setOnClickListener(null);
    layoutCallPoliceClickView = null;
  }
}
