package usecase

import pl.jaltavik.data.proto.StoreSettingsDataStore

/** The website address of the chosen store (its `websiteStoreDetails.url`). */
class GetWebStoreUrlUseCase(private val storeSettingsDataStore: StoreSettingsDataStore) {
    suspend operator fun invoke(): String = storeSettingsDataStore.getWebStoreUrl()
}
