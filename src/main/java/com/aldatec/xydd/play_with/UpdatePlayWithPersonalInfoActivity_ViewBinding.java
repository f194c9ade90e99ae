/*
 * Connects the profile-editing screen's layout to an UpdatePlayWithPersonalInfoActivity. The
 * constructor fills the activity's view fields from the layout and sends taps on nine views to its
 * single onViewClicked, and unbind reverses both. Two image views are both stored on the activity
 * and made clickable, so they are looked up once and then cast. Every lookup happens in the
 * constructor, so a missing or mistyped view stops construction at once. unbind may run only once
 * and leaves all bound activity fields null.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class UpdatePlayWithPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released and makes a second
   * unbind throw.
   */
  private UpdatePlayWithPersonalInfoActivity target;

  /**
   * There is one field per clickable view, kept only so unbind can detach its listener; the other
   * bound views have no listener and need no such field.
   */
  private View imageIdFront;

  private View imageIdBack;

  private View layoutSelectAvatar;

  private View layoutSelectAge;

  private View layoutSelectSex;

  private View layoutSelectMyLocation;

  private View layoutVerifyAuth;

  private View btnAddTag;

  private View btnSubmit;

  @UiThread
  public UpdatePlayWithPersonalInfoActivity_ViewBinding(UpdatePlayWithPersonalInfoActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePlayWithPersonalInfoActivity_ViewBinding(final UpdatePlayWithPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups for views the activity reads or updates but gets no clicks from; the quoted
    // text names the field in the exception thrown if the id is missing or the view is not of the
    // given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textAvatarError = Utils.findRequiredViewAsType(source, R.id.textAvatarError, "field 'textAvatarError'", TextView.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.editNickname, "field 'editNickname'", EditText.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
    target.editDistance = Utils.findRequiredViewAsType(source, R.id.editDistance, "field 'editDistance'", EditText.class);
    target.textMyLocation = Utils.findRequiredViewAsType(source, R.id.textMyLocation, "field 'textMyLocation'", TextView.class);
    target.editMyIntro = Utils.findRequiredViewAsType(source, R.id.editMyIntro, "field 'editMyIntro'", EditText.class);
    target.textInputNumber = Utils.findRequiredViewAsType(source, R.id.textInputNumber, "field 'textInputNumber'", TextView.class);
    target.textVerifyAuth = Utils.findRequiredViewAsType(source, R.id.textVerifyAuth, "field 'textVerifyAuth'", TextView.class);
    target.editRecommendCode = Utils.findRequiredViewAsType(source, R.id.editRecommendCode, "field 'editRecommendCode'", EditText.class);
    target.editTag = Utils.findRequiredViewAsType(source, R.id.editTag, "field 'editTag'", EditText.class);
    // For a view that is both a field and a click target, the untyped view is fetched first so it
    // can host the listener, then cast to ImageView for the activity's field.
    view = Utils.findRequiredView(source, R.id.imageIdFront, "field 'imageIdFront' and method 'onViewClicked'");
    target.imageIdFront = Utils.castView(view, R.id.imageIdFront, "field 'imageIdFront'", ImageView.class);
    imageIdFront = view;
    // The debouncing listener forwards the tap to onViewClicked and collapses rapid repeated taps;
    // every handler here calls that same method, so the activity branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageIdBack, "field 'imageIdBack' and method 'onViewClicked'");
    target.imageIdBack = Utils.castView(view, R.id.imageIdBack, "field 'imageIdBack'", ImageView.class);
    imageIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain lookups, including three RecyclerViews, follow the same throw-on-missing
    // rule.
    target.layoutUploadSelfPic = Utils.findRequiredViewAsType(source, R.id.layoutUploadSelfPic, "field 'layoutUploadSelfPic'", FrameLayout.class);
    target.textUploadSelfPicNotice = Utils.findRequiredViewAsType(source, R.id.textUploadSelfPicNotice, "field 'textUploadSelfPicNotice'", TextView.class);
    target.textUploadAvatarNotice = Utils.findRequiredViewAsType(source, R.id.textUploadAvatarNotice, "field 'textUploadAvatarNotice'", TextView.class);
    target.recyclerPick = Utils.findRequiredViewAsType(source, R.id.recyclerPick, "field 'recyclerPick'", RecyclerView.class);
    target.recyclerPick4 = Utils.findRequiredViewAsType(source, R.id.recyclerPick4, "field 'recyclerPick4'", RecyclerView.class);
    target.recyclerMyTag = Utils.findRequiredViewAsType(source, R.id.recyclerMyTag, "field 'recyclerMyTag'", RecyclerView.class);
    // These seven views get no activity field; each lookup exists only to attach the click
    // forwarder and to remember the view for unbind.
    view = Utils.findRequiredView(source, R.id.layoutSelectAvatar, "method 'onViewClicked'");
    layoutSelectAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAge, "method 'onViewClicked'");
    layoutSelectAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectSex, "method 'onViewClicked'");
    layoutSelectSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectMyLocation, "method 'onViewClicked'");
    layoutSelectMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVerifyAuth, "method 'onViewClicked'");
    layoutVerifyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'onViewClicked'");
    btnAddTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button reaches the same onViewClicked entry as the pickers and is told apart only
    // by its id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method can still clear the
    // activity's fields.
    UpdatePlayWithPersonalInfoActivity target = this.target;
    // Guards against a double unbind; a second call would otherwise dereference the click fields,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be reclaimed even if the activity
    // object outlives it.
    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textAvatarError = null;
    target.editNickname = null;
    target.textSex = null;
    target.textAge = null;
    target.editHeight = null;
    target.editWeight = null;
    target.editDistance = null;
    target.textMyLocation = null;
    target.editMyIntro = null;
    target.textInputNumber = null;
    target.textVerifyAuth = null;
    target.editRecommendCode = null;
    target.editTag = null;
    target.imageIdFront = null;
    target.imageIdBack = null;
    target.layoutUploadSelfPic = null;
    target.textUploadSelfPicNotice = null;
    target.textUploadAvatarNotice = null;
    target.recyclerPick = null;
    target.recyclerPick4 = null;
    target.recyclerMyTag = null;

    // Each listener is removed before its field is cleared, because the listener's anonymous class
    // holds the activity; imageIdFront and imageIdBack are cleared both on the activity and here.
    imageIdFront.setOnClickListener(null);
    imageIdFront = null;
    imageIdBack.setOnClickListener(null);
    imageIdBack = null;
    layoutSelectAvatar.setOnClickListener(null);
    layoutSelectAvatar = null;
    layoutSelectAge.setOnClickListener(null);
    layoutSelectAge = null;
    layoutSelectSex.setOnClickListener(null);
    layoutSelectSex = null;
    layoutSelectMyLocation.setOnClickListener(null);
    layoutSelectMyLocation = null;
    layoutVerifyAuth.setOnClickListener(null);
    layoutVerifyAuth = null;
    btnAddTag.setOnClickListener(null);
    btnAddTag = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
