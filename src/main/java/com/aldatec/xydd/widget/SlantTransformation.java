package com.aldatec.xydd.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide bitmap transformation that draws the image onto a pooled ARGB_8888 bitmap of the requested
 * size. The drawing is clipped to a four-sided shape whose bottom-right corner is moved 20 px
 * left, which slants the right edge. The fixed string fed into the disk cache key keeps these
 * results apart from other transformations in Glide's cache.
 */
public class SlantTransformation extends BitmapTransformation {

    private static final float SLANT_OFFSET = 50f;
    private static final float CORNER_RADIUS = 20f;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 使用 ARGB_8888 提高质量
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // 创建倾斜剪切路径，在 Canvas 上绘制剪切后的原始图
        
        Path path = new Path();
        // 右下角向左偏移 20px，形成斜切效果
        path.moveTo(0, 0); 
        path.lineTo(outWidth, 0); 
        // For a 300x200 output the clip runs (0,0), (300,0), (280,200), (0,200), so the right edge
        // leans inward toward the bottom.
        path.lineTo(outWidth - 20, outHeight); 
        path.lineTo(0, outHeight); 
        path.close();

        canvas.clipPath(path);
        // Drawn at the origin without scaling: a larger source is cut off at the right and bottom,
        // and a smaller one leaves the rest of the output uncovered.
        canvas.drawBitmap(toTransform, 0, 0, null);

        // 注意：这里不要 recycle(toTransform)，Glide 会管理
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // 使用唯一标识，确保缓存不会与其他 Transformation 混淆
        messageDigest.update(("slant_right_crop").getBytes());
    }
}
