/*
 * Connects LoginActivity's layout to its fields and its click handler. The two-argument
 * constructor looks up each required view by id and assigns the four annotated fields. It gives
 * eight views a debouncing listener that forwards to onViewClicked, and keeps those views so that
 * unbind can remove the listeners. unbind clears the target's fields and every listener, and each
 * instance allows only one unbind call.
 */
package com.aldatec.xydd.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null afterwards; the null value is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  private View btnLoginView;

  private View layoutBackView;

  private View layoutCheckView;

  private View textRule1View;

  private View textRule2View;

  private View textRule3View;

  private View textSendVerifyCodeView;

  private View textPwdLoginView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
    // textSendVerifyCode is both a field and a click source. It is found once with
    // findRequiredView and then cast, so the same view serves both purposes.
    view = Utils.findRequiredView(source, R.id.textSendVerifyCode, "field 'textSendVerifyCode' and method 'onViewClicked'");
    target.textSendVerifyCode = Utils.castView(view, R.id.textSendVerifyCode, "field 'textSendVerifyCode'", TextView.class);
    textSendVerifyCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on login or send-code reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    // Views that only carry a click and have no field are found with findRequiredView and kept
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule1, "method 'onViewClicked'");
    textRule1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule2, "method 'onViewClicked'");
    textRule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule3, "method 'onViewClicked'");
    textRule3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPwdLogin, "method 'onViewClicked'");
    textPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException instead of working on bindings that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_username = null;
    target.edit_verify_code = null;
    target.textSendVerifyCode = null;
    target.imageCheck = null;

    // Each listener is removed before its reference is dropped, so the views stop holding handlers
    // that point back to the activity.
    textSendVerifyCodeView.setOnClickListener(null);
    textSendVerifyCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textRule1View.setOnClickListener(null);
    textRule1View = null;
    textRule2View.setOnClickListener(null);
    textRule2View = null;
    textRule3View.setOnClickListener(null);
    textRule3View = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    textPwdLoginView.setOnClickListener(null);
    textPwdLoginView = null;
  }
}
