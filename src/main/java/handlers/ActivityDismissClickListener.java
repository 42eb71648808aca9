/*
 * A click handler that only dismisses its dialog; onClick does not use the activity it holds.
 */
package handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the dialog it is handed. */
public final class ActivityDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ActivityDismissClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
