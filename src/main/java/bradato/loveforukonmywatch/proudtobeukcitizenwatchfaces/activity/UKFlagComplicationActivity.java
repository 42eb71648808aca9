/*
 * Drives the complication screen on the shared base layout. onCreate hides the shortcut-only
 * parts, loads the saved left, right and center positions, and wires the three dropdowns to
 * listeners that share one adapter. applySelection is the one path that writes positions into the
 * fields, the dropdown texts and the preview, and it marks the selection as changed.
 * syncComplicationToggle saves the positions, sends them to the watch on a new thread and clears
 * that mark. Each position indexes both the complication names and the complication icons, so the
 * two resource arrays must line up.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import app.subscribe.ActivityAdapterClickListener;
import app.subscribe.ActivityDialogClickListener;
import app.subscribe.ActivityItemClickListener;
import app.subscribe.ComplicationDialogClickListener;
import app.subscribe.ComplicationDropDownClickListener;
import app.subscribe.ComplicationDropDownResetClickListener;
import app.subscribe.ComplicationItemClickListener;
import app.subscribe.ComplicationPremiumItemClickListener;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import dropdown.DropdownAdapter;
import databinding.DialogInfoBinding;
import handlers.ToggleShortcutTask;

/**
 * Screen for picking the watch's three complications (left, the premium one, at top left; right
 * at top right; center at bottom left), with a live preview, sync to the watch and reset.
 */
public final class UKFlagComplicationActivity extends UKFlagBaseActivity {
    /**
     * Position 0 stands for no complication; the bottom-right slot keeps it because this screen
     * hides that picker.
     */
    public static final int NO_POSITION = 0;
    /**
     * Start at entries 1, 2 and 3, matching defaultSelection and the preference defaults; onCreate
     * overwrites them.
     */
    public int topLeftPos = 1;
    public int topRightPos = 2;
    public int bottomLeftPos = 3;
    public int bottomRightPos = NO_POSITION;
    /**
     * Read only in onCreate from isSubscribed, so the value holds for the life of this screen.
     */
    public boolean premiumEnabled;
    /**
     * Never assigned in this class, so it stays false unless set from outside; it is only passed
     * to the preview.
     */
    public boolean isBottomWatch;
    /** Left, right and center entries that reset applies. */
    public final int[] defaultSelection = {1, 2, 3};
    /**
     * Complication names indexed by position; filled in onCreate before the first applySelection,
     * which reads it.
     */
    private String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content, so the views reached through getBinding are the
        // ones on screen.
        setContentView(getBinding().rootView);
        com.google.nativetemplates.utils.AdUtils.loadBanner(this, this, getBinding().bannerContainer);
        // Hides the parts of the shared layout that belong to the shortcut screen, plus the unused
        // bottom-right slot.
        getBinding().styleLayout.setVisibility(View.GONE);
        getBinding().themeLayout.setVisibility(View.GONE);
        getBinding().shortcutToolbar.setVisibility(View.GONE);
        getBinding().bottomLayout.setVisibility(View.GONE);
        getBinding().bottomRightLayout.setVisibility(View.GONE);
        getBinding().disabledOverlay.setVisibility(View.GONE);
        premiumEnabled = getPreferenceBilling().isSubscribed();
        // The switch shows the last stored on/off state, or false when nothing has been stored.
        getBinding().shortcutSwitch.setChecked(getPreferenceBilling().getBoolean("toggle_button_complication_status", false));

        names = getResources().getStringArray(R.array.complication_names);
        // All three dropdowns share this one adapter and any state it holds.
        DropdownAdapter adapter = new DropdownAdapter(this, names);
        getBinding().topLeftDropDown.setAdapter(adapter);
        getBinding().topRightDropDown.setAdapter(adapter);
        getBinding().bottomLeftDropDown.setAdapter(adapter);
        // Restores the saved positions, defaulting to entries 1, 2 and 3 on first run; each stored
        // value must be a valid index into names.
        applySelection(new int[]{getPreferenceBilling().getInt("l_position", 1), getPreferenceBilling().getInt("r_position", 2), getPreferenceBilling().getInt("c_position", 3)});
        // applySelection always marks the selection as changed, so the flag is cleared here and a
        // restored selection counts as saved.
        selectionChanged = false;

