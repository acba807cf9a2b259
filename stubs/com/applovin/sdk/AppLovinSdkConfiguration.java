package com.applovin.sdk;

/**
 * Stand-in for AppLovin's AppLovinSdkConfiguration; it carries nothing.
 */
public final class AppLovinSdkConfiguration {
}
