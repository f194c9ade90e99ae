/*
 * Connects LoginByPwdActivity to its layout. The constructor looks up the four @BindView fields
 * and the ten clickable views by id. It assigns the fields and gives each clickable view a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind undoes all of this
 * and may be called only once, since target doubles as the marker of whether bindings are still
 * live.
 */
package com.aldatec.xydd.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class LoginByPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private LoginByPwdActivity target;

  /**
   * Each clickable view is kept so that unbind can later remove its listener.
   */
  private View layoutEyeView;

  private View btnLoginView;

  private View textRegisterView;

  private View textVerifyLoginView;

  private View textForgetPwdView;

  private View textRule1View;

  private View textRule2View;

  private View textRule3View;

  private View layoutCheckView;

  private View layoutBackView;

  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted text names the field in that failure message.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.imageEye = Utils.findRequiredViewAsType(source, R.id.imageEye, "field 'imageEye'", ImageView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    // Each of the ten views gets its own listener, and all of them pass the clicked view to the
    // same onViewClicked, which switches on its id. The debouncing listener drops a click that
    // arrives while an earlier one is still pending, so a quick double tap does not call doLogin
    // twice.
    view = Utils.findRequiredView(source, R.id.layoutEye, "method 'onViewClicked'");
    layoutEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRegister, "method 'onViewClicked'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVerifyLogin, "method 'onViewClicked'");
    textVerifyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textForgetPwd, "method 'onViewClicked'");
    textForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule1, "method 'onViewClicked'");
    textRule1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule2, "method 'onViewClicked'");
    textRule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRule3, "method 'onViewClicked'");
    textRule3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPwdActivity target = this.target;
    // A second unbind call throws rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no references to the released views.
    target.edit_username = null;
    target.edit_pwd = null;
    target.imageEye = null;
    target.imageCheck = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // back into the activity.
    layoutEyeView.setOnClickListener(null);
    layoutEyeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    textVerifyLoginView.setOnClickListener(null);
    textVerifyLoginView = null;
    textForgetPwdView.setOnClickListener(null);
    textForgetPwdView = null;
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
  }
}
