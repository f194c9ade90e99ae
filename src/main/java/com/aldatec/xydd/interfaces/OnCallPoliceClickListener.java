/*
 * Click callbacks for the alarm dialog's three call targets: the platform, the police, or the
 * local agent.
 */
package com.aldatec.xydd.interfaces;

/**
 * 设置报警弹窗 点击事件
 */

public interface OnCallPoliceClickListener {

    void onPlatformCall();

    void onPoliceCall();

    void onLocalAgentCall();
}
