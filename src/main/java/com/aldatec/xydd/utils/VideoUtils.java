/*
 * Downloads a video over HTTP, writes it into the public DCIM folder and reports either the saved
 * path or an error message through a listener. downloadVideo enqueues an asynchronous OkHttp call
 * on one static client that it creates on first use. The response callback streams the body into
 * saveVideoToAlbum, which writes a file with a timestamped name and asks the media scanner to
 * index it. Listener methods run on OkHttp's background callback thread, and each failure path
 * calls onDownloadFailed once and then returns.
 */
package com.aldatec.xydd.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoUtils {

    /**
     * A download ends in a call to one of these two methods; a null listener drops the outcome
     * without notice.
     */
    public interface VideoDownloadListener {
        void onDownloadCompleted(String path);
        void onDownloadFailed(String error);
    }

    /**
     * Created by the first download and reused afterwards, so later downloads share its connection
     * pool.
     */
    private static OkHttpClient client;

    public static void downloadVideo(Context context, String videoUrl, final VideoDownloadListener listener) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request = new Request.Builder().url(videoUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (listener != null) listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Non-2xx statuses are reported with the response's string form, and the body is
                // not read.
                if (!response.isSuccessful()) {
                    if (listener != null) listener.onDownloadFailed("Unexpected code " + response);
                    return;
                }

                ResponseBody body = response.body();
                if (body != null) {
                    String path;
                    // Write errors, such as a missing storage permission, are caught here so they
                    // reach the listener instead of escaping the callback.
                    try {
                        path = saveVideoToAlbum(context, body.byteStream());
                    } catch (IOException e) {
                        if (listener != null) listener.onDownloadFailed(e.getMessage());
                        return;
                    }
                    if (listener != null) listener.onDownloadCompleted(path);
                } else {
                    if (listener != null) listener.onDownloadFailed("Response body is null");
                }
            }
        });
    }

    private static String saveVideoToAlbum(Context context, InputStream inputStream) throws IOException {
        // 1. 定义保存路径 (公共DCIM目录)
        // 使用 Environment.getExternalStoragePublicDirectory (需确保有权限)
        
        String fileName = "video_zzyh_" + System.currentTimeMillis() + ".mp4";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
        
        // 2. 写入文件
        byte[] buffer = new byte[4096];
        int read;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only the
        // bytes actually read so the last partial chunk is not padded.
        while ((read = inputStream.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        
        // 3. 通知相册刷新 (扫描)
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        
        // The path is returned as soon as the scan is requested. The scan runs asynchronously, so
        // the gallery may not list the file yet when the listener receives the path.
        return file.getAbsolutePath();
    }
}
