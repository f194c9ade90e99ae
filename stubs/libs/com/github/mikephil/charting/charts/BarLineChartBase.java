// Stand-in for MPAndroidChart 3.0.x's BarLineChartBase (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * A plain chart view: keeps the data and the axes the caller sets and draws the axes, grid,
 * x labels (through the x axis formatter, at the entries' x positions) and y labels; the
 * subclasses draw the data sets themselves into the content area.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();

    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    /** Content area and the value ranges mapped onto it, valid during onDraw. */
    protected float mLeft, mTop, mRight, mBottom;
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    /**
     * No touch handling is set up, so the chart cannot be dragged, zoomed or highlighted, unlike
     * the library's charts, which allow all of these by default.
     */
    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mAxisPaint.setColor(0xFF666666);
        mAxisPaint.setTextSize(10f * mDensity);
        mGridPaint.setColor(0xFFDDDDDD);
        mGridPaint.setStrokeWidth(1f);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Space left of the first and right of the last x position, in x units. */
    protected float getXSpace() {
        return 0.5f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float mapX(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    protected float mapY(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    protected String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = mDensity;
        if (mData == null || mData.getEntryCount() == 0) {
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mAxisPaint);
            return;
        }
        // Without a custom minimum the y range always takes in 0, unlike the library, whose
        // automatic minimum is the data minimum less a bottom space.
        mYMin = mAxisLeft.hasCustomAxisMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin);
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        mYMax += (mYMax - mYMin) * 0.1f;
        mXMin = mData.getXMin() - getXSpace();
        mXMax = mData.getXMax() + getXSpace();

        int yCount = mAxisLeft.getLabelCount();
        String[] yLabels = new String[yCount];
        float labelWidth = 0f;
        for (int i = 0; i < yCount; i++) {
            // Labels are spaced evenly from the minimum to the maximum, ends included, rather than
            // at the rounded intervals the library computes.
            yLabels[i] = mAxisLeft.getFormattedLabel(mYMin + (mYMax - mYMin) * i / (yCount - 1));
            labelWidth = Math.max(labelWidth, mAxisPaint.measureText(yLabels[i]));
        }
        float textHeight = mAxisPaint.getTextSize();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mLeft = getPaddingLeft() + (mAxisLeft.isEnabled() ? labelWidth + 6f * d : 4f * d);
        mRight = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? labelWidth + 6f * d : 4f * d);
        mTop = getPaddingTop() + 8f * d + (mXAxis.isEnabled() && !xBottom ? textHeight + 4f * d : 0f);
        mBottom = getHeight() - getPaddingBottom() - 4f * d - (mXAxis.isEnabled() && xBottom ? textHeight + 4f * d : 0f);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }

        // y labels and horizontal grid lines
        for (int i = 0; i < yCount; i++) {
            float y = mapY(mYMin + (mYMax - mYMin) * i / (yCount - 1));
            if (mAxisLeft.isDrawGridLinesEnabled() && mAxisLeft.isEnabled()) {
                canvas.drawLine(mLeft, y, mRight, y, mGridPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabels[i], mLeft - 3f * d, y + textHeight / 3f, mAxisPaint);
            }
            if (mAxisRight.isEnabled()) {
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
                // The right axis repeats the left axis's labels and draws no grid of its own,
                // unlike the library, where each axis has its own range, formatter and grid.
                canvas.drawText(yLabels[i], mRight + 3f * d, y + textHeight / 3f, mAxisPaint);
            }
        }

        // x labels at the first data set's x positions, thinned to the label count
        if (mXAxis.isEnabled() && !mData.getDataSets().isEmpty()) {
            List<? extends Entry> entries = mData.getDataSets().get(0).getValues();
            int step = Math.max(1, (int) Math.ceil(entries.size() / (double) mXAxis.getLabelCount()));
            float lastX = -Float.MAX_VALUE;
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size(); i += step) {
                float x = entries.get(i).getX();
                if (x - lastX < mXAxis.getGranularity()) {
                    continue;
                }
                lastX = x;
                float px = mapX(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, mTop, px, mBottom, mGridPaint);
                }
                float py = xBottom ? mBottom + 4f * d + textHeight : mTop - 4f * d;
                canvas.drawText(mXAxis.getFormattedLabel(x), px, py, mAxisPaint);
            }
            canvas.drawLine(mLeft, xBottom ? mBottom : mTop, mRight, xBottom ? mBottom : mTop, mAxisPaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mLeft, mTop, mLeft, mBottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(mRight, mTop, mRight, mBottom, mAxisPaint);
        }

        drawData(canvas);
    }
}
