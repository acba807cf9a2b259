/*
 * Implements MeasurementService over a binder. Every method takes a fresh Parcel from obtainData,
 * writes its arguments in a fixed order and sends it under a numeric transaction code. That code
 * and that write order are what the remote side reads, so reordering writes or changing a code
 * breaks the call. Methods with a result use transact, read a typed list, a string or a byte array
 * from the reply and then recycle it. Void methods use transactOneWay and read nothing back.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BinderProxy;
import com.google.android.gms.internal.measurement.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Every transaction goes through the given binder, and the string is the interface name
        // handed to the base class.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override // app.analytics.MeasurementService
    public final List getConditionalUserPropertiesByName(String origin, String name, MeasurementCallback measurementCallback) throws RemoteException {
        // Writes origin, name, then the callback; code 16 answers with a list of ParcelableSession
        // built through its CREATOR.
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelWriter.write(data, measurementCallback);
        Parcel reply = transact(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableSession.CREATOR);
        // The reply is recycled only after the list has been read from it, since a recycled Parcel
        // may be reused.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final String getAppInstanceIdRemote(MeasurementCallback measurementCallback) throws RemoteException {
        // Only the callback is sent under code 11, and the instance ID is read back as a string
        // from the reply.
        Parcel data = obtainData();
        ParcelWriter.write(data, measurementCallback);
        Parcel reply = transact(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.analytics.MeasurementService
    public final void endSession(MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, measurementCallback);
        // Codes 18, 6, 20 and 4 all send just the callback one-way and have no reply to read.
        transactOneWay(18, data);
    }

    @Override // app.analytics.MeasurementService
    public final void initializeSession(MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(6, data);
    }

    @Override // app.analytics.MeasurementService
    public final void logEventParcel(EventParcel eventParcel, MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        // Event first, callback second, under code 2; the remote side reads them in that order.
        ParcelWriter.write(data, eventParcel);
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(2, data);
    }

    @Override // app.analytics.MeasurementService
    public final void logEventWithTimestamp(long timestamp, String name, String value, String origin) {
        Parcel data = obtainData();
        // Timestamp as a long, then name, value and origin as strings, with no callback.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(value);
        data.writeString(origin);
        transactOneWay(10, data);
    }

    @Override // app.analytics.MeasurementService
    public final List queryConditionalUserPropertiesByOrigin(String packageName, String origin, String name) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = transact(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableSession.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final List queryUserProperties(String origin, String name, boolean includeInternal, MeasurementCallback measurementCallback) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = ParcelWriter.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, matching how the remote side
        // reads it.
        data.writeInt(includeInternal ? 1 : 0);
        ParcelWriter.write(data, measurementCallback);
        Parcel reply = transact(14, data);
        // This reply is a list of EventParcel, not ParcelableSession as with codes 16 and 17.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final List queryUserPropertyValues(String packageName, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = ParcelWriter.classLoader;
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transact(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.analytics.MeasurementService
    public final void resetAnalyticsData(MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(20, data);
    }

    @Override // app.analytics.MeasurementService
    public final void setConditionalUserProperty(ParcelableSession parcelableSession, MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        // Session then callback under code 12; consent at code 19 uses the same pattern with a
        // Bundle.
        ParcelWriter.write(data, parcelableSession);
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(12, data);
    }

    @Override // app.analytics.MeasurementService
    public final void setConsentSettings(Bundle bundle, MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, bundle);
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(19, data);
    }

    @Override // app.analytics.MeasurementService
    public final void startSession(MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, measurementCallback);
        transactOneWay(4, data);
    }

    @Override // app.analytics.MeasurementService
    public final byte[] processEventBytes(AppEvent appEvent, String appId) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.write(data, appEvent);
        data.writeString(appId);
        Parcel reply = transact(9, data);
        // Code 9 is the only call that returns raw bytes; the event is written before the app ID.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.analytics.MeasurementService
    public final void logRawEvent(AppEvent appEvent, MeasurementCallback measurementCallback) {
        Parcel data = obtainData();
        ParcelWriter.write(data, appEvent);
        ParcelWriter.write(data, measurementCallback);
        // Code 1 sends the raw event and callback one-way, unlike processEventBytes, which waits
        // for a byte reply.
        transactOneWay(1, data);
    }
}
