/*
 * Creates the mode preferences once, when the application starts, and returns that same instance
 * from a static getter, which gives null before onCreate has run.
 */
package com.kunize.cryptocurrency.DB;

import android.app.Application;

import app.portfolio.ModePreferences;

/**
 * The application class: holds the saved-mode preferences that every screen reads.
 */
public class MyApplication extends Application {
    private static ModePreferences prefs;

    public static ModePreferences getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new ModePreferences(getApplicationContext());
    }
}
