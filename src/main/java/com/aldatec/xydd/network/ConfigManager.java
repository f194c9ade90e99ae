/*
 * Holds mutable static flags and one timeout constant, shared by the whole process, with no
 * locking. Each flag starts with the value shown here and keeps any change until the process ends.
 * TIME_OUT works out to 3600.
 */
package com.aldatec.xydd.network;

public class ConfigManager {

    public static boolean isChangedProject = false;//是否修改了进行中项目

    public static boolean IS_ENTER_WIFI_COLLECTION = false;//是否是进入了wifi采集页面
    public static boolean isChangedProjectHomePage = false;//是否修改了首页
    public static boolean isChangedProjectRefreshFinishCheckTaskTrends = false;//是否又完成的检查完成的回到了进行中
    public static boolean isHasTaskProject = true;//是否有进行中的项目
    public static boolean isChangedProjectRefreshInspectLeft = false;
    public static boolean isChangedProjectRefreshInspectRight = false;
    public static boolean isChangedProjectRefreshNoCheckTaskTrends = false;//是检查未完成的回到了进行中

    /**
     * 网络超时时间
     */
    public static final int TIME_OUT = 60 * 60;
}
