/*
 * Builds the Retrofit instance for the BFF API from the shared BFF OkHttp client, the configured
 * base URL and two converter factories.
 */
package bff

import app.converters.ValueConverterFactory
import app.di11.MoshiHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import serverconfig.ServerBaseConfigProvider

class BffRetrofitProvider(
    val bffOkHttpProvider: BffOkHttpProvider,
    val serverBaseConfigProvider: ServerBaseConfigProvider,
    val apiMoshiProvider: MoshiHolder
) {
    /**
     * Built once on first access, so later base URL changes are not picked up. Moshi is registered
     * first and is tried before ValueConverterFactory.
     */
    val api: Retrofit by lazy {
        val baseUrl = serverBaseConfigProvider.getBaseConfig().baseUrl
        val client = bffOkHttpProvider.okHttpClient.value
        Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(
            MoshiConverterFactory.create(apiMoshiProvider.moshi)
        ).addConverterFactory(ValueConverterFactory).build()
    }
}
