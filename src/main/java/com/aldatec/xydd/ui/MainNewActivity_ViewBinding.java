package com.aldatec.xydd.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

/**
 * Binds the four bottom tabs and the red dot, and routes tab clicks to onViewClicked.
 */
public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  private View layoutMainView;
  private View layoutMessageView;
  private View layoutPublishView;
  private View layoutMineView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutMain, "field 'layoutMain' and method 'onViewClicked'");
    target.layoutMain = Utils.castView(view, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    layoutMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPublish, "field 'layoutPublish' and method 'onViewClicked'");
    target.layoutPublish = Utils.castView(view, R.id.layoutPublish, "field 'layoutPublish'", LinearLayout.class);
    layoutPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMessage, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layoutMessage, "field 'layoutMessage'", LinearLayout.class);
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = Utils.castView(view, R.id.layoutMine, "field 'layoutMine'", LinearLayout.class);
    layoutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRedDot = Utils.findRequiredView(source, R.id.viewRedDot, "field 'viewRedDot'");
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutPublish = null;
    target.layoutMessage = null;
    target.layoutMine = null;
    target.viewRedDot = null;

    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
    layoutPublishView.setOnClickListener(null);
    layoutPublishView = null;
    layoutMineView.setOnClickListener(null);
    layoutMineView = null;
  }
}
