/*
 * Opens the subscribe screen or shows a promo-code dialog, depending on kind. Kind 0 starts the
 * subscribe activity from the background selection screen. Any other kind builds a dialog on the
 * subscribe activity: a transparent, lightly dimmed window; an inflated layout; six required views
 * checked in turn; a binding built from five of them; listeners attached; and finally the dialog
 * shown. If any required view is absent, it throws a NullPointerException that names the missing
 * resource.
 */
package app.subscribe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import databinding.PromoDialogBinding;
import androidx.appcompat.app.AppCompatActivity;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    // Selects which activity the target is and which action runs on click.
    public final int kind;
    public final AppCompatActivity target;

    public SubscribeClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UKFlagSelectWatchBGActivity selectActivity = (UKFlagSelectWatchBGActivity) target;
                // An explicit intent with the selection screen as context starts
                // UKFlagSubscribeActivity.
                selectActivity.startActivity(new Intent(selectActivity, UKFlagSubscribeActivity.class));
                return;
            default:
                UKFlagSubscribeActivity subscribeActivity = (UKFlagSubscribeActivity) target;
                Dialog dialog = new Dialog(subscribeActivity);
                Window window = dialog.getWindow();
                // The window is required here, and a null one throws before any styling is
                // applied.
                ja.NullChecks.checkNotNull(window);
                // A transparent window, so only the inflated card's own shape shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window dimWindow = dialog.getWindow();
                if (dimWindow != null) {
                    // A dim amount of 0.2 leaves the activity behind the dialog mostly visible.
                    dimWindow.setDimAmount(0.2f);
                }
                // The layout is inflated with no parent and not attached. Its root is later cast
                // to MaterialCardView, so the layout's root must be that type.
                View dialogView = subscribeActivity.getLayoutInflater().inflate(R.layout.my_promo_dialog_view, null, false);
                // Each required view is looked up in turn; the id of the first missing one is reported.
                int missingId = R.id.btn_apply;
                // missingId is set just before each lookup. For example, if edtPromoCode is
                // absent, missingId already holds R.id.edtPromoCode when the exception is thrown.
                TextView applyButton = (TextView) dialogView.findViewById(R.id.btn_apply);
                if (applyButton != null) {
                    missingId = R.id.descView;
                    // descView is checked for presence only; the binding does not receive it.
                    if (((TextView) dialogView.findViewById(R.id.descView)) != null) {
                        missingId = R.id.edtPromoCode;
                        EditText promoCodeInput = (EditText) dialogView.findViewById(R.id.edtPromoCode);
                        if (promoCodeInput != null) {
                            missingId = R.id.errorView;
                            TextView errorView = (TextView) dialogView.findViewById(R.id.errorView);
                            if (errorView != null) {
                                missingId = R.id.ivClose;
                                AppCompatImageView closeButton = (AppCompatImageView) dialogView.findViewById(R.id.ivClose);
                                if (closeButton != null) {
                                    missingId = R.id.txtTitle;
                                    // txtTitle is likewise only checked and is not stored
                                    // anywhere.
                                    if (((TextView) dialogView.findViewById(R.id.txtTitle)) != null) {
                                        // The binding holds the card root, apply button, input,
                                        // error view and close button, in that order.
                                        PromoDialogBinding promoDialogBinding = new PromoDialogBinding((MaterialCardView) dialogView, applyButton, promoCodeInput, errorView, closeButton);
                                        dialog.setContentView((MaterialCardView) dialogView);
                                        // Apply starts disabled, before the text watcher is
                                        // attached to the input.
                                        applyButton.setEnabled(false);
                                        promoCodeInput.addTextChangedListener(new PromoCodeTextWatcher(promoDialogBinding));
                                        // The close listener is given the dialog itself.
                                        closeButton.setOnClickListener(new DismissDialogClickListener(dialog));
                                        // The apply listener gets the binding, the subscribe
                                        // activity and the dialog.
                                        applyButton.setOnClickListener(new PromoCodeClickListener(promoDialogBinding, subscribeActivity, dialog));
                                        // Showing comes last, after every listener is attached, so
                                        // no click reaches a view before it is wired.
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ";
                // getResourceName turns the numeric id into its resource name for the exception
                // message.
                throw new NullPointerException(message.concat(dialogView.getResources().getResourceName(missingId)));
        }
    }
}
