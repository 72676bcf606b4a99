/*
 * Snapshot of the current and optional latest app version name and code, plus optional market,
 * client category and instance id.
 */
package app.account

import category.ClientCategory
import app.progress.MarketDetails

data class AccountSettings(
    val currentAppVersion: String,
    val currentAppVersionCode: Int,
    val currentMarket: MarketDetails?,
    val currentClientCategory: ClientCategory?,
    val latestAppVersion: String?,
    val latestAppVersionCode: Int?,
    val instanceId: String?
)