        getBinding().topLeftDropDown.setOnItemClickListener(new ComplicationPremiumItemClickListener(this, adapter));
        getBinding().topRightDropDown.setOnItemClickListener(new ActivityItemClickListener(this, adapter, 0));
        getBinding().bottomLeftDropDown.setOnItemClickListener(new ComplicationItemClickListener(this, adapter));
        getBinding().topLeftDropDown.setOnClickListener(new ComplicationDropDownClickListener(this, adapter));
        getBinding().bottomLeftDropDown.setOnClickListener(new ActivityAdapterClickListener(this, adapter, 0));
        getBinding().bottomLeftInput.setEndIconOnClickListener(new ComplicationDropDownResetClickListener(this, adapter));
        getBinding().infoButton.setOnClickListener(view -> showSyncDialog());
    }

    /** The sync dialog: its first choice sends the complications to the watch, the second resets them. */
    public final void showSyncDialog() {
        Dialog dialog = new Dialog(this);
        DialogInfoBinding binding = DialogInfoBinding.inflate(getLayoutInflater());
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.rootView);
        // Only the label changes here; the listener attached below decides what the button does.
        binding.infoNegative.setText("RESET");
        binding.infoPositive.setOnClickListener(new ComplicationDialogClickListener(this, dialog));
        binding.infoNegative.setOnClickListener(new ActivityDialogClickListener(this, dialog, 0));
        dialog.show();
    }

    /** Shows the given left, right and center entries in the pickers and the preview. */
    public final void applySelection(int[] selection) {
        // selection holds left, right and center in that order; it needs at least three entries,
        // each a valid index into names and the icon array.
        topLeftPos = selection[0];
        topRightPos = selection[1];
        bottomLeftPos = selection[2];
        // Passing false sets the text without filtering, so the dropdown list does not pop open.
        getBinding().topLeftDropDown.setText(names[topLeftPos], false);
        getBinding().topRightDropDown.setText(names[topRightPos], false);
        getBinding().bottomLeftDropDown.setText(names[bottomLeftPos], false);
        // Each slot's icon is looked up at the same position as its name; bottomRightPos is still
        // NO_POSITION on this screen.
        getBinding().watchPreview.updatePreview(getRes().getResourceId(topLeftPos, 0), getRes().getResourceId(topRightPos, 0), getRes().getResourceId(bottomLeftPos, 0), premiumEnabled, false, topLeftPos, bottomRightPos, isBottomWatch);
        // Set even when called from onCreate, which clears it straight afterwards.
        selectionChanged = true;
    }

    /** Stores the choices and sends "toggleCom_<on>_<left>_<right>_<center>" to the watch. */
    public final void syncComplicationToggle(boolean enabled) {
        // The switch state and the three positions are saved before sending, so this screen
        // restores them next time whatever happens to the message.
        getPreferenceBilling().putBoolean("toggle_button_complication_status", enabled);
        getPreferenceBilling().putInt("l_position", topLeftPos);
        getPreferenceBilling().putInt("r_position", topRightPos);
        getPreferenceBilling().putInt("c_position", bottomLeftPos);
        selectionChanged = false;
        // For example, enabled with left 1, right 2 and center 3 gives "toggleCom_true_1_2_3"; the
        // order is on/off, left, right, center.
        String status = "toggleCom_" + enabled + "_" + topLeftPos + "_" + topRightPos + "_" + bottomLeftPos;
        // A new API client is built on each call and handed, without being connected here, to the
        // task on its own thread together with the status string.
        GoogleApiClient wearClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        new Thread(new ToggleShortcutTask(wearClient, status, this)).start();
    }
}
