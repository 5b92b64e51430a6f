/*
 * Contract for registering named pools, fetching them by name, and getting a main-thread executor.
 */
package com.ak.threadpool.kernel;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface ExecutorSupplier {

    boolean createExecutor(PoolExecutorInfo builder);

    Executor forMainThreadPool();

    ExecutorService forNamedThreadPool(String eName);

}
