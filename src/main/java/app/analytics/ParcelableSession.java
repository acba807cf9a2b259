/*
 * Holds one session record and writes it with SafeParcelWriter as a field-numbered object, using
 * ids 2 to 12 inside a header that is opened and then closed around them. CREATOR supplies the
 * reading side. sessionSource, sessionLength and nextSession are final; the other fields can
 * change after construction. The copy constructor assigns every field from the source, so nested
 * AppEvent and EventParcel objects are shared between copy and source rather than duplicated.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.BaseParcelable;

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
		// Each field keeps a fixed id, and the order of these writes does not matter to the
		// format. The false arguments leave null strings and parcelables out of the parcel instead
		// of writing explicit nulls.
		int startObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeString(parcel, 2, name, false);
		SafeParcelWriter.writeString(parcel, 3, appInstanceId, false);
		SafeParcelWriter.writeParcelable(parcel, 4, extra, flags, false);
		long value = startTime;
		SafeParcelWriter.writeLong(parcel, 5, value);
		boolean flag = enabled;
		SafeParcelWriter.writeBoolean(parcel, 6, flag);
		SafeParcelWriter.writeString(parcel, 7, origin, false);
		SafeParcelWriter.writeParcelable(parcel, 8, sessionSource, flags, false);
		value = endTime;
		SafeParcelWriter.writeLong(parcel, 9, value);
		SafeParcelWriter.writeParcelable(parcel, 10, previousSession, flags, false);
		value = sessionLength;
		SafeParcelWriter.writeLong(parcel, 11, value);
		SafeParcelWriter.writeParcelable(parcel, 12, nextSession, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, startObjectHeader);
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

	public ParcelableSession(ParcelableSession session)
	{
		// Fails on a null source before any field is read.
		Preconditions.checkNotNull(session);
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
