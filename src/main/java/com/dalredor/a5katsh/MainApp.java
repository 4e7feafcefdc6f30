/*
 * Publishes the running application through a static accessor and calls CTHandler.init() at
 * startup.
 */
package com.dalredor.a5katsh;

import android.app.Application;

import com.dalredor.a5katsh.utils.CTHandler;

public class MainApp extends Application {

    private static MainApp sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static MainApp instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CTHandler.init();
    }
}
