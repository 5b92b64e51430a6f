package com.ak.threadpool.kernel;

/**
 * Hears what a pool's task throws.
 */
public interface CatchCallBack {
    /**
     * Receives what a task threw; for forMain tasks this happens only once the main looper runs
     * them.
     */
    void onExceptionCatched(Throwable e);
}
