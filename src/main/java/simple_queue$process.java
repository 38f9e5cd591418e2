/*
 * Pairs the item with a new promise, enqueues the pair, and blocks in deref until the timer thread
 * delivers f's result, which becomes the return value.
 */
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.BlockingQueue;

/**
 * (process queue item): queues the item with a promise and waits until the timer task delivers
 * (f item) to it.
 */
public final class simple_queue$process extends AFunction {
    public static final Var const__0 = (Var) RT.var("clojure.core", "promise");
    public static final Keyword const__1 = (Keyword) RT.keyword(null, "queue");
    public static final Var const__2 = (Var) RT.var("clojure.core", "deref");

    @Override
    public Object invoke(Object queue, Object item) {
        Object promise = ((IFn) const__0.getRawRoot()).invoke();
        ((BlockingQueue) RT.get(queue, const__1)).add(RT.vector(item, promise));
        return ((IFn) const__2.getRawRoot()).invoke(promise);
    }
}
