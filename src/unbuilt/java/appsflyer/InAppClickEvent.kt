package appsflyer

import analytics.event.GenericInAppClick
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * All four fields may be null; the mapper pairs for null values are dropped by listOfNotNull.
 */
class InAppClickEvent(event: GenericInAppClick) : AnalyticsEvent {
    private val campaignName: String? = event.campaignName
    private val variantId: String? = event.variantId
    private val formatName: String? = event.formatName
    private val typeName: String? = event.typeName

    override val eventName get() = "mod_inapp_click"
    override val values: Map<String, Any>
        get() = listOfNotNull(
            CmsResponseMapper.stringPair("campaign_name", campaignName),
            CmsResponseMapper.stringPair("variant_id", variantId),
            CmsResponseMapper.stringPair("format_name", formatName),
            CmsResponseMapper.stringPair("type_name", typeName)
        ).toMap()

    /**
     * Null fields compare equal to null fields, so two clicks that both lack a value still match.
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
     * hashCode on a nullable value uses Kotlin's null-safe extension, which returns 0 for null, so
     * null fields do not throw.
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
