package com.aldatec.xydd.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. Server times come as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim(), new ParsePosition(0));
    }

    /**
     * "2026-03-05 10:20:30" -> "2026-03-05"; an unreadable time comes back unchanged.
     */
    public static String convertDateFormat(String time) {
        Date date = parse(time);
        if (date == null) return time == null ? "" : time;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 发布时间：刚刚 / x分钟前 / x小时前 / 昨天 HH:mm / MM-dd HH:mm / yyyy-MM-dd
     */
    public static String formatSmartTime(String time) {
        Date date = parse(time);
        if (date == null) return time == null ? "" : time;
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (diff >= 0 && diff < 60 * 1000L) return "刚刚";
        if (diff >= 0 && diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        if (diff >= 0 && sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (sameYear) return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String yearStr() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String monthStr() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String dayStr() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
