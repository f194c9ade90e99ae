// Stand-in for MPAndroidChart 3.0.x's LineChart (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each LineDataSet as a line through its points, a circle on each point and the value above it.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float d = mDensity;
        // Every set is drawn as straight segments with a circle and value on each point, unlike
        // the library, which honours the set's mode, setDrawCircles and setDrawValues.
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                if (first) {
                    path.moveTo(mapX(e.getX()), mapY(e.getY()));
                    first = false;
                } else {
                    path.lineTo(mapX(e.getX()), mapY(e.getY()));
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(path, mLinePaint);

            mLinePaint.setStyle(Paint.Style.FILL);
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * d);
            float radius = set.getCircleRadius() * d;
            for (Entry e : set.getValues()) {
                float x = mapX(e.getX());
                float y = mapY(e.getY());
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mLinePaint);
                }
                canvas.drawText(formatValue(e.getY()), x, y - radius - 3f * d, mValuePaint);
            }
        }
    }
}
