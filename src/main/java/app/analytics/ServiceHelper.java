/*
 * Gives AnalyticsBase a concrete subclass that only passes its context through.
 */
package app.analytics;

public final class ServiceHelper
	extends AnalyticsBase
{
	public ServiceHelper(AnalyticsContext context)
	{
		super(context);
	}
}
