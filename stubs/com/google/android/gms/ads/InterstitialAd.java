// Stand-in for the Google Mobile Ads SDK, which is not served here: only what com.ixvotec.ad calls.
// Requests are answered at once on the calling thread; a shown ad opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // A null or empty id fails the load here; the SDK throws IllegalStateException if loadAd
        // runs with no id set.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }

    /** No mediation network serves the stand-in's ads. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
