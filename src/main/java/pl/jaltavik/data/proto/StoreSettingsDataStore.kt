/*
 * Exposes the stored delivery locale as flows and derives the matching web store from it. The
 * webStore flow maps that locale onto a DeliveryCountry, and storeLocale and store read their
 * values from webStore. setDeliveryLocale writes a new locale, which then reaches every flow here.
 */
package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.jaltavik.base.common.core.model.DeliveryCountry
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.data.Settings

class StoreSettingsDataStore(var dataStore: DataStore<Settings>) {
    val deliveryLocale: Flow<String>
        get() = this.dataStore.data
            .map { settings ->
                val res = settings.deliveryLocale
                if (res.isEmpty()) "" else res
            }
            .distinctUntilChanged()

    val storeLocale: Flow<String>
        get() = webStore.map { webStore -> webStore.locale.toString() }

    val store: Flow<String>
        get() {
            return webStore.map { webStore ->
                webStore.store
            }
        }

    /**
     * Picks the first DeliveryCountry whose locale string equals the stored one, and falls back to
     * WebStore.DEFAULT when none matches, including for an empty locale; two locales mapping to
     * one store emit once.
     */
    val webStore: Flow<WebStore>
        get() = deliveryLocale
            .map { loc ->
                DeliveryCountry.values()
                    .firstOrNull { dc -> dc.locale.toString() == loc }
                    ?.let {
                        it.webStore
                    } ?: WebStore.DEFAULT
            }
            .distinctUntilChanged()

    /**
     * Reads only the current value, suspending until the store first emits.
     */
    suspend fun getWebStoreUrl(): String = webStore.first().websiteStoreDetails.url

    suspend fun setDeliveryLocale(deliveryLocale: String) {
        // Copies the settings with toBuilder, so every other field keeps its value.
        dataStore.updateData { settings ->
            settings.toBuilder()
                .setDeliveryLocale(deliveryLocale)
                .build()
        }
    }

}
