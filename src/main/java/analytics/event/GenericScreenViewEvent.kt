/*
 * Analytics event for a screen view: the current screen type, an optional previous screen type and
 * an optional link.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.AddressSource

data class GenericScreenViewEvent(
        val screenNameType: AddressSource,    // currentScreenType
        val previousScreenName: AddressSource?,
        val link: String?
) : AnalyticsEvent
