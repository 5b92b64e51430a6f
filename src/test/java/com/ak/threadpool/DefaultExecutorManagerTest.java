/*
 * Tests the singleton DefaultExecutorManager and DefaultExecutorSupplier. Background tasks must
 * run off the main thread, and main-thread tasks must wait for the looper and pass what they throw
 * to the CatchCallBack. The supplier must keep only the first pool of each name and reject names
 * it cannot serve.
 */
package com.ak.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ak.threadpool.kernel.CatchCallBack;
import com.ak.threadpool.kernel.DefaultExecutorSupplier;
import com.ak.threadpool.kernel.DefaultThreadFactory;
import com.ak.threadpool.kernel.PoolExecutorInfo;
import com.ak.threadpool.kernel.PriorityRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A plain Application replaces SampleApplication, so the SDK start does not run before these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultExecutorManagerTest {

    @Test
    public void forBackgroundRunsOnThePoolAndForMainHandsWhatItThrowsToTheCallBack() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        // One-slot array so the anonymous runnables can record their thread; the latch makes the
        // background write visible before it is read.
        final Thread[] runner = new Thread[1];
        DefaultExecutorManager.getInstance().forBackground(new PriorityRunnable("task", 1) {
            @Override
            public void run() {
                runner[0] = Thread.currentThread();
                ran.countDown();
            }
        });
        // Five seconds bounds the wait; false here means the pool never ran the task.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), runner[0]);

        final List<Throwable> caught = new ArrayList<>();
        DefaultExecutorManager.getInstance().setCatchCallBack(new CatchCallBack() {
            @Override
            public void onExceptionCatched(Throwable e) {
                caught.add(e);
            }
        });
        final IllegalStateException thrown = new IllegalStateException();
        DefaultExecutorManager.getInstance().forMain(new Runnable() {
            @Override
            public void run() {
                runner[0] = Thread.currentThread();
                throw thrown;
            }
        });
        // Before idling, the callback must have heard nothing, so forMain must not run the task
        // inline.
        assertTrue(caught.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), runner[0]);
        // The exact thrown instance must reach the callback, and only once.
        assertEquals(List.of(thrown), caught);
    }

    @Test
    public void theSupplierKeepsTheFirstPoolOfANameAndRefusesEmptyOrUnknownNames() {
        DefaultExecutorSupplier supplier = new DefaultExecutorSupplier();
        assertTrue(supplier.createExecutor(pool("pool", 1)));
        // A second pool with the name pool and core size 3 is refused, and the stored pool keeps
        // core size 1.
        assertFalse(supplier.createExecutor(pool("pool", 3)));
        assertEquals(1, ((ThreadPoolExecutor) supplier.forNamedThreadPool("pool")).getCorePoolSize());

        // Without a queue and a factory the pool can't be built.
        PoolExecutorInfo bare = new PoolExecutorInfo();
        bare.setName("bare");
        assertFalse(supplier.createExecutor(bare));
        // Empty, null and the never-built bare name must each throw IllegalArgumentException;
        // fail(name) reports whichever did not.
        for (String name : new String[]{"", null, "bare"}) {
            try {
                supplier.forNamedThreadPool(name);
                fail(name);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /**
     * Builds a pool description with the factory and queue that bare lacks.
     */
    private static PoolExecutorInfo pool(String name, int coreSize) {
        PoolExecutorInfo info = new PoolExecutorInfo();
        info.setName(name);
        info.setCoreSize(coreSize);
        info.setFactory(new DefaultThreadFactory());
        info.setWorkQueue(new LinkedBlockingQueue<Runnable>());
        return info;
    }
}
