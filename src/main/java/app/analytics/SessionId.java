/*
 * Pairs a session id string with the elapsed-realtime moment it was created. Without a given id,
 * 16 random bytes from the context's utils become 32 hex digits: BigInteger with signum 1 reads
 * them as unsigned, and %032x keeps leading zeros.
 */
package app.analytics;

import android.os.SystemClock;

import java.math.BigInteger;
import java.util.Locale;

public final class SessionId
{
    public final String sessionIdValue;
    public final long startTime;

    public SessionId(AnalyticsContext context)
    {
        this(context, String.format(Locale.US, "%032x", new BigInteger(1, randomBytes(context))));
    }

    private static byte[] randomBytes(AnalyticsContext context)
    {
        ValueUtils utils = context.getUtils();
        byte[] bytes = new byte[16];
        utils.getRandom().nextBytes(bytes);
        return bytes;
    }

    public SessionId(AnalyticsContext context, String sessionId)
    {
        sessionIdValue = sessionId;
        context.getConfig();
        startTime = SystemClock.elapsedRealtime();
    }
}
