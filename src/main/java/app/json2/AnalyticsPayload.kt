package app.json2

/**
 * A part of an analytics event (a product, its category names) that gives its own parameters.
 */
interface AnalyticsPayload {
    fun toMap(): Map<String, Any?>
}
