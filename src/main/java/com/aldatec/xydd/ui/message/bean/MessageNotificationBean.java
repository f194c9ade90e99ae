/*
 * Three public strings that MessageNotificationAdapter reads directly for the title, time and text
 * of one row.
 */
package com.aldatec.xydd.ui.message.bean;

import java.io.Serializable;

/**
 * One row of the notification list; all fields stay null until set.
 */
public class MessageNotificationBean implements Serializable {
    public String title;
    public String content;
    public String createTime;
}
