package analytics.event

import app.json2.AnalyticsEvent

//LANDING SCREEN CONTENT
data class GenericAppsflyerFirstScreenViewEvent(val landing_screen: String) : AnalyticsEvent
