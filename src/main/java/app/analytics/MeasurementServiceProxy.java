package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy for IMeasurementService. The argument order written into each Parcel must match the
 * order the service reads it, so do not reorder the writes.
 */
public final class MeasurementServiceProxy extends x_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override // app.analytics.MeasurementService
    public final List getConditionalUserPropertiesByName(String origin, String name, MeasurementCallback measurementCallback) throws RemoteException {
        // Typed replies are rebuilt with ParcelableSession.CREATOR, so the element type must match
        // what the service writes.
        Parcel data = j();
        data.writeString(origin);
        data.writeString(name);
        z_2.c(data, measurementCallback);
        Parcel reply = M0(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableSession.CREATOR);
        // Every reply Parcel is recycled once its value has been read and is not touched
        // afterwards.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final String getAppInstanceIdRemote(MeasurementCallback measurementCallback) throws RemoteException {
        Parcel data = j();
        z_2.c(data, measurementCallback);
        Parcel reply = M0(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.analytics.MeasurementService
    public final void endSession(MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, measurementCallback);
        // No reply is read for this call, so the method declares no RemoteException.
        n1(18, data);
    }

    @Override // app.analytics.MeasurementService
    public final void initializeSession(MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, measurementCallback);
        n1(6, data);
    }

    @Override // app.analytics.MeasurementService
    public final void logEventParcel(EventParcel eventParcel, MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, eventParcel);
        z_2.c(data, measurementCallback);
        n1(2, data);
    }

    @Override // app.analytics.MeasurementService
    public final void logEventWithTimestamp(long timestamp, String name, String value, String origin) {
        Parcel data = j();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(value);
        data.writeString(origin);
        n1(10, data);
    }

    @Override // app.analytics.MeasurementService
    public final List queryConditionalUserPropertiesByOrigin(String packageName, String origin, String name) throws RemoteException {
        Parcel data = j();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = M0(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableSession.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final List queryUserProperties(String origin, String name, boolean includeInternal, MeasurementCallback measurementCallback) throws RemoteException {
        Parcel data = j();
        data.writeString(origin);
        data.writeString(name);
        // The class loader is read but not used when writing the boolean.
        ClassLoader classLoader = z_2.a;
        // The boolean is sent as an int: 1 for true, 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        z_2.c(data, measurementCallback);
        Parcel reply = M0(14, data);
        // Property queries decode their replies as EventParcel, unlike the conditional queries,
        // which decode ParcelableSession.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final List queryUserPropertyValues(String packageName, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel data = j();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = z_2.a;
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = M0(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final void resetAnalyticsData(MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, measurementCallback);
        n1(20, data);
    }

    @Override // app.analytics.MeasurementService
    public final void setConditionalUserProperty(ParcelableSession parcelableSession, MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, parcelableSession);
        z_2.c(data, measurementCallback);
        n1(12, data);
    }

    @Override // app.analytics.MeasurementService
    public final void setConsentSettings(Bundle bundle, MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, bundle);
        z_2.c(data, measurementCallback);
        n1(19, data);
    }

    @Override // app.analytics.MeasurementService
    public final void startSession(MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, measurementCallback);
        n1(4, data);
    }

    @Override // app.analytics.MeasurementService
    public final byte[] processEventBytes(AppEvent appEvent, String appId) throws RemoteException {
        Parcel data = j();
        z_2.c(data, appEvent);
        data.writeString(appId);
        Parcel reply = M0(9, data);
        // Returns the raw byte array from the reply, which may be null if the service wrote none.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.analytics.MeasurementService
    public final void logRawEvent(AppEvent appEvent, MeasurementCallback measurementCallback) {
        Parcel data = j();
        z_2.c(data, appEvent);
        z_2.c(data, measurementCallback);
        n1(1, data);
    }
}
