/*
 * Checks the shortcut screen: the enable switch and its overlay, which corners are offered for
 * digital and analog faces, and syncing picks to the watch and reading them back. It also covers
 * the dialogs for a missing watch and for a non-subscriber, and the discard prompt on back. Every
 * screen is built with a digital background path in the intent. The static node, message, product
 * and purchase lists are cleared after each test, and the helpers here are reused by
 * ComplicationTest.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service.UKFlagBGWearableListenerService;
import dropdown.DropdownAdapter;
import helpers.PreferenceBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    /**
     * Tests that add this node take the path where a watch with the app is found. With the node
     * list empty the screen takes the no-watch path, as withNoWatchTheUserIsTold shows.
     */
    static final Node WATCH_WITH_APP = new Node("watch-1", "Watch", Collections.singleton("verify_remote_ukflag_wear_app"), null);
    private final PreferenceBilling preferences = new PreferenceBilling(RuntimeEnvironment.getApplication());

    @After
    public void clearWear() {
        Wearable.nodes.clear();
        Wearable.sentMessages.clear();
        g3.b_2.products.clear();
        g3.b_2.launchedPurchases.clear();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, and idles the main looper
        // each round so posted work can run. The final assert fails the test if the condition
        // never became true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ActivityController<UKFlagShortcutActivity> open() {
        return Robolectric.buildActivity(UKFlagShortcutActivity.class, new android.content.Intent().putExtra("selected_url_list", "backgrounds/digital/bg_0.png"));
    }

    static int iconOf(android.widget.ImageView view) {
        // Returns the resource id the ImageView's drawable was made from, or 0 when it has no
        // drawable, which is how a cleared corner reads.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void pick(android.widget.AutoCompleteTextView dropDown, int position) {
        // Calls the drop-down's item listener directly, with the position also as id, so no popup
        // has to be shown.
        dropDown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    @Test
    public void pickedCornersAreSyncedToTheWatchAndShownAgain() throws Exception {
        // Premium is set and the watch added before the screen is built. The switch click below
        // then turns shortcuts on.
        preferences.setPremiumActive(true);
        Wearable.nodes.add(WATCH_WITH_APP);
        UKFlagShortcutActivity activity = open().setup().get();
        activity.getBinding().shortcutSwitch.performClick();
        pick(activity.getBinding().topLeftDropDown, 5);
        pick(activity.getBinding().bottomLeftDropDown, 10);
        assertEquals(R.drawable.sc_maps, iconOf(activity.getBinding().watchPreview.topLeft));
        assertTrue(activity.selectionChanged);

        activity.getBinding().infoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.infoPositive).performClick();
        waitUntil(() -> !Wearable.sentMessages.isEmpty());

        MessageEvent message = Wearable.sentMessages.get(0);
        assertEquals("/message_path", message.getPath());
        // After the command word and the switch state, the payload lists all four corners in the
        // order top-left, top-right, bottom-left, bottom-right. That gives the picks 5 and 10
        // beside the untouched defaults 2 and 4 of the right-hand corners, which are hidden on a
        // digital face.
        assertEquals("toggleShort_true_5_2_10_4", new String(message.getData()));
        UKFlagBGWearableListenerService service = Robolectric.setupService(UKFlagBGWearableListenerService.class);
        // The message is fed straight to the watch-side service, which stores each corner and the
        // switch state under its own keys.
        service.onMessageReceived(message);
        android.content.SharedPreferences watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals(5, watch.getInt("tl_position", 0));
        assertEquals(10, watch.getInt("bl_position", 0));
        assertTrue(watch.getBoolean("toggle_button_status", false));

        // A screen opened afterwards starts from the saved choices: entry 5 shown as G.Maps and
        // the switch on.
        UKFlagShortcutActivity reopened = open().setup().get();
        assertEquals("G.Maps", reopened.getBinding().topLeftDropDown.getText().toString());
        assertTrue(reopened.getBinding().shortcutSwitch.isChecked());
    }

    @Test
    public void cornersShownFollowTheFaceDataOrAllForAnalog() {
        UKFlagShortcutActivity digital = open().setup().get();
        assertEquals(View.VISIBLE, digital.getBinding().topLeftLayout.getVisibility());
        // With a digital background only the left corners are offered. shortcutLayout is shown and
        // styleLayout is hidden.
        assertEquals(View.GONE, digital.getBinding().topRightLayout.getVisibility());
        assertEquals(View.VISIBLE, digital.getBinding().bottomLeftLayout.getVisibility());
        assertEquals(View.GONE, digital.getBinding().bottomRightLayout.getVisibility());
        assertEquals(View.VISIBLE, digital.getBinding().shortcutLayout.getVisibility());
        assertEquals(View.GONE, digital.getBinding().styleLayout.getVisibility());

        // Once the face type is stored as analog, the right-hand corners are offered too.
        preferences.putBoolean("watch_type_digital", false);
        UKFlagShortcutActivity analog = open().setup().get();
        assertEquals(View.VISIBLE, analog.getBinding().topRightLayout.getVisibility());
        assertEquals(View.VISIBLE, analog.getBinding().bottomRightLayout.getVisibility());
    }

    @Test
    public void switchFlipsTheOverlayAndThePreviewIcons() {
        UKFlagShortcutActivity activity = open().setup().get();
        // With no stored switch state, shortcuts start off: the overlay covers the controls and
        // the preview icons are invisible.
        assertEquals(View.VISIBLE, activity.getBinding().disabledOverlay.getVisibility());
        assertEquals(View.INVISIBLE, activity.getBinding().watchPreview.topLeft.getVisibility());

        // One click turns the switch on, removes the overlay, shows the icons and counts as a
        // change.
        activity.getBinding().shortcutSwitch.performClick();

        assertEquals(View.GONE, activity.getBinding().disabledOverlay.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().watchPreview.topLeft.getVisibility());
        assertTrue(activity.selectionChanged);
    }

    @Test
    public void cornerHandlersMarkTheirCurrentEntry() {
        UKFlagShortcutActivity activity = open().setup().get();
        DropdownAdapter adapter = (DropdownAdapter) activity.getBinding().topLeftDropDown.getAdapter();
        // The top-left adapter holds 11 entries. Each corner click below writes that corner's
        // current position into it, giving the defaults 2 for top right, 4 for bottom right, 1 for
        // top left and 3 for bottom left.
        assertEquals(11, adapter.getCount());
        activity.getBinding().topRightDropDown.performClick();
        assertEquals(2, adapter.selectedPosition);
        activity.getBinding().bottomRightDropDown.performClick();
        assertEquals(4, adapter.selectedPosition);
        activity.getBinding().topLeftDropDown.performClick();
        assertEquals(1, adapter.selectedPosition);
        activity.getBinding().bottomLeftDropDown.performClick();
        assertEquals(3, adapter.selectedPosition);
    }

    @Test
    public void withNoWatchTheUserIsTold() throws Exception {
        open().setup();
        // With no node listed, the screen's watch check ends in the not-connected alert. The alert
        // appears asynchronously, so the test waits for it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Wear OS Watch not connected", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void nonSubscriberWithAWatchIsAskedToSubscribeAndTheSwitchIsForcedOff() throws Exception {
        // The setup is a stored switch state of on, a product to buy and a watch present, but no
        // premium flag.
        preferences.putBoolean("toggle_button_status", true);
        g3.b_2.products.add(new g3.ProductDetails("all_features", "inapp", "All features", "£1.99"));
        Wearable.nodes.add(WATCH_WITH_APP);
        ActivityController<UKFlagShortcutActivity> controller = open().setup();
        UKFlagShortcutActivity activity = controller.get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Premium feature", shadowOf(dialog).getTitle().toString());

        // The positive button starts the purchase of all_features, recorded in the launched
        // purchase list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("all_features", g3.b_2.launchedPurchases.get(0));
        // The pause and resume cycle makes the screen check again. Premium is still false, so the
        // switch is forced off, its stored state cleared, and the overlay and ads layout shown.
        controller.pause().resume();

        assertFalse(activity.getBinding().shortcutSwitch.isChecked());
        assertFalse(preferences.getBoolean("toggle_button_status", true));
        assertEquals(View.VISIBLE, activity.getBinding().disabledOverlay.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().adsLayout.getVisibility());
    }

    @Test
    public void backAsksToDiscardUnsavedChanges() {
        UKFlagShortcutActivity activity = open().setup().get();
        // Picking entry 6 makes the screen changed, so back raises Discard Changes. The negative
        // button keeps the screen open.
        pick(activity.getBinding().topLeftDropDown, 6);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard Changes", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The positive button finishes the screen without saving, so TOP_LEFT never gets the
        // picked 6.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, preferences.getInt("TOP_LEFT", 1));

        UKFlagShortcutActivity unchanged = open().setup().get();
        // With nothing changed, the toolbar's home item finishes the screen straight away.
        unchanged.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(unchanged.isFinishing());
    }
}
