/*
 * Update settings: a hard expiry date, one required flag, optional latest and forced-minimum
 * versions, and a config version.
 */
package app.update2

import app.version.AppVersion
import java.io.Serializable
import java.util.Date

data class AppUpdateConfig(
    val hardExpirationDate: Date,
    val isElveRixRequired: Boolean,
    val androidLatestVersion: AppVersion?,
    val androidForceUpdateToMinVersion: AppVersion?,
    val configVersion: String?,
) : Serializable
