// Stand-in for the Google Mobile Ads SDK, which is not served here: only what com.ixvotec.ad calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static final String TAG = "Ads";

    private static RewardedVideoAd sInstance;

    /**
     * Only logs; the SDK's initialize starts the ads library.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.d(TAG, "initialize " + applicationCode);
    }

    /** One instance for the whole app, as in the SDK. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RewardedVideoAd();
        }
        return sInstance;
    }
}
