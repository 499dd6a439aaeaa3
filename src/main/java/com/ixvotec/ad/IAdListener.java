/*
 * Callbacks for an interstitial showing and closing, and a video starting and ending with whether
 * it rewarded.
 */
package com.ixvotec.ad;

/**
 * 广告回调, implemented by the app and handed in through BaseAds.setListener.
 */
public interface IAdListener {

    void onInterstitialShow();

    void onInterstitialClose();

    void onVideoStarted();

    void onVideoCompleted(boolean rewarded);
}
