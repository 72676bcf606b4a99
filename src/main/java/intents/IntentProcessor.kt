package intents

import android.app.Activity

/**
 * Called with the activity whenever it gets a (sanitized) intent, before deep link handling.
 */
object IntentProcessor {
    fun process(activity: Activity) {
    }
}
