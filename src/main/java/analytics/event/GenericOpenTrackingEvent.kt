/*
 * Open-tracking record whose launcher app id, referrer and link may each be null.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOpenTrackingEvent(val launcherAppId: String?, val launcherReferrer: String?, val link: String?): AnalyticsEvent
