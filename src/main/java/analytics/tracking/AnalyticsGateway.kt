package analytics.tracking

import app.json2.AnalyticsEvent

/**
 * Where tracked events go: the app binds one gateway that hands each event to the analytics
 * services, and the consent calls switch what those services may collect.
 */
interface AnalyticsGateway {
    fun track(event: AnalyticsEvent)

    fun setUserProperty(property: UserProperty)

    fun setLimitedConsent()

    fun setFullConsent()
}
