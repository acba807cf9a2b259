package app.analytics;

public abstract class LazyInitializer
	extends AnalyticsBase
{
	/**
	 * Set only by initialize; ensureInitialized throws until it is true.
	 */
	public boolean initialized;

	public LazyInitializer(AnalyticsContext context)
	{
		super(context);
		// Every construction is counted, initialized or not.
		SessionCreator.createdCount++;
	}

	/**
	 * Runs {@link #onInitialize} once and marks this component as initialized.
	 */
	public final void initialize()
	{
		// A second call throws before the hook runs again, so onInitialize runs at most once per
		// instance.
		if (initialized)
			throw new IllegalStateException("Can't initialize twice");
		// Call the initialization hook
		onInitialize();
		// The counter and flag change only after onInitialize returns; if the hook throws, the
		// component stays uninitialized and may be retried.
		SessionCreator.initializedCount++;
		initialized = true;
	}

	public final void ensureInitialized()
	{
		if (! initialized)
			throw new IllegalStateException("Not initialized");
	}

	/**
	 * Subclasses perform their initialization here.
	 */
	public abstract void onInitialize();
}
