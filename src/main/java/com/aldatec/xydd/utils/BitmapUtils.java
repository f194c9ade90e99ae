package com.aldatec.xydd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes picked pictures at a size fit for upload.
 */
public class BitmapUtils {

    /** Longest side of an upload picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture at path, scaled down by a power of two until its longest side is at
     * most MAX_SIDE. Null when the file can't be read as a picture.
     */
    public static Bitmap compressScale(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longest / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap loadBitmapFromUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            return BitmapFactory.decodeStream(in);
        }
    }
}
