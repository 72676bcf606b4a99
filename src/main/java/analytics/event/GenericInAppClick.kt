package analytics.event

import app.json2.AnalyticsEvent

/**
 * Every field is nullable; each holds a value only when an InApp was shown, and is otherwise null.
 */
data class GenericInAppClick(
        val campaignName: String?,    // name of the InApp(if shown)
        val variantId: String?,       // id of the variant InApp(if shown)
        val formatName: String?,      // formatName of InApp(if shown)
        val typeName: String?         // typeName of InApp(if shown)
) : AnalyticsEvent
