/*
 * Holds one service date, with time slots grouped by classify, and a separate isSel flag on the
 * date and on each slot.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务时间
 */
public class TeachingServiceDateBean implements Serializable {
    public String date;
    public String week;

    public boolean isSel = false;

    public List<ServiceClassifyTimeBean> serviceClassifyTimeList;

    public static class ServiceClassifyTimeBean implements Serializable {
        public String classify;
        public List<ServiceTimeBean> serviceTimeList;
    }

    /**
     * isCanSel starts true and isSel false, so a new slot is open and unpicked; because the class
     * is static, slots can be built without a date instance.
     */
    public static class ServiceTimeBean implements Serializable {
        public String time;
        public boolean isSel = false;
        public boolean isCanSel = true;
    }
}
