/*
 * Puts a vector of the item and nil on the blocking queue kept under :queue, where the timer task
 * later takes it in order and ignores f's result.
 */
import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.concurrent.BlockingQueue;

/**
 * (add queue item): queues the item without a promise, so the value of (f item) is dropped.
 */
public final class simple_queue$add extends AFunction {
    public static final Keyword const__0 = (Keyword) RT.keyword(null, "queue");

    @Override
    public Object invoke(Object queue, Object item) {
        ((BlockingQueue) RT.get(queue, const__0)).add(RT.vector(item, null));
        return null;
    }
}
