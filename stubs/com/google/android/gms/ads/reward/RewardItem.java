// Stand-in for the Google Mobile Ads SDK, which is not served here: only what com.ixvotec.ad calls.
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
