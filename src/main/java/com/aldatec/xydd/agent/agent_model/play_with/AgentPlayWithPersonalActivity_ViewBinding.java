/*
 * Connects AgentPlayWithPersonalActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under the given root, stores it in the matching activity
 * field, and gives the two decision buttons and the rule link debouncing listeners that forward to
 * onViewClicked. unbind reverses all of this and may run only once. Every lookup is a required
 * one, so a missing or mis-typed id fails while binding rather than later as a null field.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentPlayWithPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AgentPlayWithPersonalActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBtnNoAgree;

  private View viewBtnAgree;

  private View viewTextSignRuleInfo;

  /**
   * Binds against the activity's decor view, so the activity's layout must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public AgentPlayWithPersonalActivity_ViewBinding(AgentPlayWithPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPlayWithPersonalActivity_ViewBinding(final AgentPlayWithPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.textNickname, "field 'textNickname'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeight, "field 'textWeight'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textIntro = Utils.findRequiredViewAsType(source, R.id.textIntro, "field 'textIntro'", TextView.class);
    target.textTags = Utils.findRequiredViewAsType(source, R.id.textTags, "field 'textTags'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.layoutPic3 = Utils.findRequiredViewAsType(source, R.id.layoutPic3, "field 'layoutPic3'", LinearLayout.class);
    target.recycler_pic_3 = Utils.findRequiredViewAsType(source, R.id.recycler_pic_3, "field 'recycler_pic_3'", RecyclerView.class);
    target.layoutPic4 = Utils.findRequiredViewAsType(source, R.id.layoutPic4, "field 'layoutPic4'", LinearLayout.class);
    target.recycler_pic_4 = Utils.findRequiredViewAsType(source, R.id.recycler_pic_4, "field 'recycler_pic_4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "method 'onViewClicked'");
    viewBtnNoAgree = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap on a decision button yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSignRuleInfo, "method 'onViewClicked'");
    viewTextSignRuleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentPlayWithPersonalActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views so they are no longer held after unbinding.
    target.mTitleBar = null;
    target.imageAvatar = null;
    target.textDistance = null;
    target.textNickname = null;
    target.textSex = null;
    target.textAge = null;
    target.textHeight = null;
    target.textWeight = null;
    target.textLocation = null;
    target.textIntro = null;
    target.textTags = null;
    target.recycler_pic = null;
    target.layoutPic3 = null;
    target.recycler_pic_3 = null;
    target.layoutPic4 = null;
    target.recycler_pic_4 = null;

    // Removes the listeners, which capture the target, so the views stop calling into the
    // activity, then drops the saved views.
    viewBtnNoAgree.setOnClickListener(null);
    viewBtnNoAgree = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewTextSignRuleInfo.setOnClickListener(null);
    viewTextSignRuleInfo = null;
  }
}
