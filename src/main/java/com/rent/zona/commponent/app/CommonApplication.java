package com.rent.zona.commponent.app;

import android.app.Application;
import android.content.Context;

/**
 * Base application: keeps the application context reachable from anywhere through
 * {@link #getContext()} once the application is attached.
 */
public class CommonApplication extends Application {
    public static Context sApplicationContext;

    public static Context getContext() {
        return sApplicationContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplicationContext = this;
    }
}
