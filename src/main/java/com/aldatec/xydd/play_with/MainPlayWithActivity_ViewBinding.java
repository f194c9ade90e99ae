/*
 * Connects MainPlayWithActivity's four bottom tab containers and its red dot view to the
 * activity's fields. Every tab click goes to the single onViewClicked handler, which receives the
 * clicked view to tell the tabs apart. The constructor throws if any id is missing or has the
 * wrong type. unbind may run once: it clears the fields and detaches all four listeners. Each tab
 * is held twice, as a typed field on the activity and as a plain View here, so unbind can still
 * reach it after nulling the activity's fields.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

/**
 * Binds the four bottom tabs and the red dot into the activity and routes tab clicks to
 * onViewClicked.
 */
public class MainPlayWithActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so that a second call is rejected.
   */
  private MainPlayWithActivity target;

  private View layoutAcceptSquareView;
  private View layoutOrderView;
  private View layoutMessageView;
  private View layoutMineView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public MainPlayWithActivity_ViewBinding(MainPlayWithActivity target) {
    // getDecorView is the root of the whole window, so ids are searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainPlayWithActivity_ViewBinding(final MainPlayWithActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click target, so one lookup serves both. findRequiredView
    // fails if the id is absent, and castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layoutAcceptSquare, "field 'layoutAcceptSquare' and method 'onViewClicked'");
    target.layoutAcceptSquare = Utils.castView(view, R.id.layoutAcceptSquare, "field 'layoutAcceptSquare'", LinearLayout.class);
    layoutAcceptSquareView = view;
    // The debounce drops further clicks until the current one has been handled, so a fast double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrder, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    layoutOrderView = view;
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
    // The red dot is bound as a plain View with no listener, so unbind only nulls it.
    target.viewRedDot = Utils.findRequiredView(source, R.id.viewRedDot, "field 'viewRedDot'");
  }

  @Override
  public void unbind() {
    MainPlayWithActivity target = this.target;
    // Fails on a second call before it can reach the listener views that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields can still be cleared after this.target is nulled because the local copy of
    // target keeps the activity in reach.
    target.layoutAcceptSquare = null;
    target.layoutOrder = null;
    target.layoutMessage = null;
    target.layoutMine = null;
    target.viewRedDot = null;

    // Removing the listeners ends their reference to the activity, so tab views that outlive it no
    // longer keep it reachable.
    layoutAcceptSquareView.setOnClickListener(null);
    layoutAcceptSquareView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
    layoutMineView.setOnClickListener(null);
    layoutMineView = null;
  }
}
