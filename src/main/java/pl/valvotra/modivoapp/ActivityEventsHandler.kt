package pl.valvotra.modivoapp

/**
 * Called from MainActivity's lifecycle: onCreated after super.onCreate, onResumed in onResume.
 */
class ActivityEventsHandler {
    suspend fun onCreated() {
    }

    suspend fun onResumed() {
    }
}
