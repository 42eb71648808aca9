/*
 * Screen where the user picks an app shortcut for each of four watch-face corners and switches the
 * shortcut feature on or off. onCreate reads the watch type and, for digital faces, a JSON asset
 * that decides which corner rows show. It then restores the switch and the four corner indexes
 * from preferences into the dropdowns and the watch preview. syncShortcutToggle writes the public
 * position fields back to preferences, clears selectionChanged and sends a status string to the
 * watch on a new thread. onBackPressed asks before discarding while selectionChanged is set, and
 * onResume applies a pending toggle request according to subscription state.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import adhandlers.ExitAdHandler;

import ads.AdHelper;

import dropdown.DropdownAdapter;

import databinding.DialogInfoBinding;

import app.subscribe.ActivityAdapterClickListener;
import app.subscribe.ActivityClickListener;
import app.subscribe.ActivityDialogClickListener;
import handlers.ActivityDismissClickListener;
import app.subscribe.ActivityItemClickListener;
import app.subscribe.ShortcutBottomDropDownClickListener;
import handlers.ShortcutBottomLeftClickListener;
import app.subscribe.ShortcutBottomLeftItemClickListener;
import app.subscribe.ShortcutBottomRightItemClickListener;
import app.subscribe.ShortcutDropDownClickListener;
import app.subscribe.ShortcutDropDownResetClickListener;
import handlers.ShortcutInfoClickListener;
import app.subscribe.ShortcutItemClickListener;
import handlers.ShortcutTopRightResetClickListener;
import handlers.ToggleShortcutTask;

import helpers.DialogHelper;
import helpers.ShortcutTopLeftClickListener;
import helpers.ShortcutTopLeftResetClickListener;

import ja.NullChecks;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import wear.WearConnectionHelper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

public final class UKFlagShortcutActivity extends UKFlagBaseActivity {
    /**
     * Matches index 0 of the dropdown list, "None".
     */
    public static final int NO_POSITION = 0;
    /**
     * Each corner's chosen index into the eleven-entry dropdown list built in onCreate. The
     * constructor defaults 1 to 4 match the preference defaults used in onCreate and
     * syncShortcutToggle.
     */
    public int topLeftPos;
    public int topRightPos;
    public int bottomLeftPos;
    public int bottomRightPos;

    /**
     * Set only for digital watches, from the asset's is_bottom value. When it is true, only the
     * two top corner rows are shown.
     */
    public boolean isBottomWatch;
    /**
     * Read from "watch_type_digital" with a default of true, so a missing preference counts as
     * digital.
     */
    public boolean isDigitalWatch;
    /**
     * Assigned to this in onCreate. onBackPressed throws if it is still null, which happens if
     * onCreate failed before that assignment.
     */
    public UKFlagShortcutActivity context;
    /**
     * Read and cleared by onResume, which then turns the switch on only for subscribers.
     */
    public boolean shortcutToggleRequested;

    /**
     * The defaults give top-left "Alarm", top-right "Calendar", bottom-left "Find.Phone" and
     * bottom-right "Flash" in the dropdown list.
     */
    public UKFlagShortcutActivity() {
        super();
        topLeftPos = 1;
        topRightPos = 2;
        bottomLeftPos = 3;
        bottomRightPos = 4;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // new JSONObject and get throw the checked JSONException. The outer catch rethrows that,
        // and anything else, unchanged through sneakyThrow, so creation fails instead of
        // continuing with a half-built screen.
        try {
            super.onCreate(savedInstanceState);
            setContentView(getBinding().rootView);
            com.google.nativetemplates.utils.AdUtils.loadBanner(this, this, getBinding().bannerContainer);
            // The binding holds several sections. Here only the shortcut section and its toolbar
            // stay visible, and the style, theme, done, apply and bottom parts are hidden.
            getBinding().shortcutLayout.setVisibility(View.VISIBLE);
            getBinding().styleLayout.setVisibility(View.GONE);
            getBinding().themeLayout.setVisibility(View.GONE);
            getBinding().doneButton.setVisibility(View.GONE);
            getBinding().homeToolbar.setVisibility(View.GONE);
            getBinding().shortcutToolbar.setVisibility(View.VISIBLE);
            getBinding().applyButton.setVisibility(View.GONE);
            getBinding().bottomLayout.setVisibility(View.GONE);
            // Must happen before any back press, since onBackPressed reads this field.
            context = this;
            setSupportActionBar(getBinding().shortcutToolbar);
            // The up arrow enabled here is routed to onBackPressed by onOptionsItemSelected.
            if (getSupportActionBar() != null) {
                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                NullChecks.checkNotNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            isDigitalWatch = this.getPreferenceBilling().sharedPreferences.getBoolean("watch_type_digital", true);
            NullChecks.checkNotNull(getIntent().getStringExtra("selected_url_list"));
            getBinding().doneButton.setVisibility(View.GONE);

            if (isDigitalWatch) {
                // The path is relative to the assets root, e.g. assetFolder + "/ukflag_data.json".
                String file = assetFolder + "/ukflag_data.json";
                NullChecks.checkNotNullParameter(file, "file");
                String jsonData;
                try {
                    InputStream stream = this.getAssets().open(file);
                    NullChecks.checkNotNullExpressionValue(stream, "context.assets.open(file)");
                    // The buffer is sized from available() and filled by one read, then decoded as
                    // UTF-8.
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    Charset charset = StandardCharsets.UTF_8;
                    jsonData = new String(buffer, charset);
                } catch (IOException e) {
                    e.printStackTrace();
                    NullChecks.checkNotNull(null);
                    throw null;
                }

                JSONObject obj = new JSONObject(jsonData);
                // Both flags are read through toString(), so a JSON boolean or the string "true"
                // (any case) counts as true and anything else as false. A missing key makes get
                // throw JSONException.
                boolean isBottomWatch = Boolean.parseBoolean(obj.get("is_bottom").toString());
                this.isBottomWatch = isBottomWatch;
                boolean isLeft = Boolean.parseBoolean(obj.get("is_left").toString());

                // is_bottom takes precedence over is_left. Bottom shows only the top pair, is_left
                // false shows only the bottom pair, and is_left true shows the left column
                // (top-left and bottom-left).
                if (this.isBottomWatch) {
                    getBinding().topLeftLayout.setVisibility(View.VISIBLE);
                    getBinding().topRightLayout.setVisibility(View.VISIBLE);
                    getBinding().bottomLeftLayout.setVisibility(View.GONE);
                    getBinding().bottomRightLayout.setVisibility(View.GONE);
                } else if (!isLeft) {
                    getBinding().topLeftLayout.setVisibility(View.GONE);
                    getBinding().topRightLayout.setVisibility(View.GONE);
                    getBinding().bottomLeftLayout.setVisibility(View.VISIBLE);
                    getBinding().bottomRightLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().topLeftLayout.setVisibility(View.VISIBLE);
                    getBinding().topRightLayout.setVisibility(View.GONE);
                    getBinding().bottomLeftLayout.setVisibility(View.VISIBLE);
                    getBinding().bottomRightLayout.setVisibility(View.GONE);
                }
            } else {
                // Non-digital watches always show all four corner rows.
                getBinding().topLeftLayout.setVisibility(View.VISIBLE);
                getBinding().topRightLayout.setVisibility(View.VISIBLE);
                getBinding().bottomLeftLayout.setVisibility(View.VISIBLE);
                getBinding().bottomRightLayout.setVisibility(View.VISIBLE);
            }

            getBinding().infoButton.setOnClickListener(new ShortcutInfoClickListener(this));
            // The saved switch state, default off, sets the switch, the overlay visibility and
            // whether the preview draws shortcut icons.
            boolean toggleStatus = getPreferenceBilling().sharedPreferences.getBoolean("toggle_button_status", false);
            getBinding().shortcutSwitch.setChecked(toggleStatus);
            if (toggleStatus) {
                getBinding().disabledOverlay.setVisibility(View.GONE);
                getBinding().watchPreview.setShortCutVisible(true);
            } else {
                getBinding().disabledOverlay.setVisibility(View.VISIBLE);
                getBinding().watchPreview.setShortCutVisible(false);
            }

            getBinding().shortcutSwitch.setOnClickListener(new ActivityClickListener(this, 1));
            // Stored corner positions index this array from 0 to 10. Index 0 leaves the field text
            // unset, and a stored value above 10 would throw at setText.
            String[] dropDownTexts = {"None", "Alarm", "Calendar", "Find.Phone", "Flash", "G.Maps", "G.Play", "Settings", "Stopwatch", "Timer", "Translate"};
            // One adapter instance serves all four dropdowns.
            DropdownAdapter adapter = new DropdownAdapter(this, dropDownTexts);
            getBinding().topLeftDropDown.setAdapter(adapter);
            getBinding().topRightDropDown.setAdapter(adapter);
            getBinding().bottomLeftDropDown.setAdapter(adapter);
            getBinding().bottomRightDropDown.setAdapter(adapter);
            // Each corner is handled the same way: read its index with the default from the
            // constructor, keep it in the field, show its icon in the preview, then label the
            // dropdown. A missing TOP_LEFT gives 1, which shows "Alarm".
            int topLeftPos = this.getPreferenceBilling().sharedPreferences.getInt("TOP_LEFT", 1);
            this.topLeftPos = topLeftPos;
            getBinding().watchPreview.setTopLeft(getShortcutIcon(topLeftPos));

            if (topLeftPos > 0) {
                // Passing false to setText sets the text without filtering, so the suggestion list
                // does not pop up.
                getBinding().topLeftDropDown.setText(dropDownTexts[topLeftPos], false);
            }

            int topRightPos = this.getPreferenceBilling().sharedPreferences.getInt("TOP_RIGHT", 2);
            this.topRightPos = topRightPos;
            getBinding().watchPreview.setTopRight(getShortcutIcon(topRightPos));

            if (topRightPos > 0) {
                getBinding().topRightDropDown.setText(dropDownTexts[topRightPos], false);
            }

            int bottomLeftPos = this.getPreferenceBilling().sharedPreferences.getInt("BOTTOM_LEFT", 3);
            this.bottomLeftPos = bottomLeftPos;
            getBinding().watchPreview.setBottomLeft(getShortcutIcon(bottomLeftPos));

            if (bottomLeftPos > 0) {
                getBinding().bottomLeftDropDown.setText(dropDownTexts[bottomLeftPos], false);
            }

            int bottomRightPos = this.getPreferenceBilling().sharedPreferences.getInt("BOTTOM_RIGHT", 4);
            this.bottomRightPos = bottomRightPos;
            getBinding().watchPreview.setBottomRight(getShortcutIcon(bottomRightPos));

            if (bottomRightPos > 0) {
                getBinding().bottomRightDropDown.setText(dropDownTexts[bottomRightPos], false);
            }

            // Each dropdown gets its own item-click, click and end-icon listener objects, all
            // built with this activity and the shared adapter.
            getBinding().topLeftDropDown.setOnItemClickListener(new ActivityItemClickListener(this, adapter, 1));
            getBinding().topRightDropDown.setOnItemClickListener(new ShortcutItemClickListener(this, adapter));
            getBinding().bottomLeftDropDown.setOnItemClickListener(new ShortcutBottomLeftItemClickListener(this, adapter));
            getBinding().bottomRightDropDown.setOnItemClickListener(new ShortcutBottomRightItemClickListener(this, adapter));

            getBinding().topLeftDropDown.setOnClickListener(new ShortcutTopLeftClickListener(this, adapter, 2));
            getBinding().topLeftInput.setEndIconOnClickListener(new ShortcutTopLeftResetClickListener(this, adapter, 2));

            getBinding().topRightDropDown.setOnClickListener(new ActivityAdapterClickListener(this, adapter, 1));
            getBinding().topRightInput.setEndIconOnClickListener(new ShortcutTopRightResetClickListener(this, adapter));

            getBinding().bottomLeftDropDown.setOnClickListener(new ShortcutBottomLeftClickListener(this, adapter));
            getBinding().bottomLeftInput.setEndIconOnClickListener(new ShortcutDropDownClickListener(this, adapter));

            getBinding().bottomRightDropDown.setOnClickListener(new ShortcutDropDownResetClickListener(this, adapter));
            getBinding().bottomRightInput.setEndIconOnClickListener(new ShortcutBottomDropDownClickListener(this, adapter));

            // Checks for a watch that has the app; the answer comes back on the main thread.
            new WearConnectionHelper(this).verifyInstallation(new ShortcutMainThreadCallback(this));
        } catch (Throwable thrown) {
            // The method is not declared to throw, so sneakyThrow is used to let the original
            // exception out unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a new Dialog on every call from the DialogInfoBinding layout.
     */
    public final void showInfoDialog() {
        final Dialog dialog = new Dialog(this);
        DialogInfoBinding binding = DialogInfoBinding.inflate(this.getLayoutInflater());
        Window window = dialog.getWindow();
        // getWindow() can return null, so it is checked before setting the background.
        NullChecks.checkNotNull(window);
        // A transparent window, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.rootView);
        // Both buttons get listeners built with this activity and the dialog they belong to.
        binding.infoPositive.setOnClickListener(new ActivityDialogClickListener(this, dialog, 1));
        binding.infoNegative.setOnClickListener(new ActivityDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Stores the switch state and the four chosen corner indexes, then sends them to the watch.
     * With the defaults and the switch on, the message is "toggleShort_true_1_2_3_4".
     */
    public final void syncShortcutToggle(boolean enabled) {
        // The status string is built by reading these preferences back after the writes, not from
        // the fields directly.
        getPreferenceBilling().putBoolean("toggle_button_status", enabled);
        getPreferenceBilling().putInt("TOP_LEFT", topLeftPos);
        getPreferenceBilling().putInt("TOP_RIGHT", topRightPos);
        getPreferenceBilling().putInt("BOTTOM_LEFT", bottomLeftPos);
        getPreferenceBilling().putInt("BOTTOM_RIGHT", bottomRightPos);
        // Clearing the inherited selectionChanged makes the next back press skip the discard
        // dialog.
        selectionChanged = false;
        String status = "toggleShort_" + enabled + "_"
                + this.getPreferenceBilling().sharedPreferences.getInt("TOP_LEFT", 1) + "_"
                + this.getPreferenceBilling().sharedPreferences.getInt("TOP_RIGHT", 2) + "_"
                + this.getPreferenceBilling().sharedPreferences.getInt("BOTTOM_LEFT", 3) + "_"
                + this.getPreferenceBilling().sharedPreferences.getInt("BOTTOM_RIGHT", 4);
        // A fresh GoogleApiClient with only the Wearable API is built on each call and handed, not
        // yet connected here, to ToggleShortcutTask. That task runs on a new thread, off the UI
        // thread.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Wearable.API);
        GoogleApiClient wearClient = builder.build();
        new Thread(new ToggleShortcutTask(wearClient, status, this)).start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkNotNullParameter(item, "item");
        // The toolbar up arrow goes through the same back logic as the system back button, and
        // super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        UKFlagShortcutActivity activity;
        // With unsaved selection changes a "Discard Changes" dialog is shown. Otherwise the exit
        // ad handler gets a chance first, and the default back action runs only when tryShow
        // returns false.
        if (selectionChanged) {
            DialogHelper dialogHelper = DialogHelper.instance;
            activity = this.context;
            // context stays null only if onCreate did not reach its assignment, and then
            // throwUninitialized is called.
            if (activity == null) {
                NullChecks.throwUninitialized("context");
                throw null;
            } else {
                String title = "Discard Changes";
                String message = "Changes will not be saved. Do you want to proceed?";
                String positiveText = "YES";
                String negativeText = "NO";
                boolean cancelable = true;
                dialogHelper.show(activity, title, message, positiveText, negativeText, cancelable, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming writes back the last saved switch state and finishes without
                        // calling syncShortcutToggle, so the unsaved corner choices are not
                        // stored.
                        boolean savedStatus = UKFlagShortcutActivity.this.getPreferenceBilling().getBoolean("toggle_button_status", false);
                        UKFlagShortcutActivity.this.getPreferenceBilling().putBoolean("toggle_button_status", savedStatus);
                        UKFlagShortcutActivity.this.finish();
                    }

                    // Choosing NO leaves the user on the screen with the changes still pending.
                    @Override
                    public void onCancel() {
                    }
                });
            }

        } else {
            activity = this.context;
            if (activity == null) {
                NullChecks.throwUninitialized("context");
                throw null;
            } else {
                ExitAdHandler exitAdHandler = AdHelper.get(activity);
                UKFlagShortcutActivity currentContext = this.context;
                if (currentContext == null) {
                    NullChecks.throwUninitialized("context");
                    throw null;
                } else {
                    // Passing the activity a second time after AdHelper.get lets the handler show
                    // its ad from this screen.
                    if (!exitAdHandler.tryShow(currentContext, true)) {
                        super.onBackPressed();
                    }

                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        View adLayout = this.getBinding().adsLayout;
        // Subscription is checked again on each resume, so the ads area hides as soon as the user
        // has subscribed.
        if (this.getPreferenceBilling().isSubscribed()) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }

        // A pending request is handled once, because the flag is cleared first. Subscribers get
        // the switch turned on and saved, while others get it saved as off with the overlay shown.
        // Corner positions are not written and nothing is sent to the watch here.
        if (shortcutToggleRequested) {
            shortcutToggleRequested = false;
            boolean shortcutEnabled = false;
            if (this.getPreferenceBilling().isSubscribed()) {
                shortcutEnabled = true;
                this.getBinding().shortcutSwitch.setChecked(true);

                this.getPreferenceBilling().putBoolean("toggle_button_status", true);

                this.getBinding().disabledOverlay.setVisibility(View.GONE);
            } else {
                this.getPreferenceBilling().putBoolean("toggle_button_status", false);
                this.getBinding().shortcutSwitch.setChecked(false);
                this.getBinding().disabledOverlay.setVisibility(View.VISIBLE);
            }

            getBinding().watchPreview.setShortCutVisible(shortcutEnabled);
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
