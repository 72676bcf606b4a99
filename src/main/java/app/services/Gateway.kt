package app.services

import app.network.api.AgreementsApi
import bff.BffRetrofitProvider

/**
 * Holds the user's agreements service, created from the BFF Retrofit on first use.
 */
class Gateway(val bffProvider: BffRetrofitProvider) {
    val agreementsApi: AgreementsApi by lazy { bffProvider.api.create(AgreementsApi::class.java) }
}
