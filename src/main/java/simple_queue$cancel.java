/*
 * Cancels the Timer kept under :timer; entries still waiting on the queue stay there, and no later
 * run ever takes them.
 */
import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.Timer;

/**
 * (cancel queue): Timer.cancel stops all later runs and leaves a run already under way alone.
 */
public final class simple_queue$cancel extends AFunction {
    public static final Keyword const__0 = (Keyword) RT.keyword(null, "timer");

    @Override
    public Object invoke(Object queue) {
        ((Timer) RT.get(queue, const__0)).cancel();
        return null;
    }
}
