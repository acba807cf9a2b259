package app.telemetry;

import android.os.Build;

public abstract class TelemetryFlags
{
    /**
     * Non-zero only on SDK 31 and later. Elsewhere it is 0, so OR-ing it into other flags changes
     * nothing.
     */
    public static final int telemetryFlags = (Build.VERSION.SDK_INT >= 31) ? 33554432 : 0;
}
