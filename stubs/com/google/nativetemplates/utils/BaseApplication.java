package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the app's ad glue around Mobile Ads (not served here): the manifest's application,
 * holding the app-open ad manager j. No ad is ever loaded, so the manager never has one ready.
 */
public class BaseApplication extends Application {
    public static final a_2 j = new a_2();

    /** App-open ad manager: a is the loaded ad (never any), c whether one is showing. */
    public static final class a_2 {
        public AppOpenAd a;
        public boolean c;

        /** Whether an ad is ready to show. */
        public boolean a() {
            return a != null;
        }

        /** Asks for an ad; none is served here, so none arrives. */
        public void b(Activity activity) {
        }
    }

    /** Told when the app-open ad is done (or was not shown). */
    public interface b_2 {
        void a();
    }

    /** A loaded app-open ad: c sets its callback, d shows it. */
    public static final class AppOpenAd {
        public i_2 callback;

        public void c(i_2 callback) {
            this.callback = callback;
        }

        public void d(Activity activity) {
            callback.a();
        }
    }
}
