/*
 * One eagerly created instance holds a single int for the process; it is not saved anywhere, so
 * every new process starts again at -1.
 */
package com.aldatec.xydd.alive;

/**
 * Remembers whether the app went through its launch screen in this process (1 once SplashPage has
 * routed; -1 before).
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
