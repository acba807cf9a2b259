/*
 * Wraps another MeasurementApi, and each method here forwards its call unchanged to that wrapped
 * instance and returns its result, with no caching or altered arguments.
 */
package app.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.analytics.MeasurementApi;

public final class BridgeDelegate extends BridgeBase {

    /**
     * Not checked at construction, so a null delegate makes the first forwarded call throw
     * NullPointerException.
     */
    public final MeasurementApi delegate;

    public BridgeDelegate(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        return delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean dropNullValues) {
        // Arguments, including dropNullValues, pass through as given, so any filtering is up to
        // the delegate.
        return delegate.getUserProperties(origin, name, dropNullValues);
    }

    @Override
    public void setDefaultEventParameters(Bundle defaultConsent) {
        delegate.setDefaultEventParameters(defaultConsent);
    }

    @Override
    public void resetUserData(String origin) {
        delegate.resetUserData(origin);
    }

    @Override
    public void logEvent(String event, Bundle params, String origin) {
        delegate.logEvent(event, params, origin);
    }

    @Override
    public void logEventFromSource(String event, Bundle params, String origin) {
        delegate.logEventFromSource(event, params, origin);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public long getCurrentTimeMillis() {
        // The time is read from the delegate, not from the system clock directly.
        return delegate.getCurrentTimeMillis();
    }

    @Override
    public String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public void setUserId(String userId) {
        delegate.setUserId(userId);
    }
}
