// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): ML Kit's Chinese text recognition is not served.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * An image handed to a recognizer, with its rotation in degrees.
 */
public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }
}
