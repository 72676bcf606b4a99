/*
 * AnalyticsEvent pairing size counts with ID strings; only the available-size IDs may be null.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericNotificationOpenCta(
  val campaignHash: String?,
  val campaignTitle: String?,
  val campaignCtaTitle: String?
) : AnalyticsEvent
