/*
 * Waits out the splash delay, then routes onward, showing an app-open ad first when one is ready.
 * onFinish chooses one of three paths: route directly, route now and preload an ad, or show the ad
 * with a callback that routes afterwards through SplashAdFinishListener.
 */
package app.subscribe;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;
import com.google.nativetemplates.utils.AppOpenAdCallback;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final UKFlagSplashActivity activity;

    public SplashCountDownTimer(UKFlagSplashActivity activity, long j) {
        // The total length j comes from the caller, and the tick interval is fixed at 1000 ms.
        // Ticks are ignored, so only the finish matters.
        super(j, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Application application = this.activity.getApplication();
        // Without a BaseApplication there is no ad manager to consult, so the screen routes on at
        // once.
        if (!(application instanceof BaseApplication)) {
            Log.e("MY__HOME", "222----onFinish: ");
            UKFlagSplashActivity.routeNextScreen(this.activity);
            return;
        }
        UKFlagSplashActivity splashActivity = this.activity;
        SplashAdFinishListener splashAdFinishListener = new SplashAdFinishListener(splashActivity);
        BaseApplication.AppOpenAdManager appOpenAdManager = BaseApplication.appOpenAdManager;
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // Routing happens before loadAd, so the user is not held on the splash screen while
            // the ad loads.
            splashAdFinishListener.onShowAdComplete();
            appOpenAdManager.loadAd(splashActivity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(appOpenAdManager, splashAdFinishListener, splashActivity));
            // isShowingAd is set before show, so a second onFinish while the ad is up takes the
            // already-showing branch instead of showing it again.
            appOpenAdManager.isShowingAd = true;
            appOpenAdManager.appOpenAd.show(splashActivity);
        }
    }
}
