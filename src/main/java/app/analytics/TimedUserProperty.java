/*
 * Holds a property named by origin and name with its creation time, an internal flag and a
 * time-to-live, plus a mutable active flag that starts false. The three-argument constructor uses
 * false and 0.
 */
package app.analytics;

public final class TimedUserProperty {
    public boolean active;
    public final long creationTimestamp;
    public final boolean internal;
    public final String name;
    public final String origin;
    public final long timeToLive;

    public TimedUserProperty(long creationTimestamp, String origin, String name) {
        this(origin, name, creationTimestamp, false, 0);
    }

    public TimedUserProperty(String origin, String name, long creationTimestamp, boolean internal, long timeToLive) {
        this.origin = origin;
        this.name = name;
        this.creationTimestamp = creationTimestamp;
        this.active = false;
        this.internal = internal;
        this.timeToLive = timeToLive;
    }
}
