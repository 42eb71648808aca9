package app.subscribe;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;
import com.google.nativetemplates.utils.i_2;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final UKFlagSplashActivity activity;

    public SplashCountDownTimer(UKFlagSplashActivity activity, long j) {
        super(j, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        this.activity.getClass();
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.activity.getClass();
        Application application = this.activity.getApplication();
        if (!(application instanceof BaseApplication)) {
            Log.e("MY__HOME", "222----onFinish: ");
            UKFlagSplashActivity.routeNextScreen(this.activity);
            return;
        }
        BaseApplication baseApplication = (BaseApplication) application;
        UKFlagSplashActivity splashActivity = this.activity;
        SplashAdFinishListener splashAdFinishListener = new SplashAdFinishListener(splashActivity);
        baseApplication.getClass();
        BaseApplication.a_2 appOpenAdManager = BaseApplication.j;
        if (appOpenAdManager.c) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!appOpenAdManager.a()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            splashAdFinishListener.a();
            appOpenAdManager.b(splashActivity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.a.c(new i_2(appOpenAdManager, splashAdFinishListener, splashActivity));
            appOpenAdManager.c = true;
            appOpenAdManager.a.d(splashActivity);
        }
    }
}
