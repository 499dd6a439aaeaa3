/*
 * Wraps one AdMob interstitial behind a process-wide singleton that implements the BaseAds
 * contract. onCreate keeps a weak reference to the activity, then builds and loads the ad. prepare
 * reloads the ad when needed, and canShow and show act only once it has loaded. The SDK callbacks
 * forward open and close events to the registered IAdListener, and closing drops the ad so that
 * the next prepare builds a fresh one.
 */
package com.ixvotec.ad;

import android.app.Activity;

import com.ixvotec.ad.utils.CMLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

/**
 * admob插屏广告逻辑
 */
public class AdmobInterstitial extends BaseAds {
    private static final String TAG = "admob_interstitial";
    private static final String TEST_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    /**
     * Static and shared, and the constructor resets it to the test constant, so a value assigned
     * before getInstance first runs is overwritten.
     */
    public static String AD_UNIT_ID;

    /**
     * Held weakly so this static field does not keep the activity alive; getActivityRef returns
     * null before onCreate or once the activity is collected.
     */
    private static WeakReference<Activity> mActRef;
    private static AdmobInterstitial sInstance = null;

    private InterstitialAd mInterstitialAd;
    private IAdListener mIAdListener;

    public AdmobInterstitial() {
        AD_UNIT_ID = TEST_AD_UNIT_ID;
    }

    public static AdmobInterstitial getInstance() {
        if (sInstance == null) {
            synchronized (AdmobInterstitial.class) {
                if (sInstance == null) {
                    sInstance = new AdmobInterstitial();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        mActRef = new WeakReference<Activity>(activity);
        init();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    private void init() {
        // Exceptions thrown while building or loading are printed and swallowed, so onCreate never
        // fails because of the ad.
        try {
            if (mInterstitialAd == null) {
                mInterstitialAd = new InterstitialAd(getActivityRef());
                mInterstitialAd.setAdUnitId(AD_UNIT_ID);
                mInterstitialAd.setAdListener(mAdListener);
                AdRequest adRequest = new AdRequest.Builder()
                        // 测试设备
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                mInterstitialAd.loadAd(adRequest);
                CMLog.d(TAG, "mInterstitialAd request Ad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dropped ad is rebuilt through init, a present but unloaded one (for example after a failed
     * load) is loaded again, and a loaded one is left alone. This reload request carries no test
     * device, unlike the one in init.
     */
    private void newRequest() {
        if (mInterstitialAd == null) {
            init();
        } else if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            CMLog.d(TAG, "mInterstitialAd request Ad");
        }
    }

    /**
     * 插屏广告是否已加载完成
     */
    @Override
    public boolean canShow(int reportFrom) {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Returns true only when a loaded ad was handed to the SDK without throwing; reportFrom is not
     * used.
     */
    @Override
    public boolean show(int reportFrom) {
        boolean isShow = false;
        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                CMLog.d(TAG, "show---adapter name = " + mInterstitialAd.getMediationAdapterClassName() + "   getAdUnitId:" + mInterstitialAd.getAdUnitId());

                mInterstitialAd.show();
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CMLog.d(TAG, "show() + isShow = " + isShow);
        return isShow;
    }

    @Override
    public void prepare() {
        newRequest();
    }

    @Override
    public void setListener(IAdListener listener) {
        this.mIAdListener = listener;
    }

    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();

            if (mIAdListener != null) {
                mIAdListener.onInterstitialClose();
            }
            CMLog.d(TAG, "onAdClosed");

            // Drops the shown ad so the next prepare goes through init and builds a new one; until
            // then canShow returns false.
            mInterstitialAd = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            CMLog.d(TAG, "onAdFailedToLoad = " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            CMLog.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CMLog.d(TAG, "onAdOpened");

            if (mIAdListener != null) {
                mIAdListener.onInterstitialShow();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CMLog.d(TAG, "onAdLoaded");
        }


    };

}
