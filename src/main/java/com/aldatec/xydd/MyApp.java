/*
 * Stores the application context in a static field when the process starts and initializes
 * SPHelper with this application, before any screen is created.
 */
package com.aldatec.xydd;

import android.app.Application;
import android.content.Context;

import com.aldatec.xydd.utils.SPHelper;

/**
 * The application. Presenters and services reach the application context through {@link #context}.
 */
public class MyApp extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SPHelper.init(this);
    }
}
