/*
 * Withdrawal dialog callbacks: four entered strings on submit, and a verification-code request
 * that receives the send button's TextView.
 */
package com.aldatec.xydd.interfaces;

import android.widget.TextView;

/**
 * 提现输入框回调接口
 */

public interface OnDialogWithdrawalInputListener {
    void onDialogInput(String text1, String text2, String text3, String text4);

    void onDialogSendVerifyCode(TextView textSend);//发送验证码请求
}
