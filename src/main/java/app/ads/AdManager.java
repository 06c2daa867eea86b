/*
 * Keeps one shared instance that preloads interstitial and rewarded ads into in-memory queues and
 * hands them out on request. Every load and show first passes the same gate: nothing happens in an
 * instant app, and nothing happens unless the stored "purchases" flag is present and false. A load
 * then waits on the task from remoteConfig.f() and goes on only when the "isShowAd" value is true.
 * A failed load puts its unit ID on a retry list and schedules a backoff runnable that reloads the
 * head of that list. Showing an ad sends its unit ID through the same list, so a replacement gets
 * loaded.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.drarenex.sudokupro.R;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import d.c.b.e.b.f0.b_2;
import d.c.b.e.b.g_2;
import d.c.b.e.b.k;
import d.c.b.e.b.u;
import d.c.d.i0.l;
import d.c.d.i0.r;

import app.sound.SafeHandler;
import app.sound.WeakRunnable;
import app.sudoku.PaperStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdManager {
    /**
     * Published with double-checked locking in getInstance; volatile makes a thread that sees it
     * non-null also see the finished constructor.
     */
    private static volatile AdManager instance;
    /**
     * Overwritten by every getInstance call, so later loads and shows use the context passed in
     * last; it is cast to Activity for listeners and show, so it must be an Activity when those
     * run.
     */
    private static Context appContext;
    /**
     * Ready interstitials; showInterstitial takes index 0, and units 1 and 2 are inserted at the
     * front so they are served first.
     */
    private List<d.c.b.e.b.f0.a_2> interstitialAds = new ArrayList<>();
    /**
     * Unit IDs waiting to be reloaded, consumed from the head by interstitialRetryTask and
     * showInterstitial; the failure handler adds an ID only if it is absent, while the show path
     * adds without that check.
     */
    private List<String> interstitialRetryIds = new ArrayList<>();
    private List<d.c.b.e.b.l0.a_2> rewardedAds = new ArrayList<>();
    private List<String> rewardedRetryIds = new ArrayList<>();
    /**
     * Consecutive rewarded failures, used as the backoff exponent; only callback a of the ad's
     * content callback resets it to zero, a successful load does not.
     */
    private int rewardedFailures;
    /**
     * Consecutive interstitial failures, used as the backoff exponent; reset to zero when an
     * interstitial loads.
     */
    private int interstitialFailures;
    private l remoteConfig;
    private r remoteConfigSettings;
    private PaperStorage purchaseFlags;
    private WeakRunnable interstitialRetryTimer;
    private SafeHandler interstitialBackoff;
    private Runnable interstitialRetryTask = new Runnable() {
        @Override
        public void run() {
            // showInterstitial can drain the list before a delayed run fires, so an empty list
            // makes the run do nothing.
            if (!interstitialRetryIds.isEmpty()) {
                loadInterstitial(interstitialRetryIds.remove(0));
            }
        }
    };

    private WeakRunnable rewardedRetryTimer;
    private SafeHandler rewardedBackoff;
    private Runnable rewardedRetryTask = new Runnable() {
        @Override
        public void run() {
            if (!rewardedRetryIds.isEmpty()) {
                loadRewarded(rewardedRetryIds.remove(0));
            }
        }
    };

    /**
     * Reads appContext, which getInstance assigns before calling this; remote config is set up
     * before the first loads because each load calls into remoteConfig straight away.
     */
    private AdManager() {

        purchaseFlags = new PaperStorage(appContext);
        initRemoteConfig();
        interstitialRetryTimer = new WeakRunnable(interstitialRetryTask);
        interstitialBackoff = new SafeHandler();
        rewardedRetryTimer = new WeakRunnable(rewardedRetryTask);
        rewardedBackoff = new SafeHandler();
        // Units 1 and 2 and the rewarded unit 5 load at once, and units 3 and 4 load 200 ms later
        // on the main looper.
        loadInterstitial("YOUR_AD_UNIT_ID_1");
        loadInterstitial("YOUR_AD_UNIT_ID_2");
        loadRewarded("YOUR_AD_UNIT_ID_5");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitial("YOUR_AD_UNIT_ID_3");
            }
        }, 200);
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitial("YOUR_AD_UNIT_ID_4");
            }
        }, 200);
    }

    /**
     * Sets appContext on every call, even when the instance already exists, then creates the
     * instance at most once; the second null check inside the lock stops two threads that both saw
     * null from building two instances.
     */
    public static AdManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    private void initRemoteConfig() {

        remoteConfig = l.k();
        remoteConfigSettings = new r.b_2()
                .g(4 * 60 * 60)
                .c();

        remoteConfig.B(remoteConfigSettings);
        remoteConfig.C(R.xml.remote_config_defaults);

    }


    /**
     * Returns at once; the ad arrives later in the b_2 callbacks, after the remoteConfig task
     * completes and isShowAd is true. A null flag (never stored) blocks the load, and so does
     * true, so only a stored false lets ads through.
     */
    private void loadInterstitial(String adUnitId) {
        if (InstantApps.isInstantApp(appContext))
            return;
        if (purchaseFlags.read("purchases") == null)
            return;
        else if((Boolean) purchaseFlags.read("purchases"))
            return;


        // With the Activity overload of addOnCompleteListener, the listener is removed when that
        // activity stops, so a task that finishes after that starts no load.
        remoteConfig.f().addOnCompleteListener((Activity) appContext, new OnCompleteListener<Boolean>() {
            @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    if (remoteConfig.h("isShowAd")) {
                        g_2 adRequest = new g_2.a_2().e();

                        d.c.b.e.b.f0.a_2.load(appContext, adUnitId, adRequest, new b_2() {
                            @Override
                            public void a(@NonNull d.c.b.e.b.l loadAdError) {

                                if (!interstitialRetryIds.contains(adUnitId)) {
                                    interstitialRetryIds.add(adUnitId);
                                }
                                interstitialFailures++;
                                // Backoff is 4^min(6, failures) seconds: 1 failure gives 4 s, 2
                                // give 16 s, 3 give 64 s, and from 6 on it stays at 4096 s
                                // (4,096,000 ms). The delayed task reloads the head of
                                // interstitialRetryIds, which may be a different unit from the one
                                // that just failed.
                                long retryMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(4, Math.min(6, interstitialFailures)));
                                interstitialBackoff.postDelayed(interstitialRetryTimer, retryMillis);
                            }

                            @Override
                            public void b(@NonNull d.c.b.e.b.f0.a_2 interstitialAd) {
                                // Ads of the first two units go to the front of the queue
                                if ((interstitialAd.getAdUnitId().equals("YOUR_AD_UNIT_ID_1") || interstitialAd.getAdUnitId().equals("YOUR_AD_UNIT_ID_2"))) {
                                    interstitialAds.add(0, interstitialAd);
                                } else {
                                    interstitialAds.add(interstitialAd);
                                }
                                interstitialFailures = 0;
                            }
                        });
                    }
                }

        });
    }

    /**
     * Uses the same gate and remote-config wait as loadInterstitial, but ready ads are always
     * appended, and each loaded ad gets its own content callback that requeues its unit when
     * either callback a or callback b runs.
     */
    private void loadRewarded(String adUnitId) {
        if (InstantApps.isInstantApp(appContext))
            return;
        if (purchaseFlags.read("purchases") == null)
            return;
        else if((Boolean) purchaseFlags.read("purchases"))
            return;

        remoteConfig.f().addOnCompleteListener((Activity) appContext, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (remoteConfig.h("isShowAd")) {
                    g_2 adRequest = new g_2.a_2().e();
                    d.c.b.e.b.l0.a_2.load(appContext, adUnitId, adRequest, new d.c.b.e.b.l0.b_2() {
                        @Override
                        public void a(d.c.b.e.b.l loadAdError) {
                            if (!rewardedRetryIds.contains(adUnitId)) {
                                rewardedRetryIds.add(adUnitId);
                            }
                            rewardedFailures++;
                            long retryMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(4, Math.min(6, rewardedFailures)));
                            rewardedBackoff.postDelayed(rewardedRetryTimer, retryMillis);
                        }

                        // This method is called when an ad loads successfully.
                        @Override
                        public void b(@NonNull d.c.b.e.b.l0.a_2 ad) {
                            rewardedAds.add(ad);
                            ad.setFullScreenContentCallback(new k() {
                                @Override
                                public void a() {
                                    super.a();
                                    // Requeues this unit, clears the failure count and posts the
                                    // retry runnable with no delay, so the head of
                                    // rewardedRetryIds is reloaded on the handler's next pass.
                                    if (!rewardedRetryIds.contains(adUnitId)) {
                                        rewardedRetryIds.add(adUnitId);
                                    }
                                    rewardedFailures = 0;
                                    rewardedBackoff.postDelayed(rewardedRetryTimer, 0);
                                }

                                @Override
                                public void b(d.c.b.e.b.a_2 adError) {
                                    super.b(adError);
                                    if (!rewardedRetryIds.contains(adUnitId)) {
                                        rewardedRetryIds.add(adUnitId);
                                    }
                                    // Unlike a, this counts as a failure and waits the 4^min(6, n)
                                    // second backoff; for example, after two such failures in a
                                    // row the retry comes 16 s later.
                                    rewardedFailures++;
                                    long retryMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(4, Math.min(6, rewardedFailures)));
                                    rewardedBackoff.postDelayed(rewardedRetryTimer, retryMillis);
                                }
                            });
                        }
                    });
                }
            }

        });
    }

    /**
     * Returns true as soon as an ad is taken from the queue, before it is shown: the show and the
     * follow-up reload run 200 ms later on the main looper. contentCallback is attached before
     * that delay.
     */
    public boolean showInterstitial(k contentCallback) {
        if (InstantApps.isInstantApp(appContext))
            return false;
        if (purchaseFlags.read("purchases") == null)
            return false;
        else if((Boolean) purchaseFlags.read("purchases"))
            return false;

        if (!interstitialAds.isEmpty()) {
            final d.c.b.e.b.f0.a_2 interstitialAd = interstitialAds.remove(0);
            interstitialAd.setFullScreenContentCallback(contentCallback);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity) appContext);
                    }
                    // Units 1 and 2 go to the head and so reload themselves at once; any other
                    // unit goes to the tail, and whatever is at the head is reloaded instead. For
                    // example, with [3] waiting after a failure, showing a unit-4 ad gives [3, 4],
                    // reloads unit 3 now and leaves 4 queued for a later retry run or show.
                    if ((interstitialAd.getAdUnitId().equals("YOUR_AD_UNIT_ID_1") || interstitialAd.getAdUnitId().equals("YOUR_AD_UNIT_ID_2"))) {
                        interstitialRetryIds.add(0, interstitialAd.getAdUnitId());
                    } else {
                        interstitialRetryIds.add(interstitialAd.getAdUnitId());
                    }
                    loadInterstitial(interstitialRetryIds.remove(0));
                }
            }, 200);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the first ready rewarded ad at once with the reward listener, then appends its unit to
     * rewardedRetryIds and reloads whichever unit is at the head; returns false with no side
     * effects when the gate blocks or no ad is ready.
     */
    public boolean showRewarded(u onUserEarnedRewardListener) {

        if (InstantApps.isInstantApp(appContext))
            return false;
        if (purchaseFlags.read("purchases") == null)
            return false;
        else if((Boolean) purchaseFlags.read("purchases"))
            return false;

        if (!rewardedAds.isEmpty()) {
            final d.c.b.e.b.l0.a_2 rewardedInterstitialAd = rewardedAds.remove(0);
            rewardedInterstitialAd.show((Activity) appContext, onUserEarnedRewardListener);
            rewardedRetryIds.add(rewardedInterstitialAd.getAdUnitId());
            loadRewarded(rewardedRetryIds.remove(0));
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the instance set up in initRemoteConfig, the same one the load paths query for
     * isShowAd.
     */
    public l getRemoteConfig() {
        return remoteConfig;
    }
}
