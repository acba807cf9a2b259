package com.google.android.gms.ads.initialization;

/**
 * Stand-in for play-services-ads' InitializationStatus; it carries nothing.
 */
public final class InitializationStatus {
}
