package com.fenrino.zsqixingguan;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for helpers that have no context of their own.
 */
public class QXGApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
