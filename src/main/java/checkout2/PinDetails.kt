/*
 * Holds optional logos for checked, unchecked and grouped map pins.
 */
package checkout2

data class PinDetails(
    val singleCheckedLogo: Logo?,
    val singleUncheckedLogo: Logo?,
    val groupLogo: Logo?,
)
