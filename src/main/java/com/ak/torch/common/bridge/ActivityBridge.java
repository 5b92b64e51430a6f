/*
 * Lifecycle contract for a page hosted by an activity: each method mirrors the Activity callback
 * of the same name and signature, plus onInit.
 */
package com.ak.torch.common.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * A page of the core shown in the shell's TorchActivity, which forwards its calls here.
 */
public interface ActivityBridge {
    /**
     * The only method with no Activity counterpart, and the one place the page is handed its
     * hosting Activity.
     */
    void onInit(Activity activity);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    boolean dispatchKeyEvent(KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);
}
