/*
 * Hands both entered texts back together in one call, in field order.
 */
package com.aldatec.xydd.interfaces;

/**
 * 两个输入框回调接口
 */

public interface OnDialogInputTwoListener {
    void onDialogInput(String data1, String data2);
}
