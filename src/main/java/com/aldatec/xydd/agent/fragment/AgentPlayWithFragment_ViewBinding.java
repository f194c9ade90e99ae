/*
 * Connects AgentPlayWithFragment to its inflated layout and later disconnects it. The constructor
 * assigns nine typed views into the fragment's fields. It then wires five clickable views to the
 * fragment's single onViewClicked method through debouncing listeners, keeping a reference to each
 * view. The fragment reads these fields in init, so this constructor must run before init. unbind
 * may run only once; it clears the fields and detaches the listeners.
 */
package com.aldatec.xydd.agent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentPlayWithFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings are already
   * gone.
   */
  private AgentPlayWithFragment target;

  /**
   * These five View fields are kept only so unbind can remove their listeners.
   */
  private View layoutPlayWithVerifyView;

  private View textSearchView;

  private View layoutOrderNumberFilterView;

  private View layoutIncomeFilterView;

  private View layoutAddPlayWithView;

  public AgentPlayWithFragment_ViewBinding(AgentPlayWithFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    // A layout without any of these nine ids therefore fails at bind time, not later.
    target.textVerifyNumber = Utils.findRequiredViewAsType(source, R.id.textVerifyNumber, "field 'textVerifyNumber'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textOrderIncome = Utils.findRequiredViewAsType(source, R.id.textOrderIncome, "field 'textOrderIncome'", TextView.class);
    target.imageOrderNumber = Utils.findRequiredViewAsType(source, R.id.imageOrderNumber, "field 'imageOrderNumber'", ImageView.class);
    target.imageOrderIncome = Utils.findRequiredViewAsType(source, R.id.imageOrderIncome, "field 'imageOrderIncome'", ImageView.class);
    // This RecyclerView reaches the fragment only through this field, and initRecyclerView
    // receives it as its argument.
    target.recycler_play_with = Utils.findRequiredViewAsType(source, R.id.recycler_play_with, "field 'recycler_play_with'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each clickable view gets its own listener, but all of them call the same method, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.layoutPlayWithVerify, "method 'onViewClicked'");
    layoutPlayWithVerifyView = view;
    // The debouncing listener drops a rapid second tap, so one tap on a sort header moves its
    // state only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text view only triggers a reload; the query itself comes from the fragment's text
    // watcher.
    view = Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderNumberFilter, "method 'onViewClicked'");
    layoutOrderNumberFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIncomeFilter, "method 'onViewClicked'");
    layoutIncomeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddPlayWith, "method 'onViewClicked'");
    layoutAddPlayWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentPlayWithFragment target = this.target;
    // A repeated unbind fails here instead of setting already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so any later call hits the guard above.
    this.target = null;

    // After these assignments the fragment must not touch its views; for example, a late success
    // callback would fail on refreshLayout.
    target.textVerifyNumber = null;
    target.editSearch = null;
    target.textOrderNumber = null;
    target.textOrderIncome = null;
    target.imageOrderNumber = null;
    target.imageOrderIncome = null;
    target.recycler_play_with = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Removing each listener releases the anonymous class that captured the fragment, so the views
    // stop referring to it.
    layoutPlayWithVerifyView.setOnClickListener(null);
    layoutPlayWithVerifyView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    layoutOrderNumberFilterView.setOnClickListener(null);
    layoutOrderNumberFilterView = null;
    layoutIncomeFilterView.setOnClickListener(null);
    layoutIncomeFilterView = null;
    layoutAddPlayWithView.setOnClickListener(null);
    layoutAddPlayWithView = null;
  }
}
