package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * The consent record the sign-in service sends back. Its fields are not read by the app.
 */
public final class SignInData extends BaseParcelable {
    public static final Parcelable.Creator<SignInData> CREATOR = new Parcelable.Creator<SignInData>() {
        @Override
        public SignInData createFromParcel(Parcel in) {
            // Skips the object's fields so later reads stay aligned. The record stays empty.
            skip(in);
            return new SignInData();
        }

        @Override
        public SignInData[] newArray(int size) {
            return new SignInData[size];
        }
    };
}
