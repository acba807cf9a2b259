/*
 * Routes callbacks from several unrelated hosts through one class. Each entry point casts `target`
 * to the type it needs: the details or list activity, the analytics service, the session manager,
 * the event logger or the app bar. An instance must therefore only receive callbacks that match
 * its target, or a ClassCastException follows. `actionType` picks behaviour in `onAction` and
 * `onStart`. The session methods share the SessionData reached through the service's TaskContext:
 * `onForeground` and `flushSession` mark an expired session by setting `sessionFlag`, and
 * `startNewSession` logs the session events and clears that flag again.
 */
package app.analytics;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ads.AdConfig;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import app.wallpaper.details.WallpaperUtils;
import com.google.android.gms.internal.measurement.SessionFlagReader;
import com.google.android.gms.internal.measurement.SessionFlagHolder;
import com.google.android.material.appbar.AppBarLayout;

import callbacks.ActionCallback;
import core.ContextHolder;
import core.SessionBase;
import model.WallpaperItem;
import views.ViewCallback;

import java.util.List;

public final class ActionDispatcher implements EventSink, ActionCallback, OnApplyWindowInsetsListener, ViewCallback
{
	public final Object target;
	public final int actionType;
	// The insets last stored for an AppBarLayout target (the bar keeps its own copy private).
	private WindowInsetsCompat lastInsets;

	@Override
	public void onAction(int actionId, String action)
	{
		// With actionType 4 every action is ignored; any other value treats the target as the
		// details activity.
		switch (actionType)
		{
			case 4:
				break;
			default:
				Wallpaper4KDetailsActivity activity = (Wallpaper4KDetailsActivity) target;
				switch (action)
				{
					// Acts only once AdConfig.rewardGranted is set. imgType "photo" picks
					// wallpaperList and any other value picks liveWallpaperList, both indexed by
					// currentPosition. The item is unlocked before refreshLockState and
					// applyWallpaper so both see it unlocked. Actions other than "reward" and
					// "back" have no effect.
					case "reward":
						if (AdConfig.rewardGranted)
						{
							if (activity.imgType.equals("photo"))
							{
								WallpaperItem item = (WallpaperItem) AdConfig.wallpaperList.get(activity.currentPosition);
								item.unlocked = true;
							}
							else
							{
								WallpaperItem item = (WallpaperItem) AdConfig.liveWallpaperList.get(activity.currentPosition);
								item.unlocked = true;
							}
							activity.refreshLockState();
							activity.applyWallpaper();
						}
						break;
					case "back":
						activity.finish();
						break;
				}
				break;
		}
	}

	public void flushSession()
	{
		AnalyticsService service = (AnalyticsService) target;
		service.verifyThread();
		TaskContext context = (TaskContext) service.context;
		SessionData session = context.session;
		TaskContext.requireNonNull(session);
		// Expiry is checked against the current wall-clock time. The flag is set even when the app
		// is not in the foreground; it then stays set, so the next onForeground starts the
		// session.
		if (session.isSessionExpired(System.currentTimeMillis()))
		{
			session = context.session;
			TaskContext.requireNonNull(session);
			session.sessionFlag.set(true);
			ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(runningAppProcessInfo);
			// 100 is ActivityManager's IMPORTANCE_FOREGROUND, which getMyMemoryState filled in for
			// this process.
			if (runningAppProcessInfo.importance == 100)
			{
				AnalyticsLogger analyticsLogger = context.logger;
				TaskContext.requireInitialized(analyticsLogger);
				LoggerNode val = analyticsLogger.debugLogger;
				val.logMessage("Detected application was in foreground");
				startNewSession(System.currentTimeMillis(), false);
			}
		}
	}

