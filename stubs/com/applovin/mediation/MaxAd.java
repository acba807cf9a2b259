package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd: the placeholder ad a test's fill hook delivers.
 */
public final class MaxAd {
}
