package debug

import android.util.Log

/**
 * Debug-level messages under one tag.
 */
object DebugLog {
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
