package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * The result of an account authorisation, as the sign-in service sends it. Its fields are not read by the app.
 */
public final class AuthResultData extends BaseParcelable {
    public static final Parcelable.Creator<AuthResultData> CREATOR = new Parcelable.Creator<AuthResultData>() {
        @Override
        public AuthResultData createFromParcel(Parcel in) {
            // Moves past the whole object, so the next read starts after it, even though no field
            // is kept.
            skip(in);
            return new AuthResultData();
        }

        @Override
        public AuthResultData[] newArray(int size) {
            return new AuthResultData[size];
        }
    };
}
