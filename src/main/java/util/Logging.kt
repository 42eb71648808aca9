/*
 * Writes a debug-level log line tagged with the context's package name.
 */
package util

import android.content.Context
import android.util.Log

/** Logs a message under the app's package name. */
fun logMessage(context: Context, message: String) {
    Log.d(context.packageName, message)
}
