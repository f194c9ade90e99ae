/*
 * Downloads an APK from a given URL on a background thread while a modal dialog shows a percentage
 * bar, then passes the saved file to the system package installer. Calling showDownloadDialog
 * builds the dialog and progress bar, then starts the worker thread that uses them. The worker
 * writes the current percentage into a shared field and posts message codes to a handler. The
 * handler updates the bar or starts the install on the thread that created the manager.
 */
package com.aldatec.xydd.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.aldatec.xydd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class UpdateManager {
    /**
     * These are the message codes the worker thread posts and the handler switches on.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    HashMap<String, String> mHashMap;
    private String mSavePath;
    private int progress;
    private boolean cancelUpdate = false;

    private Context mContext;
    private NumberProgressBar mProgressBar;
    private Dialog mDownloadDialog;


    // 安装包下载地址
    private String installUrl;

    /**
     * A Handler built with no looper is bound to the thread that constructs this manager, so
     * construct it on the UI thread for the bar update and install to run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // This reads the progress field written by the download thread just before it
                    // posted the message.
                    mProgressBar.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The context must be an Activity, because showDownloadDialog casts it to inflate the layout
     * and show the dialog.
     */
    public UpdateManager(Context context, String installUrl) {
        this.mContext = context;
        this.installUrl = installUrl;
    }

    // 下载更新
    public void showDownloadDialog() {
        // 构造软件下载对话框
        mDownloadDialog = new Dialog(mContext, R.style.Theme_AppCompat_Dialog_Alert);
        // 给下载对话框增加进度条
        final LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View v = inflater.inflate(R.layout.progress_dialog, null);
        mProgressBar = (NumberProgressBar) v.findViewById(R.id.pb);
        mDownloadDialog.setContentView(v);

        mDownloadDialog.setCanceledOnTouchOutside(false);
        // The user cannot close the dialog, so it stays until the download thread dismisses it.
        mDownloadDialog.setCancelable(false);
        // 显示对话框
        mDownloadDialog.show();
        // 下载文件
        downloadApk();
    }

    // 下载apk
    private void downloadApk() {
        new DownloadApkThread().start();
    }

    // 下载文件的线程
    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The package is kept in the app's own files folder, which other apps can't
                    // write, until the installer reads it through the FileProvider.
                    String sdpath = mContext.getFilesDir() + "/";
                    // installApk rebuilds the file path from this field, so it only finds the file
                    // once this thread has set it.
                    mSavePath = sdpath + "mqsz";
                    URL url = new URL(installUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only this single folder, inside the app's files directory.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "mqsz.apk");
                    // Opening the stream truncates any earlier download with the same name.
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // Each read returns up to 1024 bytes. As an example, after 512,000 of
                        // 1,024,000 bytes the float division gives 0.5, so progress is 50; integer
                        // division would stay at 0 until the end.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // A read of zero or less counts as the end of the download.
                        // DOWNLOAD_FINISH queues the install, and the break skips writing.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 取消时停止下载
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // On a failure the error is only printed and the dialog closed, and no install
                // message is sent.
                mDownloadDialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                mDownloadDialog.dismiss();
            }
            // 取消下载对话框显示
            mDownloadDialog.dismiss();
        }
    }

    // 安装apk
    private void installApk() {
        // If the file is absent, the method returns silently.
        File apkFile = new File(mSavePath, "mqsz.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //7.0以上采用此方法安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数2必须是清单文件中配置的FileProvider的属性 android:authorities
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.aldatec.xydd.fileProvider", apkFile);
            // NEW_TASK lets startActivity run from a non-Activity context. The read grant lets the
            // installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0 the installer is given a plain file URI directly.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

}
