/*
 * A singleton that registers a one-thread pool and a priority-ordered background pool in the
 * supplier owned by DefaultExecutorManager, and gates background work on an ICoreLoader. Until a
 * core is set and reports loaded, forBackground parks tasks in a priority queue and asks the core
 * to load; update then moves the parked tasks into the background pool, lowest priority value
 * first. forCore sends callables to the single-thread pool whatever the core's state. Worker
 * threads come from TorchThreadFactory, which sets their priority and forwards failures to
 * DefaultExecutorManager's catch callback.
 */
package com.ak.torch.common.pool;

import android.os.Process;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.ExecutorSupplier;
import com.ak.threadpool.kernel.PoolExecutorInfo;
import com.ak.threadpool.kernel.PriorityCallable;
import com.ak.threadpool.kernel.PriorityRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;

public class TorchExecutorManager {

    private static volatile TorchExecutorManager mInstance;

    public static final int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();

    private final String EXECUTOR_SINGLE = "executor_single";
    private final String EXECUTOR_BACKGROUND = "executor_background";

    private DefaultBuilder mBuilder;

    private ExecutorSupplier mSupplier;

    /**
     * Unbounded; holds tasks only while the core is missing or not yet loaded.
     */
    private BlockingQueue<PriorityRunnable> mNormalRunnableTasks;

    private ICoreLoader mCore;

    /**
     * The supplier must be fetched before initExecutorSupplier, because the builder registers both
     * pools into it.
     */
    private TorchExecutorManager() {
        mSupplier = DefaultExecutorManager.getInstance().getSupplier();
        initExecutorSupplier();
        mNormalRunnableTasks = new PriorityBlockingQueue<PriorityRunnable>();
    }

    public static TorchExecutorManager getInstance() {
        if (mInstance == null) {
            synchronized (TorchExecutorManager.class) {
                if (mInstance == null) {
                    mInstance = new TorchExecutorManager();
                }
            }
        }
        return mInstance;
    }

    private void initExecutorSupplier() {
        mBuilder = new DefaultBuilder();
        mBuilder.build();
    }

    /**
     * Runs the task once the core is loaded; until then it is queued and loading is triggered.
     */
    public void forBackground(PriorityRunnable runnable) {
        if (mCore != null && mCore.isLoad()) {
            mSupplier.forNamedThreadPool(EXECUTOR_BACKGROUND).execute(runnable);
            return;
        }
        mNormalRunnableTasks.offer(runnable);
        // With no core set, the task stays queued and only update will run it.
        if (mCore != null) {
            mCore.load();
        }
    }

    /**
     * Callables run one at a time in submit order, since this pool has one thread and an unbounded
     * FIFO queue.
     */
    public <T> Future<T> forCore(PriorityCallable<T> callable) {
        return mSupplier
                .forNamedThreadPool(EXECUTOR_SINGLE)
                .submit(callable);
    }

    public void setCore(ICoreLoader mCore) {
        this.mCore = mCore;
    }

    /**
     * Drains the parked tasks into the background pool in priority order; it does not check the
     * core's state.
     */
    public void update() {
        while (!mNormalRunnableTasks.isEmpty()) {
            mSupplier.forNamedThreadPool(EXECUTOR_BACKGROUND).execute(mNormalRunnableTasks.poll());
        }
    }

    private class DefaultBuilder {

        private void buildSingleExecutor() {
            PoolExecutorInfo infoBuilder = new PoolExecutorInfo();
            infoBuilder.setName(EXECUTOR_SINGLE);
            infoBuilder.setCoreSize(1);
            infoBuilder.setMaxSize(1);
            infoBuilder.setKeepAliveTime(60 * 1000);
            infoBuilder.setFactory(new TorchThreadFactory(Process.THREAD_PRIORITY_DEFAULT));
            infoBuilder.setWorkQueue(new LinkedBlockingQueue<Runnable>());
            mSupplier.createExecutor(infoBuilder);
        }

        private void buildBackgroundExecutor() {
            PoolExecutorInfo infoBuilder = new PoolExecutorInfo();
            infoBuilder.setName(EXECUTOR_BACKGROUND);
            // Fixed at twice the processor count, e.g. 8 threads on 4 cores; because the priority
            // queue is unbounded the pool never grows past that, and extra tasks wait in the queue
            // ordered by compareTo.
            infoBuilder.setCoreSize(NUMBER_OF_CORES * 2);
            infoBuilder.setMaxSize(NUMBER_OF_CORES * 2);
            infoBuilder.setKeepAliveTime(60 * 1000);
            infoBuilder.setFactory(new TorchThreadFactory(Process.THREAD_PRIORITY_DEFAULT));
            infoBuilder.setWorkQueue(new PriorityBlockingQueue<Runnable>());
            mSupplier.createExecutor(infoBuilder);
        }

        public void build() {
            try {
                buildSingleExecutor();
                buildBackgroundExecutor();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private class TorchThreadFactory implements ThreadFactory {

        private final int mThreadPriority;

        public TorchThreadFactory(int threadPriority) {
            mThreadPriority = threadPriority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable) {
                @Override
                public void run() {
                    try {
                        // Set inside run so it applies to the worker thread itself.
                        Process.setThreadPriority(mThreadPriority);
                        super.run();
                    } catch (Throwable t) {
                        // Catches whatever escapes the pool's worker loop, including task
                        // failures, and passes it to the callback held by DefaultExecutorManager,
                        // or prints it when none is set.
                        if (DefaultExecutorManager.getInstance().getCatchCallBack() != null){
                            DefaultExecutorManager.getInstance().getCatchCallBack().onExceptionCatched(t);
                        } else {
                            t.printStackTrace();
                        }
                    }
                }
            };
        }
    }
}
