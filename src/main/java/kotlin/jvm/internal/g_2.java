/*
 * A Kotlin function that reports its own argument count, which q_2 reads first when checking
 * arity.
 */
package kotlin.jvm.internal;

public interface g_2 extends kotlin.Function {
    int getArity();
}
