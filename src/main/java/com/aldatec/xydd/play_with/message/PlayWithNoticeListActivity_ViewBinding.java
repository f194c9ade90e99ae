/*
 * Looks up four views of the notice-list activity under a root view, stores them in the activity's
 * fields, and clears them again on unbind. The constructor must run after the activity's layout is
 * inflated, and unbind may be called only once for each binding.
 */
package com.aldatec.xydd.play_with.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayWithNoticeListActivity_ViewBinding implements Unbinder {
  private PlayWithNoticeListActivity target;

  public PlayWithNoticeListActivity_ViewBinding(PlayWithNoticeListActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PlayWithNoticeListActivity_ViewBinding(PlayWithNoticeListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_notice = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'recycler_notice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshMessageLayout = Utils.findRequiredViewAsType(source, R.id.refreshMessageLayout, "field 'refreshMessageLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithNoticeListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_notice = null;
    target.layoutNoData = null;
    target.refreshMessageLayout = null;
  }
}
