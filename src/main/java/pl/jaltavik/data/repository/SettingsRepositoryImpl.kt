/*
 * Keeps the user's shopping preferences in proto-backed data stores and copies two of them into
 * analytics user properties. The shopping department is read as a flow, and each write also
 * records its code as the main_category property. The delivery locale is read once from the store.
 * When it is empty, a default country from the provider is stored through setDeliveryLocale and
 * returned, so that first read also sets the market property. setDeliveryLocale saves the raw
 * code, and parseLocale then extracts the country that becomes the market value.
 */
package pl.jaltavik.data.repository

import analytics.Analytics

import android.app.Application

import attributes.UserAttrsRepository

import cart.CartIdRepository

import delivery.DeliveryLocaleRepository

import department.ShoppingDepartmentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import phone.PhoneNumberRepository

import pl.jaltavik.base.common.core.config.DeliveryCountriesProvider
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.base.common.core.utils.getDefaultDeliveryCountry
import pl.jaltavik.data.proto.ApplicationUpdateDataStore
import pl.jaltavik.data.proto.DepartmentSettingsDataStore
import pl.jaltavik.data.proto.PhoneNumberSettingsDataStore
import pl.jaltavik.data.proto.StoreSettingsDataStore

import preferences.DefaultSectionRepository

import recommendation.RecommendationGenderRepository

import update.UpdateRepository

import java.util.Locale

class SettingsRepositoryImpl(
    private var storeSettingsDataStore: StoreSettingsDataStore,
    private var applicationUpdateDataStore: ApplicationUpdateDataStore,
    private var departmentSettingsDataStore: DepartmentSettingsDataStore,
    private var phoneNumberSettingsDataStore: PhoneNumberSettingsDataStore,
    private val application: Application,
    private val deliveryCountriesProvider: DeliveryCountriesProvider,
) : RecommendationGenderRepository, DeliveryLocaleRepository, UpdateRepository, PhoneNumberRepository, ShoppingDepartmentRepository,
    DefaultSectionRepository, UserAttrsRepository, CartIdRepository {

    override fun getShoppingDepartment(): Flow<String?> =
        departmentSettingsDataStore.getShoppingDepartment()

    /**
     * The store is written first, so if that write throws, the analytics property is not updated.
     */
    override suspend fun setShoppingDepartment(shoppingDepartment: ShoppingDepartment) {
        departmentSettingsDataStore.setShoppingDepartment(shoppingDepartment)
        Analytics.setUserProperty(SHOPPING_DEPARTMENT, shoppingDepartment.code)
    }

    override suspend fun getDeliveryLocale(): String {
        // first() takes the current stored value once instead of observing later changes.
        val deliveryLocale: String = storeSettingsDataStore.deliveryLocale.first()

        // An empty stored value is treated as unset and triggers the provider's default country.
        if (deliveryLocale.isEmpty()) {
            val deliveryCountry = application.getDefaultDeliveryCountry(
                deliveryCountriesProvider.defaultDeliveryCountry,
                deliveryCountriesProvider.deliveryCountries,
            )

            // Saving here makes later calls take the else branch and also sets the market
            // property. The string form, such as pl_PL, must be one that parseLocale accepts, or
            // setDeliveryLocale throws after it has stored the value.
            setDeliveryLocale(deliveryCountry.locale.toString())

            return deliveryCountry.locale.toString()
        } else {
            return deliveryLocale
        }
    }

    override suspend fun setDeliveryLocale(localeCode: String?) {
        storeSettingsDataStore.setDeliveryLocale(localeCode!!)

        // Storage happens before parsing, so a malformed code is still saved even though parsing
        // then throws. A null code throws before anything is stored.
        val country = parseLocale(localeCode)!!.country
        Analytics.setUserProperty(MARKET, country)
    }

    companion object {
        private const val SHOPPING_DEPARTMENT = "main_category"
        private const val MARKET = "market"

        // Accepts "ll", "ll_CC", "ll_CC_variant" and "ll__variant"; null gives null.
        private fun parseLocale(localeCode: String?): Locale? {
            if (localeCode == null) {
                return null
            }
            val length = localeCode.length
            // Lengths 0, 1, 3, 4 and 6 are rejected here, so "pl_P" (length 4) fails. Any length
            // of 7 or more moves on to the later character checks.
            if (length != 2 && length != 5 && length < 7) {
                throw IllegalArgumentException("Invalid locale format: $localeCode")
            }
            val languageFirst = localeCode[0]
            val languageSecond = localeCode[1]
            if (languageFirst < 'a' || languageFirst > 'z' || languageSecond < 'a' || languageSecond > 'z') {
                throw IllegalArgumentException("Invalid locale format: $localeCode")
            }
            // A bare language gives an empty country, so setDeliveryLocale would send an empty
            // market value.
            if (length == 2) {
                return Locale(localeCode, "")
            }
            if (localeCode[2] != '_') {
                throw IllegalArgumentException("Invalid locale format: $localeCode")
            }
            val countryFirst = localeCode[3]
            // An underscore where the country should start means there is no country: "sr__x"
            // gives language sr, an empty country and variant x.
            if (countryFirst == '_') {
                return Locale(localeCode.substring(0, 2), "", localeCode.substring(4))
            }
            val countrySecond = localeCode[4]
            if (countryFirst < 'A' || countryFirst > 'Z' || countrySecond < 'A' || countrySecond > 'Z') {
                throw IllegalArgumentException("Invalid locale format: $localeCode")
            }
            // For example, "pl_PL" gives language pl and country PL.
            if (length == 5) {
                return Locale(localeCode.substring(0, 2), localeCode.substring(3, 5))
            }
            if (localeCode[5] != '_') {
                throw IllegalArgumentException("Invalid locale format: $localeCode")
            }
            // Everything after the second underscore becomes the variant, so "de_DE_POSIX" gives
            // variant POSIX.
            return Locale(localeCode.substring(0, 2), localeCode.substring(3, 5), localeCode.substring(6))
        }
    }
}
