/*
 * A process-wide singleton that owns a DefaultExecutorSupplier and registers one background pool
 * in it at construction. forBackground looks that pool up by name on every call. forMain hands the
 * supplier's main executor a Thread object that wraps the task; that wrapper's run catches any
 * throwable and sends it to the current CatchCallBack, or prints it. The supplier must exist
 * before initExecutor runs, because the builder registers into mSupplier, and other managers reuse
 * the same supplier through getSupplier.
 */
package com.ak.threadpool;

import com.ak.threadpool.kernel.CatchCallBack;
import com.ak.threadpool.kernel.DefaultExecutorSupplier;
import com.ak.threadpool.kernel.DefaultThreadFactory;
import com.ak.threadpool.kernel.ExecutorSupplier;
import com.ak.threadpool.kernel.PoolExecutorInfo;
import com.ak.threadpool.kernel.PriorityRunnable;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;

public class DefaultExecutorManager {

    private static volatile DefaultExecutorManager mInstance;

    /**
     * Registry key for the background pool; it differs from the executor_single and
     * executor_background names that TorchExecutorManager registers in this same shared supplier,
     * so createExecutor rejects none of them as duplicates.
     */
    private final String EXECUTOR_BACKGROUND = "executor_background_lib";

    private DefaultBuilder mBuilder;

    public ExecutorSupplier getSupplier() {
        return mSupplier;
    }

    private ExecutorSupplier mSupplier;

    private CatchCallBack mCatchCallBack;

    private CallbackThreadFactory mMainThreadFactory;

    public CatchCallBack getCatchCallBack() {
        return mCatchCallBack;
    }

    private DefaultExecutorManager() {
        mSupplier = new DefaultExecutorSupplier();
        mMainThreadFactory = new CallbackThreadFactory();
        initExecutor();
    }

    /**
     * Lazy double-checked creation; mInstance is volatile, so the unsynchronized first read sees
     * a fully built manager.
     */
    public static DefaultExecutorManager getInstance() {
        if (mInstance == null) {
            synchronized (DefaultExecutorManager.class) {
                if (mInstance == null) {
                    mInstance = new DefaultExecutorManager();
                }
            }
        }
        return mInstance;
    }

    private void initExecutor() {
        mBuilder = new DefaultBuilder();
        mBuilder.build();
    }

    public void setCatchCallBack(CatchCallBack mCatchCallBack) {
        this.mCatchCallBack = mCatchCallBack;
    }

    public void forBackground(PriorityRunnable runnable) {
        mSupplier.forNamedThreadPool(EXECUTOR_BACKGROUND).execute(runnable);
    }

    public void forMain(Runnable runnable) {
        // The Thread here only wraps the runnable: the executor calls its run, so no extra thread
        // is started here, and the overridden run catches failures.
        mSupplier.forMainThreadPool().execute(mMainThreadFactory.newThread(runnable));
    }

    private final class DefaultBuilder {

        private final int processorCount = Runtime.getRuntime().availableProcessors();

        private void buildExecutor() {
            try {
                PoolExecutorInfo infoBuilder = new PoolExecutorInfo();
                infoBuilder.setName(EXECUTOR_BACKGROUND);
                // Zero core threads, an unbounded maximum and a SynchronousQueue mean each task is
                // handed straight to an idle worker or a new thread is created; idle workers exit
                // after 60 * 1000 = 60,000 ms, i.e. 60 seconds, since the supplier reads
                // keep-alive in milliseconds.
                infoBuilder.setCoreSize(0);
                infoBuilder.setMaxSize(Integer.MAX_VALUE);
                infoBuilder.setKeepAliveTime(60 * 1000);
                infoBuilder.setFactory(new DefaultThreadFactory());
                infoBuilder.setWorkQueue(new SynchronousQueue<Runnable>());
                // If creation fails, createExecutor returns false and no pool exists under this
                // name, so forBackground later gets an IllegalArgumentException from
                // forNamedThreadPool.
                mSupplier.createExecutor(infoBuilder);
            } catch (Throwable e) {
            }
        }

        public void build() {
            buildExecutor();
        }
    }

    private final class CallbackThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable) {
                @Override
                public final void run() {
                    try {
                        super.run();
                    } catch (Throwable e) {
                        // The callback is read at the moment of failure, so one set after startup
                        // still applies.
                        if (getCatchCallBack() != null) {
                            getCatchCallBack().onExceptionCatched(e);
                        } else {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
    }
}
