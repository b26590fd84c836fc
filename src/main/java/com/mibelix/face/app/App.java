package com.mibelix.face.app;

import android.app.Application;

import com.mibelix.face.uitils.UIUtils;

/**
 * Gives the helpers that take no Context the application's.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
    }
}
