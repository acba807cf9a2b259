/*
 * LRU cache of up to 20 session entries keyed by name that fills misses from its SessionManager.
 * On a miss, create looks up the key's config and, when that config has entries, updates the
 * manager with it and returns the entry from a snapshot of the manager's cache. An empty key, no
 * config or an empty config yields null, which LruCache does not store.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.collection.LruCache;

import java.util.Map;

public final class SessionCache
	extends LruCache<String, com.google.android.gms.internal.measurement.SessionEntry>
{
	public final SessionManager owner;

	public SessionCache(SessionManager owner)
	{
		super(20);
		this.owner = owner;
	}

	@Override
	public final com.google.android.gms.internal.measurement.SessionEntry create(String key)
	{
		com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
		SessionManager s = owner;
		s.ensureInitialized();
		com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
		if (! TextUtils.isEmpty(key))
		{
			Map configs = s.configs;
			com.google.android.gms.internal.measurement.SessionConfig config = (com.google.android.gms.internal.measurement.SessionConfig) configs.get(key);
			if (config != null && config.size() != 0)
			{
				if (configs.containsKey(key) && configs.get(key) != null)
				{
					s.update(key, (com.google.android.gms.internal.measurement.SessionConfig) configs.get(key));
				}
				else
				{
					s.remove(key);
				}
				return s.cache.snapshot().get(key);
			}
		}
		return null;
	}
}
