/*
 * Checks that an object can be treated as a two-argument Kotlin function, and throws a
 * ClassCastException naming its class otherwise.
 */
package kotlin.jvm.internal;

public abstract class q_2 {
    public static void a(Object obj) {
        boolean isFunction;
        if (obj == null) {
            isFunction = false;
        } else if (!(obj instanceof kotlin.Function)) {
            isFunction = false;
        } else {
            // Arity comes from getArity for g_2, otherwise from the matching Function0, Function1,
            // Function2 or Function4 interface as 0, 1, 2 or 4, and is -1 for anything else; a
            // Function1 gets 1 and therefore fails the check.
            int arity = obj instanceof g_2 ? ((g_2) obj).getArity() : obj instanceof kotlin.jvm.functions.Function0 ? 0 : obj instanceof kotlin.jvm.functions.Function1 ? 1 : obj instanceof kotlin.jvm.functions.Function2 ? 2 : obj instanceof kotlin.jvm.functions.Function4 ? 4 : -1;
            isFunction = arity == 2;
        }
        // null passes unchecked
        if (obj != null && !isFunction) {
            String name = obj.getClass().getName();
            String concat = name.concat(" cannot be cast to kotlin.jvm.functions.Function2");
            ClassCastException classCastException = new ClassCastException(concat);
            String name2 = q_2.class.getName();
            // Trims this class's frames from the stack trace, so the exception points at the
            // caller.
            Intrinsics.sanitizeStackTrace(classCastException, name2);
            throw classCastException;
        }
    }
}
