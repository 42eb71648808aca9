/*
 * Checks the background picker in five ways. Apply sends the chosen background to the watch as a
 * data item and remembers the choice. The watch-side service turns that item into a saved PNG and
 * preference entries. Analog faces carry extra fields and open at their own stored position. The
 * grid frames only the chosen cell. Two buttons open the shortcut and subscribe screens. Sent data
 * items collect in a static list on Wearable, cleared after each test.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service.UKFlagBGWearableListenerService;
import helpers.PreferenceBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    @After
    public void clearWear() {
        Wearable.dataItems.clear();
    }

    private UKFlagSelectWatchBGActivity open() {
        return Robolectric.buildActivity(UKFlagSelectWatchBGActivity.class).setup().get();
    }

    /** The colour of the frame drawn round a background of the grid. */
    private static int frame(android.widget.GridView grid, int position) {
        // The cell's current background drawable is expected to be a ColorDrawable. Its colour is
        // frame_color for the chosen cell and transparent for the others.
        return ((android.graphics.drawable.ColorDrawable) grid.getChildAt(position).getBackground().getCurrent()).getColor();
    }

    @Test
    public void applySendsTheBackgroundThatTheWatchSideSaves() throws Exception {
        UKFlagSelectWatchBGActivity activity = open();
        // selectedPos is set directly instead of tapping a cell.
        activity.selectedPos = 1;
        activity.findViewById(R.id.applyButton).performClick();

        assertEquals("Background sent to the watch", ShadowToast.getTextOfLatestToast());
        // Apply on the default digital face records the sent position under
        // selected_digital_last_pos.
        assertEquals(1, new PreferenceBilling(activity).getInt("selected_digital_last_pos", 0));
        UKFlagBGWearableListenerService service = Robolectric.setupService(UKFlagBGWearableListenerService.class);
        // onDataChanged runs on its own thread, which is joined before the looper is idled. That
        // way any work the service posts to the main thread has run before the asserts.
        Thread delivery = new Thread(() -> service.onDataChanged(new DataEventBuffer(Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED, Wearable.dataItems.get(0))))));
        delivery.start();
        delivery.join();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        // The image is saved under the files directory in digital data as bg_1.png, matching the
        // sent position 1. Its absolute path is stored under key 0.
        File saved = new File(service.getFilesDir(), "digital data/bg_1.png");
        assertTrue(saved.isFile());
        assertEquals(saved.getAbsolutePath(), watch.getString("0", null));
        assertTrue(watch.getBoolean("watch_type_digital", false));
        // The stored JSON only has to contain is_left for this test.
        assertTrue(watch.getString("jsonString", "").contains("is_left"));
    }

    @Test
    public void analogBackgroundCarriesTheOffsetsAndStartsAtItsStoredPosition() {
        PreferenceBilling preferences = new PreferenceBilling(org.robolectric.RuntimeEnvironment.getApplication());
        // Both values are written before the activity is built, and the screen opens on analog
        // position 1 with analog asset paths.
        preferences.putBoolean("watch_type_digital", false);
        preferences.putInt("selected_analog_pos", 1);
        UKFlagSelectWatchBGActivity activity = open();
        assertEquals(1, activity.selectedPos);
        assertTrue(activity.selectedUrls.get(1).startsWith("backgrounds/analog/"));
        android.widget.GridView grid = activity.findViewById(R.id.backgroundsGrid);
        int chosen = activity.getColor(R.color.frame_color);
        assertEquals(chosen, frame(grid, 1));
        // Tapping cell 0 moves the frame. Once the looper runs, cell 0 shows the frame colour and
        // cell 1 turns transparent.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.selectedPos);
        assertEquals(chosen, frame(grid, 0));
        assertEquals(android.graphics.Color.TRANSPARENT, frame(grid, 1));
        // Cell 1 is chosen again, so apply sends position 1.
        grid.getChildAt(1).performClick();

        activity.findViewById(R.id.applyButton).performClick();

        // Only the first queued data item is read. For an analog face it has type false, a
        // second_offset of 120 and a complication_color.
        com.google.android.gms.wearable.DataMap map = DataMapItem.fromDataItem(Wearable.dataItems.get(0)).getDataMap();
        assertFalse(map.getBoolean("type"));
        assertEquals(120, map.getInt("second_offset"));
        assertEquals("#eec869", map.getString("complication_color"));
        // The analog apply records its position under selected_analog_last_pos.
        assertEquals(1, preferences.getInt("selected_analog_last_pos", 0));
    }

    @Test
    public void shortcutsAndSubscribeButtonsOpenTheirScreens() {
        UKFlagSelectWatchBGActivity activity = open();
        activity.findViewById(R.id.shortcutsButton).performClick();
        Intent shortcuts = shadowOf(activity).getNextStartedActivity();
        assertEquals(UKFlagShortcutActivity.class.getName(), shortcuts.getComponent().getClassName());
        // The shortcut screen receives the selected background's path as selected_url_list and its
        // position as selected_pos, which is 0 on a fresh screen.
        assertEquals(activity.selectedUrls.get(0), shortcuts.getStringExtra("selected_url_list"));
        assertEquals(0, shortcuts.getIntExtra("selected_pos", -1));

        activity.findViewById(R.id.subscribeButton).performClick();
        assertEquals(UKFlagSubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
