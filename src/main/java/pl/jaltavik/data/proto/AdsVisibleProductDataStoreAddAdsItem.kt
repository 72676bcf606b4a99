package pl.jaltavik.data.proto

import pl.jaltavik.data.Settings

internal fun Settings.addAdsItem(itemId: String): Settings {
    val adsItems = toBuilder().adsItems
    val currentList = adsItems.itemIdList
    // Duplicates are skipped, so each item id appears at most once in the list.
    return if (currentList.contains(itemId)) {
        // Item already in list do nothing
        this
    } else {
        // Create Item and add new id
        val newAdsItem = adsItems.toBuilder()
            .addItemId(itemId)
            .build()
        // The rebuilt list must be set back on a fresh builder, or the added id is lost.
        toBuilder()
            .setAdsItems(newAdsItem)
            .build()
    }
}
