/*
 * Initializes the ad SDK with APP_KEY when the application starts, before any activity creates a
 * loader.
 */
package com.ak.juhe.sample;

import android.app.Application;

import com.ak.torch.shell.TorchAd;

public class SampleApplication extends Application {
    public static String APP_KEY = "APP_KEY_PLACEHOLDER";

    @Override
    public void onCreate() {
        super.onCreate();
        TorchAd.initSdk(this, APP_KEY, true, true);
    }
}
