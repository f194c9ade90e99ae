/*
 * Connects UpdateServicePriceActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then routes clicks on the confirm button and the
 * platform-price text to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class UpdateServicePriceActivity_ViewBinding implements Unbinder {
  private UpdateServicePriceActivity target;

  private View btnConfirmView;

  private View textShowPlatformPriceView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public UpdateServicePriceActivity_ViewBinding(UpdateServicePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateServicePriceActivity_ViewBinding(final UpdateServicePriceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another view type; the quoted field
    // name only appears in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textAgentCity = Utils.findRequiredViewAsType(source, R.id.textAgentCity, "field 'textAgentCity'", TextView.class);
    target.textModifyPriceAuthorization = Utils.findRequiredViewAsType(source, R.id.textModifyPriceAuthorization, "field 'textModifyPriceAuthorization'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textShowPlatformPrice, "method 'onViewClicked'");
    textShowPlatformPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateServicePriceActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textAgentCity = null;
    target.textModifyPriceAuthorization = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    textShowPlatformPriceView.setOnClickListener(null);
    textShowPlatformPriceView = null;
  }
}
