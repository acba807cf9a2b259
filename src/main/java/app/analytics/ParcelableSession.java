package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Session record written field by field in a single object header; CREATOR reads it back.
 */
public final class ParcelableSession
	extends BaseParcelable
{

	public static final Parcelable.Creator<ParcelableSession> CREATOR = new SessionCreator(0);

	public final AppEvent sessionSource;
	public final long sessionLength;
	public final AppEvent nextSession;
	public String origin;

	public boolean enabled;

	public AppEvent previousSession;
	public String name;

	public String appInstanceId;

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// 20293 marks the object header; t() closes it with the final length.
		int startObjectHeader = com.bumptech.glide.c.s(20293, parcel);
		com.bumptech.glide.c.n(parcel, 2, name);
		com.bumptech.glide.c.n(parcel, 3, appInstanceId);
		com.bumptech.glide.c.m(parcel, 4, extra, flags);
		long value = startTime;
		// Each primitive gets a header with its id and byte size, 8 for a long and 4 for the int
		// holding the boolean.
		com.bumptech.glide.c.u(parcel, 5, 8);
		parcel.writeLong(value);
		boolean flag = enabled;
		com.bumptech.glide.c.u(parcel, 6, 4);
		// The boolean is written as 1 or 0.
		parcel.writeInt(flag ? 1 : 0);
		com.bumptech.glide.c.n(parcel, 7, origin);
		com.bumptech.glide.c.m(parcel, 8, sessionSource, flags);
		value = endTime;
		com.bumptech.glide.c.u(parcel, 9, 8);
		parcel.writeLong(value);
		com.bumptech.glide.c.m(parcel, 10, previousSession, flags);
		value = sessionLength;
		com.bumptech.glide.c.u(parcel, 11, 8);
		parcel.writeLong(value);
		com.bumptech.glide.c.m(parcel, 12, nextSession, flags);
		// Ids 2 to 12 must match what CREATOR reads; renumbering breaks data already written.
		com.bumptech.glide.c.t(startObjectHeader, parcel);
	}

	public long endTime;
	public EventParcel extra;
	public long startTime;

	public ParcelableSession(String name, String appInstanceId, EventParcel extra, long startTime, boolean enabled, String origin, AppEvent sessionSource, long endTime, AppEvent previousSession, long sessionLength, AppEvent nextSession)
	{
		this.name = name;
		this.appInstanceId = appInstanceId;
		this.extra = extra;
		this.startTime = startTime;
		this.enabled = enabled;
		this.origin = origin;
		this.sessionSource = sessionSource;
		this.endTime = endTime;
		this.previousSession = previousSession;
		this.sessionLength = sessionLength;
		this.nextSession = nextSession;
	}

	/**
	 * Copy constructor; a null source is rejected, and object fields are shared, not deep-copied.
	 */
	public ParcelableSession(ParcelableSession session)
	{
		com.google.android.gms.common.internal.D_2.i(session);
		name = session.name;
		appInstanceId = session.appInstanceId;
		extra = session.extra;
		startTime = session.startTime;
		enabled = session.enabled;
		origin = session.origin;
		sessionSource = session.sessionSource;
		endTime = session.endTime;
		previousSession = session.previousSession;
		sessionLength = session.sessionLength;
		nextSession = session.nextSession;
	}

}
