/*
 * Turns a generic in-app message click into an analytics event named "inapp_click". Campaign,
 * variant, format and type are copied from the generic event and sent under snake_case keys.
 */
package app.analytics.events

import analytics.event.GenericInAppClick
import app.json2.FirebaseEvent

data class FirebaseInAppClick(
    val campaignName: String?,
    val variantId: String?,
    val formatName: String?,
    val typeName: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "inapp_click"

    /**
     * Every field is nullable, and this map keeps all four keys even when their values are null,
     * so consumers see the full key set on every event.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("campaign_name", campaignName),
            Pair("variant_id", variantId),
            Pair("format_name", formatName),
            Pair("type_name", typeName)
        )

    constructor(event: GenericInAppClick) : this(
        campaignName = event.campaignName,
        variantId = event.variantId,
        formatName = event.formatName,
        typeName = event.typeName
    )
}
