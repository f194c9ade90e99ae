/*
 * Connects SquareDetailActivity's annotated fields and click handler to the views in its layout,
 * and undoes the connection on unbind. The constructor looks up each required view by id and casts
 * it to the field type, and the two clickable views get debouncing listeners that forward to
 * onViewClicked. It keeps the target and both clickable views so that unbind can null the fields
 * and detach the listeners exactly once.
 */
package com.aldatec.xydd.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.aldatec.xydd.R;

public class SquareDetailActivity_ViewBinding implements Unbinder {
  private SquareDetailActivity target;

  private View textCareView;
  private View layoutBackView;

  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // textCare is looked up once and serves as both a bound field and a click source, so its view
    // is kept for unbind.
    View textCare = Utils.findRequiredView(source, R.id.textCare, "field 'textCare' and method 'onViewClicked'");
    target.textCare = Utils.castView(textCare, R.id.textCare, "field 'textCare'", TextView.class);
    textCareView = textCare;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    textCare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // layoutBack has no field and only a click binding, so this local reference is the only handle
    // unbind has to remove its listener.
    View layoutBack = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = layoutBack;
    layoutBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SquareDetailActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.textName = null;
    target.textCare = null;
    target.textTitle = null;
    target.textDate = null;
    target.banner = null;

    // Removing the listeners stops later taps from calling into an activity whose fields are
    // already null.
    textCareView.setOnClickListener(null);
    textCareView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
