/*
 * Dialog callback for the shortcut screen: onConfirm calls subscribe() on the activity's
 * subscription helper, and onCancel does nothing.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import helpers.DialogHelper;

public final class ConfirmDialogCallback implements DialogHelper.DialogCallback {
    public final UKFlagShortcutActivity activity;

    public ConfirmDialogCallback(UKFlagShortcutActivity context) {
        super();
        activity = context;
    }

    @Override
    public void onConfirm() {
        activity.getSubscriptionHelper().subscribe();
    }

    @Override
    public void onCancel() {
    }
}
