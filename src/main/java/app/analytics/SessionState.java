package app.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-app state whose setters mark dirty only when a value changes, so unchanged writes never
 * force a save; every access must run on the worker thread.
 */
public final class SessionState
{
	public final TaskContext owner;
	public final String appId;
	/**
	 * Once set, no setter here clears it; each ORs in its own change.
	 */
	public boolean dirty;
	public String adId;
	public String appVersion;
	public long timeZoneOffset;
	public String experimentsVersion;
	public long lastExposureTime;
	public long lastEngagementTime;
	public long firstOpenTime;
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
		// Both null means no change; only a different list marks dirty.
		if (!(arrayList == null && list == null))
		{
			if (arrayList == null || !arrayList.equals(list))
			{
				dirty = true;
				// Stores a copy, so later edits to the caller's list do not leak in.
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

	public final String getAppInstanceId()
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		return appInstanceId;
	}

	/**
	 * Returns the consent string and clears it, so each value is handed out once.
	 */
	public final String takeConsentString()
	{
		TaskContext context = this.owner;
		AnalyticsWorker analyticsWorker = context.worker;
		TaskContext.requireInitialized(analyticsWorker);
		analyticsWorker.verifyThread();
		String string = consentString;
		setConsentString(null);
		return string;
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
		return appVersion;
	}

	public final void incrementBundleIndex()
	{
		TaskContext context = this.owner;
		AnalyticsWorker worker = context.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// The index wraps to 0 past 2147483647 (Integer.MAX_VALUE), e.g. 2147483647 + 1 becomes 0,
		// and the overflow is logged.
		long j = bundleIndex + 1L;
		if (j > 2147483647L)
		{
			AnalyticsLogger analyticsLogger = context.logger;
			TaskContext.requireInitialized(analyticsLogger);
			LogValue val = AnalyticsLogger.sanitize(appId);
			LoggerNode loggerNode = analyticsLogger.verboseLogger;
			loggerNode.logMessage(val, "Bundle index overflow. appId");
			j = 0L;
		}
		dirty = true;
		bundleIndex = j;
	}

	public final void setAppInstanceId(String appInstanceId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// Empty strings are stored as null so "" and null compare equal.
		if (true == TextUtils.isEmpty(appInstanceId)) {
			appInstanceId = null;
		}
		boolean z = dirty;
		String str = this.appInstanceId;
		boolean z2 = false;
		if (ValueUtils.equal(str, appInstanceId) ^ true) {
			z2 = true;
		}
		dirty = z | z2;
		this.appInstanceId = appInstanceId;
	}

	public final void setTimeZoneOffset(long timeZoneOffset)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.timeZoneOffset != timeZoneOffset;
		dirty = z | z2;
		this.timeZoneOffset = timeZoneOffset;
	}

	public final void setGmpAppId(String gmpAppId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		String str = this.gmpAppId;
		boolean z2 = false;
		if (ValueUtils.equal(str, gmpAppId) ^ true) {
			z2 = true;
		}
		dirty = z | z2;
		this.gmpAppId = gmpAppId;
	}

	public final void setFirebaseInstanceId(String firebaseInstanceId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		String str = this.firebaseInstanceId;
		boolean z2 = false;
		if (ValueUtils.equal(str, firebaseInstanceId) ^ true) {
			z2 = true;
		}
		dirty = z | z2;
		this.firebaseInstanceId = firebaseInstanceId;
	}

