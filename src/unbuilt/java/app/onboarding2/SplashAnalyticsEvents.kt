package app.onboarding2

import app.performance.AttributeName
import app.performance.AttributeValue
import app.performance.TransactionType

object SplashAnalyticsEvents {
    /**
     * Tracked once per successful config load, before the first navigation away from splash.
     */
    val splashScreenDisplayEvent = app.performance.TransactionType(
        type = "splash_screen_display",
        screenFeatureName = "splash_screen",
    )

    val appStartTypeKey = AttributeName("app_start_type")

    val cleanStartType = AttributeValue("clean")
    val linkStartType = AttributeValue("link")
}
