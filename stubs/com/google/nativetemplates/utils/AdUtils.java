package com.google.nativetemplates.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the banner and interstitial ads (Mobile Ads is not served): there is never an ad. */
public final class AdUtils {
    /** Banner: no ad arrives, so the container stays empty. */
    public static void loadBanner(Activity activity, Context context, ViewGroup container) {
        container.removeAllViews();
    }

    /** Interstitial: no ad is ready, so nothing is shown. */
    public static void showInterstitial(Activity activity) {
    }
}
