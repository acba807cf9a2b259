/*
 * Lists the measurement calls a client can make: reading user and conditional properties by origin
 * and name, logging events, resetting data, setting default parameters or a user ID, and reading
 * instance, screen, time and app identifiers.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, Bundle params, String name);

    void logEventFromSource(String origin, Bundle params, String name);

    void resetUserData(String origin);

    void setDefaultEventParameters(Bundle params);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long getCurrentTimeMillis();

    String getGmpAppId();

    void setUserId(String userId);
}
