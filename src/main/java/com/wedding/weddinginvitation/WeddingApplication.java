package com.wedding.weddinginvitation;

import android.app.Application;

/**
 * Keeps the application at hand for code that has no context of its own.
 */
public class WeddingApplication extends Application {

    public static WeddingApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
