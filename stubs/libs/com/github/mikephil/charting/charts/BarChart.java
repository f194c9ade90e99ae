// Stand-in for MPAndroidChart 3.0.x's BarChart (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws one bar per BarEntry, barWidth x units wide, with its value above it.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When set, the x range ends at the outer edges of the first and last bar. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    @Override
    protected float getXSpace() {
        return mFitBars && mData != null ? mData.getBarWidth() / 2f : 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float d = mDensity;
        float half = mData.getBarWidth() / 2f;
        float base = mapY(Math.max(mYMin, 0f));
        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * d);
            for (BarEntry e : set.getValues()) {
                float top = mapY(e.getY());
                canvas.drawRect(mapX(e.getX() - half), Math.min(top, base), mapX(e.getX() + half),
                        Math.max(top, base), mBarPaint);
                // Values are always drawn, using the chart's own formatting, unlike the library,
                // which honours each set's setDrawValues and value formatter.
                canvas.drawText(formatValue(e.getY()), mapX(e.getX()), Math.min(top, base) - 3f * d, mValuePaint);
            }
        }
    }
}
