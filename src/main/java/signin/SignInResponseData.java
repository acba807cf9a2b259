package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * The sign-in service's answer to a sign-in. Its fields are not read by the app.
 */
public final class SignInResponseData extends BaseParcelable {
    public static final Parcelable.Creator<SignInResponseData> CREATOR = new Parcelable.Creator<SignInResponseData>() {
        @Override
        public SignInResponseData createFromParcel(Parcel in) {
            // Moves past the whole object, so the next read starts after it, even though no field
            // is kept.
            skip(in);
            return new SignInResponseData();
        }

        @Override
        public SignInResponseData[] newArray(int size) {
            return new SignInResponseData[size];
        }
    };
}
