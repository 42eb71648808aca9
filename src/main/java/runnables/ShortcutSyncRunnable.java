/*
 * Shows one cancelable alert through DialogHelper that tells the user to connect a watch that has
 * the app. Both buttons go to a SilentDialogCallback.
 */
package runnables;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.SilentDialogCallback;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import helpers.DialogHelper;

/** Runs on the main thread when no watch with the app is found, and tells the user. */
public final class ShortcutSyncRunnable implements Runnable {
    public final UKFlagShortcutActivity activity;
    public final int code;

    public ShortcutSyncRunnable(UKFlagShortcutActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        // A finishing activity is leaving the screen, so the alert is skipped rather than attached
        // to a window that is closing.
        if (activity.isFinishing()) {
            return;
        }
        DialogHelper.instance.show(activity, "Wear OS Watch not connected", "Connect a Wear OS watch with this app installed to sync shortcuts.", "OK", "CANCEL", true, new SilentDialogCallback());
    }
}
