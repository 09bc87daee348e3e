/*
 * Keeps the application context in a static field at startup and initializes the Bmob backend and
 * the LitePal database before any screen is created.
 */
package com.melrivel.guitar;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import org.litepal.LitePal;

/**
 * The application. It keeps the context that adapters read through getContext() and sets up
 * Bmob (posts, feedback, users) and LitePal (collected files).
 */
public class App extends Application {
    /**
     * Set only in onCreate, so getContext returns null before that; OssManager.getInstance reads
     * it and must not run earlier.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Bmob.initialize(this, getString(R.string.bmob_app_id));
        LitePal.initialize(this);
    }
}
