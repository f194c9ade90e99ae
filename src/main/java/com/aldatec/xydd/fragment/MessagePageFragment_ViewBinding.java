/*
 * Connects a MessagePageFragment to its inflated layout. It fills the refresh layout and three
 * badge fields, and it sends clicks on the notice, background-message and order-message rows to
 * onViewClicked. Each clickable row is kept in a field so that unbind can detach its listener.
 * Unbind nulls the target first, so a second call fails.
 */
package com.aldatec.xydd.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MessagePageFragment_ViewBinding implements Unbinder {
  private MessagePageFragment target;

  /**
   * These row views are not fields of the fragment. The binding keeps them only so it can remove
   * their listeners later.
   */
  private View layoutNoticeView;

  private View layoutVerifyMessageView;

  private View layoutOrderMessageView;

  public MessagePageFragment_ViewBinding(final MessagePageFragment target, View source) {
    this.target = target;

    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
    target.textNoticeNumber = Utils.findRequiredViewAsType(source, R.id.textNoticeNumber, "field 'textNoticeNumber'", TextView.class);
    target.textVerifyMessageNumber = Utils.findRequiredViewAsType(source, R.id.textVerifyMessageNumber, "field 'textVerifyMessageNumber'", TextView.class);
    target.textOrderMessageNumber = Utils.findRequiredViewAsType(source, R.id.textOrderMessageNumber, "field 'textOrderMessageNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutNotice, "method 'onViewClicked'");
    layoutNoticeView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so a quick double tap does not open the screen twice.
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
    MessagePageFragment target = this.target;
    // Throws if unbind has already run, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshMessageLayout = null;
    target.textNoticeNumber = null;
    target.textVerifyMessageNumber = null;
    target.textOrderMessageNumber = null;

    // Removing the listeners stops the rows from holding the fragment through the anonymous
    // classes that captured it.
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutVerifyMessageView.setOnClickListener(null);
    layoutVerifyMessageView = null;
    layoutOrderMessageView.setOnClickListener(null);
    layoutOrderMessageView = null;
  }
}
