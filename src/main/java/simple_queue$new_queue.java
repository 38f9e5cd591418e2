/*
 * Builds an unbounded LinkedBlockingQueue, wraps a run closure over f and that queue in a
 * TimerTask proxy, and schedules it on a new Timer; add, process and cancel all look up the
 * returned map of :queue and :timer.
 */
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

import simple_queue.proxy$java.util.TimerTask$0;

/**
 * (new-queue f & opts): makes the queue and its timer, and schedules the timer task that hands
 * each item to f.
 */
public final class simple_queue$new_queue extends RestFn {
    public static final Keyword const__0 = (Keyword) RT.keyword(null, "delaytime");
    public static final Object const__1 = 1L;
    public static final Keyword const__2 = (Keyword) RT.keyword(null, "queue");
    public static final Keyword const__3 = (Keyword) RT.keyword(null, "timer");

    @Override
    public Object doInvoke(Object f, Object opts) {
        // opts is the flat key/value rest seq, so (new-queue f :delaytime 0.5) gives 0.5 seconds;
        // with no options the default of 1 second applies.
        Object delaytime = RT.get(PersistentHashMap.create((ISeq) opts), const__0, const__1);
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        TimerTask$0 task = new TimerTask$0();
        task.__initClojureFnMappings(RT.mapUniqueKeys("run", new simple_queue$new_queue$fn__4787(f, queue)));
        Timer timer = new Timer();
        // A fixed delay, not a fixed rate: the run that waited on an empty queue would otherwise
        // be followed by a burst of runs catching up on the triggers it missed.
        timer.schedule(task, 0L, RT.longCast(Numbers.multiply(1000L, delaytime)));
        return RT.mapUniqueKeys(const__2, queue, const__3, timer);
    }

    @Override
    public int getRequiredArity() {
        return 1;
    }
}
