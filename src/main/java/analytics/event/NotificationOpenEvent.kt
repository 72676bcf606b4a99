/*
 * An AnalyticsEvent carrying two nullable campaign strings, with value equality and hashing over
 * both fields in declaration order.
 */
package analytics.event

import app.json2.AnalyticsEvent

class NotificationOpenEvent(
        val campaignHash: String?,
        val campaignTitle: String?,
) : AnalyticsEvent {

    override fun toString(): String {
        return "GenericNotificationOpen(campaignHash=$campaignHash, campaignTitle=$campaignTitle)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationOpenEvent) return false

        if (campaignHash != other.campaignHash) return false
        if (campaignTitle != other.campaignTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an event with both fields null hashes to 31*0+0 = 0; events that
        // are equal always hash alike.
        var result = campaignHash?.hashCode() ?: 0
        result = 31 * result + (campaignTitle?.hashCode() ?: 0)
        return result
    }
}
