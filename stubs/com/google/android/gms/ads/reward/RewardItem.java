// Stand-in for the Google Mobile Ads SDK's reward: the app reads nothing from it.
package com.google.android.gms.ads.reward;

/**
 * This stub has no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
