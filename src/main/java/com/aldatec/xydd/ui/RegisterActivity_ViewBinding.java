/*
 * Binds RegisterActivity's view fields to views found under a root view and sends clicks on five
 * of them, through ButterKnife's debouncing listener, to the activity's single onViewClicked(View)
 * method; unbind() reverses both steps. The constructor looks up every view at once, so it must
 * run after the layout holding these ids is in place. A missing id or a wrong type makes the
 * lookup throw, with the quoted field description in its message. The five View fields exist only
 * so unbind() can detach their listeners.
 */
package com.aldatec.xydd.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Click-bound views are kept here, apart from the activity's fields, because the register button
   * and the three layouts have no field on the activity yet still need their listener removed.
   */
  private View viewTextGetCode;

  private View viewBtnRegister;

  private View viewLayoutEye;

  private View viewLayoutEyeAgain;

  private View viewLayoutCheck;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form uses the window's decor view as root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.imageEye = Utils.findRequiredViewAsType(source, R.id.imageEye, "field 'imageEye'", ImageView.class);
    target.edit_pwd_again = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'edit_pwd_again'", EditText.class);
    target.imageEyeAgain = Utils.findRequiredViewAsType(source, R.id.imageEyeAgain, "field 'imageEyeAgain'", ImageView.class);
    // text_get_code is both a field and a click target, so it is looked up once as a plain View
    // and then cast, letting one lookup serve both.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'onViewClicked'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    viewTextGetCode = view;
    // Every listener forwards the same View v, so onViewClicked must tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit_invite_code = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'edit_invite_code'", EditText.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field 'textRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEye, "method 'onViewClicked'");
    viewLayoutEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEyeAgain, "method 'onViewClicked'");
    viewLayoutEyeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    viewLayoutCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.edit_username = null;
    target.edit_verify_code = null;
    target.edit_pwd = null;
    target.imageEye = null;
    target.edit_pwd_again = null;
    target.imageEyeAgain = null;
    target.text_get_code = null;
    target.edit_invite_code = null;
    target.imageCheck = null;
    target.textRule = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views no
    // longer reach the activity.
    viewTextGetCode.setOnClickListener(null);
    viewTextGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewLayoutEye.setOnClickListener(null);
    viewLayoutEye = null;
    viewLayoutEyeAgain.setOnClickListener(null);
    viewLayoutEyeAgain = null;
    viewLayoutCheck.setOnClickListener(null);
    viewLayoutCheck = null;
  }
}
