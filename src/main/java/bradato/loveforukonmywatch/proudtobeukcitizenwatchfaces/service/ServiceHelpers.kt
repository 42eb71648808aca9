/*
 * Extension helpers that any Context can call: one writes a debug log line under the given tag,
 * and the other queues a long toast on the main thread.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

/**
 * Logs at debug level; the receiver Context is not used.
 */
fun Context.loggingHelper(tag: String, message: String) {
    Log.d(tag, message)
}

/** Shows a toast; it is posted to the main looper, so a worker thread may call it. */
fun Context.toast(message: String) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
}
