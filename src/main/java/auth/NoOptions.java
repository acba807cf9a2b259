/*
 * A singleton ClientOptions with no settings, where any two instances are equal and hash to the
 * same fixed value.
 */
package auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import options.ClientOptions;

public final class NoOptions
implements ClientOptions {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }
        // Compares only nulls, so this is always true and any two NoOptions objects are equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, giving every instance the same hash, consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
