/*
 * A ViewPager that swallows IllegalArgumentException from its base touch handling and reports the
 * event as not taken, while every other result or exception passes through unchanged.
 */
package com.aldatec.xydd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos: a pinch that lifts one finger can make ViewPager's touch handling
 * throw IllegalArgumentException (pointer index out of range); that gesture is dropped instead.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both interception and touch handling are wrapped, since the failing pointer sequence can
        // reach either path.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not intercept, so the child photo view keeps getting the
            // gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as unhandled by the pager.
            return false;
        }
    }
}
