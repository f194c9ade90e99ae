package com.aldatec.xydd.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.network.APIService;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Records the microphone during an order, as a foreground service. ACTION_START records into a
 * file named after the order saved in SPHelper.getCurrentOrderId(); ACTION_STOP ends it, uploads
 * the file to the address app/cos gives, and reports its address with the order id: a companion
 * (role PLAY_WITH_ME) to app/playmate/reportAudio, anyone else to app/gamePlayer/reportAudio.
 */
public class RecordService extends Service {

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";

    private static final String CHANNEL_ID = "record";
    private static final int NOTIFICATION_ID = 1001;

    private static volatile boolean isRecording = false;

    private MediaRecorder mediaRecorder;
    private File audioFile;
    private String orderId;

    public static boolean isRecording() {
        return isRecording;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START.equals(action)) {
            startForegroundNotice();
            startRecord();
        } else if (ACTION_STOP.equals(action)) {
            stopRecord();
        }
        return START_NOT_STICKY;
    }

    private void startForegroundNotice() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.record_channel_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(getString(R.string.record_channel_name))
                .setContentText(getString(R.string.record_notification_text))
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void startRecord() {
        if (isRecording) return;
        orderId = SPHelper.getCurrentOrderId();
        File dir = getExternalFilesDir(null);
        if (dir == null) dir = getFilesDir();
        audioFile = new File(dir, "record_" + orderId + "_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            stopSelfAndNotice();
        }
    }

    private void stopRecord() {
        if (!isRecording) {
            stopSelfAndNotice();
            return;
        }
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no audio to save.
            saved = false;
        }
        releaseRecorder();
        isRecording = false;
        final File file = audioFile;
        final String id = orderId;
        stopSelfAndNotice();
        if (saved && file != null && file.exists() && !TextUtils.isEmpty(id)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadAndReport(file, id);
                }
            }).start();
        } else if (file != null) {
            file.delete();
        }
    }

    /**
     * Runs on its own thread: each step waits for the one before.
     */
    private static void uploadAndReport(File file, String id) {
        try {
            APIService api = RetrofitClient.getInstance().getApi();
            BaseObjectEntity<FileCosBean> cos = api.getCosInfo("application/x-www-form-urlencoded", file.getName(), 0).blockingFirst();
            if (cos.code != 0 || cos.data == null) return;
            if (!Utils.uploadFile(cos.data.signedUrl, file.getAbsolutePath())) return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", id);
            jsonObject.put("audioUrl", cos.data.visitUrl);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            if ("PLAY_WITH_ME".equals(SPHelper.getRoleType())) {
                api.uploadPlaymateReportAudio(body).blockingFirst();
            } else {
                api.uploadPlayerReportAudio(body).blockingFirst();
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void stopSelfAndNotice() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (isRecording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseRecorder();
            isRecording = false;
        }
        super.onDestroy();
    }
}
