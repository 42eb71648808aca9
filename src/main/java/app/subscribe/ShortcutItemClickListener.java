/*
 * Handles a pick in the shortcut screen's top-right list. The row index becomes both topRightPos
 * and the adapter's highlight. The handler then sets selectionChanged and replaces the preview's
 * top-right icon with the one from getShortcutIcon.
 */
package app.subscribe;

import android.view.View;
import android.widget.AdapterView;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ShortcutItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final UKFlagShortcutActivity activity;
    public final DropdownAdapter adapter;

    public ShortcutItemClickListener(UKFlagShortcutActivity activity, DropdownAdapter dropdownAdapter) {
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        UKFlagShortcutActivity activity = this.activity;
        DropdownAdapter adapter = this.adapter;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(adapter, "$adapter");
        // Set on every pick, even when the same row is chosen again; this listener never clears
        // it.
        activity.selectionChanged = true;
        activity.topRightPos = i;
        adapter.selectedPosition = i;
        activity.getBinding().watchPreview.setTopRight(activity.getShortcutIcon(i));
    }
}
