/*
 * Runs when the splash screen's app-open ad step is over, and moves on by calling
 * UKFlagSplashActivity.routeNextScreen with the stored activity. SplashCountDownTimer calls it
 * directly when no ad is ready, or hands it to AppOpenAdCallback when an ad is shown.
 */
package app.subscribe;

import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;

import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;

public final class SplashAdFinishListener implements BaseApplication.OnShowAdCompleteListener {
    public final UKFlagSplashActivity activity;

    public SplashAdFinishListener(UKFlagSplashActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.nativetemplates.utils.BaseApplication.OnShowAdCompleteListener
    public final void onShowAdComplete() {
        UKFlagSplashActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        // The 111 tag marks this path in the log, apart from the timer's own 222 route.
        Log.e("MY__HOME", "111----onFinish: ");
        UKFlagSplashActivity.routeNextScreen(activity);
    }
}
