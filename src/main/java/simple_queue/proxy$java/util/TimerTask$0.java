/*
 * A java.util.TimerTask whose seven overridden Object and TimerTask methods each look up a Clojure
 * function under the method's name in a persistent map and call it with the task as first
 * argument. If no function is found, the method falls back to the inherited behaviour. The map is
 * installed by the init call, merged by the update call and read back by the getter. run has
 * nothing to fall back on, so it throws when the map has no "run" entry.
 */
package simple_queue.proxy$java.util;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.util.TimerTask;

public class TimerTask$0 extends TimerTask implements IProxy {

    /**
     * Volatile, so a map installed or replaced on one thread is visible to the timer thread that
     * later calls run.
     */
    private volatile IPersistentMap fnMap;

    @Override
    public void __initClojureFnMappings(IPersistentMap fnMap) {
        this.fnMap = fnMap;
    }

    @Override
    public void __updateClojureFnMappings(IPersistentMap fnMap) {
        // Conj of a map onto a map merges entries, with new functions replacing old ones of the
        // same name; init must have run first, or cons is called on null and throws
        // NullPointerException.
        this.fnMap = (IPersistentMap) ((IPersistentCollection) this.fnMap).cons(fnMap);
    }

    @Override
    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    @Override
    public Object clone() {
        try {
            Object fn = RT.get(fnMap, "clone");
            return fn != null ? ((IFn) fn).invoke(this) : super.clone();
        } catch (Throwable e) {
            // super.clone and the invoked function can throw checked exceptions that clone cannot
            // declare, so they are passed out unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public int hashCode() {
        Object fn = RT.get(fnMap, "hashCode");
        // The function must return a Number; intValue narrows it, so a Long 4294967297 yields 1.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    @Override
    public java.lang.String toString() {
        Object fn = RT.get(fnMap, "toString");
        return fn != null ? (java.lang.String) ((IFn) fn).invoke(this) : super.toString();
    }

    @Override
    public boolean equals(java.lang.Object arg1) {
        Object fn = RT.get(fnMap, "equals");
        // A result that is not a Boolean throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this, arg1)).booleanValue() : super.equals(arg1);
    }

    @Override
    public long scheduledExecutionTime() {
        Object fn = RT.get(fnMap, "scheduledExecutionTime");
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).longValue() : super.scheduledExecutionTime();
    }

    @Override
    public boolean cancel() {
        Object fn = RT.get(fnMap, "cancel");
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this)).booleanValue() : super.cancel();
    }

    @Override
    public void run() {
        Object fn = RT.get(fnMap, "run");
        if (fn != null) {
            ((IFn) fn).invoke(this);
            return;
        }
        // TimerTask.run is abstract, so there is no inherited implementation to fall back on.
        throw new AbstractMethodError("run");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the declared return
        // type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