	public final void setDeepLinkUrl(String string)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean dirty = this.dirty;
		String str = this.deepLinkUrl;
		boolean z = false;
		if (ValueUtils.equal(str, string) ^ true) {
			z = true;
		}
		this.dirty = dirty | z;
		this.deepLinkUrl = string;
	}

	public final void setLastLoginTime(long lastLoginTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastLoginTime != lastLoginTime;
		dirty = z | z2;
		this.lastLoginTime = lastLoginTime;
	}

	public final void setLastScreenTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastScreenTime != j;
		dirty = z | z2;
		lastScreenTime = j;
	}

	public final void setLastRemoteConfigTime(long lastRemoteConfigTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastRemoteConfigTime != lastRemoteConfigTime;
		dirty = z | z2;
		this.lastRemoteConfigTime = lastRemoteConfigTime;
	}

	public final void setLastUnitTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastUnitTime != j;
		dirty = z | z2;
		this.lastUnitTime = j;
	}

	public final void setLastEngagementTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastEngagementTime != j;
		dirty = z | z2;
		lastEngagementTime = j;
	}

	public final void setLastUploadTime(long lastUploadTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastUploadTime != lastUploadTime;
		dirty = z | z2;
		this.lastUploadTime = lastUploadTime;
	}

	public final void setLastSettingsTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastSettingsTime != j;
		dirty = z | z2;
		this.lastSettingsTime = j;
	}

	public final void setLastBundleTime(long lastBundleTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastBundleTime != lastBundleTime;
		dirty = z | z2;
		this.lastBundleTime = lastBundleTime;
	}

	public final void setSessionCount(long sessionCount)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.sessionCount != sessionCount;
		dirty = z | z2;
		this.sessionCount = sessionCount;
	}

	public final void setTotalSessionLength(long totalSessionLength)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.totalSessionLength != totalSessionLength;
		dirty = z | z2;
		this.totalSessionLength = totalSessionLength;
	}

	public final void setLastPurchaseTime(long lastPurchaseTime)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastPurchaseTime != lastPurchaseTime;
		dirty = z | z2;
		this.lastPurchaseTime = lastPurchaseTime;
	}

	public final void setAdId(String adId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		String str = this.adId;
		boolean z2 = false;
		if (ValueUtils.equal(str, adId) ^ true) {
			z2 = true;
		}
		dirty = z | z2;
		this.adId = adId;
	}

	public final void setAppVersion(String appVersion)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		// An empty version is stored as null, as with the instance id.
		if (true == TextUtils.isEmpty(appVersion)) {
			appVersion = null;
		}
		boolean z = dirty;
		String str = this.appVersion;
		boolean z2 = false;
		if (ValueUtils.equal(str, appVersion) ^ true) {
			z2 = true;
		}
		dirty = z | z2;
		this.appVersion = appVersion;
	}

	public final void setLastExposureTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastExposureTime != j;
		dirty = z | z2;
		lastExposureTime = j;
	}

	public final void setConsentString(String consentString)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean dirty = this.dirty;
		String str = this.consentString;
		boolean z = false;
		if (ValueUtils.equal(str, consentString) ^ true) {
			z = true;
		}
		this.dirty = dirty | z;
		this.consentString = consentString;
	}

	public final void setFirstOpenTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.firstOpenTime != j;
		dirty = z | z2;
		firstOpenTime = j;
	}

	public final void setBundleIndex(long bundleIndex)
	{
		boolean z = true;
		// Negative indexes fail the check before any state changes.
		if (bundleIndex < 0) {
			z = false;
		}
		com.google.android.gms.common.internal.Preconditions.checkArgument(z);
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z2 = dirty;
		z = this.bundleIndex != bundleIndex;
		dirty = z2 | z;
		this.bundleIndex = bundleIndex;
	}

	public final void setLastSessionTime(long j)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = this.lastSessionTime != j;
		dirty = z | z2;
		this.lastSessionTime = j;
	}

	/**
	 * Writes measurementEnabledFlag, not the field that isMeasurementEnabled returns.
	 */
	public final void setMeasurementEnabled(boolean measurementEnabled)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean z = dirty;
		boolean z2 = measurementEnabledFlag != measurementEnabled;
		dirty = z | z2;
		measurementEnabledFlag = measurementEnabled;
	}

	/**
	 * Compares and writes appInstanceIdFlag; the final appId field cannot change.
	 */
	public final void setAppId(String appId)
	{
		AnalyticsWorker worker = owner.worker;
		TaskContext.requireInitialized(worker);
		worker.verifyThread();
		boolean dirty = this.dirty;
		String str = this.appInstanceIdFlag;
		boolean z = false;
		if (ValueUtils.equal(str, appId) ^ true) {
			z = true;
		}
		this.dirty = dirty | z;
		this.appInstanceIdFlag = appId;
	}

	/**
	 * Null context or empty id is rejected, and construction must happen on the worker thread.
	 */
	public SessionState(TaskContext context, String id)
	{
		com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
		com.google.android.gms.common.internal.Preconditions.checkNotEmpty(id);
		owner = context;
		appId = id;
		AnalyticsWorker analyticsWorker = context.worker;
		TaskContext.requireInitialized(analyticsWorker);
		analyticsWorker.verifyThread();
	}
}
