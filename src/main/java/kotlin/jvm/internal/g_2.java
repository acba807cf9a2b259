package kotlin.jvm.internal;

/**
 * Gives the number of parameters this function takes.
 */
public interface g_2 extends h1.a_2 {
    int getArity();
}
