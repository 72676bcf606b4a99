/*
 * Turns a generic in-app message close into an analytics event named "inapp_close". It carries the
 * same four nullable fields as the click and seen events.
 */
package app.analytics.events

import analytics.event.GenericInAppClose
import app.json2.FirebaseEvent

data class FirebaseInAppClose(
    val campaignName: String?,
    val variantID: String?,
    val formatName: String?,
    val typeName: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "inapp_close"

    /**
     * Although the property is spelled variantID, the key is "variant_id", so close, click and
     * seen events report the variant under one shared key.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("campaign_name", campaignName),
            Pair("variant_id", variantID),
            Pair("format_name", formatName),
            Pair("type_name", typeName)
        )

    constructor(event: GenericInAppClose) : this(
        campaignName = event.campaignName,
        variantID = event.variantID,
        formatName = event.formatName,
        typeName = event.typeName
    )
}
