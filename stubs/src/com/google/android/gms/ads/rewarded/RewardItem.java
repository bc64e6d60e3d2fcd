/*
 * Stand-in for the ad service's RewardItem: the reward a user earned by watching an ad.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the SDK's has getAmount and getType.
 */
public class RewardItem {
}
