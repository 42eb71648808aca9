/*
 * Reacts to a tap on a dropdown field on one of two editing screens, chosen by mode: 0 means a
 * UKFlagComplicationActivity, any other value means a UKFlagShortcutActivity. The tap closes that
 * screen's other dropdowns. It then sets the DropdownAdapter's selectedPosition to the position
 * the activity last stored for that slot, so the list highlights the current pick. All state lives
 * on the activity and the adapter; the listener only holds references to them.
 */
package app.subscribe;

import android.view.View;

import dropdown.DropdownAdapter;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagBaseActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;

public final class ActivityAdapterClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick. The activity passed in must match it, or the cast throws
     * ClassCastException on the first tap.
     */
    public final int mode;
    public final UKFlagBaseActivity activity;
    public final DropdownAdapter adapter;

    public ActivityAdapterClickListener(UKFlagBaseActivity activity, DropdownAdapter dropdownAdapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = dropdownAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UKFlagComplicationActivity complicationBaseActivity = (UKFlagComplicationActivity) this.activity;
                DropdownAdapter adapter = this.adapter;
                NullChecks.checkNotNullParameter(complicationBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(adapter, "$adapter");
                complicationBaseActivity.getBinding().topRightDropDown.dismissDropDown();
                complicationBaseActivity.getBinding().topLeftDropDown.dismissDropDown();
                // The position comes from the activity, not from the tap, so the highlight follows
                // the last item chosen. notifyDataSetChanged makes the list rebind its rows.
                adapter.selectedPosition = complicationBaseActivity.bottomLeftPos;
                adapter.notifyDataSetChanged();
                return;
            default:
                UKFlagShortcutActivity shortCutBaseActivity = (UKFlagShortcutActivity) this.activity;
                DropdownAdapter adapter2 = this.adapter;
                NullChecks.checkNotNullParameter(shortCutBaseActivity, "this$0");
                NullChecks.checkNotNullParameter(adapter2, "$adapter");
                shortCutBaseActivity.getBinding().topLeftDropDown.dismissDropDown();
                shortCutBaseActivity.getBinding().bottomLeftDropDown.dismissDropDown();
                shortCutBaseActivity.getBinding().bottomRightDropDown.dismissDropDown();
                adapter2.selectedPosition = shortCutBaseActivity.topRightPos;
                adapter2.notifyDataSetChanged();
                return;
        }
    }
}
