/*
 * Binds InviteCodeActivity's four text views and wires its back layout to onViewClicked, then
 * releases all of them on unbind.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it installs.
   */
  private View layoutBackView;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Searches the activity window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.textInviteCode = Utils.findRequiredViewAsType(source, R.id.textInviteCode, "field 'textInviteCode'", TextView.class);
    target.textParentInviteCode = Utils.findRequiredViewAsType(source, R.id.textParentInviteCode, "field 'textParentInviteCode'", TextView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.textNickname, "field 'textNickname'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    // Throws if the layout has no back layout view, so that id must be present.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener drops taps that arrive in quick succession before passing the click
    // on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInviteCode = null;
    target.textParentInviteCode = null;
    target.textNickname = null;
    target.textPhone = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
