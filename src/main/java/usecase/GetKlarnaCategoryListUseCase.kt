package usecase

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import pl.jaltavik.data.KlarnaCategory
import pl.jaltavik.data.Settings

/** The Klarna payment categories last stored in the settings DataStore (empty until the checkout stores them). */
class GetKlarnaCategoryListUseCase(private val dataStore: DataStore<Settings>) {
    suspend operator fun invoke(): List<KlarnaCategory> = dataStore.data.first().klarnaCategoryList.klarnaCategoryList
}
