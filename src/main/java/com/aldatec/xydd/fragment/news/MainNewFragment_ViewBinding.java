/*
 * Connects a MainNewFragment to the views under a root view. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also puts a debounced click
 * listener on the city selector that forwards to the fragment's onViewClicked. unbind can run only
 * once: it nulls every field the constructor set and removes that listener, so the fragment stops
 * holding the views.
 */
package com.aldatec.xydd.fragment.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.aldatec.xydd.R;

public class MainNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainNewFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View layoutSelectCityView;

  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textCityName = Utils.findRequiredViewAsType(source, R.id.textCityName, "field 'textCityName'", TextView.class);
    target.recycler_top_project = Utils.findRequiredViewAsType(source, R.id.recycler_top_project, "field 'recycler_top_project'", RecyclerView.class);
    target.recycler_project_type = Utils.findRequiredViewAsType(source, R.id.recycler_project_type, "field 'recycler_project_type'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.marginView = Utils.findRequiredView(source, R.id.marginView, "field 'marginView'");
    target.imageTextBg = Utils.findRequiredViewAsType(source, R.id.imageTextBg, "field 'imageTextBg'", ImageView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    // The description names the method that needs this view, for the same missing-view error.
    view = Utils.findRequiredView(source, R.id.layoutSelectCity, "method 'onViewClicked'");
    layoutSelectCityView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainNewFragment target = this.target;
    // A repeated unbind fails fast here instead of clearing fields of an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.textCityName = null;
    target.recycler_top_project = null;
    target.recycler_project_type = null;
    target.layoutNoData = null;
    target.scrollView = null;
    target.app_bar = null;
    target.marginView = null;
    target.imageTextBg = null;
    target.textDesc = null;

    // The listener is detached because it captures the fragment; leaving it would keep the
    // fragment reachable from the view.
    layoutSelectCityView.setOnClickListener(null);
    layoutSelectCityView = null;
  }
}
