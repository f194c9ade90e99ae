// Stand-in for ML Kit's TextRecognizerOptionsInterface (com.google.mlkit.vision.text): ML Kit's Chinese text recognition is not served.
package com.google.mlkit.vision.text;

/**
 * Options naming the script a recognizer reads.
 */
public interface TextRecognizerOptionsInterface {
}
