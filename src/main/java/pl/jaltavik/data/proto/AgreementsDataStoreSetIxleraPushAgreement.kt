/*
 * Returns a new Settings with the push agreement flag set to enabled.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.Settings

internal fun Settings.setIxleraPushAgreement(enabled: Boolean): Settings {
    return toBuilder()
        .setIxleraPushAgreement(enabled)
        .build()
}
