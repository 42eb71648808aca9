package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the app's ad glue around Mobile Ads (not served here): the manifest's application,
 * holding the app-open ad manager. No ad is ever loaded, so the manager never has one ready.
 */
public class BaseApplication extends Application {
    public static final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    /** App-open ad manager: the loaded ad (never any) and whether one is showing. */
    public static final class AppOpenAdManager {
        public AppOpenAd appOpenAd;
        public boolean isShowingAd;

        /** Whether an ad is ready to show. */
        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        /** Asks for an ad; none is served here, so none arrives. */
        public void loadAd(Activity activity) {
        }
    }

    /** Told when the app-open ad is done (or was not shown). */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** A loaded app-open ad. */
    public static final class AppOpenAd {
        public AppOpenAdCallback callback;

        public void setFullScreenContentCallback(AppOpenAdCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            // The callback hears the dismissal at once, with nothing shown, while a Mobile Ads
            // app-open ad reports it only after the user closes the ad.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
