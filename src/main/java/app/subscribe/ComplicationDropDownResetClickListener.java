/*
 * Opens the bottom-left picker on the complication screen. It closes the top-left and top-right
 * lists, shows bottomLeftDropDown, and moves the adapter's highlight to bottomLeftPos.
 */
package app.subscribe;

import android.view.View;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;

public final class ComplicationDropDownResetClickListener implements View.OnClickListener {
    public final UKFlagComplicationActivity activity;
    public final DropdownAdapter adapter;

    public ComplicationDropDownResetClickListener(UKFlagComplicationActivity activity, DropdownAdapter dropdownAdapter) {
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UKFlagComplicationActivity activity = this.activity;
        DropdownAdapter adapter = this.adapter;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(adapter, "$adapter");
        activity.getBinding().topLeftDropDown.dismissDropDown();
        activity.getBinding().topRightDropDown.dismissDropDown();
        activity.getBinding().bottomLeftDropDown.showDropDown();
        // bottomLeftPos is updated by ComplicationItemClickListener on each pick, so reopening the
        // list marks the current choice. notifyDataSetChanged triggers the redraw.
        adapter.selectedPosition = activity.bottomLeftPos;
        adapter.notifyDataSetChanged();
    }
}
