package parcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Base of the safe-parcel records. By default a record has no fields of its own: it is written as
 * an empty object, and skip reads past one.
 */
public abstract class BaseParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header is begun and finished back to back, so the object carries only its size and
        // no fields.
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }

    /**
     * Moves past one safe-parcel object, whose fields the app does not read.
     */
    public static void skip(Parcel in) {
        // validateObjectHeader returns the object's end position, so jumping there skips all its
        // fields, whatever they hold.
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
    }
}
