package app.json2

/**
 * An event in the form Firebase Analytics logs it: its name and its parameters.
 */
interface FirebaseEvent : AnalyticsEvent {
    val eventName: String

    val params: Map<String, Any?>
}
