/*
 * Connects a PlayWithMessagePageFragment to its inflated view. Three unread-count labels and the
 * refresh layout go into the fragment's fields, and the notice, order-message and verify-message
 * rows all forward taps to onViewClicked. There is only the two-argument constructor, so the
 * caller must pass the fragment's root view. unbind must run once, and after it the fields are
 * null.
 */
package com.aldatec.xydd.play_with.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the unread counts and the refresh layout, and routes the three message rows to
 * onViewClicked.
 */
public class PlayWithMessagePageFragment_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind, which throws if it finds this field already null.
   */
  private PlayWithMessagePageFragment target;

  /**
   * Kept only so that unbind can remove the listeners it installed.
   */
  private View layoutNoticeView;
  private View layoutOrderMessageView;
  private View layoutVerifyMessageView;

  public PlayWithMessagePageFragment_ViewBinding(final PlayWithMessagePageFragment target, View source) {
    this.target = target;

    View view;
    target.textOrderMessageNumber = Utils.findRequiredViewAsType(source, R.id.textOrderMessageNumber, "field 'textOrderMessageNumber'", TextView.class);
    target.textVerifyMessageNumber = Utils.findRequiredViewAsType(source, R.id.textVerifyMessageNumber, "field 'textVerifyMessageNumber'", TextView.class);
    target.textNoticeNumber = Utils.findRequiredViewAsType(source, R.id.textNoticeNumber, "field 'textNoticeNumber'", TextView.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
    // The three rows share one handler, so onViewClicked must branch on the view id; a missing row
    // id throws here.
    view = Utils.findRequiredView(source, R.id.layoutNotice, "method 'onViewClicked'");
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrderMessage, "method 'onViewClicked'");
    layoutOrderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVerifyMessage, "method 'onViewClicked'");
    layoutVerifyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayWithMessagePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind is rejected by the check above.
    this.target = null;

    target.textOrderMessageNumber = null;
    target.textVerifyMessageNumber = null;
    target.textNoticeNumber = null;
    target.refreshMessageLayout = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the rows stop
    // referencing it after unbind.
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutOrderMessageView.setOnClickListener(null);
    layoutOrderMessageView = null;
    layoutVerifyMessageView.setOnClickListener(null);
    layoutVerifyMessageView = null;
  }
}
