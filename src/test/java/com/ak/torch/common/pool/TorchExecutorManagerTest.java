/*
 * Tests TorchExecutorManager with a test ICoreLoader. Background tasks given before the core loads
 * must be held, each asking for a load. update must then release them in priority order, and
 * forCore must run its callables one at a time.
 */
package com.ak.torch.common.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ak.threadpool.kernel.PriorityCallable;
import com.ak.threadpool.kernel.PriorityRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * No SDK is started here, so the manager's pools are fresh and no core is set but the test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorchExecutorManagerTest {

    /**
     * The test flips loaded itself and load only counts calls, so the core never becomes loaded on
     * its own.
     */
    private static class Core implements ICoreLoader {
        boolean loaded;
        int loads;

        @Override
        public boolean isLoad() {
            return loaded;
        }

        @Override
        public void load() {
            loads++;
        }
    }

    @Test
    public void tasksWaitForTheCoreAndUpdateRunsThemByPriority() throws Exception {
        TorchExecutorManager manager = TorchExecutorManager.getInstance();
        Core core = new Core();
        manager.setCore(core);
        final CountDownLatch ran = new CountDownLatch(3);
        // Each new worker thread gets a higher id, so the ids tell the order the tasks were handed on.
        final Map<Long, Integer> byThread = new TreeMap<>();
        // Priorities 5 then 1 are queued while isLoad is false; each call is expected to ask for a
        // load, giving two loads.
        for (int priority : new int[]{5, 1}) {
            manager.forBackground(new PriorityRunnable("queued", priority) {
                @Override
                public void run() {
                    synchronized (byThread) {
                        byThread.put(Thread.currentThread().getId(), getPriority());
                    }
                    ran.countDown();
                }
            });
        }
        assertEquals(2, core.loads);
        // The latch still at 3 means neither held task has run.
        assertEquals(3, ran.getCount());

        core.loaded = true;
        // With loaded set, update is expected to hand on the held tasks; the later direct task
        // must not call load, so loads stays at 2.
        manager.update();
        manager.forBackground(new PriorityRunnable("direct", 0) {
            @Override
            public void run() {
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Values 1 then 5 in thread-id order mean priority 1 was handed on first, though it was
        // queued second.
        assertEquals(List.of(1, 5), new ArrayList<>(byThread.values()));
        assertEquals(2, core.loads);
    }

    @Test
    public void forCoreRunsOneCallableAtATime() throws Exception {
        // running counts callables inside call at once, and most keeps the highest count seen, so
        // 1 proves there was no overlap.
        final AtomicInteger running = new AtomicInteger();
        final AtomicInteger most = new AtomicInteger();
        List<Future<Integer>> futures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            futures.add(TorchExecutorManager.getInstance().forCore(new PriorityCallable<Integer>("core") {
                @Override
                public Integer call() {
                    most.accumulateAndGet(running.incrementAndGet(), Math::max);
                    try {
                        // The 20 ms sleep widens the window in which a second callable would
                        // overlap.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    return running.decrementAndGet();
                }
            }));
        }
        for (Future<Integer> future : futures) {
            // Each callable returns the count after it leaves, which is 0 when it ran alone.
            assertEquals(Integer.valueOf(0), future.get(5, TimeUnit.SECONDS));
        }
        assertEquals(1, most.get());
    }
}
