/*
 * Binds the order fragment's ViewPager and TabLayout fields from its layout, throwing if either id
 * is missing or has the wrong type. unbind() nulls both fields and throws if called a second time.
 */
package com.aldatec.xydd.play_with.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldatec.xydd.R;

public class PlayWithOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); its null value marks the binding as released.
   */
  private PlayWithOrderFragment target;

  public PlayWithOrderFragment_ViewBinding(PlayWithOrderFragment target, View source) {
    this.target = target;

    target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
    target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrder, "field 'tabLayoutOrder'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerOrder = null;
    target.tabLayoutOrder = null;
  }
}
