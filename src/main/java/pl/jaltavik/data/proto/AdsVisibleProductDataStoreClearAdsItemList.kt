/*
 * Returns a new Settings with adsItems cleared and all other fields kept.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.Settings

internal fun Settings.clearAdsItemList(): Settings {
    return toBuilder()
        .clearAdsItems()
        .build()
}
