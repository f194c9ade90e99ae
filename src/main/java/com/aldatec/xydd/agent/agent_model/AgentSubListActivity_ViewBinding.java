/*
 * Looks up each of the activity's bound views by id inside a source view and stores it in the
 * matching field, failing when an id is missing or has the wrong type. Clicks on the search text
 * are routed to onViewClicked. The single-argument constructor uses the window's decor view as the
 * source. unbind clears the fields and the click listener and may run only once.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentSubListActivity_ViewBinding implements Unbinder {
  private AgentSubListActivity target;

  private View textSearchView;

  public AgentSubListActivity_ViewBinding(AgentSubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSubListActivity_ViewBinding(final AgentSubListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
    textSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press triggers a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSubListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
