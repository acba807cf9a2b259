/*
 * Holds one analytics event as an immutable parcelable value: its name, the parameter wrapper, its
 * origin and its time. writeToParcel and CREATOR must agree on the order of the fields.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analytics event: its name, parameters, origin and time.
 */
public final class AppEvent implements Parcelable {
    public static final Parcelable.Creator<AppEvent> CREATOR = new Parcelable.Creator<AppEvent>() {
        @Override
        public AppEvent createFromParcel(Parcel in) {
            // Reads the fields in the same order writeToParcel writes them: name, params, origin,
            // then timestamp. Reordering either side would misread the parcel.
            return new AppEvent(in.readString(), in.readParcelable(EventParcel.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public AppEvent[] newArray(int size) {
            return new AppEvent[size];
        }
    };

    public final String name;
    public final EventParcel params;
    public final String origin;
    public final long timestamp;

    public AppEvent(String name, EventParcel params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // params may be null; writeParcelable records a null, and readParcelable returns null for
        // it.
        out.writeParcelable(params, flags);
        out.writeString(origin);
        out.writeLong(timestamp);
    }
}
