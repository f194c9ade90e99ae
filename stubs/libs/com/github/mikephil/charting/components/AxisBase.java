// Stand-in for MPAndroidChart 3.0.x's AxisBase (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Axis settings read by the stand-in charts when they draw: label count, granularity (smallest
 * step between labels), a fixed minimum, grid lines and the label formatter.
 */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mLabelCount = 6;
    /**
     * Here it is always applied, so x labels closer than 1 apart are skipped, unlike the library,
     * where granularity only takes effect once it is set or enabled.
     */
    protected float mGranularity = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mCustomAxisMin = false;
    protected float mAxisMinimum = 0f;

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public void setLabelCount(int count) {
        // Only the lower bound of 2 is enforced, unlike the library, which also caps the count at
        // 25.
        mLabelCount = Math.max(count, 2);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean hasCustomAxisMinimum() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The label for a value: the formatter's if one is set, else the number itself. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
