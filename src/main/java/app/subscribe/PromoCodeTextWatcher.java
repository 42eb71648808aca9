/*
 * Keeps the promo dialog's submit button in step with its input field; only afterTextChanged acts,
 * and it reads the full current text after each edit.
 */
package app.subscribe;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.PromoDialogBinding;

/** Enables the promo dialog's apply button only while a code is typed. */
public final class PromoCodeTextWatcher implements TextWatcher {
    public final PromoDialogBinding binding;

    public PromoCodeTextWatcher(PromoDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Any non-empty text enables submit, including a code of only spaces; clearing the field
        // disables it again.
        binding.submitButton.setEnabled(text.length() > 0);
    }
}
