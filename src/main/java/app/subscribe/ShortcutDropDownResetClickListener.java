/*
 * On tap, closes the shortcut screen's top-left, top-right and bottom-left lists, points the
 * adapter's highlight at bottomRightPos, and asks the adapter to redraw. Unlike the other dropdown
 * handlers, it opens no list itself and leaves bottomRightDropDown untouched.
 */
package app.subscribe;

import android.view.View;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ShortcutDropDownResetClickListener implements android.view.View.OnClickListener {
    public final UKFlagShortcutActivity activity;
    public final DropdownAdapter adapter;

    public ShortcutDropDownResetClickListener(UKFlagShortcutActivity activity, DropdownAdapter dropdownAdapter) {
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UKFlagShortcutActivity activity = this.activity;
        DropdownAdapter adapter = this.adapter;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(adapter, "$adapter");
        activity.getBinding().topLeftDropDown.dismissDropDown();
        activity.getBinding().topRightDropDown.dismissDropDown();
        activity.getBinding().bottomLeftDropDown.dismissDropDown();
        // The highlight is taken from bottomRightPos, the index stored by the last bottom-right
        // pick.
        adapter.selectedPosition = activity.bottomRightPos;
        adapter.notifyDataSetChanged();
    }
}
