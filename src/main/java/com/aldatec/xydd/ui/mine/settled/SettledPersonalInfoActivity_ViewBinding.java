/*
 * Binds the personal information form by finding 23 views in a root view and storing them in the
 * activity's fields. It also sends clicks from nine views to one onViewClicked method on the
 * activity. The two ID images are both stored fields and click targets. The other seven clickable
 * views, such as the sex and age rows, add-tag and submit, are held only by this binding. unbind
 * must follow construction and runs once, nulling all 23 fields and removing all nine listeners.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class SettledPersonalInfoActivity_ViewBinding implements Unbinder {
  private SettledPersonalInfoActivity target;

  /**
   * Each of these nine view references exists so unbind can detach the listener installed on it.
   * For the two ID images they duplicate the activity's own fields, which unbind nulls before it
   * reaches the listeners.
   */
  private View imageIdFrontView;

  private View imageIdBackView;

  private View layoutSelectAvatarView;

  private View layoutSelectSexView;

  private View layoutSelectAgeView;

  private View layoutSelectMyLocationView;

  private View layoutVerifyAuthView;

  private View btnAddTagView;

  private View btnSubmitView;

  public SettledPersonalInfoActivity_ViewBinding(SettledPersonalInfoActivity target) {
    // The decor view is the search root, so the activity must have set its content view before
    // binding, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettledPersonalInfoActivity_ViewBinding(final SettledPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // These lookups only store views. A missing ID or a view of the wrong class throws here, and
    // any fields already assigned stay set, leaving the activity half bound.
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
    // The front ID image is needed both as a field and as a click target. So it is looked up once,
    // with a description naming both roles, and then cast to ImageView instead of searched for
    // twice.
    view = Utils.findRequiredView(source, R.id.imageIdFront, "field 'imageIdFront' and method 'onViewClicked'");
    target.imageIdFront = Utils.castView(view, R.id.imageIdFront, "field 'imageIdFront'", ImageView.class);
    imageIdFrontView = view;
    // All nine listeners call the same onViewClicked. The clicked view passed as p0 is the only
    // thing that tells the activity which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same single-lookup pattern as the front image: one find serves the imageIdBack field, the
    // cast and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.imageIdBack, "field 'imageIdBack' and method 'onViewClicked'");
    target.imageIdBack = Utils.castView(view, R.id.imageIdBack, "field 'imageIdBack'", ImageView.class);
    imageIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only lookups resume here. Each lookup is independent, so their order does not change
    // the result, but every one must succeed.
    target.layoutUploadSelfPic = Utils.findRequiredViewAsType(source, R.id.layoutUploadSelfPic, "field 'layoutUploadSelfPic'", FrameLayout.class);
    target.textUploadSelfPicNotice = Utils.findRequiredViewAsType(source, R.id.textUploadSelfPicNotice, "field 'textUploadSelfPicNotice'", TextView.class);
    target.textUploadAvatarNotice = Utils.findRequiredViewAsType(source, R.id.textUploadAvatarNotice, "field 'textUploadAvatarNotice'", TextView.class);
    target.recyclerPick = Utils.findRequiredViewAsType(source, R.id.recyclerPick, "field 'recyclerPick'", RecyclerView.class);
    target.recyclerPick4 = Utils.findRequiredViewAsType(source, R.id.recyclerPick4, "field 'recyclerPick4'", RecyclerView.class);
    target.recyclerMyTag = Utils.findRequiredViewAsType(source, R.id.recyclerMyTag, "field 'recyclerMyTag'", RecyclerView.class);
    // From here the seven click targets are found by ID only. Nothing is written to the activity,
    // so the private field is the sole reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.layoutSelectAvatar, "method 'onViewClicked'");
    layoutSelectAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectSex, "method 'onViewClicked'");
    layoutSelectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAge, "method 'onViewClicked'");
    layoutSelectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectMyLocation, "method 'onViewClicked'");
    layoutSelectMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVerifyAuth, "method 'onViewClicked'");
    layoutVerifyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'onViewClicked'");
    btnAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit uses the same debouncing listener, so a second tap in quick succession is dropped
    // before it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettledPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a second unbind call fail the null check
    // above.
    this.target = null;

    // All 23 fields set in the constructor are nulled, so activity code touching them after
    // unbinding would hit a NullPointerException.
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

    // Listeners are removed through the private references, including those for the two ID images
    // whose activity fields were already nulled above. That is why those views are tracked twice.
    imageIdFrontView.setOnClickListener(null);
    imageIdFrontView = null;
    imageIdBackView.setOnClickListener(null);
    imageIdBackView = null;
    layoutSelectAvatarView.setOnClickListener(null);
    layoutSelectAvatarView = null;
    layoutSelectSexView.setOnClickListener(null);
    layoutSelectSexView = null;
    layoutSelectAgeView.setOnClickListener(null);
    layoutSelectAgeView = null;
    layoutSelectMyLocationView.setOnClickListener(null);
    layoutSelectMyLocationView = null;
    layoutVerifyAuthView.setOnClickListener(null);
    layoutVerifyAuthView = null;
    btnAddTagView.setOnClickListener(null);
    btnAddTagView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
