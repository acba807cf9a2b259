package app.telemetry;

import common.FeatureInfo;

public abstract class TelemetryFeatures {
    /**
     * The name passed here is the identifier this feature is known by.
     */
    public static final FeatureInfo clientTelemetry = new FeatureInfo("CLIENT_TELEMETRY");

    /**
     * An array holding only the client telemetry feature.
     */
    public static final FeatureInfo[] clientTelemetryFeatures = {clientTelemetry};
}
