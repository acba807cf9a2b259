package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for play-services-ads' RewardItem: the amount and type of a granted reward.
 */
public final class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
