package com.aldatec.xydd.utils;

import android.os.CountDownTimer;

/**
 * Countdown that hands each tick and the end to the screen's listener.
 */
public class CountDownTimerUtilsNew extends CountDownTimer {

    private OnTimerOptionListener onTimerOptionListener;

    public CountDownTimerUtilsNew(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public interface OnTimerOptionListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public void setOnTimerOptionListener(OnTimerOptionListener onTimerOptionListener) {
        this.onTimerOptionListener = onTimerOptionListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onTimerOptionListener != null) onTimerOptionListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (onTimerOptionListener != null) onTimerOptionListener.onFinish();
    }
}
