/*
 * until polls a condition up to 1000 times, idling the main looper before each check and sleeping
 * 10 ms after each miss, so it gives up only after at least 10 s of sleeping. core and logged are
 * the two conditions the tests wait on.
 */
package com.ak.torch.shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ak.torch.shell.core.CoreLoader;

import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/**
 * Waits for the SDK's background threads, idling the main looper meanwhile.
 */
public final class Await {

    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            // Idling first lets main-thread work posted by background threads run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    public static void core() throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CoreLoader.getInstance().isLoad();
            }
        });
    }

    public static void logged(final String message) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    if (message.equals(item.msg)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
