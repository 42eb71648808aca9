/*
 * Confirms a dialog on one of two editing screens, chosen by mode: 0 treats the activity as a
 * UKFlagComplicationActivity, any other value as a UKFlagShortcutActivity. Each branch applies the
 * screen's state first and dismisses the dialog afterwards.
 */
package app.subscribe;

import android.app.Dialog;
import android.view.View;

import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagBaseActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ActivityDialogClickListener implements android.view.View.OnClickListener {
    /**
     * Must agree with the activity's real class; a mismatch throws ClassCastException when the
     * button is pressed.
     */
    public final int mode;
    public final Dialog dialog;
    public final UKFlagBaseActivity activity;

    public ActivityDialogClickListener(UKFlagBaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UKFlagComplicationActivity complicationBaseActivity = (UKFlagComplicationActivity) this.activity;
                Dialog dialog = this.dialog;
                NullChecks.checkNotNullParameter(complicationBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                // Passes the activity's own defaultSelection back to applySelection, so the result
                // depends only on that field and not on anything in the dialog.
                complicationBaseActivity.applySelection(complicationBaseActivity.defaultSelection);
                dialog.dismiss();
                return;
            default:
                UKFlagShortcutActivity shortCutBaseActivity = (UKFlagShortcutActivity) this.activity;
                Dialog dialog2 = this.dialog;
                NullChecks.checkNotNullParameter(shortCutBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                // The switch's checked state is read at tap time and passed to syncShortcutToggle.
                shortCutBaseActivity.syncShortcutToggle(shortCutBaseActivity.getBinding().shortcutSwitch.isChecked());
                dialog2.dismiss();
                return;
        }
    }
}
