/*
 * Carries markets, a suggested market code and nullable app update settings.
 */
package onboarding2

import app.update2.AppUpdateConfig
import app.progress.MarketCode

data class OnboardingResponse(
    val markets: ArrayList<Any>,
    val suggestedMarketCode: MarketCode,
    val appUpdateConfig: AppUpdateConfig?,
)
