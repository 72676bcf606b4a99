/*
 * In-app close record in which every one of its four fields is nullable.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericInAppClose(val campaignName: String?, val variantID: String?, val formatName: String?, val typeName: String?): AnalyticsEvent
