package pl.jaltavik.base.common.core.helpers

import pl.jaltavik.base.common.core.model.WebStore

/**
 * The currency of the web store whose locale this is (as "pl_PL"); a locale of no store gives the
 * default store's currency.
 */
fun String.getCurrencyByLocale(): String =
    (WebStore.values().firstOrNull { it.locale.toString() == this } ?: WebStore.DEFAULT).websiteStoreDetails.currency
