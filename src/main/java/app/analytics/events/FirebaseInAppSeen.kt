/*
 * Turns a generic in-app message impression into an analytics event named "inapp_seen". Its fields
 * are copied one-to-one from the generic event.
 */
package app.analytics.events

import analytics.event.GenericInAppSeen
import app.json2.FirebaseEvent

data class FirebaseInAppSeen(
    val campaignName: String?,
    val variantID: String?,
    val formatName: String?,
    val typeName: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "inapp_seen"

    /**
     * Null fields stay in the map as null values, and the keys match the click and close events
     * exactly.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("campaign_name", campaignName),
            Pair("variant_id", variantID),
            Pair("format_name", formatName),
            Pair("type_name", typeName)
        )

    constructor(event: GenericInAppSeen) : this(
        campaignName = event.campaignName,
        variantID = event.variantID,
        formatName = event.formatName,
        typeName = event.typeName
    )
}
