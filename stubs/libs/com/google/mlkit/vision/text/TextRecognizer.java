// Stand-in for ML Kit's TextRecognizer (com.google.mlkit.vision.text): ML Kit's Chinese text recognition is not served.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Reads the text in an image.
 */
public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
