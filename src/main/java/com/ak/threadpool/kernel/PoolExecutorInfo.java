/*
 * Mutable settings read by createExecutor to build one named pool. Fields left unset keep 5 core
 * threads, a maximum of 30 and a keep-alive of 1000, which createExecutor treats as milliseconds.
 * Factory, workQueue and name start null, so callers set them; name becomes the registry key that
 * later lookups must match exactly.
 */
package com.ak.threadpool.kernel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

public class PoolExecutorInfo {

    /**
     * 线程基数
     */
    private int coreSize = 5;
    /**
     * 最大线程数
     */
    private int maxSize = 30;
    /**
     * 线程存活时间
     */
    private long keepAliveTime = 1000;
    /**
     * 工厂
     */
    private ThreadFactory factory;
    /**
     * 队列
     */
    private BlockingQueue<Runnable> workQueue;
    /**
     * 线程池名字
     */
    private String name;

    public int getCoreSize() {
        return coreSize;
    }

    public ThreadFactory getFactory() {
        return factory;
    }

    public long getKeepAliveTime() {
        return keepAliveTime;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getName() {
        return name;
    }

    public BlockingQueue<Runnable> getWorkQueue() {
        return workQueue;
    }

    public void setCoreSize(int coreSize) {
        this.coreSize = coreSize;
    }

    public void setFactory(ThreadFactory factory) {
        this.factory = factory;
    }

    public void setKeepAliveTime(long keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkQueue(BlockingQueue<Runnable> workQueue) {
        this.workQueue = workQueue;
    }
}
