/*
 * Dismisses the dialog given at construction when tapped, with no other effect. One listener
 * instance can be attached to any button of that dialog.
 */
package app.subscribe;

import android.app.Dialog;
import android.view.View;

import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
