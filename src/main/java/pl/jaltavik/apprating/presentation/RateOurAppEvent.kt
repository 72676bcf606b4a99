package pl.jaltavik.apprating.presentation

import app.json2.AnalyticsEvent

/** The customer rated the app: [rating] is "positive" or "negative". */
data class RateOurAppEvent(val rating: String) : AnalyticsEvent
