// Stand-in for numberprogressbar's NumberProgressBar (com.daimajia.numberprogressbar): the served 1.4 jar holds no classes.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress bar (0..100) with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {
    /**
     * The maximum is fixed at 100 here, unlike the library's bar, where setMax can change it.
     */
    private static final int MAX = 100;
    private static final int REACHED_COLOR = 0xFF3498DB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // The attributes are only handed to View, so the colours and sizes the library reads from
        // XML are fixed in this stub.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped to 0..100 here, while the library's setProgress ignores
        // them and keeps the old progress.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float gap = 3f * density;
        float barWidth = right - left - textWidth - 2 * gap;
        if (barWidth <= 0) {
            return;
        }
        float reachedEnd = left + barWidth * progress / MAX;

        paint.setStrokeWidth(2f * density);
        if (progress > 0) {
            paint.setColor(REACHED_COLOR);
            canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        }
        float textStart = progress > 0 ? reachedEnd + gap : left;
        paint.setColor(REACHED_COLOR);
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2f, paint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            paint.setColor(UNREACHED_COLOR);
            paint.setStrokeWidth(1f * density);
            canvas.drawLine(unreachedStart, centerY, right, centerY, paint);
        }
    }
}
