/*
 * Dialog callback in which neither onCancel nor onConfirm does anything.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import helpers.DialogHelper;

public final class SilentDialogCallback implements DialogHelper.DialogCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
