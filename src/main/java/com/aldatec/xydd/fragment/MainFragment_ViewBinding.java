/*
 * Binds a MainFragment's view fields and click handlers to views found under a root view, and
 * releases them again. The constructor looks up each required view by id, casts it to the field's
 * declared type and assigns it to the fragment. A missing view or a wrong type makes the lookup
 * fail, with the quoted description naming the field or method involved. Four clickable views get
 * debounced listeners that all call the fragment's single onViewClicked, and those views are kept
 * here so unbind can detach them. unbind may run once, after which every bound field is null.
 */
package com.aldatec.xydd.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.aldatec.xydd.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainFragment target;

  /**
   * Views that hold click listeners, kept so unbind can remove them. btnGetPriceClick has no
   * matching fragment field, so its view is referenced only here.
   */
  private View layoutGameCompanionClick;
  private View layoutOfflineTeachingClick;
  private View layoutGameLevelingClick;
  private View btnGetPriceClick;

  /**
   * source is the root view to search; every id looked up here must exist in it, or construction
   * fails before the fragment is fully bound.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutGetPrice = Utils.findRequiredViewAsType(source, R.id.layoutGetPrice, "field 'layoutGetPrice'", CardView.class);
    target.layoutGameCompanionSel = Utils.findRequiredViewAsType(source, R.id.layoutGameCompanionSel, "field 'layoutGameCompanionSel'", FrameLayout.class);
    // Clickable views are fetched as plain View first, so one reference serves both the cast field
    // and the listener; the description mentions the method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.layoutGameCompanion, "field 'layoutGameCompanion' and method 'onViewClicked'");
    target.layoutGameCompanion = Utils.castView(view, R.id.layoutGameCompanion, "field 'layoutGameCompanion'", RelativeLayout.class);
    layoutGameCompanionClick = view;
    // Debounced listener, so rapid repeat taps are ignored; it passes the clicked view on, so
    // onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGameCompanion = Utils.findRequiredViewAsType(source, R.id.textGameCompanion, "field 'textGameCompanion'", TextView.class);
    target.textGameCompanionSel = Utils.findRequiredViewAsType(source, R.id.textGameCompanionSel, "field 'textGameCompanionSel'", TextView.class);
    target.layoutOfflineTeachingSel = Utils.findRequiredViewAsType(source, R.id.layoutOfflineTeachingSel, "field 'layoutOfflineTeachingSel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutOfflineTeaching, "field 'layoutOfflineTeaching' and method 'onViewClicked'");
    target.layoutOfflineTeaching = Utils.castView(view, R.id.layoutOfflineTeaching, "field 'layoutOfflineTeaching'", RelativeLayout.class);
    layoutOfflineTeachingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textOfflineTeaching = Utils.findRequiredViewAsType(source, R.id.textOfflineTeaching, "field 'textOfflineTeaching'", TextView.class);
    target.textOfflineTeachingSel = Utils.findRequiredViewAsType(source, R.id.textOfflineTeachingSel, "field 'textOfflineTeachingSel'", TextView.class);
    target.layoutGameLevelingSel = Utils.findRequiredViewAsType(source, R.id.layoutGameLevelingSel, "field 'layoutGameLevelingSel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutGameLeveling, "field 'layoutGameLeveling' and method 'onViewClicked'");
    target.layoutGameLeveling = Utils.castView(view, R.id.layoutGameLeveling, "field 'layoutGameLeveling'", RelativeLayout.class);
    layoutGameLevelingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGameLeveling = Utils.findRequiredViewAsType(source, R.id.textGameLeveling, "field 'textGameLeveling'", TextView.class);
    target.textGameLevelingSel = Utils.findRequiredViewAsType(source, R.id.textGameLevelingSel, "field 'textGameLevelingSel'", TextView.class);
    target.recycler_top_project = Utils.findRequiredViewAsType(source, R.id.recycler_top_project, "field 'recycler_top_project'", RecyclerView.class);
    target.recycler_project_type = Utils.findRequiredViewAsType(source, R.id.recycler_project_type, "field 'recycler_project_type'", RecyclerView.class);
    target.recycler_project_selection = Utils.findRequiredViewAsType(source, R.id.recycler_project_selection, "field 'recycler_project_selection'", RecyclerView.class);
    target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    // The price button is bound for its click only: it is looked up and given a listener but not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_get_price, "method 'onViewClicked'");
    btnGetPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws instead of silently passing, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the fragment even though the
    // local copy is still used below.
    this.target = null;

    // Nulling the view fields means the fragment no longer holds its views after unbind; any use
    // of them afterwards finds null.
    target.banner = null;
    target.layoutGetPrice = null;
    target.layoutGameCompanionSel = null;
    target.layoutGameCompanion = null;
    target.textGameCompanion = null;
    target.textGameCompanionSel = null;
    target.layoutOfflineTeachingSel = null;
    target.layoutOfflineTeaching = null;
    target.textOfflineTeaching = null;
    target.textOfflineTeachingSel = null;
    target.layoutGameLevelingSel = null;
    target.layoutGameLeveling = null;
    target.textGameLeveling = null;
    target.textGameLevelingSel = null;
    target.recycler_top_project = null;
    target.recycler_project_type = null;
    target.recycler_project_selection = null;
    target.recycler_player = null;
    target.layoutNoData = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the fragment.
    layoutGameCompanionClick.setOnClickListener(null);
    layoutGameCompanionClick = null;
    layoutOfflineTeachingClick.setOnClickListener(null);
    layoutOfflineTeachingClick = null;
    layoutGameLevelingClick.setOnClickListener(null);
    layoutGameLevelingClick = null;
    btnGetPriceClick.setOnClickListener(null);
    btnGetPriceClick = null;
  }
}
