/*
 * Drives the simple-queue namespace through its vars from Java: each test makes a queue with a
 * short delaytime, feeds it with add and process, and cancels its timer, checking order, spacing,
 * cancellation and the TimerTask proxy's mapping dispatch.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.ArityException;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import simple_queue.proxy$java.util.TimerTask$0;

class SimpleQueueTest {
    static IFn newQueue, add, process, cancel;
    /**
     * Read as a keyword, it is passed together with a number as the flat options new-queue takes.
     */
    static final Object DELAYTIME = Clojure.read(":delaytime");

    @BeforeAll
    static void requireNamespace() {
        // require must run before the lookups, so that the vars found are the ones the namespace
        // defines.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("simple-queue"));
        newQueue = Clojure.var("simple-queue", "new-queue");
        add = Clojure.var("simple-queue", "add");
        process = Clojure.var("simple-queue", "process");
        cancel = Clojure.var("simple-queue", "cancel");
    }

    @Test
    void requireLoadsTheNamespaceWithItsMetadataAndClojureCore() {
        Object meta = RT.meta(Clojure.var("simple-queue", "process"));
        assertEquals(46L, ((Number) RT.get(meta, Clojure.read(":line"))).longValue());
        assertTrue(((String) RT.get(meta, Clojure.read(":doc"))).startsWith("Adds an item to the queue, blocking"));
        // map resolving to clojure.core's var shows that the loading function referred
        // clojure.core.
        assertEquals(Clojure.var("clojure.core", "map"),
                Clojure.var("clojure.core", "ns-resolve").invoke(Clojure.read("simple-queue"), Clojure.read("map")));
    }

    @Test
    void processReturnsFOfItemAndItemsReachFInOrder() {
        List<Object> seen = new CopyOnWriteArrayList<>();
        Object queue = newQueue.invoke(new AFn() {
            @Override
            public Object invoke(Object item) {
                seen.add(item);
                return item + "!";
            }
        }, DELAYTIME, 0.01);
        add.invoke(queue, "a");
        add.invoke(queue, "b");
        // process blocks until c has passed through f, and a and b were queued before it on a
        // single timer thread, so by then all three have been seen in order.
        assertEquals("c!", process.invoke(queue, "c"));
        assertEquals(List.of("a", "b", "c"), seen);
        cancel.invoke(queue);
    }

    @Test
    void delaytimeSpacesTheRuns() {
        List<Long> times = new CopyOnWriteArrayList<>();
        Object queue = newQueue.invoke(new AFn() {
            @Override
            public Object invoke(Object item) {
                return times.add(System.nanoTime());
            }
        }, DELAYTIME, 0.2);
        for (int i = 0; i < 3; i++) {
            add.invoke(queue, i);
        }
        process.invoke(queue, 3);
        cancel.invoke(queue);
        // The first run may follow the second at once after waiting on the empty queue; from the
        // second on, each run waits delaytime, so four runs span about 0.4 s or more.
        assertTrue(times.get(3) - times.get(0) >= TimeUnit.MILLISECONDS.toNanos(350));
    }

    @Test
    void cancelLeavesWaitingItemsUnprocessedAndLetsTheRunningOneFinish() throws Exception {
        List<Object> seen = new CopyOnWriteArrayList<>();
        // running signals that f has started on a; release holds f there until cancel has been
        // called.
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Object queue = newQueue.invoke(new AFn() {
            @Override
            public Object invoke(Object item) {
                seen.add(item);
                running.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return item + "!";
            }
        }, DELAYTIME, 0.01);
        CompletableFuture<Object> first = CompletableFuture.supplyAsync(() -> process.invoke(queue, "a"));
        // Waits until the timer thread is inside f, so that b is queued while a run is under way.
        running.await();
        add.invoke(queue, "b");
        cancel.invoke(queue);
        release.countDown();
        // The run under way still completes and delivers to its promise despite cancel.
        assertEquals("a!", first.get(5, TimeUnit.SECONDS));
        // Gives a later run time to pick up b; none comes, because the timer was cancelled.
        Thread.sleep(200);
        assertEquals(List.of("a"), seen);
    }

    @Test
    void newQueueWithoutFIsAnArityError() {
        // f is the one required argument, so a call with none fails before any queue is built.
        assertThrows(ArityException.class, () -> newQueue.invoke());
    }

    @Test
    void timerTaskProxyDispatchesRunThroughItsMappings() {
        TimerTask$0 task = new TimerTask$0();
        Object[] ranWith = new Object[1];
        IFn run = new AFn() {
            @Override
            public Object invoke(Object self) {
                return ranWith[0] = self;
            }
        };
        IFn named = new AFn() {
            @Override
            public Object invoke(Object self) {
                return "named";
            }
        };
        // The proxy's run looks up "run" in its mappings and calls that function with the proxy
        // itself.
        task.__initClojureFnMappings(PersistentHashMap.create("run", run));
        task.run();
        assertSame(task, ranWith[0]);

        // Updating adds toString beside run rather than replacing the whole map, as the check two
        // lines down shows.
        task.__updateClojureFnMappings(PersistentHashMap.create("toString", named));
        assertEquals("named", task.toString());
        assertSame(run, RT.get(task.__getClojureFnMappings(), "run"));

        // With no run mapping, run has no implementation to call, so it throws
        // AbstractMethodError.
        task.__initClojureFnMappings(PersistentHashMap.EMPTY);
        assertThrows(AbstractMethodError.class, task::run);
    }
}
