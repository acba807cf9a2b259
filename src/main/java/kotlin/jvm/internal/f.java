/*
 * Declares one accessor that returns a kotlin.Function acting as a delegate.
 */
package kotlin.jvm.internal;

public interface f {
    kotlin.Function getFunctionDelegate();
}
