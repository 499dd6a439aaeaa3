/*
 * Wraps the AdMob rewarded video behind a process-wide singleton that implements the BaseAds
 * contract. onCreate must run first: it keeps a weak reference to the activity, initializes the
 * SDK with APP_ID, gets the rewarded video instance, attaches the listener and starts a load.
 * Before that, prepare, show, pause and resume do nothing, and canShow returns false. The SDK
 * callbacks report start and reward to the registered IAdListener, and closing a video starts the
 * next load.
 */
package com.ixvotec.ad;

import android.app.Activity;

import com.ixvotec.ad.utils.CMLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.ref.WeakReference;

/**
 * admob Video广告逻辑
 */
public class AdmobVideo extends BaseAds {
    private static final String TEST_AD_UNIT_ID = "YOUR_ADMOB_VIDEO_UNIT_ID";

    public static String APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Static and shared, and the constructor sets it to the test constant, overwriting anything
     * assigned before the first getInstance call.
     */
    public static String AD_UNIT_ID;

    private static final String TAG = "admob_video";

    private static WeakReference<Activity> mActRef;
    private static AdmobVideo sInstance = null;

    /**
     * Null until onCreate; every method that uses it checks for null first.
     */
    private RewardedVideoAd rewardedVideoAd;

    private IAdListener mIAdListener;

    public AdmobVideo() {
        AD_UNIT_ID = TEST_AD_UNIT_ID;
    }


    public static AdmobVideo getInstance() {
        if (sInstance == null) {
            synchronized (AdmobVideo.class) {
                if (sInstance == null) {
                    sInstance = new AdmobVideo();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        mActRef = new WeakReference<Activity>(activity);

        // The SDK is initialized before the video instance is requested. The listener is attached
        // before the first load starts, so the load callbacks reach it.
        MobileAds.initialize(activity, APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);

        loadRewardedVideoAd();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    /**
     * Skips the request while a video is already loaded, so repeated prepare calls do not start a
     * second load. A failed load leaves it unloaded, so the next prepare retries.
     */
    private void loadRewardedVideoAd() {
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder()
                            // 测试设备
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build());

            CMLog.d(TAG, "loadRewardedVideoAd");
        }
    }


    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(activity);
        }
    }

    @Override
    public void onPaused(Activity activity) {
        super.onPaused(activity);
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(activity);
        }
    }


    /**
     * 激励视频是否已加载完成
     */
    @Override
    public boolean canShow(int reportFrom) {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    /**
     * Returns true only if a loaded video was shown without throwing; reportFrom is unused.
     */
    @Override
    public boolean show(int reportFrom) {
        boolean isShow = false;
        try {
            if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
                CMLog.d(TAG, "show---adapter name = " + rewardedVideoAd.getMediationAdapterClassName());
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
        loadRewardedVideoAd();
    }

    @Override
    public void setListener(IAdListener listener) {
        this.mIAdListener = listener;
    }

    private RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {

        @Override
        public void onRewardedVideoAdLoaded() {
            CMLog.d(TAG, "onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            CMLog.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            CMLog.d(TAG, "onRewardedVideoStarted");
            if (mIAdListener != null) {
                mIAdListener.onVideoStarted();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            CMLog.d(TAG, "onRewardedVideoAdClosed");
            // Starts the next load at once, so a video can be ready for the following show without
            // waiting for prepare.
            loadRewardedVideoAd();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            CMLog.d(TAG, "onRewarded");
            if (mIAdListener != null) {
                // Reports completion each time the SDK grants the reward, always passing false;
                // the RewardItem is not passed on.
                mIAdListener.onVideoCompleted(false);
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            CMLog.d(TAG, "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // Only logs; the next prepare or close starts another attempt.
            CMLog.d(TAG, "onRewardedVideoAdFailedToLoad  = " + errorCode);
        }
    };

}
