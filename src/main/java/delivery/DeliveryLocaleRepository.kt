package delivery

/** Holds the delivery locale the user chose (a locale code such as "pl_PL"). */
interface DeliveryLocaleRepository {
    suspend fun getDeliveryLocale(): String

    suspend fun setDeliveryLocale(localeCode: String?)
}
