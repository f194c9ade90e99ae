// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView, not served): shows the image fitted to the
// view; pinch zoom is left out (the app only shows the picture and closes on a tap).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No touch handling is attached, so pinch and double-tap zoom do nothing, unlike the
        // library's PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
