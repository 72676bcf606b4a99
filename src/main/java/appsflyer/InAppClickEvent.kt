/*
 * Turns a generic in-app click into mod_inapp_click with up to four string entries: campaign,
 * variant, format and type name. Every field is nullable. Each read of params rebuilds the map and
 * keeps only the entries the param helper returns as non-null.
 */
package appsflyer

import app.analytics.stringParam
import analytics.event.GenericInAppClick
import tracking.AppsFlyerEvent

class InAppClickEvent(event: GenericInAppClick) : AppsFlyerEvent {
    private val campaignName: String? = event.campaignName
    private val variantId: String? = event.variantId
    private val formatName: String? = event.formatName
    private val typeName: String? = event.typeName

    override val eventName get() = "mod_inapp_click"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("campaign_name", campaignName),
            stringParam("variant_id", variantId),
            stringParam("format_name", formatName),
            stringParam("type_name", typeName)
        ).toMap()

    /**
     * Nullable fields compare with !=, so two events that both lack a value count as equal on that
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppClickEvent) return false

        if (campaignName != other.campaignName) return false
        if (variantId != other.variantId) return false
        if (formatName != other.formatName) return false
        if (typeName != other.typeName) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null reference returns 0, so missing fields fold in without throwing;
     * the multiplier of 31 keeps field order significant.
     */
    override fun hashCode(): Int {
        var result = campaignName.hashCode()
        result = 31 * result + variantId.hashCode()
        result = 31 * result + formatName.hashCode()
        result = 31 * result + typeName.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerInAppClick(campaignName=$campaignName, variantId=$variantId, formatName=$formatName, typeName=$typeName)"
    }
}
