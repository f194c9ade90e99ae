/*
 * Binds PhotoScanActivity's PhotoViewPager and CircleIndicator to its fields, and sends debounced
 * clicks on layoutPhoto to onViewClicked. The views must exist with these classes, since
 * ButterKnife's required lookups fail otherwise. unbind nulls the fields, removes the listener,
 * and throws if it is called again.
 */
package com.aldatec.xydd.play_with;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;
import com.aldatec.xydd.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public class PhotoScanActivity_ViewBinding implements Unbinder {
  private PhotoScanActivity target;

  /**
   * This field holds layoutPhoto only so unbind can remove its listener; the activity has no field
   * for this view.
   */
  private View layoutPhotoView;

  public PhotoScanActivity_ViewBinding(PhotoScanActivity target) {
    // Binding with only the activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoScanActivity_ViewBinding(final PhotoScanActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.layoutPhoto, "method 'onViewClicked'");
    layoutPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoScanActivity target = this.target;
    // Because target is set to null right after this check, a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;

    layoutPhotoView.setOnClickListener(null);
    layoutPhotoView = null;
  }
}
