/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id under the source view and assigns the typed views to the activity's
 * fields. It also puts debouncing click listeners on the submit button and the back layout, and
 * both forward to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can succeed only once.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class SettledAgentPersonalInfoActivity_ViewBinding implements Unbinder {
  private SettledAgentPersonalInfoActivity target;

  private View btnSubmitView;

  private View layoutBackView;

  public SettledAgentPersonalInfoActivity_ViewBinding(SettledAgentPersonalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettledAgentPersonalInfoActivity_ViewBinding(final SettledAgentPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in the error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCompanyPersonNumber = Utils.findRequiredViewAsType(source, R.id.editCompanyPersonNumber, "field 'editCompanyPersonNumber'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.editCity, "field 'editCity'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
    target.textInputNumber = Utils.findRequiredViewAsType(source, R.id.textInputNumber, "field 'textInputNumber'", TextView.class);
    // The view is kept in a field so unbind can remove its listener later. The debouncing listener
    // filters rapid repeated taps before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettledAgentPersonalInfoActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that the check above fires on any later call.
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editCompanyPersonNumber = null;
    target.editCity = null;
    target.editRemark = null;
    target.textInputNumber = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
