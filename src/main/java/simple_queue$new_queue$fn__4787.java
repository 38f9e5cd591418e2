/*
 * Runs on the timer thread as the proxy's run mapping: each tick takes one [item promise] entry,
 * applies the captured f to the item and, when a promise is present, delivers f's result to it.
 */
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.BlockingQueue;

/**
 * The timer task's run function: takes the next [item promise] entry and calls f with the item.
 * add leaves the promise nil; process waits on it for the value of (f item).
 */
public final class simple_queue$new_queue$fn__4787 extends AFunction {
    public static final Var const__0 = (Var) RT.var("clojure.core", "deliver");

    final Object f;
    final Object queue;

    public simple_queue$new_queue$fn__4787(Object f, Object queue) {
        this.f = f;
        this.queue = queue;
    }

    /**
     * task is the TimerTask proxy itself, passed in by its run dispatch; it is not used here.
     */
    @Override
    public Object invoke(Object task) {
        Object entry;
        try {
            // take waits for an item, so the first item added to an idle queue is processed at
            // once rather than at the next trigger.
            entry = ((BlockingQueue) queue).take();
        } catch (InterruptedException e) {
            // sneakyThrow rethrows the checked InterruptedException without declaring it.
            throw Util.sneakyThrow(e);
        }
        Object value = ((IFn) f).invoke(RT.nth(entry, 0));
        Object promise = RT.nth(entry, 1);
        return promise != null ? ((IFn) const__0.getRawRoot()).invoke(promise, value) : null;
    }
}
