package ads;

import android.content.Context;

import adhandlers.ExitAdHandler;

/** Stand-in for the ad helper (Mobile Ads is not served): hands out the exit ad handler. */
public final class AdHelper {
    private static final ExitAdHandler EXIT_AD_HANDLER = new ExitAdHandler();

    public static ExitAdHandler get(Context context) {
        return EXIT_AD_HANDLER;
    }
}
