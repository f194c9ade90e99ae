/*
 * Binds a ModifyNicknameActivity's views. The constructor fills mTitleBar and editNickname from
 * the layout and routes clicks on the confirm button, through a debouncing listener, to
 * onViewClicked. unbind() nulls those fields and detaches the listener. It may run once, because
 * it clears target and a repeat call throws.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View btnConfirmView;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.editNickname, "field 'editNickname'", TextView.class);
    // The confirm button has no field on the activity. btnConfirmView holds it only so unbind()
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the teardown below, so a second unbind() stops at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.editNickname = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
