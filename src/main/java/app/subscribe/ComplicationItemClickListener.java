/*
 * Handles a pick in the complication screen's bottom-left list. The row index becomes both
 * bottomLeftPos and the adapter's highlight. The handler then sets selectionChanged and rebuilds
 * the watch preview from all three slot positions.
 */
package app.subscribe;

import android.view.View;
import android.widget.AdapterView;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;

public final class ComplicationItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final UKFlagComplicationActivity activity;
    public final DropdownAdapter adapter;

    public ComplicationItemClickListener(UKFlagComplicationActivity activity, DropdownAdapter dropdownAdapter) {
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        UKFlagComplicationActivity activity = this.activity;
        DropdownAdapter adapter = this.adapter;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(adapter, "$adapter");
        activity.selectionChanged = true;
        activity.bottomLeftPos = i;
        adapter.selectedPosition = i;
        // All three slots are re-resolved through getRes().getResourceId(pos, 0), so the preview
        // gets current ids for every slot. The fifth argument is false, and the sixth is
        // bottomLeftPos, the index just picked. For example, picking row 3 sends getResourceId(3,
        // 0) as the third id and 3 as the sixth argument.
        activity.getBinding().watchPreview.updatePreview(activity.getRes().getResourceId(activity.topLeftPos, 0), activity.getRes().getResourceId(activity.topRightPos, 0), activity.getRes().getResourceId(activity.bottomLeftPos, 0), activity.premiumEnabled, false, activity.bottomLeftPos, activity.bottomRightPos, activity.isBottomWatch);
    }
}
