package wear

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ResultReceiver
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable

import util.logMessage

/**
 * Looks up wear nodes and asks them to open this app's Play Store page; node results are reported
 * through a Listener.
 */
class WearConnectionHelper(val context: Context) {

    private var nodeClient: NodeClient? = null

    private var capabilityClient: CapabilityClient? = null

    private var connectedNodes: Set<Node>? = null

    private var wearNodes: List<Node>? = null

    private var client: GoogleApiClient? = null

    // link to the application page in the Play Store
    private val playStoreUri =
        "market://details?id=" + context.packageName
    private lateinit var listener: Listener

    /**
     * Handler() binds to the looper of the thread that builds this helper, so construction needs a
     * thread with a looper.
     */
    private val resultReceiver: ResultReceiver =
        object : ResultReceiver(Handler()) {
            override fun onReceiveResult(
                resultCode: Int,
                resultData: Bundle?
            ) {
                super.onReceiveResult(resultCode, resultData)
                // Only the two codes defined in the companion are expected; any other code throws.
                when (resultCode) {

                    RESULT_OK -> {
                        // no-op
                    }

                    // A failed companion-package lookup sends this same code locally, so that
                    // failure shows this toast too.
                    RESULT_FAILED -> {
                        Toast.makeText(
                            context,
                            "Play Store Request Failed. Wear device(s) may not support Play Store,  that is, the Wear device may be version 1.0.",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> throw IllegalStateException("Unexpected result $resultCode")
                }
            }
        }

    /**
     * Told the result of [verifyInstallation]: onDone when a wear node has the app, else onFailed.
     */
    interface Listener {
        fun onDone()
        fun onFailed()
    }

    /**
     * Callback handed to [connect].
     */
    interface ConnectionCallback {
        fun onConnected()
        fun onConnectionFailed()
    }

    companion object {
        private const val RESULT_OK = 0
        private const val RESULT_FAILED = 1
        // The capability the watch side of this app declares.
        private const val CAPABILITY_WEAR_APP = "verify_remote_ukflag_wear_app"
        /**
         * Stays silent until both node sets are known. An empty wear-node set is reported before
         * the connected-node check.
         */
        private fun notifyListener(connectionHelper: WearConnectionHelper) {
            if (connectionHelper.connectedNodes == null || connectionHelper.wearNodes == null) {
                return
            }
            if (connectionHelper.wearNodes!!.isEmpty()) {

                // scenario 1: there are no wear nodes
                connectionHelper.listener.onFailed()

            } else if (connectionHelper.connectedNodes!!.isEmpty()) {

                // scenario 2: there are wear nodes, but no connected nodes
                connectionHelper.listener.onFailed()
            } else {

                // scenario 3: there are wear nodes and connected nodes
                connectionHelper.listener.onDone()
            }
        }
    }

    fun connect(context: Context, callback: ConnectionCallback) {
        capabilityClient = Wearable.getCapabilityClient(context)

        nodeClient = Wearable.getNodeClient(context)

        // A client from an earlier call is released before a new one is made.
        client?.disconnect()
        val builder = GoogleApiClient.Builder(context)
        builder.addApi(Wearable.API)
        client = builder.build()
        client!!.connect()

        // connect only starts connecting; the new thread waits for the result before telling the
        // callback.
        var runnable = Runnable {
            client!!.blockingConnect()
            if (client!!.isConnected) {
                callback.onConnected()
            } else {
                callback.onConnectionFailed()
            }
        }

        // The callback runs on a new thread, not on the thread that called connect.
        var thread = Thread(runnable)
        thread.start()
    }
    /**
     * Asks every known node to open the app's Play Store page.
     */
    fun requestInstallOnWatches() {
        // There is nothing to request until wear nodes are known.
        if (wearNodes == null || wearNodes!!.isEmpty()) {
            return
        }
        val nodeApi = Wearable.getNodeClient(context)
        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(playStoreUri))

        for (node in wearNodes!!) {

            // look up the companion package for the node
            val nodeId = node.id
            // Each node is looked up on its own, so a failure shows one toast per failing node.
            nodeApi.getCompanionPackageForNode(nodeId).addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    if (task.isSuccessful) {
                        var companionPackage = task.result
                        // A null or empty lookup result falls back to the default package.
                        if (companionPackage == null || companionPackage.isEmpty()) {
                            // fall back to the Wear OS companion app package
                            companionPackage = "com.google.android.wearable.app"
                        }

                        val remoteIntent = Intent(
                            "com.google.android.wearable.intent.action.REMOTE_INTENT"
                        )
                            .setPackage(companionPackage)
                            .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
                            .putExtra(
                                "com.google.android.wearable.intent.extra.NODE_ID",
                                node.id
                            )

                        // copy the receiver through a parcel so it can be sent to another process
                        val parcel = Parcel.obtain()
                        resultReceiver.writeToParcel(parcel, 0)
                        // Rewind before reading, or createFromParcel would start after the written
                        // data.
                        parcel.setDataPosition(0)
                        val receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel)
                        // The copy has already been created, so the parcel can be released.
                        parcel.recycle()

                        // go to the play store to the app's page *on the Wear device*
                        context.sendBroadcast(
                            remoteIntent.putExtra(
                                "com.google.android.wearable.intent.extra.RESULT_RECEIVER",
                                receiverForSending
                            )
                        )
                    } else {
                        // the companion package lookup failed
                        resultReceiver.send(RESULT_FAILED, null)
                    }
                }
            })
        }
    }

    /**
     * Clears the known nodes and starts looking up wear devices; the results
     * are reported to [listener].
     */
    fun verifyInstallation(listener: Listener) {
        // Clearing both sets keeps notifyListener silent until both are filled again.
        connectedNodes = null
        wearNodes = null
        // Set before the coroutines run, because notifyListener reads this lateinit field.
        this.listener = listener

        // Both lookups wait off the main thread; the results are set and the listener told on the
        // main thread. A failed lookup counts as no nodes.
        CoroutineScope(Dispatchers.Main).launch {
            launch(Dispatchers.IO) {
                logMessage(context, "1 findWearDevicesWithApp")
                val nodesWithApp = try {
                    Tasks.await(Wearable.getCapabilityClient(context).getCapability(CAPABILITY_WEAR_APP, CapabilityClient.FILTER_ALL)).nodes
                } catch (e: Exception) {
                    emptySet<Node>()
                }
                withContext(Dispatchers.Main) {
                    connectedNodes = nodesWithApp
                    notifyListener(this@WearConnectionHelper)
                }
            }
            launch(Dispatchers.IO) {
                logMessage(context, "5 findAllWearDevices")
                val nodes = try {
                    Tasks.await(Wearable.getNodeClient(context).connectedNodes)
                } catch (e: Exception) {
                    emptyList<Node>()
                }
                withContext(Dispatchers.Main) {
                    wearNodes = nodes
                    notifyListener(this@WearConnectionHelper)
                }
            }
        }
    }

}
