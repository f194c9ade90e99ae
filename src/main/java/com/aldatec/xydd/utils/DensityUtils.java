package com.aldatec.xydd.utils;

import android.content.Context;

/**
 * dp to pixels for sizes set from code.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
