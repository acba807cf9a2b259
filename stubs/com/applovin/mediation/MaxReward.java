package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxReward: the reward a placeholder rewarded ad grants.
 */
public final class MaxReward {
}
