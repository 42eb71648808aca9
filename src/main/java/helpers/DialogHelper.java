/*
 * Builds and shows a platform alert dialog in one call. The positive button is mapped to onConfirm
 * and the negative button to onCancel, and instance is the shared object callers go through.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;

/** Shows a two-button message dialog and tells the callback which button was chosen. */
public final class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns the dialog already on screen. When cancelable is true, a dismissal by back or by an
     * outside touch calls neither callback method, because no cancel listener is set.
     */
    public AlertDialog show(Context context, String title, String message, String positiveText, String negativeText, boolean cancelable, DialogCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(negativeText, (dialog, which) -> callback.onCancel())
                .show();
    }
}
