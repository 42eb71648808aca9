/*
 * Forwards a click to the shortcut activity's showInfoDialog, which builds the dialog; the clicked
 * view is ignored.
 */
package handlers;

import android.view.View;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

/** Opens the shortcut screen's info dialog. */
public final class ShortcutInfoClickListener implements View.OnClickListener {
    public final UKFlagShortcutActivity activity;

    public ShortcutInfoClickListener(UKFlagShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showInfoDialog();
    }
}
