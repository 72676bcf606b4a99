/*
 * Groups fixed performance-tracking identifiers for the splash screen: one transaction type, an
 * app start type attribute key, and its two values, clean and link.
 */
package app.onboarding2

import app.performance.AttributeName
import performance.PerformanceAttributeValue as AttributeValue
import performance.PerformanceTransactionType as TransactionType

object SplashAnalyticsEvents {
    val splashScreenDisplayEvent = TransactionType(
        transactionName = "splash_screen_display",
        operation = "splash_screen",
    )

    val appStartTypeKey = AttributeName("app_start_type")

    val cleanStartType = AttributeValue("clean")
    val linkStartType = AttributeValue("link")
}
