package com.aldatec.xydd.agent.agent_model.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentMessageActivity_ViewBinding implements Unbinder {
  private AgentMessageActivity target;

  private View layoutNoticeView;
  private View layoutVerifyMessageView;
  private View layoutOrderMessageView;

  public AgentMessageActivity_ViewBinding(AgentMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMessageActivity_ViewBinding(final AgentMessageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textNoticeNumber = Utils.findRequiredViewAsType(source, R.id.textNoticeNumber, "field 'textNoticeNumber'", TextView.class);
    target.textVerifyMessageNumber = Utils.findRequiredViewAsType(source, R.id.textVerifyMessageNumber, "field 'textVerifyMessageNumber'", TextView.class);
    target.textOrderMessageNumber = Utils.findRequiredViewAsType(source, R.id.textOrderMessageNumber, "field 'textOrderMessageNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutNotice, "method 'onViewClicked'");
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVerifyMessage, "method 'onViewClicked'");
    layoutVerifyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderMessage, "method 'onViewClicked'");
    layoutOrderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgentMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refreshLayout = null;
    target.textNoticeNumber = null;
    target.textVerifyMessageNumber = null;
    target.textOrderMessageNumber = null;

    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutVerifyMessageView.setOnClickListener(null);
    layoutVerifyMessageView = null;
    layoutOrderMessageView.setOnClickListener(null);
    layoutOrderMessageView = null;
  }
}
