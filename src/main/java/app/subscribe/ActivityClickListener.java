/*
 * Handles a click by casting the stored activity to the type that its kind selects and acting on
 * it. Kind 0 runs the background activity's action handler and then schedules a delayed task. Kind
 * 1 makes the shortcut overlay and preview follow the switch. Any other kind closes the tutorial.
 * The activity passed in must match the kind, or the cast throws a ClassCastException on the first
 * click.
 */
package app.subscribe;

import android.view.View;

import androidx.appcompat.widget.z0_2;

import androidx.appcompat.app.AppCompatActivity;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagTutorialActivity;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which activity the target is and which action runs on click.
    public final int kind;
    public final AppCompatActivity target;

    public ActivityClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UKFlagSelectWatchBGActivity selectActivity = (UKFlagSelectWatchBGActivity) target;
                // The callback is built with the same activity that is passed to execute, so both
                // refer to one screen.
                selectActivity.getActionHandler().execute(selectActivity, new BackgroundSelectedCallback(selectActivity));
                // The runnable is built from the activity and the value 6 and runs on the view's
                // thread 500 ms after execute has been called.
                view.postDelayed(new z0_2(selectActivity, 6), 500L);
                return;
            case 1:
                UKFlagShortcutActivity shortcutActivity = (UKFlagShortcutActivity) target;
                // The activity is flagged as changed before the overlay and preview are updated.
                shortcutActivity.selectionChanged = true;
                View overlay;
                int visibility;
                // The overlay is hidden while the switch is on and shown while it is off.
                if (shortcutActivity.getBinding().shortcutSwitch.isChecked()) {
                    overlay = shortcutActivity.getBinding().disabledOverlay;
                    visibility = View.GONE;
                } else {
                    overlay = shortcutActivity.getBinding().disabledOverlay;
                    visibility = View.VISIBLE;
                }
                overlay.setVisibility(visibility);
                // This reads the same switch state again, so a checked switch both hides the
                // overlay and shows the shortcut.
                shortcutActivity.getBinding().watchPreview.setShortCutVisible(shortcutActivity.getBinding().shortcutSwitch.isChecked());
                return;
            default:
                // Every kind other than 0 and 1 lands here, including negative values.
                UKFlagTutorialActivity tutorialActivity = (UKFlagTutorialActivity) target;
                tutorialActivity.finish();
                return;
        }
    }
}
