/*
 * Wires SettledRuleActivity's views and clicks. The constructor looks up each bound view by id,
 * assigns it to the activity's field, and routes clicks on the agree button and the signature area
 * to onViewClicked; unbind undoes all of it.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class SettledRuleActivity_ViewBinding implements Unbinder {
  private SettledRuleActivity target;

  private View btnAgreeView;

  private View layoutSignatureView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public SettledRuleActivity_ViewBinding(SettledRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledRuleActivity_ViewBinding(final SettledRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIds = Utils.findRequiredViewAsType(source, R.id.editIds, "field 'editIds'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAgentName = Utils.findRequiredViewAsType(source, R.id.editAgentName, "field 'editAgentName'", TextView.class);
    target.editYear = Utils.findRequiredViewAsType(source, R.id.editYear, "field 'editYear'", EditText.class);
    target.editMonth = Utils.findRequiredViewAsType(source, R.id.editMonth, "field 'editMonth'", EditText.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.editDay, "field 'editDay'", EditText.class);
    target.textSignature = Utils.findRequiredViewAsType(source, R.id.textSignature, "field 'textSignature'", TextView.class);
    target.imageSignature = Utils.findRequiredViewAsType(source, R.id.imageSignature, "field 'imageSignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
    // Debouncing listeners drop repeat clicks that arrive in quick succession, which keeps a
    // double tap on agree from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSignature, "method 'onViewClicked'");
    layoutSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettledRuleActivity target = this.target;
    // A second unbind throws. After the first, the target and every view field are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.editName = null;
    target.editIds = null;
    target.editPhone = null;
    target.editAgentName = null;
    target.editYear = null;
    target.editMonth = null;
    target.editDay = null;
    target.textSignature = null;
    target.imageSignature = null;

    // Removing the listeners means these views no longer hold the activity.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    layoutSignatureView.setOnClickListener(null);
    layoutSignatureView = null;
  }
}
