/*
 * Serializable date entry with display text, description and weekday for a selectable list; its
 * selection flag starts false.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class ServiceDateBean implements Serializable {

    public String date;     //填充显示的日期
    public String desc;     //填充显示的描述
    public String week;     //填充显示的周几
    public boolean isSel = false;
}
