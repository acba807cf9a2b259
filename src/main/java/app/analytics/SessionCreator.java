/*
 * Rebuilds a ParcelableSession from a safe-parcel encoding. It reads the object header to learn
 * where the object ends, then walks the field headers and passes each field id to its matching
 * reader, storing the value in a local. Fields absent from the parcel keep their defaults of null,
 * zero or false. All the locals go to the constructor in one call at the end.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableSession back from the fields its writeToParcel wrote (ids 2 to 12). Also keeps
 * the counts of analytics components created and initialized.
 */
public final class SessionCreator implements Parcelable.Creator<ParcelableSession> {
    public static int createdCount;
    public static int initializedCount;

    public final int kind;

    public SessionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableSession createFromParcel(Parcel in) {
        // end is the parcel position just past this object's data, and the field loop stops there.
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null, appInstanceId = null, origin = null;
        EventParcel extra = null;
        AppEvent sessionSource = null, previousSession = null, nextSession = null;
        long startTime = 0, endTime = 0, sessionLength = 0;
        boolean enabled = false;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: name = SafeParcelReader.createString(in, header); break;
                case 3: appInstanceId = SafeParcelReader.createString(in, header); break;
                case 4: extra = SafeParcelReader.createParcelable(in, header, EventParcel.CREATOR); break;
                case 5: startTime = SafeParcelReader.readLong(in, header); break;
                case 6: enabled = SafeParcelReader.readBoolean(in, header); break;
                case 7: origin = SafeParcelReader.createString(in, header); break;
                case 8: sessionSource = SafeParcelReader.createParcelable(in, header, AppEvent.CREATOR); break;
                case 9: endTime = SafeParcelReader.readLong(in, header); break;
                case 10: previousSession = SafeParcelReader.createParcelable(in, header, AppEvent.CREATOR); break;
                case 11: sessionLength = SafeParcelReader.readLong(in, header); break;
                case 12: nextSession = SafeParcelReader.createParcelable(in, header, AppEvent.CREATOR); break;
                // An unknown id is skipped by its encoded size, so a parcel written with extra
                // fields still reads correctly.
                default: SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading did not land exactly on the declared end, rather than return a session
        // built from misaligned data.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableSession(name, appInstanceId, extra, startTime, enabled, origin, sessionSource, endTime, previousSession, sessionLength, nextSession);
    }

    @Override
    public ParcelableSession[] newArray(int size) {
        return new ParcelableSession[size];
    }
}
