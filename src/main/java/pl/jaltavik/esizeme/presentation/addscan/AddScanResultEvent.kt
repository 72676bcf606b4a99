package pl.jaltavik.esizeme.presentation.addscan

import analytics.tracking.AnalyticsTracker
import app.json2.AnalyticsEvent

/** An attempt to add esizeme scans by phone number ended: [success] when the scans were assigned. */
data class AddScanResultEvent(val success: Boolean) : AnalyticsEvent

fun reportAddScanResult(success: Boolean) {
    AnalyticsTracker.track(AddScanResultEvent(success))
}
