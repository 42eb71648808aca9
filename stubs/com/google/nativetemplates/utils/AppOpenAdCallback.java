package com.google.nativetemplates.utils;

import android.app.Activity;

/** Stand-in for the app-open ad's callback: when the ad is done, the manager is freed and the listener told. */
public final class AppOpenAdCallback {
    private final BaseApplication.AppOpenAdManager manager;
    private final BaseApplication.OnShowAdCompleteListener listener;
    private final Activity activity;

    public AppOpenAdCallback(BaseApplication.AppOpenAdManager manager, BaseApplication.OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
