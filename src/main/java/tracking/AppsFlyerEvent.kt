package tracking

import app.json2.AnalyticsEvent

/**
 * An event in the form AppsFlyer logs it: its name and its parameters.
 */
interface AppsFlyerEvent : AnalyticsEvent {
    val eventName: String

    val params: Map<String, Any?>
}
