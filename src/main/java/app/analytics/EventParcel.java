/*
 * Wraps an event's parameter Bundle so it can travel inside a parcel, as AppEvent and
 * SessionCreator's field 4 do.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of an analytics event, carried as a Bundle.
 */
public final class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            // Reads back the single Bundle that writeToParcel wrote. This class's loader resolves
            // any parcelable values inside it.
            return new EventParcel(in.readBundle(EventParcel.class.getClassLoader()));
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final Bundle params;

    public EventParcel(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }
}
