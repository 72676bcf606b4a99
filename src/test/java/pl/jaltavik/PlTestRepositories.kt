package pl.jaltavik

import data.SettingsLogger
import data.SettingsPreferences
import data.SettingsRepository
import delivery.DeliveryLocaleRepository
import department.ShoppingDepartmentRepository
import domain.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.valvotra.modivoapp.MainActivityModule
import repository.GooglePayRepository
import repository.NotificationsDiscountRepository
import repository.PushAgreementRepository
import repositories.CheckoutRepository
import session.AppUserSessionProvider

/** In-memory repositories under the program's Koin module, for the pl view model tests. */
class PlTestRepositories(var locale: String = "pl_PL", var discountEnabled: Boolean = false) :
    DeliveryLocaleRepository, ShoppingDepartmentRepository, PushAgreementRepository, NotificationsDiscountRepository,
    AppUserSessionProvider, AuthRepository, GooglePayRepository, CheckoutRepository, SettingsRepository, SettingsPreferences,
    SettingsLogger {

    val department = MutableStateFlow<String?>(null)
    var pushAgreement: Boolean? = null
    var summarySeen = false
    val resetEmails = mutableListOf<String>()
    var googlePayAvailable: Boolean? = null
    var pickupPlaces = emptyList<StorePickupPlace>()
    var apiDebug = false
    var networkLog = false

    override suspend fun getDeliveryLocale() = locale
    override fun getShoppingDepartment() = department
    override suspend fun setShoppingDepartment(shoppingDepartment: ShoppingDepartment) {
        department.value = shoppingDepartment.code
    }
    override suspend fun getIxleraPushAgreement() = pushAgreement ?: false
    override suspend fun setIxleraPushAgreement(enabled: Boolean) {
        pushAgreement = enabled
    }
    override suspend fun isNotificationsDiscountEnabled() = discountEnabled
    override suspend fun setDiscountSummarySeen(seen: Boolean) {
        summarySeen = seen
    }

    override suspend fun resetPassword(email: String) {
        resetEmails += email
    }
    override suspend fun storeGooglePayAvailability(available: Boolean) {
        googlePayAvailable = available
    }

    override suspend fun getStorePickupPlaces() = pickupPlaces
    override suspend fun isApiDebugEnabled() = apiDebug
    override suspend fun isNetworkLogEnabled() = networkLog

    fun koin(): Koin = koinApplication {
        val repositories = this@PlTestRepositories
        modules(MainActivityModule.module, module {
            single<DeliveryLocaleRepository> { repositories }
            single<ShoppingDepartmentRepository> { repositories }
            single<PushAgreementRepository> { repositories }
            single<NotificationsDiscountRepository> { repositories }
            single<AppUserSessionProvider> { repositories }
            single<AuthRepository> { repositories }
            single<GooglePayRepository> { repositories }
            single<CheckoutRepository> { repositories }
            single<SettingsRepository> { repositories }
            single<SettingsPreferences> { repositories }
            single<SettingsLogger> { repositories }
        })
    }.koin
}
