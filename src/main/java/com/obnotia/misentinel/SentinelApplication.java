package com.obnotia.misentinel;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public class SentinelApplication extends Application {

    /**
     * Set only in onCreate, so getAppContext returns null until the Application has been created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        // The context is stored after super.onCreate so it comes from a fully started Application.
        super.onCreate();
        context = getApplicationContext();
        // What FirebaseInitProvider does at start; skipped when the default app already exists.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

    public static Context getAppContext() {
        return context;
    }
}
