/*
 * Mutable per-app record owned by a TaskContext and used only on that context's worker thread:
 * every method and the constructor first require the worker to be initialized and call
 * verifyThread. Each setter sets dirty when the new value differs from the stored one and nothing
 * here clears it, so dirty records any change since it was last reset elsewhere. String setters
 * compare with ValueUtils.equal; setAppInstanceId and setAppVersion turn empty strings into null
 * first. appId is fixed at construction.
 */
package app.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SessionState
{
	public final TaskContext owner;
	public final String appId;
	public boolean dirty;
	public String adId;
	public String appVersion;
	public long timeZoneOffset;
	public String experimentsVersion;
	public long lastExposureTime;
	public long lastEngagementTime;
	public long firstOpenTime;
	/**
	 * Kept within 0 to Integer.MAX_VALUE: setBundleIndex rejects negatives and
	 * incrementBundleIndex wraps to 0.
	 */
	public long bundleIndex;
	public long lastBundleTime;
	public long lastUnitTime;
	public long lastUploadTime;
	public long lastSettingsTime;
	public long lastPurchaseTime;
	public long lastSessionTime;
	public String appInstanceId;
	public String gmpAppId;
	public String consentString;
	public String deepLinkUrl;
	public long lastScreenTime;
	public long lastLoginTime;
	public long lastRemoteConfigTime;
	public String appInstanceIdFlag;
	public boolean measurementEnabled;
	/**
	 * Holds a private copy of the last list set, or null.
	 */
	public ArrayList experiments;
	public long sessionCount;
	public long totalSessionLength;
	public String firebaseInstanceId;
	public Boolean adPersonalizationFlag;
	public boolean measurementEnabledFlag;

	public final void setExperiments(List list)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		List arrayList = experiments;
		// Null over null counts as unchanged. Otherwise a null stored list, or one not equal to
		// the new list, marks dirty and stores a copy, so later edits to the caller's list are not
		// seen here. Passing null over a stored list stores null and marks dirty.
		if (!(arrayList == null && list == null))
		{
			if (arrayList == null || !arrayList.equals(list))
			{
				dirty = true;
				experiments = list != null ? new ArrayList(list) : null;
			}
		}
	}

	public final boolean isMeasurementEnabled()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return measurementEnabled;
	}

	public final long getLastLoginTime()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return lastLoginTime;
	}

	public final long getTotalSessionLength()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return totalSessionLength;
	}

	/**
	 * Empty values were turned into null by setAppInstanceId, so this returns null rather than an
	 * empty string.
	 */
	public final String getAppInstanceId()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return appInstanceId;
	}

	/**
	 * Returns the stored consent string and clears it through setConsentString, so an immediate
	 * second call returns null; clearing a non-null value also marks the record dirty.
	 */
	public final String takeConsentString()
	{
		TaskContext context = this.owner;
		AnalyticsWorker analyticsWorker = context.worker;
		TaskContext.requireInitialized(analyticsWorker);
		analyticsWorker.verifyThread();
		String consent = consentString;
		setConsentString(null);
		return consent;
	}

	public final String getAppId()
	{
		AnalyticsWorker analyticsWorker = this.owner.worker;
		TaskContext.requireInitialized(analyticsWorker);
		analyticsWorker.verifyThread();
		return appId;
	}

	public final String getGmpAppId()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return gmpAppId;
	}

	public final String getDeepLinkUrl()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return deepLinkUrl;
	}

	public final String getAdId()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return adId;
	}

	public final String getAppVersion()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// Like getAppInstanceId, this yields null in place of an empty version.
		return appVersion;
	}

	public final void incrementBundleIndex()
	{
		TaskContext context = this.owner;
		AnalyticsWorker worker = context.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// Computed as a long so the step past Integer.MAX_VALUE can be seen. For example
		// 2147483647 becomes 0 instead of 2147483648, and the overflow is logged with the appId.
		long nextIndex = bundleIndex + 1L;
		if (nextIndex > 2147483647L)
		{
			AnalyticsLogger analyticsLogger = context.logger;
			TaskContext.requireInitialized(analyticsLogger);
			LogValue val = AnalyticsLogger.sanitize(appId);
			LoggerNode loggerNode = analyticsLogger.verboseLogger;
			loggerNode.logMessage(val, "Bundle index overflow. appId");
			nextIndex = 0L;
		}
		// Set on every increment, since the index always changes.
		dirty = true;
		bundleIndex = nextIndex;
	}

	public final void setAppInstanceId(String appInstanceId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// An empty string is stored as null, so empty and null are treated alike.
		if (TextUtils.isEmpty(appInstanceId)) {
			appInstanceId = null;
		}
		dirty |= !ValueUtils.equal(this.appInstanceId, appInstanceId);
		this.appInstanceId = appInstanceId;
	}

	public final void setTimeZoneOffset(long timeZoneOffset)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// Uses |= so setting an equal value never clears a change recorded earlier; the other
		// setters follow the same rule.
		dirty |= this.timeZoneOffset != timeZoneOffset;
		this.timeZoneOffset = timeZoneOffset;
	}

	public final void setGmpAppId(String gmpAppId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// Empty strings are not normalized here and are stored as given.
		dirty |= !ValueUtils.equal(this.gmpAppId, gmpAppId);
		this.gmpAppId = gmpAppId;
	}

	public final void setFirebaseInstanceId(String firebaseInstanceId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= !ValueUtils.equal(this.firebaseInstanceId, firebaseInstanceId);
		this.firebaseInstanceId = firebaseInstanceId;
	}

	public final void setDeepLinkUrl(String deepLinkUrl)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= !ValueUtils.equal(this.deepLinkUrl, deepLinkUrl);
		this.deepLinkUrl = deepLinkUrl;
	}

	public final void setLastLoginTime(long lastLoginTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastLoginTime != lastLoginTime;
		this.lastLoginTime = lastLoginTime;
	}

	public final void setLastScreenTime(long lastScreenTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastScreenTime != lastScreenTime;
		this.lastScreenTime = lastScreenTime;
	}

	public final void setLastRemoteConfigTime(long lastRemoteConfigTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastRemoteConfigTime != lastRemoteConfigTime;
		this.lastRemoteConfigTime = lastRemoteConfigTime;
	}

	public final void setLastUnitTime(long lastUnitTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastUnitTime != lastUnitTime;
		this.lastUnitTime = lastUnitTime;
	}

	public final void setLastEngagementTime(long lastEngagementTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastEngagementTime != lastEngagementTime;
		this.lastEngagementTime = lastEngagementTime;
	}

	public final void setLastUploadTime(long lastUploadTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastUploadTime != lastUploadTime;
		this.lastUploadTime = lastUploadTime;
	}

	public final void setLastSettingsTime(long lastSettingsTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastSettingsTime != lastSettingsTime;
		this.lastSettingsTime = lastSettingsTime;
	}

	public final void setLastBundleTime(long lastBundleTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastBundleTime != lastBundleTime;
		this.lastBundleTime = lastBundleTime;
	}

	public final void setSessionCount(long sessionCount)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.sessionCount != sessionCount;
		this.sessionCount = sessionCount;
	}

	public final void setTotalSessionLength(long totalSessionLength)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.totalSessionLength != totalSessionLength;
		this.totalSessionLength = totalSessionLength;
	}

	public final void setLastPurchaseTime(long lastPurchaseTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastPurchaseTime != lastPurchaseTime;
		this.lastPurchaseTime = lastPurchaseTime;
	}

	public final void setAdId(String adId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= !ValueUtils.equal(this.adId, adId);
		this.adId = adId;
	}

	public final void setAppVersion(String appVersion)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		if (TextUtils.isEmpty(appVersion)) {
			appVersion = null;
		}
		dirty |= !ValueUtils.equal(this.appVersion, appVersion);
		this.appVersion = appVersion;
	}

	public final void setLastExposureTime(long lastExposureTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastExposureTime != lastExposureTime;
		this.lastExposureTime = lastExposureTime;
	}

	public final void setConsentString(String consentString)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= !ValueUtils.equal(this.consentString, consentString);
		this.consentString = consentString;
	}

	public final void setFirstOpenTime(long firstOpenTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.firstOpenTime != firstOpenTime;
		this.firstOpenTime = firstOpenTime;
	}

	public final void setBundleIndex(long bundleIndex)
	{
		// Rejects negative indexes with IllegalArgumentException before the thread check, so it
		// throws even when called off the worker thread.
		com.google.android.gms.common.internal.Preconditions.checkArgument(bundleIndex >= 0);
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.bundleIndex != bundleIndex;
		this.bundleIndex = bundleIndex;
	}

	public final void setLastSessionTime(long lastSessionTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= this.lastSessionTime != lastSessionTime;
		this.lastSessionTime = lastSessionTime;
	}

	public final void setMeasurementEnabled(boolean measurementEnabled)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= measurementEnabledFlag != measurementEnabled;
		measurementEnabledFlag = measurementEnabled;
	}

	public final void setAppId(String appId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		dirty |= !ValueUtils.equal(this.appInstanceIdFlag, appId);
		this.appInstanceIdFlag = appId;
	}

	public SessionState(TaskContext context, String id)
	{
		com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
		// A null context or an empty id fails at once; the worker must already be initialized, and
		// construction itself must happen on the worker thread.
		com.google.android.gms.common.internal.Preconditions.checkNotEmpty(id);
		owner = context;
		appId = id;
		AnalyticsWorker analyticsWorker = context.worker;
		TaskContext.requireInitialized(analyticsWorker);
		analyticsWorker.verifyThread();
	}
}
