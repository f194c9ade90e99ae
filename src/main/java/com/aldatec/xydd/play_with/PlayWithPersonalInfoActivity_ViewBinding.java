/*
 * Connects the personal-info activity to its layout and routes its taps. The constructor looks up
 * six display views by id and stores them in the activity's fields. It then finds eight tappable
 * rows and buttons and gives each a listener that forwards the tapped view to
 * target.onViewClicked, so that one method must tell them apart by the view it receives. Those
 * eight views are kept here so that unbind can later detach the listeners and drop every
 * reference, once only.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class PlayWithPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PlayWithPersonalInfoActivity target;

  /**
   * Each click view is held only so that unbind can clear its listener; the activity itself never
   * sees these references.
   */
  private View viewSelectAvatar;

  private View viewModifyNickName;

  private View viewModifySex;

  private View viewLogout;

  private View viewModifyPhone;

  private View viewBindAccount;

  private View viewAboutUs;

  private View viewModifyPwd;

  public PlayWithPersonalInfoActivity_ViewBinding(PlayWithPersonalInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlayWithPersonalInfoActivity_ViewBinding(final PlayWithPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, and the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.textNickname, "field 'textNickname'", TextView.class);
    target.textID = Utils.findRequiredViewAsType(source, R.id.textID, "field 'textID'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    // The same local variable is reused for each clickable view, while a dedicated field keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.layoutSelectAvatar, "method 'onViewClicked'");
    viewSelectAvatar = view;
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyNickName, "method 'onViewClicked'");
    viewModifyNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifySex, "method 'onViewClicked'");
    viewModifySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyPhone, "method 'onViewClicked'");
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBindAccount, "method 'onViewClicked'");
    viewBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutModifyPwd, "method 'onViewClicked'");
    viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayWithPersonalInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent before any views are released.
    this.target = null;

    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textNickname = null;
    target.textID = null;
    target.textSex = null;
    target.textPhone = null;

    // Removing each listener releases the anonymous class that holds the activity, so the activity
    // is not kept reachable through its views.
    viewSelectAvatar.setOnClickListener(null);
    viewSelectAvatar = null;
    viewModifyNickName.setOnClickListener(null);
    viewModifyNickName = null;
    viewModifySex.setOnClickListener(null);
    viewModifySex = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewBindAccount.setOnClickListener(null);
    viewBindAccount = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
  }
}
