package services

import app.network.api.CmsApi
import bff.BffRetrofitProvider

/**
 * Holds the CMS service, created from the BFF Retrofit on first use.
 */
class CmsService(private val bffProvider: BffRetrofitProvider) {
    private val api = lazy { bffProvider.api.create(CmsApi::class.java) }

    fun getApi(): CmsApi = api.value
}
