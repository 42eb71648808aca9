package adhandlers;

import android.app.Activity;

/** Stand-in for the exit ad (Mobile Ads is not served): no ad is ever ready, so it never takes over. */
public final class ExitAdHandler {
    /** Returns whether an ad was shown; it never is. */
    public boolean tryShow(Activity activity, boolean finishAfter) {
        return false;
    }
}
