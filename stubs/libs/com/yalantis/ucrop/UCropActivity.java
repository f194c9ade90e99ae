// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop): the served 2.2.0 needs the old support library at run time.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without user interaction: decodes the source image (sampled down to the max bitmap size),
 * cuts the centre to the requested aspect ratio (the whole image when none is given), scales it
 * down to fit the max result size, writes it as JPEG to the destination and returns RESULT_OK
 * with the output Uri, or {@link UCrop#RESULT_ERROR} with the error.
 */
public class UCropActivity extends Activity {

    /**
     * uCrop shows a crop screen and waits for the user, but this finishes inside onCreate. Its
     * result holds only the output Uri, not the aspect ratio, width, height and offset extras that
     * uCrop also returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new NullPointerException("Both input and output Uri must be specified");
            }
            Bitmap bitmap = decode(input, intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0));
            bitmap = cropCenter(bitmap, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
            bitmap = scaleDown(bitmap, intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream out = openOutput(output)) {
                // The output is always JPEG here, and any compression format set in the options is
                // ignored, whereas uCrop uses it.
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                        intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * The EXIF orientation is not applied, so a rotated photo stays as stored, whereas uCrop turns
     * the image by it.
     */
    private Bitmap decode(Uri uri, int maxBitmapSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (maxBitmapSize > 0) {
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxBitmapSize) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        return bitmap;
    }

    private static Bitmap cropCenter(Bitmap src, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        float ratio = ratioX / ratioY;
        int cropW = w;
        int cropH = Math.round(w / ratio);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * ratio);
        }
        cropW = Math.max(1, Math.min(cropW, w));
        cropH = Math.max(1, Math.min(cropH, h));
        return Bitmap.createBitmap(src, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    private static Bitmap scaleDown(Bitmap src, int maxW, int maxH) {
        if (maxW <= 0 || maxH <= 0 || (src.getWidth() <= maxW && src.getHeight() <= maxH)) {
            return src;
        }
        float scale = Math.min(maxW / (float) src.getWidth(), maxH / (float) src.getHeight());
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true);
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return out;
    }
}