	public void dispatchEvent(int type, String key, List params, boolean fromService, boolean monitored)
	{
		AnalyticsLogger logger;
		LoggerNode loggerNode;
		SessionBase manager = (SessionManager) target;
		// Picks one logger node from type. For types 2 and 5, fromService takes the first node,
		// else an unmonitored event takes the second, else the third; for example type 5 with
		// fromService false and monitored true goes to verboseLogger. Types other than 1, 2, 4 and
		// 5 use defaultLogger.
		switch (type) {
			case 1:
				logger = ((TaskContext) manager.context).logger;
				TaskContext.requireInitialized(logger);
				loggerNode = logger.warningLogger;
				break;
			case 2:
				if (fromService) {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.infoLogger;
					break;
				} else if (!monitored) {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.noticeLogger;
					break;
				} else {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.errorLogger;
					break;
				}
			case 4:
				logger = ((TaskContext) manager.context).logger;
				TaskContext.requireInitialized(logger);
				loggerNode = logger.debugLogger;
				break;
			case 5:
				if (fromService) {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.detailLogger;
					break;
				} else if (!monitored) {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.summaryLogger;
					break;
				} else {
					logger = ((TaskContext) manager.context).logger;
					TaskContext.requireInitialized(logger);
					loggerNode = logger.verboseLogger;
					break;
				}
			default:
				logger = ((TaskContext) manager.context).logger;
				TaskContext.requireInitialized(logger);
				loggerNode = logger.defaultLogger;
				break;
		}
		// With one to three params, the first goes ahead of key and the rest after it. An empty
		// list, or one of four or more, logs key alone, so those params are not written.
		switch (params.size()) {
			case 1:
				loggerNode.logMessage(params.get(0), key);
				return;
			case 2:
				loggerNode.logMessage(params.get(0), key, params.get(1));
				return;
			case 3:
				loggerNode.logMessage(params.get(0), key, params.get(1), params.get(2));
				return;
			default:
				loggerNode.logMessage(key);
				return;
		}
	}

	public void onForeground(long timestampMillis, boolean activityInto)
	{
		AnalyticsService service = (AnalyticsService) target;
		service.verifyThread();
		service.resetState();
		TaskContext context = (TaskContext) service.context;
		SessionData session = context.session;
		TaskContext.requireNonNull(session);
		// An expired session is only marked here, and the session store is reset only when
		// RESET_ON_SESSION_EXPIRY is enabled.
		if (session.isSessionExpired(timestampMillis)) {
			session = context.session;
			TaskContext.requireNonNull(session);
			session.sessionFlag.set(true);
			SessionFlagReader.enabled();
			if (context.options.isFlagEnabled(null, FeatureFlags.RESET_ON_SESSION_EXPIRY)) {
				context.getSessionStore().reset();
			}
		}
		session = context.session;
		TaskContext.requireNonNull(session);
		// The timer restarts on every call, expired or not. startNewSession runs only if the flag
		// is set, whether here or earlier by flushSession.
		session.sessionTimer.start(timestampMillis);
		session = context.session;
		TaskContext.requireNonNull(session);
		if (session.sessionFlag.get()) {
			startNewSession(timestampMillis, activityInto);
		}
	}

	@Override
	public void onEventError(Bundle bundle, String string)
	{
		// Only an empty or null name is accepted: the bundle is logged as an _err event with
		// origin auto at the current time; any other name throws.
		boolean empty = TextUtils.isEmpty(string);
		EventLogger eventLogger = (EventLogger) target;
		if (empty) {
			eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
			return;
		}
		throw new IllegalStateException("Unexpected call on client side");
	}

