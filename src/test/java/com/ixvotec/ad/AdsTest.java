/*
 * Robolectric tests drive the interstitial and rewarded-video ads through BaseAds as an Activity
 * would, against stub SDK classes that answer loads and shows on the calling thread. After
 * resetting the singletons, each test checks canShow and show, the callbacks collected in heard,
 * and counts of exact debug lines captured by ShadowLog, so the log text itself is under test.
 */
package com.ixvotec.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Drives both ads as an app's Activity does, holding them as BaseAds. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<String> heard = new ArrayList<>();
    private final IAdListener app = new IAdListener() {
        public void onInterstitialShow() { heard.add("show"); }
        public void onInterstitialClose() { heard.add("close"); }
        public void onVideoStarted() { heard.add("started"); }
        public void onVideoCompleted(boolean rewarded) { heard.add("completed " + rewarded); }
    };
    private Activity activity;

    /** Each test starts as a new app process: no ad singletons yet. */
    @Before
    public void newApp() throws Exception {
        // Clears sInstance on both ad classes and on MobileAds, which holds the shared
        // RewardedVideoAd; otherwise getInstance would hand back an object that an earlier test
        // already set up and loaded.
        for (Class<?> c : new Class<?>[] {AdmobInterstitial.class, AdmobVideo.class, MobileAds.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Counts debug-level entries under the tag whose text equals msg exactly; other levels and
     * near-matches are not counted.
     */
    private static int logged(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.DEBUG && item.msg.equals(msg)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void interstitialLoadsShowsAndIsRequestedAgain() {
        BaseAds ad = AdmobInterstitial.getInstance();
        ad.setListener(app);
        assertFalse(ad.show(0));

        ad.onCreate(activity);
        assertTrue(ad.canShow(0));
        assertEquals(1, logged("admob_interstitial", "onAdLoaded"));

        assertTrue(ad.show(0));
        // The stub opens and closes the ad inside show, so both callbacks arrive before show
        // returns.
        assertEquals(List.of("show", "close"), heard);
        assertFalse(ad.canShow(0));

        ad.prepare();
        assertTrue(ad.canShow(0));
        // Two requests: one from onCreate and one from this prepare, since the shown ad is no
        // longer loaded.
        assertEquals(2, logged("admob_interstitial", "mInterstitialAd request Ad"));
    }

    @Test
    public void interstitialPrepareWhileLoadedSendsNoRequest() {
        BaseAds ad = AdmobInterstitial.getInstance();
        ad.onCreate(activity);
        ad.prepare();
        // Still one request: prepare leaves an already loaded ad alone.
        assertEquals(1, logged("admob_interstitial", "mInterstitialAd request Ad"));
    }

    @Test
    public void interstitialFailedLoadIsLoggedAndRequestedAgain() {
        BaseAds ad = AdmobInterstitial.getInstance();
        // An empty unit id makes the stub fail with ERROR_CODE_INVALID_REQUEST, which is 1, hence
        // the expected message.
        AdmobInterstitial.AD_UNIT_ID = "";
        ad.onCreate(activity);
        assertEquals(1, logged("admob_interstitial", "onAdFailedToLoad = 1"));
        assertFalse(ad.canShow(0));
        assertFalse(ad.show(0));

        ad.prepare();
        assertEquals(2, logged("admob_interstitial", "onAdFailedToLoad = 1"));
    }

    @Test
    public void videoLoadsShowsAndLoadsTheNext() {
        BaseAds ad = AdmobVideo.getInstance();
        ad.setListener(app);
        ad.onCreate(activity);
        assertEquals(1, logged("Ads", "initialize " + AdmobVideo.APP_ID));
        assertTrue(ad.canShow(0));

        assertTrue(ad.show(0));
        assertEquals(List.of("started", "completed false"), heard);
        // One load from onCreate and a second one started after the video ends, which the stub
        // answers at once.
        assertEquals(2, logged("admob_video", "onRewardedVideoAdLoaded"));
        assertTrue(ad.canShow(0));
    }

    @Test
    public void videoFailedLoadIsLoggedUntilPrepareLoads() {
        BaseAds ad = AdmobVideo.getInstance();
        ad.prepare();
        assertEquals(0, logged("admob_video", "loadRewardedVideoAd"));

        String unitId = AdmobVideo.AD_UNIT_ID;
        AdmobVideo.AD_UNIT_ID = "";
        ad.onCreate(activity);
        // The message has two spaces before the equals sign and must be matched as written.
        assertEquals(1, logged("admob_video", "onRewardedVideoAdFailedToLoad  = 1"));
        assertFalse(ad.canShow(0));
        assertFalse(ad.show(0));

        AdmobVideo.AD_UNIT_ID = unitId;
        ad.prepare();
        assertTrue(ad.canShow(0));
    }

    @Test
    public void videoLifecycleReachesTheAdOnlyAfterOnCreate() {
        BaseAds ad = AdmobVideo.getInstance();
        ad.onResume(activity);
        ad.onPaused(activity);
        // The stub logs resume, pause and initialize under Ads, so an empty tag means none of them
        // reached the SDK.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());

        ad.onCreate(activity);
        ad.onResume(activity);
        ad.onPaused(activity);
        assertEquals(1, logged("Ads", "resume"));
        assertEquals(1, logged("Ads", "pause"));
    }
}
