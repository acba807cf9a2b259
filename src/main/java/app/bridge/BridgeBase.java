/*
 * Abstract MeasurementApi with no members of its own; subclasses supply every method.
 */
package app.bridge;

import app.analytics.MeasurementApi;

public abstract class BridgeBase implements MeasurementApi {
}
