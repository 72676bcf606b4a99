package appevents

/**
 * Stores the app events it receives, in the order they came.
 */
class AppEventStore(val args: AppEventStoreArgs) {
    val events = mutableListOf<Any>()

    fun onEvent(event: Any) {
        events += event
    }
}
