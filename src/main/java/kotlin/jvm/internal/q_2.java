package kotlin.jvm.internal;

import q1.r_2;

/**
 * Checks that an object can be used as a function of two arguments.
 */
public abstract class q_2 {
    public static void a(Object obj) {
        boolean isFunction;
        if (obj == null) {
            isFunction = false;
        } else if (!(obj instanceof h1.a_2)) {
            isFunction = false;
        } else {
            // Arity comes from getArity when present, otherwise from the interface kind; unknown
            // kinds give -1.
            int arity = obj instanceof g_2 ? ((g_2) obj).getArity() : obj instanceof q1.a_2 ? 0 : obj instanceof q1.l_2 ? 1 : obj instanceof q1.p_2 ? 2 : obj instanceof r_2 ? 4 : -1;
            isFunction = arity == 2;
        }
        // null passes unchecked
        if (obj != null && !isFunction) {
            String name = obj.getClass().getName();
            String concat = name.concat(" cannot be cast to kotlin.jvm.functions.Function2");
            ClassCastException classCastException = new ClassCastException(concat);
            String name2 = q_2.class.getName();
            // The stack trace is adjusted using this class name before throwing.
            j_2.g(classCastException, name2);
            throw classCastException;
        }
    }
}
