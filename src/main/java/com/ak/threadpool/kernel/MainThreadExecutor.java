/*
 * Posts each runnable to a Handler bound to the main looper, so it runs later on the main thread,
 * not inline.
 */
package com.ak.threadpool.kernel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main looper.
 */
public class MainThreadExecutor implements Executor {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        mHandler.post(runnable);
    }
}
