/*
 * Builds a new PrivacySettings through the receiver's builder, setting the ads and essential
 * cookie flags and the version to the given values.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.PrivacySettings

internal fun PrivacySettings.withPrivacySettingsAgreements(
    adsCookies: Boolean,
    essentialCookies: Boolean,
    version: String
): PrivacySettings = toBuilder()
    .setAdsCookies(adsCookies)
    .setEssentialCookies(essentialCookies)
    .setVersion(version)
    .build()
