/*
 * Wraps a Java Class and exposes it through a. Two instances are equal, and hash alike, exactly
 * when they wrap equal classes, and toString adds a note that Kotlin reflection is not available.
 */
package kotlin.jvm.internal;

public final class l_2 implements c {
    public final Class b;

    public l_2(Class jClass) {
        // A null class throws here, so b is never null and hashCode and toString cannot fail.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.b = jClass;
    }

    @Override
    public final Class a() {
        return this.b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof l_2) {
            Class otherClass = ((l_2) other).b;
            if (Intrinsics.areEqual(this.b, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public final String toString() {
        return this.b.toString() + " (Kotlin reflection is not available)";
    }
}
