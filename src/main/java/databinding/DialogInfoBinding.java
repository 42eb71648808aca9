/*
 * Inflates dialog_info and keeps its root and two action texts. The complication screen sets the
 * root as a Dialog's content and attaches listeners to both texts.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;

/** The views of the info dialog (layout dialog_info). */
public final class DialogInfoBinding {
    public final LinearLayout rootView;
    public final TextView infoPositive;
    public final TextView infoNegative;

    private DialogInfoBinding(LinearLayout root) {
        rootView = root;
        infoPositive = root.findViewById(R.id.infoPositive);
        infoNegative = root.findViewById(R.id.infoNegative);
    }

    public static DialogInfoBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the layout's root must be a LinearLayout or the cast fails.
        return new DialogInfoBinding((LinearLayout) inflater.inflate(R.layout.dialog_info, null, false));
    }
}
