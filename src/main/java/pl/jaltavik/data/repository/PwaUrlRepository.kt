package pl.jaltavik.data.repository

import delivery.DeliveryLocaleRepository
import pl.jaltavik.base.common.core.model.DeliveryCountry
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.base.common.core.model.pwa.AuthRequiredPwaPath

// Written for its callers (AccountAuthWebViewViewModel): the web page of a path that needs the user signed in.
interface PwaUrlRepository {
    suspend fun getPwaUrl(path: AuthRequiredPwaPath): String
}

/** The page on the web store of the chosen delivery country (the default store for an unknown locale). */
class PwaUrlRepositoryImpl(private val deliveryLocaleRepository: DeliveryLocaleRepository) : PwaUrlRepository {
    override suspend fun getPwaUrl(path: AuthRequiredPwaPath): String {
        val locale = deliveryLocaleRepository.getDeliveryLocale()
        val store = DeliveryCountry.values().firstOrNull { it.locale.toString() == locale }?.webStore ?: WebStore.DEFAULT
        return when (path) {
            AuthRequiredPwaPath.RETURNS -> store.toReturnUrl()
        }
    }
}
