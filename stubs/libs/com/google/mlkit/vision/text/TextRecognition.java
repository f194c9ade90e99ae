// Stand-in for ML Kit's TextRecognition (com.google.mlkit.vision.text): ML Kit's Chinese text recognition is not served.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/**
 * Hands out a recognizer. The recognition engine (on-device model) cannot run here, so the
 * recognizer finds no text: every image completes successfully with an empty Text, and the
 * caller's own path for an unreadable image runs.
 */
public class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> Tasks.forResult(new Text("", Collections.emptyList()));
    }
}
