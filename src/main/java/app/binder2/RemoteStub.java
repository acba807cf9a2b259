/*
 * Binder base class that takes incoming transactions and routes them by mode. Mode 0, set by the
 * descriptor constructor, hands every call to dispatchTransaction, which subclasses override. Mode
 * 1, set by the no-arg constructor, parses the known sign-in callback codes itself. In both modes,
 * codes up to 16777215 must carry the interface token, and larger codes are first offered to
 * Binder's own handling. Parcel contents are read through ParcelHelper, in the order the sender
 * wrote them.
 */
package app.binder2;

import dispatch.CallbackRunnable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.telemetry.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.SignInCallbacks;

import signin.AuthResultData;
import signin.SignInData;
import signin.SignInResponseData;

/**
 * Base stub implementation of Binder that must be extended.
 */
public abstract class RemoteStub extends Binder implements IInterface {
    /**
     * Fixed at construction and never changed; it picks which branch of onTransact runs.
     */
    public final int mode;

    /**
     * Mode 0 constructor: attachInterface registers this object under the given descriptor, so
     * queryLocalInterface with that descriptor returns it.
     */
    public RemoteStub(String str) {
        super();
        this.mode = 0;
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Mode 0 handler for every code that reaches it. The base returns false, meaning not handled,
     * so subclasses built with a descriptor must override it.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (this.mode) {
            case 0: {
                // Codes up to 16777215 must begin with this stub's interface token;
                // enforceInterface throws SecurityException on a mismatch.
                if (i <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(i, parcel, parcel2, flags)) {
                    return true;
                }
                // Reached after the token check, or for larger codes that Binder declined;
                // dispatchTransaction decides the result.
                return dispatchTransaction(i, parcel, parcel2);
            }

            default: {
                boolean handled = true;
                if (i <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(i, parcel, parcel2, flags)) {
                    return handled;
                }
                // Each known code reads its parcelables in the sender's write order; reading them
                // in another order would misparse the rest of the parcel.
                switch (i) {
                    case 3: {
                        ConnectionResult connectionOutcome = ParcelHelper.createParcelable(parcel, ConnectionResult.CREATOR);
                        AuthResultData authResult = ParcelHelper.createParcelable(parcel, AuthResultData.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        break;
                    }
                    case 4: {
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        break;
                    }
                    case 6: {
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        break;
                    }
                    case 7: {
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        GoogleSignInAccount account = ParcelHelper.createParcelable(parcel,
                                GoogleSignInAccount.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        break;
                    }
                    case 8: {
                        SignInResponseData response = ParcelHelper.createParcelable(parcel, SignInResponseData.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        // Code 8 works only when this stub is a SignInCallbacks. Otherwise the cast
                        // throws.
                        SignInCallbacks callbacks = (SignInCallbacks) this;
                        CallbackRunnable runnable = new CallbackRunnable(2, callbacks, response);
                        // The response is handed off through callbacks.handler.post rather than
                        // being processed inside onTransact.
                        callbacks.handler.post(runnable);
                        break;
                    }
                    case 9: {
                        SignInData signInData = ParcelHelper.createParcelable(parcel, SignInData.CREATOR);
                        ParcelHelper.ensureFullyRead(parcel);
                        break;
                    }
                    // Unknown codes return false without writing a reply, so the caller sees the
                    // call as not handled.
                    default:
                        return false;
                }
                // Every known code, including 8 after its post, ends here and reports success with
                // an empty reply.
                parcel2.writeNoException();
                return handled;
            }
        }
    }

    /**
     * Mode 1 constructor: it does not call attachInterface, so no descriptor is registered by this
     * path.
     */
    public RemoteStub() {
        super();
        this.mode = 1;
    }
}
