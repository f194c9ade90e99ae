/*
 * Serializable date entry for a selectable list; its selection flag starts false.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class DateSelectBean implements Serializable {

    public String date;     //填充显示的日期
    public boolean isSel = false;
}
