/*
 * Connects the login screen's views to its fields and routes four clickable views to
 * onViewClicked. The single-argument constructor binds against the activity's window decor view.
 * The two-argument constructor looks up each id under the given root and throws if one is missing.
 * It also keeps each clicked view in a field so unbind can remove its listener. unbind nulls the
 * fields and listeners. It refuses to run twice.
 */
package com.aldatec.xydd.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class LoginByVerifyCodeActivity_ViewBinding implements Unbinder {
  private LoginByVerifyCodeActivity target;

  /**
   * Stored views used only by unbind to detach the click listeners. Only text_get_code is also
   * exposed as a field on the activity.
   */
  private View textGetCodeView;

  private View btnLoginView;

  private View textPwdLoginView;

  private View textRegisterView;

  public LoginByVerifyCodeActivity_ViewBinding(LoginByVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByVerifyCodeActivity_ViewBinding(final LoginByVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
    // This view is both a field and a click target. It is looked up once, then cast to TextView
    // and wired to the handler.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'onViewClicked'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until that one
    // has been handled, so double taps don't run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login, password-login and register views need only a listener, so none of them is
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pwd_login, "method 'onViewClicked'");
    textPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "method 'onViewClicked'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByVerifyCodeActivity target = this.target;
    // Clearing the target before detaching anything makes a repeated unbind fail at once, with
    // nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.edit_username = null;
    target.edit_verify_code = null;
    target.text_get_code = null;

    // Each listener is removed before its reference is dropped, so the views stop holding a
    // listener that points to this activity.
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textPwdLoginView.setOnClickListener(null);
    textPwdLoginView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
  }
}
