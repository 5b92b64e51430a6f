/*
 * Names each new thread default_pool_ plus a per-factory atomic count, so the first thread is
 * default_pool_1.
 */
package com.ak.threadpool.kernel;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultThreadFactory implements ThreadFactory {

    private final AtomicInteger mCount = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "default_pool_" + mCount.incrementAndGet());
    }
}
