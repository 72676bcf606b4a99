package appevents

/**
 * Sent by MainActivity.onStart.
 */
object AppActivityStarted
