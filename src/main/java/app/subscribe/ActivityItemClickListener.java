/*
 * Handles a pick from a dropdown list on one of two editing screens, chosen by mode: 0 for
 * complication, anything else for shortcut. The tapped row index i is written to a slot field
 * (topRightPos for mode 0, topLeftPos otherwise) and to the adapter's highlight. It then sets
 * selectionChanged and redraws the watch preview, so the choice shows at once.
 */
package app.subscribe;

import android.view.View;
import android.widget.AdapterView;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagBaseActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ActivityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int mode;
    public final UKFlagBaseActivity activity;
    public final DropdownAdapter adapter;

    public ActivityItemClickListener(UKFlagBaseActivity activity, DropdownAdapter dropdownAdapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                UKFlagComplicationActivity complicationBaseActivity = (UKFlagComplicationActivity) this.activity;
                DropdownAdapter adapter = this.adapter;
                NullChecks.checkNotNullParameter(complicationBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(adapter, "$adapter");
                // Marks that the user changed something; this listener only ever sets it to true.
                complicationBaseActivity.selectionChanged = true;
                complicationBaseActivity.topRightPos = i;
                adapter.selectedPosition = i;
                // Every slot position is mapped to a resource id through
                // getRes().getResourceId(pos, 0), so the preview receives all three current ids,
                // not just the changed one. The fifth argument is false here, unlike in the
                // premium top-left handler.
                complicationBaseActivity.getBinding().watchPreview.updatePreview(complicationBaseActivity.getRes().getResourceId(complicationBaseActivity.topLeftPos, 0), complicationBaseActivity.getRes().getResourceId(complicationBaseActivity.topRightPos, 0), complicationBaseActivity.getRes().getResourceId(complicationBaseActivity.bottomLeftPos, 0), complicationBaseActivity.premiumEnabled, false, complicationBaseActivity.topRightPos, complicationBaseActivity.bottomRightPos, complicationBaseActivity.isBottomWatch);
                return;
            default:
                UKFlagShortcutActivity shortCutBaseActivity = (UKFlagShortcutActivity) this.activity;
                DropdownAdapter adapter2 = this.adapter;
                NullChecks.checkNotNullParameter(shortCutBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(adapter2, "$adapter");
                shortCutBaseActivity.selectionChanged = true;
                shortCutBaseActivity.topLeftPos = i;
                adapter2.selectedPosition = i;
                // Only the top-left image is replaced. Its icon comes from getShortcutIcon for the
                // same index i that was just stored.
                shortCutBaseActivity.getBinding().watchPreview.setTopLeft(shortCutBaseActivity.getShortcutIcon(i));
                return;
        }
    }
}
