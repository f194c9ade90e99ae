/*
 * Binds the views of the AgentModifyBenefitActivity layout into the activity's fields and connects
 * four click targets to its onViewClicked method. The constructor looks up each id under a root
 * view, casts the view to the field's type and stores it. unbind reverses this by nulling the
 * fields and detaching the listeners. The binding must be created after the activity's layout is
 * set, and unbind may be called only once.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentModifyBenefitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AgentModifyBenefitActivity target;

  /**
   * Kept only so unbind can detach the click listener later; the same holds for the three View
   * fields below.
   */
  private View layoutSelectCityView;

  private View btnConfirmView;

  private View layoutAgreeModifyView;

  private View layoutRefuseModifyView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be placed in the
   * window or the required lookups fail.
   */
  public AgentModifyBenefitActivity_ViewBinding(AgentModifyBenefitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentModifyBenefitActivity_ViewBinding(final AgentModifyBenefitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", EditText.class);
    target.textAgentPhone = Utils.findRequiredViewAsType(source, R.id.textAgentPhone, "field 'textAgentPhone'", EditText.class);
    target.textAgentCity = Utils.findRequiredViewAsType(source, R.id.textAgentCity, "field 'textAgentCity'", TextView.class);
    // layoutSelectCity is both stored in a field and given a click listener. It is looked up once
    // as a plain View, then cast, and the raw view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.layoutSelectCity, "field 'layoutSelectCity' and method 'onViewClicked'");
    target.layoutSelectCity = Utils.castView(view, R.id.layoutSelectCity, "field 'layoutSelectCity'", LinearLayout.class);
    layoutSelectCityView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // Every clicked view goes to the same onViewClicked, so the target must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'layoutName'", LinearLayout.class);
    target.layoutModifyPriceOption = Utils.findRequiredViewAsType(source, R.id.layoutModifyPriceOption, "field 'layoutModifyPriceOption'", LinearLayout.class);
    target.imageAgree = Utils.findRequiredViewAsType(source, R.id.imageAgree, "field 'imageAgree'", ImageView.class);
    target.imageRefuse = Utils.findRequiredViewAsType(source, R.id.imageRefuse, "field 'imageRefuse'", ImageView.class);
    target.modifyLine = Utils.findRequiredView(source, R.id.modifyLine, "field 'modifyLine'");
    target.layoutModifyPrice = Utils.findRequiredViewAsType(source, R.id.layoutModifyPrice, "field 'layoutModifyPrice'", LinearLayout.class);
    target.editModifyPrice = Utils.findRequiredViewAsType(source, R.id.editModifyPrice, "field 'editModifyPrice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_confirm, layoutAgreeModify and layoutRefuseModify are not assigned to target fields;
    // they are looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreeModify, "method 'onViewClicked'");
    layoutAgreeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRefuseModify, "method 'onViewClicked'");
    layoutRefuseModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentModifyBenefitActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this check
    // and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentName = null;
    target.textAgentPhone = null;
    target.textAgentCity = null;
    target.layoutSelectCity = null;
    target.layoutPhone = null;
    target.layoutName = null;
    target.layoutModifyPriceOption = null;
    target.imageAgree = null;
    target.imageRefuse = null;
    target.modifyLine = null;
    target.layoutModifyPrice = null;
    target.editModifyPrice = null;
    target.recyclerView = null;

    // Listeners are removed as well as the references dropped, so the views stop holding the
    // anonymous listeners that reference the target activity.
    layoutSelectCityView.setOnClickListener(null);
    layoutSelectCityView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    layoutAgreeModifyView.setOnClickListener(null);
    layoutAgreeModifyView = null;
    layoutRefuseModifyView.setOnClickListener(null);
    layoutRefuseModifyView = null;
  }
}
