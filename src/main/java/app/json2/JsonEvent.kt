package app.json2

/**
 * An event that goes out as a JSON user event (the retail events): its type name and the fields
 * of its payload.
 */
interface JsonEvent : AnalyticsEvent {
    val eventName: String

    val payload: Map<String, Any>
}
