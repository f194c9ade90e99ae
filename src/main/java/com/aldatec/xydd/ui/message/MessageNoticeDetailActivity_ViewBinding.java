/*
 * Looks up MessageNoticeDetailActivity's title bar and notice text view by id, searching the decor
 * view unless a root is given, and nulls both on unbind.
 */
package com.aldatec.xydd.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class MessageNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageNoticeDetailActivity target;

  public MessageNoticeDetailActivity_ViewBinding(MessageNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeDetailActivity_ViewBinding(MessageNoticeDetailActivity target, View source) {
    this.target = target;

    // Fails if either id is missing from source or belongs to a view of another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textNoticeInfo = Utils.findRequiredViewAsType(source, R.id.textNoticeInfo, "field 'textNoticeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textNoticeInfo = null;
  }
}
