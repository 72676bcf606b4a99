/*
 * Holds the essential and ads consent flags with their version, compared to the current version by
 * exact string equality.
 */
package pl.jaltavik.base.common.core.model.privacysettings

data class PrivacySettingsInfo(

    val essential: Boolean,

    val ads: Boolean,

    val version: String
) {

    fun toIsVersionUpToDate(currentVersion: String): Boolean {
        return currentVersion == version
    }
}
