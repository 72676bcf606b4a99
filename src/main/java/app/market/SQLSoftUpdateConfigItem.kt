/*
 * One soft update config row; the three version fields may be null.
 */
package app.market

data class SQLSoftUpdateConfigItem(
  val id: Long,
  val hardExpirationDate: Long,
  val androidLatestVersion: String?,
  val androidForceUpdateToMinVersion: String?,
  val configVersion: String?
)
