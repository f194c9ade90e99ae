/*
 * Looks up four views of a MessageFragment layout and stores them in the fragment's fields, then
 * clears those fields on unbind. The constructor needs an inflated root that holds every id.
 * Unbind can run only once for each binding object.
 */
package com.aldatec.xydd.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error, so a layout mismatch fails while binding rather than at first use.
    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", RecyclerView.class);
    target.recycler_notice = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'recycler_notice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_message = null;
    target.recycler_notice = null;
    target.layoutNoData = null;
    target.refreshMessageLayout = null;
  }
}
