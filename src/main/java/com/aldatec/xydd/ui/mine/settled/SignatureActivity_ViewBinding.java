/*
 * Binds SignatureActivity's views: the constructor looks up the signView field and the clear, undo
 * and confirm buttons in the source view, and sends each button's debounced click to
 * target.onViewClicked. unbind reverses this by nulling the field and detaching the listeners. The
 * button views are kept in fields only so unbind can reach them.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.aldatec.xydd.widget.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View btnClearView;

  private View btnUndoView;

  private View btnConfirmView;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Uses the activity's window decor view as the lookup root, so the views must already be in
    // the window, since required lookups fail otherwise.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUndo, "method 'onViewClicked'");
    btnUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching button fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;

    // Removing the anonymous listeners drops their captured reference to the activity.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnUndoView.setOnClickListener(null);
    btnUndoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
