/*
 * Handles event errors for an AnalyticsContext host. An empty name is reported to the error
 * logger, or dropped when the host has no runtime yet. Any other name is posted to the host's
 * executor as a LoaderTask carrying the name, this listener and the bundle.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventLogListener
	implements EventSink
{
	public final AnalyticsContext host;
	public final int listenerType;

	@Override
	public void onEventError(Bundle bundle, String string)
	{
		if (TextUtils.isEmpty(string))
		{
			TaskContext context = host.runtime;
			if (context != null)
			{
				AnalyticsLogger analyticsLogger = context.logger;
				TaskContext.requireInitialized(analyticsLogger);
				LoggerNode loggerNode = analyticsLogger.errorLogger;
				loggerNode.logMessage("_err", "AppId not known when logging event");
			}
		}
		else
		{
			host.getExecutor().post(new com.google.android.gms.common.api.internal.LoaderTask(18, string, this, bundle));
		}
	}

	public EventLogListener(AnalyticsContext context, String label)
	{
		listenerType = 0;
		host = context;
	}

	public EventLogListener(AnalyticsContext context, int type)
	{
		listenerType = type;
		host = context;
	}
}