	public void startNewSession(long timestampMillis, boolean activityInto) {
		AnalyticsService service = (AnalyticsService) target;
		service.verifyThread();
		TaskContext context = (TaskContext) service.context;
		// Returns before touching the flag when the context is not started, so a later call can
		// still start the session.
		if (!context.isStarted()) {
			return;
		}
		SessionData session = context.session;
		TaskContext.requireNonNull(session);
		session.sessionTimer.start(timestampMillis);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		AnalyticsLogger analyticsLogger = context.logger;
		TaskContext.requireInitialized(analyticsLogger);
		LoggerNode loggerNode = analyticsLogger.debugLogger;
		loggerNode.logMessage(Long.valueOf(elapsedRealtime), "Session started, time");
		// The session id is the timestamp in whole seconds, e.g. 5,250 ms gives 5. The same value
		// is logged under _sid and put into the _s bundle.
		long sessionId = timestampMillis / 1000;
		EventLogger eventLogger = context.eventLogger;
		TaskContext.requireAvailable(eventLogger);
		eventLogger.logSessionEvent(timestampMillis, Long.valueOf(sessionId), "auto", "_sid");
		SessionData session2 = context.session;
		TaskContext.requireNonNull(session2);
		// Clearing the flag keeps a later onForeground from starting the same session again.
		session2.sessionFlag.set(false);
		Bundle bundle = new Bundle();
		bundle.putLong("_sid", sessionId);
		// _aib is added, with value 1, only when SESSION_START_MARKER is enabled and the caller
		// passed activityInto true.
		if (context.options.isFlagEnabled(null, FeatureFlags.SESSION_START_MARKER) && activityInto) {
			bundle.putLong("_aib", 1);
		}
		eventLogger = context.eventLogger;
		TaskContext.requireAvailable(eventLogger);
		eventLogger.logBundleEvent(timestampMillis, bundle, "auto", "_s");
		SessionFlagHolder.instance.reader.isEnabled();

		// A second event, _ssr, is logged only under SESSION_START_EXTRAS and only for a non-empty
		// experiments string; it uses a fresh bundle, so _sid is not repeated in it.
		if (context.options.isFlagEnabled(null, FeatureFlags.SESSION_START_EXTRAS)) {
			session = context.session;
			TaskContext.requireNonNull(session);
			String experimentsString = session.experiments.getExperimentsString();
			if (!TextUtils.isEmpty(experimentsString)) {
				bundle = new Bundle();
				bundle.putString("_ffr", experimentsString);
				eventLogger = context.eventLogger;
				TaskContext.requireAvailable(eventLogger);
				eventLogger.logBundleEvent(timestampMillis, bundle, "auto", "_ssr");
			}
		}
	}

	public AnalyticsLogger getAnalytics()
	{
		// Builds a new TaskContext from the Service target on each call and fails if its logger is
		// not initialized.
		AnalyticsLogger analyticsLogger = TaskContext.createTaskContext((Service) target, null, null).logger;
		TaskContext.requireInitialized(analyticsLogger);
		return analyticsLogger;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
		AppBarLayout appBarLayout = (AppBarLayout) target;
		WindowInsetsCompat storedInsets = null;
		// Insets count only when the bar fits system windows; otherwise null is stored, so turning
		// fitsSystemWindows off still registers as a change.
		if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
			storedInsets = compat;
		}
		// Draw state and layout are touched only when the stored insets differ from the previous
		// ones.
		if (!ObjectsCompat.equals(lastInsets, storedInsets)) {
			lastInsets = storedInsets;
			boolean willNotDraw = false;
			// The bar draws only with a status-bar foreground and a top inset above zero; e.g. a
			// foreground with a 24 px top inset gives willNotDraw false, while a zero inset lets
			// the bar skip drawing.
			boolean drawsForeground = appBarLayout.getStatusBarForeground() != null && storedInsets != null && storedInsets.getSystemWindowInsetTop() > 0;

			if (!drawsForeground) {
				willNotDraw = true;
			}
			appBarLayout.setWillNotDraw(willNotDraw);
			appBarLayout.requestLayout();
		}
		// The insets are returned unconsumed, so views further down still receive them.
		return compat;
	}

	private void refreshAction()
	{
	}

	private void dismissAction(int num, String argument)
	{
	}

	@Override
	public void onStart()
	{
		// Only actionType 4 has a start behaviour; the multi-window check needs API 24, where
		// multi-window mode was added.
		if (actionType != 4) {
			return;
		}
		if (Build.VERSION.SDK_INT >= 24) {
			Activity4KWallpaper activity = (Activity4KWallpaper) target;
			WallpaperUtils.checkMultiWindowMode(activity);
			int adTypeCount = AdConfig.adTypeCount;
		}
	}

	public ActionDispatcher(Context activity)
	{
		// actionType is fixed at 9, and the context is wrapped in a ContextHolder rather than kept
		// directly as the target.
		actionType = 9;
		ContextHolder holder = new ContextHolder(activity, 11);
		target = holder;
	}

	public ActionDispatcher(Object target, int callbackType)
	{
		actionType = callbackType;
		this.target = target;
	}
}
