/*
 * Captures a freehand signature: touch events build smoothed Path strokes that onDraw renders, and
 * exportBitmap renders the same strokes into a transparent bitmap cropped to the ink. Finished
 * strokes collect in paths, while the stroke in progress lives in current. clear and undo edit
 * that list, and one shared paint sets the look for both on-screen drawing and export. Changing
 * stroke width or color restyles every stroke, including ones already drawn, because strokes do
 * not keep their own paint.
 */
package com.aldatec.xydd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class SignatureView extends View {
    /**
     * The constructor sets the defaults: 4 px wide, opaque black, with round joins and caps so
     * segments meet without sharp corners.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.List<Path> paths = new ArrayList<>();
    private Path current = new Path();
    private float lastX, lastY;
    private final Rect dirty = new Rect();
    private boolean isEmpty = true;

    public SignatureView(Context ctx) {
        this(ctx, null);
    }

    public SignatureView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SignatureView(Context ctx, AttributeSet attrs, int def) {
        super(ctx, attrs, def);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF000000);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path p : paths) canvas.drawPath(p, paint);
        // current is drawn last so the stroke being made shows on top before it is committed.
        canvas.drawPath(current, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a fresh Path, because the previous one was already moved
                // into paths on up or cancel.
                current = new Path();
                current.moveTo(x, y);
                lastX = x;
                lastY = y;
                isEmpty = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
            // A second finger going down is handled as a move, because getX and getY report
            // pointer index 0.
            case MotionEvent.ACTION_POINTER_DOWN:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 2 px on both axes are ignored to drop jitter. lastX and lastY stay
                // where they are, so small moves add up until one axis reaches 2 px.
                if (dx >= 2 || dy >= 2) {
                    // The previous point becomes the control point and the midpoint becomes the
                    // end, which smooths the line. E.g. last (10,10) and new (20,14) curve toward
                    // (15,12).
                    current.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the stroke at the lift point, since quadTo stopped at the last midpoint.
                current.lineTo(x, y);
                paths.add(current);
                current = new Path();
                invalidate();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void clear() {
        paths.clear();
        current.reset();
        isEmpty = true;
        invalidate();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            // The isEmpty flag resets here once the last stored stroke is removed.
            paths.remove(paths.size() - 1);
            if (paths.isEmpty()) isEmpty = true;
            invalidate();
        }
    }

    public boolean isEmpty() {
        // Both must hold. The flag resets in clear() and when undo() removes the last stroke, so
        // undoing every stroke reports empty.
        return isEmpty && paths.isEmpty();
    }

    /**
     * 导出透明底笔迹位图
     */
    public Bitmap exportBitmap() {
        // The view must already be laid out: Bitmap.createBitmap throws if the width or height is
        // zero.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Clears every pixel to fully transparent, so ink is the only nonzero alpha that
        // trimTransparent finds.
        c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        for (Path p : paths) c.drawPath(p, paint);
        c.drawPath(current, paint);
        // 裁掉四周透明
        return trimTransparent(bmp);
    }

    /**
     * 自动裁掉四周完全透明的像素
     */
    private Bitmap trimTransparent(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // The edges move inward: top and bottom row by row, left and right column by column. Each
        // stops at the first line holding a pixel whose alpha byte (pixel >>> 24) is nonzero, so
        // faint antialiased edges count as ink.
        int top = 0, bottom = h - 1, left = 0, right = w - 1;
        int[] pixels = new int[w];
        // 上
        for (int y = 0; y < h; y++) {
            src.getPixels(pixels, 0, w, 0, y, w, 1);
            boolean found = false;
            for (int x = 0; x < w; x++) if ((pixels[x] >>> 24) != 0) {
                found = true;
                break;
            }
            if (found) break;
            top++;
        }
        // 下
        for (int y = h - 1; y >= 0; y--) {
            src.getPixels(pixels, 0, w, 0, y, w, 1);
            boolean found = false;
            for (int x = 0; x < w; x++) if ((pixels[x] >>> 24) != 0) {
                found = true;
                break;
            }
            if (found) break;
            bottom--;
        }
        int[] columnPixels = new int[h];
        // 左
        for (int x = 0; x < w; x++) {
            src.getPixels(columnPixels, 0, 1, x, 0, 1, h);
            boolean found = false;
            for (int y = 0; y < h; y++) if ((columnPixels[y] >>> 24) != 0) {
                found = true;
                break;
            }
            if (found) break;
            left++;
        }
        // 右
        for (int x = w - 1; x >= 0; x--) {
            src.getPixels(columnPixels, 0, 1, x, 0, 1, h);
            boolean found = false;
            for (int y = 0; y < h; y++) if ((columnPixels[y] >>> 24) != 0) {
                found = true;
                break;
            }
            if (found) break;
            right--;
        }
        // A blank bitmap pushes top to h and bottom to -1, so the untrimmed source is returned.
        // E.g. ink only in rows 5..9 and columns 3..7 of a 20x20 bitmap gives a 5x5 crop starting
        // at (3,5).
        if (left > right || top > bottom) return src;
        return Bitmap.createBitmap(src, left, top, right - left + 1, bottom - top + 1);
    }

    // 设置画笔大小、颜色
    public void setStrokeWidth(float width) {
        // Strokes already drawn take the new width too, since all strokes share this paint.
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }
}
