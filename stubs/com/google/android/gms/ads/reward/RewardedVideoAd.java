// Stand-in for the Google Mobile Ads SDK, which is not served here: only what com.ixvotec.ad calls.
// Requests are answered at once on the calling thread; a shown video plays to its end at once.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "Ads";

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            // The reward given has no type or amount, while the SDK's reports those set for the ad
            // unit.
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }

    public void resume(Context context) {
        Log.d(TAG, "resume");
    }

    public void pause(Context context) {
        Log.d(TAG, "pause");
    }

    /** No mediation network serves the stand-in's ads. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
