package pl.valvotra.modivoapp

import app.startup.AppearanceStateCollector

/**
 * Called from MainActivity's lifecycle: onCreated after super.onCreate, onResumed in onResume.
 */
class ActivityEventsHandler(private val activity: MainActivity) {
    /** Hands each appearance mode the app stores on to the activity for as long as it lives. */
    suspend fun onCreated() {
        AppearanceStateCollector(activity).collect()
    }

    suspend fun onResumed() {
    }
}
