/*
 * Binds the views of AgentPersonOrderActivity's layout to its fields and sends clicks on the
 * filter area and the search text to its onViewClicked method, and unbind undoes all of it. The
 * one-argument constructor looks views up from the window's decor view, so the content view must
 * be set first. Each lookup throws if the id is absent or the view has another type. unbind works
 * once only: it clears target first, so a second call throws IllegalStateException, then nulls
 * every bound field and detaches both listeners.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentPersonOrderActivity_ViewBinding implements Unbinder {
  private AgentPersonOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener it put on the filter area.
   */
  private View layoutFilterView;

  private View textSearchView;

  public AgentPersonOrderActivity_ViewBinding(AgentPersonOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentPersonOrderActivity_ViewBinding(final AgentPersonOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textFilterName = Utils.findRequiredViewAsType(source, R.id.textFilterName, "field 'textFilterName'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textIncome = Utils.findRequiredViewAsType(source, R.id.textIncome, "field 'textIncome'", TextView.class);
    target.textOrderFilterName = Utils.findRequiredViewAsType(source, R.id.textOrderFilterName, "field 'textOrderFilterName'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.layoutFilter, "method 'onViewClicked'");
    layoutFilterView = view;
    // The debouncing listener drops a click that arrives while another click from the same frame
    // is still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentPersonOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed; the order does not matter, but every
    // field set in the constructor is cleared here.
    target.mTitleBar = null;
    target.textFilterName = null;
    target.textOrderNumber = null;
    target.textIncome = null;
    target.textOrderFilterName = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    layoutFilterView.setOnClickListener(null);
    layoutFilterView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
