/*
 * In-app seen record with the same four nullable fields as the close event.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericInAppSeen(val campaignName: String?, val variantID: String?, val formatName: String?, val typeName: String?): AnalyticsEvent
