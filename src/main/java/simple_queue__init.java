/*
 * Loads the simple-queue namespace when this class is initialized. __init0 first fills the static
 * fields with vars, symbols, keywords and metadata maps, and load reads them, so that order is
 * required. The static block pushes thread bindings, runs load, and pops the bindings afterwards.
 * load switches to simple-queue through in-ns and runs the loading function. It then gives each of
 * four vars (new-queue, cancel, process, add) a metadata map and a root function object.
 */
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class simple_queue__init {
    /**
     * Assigned once in __init0 and read only by load; vars, keywords and metadata maps sit side by
     * side in this one numbered sequence.
     */
    public static Var const__0;
    public static AFn const__1;
    public static Var const__2;
    public static Keyword const__3;
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static AFn const__9;
    public static Var const__10;
    public static Object const__11;
    public static Object const__12;
    public static AFn const__13;
    public static Var const__14;
    public static Object const__15;
    public static Object const__16;
    public static AFn const__17;
    public static Var const__18;
    public static Object const__19;
    public static Object const__20;
    public static AFn const__21;

    static {
        try {
            __init0();
            // Thread bindings are pushed with this class's loader, and the finally block pops
            // them. The caller's bindings, including the current namespace changed by in-ns, come
            // back even if load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("simple_queue__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable e) {
            // Any throwable leaves the static initializer unchanged; the JVM then reports anything
            // other than an Error as ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);

        // Runs only after in-ns, so it executes with simple-queue as the current namespace.
        new simple_queue$loading__4784__auto__().invoke();

        const__2.setMeta((IPersistentMap) const__9);
        // Metadata is set before the root is bound, so the var carries its arglists and doc before
        // it holds a function.
        const__2.bindRoot(new simple_queue$new_queue());

        const__10.setMeta((IPersistentMap) const__13);
        const__10.bindRoot(new simple_queue$cancel());

        const__14.setMeta((IPersistentMap) const__17);
        const__14.bindRoot(new simple_queue$process());

        const__18.setMeta((IPersistentMap) const__21);
        const__18.bindRoot(new simple_queue$add());
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "simple-queue");
        const__2 = (Var) RT.var("simple-queue", "new-queue");
        const__3 = (Keyword) RT.keyword(null, "file");
        const__4 = (Keyword) RT.keyword(null, "line");
        // Stored under :line in the map built below; 3, 40, 46 and 56 are the source lines
        // recorded for new-queue, cancel, process and add.
        const__5 = 3;
        const__6 = (Keyword) RT.keyword(null, "arglists");
        // A single arity list, ([f & opts]): one required argument followed by any number of
        // option arguments, such as :delaytime 60.
        const__7 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "opts") }) }));
        const__8 = (Keyword) RT.keyword(null, "doc");
        const__9 = (AFn) RT.map(new Object[] { const__6, const__7, const__8, "Creates a new queue. Each trigger from the timer will cause the function f\n  to be invoked with the next item from the queue. The queue begins processing\n  immediately, which in practice means that the first item to be added to the\n  queue is processed immediately.\n\n  Options\n  - delaytime: time between invocations (in seconds). Defaults to one second.\n\n  Example usage:\n\n  ; Every second, print the value of the next item in the queue\n  (def my-queue (q/new-queue println))\n\n  ; Every minute, print the value of the next item in the queue\n  (def my-queue (q/new-queue println :delaytime 60))\n\n  ; If the items in the queue are functions that take no arguments, use this to\n  ; execute one function every 500 milliseconds\n  (def my-queue (q/new-queue #(%) :delaytime 0.5))", const__4, const__5, const__3, "simple_queue.clj" });
        const__10 = (Var) RT.var("simple-queue", "cancel");
        const__11 = 40;
        const__12 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "queue") }) }));
        const__13 = (AFn) RT.map(new Object[] { const__6, const__12, const__8, "Permanently stops execution of the queue. If a task is already executing\n  then it proceeds unharmed.", const__4, const__11, const__3, "simple_queue.clj" });
        const__14 = (Var) RT.var("simple-queue", "process");
        const__15 = 46;
        // process and add share the same parameter vector, [queue item], but each var gets its own
        // list object.
        const__16 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "queue"), Symbol.intern(null, "item") }) }));
        const__17 = (AFn) RT.map(new Object[] { const__6, const__16, const__8, "Adds an item to the queue, blocking until it has been processed. Returns\n  (f item).", const__4, const__15, const__3, "simple_queue.clj" });
        const__18 = (Var) RT.var("simple-queue", "add");
        const__19 = 56;
        const__20 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "queue"), Symbol.intern(null, "item") }) }));
        const__21 = (AFn) RT.map(new Object[] { const__6, const__20, const__8, "Adds an item to the queue and returns immediately. The value of (f item) is\n  discarded, so presumably f has side effects if you're using this.", const__4, const__19, const__3, "simple_queue.clj" });
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
