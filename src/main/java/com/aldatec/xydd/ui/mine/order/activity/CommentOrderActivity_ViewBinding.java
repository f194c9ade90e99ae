/*
 * Binds the views of a CommentOrderActivity to its fields and sends taps on the anonymous-toggle
 * layout and the confirm button to the activity's single onViewClicked handler. unbind later
 * clears those fields and detaches both listeners. The constructor can run only after the
 * activity's content is set. Each lookup is required, and ButterKnife throws if an id is missing
 * from the source view.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class CommentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; a null here marks the bindings as already cleared.
   */
  private CommentOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewLayoutAnonymous;

  private View viewBtnConfirm;

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
    target.textOrderDesc = Utils.findRequiredViewAsType(source, R.id.textOrderDesc, "field 'textOrderDesc'", TextView.class);
    target.textStarNumber = Utils.findRequiredViewAsType(source, R.id.textStarNumber, "field 'textStarNumber'", TextView.class);
    target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
    target.recycler_tag = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recycler_tag'", RecyclerView.class);
    target.imageAnonymous = Utils.findRequiredViewAsType(source, R.id.imageAnonymous, "field 'imageAnonymous'", ImageView.class);
    // The quoted text is used only in the error ButterKnife raises when the id is absent; it does
    // not choose the handler.
    view = Utils.findRequiredView(source, R.id.layoutAnonymous, "method 'onViewClicked'");
    viewLayoutAnonymous = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textProjectType = null;
    target.textOrderDesc = null;
    target.textStarNumber = null;
    target.recycler_star = null;
    target.recycler_tag = null;
    target.imageAnonymous = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls back into the activity.
    viewLayoutAnonymous.setOnClickListener(null);
    viewLayoutAnonymous = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
