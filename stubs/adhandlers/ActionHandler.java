package adhandlers;

import android.app.Activity;

/** Stand-in for the interstitial shown before an action (Mobile Ads is not served): no ad, the action runs at once. */
public final class ActionHandler {
    public void execute(Activity activity, Runnable action) {
        action.run();
    }
}
