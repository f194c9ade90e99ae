/*
 * Binds the fragment's viewPager and tabLayout fields to views found by id in the source view, and
 * fails at bind time if a view is missing or of the wrong type; unbind sets both fields to null.
 */
package com.aldatec.xydd.play_with.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldatec.xydd.R;

public class PlayWithAcceptSquareFragment_ViewBinding implements Unbinder {
  private PlayWithAcceptSquareFragment target;

  public PlayWithAcceptSquareFragment_ViewBinding(PlayWithAcceptSquareFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithAcceptSquareFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
