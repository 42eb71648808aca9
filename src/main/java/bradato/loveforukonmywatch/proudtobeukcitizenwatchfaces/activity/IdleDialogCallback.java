/*
 * Dialog callback that ignores both outcomes, because onConfirm and onCancel are both empty.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import helpers.DialogHelper;

public final class IdleDialogCallback implements DialogHelper.DialogCallback {
    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
