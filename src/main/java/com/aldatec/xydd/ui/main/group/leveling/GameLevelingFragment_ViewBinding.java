/*
 * Connects GameLevelingFragment to its inflated layout by looking up each required id and writing
 * the view into the fragment's field. It then attaches debounced click listeners that send taps on
 * the four controls to onViewClicked. unbind undoes all of this, and target being null marks the
 * binding as already cleared.
 */
package com.aldatec.xydd.ui.main.group.leveling;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class GameLevelingFragment_ViewBinding implements Unbinder {
  private GameLevelingFragment target;

  /**
   * References to the four clickable views are kept so unbind can detach their listeners.
   */
  private View layoutPlayTypeView;

  private View layoutSexView;

  private View layoutLevelRequireView;

  private View btnGetPriceView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing from source or the
   * view has the wrong type, so the layout must contain all ten ids.
   */
  public GameLevelingFragment_ViewBinding(final GameLevelingFragment target, View source) {
    this.target = target;

    View view;
    target.textPlayType = Utils.findRequiredViewAsType(source, R.id.textPlayType, "field 'textPlayType'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textLevelRequire = Utils.findRequiredViewAsType(source, R.id.textLevelRequire, "field 'textLevelRequire'", TextView.class);
    target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshPlayerLayout = Utils.findRequiredViewAsType(source, R.id.refreshPlayerLayout, "field 'refreshPlayerLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutPlayType, "method 'onViewClicked'");
    layoutPlayTypeView = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled and
    // posted back to the main thread, so a fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSex, "method 'onViewClicked'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLevelRequire, "method 'onViewClicked'");
    layoutLevelRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_price, "method 'onViewClicked'");
    btnGetPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameLevelingFragment target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPlayType = null;
    target.textSex = null;
    target.textLevelRequire = null;
    target.recycler_player = null;
    target.layoutNoData = null;
    target.refreshPlayerLayout = null;

    // Removing the listeners means the views stop holding the anonymous listeners, and through
    // them the fragment, once the fragment's view is torn down.
    layoutPlayTypeView.setOnClickListener(null);
    layoutPlayTypeView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutLevelRequireView.setOnClickListener(null);
    layoutLevelRequireView = null;
    btnGetPriceView.setOnClickListener(null);
    btnGetPriceView = null;
  }
}
