/*
 * For a non-subscriber, run sets the activity's shortcutToggleRequested flag and then shows a
 * Premium feature alert whose buttons go to a ConfirmDialogCallback on the activity. A subscriber,
 * or an activity that is finishing, gets no dialog.
 */
package tasks;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.ConfirmDialogCallback;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import helpers.DialogHelper;

/**
 * Runs on the main thread once a watch with the app is found. Shortcuts are for subscribers: a
 * non-subscriber is asked to subscribe, and the switch is reconciled when the screen resumes.
 */
public final class ShortcutRefreshRunnable implements Runnable {
    public final UKFlagShortcutActivity activity;
    public final int code;

    public ShortcutRefreshRunnable(UKFlagShortcutActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.getPreferenceBilling().isSubscribed()) {
            return;
        }
        // The flag is set before the dialog, so it is already true whichever button is pressed.
        // ShortcutTest shows that after a pause and resume the switch then ends unchecked, with
        // toggle_button_status false.
        activity.shortcutToggleRequested = true;
        DialogHelper.instance.show(activity, "Premium feature", "Watch shortcuts are for subscribers. Subscribe now?", "SUBSCRIBE", "CANCEL", true, new ConfirmDialogCallback(activity));
    }
}
