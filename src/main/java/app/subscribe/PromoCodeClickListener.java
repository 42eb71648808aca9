/*
 * Checks a promotion code typed into the promo dialog against the activity's promoCode. On a
 * match, it closes the dialog and sets premium active with plan type 1 in the activity's
 * PreferenceBilling. It then shows a confirmation toast and leaves the screen via onBackPressed.
 * On a mismatch, the dialog stays open, its error view is shown, the submit button is disabled,
 * and a toast asks for a valid code.
 */
package app.subscribe;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import databinding.PromoDialogBinding;
import helpers.PreferenceBilling;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class PromoCodeClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final PromoDialogBinding bindingDialog;
    public final UKFlagSubscribeActivity activity;

    public PromoCodeClickListener(PromoDialogBinding promoDialogBinding, UKFlagSubscribeActivity activity, Dialog dialog) {
        this.bindingDialog = promoDialogBinding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoDialogBinding bindingDialog = this.bindingDialog;
        UKFlagSubscribeActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int i = UKFlagSubscribeActivity.REQUEST_CODE;
        NullChecks.checkNotNullParameter(bindingDialog, "$dialogBinding");
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        // Compares the typed text with promoCode through NullChecks.areEqual; the input is not
        // trimmed or lowercased first.
        if (NullChecks.areEqual(bindingDialog.promoCodeInput.getText().toString(), activity.promoCode)) {
            bindingDialog.errorView.setVisibility(0);
            dialog.dismiss();
            PreferenceBilling preferenceBilling = activity.preferenceBilling;
            // Each billing write re-reads preferenceBilling and stops through throwUninitialized
            // if the field was never set. Premium is therefore not granted without it.
            if (preferenceBilling == null) {
                NullChecks.throwUninitialized("ukFlagPreferenceBilling");
                throw null;
            }
            preferenceBilling.setPremiumActive(true);
            PreferenceBilling preferenceBilling2 = activity.preferenceBilling;
            if (preferenceBilling2 == null) {
                NullChecks.throwUninitialized("ukFlagPreferenceBilling");
                throw null;
            }
            preferenceBilling2.setPlanType(1);
            Toast.makeText(activity, "Premium Activated Successfully", 0).show();
            activity.onBackPressed();
            return;
        }
        bindingDialog.errorView.setVisibility(0);
        // Once the button is disabled, nothing in this handler enables it again.
        bindingDialog.submitButton.setEnabled(false);
        Toast.makeText(activity, "Enter valid promotion code", 0).show();
    }
}
