package h6;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;

/** The info dialog's views (layout dialog_info): root i, positive choice j, negative choice k. */
public final class ym1 {
    public final LinearLayout i;
    public final TextView j;
    public final TextView k;

    private ym1(LinearLayout root) {
        i = root;
        j = root.findViewById(R.id.infoPositive);
        k = root.findViewById(R.id.infoNegative);
    }

    public static ym1 b(LayoutInflater inflater) {
        return new ym1((LinearLayout) inflater.inflate(R.layout.dialog_info, null, false));
    }
}
