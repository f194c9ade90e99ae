/*
 * Connects PersonalInfoActivity to its layout. The constructor finds six display views and writes
 * them straight into the activity's fields. It gives nine rows and the logout button a debouncing
 * listener, and all of them forward to the single onViewClicked(View), so the activity must tell
 * them apart by view id. The clickable views are kept so unbind can detach them; unbind may run
 * only once and leaves the activity's view fields null.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the profile rows and routes every settings row and the logout button to onViewClicked.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings are already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * These views are held only so unbind can remove their listeners, each of which refers to
   * target.
   */
  private View layoutSelectAvatarView;
  private View layoutModifyNickNameView;
  private View layoutModifySexView;
  private View layoutModifyPhoneView;
  private View layoutYoungModelView;
  private View layoutModifyPwdView;
  private View layoutLogOffView;
  private View layoutSwitchUrlView;
  private View layoutAboutUsView;
  private View btnLogoutView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The required lookups throw IllegalStateException,
   * quoting the description string, when an id is absent or a view has the wrong type. A layout
   * that drops one of these views therefore fails here, at bind time.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; the listeners call the final target
    // parameter, not this local.
    View view;
    // The activity's fields are assigned directly from this class, so they must stay visible to it
    // within the package, not private.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.textNickname, "field 'textNickname'", TextView.class);
    target.textID = Utils.findRequiredViewAsType(source, R.id.textID, "field 'textID'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectAvatar, "method 'onViewClicked'");
    layoutSelectAvatarView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables clicks after the first one. A double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyNickName, "method 'onViewClicked'");
    layoutModifyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifySex, "method 'onViewClicked'");
    layoutModifySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyPhone, "method 'onViewClicked'");
    layoutModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutYoungModel, "method 'onViewClicked'");
    layoutYoungModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyPwd, "method 'onViewClicked'");
    layoutModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogOff, "method 'onViewClicked'");
    layoutLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSwitchUrl, "method 'onViewClicked'");
    layoutSwitchUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAboutUs, "method 'onViewClicked'");
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button goes to the same onViewClicked as the rows; its id is btn_logout, not a
    // layout row id.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked before it is cleared, so a second unbind throws the
    // IllegalStateException below instead of failing partway through the nulling.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so anything using them after unbind must
    // check first.
    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textNickname = null;
    target.textID = null;
    target.textPhone = null;
    target.textSex = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity through a click listener.
    layoutSelectAvatarView.setOnClickListener(null);
    layoutSelectAvatarView = null;
    layoutModifyNickNameView.setOnClickListener(null);
    layoutModifyNickNameView = null;
    layoutModifySexView.setOnClickListener(null);
    layoutModifySexView = null;
    layoutModifyPhoneView.setOnClickListener(null);
    layoutModifyPhoneView = null;
    layoutYoungModelView.setOnClickListener(null);
    layoutYoungModelView = null;
    layoutModifyPwdView.setOnClickListener(null);
    layoutModifyPwdView = null;
    layoutLogOffView.setOnClickListener(null);
    layoutLogOffView = null;
    layoutSwitchUrlView.setOnClickListener(null);
    layoutSwitchUrlView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
