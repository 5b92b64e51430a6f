/*
 * Holds a single CoreLoader that starts the core load once and lets callers block until it
 * finishes. load() submits one task on the executor's core path, which gets the bridge from
 * CoreBridgeLoader, invokes 2001002 on it and calls update() on the executor manager. It also
 * submits one background task that waits for the core and invokes 2001001. awaitCore caches the
 * future's result in a static field, and the constructor registers the instance with
 * TorchExecutorManager.
 */
package com.ak.torch.shell.core;

import android.content.Context;
import android.text.TextUtils;

import com.ak.threadpool.kernel.PriorityCallable;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.base.Config;
import com.ak.torch.common.pool.ICoreLoader;
import com.ak.torch.common.pool.TorchExecutorManager;
import com.ak.torch.shell.util.TorchLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class CoreLoader implements ICoreLoader {

    /**
     * volatile so isLoad can read it without taking a lock.
     */
    private static volatile CoreObject core;// 已获取的core
    private static volatile CoreLoader instance;
    /**
     * Non-null only between load() and the first awaitCore that completes.
     */
    private Future<CoreObject> coreFuture;// core异步加载

    /**
     * Double-checked locking, which relies on instance being volatile.
     */
    public static CoreLoader getInstance() {
        if (instance == null) {
            synchronized (CoreLoader.class) {
                if (instance == null) {
                    instance = new CoreLoader();
                }
            }
        }
        return instance;
    }

    private CoreLoader() {
        TorchExecutorManager.getInstance().setCore(this);
    }

    /**
     * Blocks on the future while holding the class lock, so concurrent callers queue and later
     * ones get the cached core. If the future yields null, both fields end up null and a later
     * load() submits a new attempt.
     */
    final CoreObject awaitCore() throws InterruptedException, ExecutionException {
        synchronized (CoreLoader.class) {
            if (core != null) {
                return core;
            }
            core = coreFuture.get();
            coreFuture = null;
            return core;
        }
    }

    public final CoreObject getCore(Context context) throws InterruptedException, ExecutionException {
        return getCoreForKey(context, Config.APPKEY);
    }

    /**
     * A non-null context and a non-empty key overwrite Config before loading, so this path also
     * works when initSdk was never called.
     */
    public final CoreObject getCoreForKey(Context context, String appKey) throws InterruptedException, ExecutionException {
        if (context != null)
            Config.CONTEXT = context.getApplicationContext();
        if (!TextUtils.isEmpty(appKey))
            Config.APPKEY = appKey;
        load();
        return awaitCore();
    }

    @Override
    public boolean isLoad() {
        return core != null;
    }

    @Override
    public synchronized void load() {
        // A pending future or a loaded core means there is nothing to start; the method is
        // synchronized so two callers cannot both submit.
        if (coreFuture != null || core != null) {
            return;
        }
        coreFuture = TorchExecutorManager
                .getInstance()
                .forCore(new PriorityCallable<CoreObject>("core") {
                    @Override
                    public final CoreObject call() {
                        CoreObject object = CoreBridgeLoader.getCoreBridge(Config.CONTEXT);
                        if (object != null) {
                            object.invoke(2001002);
                        }
                        // Queued tasks run either way; without a core they report the failure.
                        TorchExecutorManager.getInstance().update();
                        return object;
                    }
                });
        // Runs separately from the core task and waits in awaitCore; a null core makes invoke
        // throw, which is caught and logged.
        TorchExecutorManager.getInstance().forBackground(
                new PriorityRunnable("init", 2) {
                    @Override
                    public final void run() {
                        try {
                            awaitCore().invoke(2001001);
                        } catch (final Throwable e) {
                            TorchLog.logException("initSdk error", e);
                        }
                    }
                });
    }
}
