/*
 * Checks the complication screen end to end. Picks in its corner drop-downs change the preview and
 * mark the screen as changed. The info dialog's positive button sends the choices to a reachable
 * watch as one text message, which the watch-side listener service then stores, and its negative
 * button restores the defaults. Watches and sent messages sit in static lists on Wearable, emptied
 * after each test so one test's watch or message cannot leak into the next.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagComplicationActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service.UKFlagBGWearableListenerService;
import dropdown.DropdownAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplicationTest {
    @After
    public void clearWear() {
        Wearable.nodes.clear();
        Wearable.sentMessages.clear();
    }

    @Test
    public void pickedComplicationsAreSyncedToTheWatch() throws Exception {
        // The watch is added before the activity is built, so it is already in the node list when
        // the screen starts.
        Wearable.nodes.add(ShortcutTest.WATCH_WITH_APP);
        UKFlagComplicationActivity activity = Robolectric.buildActivity(UKFlagComplicationActivity.class).setup().get();
        assertEquals("Steps", activity.getBinding().topRightDropDown.getText().toString());
        // The position is passed as both position and id, with a null parent and view, so the
        // listener works from the number alone. Top right gets entry 5, which the preview shows as
        // cp_weather.
        activity.getBinding().topRightDropDown.getOnItemClickListener().onItemClick(null, null, 5, 5);
        activity.getBinding().bottomLeftDropDown.getOnItemClickListener().onItemClick(null, null, 4, 4);
        assertEquals(R.drawable.cp_weather, ShortcutTest.iconOf(activity.getBinding().watchPreview.topRight));
        assertEquals(R.drawable.cp_heart, ShortcutTest.iconOf(activity.getBinding().watchPreview.bottomLeft));
        assertTrue(activity.selectionChanged);

        activity.getBinding().infoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.infoPositive).performClick();
        // The message arrives asynchronously, so the test polls, idling the main looper between
        // tries, until one has been sent.
        ShortcutTest.waitUntil(() -> !Wearable.sentMessages.isEmpty());

        MessageEvent message = Wearable.sentMessages.get(0);
        // The payload is separated by underscores: the command word, a flag, then the three corner
        // positions. Top left is still at its starting 1, and the two picks are 5 and 4.
        assertEquals("toggleCom_false_1_5_4", new String(message.getData()));
        // The phone also keeps its own copy of the right-hand position under r_position.
        assertEquals(5, activity.getPreferenceBilling().getInt("r_position", 0));
        UKFlagBGWearableListenerService service = Robolectric.setupService(UKFlagBGWearableListenerService.class);
        // The captured message is fed straight to the watch-side service, so the phone's format
        // and the watch's parsing are checked against each other.
        service.onMessageReceived(message);
        SharedPreferences watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals(5, watch.getInt("r_position", 0));
        assertEquals(4, watch.getInt("c_position", 0));
        assertTrue(watch.getBoolean("only_shortcut", false));
    }

    @Test
    public void premiumPickShowsOnlyForSubscribersAndResetAppliesTheDefaults() {
        UKFlagComplicationActivity activity = Robolectric.buildActivity(UKFlagComplicationActivity.class).setup().get();
        // Entry 2 is taken into topLeftPos, but without premium the preview's top-left icon stays
        // empty and reads 0.
        activity.getBinding().topLeftDropDown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(2, activity.topLeftPos);
        assertEquals(0, ShortcutTest.iconOf(activity.getBinding().watchPreview.topLeft));

        activity.getBinding().infoButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's negative button resets the top-left to its default 1, labelled Battery, and
        // closes the dialog.
        dialog.findViewById(R.id.infoNegative).performClick();
        assertEquals(1, activity.topLeftPos);
        assertEquals("Battery", activity.getBinding().topLeftDropDown.getText().toString());
        assertFalse(dialog.isShowing());

        activity.getPreferenceBilling().setPremiumActive(true);
        // The premium flag is set before a second activity is built. On that screen, the same
        // entry 2 shows as cp_steps in the top-left corner.
        UKFlagComplicationActivity premium = Robolectric.buildActivity(UKFlagComplicationActivity.class).setup().get();
        premium.getBinding().topLeftDropDown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(R.drawable.cp_steps, ShortcutTest.iconOf(premium.getBinding().watchPreview.topLeft));
    }

    @Test
    public void clickAndEndIconHandlersMarkTheirEntry() {
        UKFlagComplicationActivity activity = Robolectric.buildActivity(UKFlagComplicationActivity.class).setup().get();
        // Only the top-left drop-down's adapter is read. Clicking the bottom-left drop-down is
        // still expected to move its mark to 3, so the corner click handlers write into this one
        // adapter.
        DropdownAdapter adapter = (DropdownAdapter) activity.getBinding().topLeftDropDown.getAdapter();
        activity.getBinding().topLeftDropDown.performClick();
        assertEquals(1, adapter.selectedPosition);
        activity.getBinding().bottomLeftDropDown.performClick();
        assertEquals(3, adapter.selectedPosition);
    }
}
