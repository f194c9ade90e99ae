/*
 * Reports a download's result: the finished file, an integer progress value, or a failure message.
 */
package com.aldatec.xydd.interfaces;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(File file);

    void onProgress(int progress);

    void onFailure(String msg);
}
