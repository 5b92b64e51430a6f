/*
 * Keeps a name-to-pool registry of thread pools built from PoolExecutorInfo settings, plus one
 * fixed main executor. Creation and lookup both lock the class object, so every instance shares
 * one lock.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class DefaultExecutorSupplier implements ExecutorSupplier {

    private Map<String,ThreadPoolExecutor> executors = new ConcurrentHashMap<>();
    private final Executor mainExecutor = new MainThreadExecutor();
    @Override
    public boolean createExecutor(PoolExecutorInfo builder) {
        synchronized (DefaultExecutorSupplier.class){
            try{
                // A duplicate name returns false and keeps the first pool, ignoring the new
                // settings.
                if (!executors.containsKey(builder.getName())) {
                    ThreadPoolExecutor executor = new ManagedThreadPoolExecutor(builder.getCoreSize(),builder.getMaxSize(),
                            builder.getKeepAliveTime(),TimeUnit.MILLISECONDS,
                            builder.getWorkQueue(),builder.getFactory());
                    // Lets idle core threads exit after the keep-alive as well; in
                    // ThreadPoolExecutor this requires a keep-alive above zero, otherwise it
                    // throws and the catch returns false.
                    executor.allowCoreThreadTimeOut(true);
                    executors.put(builder.getName(),executor);
                    return true;
                }
            } catch (Throwable t){
                return false;
            }
        }
        return false;
    }

    @Override
    public Executor forMainThreadPool() {
        return mainExecutor;
    }

    @Override
    public ExecutorService forNamedThreadPool(String eName) {
        synchronized (DefaultExecutorSupplier.class){
            // A null or empty name and an unknown name both throw IllegalArgumentException rather
            // than returning null.
            if(TextUtils.isEmpty(eName)){
                throw new IllegalArgumentException("线程池名字为空");
            }
            ExecutorService executorService = executors.get(eName);
            if(executorService == null){
                throw new IllegalArgumentException("线程池："+eName+",不存在");
            }
            return executorService;
        }
    }
}
