package kotlin.jvm.internal;

/**
 * Gives the function object this one stands for.
 */
public interface f {
    h1.a_2 getFunctionDelegate();
}
