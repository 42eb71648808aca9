/*
 * Receives data items and messages from a paired device and turns them into stored preferences and
 * asset files for the watch face, then tells it with a local broadcast. onDataChanged reads
 * matching data items, saves each listed asset into a digital or analog folder through
 * loadByteArrayFromAsset, records layout, offset and color settings, and broadcasts a BG_CHANGE
 * intent. onMessageReceived handles layout-only strings and loading start/stop signals the same
 * way. All writes go through the one editor created in onCreate, so onCreate must run before
 * either callback. If the watch face service isn't running afterwards, a background thread
 * messages the first connected node.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.io.FileUtils
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.UKFlagWatchFace

class UKFlagBGWearableListenerService: WearableListenerService() {
    /**
     * Message paths compared in onMessageReceived to pick which loading state is broadcast.
     */
    val START_LOADING_PATH = "/ukflag_wear_start_loading"
    val STOP_LOADING_PATH = "/ukflag_wear_stop_loading"
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // Only changed items at /ukflagmedata are handled; deleted items and other paths are
        // dropped.
        val events = dataEvents.filter { it.type == DataEvent.TYPE_CHANGED && it.dataItem.uri.path == "/ukflagmedata" }
        // Declared outside the loop and overwritten only by analog items, so these defaults (48,
        // 48, 120) matter only if an analog item lacks the keys; they are stored only in the
        // analog branch.
        var offset_hour = 48
        var offset_minute = 48
        var offset_second = 120
        for (event in events) {
            val dataMapItem = DataMapItem.fromDataItem(event.dataItem)
            val type = dataMapItem.dataMap.getBoolean("type")
            val is24HourFormat = dataMapItem.dataMap.getBoolean("is24Hour")
            // Missing keys give an empty string, and splitting it yields a single empty part, so
            // the prefix checks below fail and nothing is written.
            val jsonString = dataMapItem.dataMap.getString("jsonString","")
            val message = dataMapItem.dataMap.getString("shortcutString","")
            val messageSplit = message.split("_")
            val messageComp = dataMapItem.dataMap.getString("complicationString","")
            val messageSplitComp = messageComp.split("_")

            // For example "toggleShort_true_1_2_3_4" stores true and positions 1 to 4; fewer than
            // six parts throws an index error and a non-numeric part throws NumberFormatException.
            if(messageSplit[0] == "toggleShort") {
                editor.putBoolean("toggle_button_status", messageSplit[1].toBoolean()).apply()
                editor.putInt("tl_position", messageSplit[2].toInt()).apply()
                editor.putInt("tr_position", messageSplit[3].toInt()).apply()
                editor.putInt("bl_position", messageSplit[4].toInt()).apply()
                editor.putInt("br_position", messageSplit[5].toInt()).apply()
            }

            // This form carries two positions, while the message path form in onMessageReceived
            // also reads c_position.
            if(messageSplitComp[0] == "toggleCom") {
                editor.putBoolean("toggle_button_complication_status", messageSplitComp[1].toBoolean()).apply()
                editor.putInt("l_position", messageSplitComp[2].toInt()).apply()
                editor.putInt("r_position", messageSplitComp[3].toInt()).apply()
            }

            this.loggingHelper("common", "jsonString  :: $jsonString")

            var size = 0
            // True selects the digital layout (stored as watch_type_digital); both branches copy
            // the same indexed assets, and only the analog branch also reads offsets and color.
            if (type) {
                 size = dataMapItem.dataMap.getInt("size")
                this.loggingHelper("common", "size  :: $size")
                for (i in 0 until size) {
                    this.loggingHelper("common", "i  :: $i")
                    // Each index i names the key of one asset; that key is also used as the saved
                    // file name, and a missing key makes the !! below throw.
                    val assetKey = dataMapItem.dataMap.getString(i.toString())
                    this.loggingHelper("common", "assetKey  :: $assetKey")
                    val asset = dataMapItem.dataMap.getAsset(assetKey!!)
                    loadByteArrayFromAsset(asset,assetKey,i, type)
                }
            } else {
                 size = dataMapItem.dataMap.getInt("size")
                this.loggingHelper("common", "size  :: $size")
                offset_hour = dataMapItem.dataMap.getInt("hour_offset")
                offset_minute = dataMapItem.dataMap.getInt("minute_offset")
                offset_second = dataMapItem.dataMap.getInt("second_offset")
                // The complication color falls back to this default when the item has none; it is
                // kept in a field, so it persists across calls.
                colorcomplication = dataMapItem.dataMap.getString("complication_color","#eec869")
                for (i in 0 until size) {
                    this.loggingHelper("common", "i  :: $i")
                    val assetKey = dataMapItem.dataMap.getString(i.toString())
                    this.loggingHelper("common", "assetKey  :: $assetKey")
                    val asset = dataMapItem.dataMap.getAsset(assetKey!!)
                    loadByteArrayFromAsset(asset,assetKey,i, type)
                }
            }
            val timestamp = dataMapItem.dataMap.getLong("time")
            // The stored timestamp only moves forward: with latestTimestamp 500 and an item at
            // 400, it stays 500, though the item is still fully processed.
            if(timestamp >= latestTimestamp) {
                latestTimestamp = timestamp
                this.loggingHelper("common", "TeddyBGWearableListenerService - onDataChanged - timestamp :: $timestamp")
            }
            // These writes follow the asset copies, so saved files and their paths exist before
            // the broadcast fires.
            editor.putBoolean("watch_type_digital", type).apply()
            editor.putBoolean("is24Hour", is24HourFormat).apply()


            if (type) {
                editor.putInt("size", size).apply()
                editor.putString("jsonString", jsonString).apply()
            } else {
                editor.putInt("size", size).apply()
                editor.putInt("share_hour_offset", offset_hour).apply()
                editor.putInt("share_minute_offset", offset_minute).apply()
                editor.putInt("share_second_offset", offset_second).apply()
                editor.putString("share_complicaion_color", colorcomplication).apply()
            }
            editor.putLong("time_stamp", latestTimestamp).apply()
            // False marks a full update; onMessageReceived sets it true for layout-only changes.
            editor.putBoolean("only_shortcut", false).apply()
            val intent = Intent(packageName + ".BG_CHANGE")

            // Sent once per handled event, without extras.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)


            this.loggingHelper("common", "TeddyBGWearableListenerService - onDataChanged")
        }
        // Runs once after all events, even when none matched, checking whether the watch face
        // component is among the running services.
        var activeService = false
        val componentName = ComponentName(this, UKFlagWatchFace::class.java)
        val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE))
            if (service.service == componentName)
                activeService = true

        this.loggingHelper("common", "TeddyBGWearableListenerService - active service $activeService")
        if (!activeService) {
            val mGoogleApiClient: GoogleApiClient

            mGoogleApiClient = GoogleApiClient.Builder(this).addApi(Wearable.API).build()
            // The blocking connect and await calls run on a new thread; only the first connected
            // node is messaged, with path and payload "info dialog".
            val thread = Thread {
                mGoogleApiClient.blockingConnect()
                val nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await().nodes
                if (!nodes.isEmpty()) {
                    val node = nodes[0].id
                    val message = "info dialog"
                    val sendMessageResult =
                        Wearable.MessageApi.sendMessage(mGoogleApiClient, node, "info dialog", message.toByteArray()).await()
                    if (sendMessageResult.status.isSuccess) this.loggingHelper("common", "getRunningServices received Message: {$message} sent to: ${nodes[0].displayName}")
                    else this.loggingHelper("common", "getRunningServices received ERROR: failed to send Message:")
                }
                else this.toast("Wear OS Watch not connected")
                // Disconnects after the send attempt on both branches.
                mGoogleApiClient.disconnect()
            }
            thread.start()
        }
    }
    override fun onMessageReceived(messageEvent: MessageEvent) {
        this.loggingHelper("common", "TeddyBGWearableListenerService - onMessageReceived - Message path received on watch is ${messageEvent.path}")
        // Payload is underscore-separated, such as "toggleCom_true_1_2_3" with five parts; shorter
        // or non-numeric parts throw as in onDataChanged.
        if (messageEvent.path == "/message_path") {
            val msg = String(messageEvent.data)
            this.loggingHelper("common", "TeddyBGWearableListenerService - onMessageReceived - message $msg")
            val messageSplit = msg.split("_")
            // only_shortcut true tells receivers that only layout settings changed.
            if(messageSplit[0] == "toggleShort") {
                editor.putBoolean("only_shortcut", true).apply()
                editor.putBoolean("toggle_button_status", messageSplit[1].toBoolean()).apply()
                editor.putInt("tl_position", messageSplit[2].toInt()).apply()
                editor.putInt("tr_position", messageSplit[3].toInt()).apply()
                editor.putInt("bl_position", messageSplit[4].toInt()).apply()
                editor.putInt("br_position", messageSplit[5].toInt()).apply()
            }

            if(messageSplit[0] == "toggleCom") {
                editor.putBoolean("only_shortcut", true).apply()
                editor.putBoolean("toggle_button_complication_status", messageSplit[1].toBoolean()).apply()
                editor.putInt("l_position", messageSplit[2].toInt()).apply()
                editor.putInt("r_position", messageSplit[3].toInt()).apply()
                editor.putInt("c_position", messageSplit[4].toInt()).apply()
            }


            val intent = Intent(packageName + ".BG_CHANGE")
            // Receivers can tell this broadcast from data updates by the "from" extra.
            intent.putExtra("from","complication")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }else if(messageEvent.path == START_LOADING_PATH){
            val intent = Intent(packageName + ".BG_CHANGE")
            // Start sends LOADING true with STOPLOADING false; stop sends both true, so receivers
            // must check STOPLOADING to tell them apart.
            intent.putExtra("STOPLOADING",false)
            intent.putExtra("LOADING",true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }else if(messageEvent.path == STOP_LOADING_PATH){
            val intent = Intent(packageName + ".BG_CHANGE")
            intent.putExtra("LOADING",true)
            intent.putExtra("STOPLOADING",true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

    }

    /**
     * Copies one asset into the digital or analog folder under fileName and stores its path under
     * the index key; the await below blocks, so this must run off the main thread, as in
     * onDataChanged.
     */
    fun loadByteArrayFromAsset(asset: Asset?, fileName: String, index: Int, type: Boolean) {
        if (asset == null) {
            this.loggingHelper("common", "loadByteArrayFromAsset - asset null")
            throw IllegalArgumentException("Asset must be non-null")
        }
        // blocks until the asset's file descriptor is available
        val results = Wearable.getDataClient(this).getFdForAsset(asset)
        // Tasks.await throws if the task fails, so a failed fetch ends processing of the current
        // data change.
        val result = Tasks.await(results)
        val assetInputStream = result.inputStream

        // decode the stream into a byte array
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(4096)
        var bytesRead: Int
        // Reads in 4096-byte chunks until read returns -1 at end of stream.
        while (true) {
            bytesRead = assetInputStream.read(data)
            if (bytesRead == -1)
                break
            buffer.write(data, 0, bytesRead)
        }
        // Closing the stream releases the asset's file descriptor.
        assetInputStream.close()
        // Folder is chosen by type so digital and analog assets never share names.
        val baseDir = if (type) {
            File(filesDir.absolutePath+"/digital data")
        } else {
            File(filesDir.absolutePath+"/analog data")
        }
        val filePath = if (type) {
            filesDir.absolutePath+"/digital data/$fileName"
        } else {
            filesDir.absolutePath+"/analog data/$fileName"
        }
        val mFile = File(filePath)
        // Resolves the canonical path so names like "../x" are rejected; adding the separator
        // keeps a sibling such as "digital data2/x" from passing the prefix test.
        if (!mFile.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            this.loggingHelper("common", "loadByteArrayFromAsset - file name outside data folder :: $fileName")
            throw IllegalArgumentException("Asset file name must stay inside its data folder")
        }
        val bytes = buffer.toByteArray()
        val length = bytes.size
        var out: FileOutputStream? = null
        try {
            // FileUtils.openOutputStream creates missing parent folders, so the first save works
            // before either folder exists.
            out = FileUtils.openOutputStream(mFile)
            out.write(bytes, 0, length)
            out.close()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
            }
        }
        this.loggingHelper("common", "TeddyBGWearableListenerService - loadByteArrayFromAsset - saved :: $fileName" )
        // Key is the asset index, value the absolute path; for example key "0" holds the first
        // asset's file.
        editor.putString(index.toString(),filePath).apply()
    }

    /**
     * Single editor shared by all callbacks and set in onCreate; each apply writes asynchronously.
     */
    lateinit var editor: SharedPreferences.Editor
    /**
     * Starts at zero for each service instance and isn't read back from preferences, so the first
     * item after a restart always updates it.
     */
    var latestTimestamp: Long = 0L
    /**
     * Overwritten by each analog update before it is stored.
     */
    var colorcomplication: String = "#FFBDBE"
    override fun onCreate() {
        super.onCreate()
        val appName = resources.getString(R.string.app_name)
        // Preferences file is named after the app name string and kept private to the app.
        val pref = getSharedPreferences(appName, Context.MODE_PRIVATE)
        editor = pref.edit()
        this.loggingHelper("common", "TeddyBGWearableListenerService - onCreate")
    }

    /**
     * Only defers to the base class; nothing here needs releasing.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
