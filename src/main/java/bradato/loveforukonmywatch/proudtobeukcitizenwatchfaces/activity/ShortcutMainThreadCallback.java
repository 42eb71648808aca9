/*
 * Listener that the shortcut screen passes to WearConnectionHelper.verifyInstallation. onDone
 * posts a ShortcutRefreshRunnable built with the activity and 1. onFailed posts a
 * ShortcutSyncRunnable built with the activity and 3. Both runnables are posted to the main
 * thread.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.os.Handler;
import android.os.Looper;

import runnables.ShortcutSyncRunnable;

import tasks.ShortcutRefreshRunnable;

import wear.WearConnectionHelper;

public final class ShortcutMainThreadCallback implements WearConnectionHelper.Listener {
    public final UKFlagShortcutActivity activity;

    public ShortcutMainThreadCallback(UKFlagShortcutActivity context) {
        activity = context;
    }

    @Override
    public void onDone() {
        // A Handler on the main Looper makes the runnable run on the UI thread, whichever thread
        // calls this listener.
        Handler handler = new Handler(Looper.getMainLooper());
        UKFlagShortcutActivity target = activity;
        ShortcutRefreshRunnable runnable = new ShortcutRefreshRunnable(target, 1);
        handler.post(runnable);
    }

    @Override
    public void onFailed() {
        Handler handler = new Handler(Looper.getMainLooper());
        UKFlagShortcutActivity target = activity;
        ShortcutSyncRunnable runnable = new ShortcutSyncRunnable(target, 3);
        handler.post(runnable);
    }
}
