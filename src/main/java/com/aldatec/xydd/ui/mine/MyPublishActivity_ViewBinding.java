/*
 * Binds MyPublishActivity's title bar, pager and tab layout by id from a root view, which defaults
 * to the window's decor view. It clears them in unbind. Each required lookup throws, naming the
 * field, if the view is missing or of another type.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.viewPagerMyPublish = Utils.findRequiredViewAsType(source, R.id.viewPagerMyPublish, "field 'viewPagerMyPublish'", ViewPager.class);
    target.tabLayoutMyPublish = Utils.findRequiredViewAsType(source, R.id.tabLayoutMyPublish, "field 'tabLayoutMyPublish'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind call finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.viewPagerMyPublish = null;
    target.tabLayoutMyPublish = null;
  }
}
