/*
 * Binds the four view fields of MyFansActivity by id and clears them again. The one-argument
 * constructor uses the window's decor view as root, so the content view must already be set. Each
 * findRequiredViewAsType lookup throws, naming the field, when the id is absent or has another
 * type.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  public MyFansActivity_ViewBinding(MyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.recycler_fans = Utils.findRequiredViewAsType(source, R.id.recycler_fans, "field 'recycler_fans'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshFansLayout = Utils.findRequiredViewAsType(source, R.id.refreshFansLayout, "field 'refreshFansLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // unbind works once: it drops the target reference first, so a second call finds null and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler_fans = null;
    target.layoutNoData = null;
    target.refreshFansLayout = null;
  }
}
