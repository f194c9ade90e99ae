/*
 * Fills each annotated view field of AgentBenefitInfoActivity from the layout and routes clicks on
 * the modify-rate button to onViewClicked. unbind undoes this, clearing every field and listener
 * so the activity is no longer referenced.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentBenefitInfoActivity_ViewBinding implements Unbinder {
  private AgentBenefitInfoActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnModifyRate;

  public AgentBenefitInfoActivity_ViewBinding(AgentBenefitInfoActivity target) {
    // Defaults the search root to the window's decor view, so lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AgentBenefitInfoActivity_ViewBinding(final AgentBenefitInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.textAgentName, "field 'textAgentName'", TextView.class);
    target.textAgentPhone = Utils.findRequiredViewAsType(source, R.id.textAgentPhone, "field 'textAgentPhone'", TextView.class);
    target.textAgentCity = Utils.findRequiredViewAsType(source, R.id.textAgentCity, "field 'textAgentCity'", TextView.class);
    target.textAgentPrice = Utils.findRequiredViewAsType(source, R.id.textAgentPrice, "field 'textAgentPrice'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    View view = Utils.findRequiredView(source, R.id.btn_modify_rate, "method 'onViewClicked'");
    btnModifyRate = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
    // launch the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentBenefitInfoActivity target = this.target;
    // A second unbind call fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentName = null;
    target.textAgentPhone = null;
    target.textAgentCity = null;
    target.textAgentPrice = null;
    target.layoutBottom = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnModifyRate.setOnClickListener(null);
    btnModifyRate = null;
  }
}
