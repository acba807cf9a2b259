package app.telemetry;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the arguments of a binder call: each parcelable comes after a 0/1 presence flag, and the
 * data must be used up once all are read. flags are the write flags of the call's request.
 */
public final class ParcelHelper {
    /**
     * Always 0: no write flags are set for these requests.
     */
    public static final int flags = 0;

    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A flag of 0 means null; any other value means the parcelable follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void ensureFullyRead(Parcel parcel) {
        // dataAvail counts the bytes after the read position; leftover bytes mean the reader read
        // fewer arguments than were written.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
