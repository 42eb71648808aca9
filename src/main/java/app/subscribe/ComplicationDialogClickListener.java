/*
 * Confirms the complication screen's dialog. It reads the shortcutSwitch state at tap time, passes
 * it to syncComplicationToggle, and then dismisses the dialog.
 */
package app.subscribe;

import android.app.Dialog;
import android.view.View;

import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;

public final class ComplicationDialogClickListener implements android.view.View.OnClickListener {
    public final UKFlagComplicationActivity activity;
    public final Dialog dialog;

    public ComplicationDialogClickListener(UKFlagComplicationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UKFlagComplicationActivity activity = this.activity;
        Dialog dialog = this.dialog;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        // The switch belongs to the activity's binding, not to the dialog, so dismissing the
        // dialog afterwards does not change the value passed here.
        activity.syncComplicationToggle(activity.getBinding().shortcutSwitch.isChecked());
        dialog.dismiss();
    }
}
