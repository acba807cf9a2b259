/*
 * Declares a method a that returns a Class; l_2 implements it by returning the Java class it
 * wraps.
 */
package kotlin.jvm.internal;

public interface c extends u1.d {
    Class a();
}
