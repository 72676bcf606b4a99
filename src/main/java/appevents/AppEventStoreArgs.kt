package appevents

/**
 * Arguments handed to AppEventStore through Koin's parametersOf.
 */
data class AppEventStoreArgs(val first: Any?, val second: Any?)
