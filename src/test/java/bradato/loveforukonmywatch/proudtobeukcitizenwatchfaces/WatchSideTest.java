package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service.UKFlagBGWearableListenerService;
import wear.WearConnectionHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchSideTest {
    private UKFlagBGWearableListenerService service;
    private SharedPreferences watch;
    /**
     * Filled by the local receiver on the main thread. LocalBroadcastManager delivers through the
     * main looper, so this list is read only after that looper is idled.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void createService() {
        service = Robolectric.setupService(UKFlagBGWearableListenerService.class);
        // The file named by the app_name string, in private mode. Opening it through the service's
        // context gives the same file the service writes.
        watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Only intents whose action is the package name followed by .BG_CHANGE match the filter,
        // so other local broadcasts are not counted.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(service.getPackageName() + ".BG_CHANGE"));
    }

    @After
    public void clearWear() {
        // These lists outlive a single test. A node or message left behind would change the next
        // test's node lookups and message counts.
        Wearable.nodes.clear();
        Wearable.sentMessages.clear();
        Wearable.dataItems.clear();
    }

    /**
     * Builds a map with one asset: size 1 and key "0" name the asset entry, which holds three
     * bytes. The other fields are fixed. From them the tests expect tl_position 6, the first
     * number in the shortcut string, and r_position 4, the second number of the complication
     * string.
     */
    private DataItem item(String path, boolean digital, String assetKey, long time) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        DataMap map = request.getDataMap();
        map.putBoolean("type", digital);
        map.putInt("size", 1);
        map.putString("0", assetKey);
        map.putAsset(assetKey, Asset.createFromBytes(new byte[]{1, 2, 3}));
        map.putLong("time", time);
        map.putInt("second_offset", 90);
        map.putString("shortcutString", "toggleShort_true_6_7_8_9");
        map.putString("complicationString", "toggleCom_true_3_4");
        // Tasks.forResult gives an already finished task, so getResult returns the stored item
        // without waiting.
        return Wearable.getDataClient(service).putDataItem(request.asPutDataRequest()).getResult();
    }

    /** Delivers the events off the main thread, as the host does, and returns what it threw. */
    private Throwable deliver(DataEvent... events) throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread delivery = new Thread(() -> service.onDataChanged(new DataEventBuffer(Arrays.asList(events))));
        // An exception in onDataChanged ends only this thread. The handler keeps it so the test
        // can assert on it instead of losing it.
        delivery.setUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        delivery.start();
        // The uncaught handler runs on the delivery thread before that thread ends, so after join
        // the captured value is final.
        delivery.join();
        // Idling afterwards lets any broadcast the service sent reach the receiver before the
        // caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
        return thrown.get();
    }

    @Test
    public void dataChangeSavesTheAnalogDataAndTogglesAndBroadcasts() throws Exception {
        // No throwable may escape. Type false stores the asset under "analog data" by its key, and
        // time 50 becomes time_stamp.
        assertNull(deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/ukflagmedata", false, "bg.png", 50L))));

        assertTrue(new File(service.getFilesDir(), "analog data/bg.png").isFile());
        assertEquals(90, watch.getInt("share_second_offset", 0));
        // The map carries no colour, yet this key is expected to hold #eec869.
        assertEquals("#eec869", watch.getString("share_complicaion_color", null));
        assertEquals(6, watch.getInt("tl_position", 0));
        assertEquals(4, watch.getInt("r_position", 0));
        assertEquals(50L, watch.getLong("time_stamp", 0));
        // Read with default true, so passing proves that false was actually stored.
        assertFalse(watch.getBoolean("only_shortcut", true));
        assertEquals(1, broadcasts.size());
        // With no node in Wearable.nodes, the service is expected to toast that no watch is
        // connected. The toast comes from another thread, so the test waits for it.
        ShortcutTest.waitUntil(() -> "Wear OS Watch not connected".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otherPathsDeletionsAndEscapingAssetKeysAreNotSaved() throws Exception {
        // Both events must be ignored, the first for its path and the second because it is a
        // deletion. So no preference is written and nothing is broadcast.
        deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/other", true, "a.png", 1L)),
                new DataEvent(DataEvent.TYPE_DELETED, item("/ukflagmedata", true, "b.png", 1L)));
        assertFalse(watch.contains("watch_type_digital"));
        assertTrue(broadcasts.isEmpty());

        // The key ../x would climb out of the data folder into filesDir itself. The service must
        // throw IllegalArgumentException, which deliver returns, and write no file x there.
        Throwable thrown = deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/ukflagmedata", true, "../x", 1L)));
        assertTrue(thrown instanceof IllegalArgumentException);
        assertFalse(new File(service.getFilesDir(), "x").exists());
    }

    @Test
    public void timestampOnlyMovesForward() throws Exception {
        // The second item carries the older time 100. time_stamp must stay 200, so only a later
        // time replaces the stored one.
        deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/ukflagmedata", true, "a.png", 200L)));
        deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/ukflagmedata", true, "a.png", 100L)));
        assertEquals(200L, watch.getLong("time_stamp", 0));
    }

    @Test
    public void infoDialogGoesToTheFirstConnectedWatch() throws Exception {
        // This time a watch with the app is connected, so the service must send it a message
        // rather than toast.
        Wearable.nodes.add(ShortcutTest.WATCH_WITH_APP);
        deliver(new DataEvent(DataEvent.TYPE_CHANGED, item("/ukflagmedata", true, "a.png", 1L)));
        ShortcutTest.waitUntil(() -> !Wearable.sentMessages.isEmpty());
        assertEquals("info dialog", Wearable.sentMessages.get(0).getPath());
        assertEquals("watch-1", Wearable.sentMessages.get(0).getSourceNodeId());
    }

    @Test
    public void loadingMessagesBroadcastTheirExtras() {
        // Called directly on the test thread. Start must broadcast STOPLOADING false and stop must
        // broadcast true; each read uses the opposite default, so passing proves the extra was
        // set. The third path matches neither. Although its bytes look like a shortcut string, it
        // must cause no broadcast and no tl_position.
        service.onMessageReceived(new MessageEvent("watch-1", "/ukflag_wear_start_loading", new byte[0]));
        service.onMessageReceived(new MessageEvent("watch-1", "/ukflag_wear_stop_loading", new byte[0]));
        service.onMessageReceived(new MessageEvent("watch-1", "/elsewhere", "toggleShort_true_1_1_1_1".getBytes()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, broadcasts.size());
        assertFalse(broadcasts.get(0).getBooleanExtra("STOPLOADING", true));
        assertTrue(broadcasts.get(1).getBooleanExtra("STOPLOADING", false));
        assertFalse(watch.contains("tl_position"));
    }

    @Test
    public void helperConnectsAndReportsTheWatchWithTheApp() throws Exception {
        WearConnectionHelper helper = new WearConnectionHelper(service);
        AtomicBoolean connected = new AtomicBoolean();
        // onConnected may arrive from another thread, so the test waits for the flag before
        // checking installations.
        helper.connect(service, new WearConnectionHelper.ConnectionCallback() {
            public void onConnected() {
                connected.set(true);
            }

            public void onConnectionFailed() {
            }
        });
        ShortcutTest.waitUntil(connected::get);

        List<String> answers = new ArrayList<>();
        WearConnectionHelper.Listener listener = new WearConnectionHelper.Listener() {
            public void onDone() {
                answers.add("done");
            }

            public void onFailed() {
                answers.add("failed");
            }
        };
        // watch-2, built with an empty set, must make the check answer failed. Once the watch with
        // the app is added, the next check answers done. Each check adds one answer, so each wait
        // targets the next list size.
        Wearable.nodes.add(new com.google.android.gms.wearable.Node("watch-2", "Bare watch", java.util.Collections.emptySet(), "com.example.companion"));
        helper.verifyInstallation(listener);
        ShortcutTest.waitUntil(() -> answers.size() == 1);
        assertEquals("failed", answers.get(0));

        Wearable.nodes.add(ShortcutTest.WATCH_WITH_APP);
        helper.verifyInstallation(listener);
        ShortcutTest.waitUntil(() -> answers.size() == 2);
        assertEquals("done", answers.get(1));
    }

    @Test
    public void installRequestGoesToEachWatchsCompanionOrToastsTheFailure() throws Exception {
        WearConnectionHelper helper = new WearConnectionHelper(service);
        // Nodes are added in this order, and the broadcasts are expected in the same order. First
        // comes the companion package of watch-2. Then comes the Wear app with watch-1's id and a
        // Play Store link for this package.
        Wearable.nodes.add(new com.google.android.gms.wearable.Node("watch-2", "Bare watch", java.util.Collections.emptySet(), "com.example.companion"));
        Wearable.nodes.add(ShortcutTest.WATCH_WITH_APP);
        AtomicBoolean answered = new AtomicBoolean();
        // The installation check runs to completion before the install request, the order this
        // test relies on.
        helper.verifyInstallation(new WearConnectionHelper.Listener() {
            public void onDone() {
                answered.set(true);
            }

            public void onFailed() {
            }
        });
        ShortcutTest.waitUntil(answered::get);

        helper.requestInstallOnWatches();
        shadowOf(Looper.getMainLooper()).idle();
        // The requests go out as broadcasts on the application, which Robolectric records in
        // order.
        List<Intent> sent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("com.example.companion", sent.get(0).getPackage());
        assertEquals("com.google.android.wearable.app", sent.get(1).getPackage());
        assertEquals("watch-1", sent.get(1).getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"));
        Intent playStore = sent.get(1).getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        assertEquals("market://details?id=" + service.getPackageName(), playStore.getDataString());

        // With no nodes left, the request must end in a toast that starts with Play Store Request
        // Failed, shown asynchronously.
        Wearable.nodes.clear();
        helper.requestInstallOnWatches();
        ShortcutTest.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Play Store Request Failed"));
    }
}
