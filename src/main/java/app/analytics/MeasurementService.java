/*
 * Binder interface for a remote measurement service, implemented in MeasurementServiceProxy by
 * packing each call's arguments into a Parcel under its own transaction code. The methods that
 * return lists, a string or bytes declare RemoteException because they wait for the remote reply.
 * The void methods send their data and return without reading anything back. Most calls carry a
 * MeasurementCallback alongside their arguments.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getConditionalUserPropertiesByName(String origin, String name, MeasurementCallback measurementCallback) throws RemoteException;

    String getAppInstanceIdRemote(MeasurementCallback measurementCallback) throws RemoteException;

    void endSession(MeasurementCallback measurementCallback);

    void initializeSession(MeasurementCallback measurementCallback);

    void logEventParcel(EventParcel eventParcel, MeasurementCallback measurementCallback);

    /**
     * The only void call without a callback; its values go out as a long followed by three
     * strings.
     */
    void logEventWithTimestamp(long timestamp, String name, String value, String origin);

    void logRawEvent(AppEvent appEvent, MeasurementCallback measurementCallback);

    List queryConditionalUserPropertiesByOrigin(String packageName, String origin, String name) throws RemoteException;

    List queryUserProperties(String origin, String name, boolean includeInternal, MeasurementCallback measurementCallback) throws RemoteException;

    List queryUserPropertyValues(String packageName, String origin, String name, boolean includeInternal) throws RemoteException;

    void resetAnalyticsData(MeasurementCallback measurementCallback);

    void setConditionalUserProperty(ParcelableSession parcelableSession, MeasurementCallback measurementCallback);

    void setConsentSettings(Bundle bundle, MeasurementCallback measurementCallback);

    void startSession(MeasurementCallback measurementCallback);

    byte[] processEventBytes(AppEvent appEvent, String appId) throws RemoteException;
}
