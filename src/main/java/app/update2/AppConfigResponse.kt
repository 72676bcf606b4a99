/*
 * Pairs the app's update settings with its list of market details.
 */
package app.update2

import app.progress.MarketDetails

data class AppConfigResponse(
    val appUpdateConfig: AppUpdateConfig,
    val markets: ArrayList<MarketDetails>,
)
