/*
 * Wires AgentFragment to its layout. The constructor looks up the four annotated views and stores
 * them in the fragment, then routes clicks on the agent-verify, search and add views to
 * onViewClicked. unbind reverses all of this once.
 */
package com.aldatec.xydd.agent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldatec.xydd.R;

public class AgentFragment_ViewBinding implements Unbinder {
  private AgentFragment target;

  private View layoutAddAgentOrPartnerView;

  private View textSearchView;

  private View layoutAgentVerifyView;

  @UiThread
  public AgentFragment_ViewBinding(final AgentFragment target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textAddName = Utils.findRequiredViewAsType(source, R.id.textAddName, "field 'textAddName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddAgentOrPartner, "method 'onViewClicked'");
    layoutAddAgentOrPartnerView = view;
    // DebouncingOnClickListener drops a click that comes right after another one still being
    // handled, so a double tap does not trigger onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.layoutAgentVerify, "method 'onViewClicked'");
    layoutAgentVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.textAddName = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    layoutAddAgentOrPartnerView.setOnClickListener(null);
    layoutAddAgentOrPartnerView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    layoutAgentVerifyView.setOnClickListener(null);
    layoutAgentVerifyView = null;
  }
}
