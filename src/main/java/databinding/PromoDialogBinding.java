/*
 * Holds the promo dialog's views, which the caller finds and passes in rather than having them
 * inflated here. PromoCodeTextWatcher enables submitButton from the text in promoCodeInput.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/** The views of the promo dialog (layout my_promo_dialog_view). */
public final class PromoDialogBinding {
    public final MaterialCardView rootView;
    public final TextView submitButton;
    public final EditText promoCodeInput;
    public final TextView errorView;
    public final AppCompatImageView closeButton;

    /**
     * Stores the views as given, with no lookup or null check, so the caller must pass views from
     * the same inflated dialog.
     */
    public PromoDialogBinding(MaterialCardView rootView, TextView submitButton, EditText promoCodeInput, TextView errorView, AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.promoCodeInput = promoCodeInput;
        this.errorView = errorView;
        this.closeButton = closeButton;
    }
}
