/*
 * Binds a ModifyPhoneVerifyNewActivity's views. The constructor fills the title bar, the two input
 * fields and text_get_code, then gives both text_get_code and the confirm button debouncing
 * listeners that call onViewClicked. The activity tells the two clicks apart by view id. unbind()
 * nulls the four fields and detaches both listeners, and it works once, since it clears target and
 * a second call throws.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ModifyPhoneVerifyNewActivity_ViewBinding implements Unbinder {
  private ModifyPhoneVerifyNewActivity target;

  private View textGetCodeView;

  private View btnConfirmView;

  public ModifyPhoneVerifyNewActivity_ViewBinding(ModifyPhoneVerifyNewActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneVerifyNewActivity_ViewBinding(final ModifyPhoneVerifyNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.edit_new_phone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'edit_new_phone'", EditText.class);
    target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
    // text_get_code is both a field and a click target. It is looked up once, cast for the field,
    // and kept in textGetCodeView so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'onViewClicked'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no field on the activity. btnConfirmView keeps it only for unbind().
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
    ModifyPhoneVerifyNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind() fails at the check instead of touching the
    // already-cleared views.
    this.target = null;

    target.mTitleBar = null;
    target.edit_new_phone = null;
    target.edit_verify_code = null;
    target.text_get_code = null;

    // Both listeners are removed so the views no longer call back into the activity, whose
    // reference was just dropped.
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
