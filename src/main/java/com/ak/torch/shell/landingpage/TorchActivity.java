/*
 * Hosts a landing page whose behaviour lives in the core. onCreate asks the core bridge for an
 * ActivityBridge chosen by the intent's "type" extra, and each later lifecycle callback passes to
 * that bridge after the platform's own handling. The bridge field is the only state. While it is
 * null, each callback does only the platform work.
 */
package com.ak.torch.shell.landingpage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ak.torch.common.bridge.ActivityBridge;
import com.ak.torch.shell.core.CoreBridgeLoader;
import com.ak.torch.shell.core.CoreObject;

/**
 * 落地页 Activity
 */
public class TorchActivity extends Activity {

    /**
     * Stays null if no core is found, and every override then falls back to the platform behaviour
     * alone.
     */
    private ActivityBridge bridge;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With a bridge, the bridge alone decides key handling, and the platform default is not
        // called.
        return bridge != null ? bridge.dispatchKeyEvent(event) : super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bridge != null) {
            bridge.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the core is missing, no type check happens and the activity stays open with only
        // platform behaviour.
        CoreObject core = CoreBridgeLoader.getCoreBridge(this);
        if (core != null) {
            // -1 is the default when the extra is absent, so a launch without a type finishes here
            // before any bridge is asked for.
            int type = getIntent().getIntExtra("type", -1);
            if (type == -1) {
                finish();
                return;
            }
            // The result is cast, so a core object of any other type would throw
            // ClassCastException here.
            bridge = (ActivityBridge) core.invoke(3102001, "", type);
        }
        // onInit hands this activity to the bridge before the bridge's onCreate runs with the
        // saved state.
        if (bridge != null) {
            bridge.onInit(this);
        }
        if (bridge != null) {
            bridge.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridge != null) {
            bridge.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (bridge != null) {
            bridge.onLowMemory();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (bridge != null) {
            bridge.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridge != null) {
            bridge.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (bridge != null) {
            bridge.onRestart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (bridge != null) {
            bridge.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridge != null) {
            bridge.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bridge != null) {
            bridge.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (bridge != null) {
            bridge.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bridge != null) {
            bridge.onStop();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (bridge != null) {
            bridge.onTrimMemory(level);
        }
    }

}
