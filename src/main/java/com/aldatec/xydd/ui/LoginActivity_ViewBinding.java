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
  private LoginActivity target;

  /**
   * Views are kept only so unbind can remove their listeners.
   */
  private View view2131230905;

  private View view2131231210;

  private View view2131231226;

  private View view2131231980;

  private View view2131231981;

  private View view2131231982;

  private View view2131231987;

  private View view2131231968;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout. The string names the
    // field or method in that message.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
    // textSendVerifyCode is both a field and a click target, so one lookup serves both. castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.textSendVerifyCode, "field 'textSendVerifyCode' and method 'onViewClicked'");
    target.textSendVerifyCode = Utils.castView(view, R.id.textSendVerifyCode, "field 'textSendVerifyCode'", TextView.class);
    view2131231987 = view;
    // DebouncingOnClickListener drops further clicks on every debounced view until a re-enable
    // posted to the main thread runs, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule1, "method 'onViewClicked'");
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule2, "method 'onViewClicked'");
    view2131231981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule3, "method 'onViewClicked'");
    view2131231982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPwdLogin, "method 'onViewClicked'");
    view2131231968 = view;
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
    // A second unbind throws. target is cleared before the fields so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_username = null;
    target.edit_verify_code = null;
    target.textSendVerifyCode = null;
    target.imageCheck = null;

    // Each stored view drops its listener so it no longer holds the activity.
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
    view2131231981.setOnClickListener(null);
    view2131231981 = null;
    view2131231982.setOnClickListener(null);
    view2131231982 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231968.setOnClickListener(null);
    view2131231968 = null;
  }
}
