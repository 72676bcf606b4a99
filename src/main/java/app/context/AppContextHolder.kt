package app.context

import android.content.Context

/**
 * Wraps the application Context so it can be passed around as one typed holder.
 */
class AppContextHolder(val appContext: Context) {
    /** The scheme of the app's own deeplinks (as DeeplinkBuilder writes and DeeplinkParser reads them). */
    val schema: String = "jaltavik://"
}
