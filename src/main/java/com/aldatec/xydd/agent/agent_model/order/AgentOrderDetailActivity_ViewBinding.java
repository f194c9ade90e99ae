/*
 * Binds the views of the agent order detail layout onto fields of AgentOrderDetailActivity, and
 * sends taps on nine of those views to the activity's onViewClicked method. The constructor looks
 * up each id under one root view and stores the typed view in the activity's field. For each
 * clickable id it also keeps the raw view in a private field of this class, so that its listener
 * can be removed later. unbind reverses both steps: afterwards the activity's bound fields are
 * null and no bound view calls back into it. unbind may be called at most once per binding.
 */
package com.aldatec.xydd.agent.agent_model.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

/**
 * Works as the single Unbinder handle the activity keeps for this binding, so one call to unbind
 * releases every view reference and every click listener set up below.
 */
public class AgentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind sets it to null and uses that null to
   * reject a second call.
   */
  private AgentOrderDetailActivity target;

  /**
   * Each of these private View fields exists only so unbind can detach the listener. Every
   * anonymous listener captures the final target, so a view that kept its listener would keep the
   * activity reachable.
   */
  private View assignInfoView;

  private View exchangePlayWithView;

  private View btnReturnView;

  private View btnNoAgreeView;

  private View btnAssignView;

  private View textCopyView;

  /**
   * This view and the next two are clickable only. They have no matching activity field, so this
   * reference is the only handle unbind has on them.
   */
  private View layoutPhoneView;

  private View layoutPlayWithInfoView;

  private View layoutAssignPhoneView;

  /**
   * Uses the window's decor view as the search root. Call it only after the activity's content
   * view is set; otherwise the required lookups below fail and throw.
   */
  public AgentOrderDetailActivity_ViewBinding(AgentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain fields, then clickable views with fields, then views that are
   * only clickable. If any required id is absent, binding stops with an exception at that point.
   */
  public AgentOrderDetailActivity_ViewBinding(final AgentOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable id, because these views need both a cast and a listener rather
    // than a single typed lookup.
    View view;
    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class. The quoted description names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textOrderPrice = Utils.findRequiredViewAsType(source, R.id.textOrderPrice, "field 'textOrderPrice'", TextView.class);
    target.textAgentBenefit = Utils.findRequiredViewAsType(source, R.id.textAgentBenefit, "field 'textAgentBenefit'", TextView.class);
    target.textAgentLabel = Utils.findRequiredViewAsType(source, R.id.textAgentLabel, "field 'textAgentLabel'", TextView.class);
    // Bound as RelativeLayout, while the value text next to it is a TextView. A change of view
    // class in the layout XML must be matched in this class argument, or binding throws.
    target.layoutPartnerBenefitValue = Utils.findRequiredViewAsType(source, R.id.layoutPartnerBenefitValue, "field 'layoutPartnerBenefitValue'", RelativeLayout.class);
    target.textPartnerBenefitValue = Utils.findRequiredViewAsType(source, R.id.textPartnerBenefitValue, "field 'textPartnerBenefitValue'", TextView.class);
    target.layoutOneLevelBenefitValue = Utils.findRequiredViewAsType(source, R.id.layoutOneLevelBenefitValue, "field 'layoutOneLevelBenefitValue'", RelativeLayout.class);
    target.layoutTopLevelBenefitValue = Utils.findRequiredViewAsType(source, R.id.layoutTopLevelBenefitValue, "field 'layoutTopLevelBenefitValue'", RelativeLayout.class);
    target.textTwoAgentBenefitValue = Utils.findRequiredViewAsType(source, R.id.textTwoAgentBenefitValue, "field 'textTwoAgentBenefitValue'", TextView.class);
    target.textOneAgentBenefitValue = Utils.findRequiredViewAsType(source, R.id.textOneAgentBenefitValue, "field 'textOneAgentBenefitValue'", TextView.class);
    target.textTopAgentBenefitValue = Utils.findRequiredViewAsType(source, R.id.textTopAgentBenefitValue, "field 'textTopAgentBenefitValue'", TextView.class);
    target.imageSkillAvatar = Utils.findRequiredViewAsType(source, R.id.imageSkillAvatar, "field 'imageSkillAvatar'", ImageView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.textServiceTime, "field 'textServiceTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
    target.textServiceValue = Utils.findRequiredViewAsType(source, R.id.textServiceValue, "field 'textServiceValue'", TextView.class);
    target.textTotalIncome = Utils.findRequiredViewAsType(source, R.id.textTotalIncome, "field 'textTotalIncome'", TextView.class);
    target.textProjectIncome = Utils.findRequiredViewAsType(source, R.id.textProjectIncome, "field 'textProjectIncome'", TextView.class);
    target.textProjectTravelPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTravelPrice, "field 'textProjectTravelPrice'", TextView.class);
    target.textTravelDesc = Utils.findRequiredViewAsType(source, R.id.textTravelDesc, "field 'textTravelDesc'", TextView.class);
    target.textProjectTotalPrice = Utils.findRequiredViewAsType(source, R.id.textProjectTotalPrice, "field 'textProjectTotalPrice'", TextView.class);
    // Two steps, findRequiredView then castView, because this view feeds both a field and a
    // listener. The description names both, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.layoutAssignInfo, "field 'layoutAssignInfo' and method 'onViewClicked'");
    target.layoutAssignInfo = Utils.castView(view, R.id.layoutAssignInfo, "field 'layoutAssignInfo'", RelativeLayout.class);
    // Kept so unbind can clear this listener even after target.layoutAssignInfo has been nulled.
    assignInfoView = view;
    // The debouncing listener calls doClick for the first tap only. Further taps are ignored until
    // its re-enable runs on the main thread, so a quick double tap produces one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the tapped view to the same handler. The handler therefore
        // receives p0 and must tell the sources apart from it.
        target.onViewClicked(p0);
      }
    });
    target.imageAssignAvatar = Utils.findRequiredViewAsType(source, R.id.imageAssignAvatar, "field 'imageAssignAvatar'", ImageView.class);
    target.textAssignName = Utils.findRequiredViewAsType(source, R.id.textAssignName, "field 'textAssignName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutExchangePlayWith, "field 'layoutExchangePlayWith' and method 'onViewClicked'");
    target.layoutExchangePlayWith = Utils.castView(view, R.id.layoutExchangePlayWith, "field 'layoutExchangePlayWith'", RelativeLayout.class);
    exchangePlayWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageOrderAvatar = Utils.findRequiredViewAsType(source, R.id.imageOrderAvatar, "field 'imageOrderAvatar'", ImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.textOrderName, "field 'textOrderName'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textOrderDesc = Utils.findRequiredViewAsType(source, R.id.textOrderDesc, "field 'textOrderDesc'", TextView.class);
    // layoutAssignPhoneInfo is a field only, with no listener. The clickable layoutAssignPhone
    // bound near the end uses a different id.
    target.layoutAssignPhoneInfo = Utils.findRequiredViewAsType(source, R.id.layoutAssignPhoneInfo, "field 'layoutAssignPhoneInfo'", RelativeLayout.class);
    target.textAssignPhone = Utils.findRequiredViewAsType(source, R.id.textAssignPhone, "field 'textAssignPhone'", TextView.class);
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
    // Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
    // it.
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.layoutPhoneInfo = Utils.findRequiredViewAsType(source, R.id.layoutPhoneInfo, "field 'layoutPhoneInfo'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    // The action buttons are TextView instances, not Button. castView checks the class and throws
    // with the description if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.btnReturn, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = Utils.castView(view, R.id.btnReturn, "field 'btnReturn'", TextView.class);
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as btnReturn. The order among these three buttons has no effect, since none
    // depends on another.
    view = Utils.findRequiredView(source, R.id.btnNoAgree, "field 'btnNoAgree' and method 'onViewClicked'");
    target.btnNoAgree = Utils.castView(view, R.id.btnNoAgree, "field 'btnNoAgree'", TextView.class);
    btnNoAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssign, "field 'btnAssign' and method 'onViewClicked'");
    target.btnAssign = Utils.castView(view, R.id.btnAssign, "field 'btnAssign'", TextView.class);
    btnAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume after the buttons. An id missing here throws after the button listeners
    // above are already attached.
    target.layoutLevelingModel = Utils.findRequiredViewAsType(source, R.id.layoutLevelingModel, "field 'layoutLevelingModel'", LinearLayout.class);
    target.imageLevelLeft = Utils.findRequiredViewAsType(source, R.id.imageLevelLeft, "field 'imageLevelLeft'", ImageView.class);
    target.imageLevelRight = Utils.findRequiredViewAsType(source, R.id.imageLevelRight, "field 'imageLevelRight'", ImageView.class);
    // recycler_field and recycler_record are bound the same way as recycler_pic: view reference
    // only.
    target.recycler_field = Utils.findRequiredViewAsType(source, R.id.recycler_field, "field 'recycler_field'", RecyclerView.class);
    target.recycler_record = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recycler_record'", RecyclerView.class);
    // "method 'onViewClicked'" with no field part marks a view that is bound purely for clicks.
    // Nothing is written into the activity for it.
    view = Utils.findRequiredView(source, R.id.textCopy, "method 'onViewClicked'");
    textCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPhone, "method 'onViewClicked'");
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like textCopy and layoutPhone, this view is reachable afterwards only through
    // layoutPlayWithInfoView.
    view = Utils.findRequiredView(source, R.id.layoutPlayWithInfo, "method 'onViewClicked'");
    layoutPlayWithInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. If it throws, the eight listeners above stay attached, because unbind is
    // never reached for a binding that failed to construct.
    view = Utils.findRequiredView(source, R.id.layoutAssignPhone, "method 'onViewClicked'");
    layoutAssignPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once. It releases the activity's view fields and detaches all nine listeners,
   * so that no view tap reaches the activity after it is torn down.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field. Later statements still need the
    // activity, but a repeated call must see null.
    AgentOrderDetailActivity target = this.target;
    // A second unbind on the same instance fails here instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor wrote, so the activity no longer references the view
    // tree. Listener-only views are absent from this list because they never had activity fields.
    target.mTitleBar = null;
    target.textState = null;
    target.textOrderPrice = null;
    target.textAgentBenefit = null;
    target.textAgentLabel = null;
    target.layoutPartnerBenefitValue = null;
    target.textPartnerBenefitValue = null;
    target.layoutOneLevelBenefitValue = null;
    target.layoutTopLevelBenefitValue = null;
    target.textTwoAgentBenefitValue = null;
    target.textOneAgentBenefitValue = null;
    target.textTopAgentBenefitValue = null;
    target.imageSkillAvatar = null;
    target.textGameName = null;
    target.textServiceTime = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textServiceValue = null;
    target.textTotalIncome = null;
    target.textProjectIncome = null;
    target.textProjectTravelPrice = null;
    target.textTravelDesc = null;
    target.textProjectTotalPrice = null;
    // layoutAssignInfo is cleared here, but its listener is still attached until assignInfoView is
    // handled below. Both steps are needed to fully release it.
    target.layoutAssignInfo = null;
    target.imageAssignAvatar = null;
    target.textAssignName = null;
    target.layoutExchangePlayWith = null;
    target.imageOrderAvatar = null;
    target.textOrderName = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textPhone = null;
    target.textProjectType = null;
    target.textOrderDesc = null;
    target.layoutAssignPhoneInfo = null;
    target.textAssignPhone = null;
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
    target.layoutPhoneInfo = null;
    target.layoutBottom = null;
    // The three button fields are nulled like the others. Their listeners are removed separately
    // through the private View fields.
    target.btnReturn = null;
    target.btnNoAgree = null;
    target.btnAssign = null;
    target.layoutLevelingModel = null;
    target.imageLevelLeft = null;
    target.imageLevelRight = null;
    target.recycler_field = null;
    target.recycler_record = null;

    // Each listener is removed before its reference is dropped. Without this, a still-attached
    // view would hold the anonymous listener, and through it the activity.
    assignInfoView.setOnClickListener(null);
    assignInfoView = null;
    exchangePlayWithView.setOnClickListener(null);
    exchangePlayWithView = null;
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
    btnNoAgreeView.setOnClickListener(null);
    btnNoAgreeView = null;
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
    textCopyView.setOnClickListener(null);
    textCopyView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    layoutPlayWithInfoView.setOnClickListener(null);
    layoutPlayWithInfoView = null;
    // The last listener removed. After this the binding holds no views and no activity, and this
    // instance cannot be reused.
    layoutAssignPhoneView.setOnClickListener(null);
    layoutAssignPhoneView = null;
  }
}
