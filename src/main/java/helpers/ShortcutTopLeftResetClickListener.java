/*
 * Opens the top-left corner's drop-down list on the shortcut screen and closes the other three, so
 * after the click only that corner's list is open. It then marks the top-left's current choice in
 * the given adapter and redraws the adapter.
 */
package helpers;

import android.view.View;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ShortcutTopLeftResetClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final UKFlagShortcutActivity activity;
    public final DropdownAdapter adapter;

    public ShortcutTopLeftResetClickListener(UKFlagShortcutActivity activity, DropdownAdapter dropdownAdapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UKFlagShortcutActivity activity = this.activity;
        DropdownAdapter adapter = this.adapter;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(adapter, "$adapter");
        // Unlike the plain top-left click handler, this handler opens the list itself instead of
        // only closing the others.
        activity.getBinding().topLeftDropDown.showDropDown();
        activity.getBinding().topRightDropDown.dismissDropDown();
        activity.getBinding().bottomLeftDropDown.dismissDropDown();
        activity.getBinding().bottomRightDropDown.dismissDropDown();
        adapter.selectedPosition = activity.topLeftPos;
        adapter.notifyDataSetChanged();
    }
}
