package usecase

import api.EsizemeApi
import delivery.DeliveryLocaleRepository
import pl.jaltavik.base.common.core.model.DeliveryCountry
import pl.jaltavik.base.common.core.model.WebStore

/**
 * The web store of the chosen delivery country; a locale matching no country gives the default store.
 * [getWebstoreList] is the esizeme store list.
 */
class GetWebStoreUseCase(
    private val deliveryLocaleRepository: DeliveryLocaleRepository,
    private val esizemeApi: EsizemeApi,
) {
    suspend operator fun invoke(): WebStore {
        val locale = deliveryLocaleRepository.getDeliveryLocale()
        return DeliveryCountry.values().firstOrNull { it.locale.toString() == locale }?.webStore ?: WebStore.DEFAULT
    }

    suspend fun getWebstoreList() = esizemeApi.getWebstoreList()
}
