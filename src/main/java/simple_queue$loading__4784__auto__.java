/*
 * Refers clojure.core into the namespace while Compiler/LOADER is bound to this class's loader,
 * and pops that binding in finally so it cannot outlive the call even when refer throws.
 */
import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The namespace's loading function: refers clojure.core into simple-queue, as every namespace
 * loaded by require has it.
 */
public final class simple_queue$loading__4784__auto__ extends AFunction {
    public static final Var const__0 = (Var) RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        // The body runs with this class's loader as Compiler/LOADER, so classes it loads resolve
        // where the namespace itself was found.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            // getRawRoot reads the root value of refer, ignoring any thread binding of that var.
            return ((IFn) const__0.getRawRoot()).invoke(const__1);
        } finally {
            Var.popThreadBindings();
        }
    }
}
