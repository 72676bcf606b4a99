/*
 * Keeps the latest CyraVanData and rebuilds the event service's request client from it, so the
 * client changes whenever configure is called.
 */
package app.cyravan

import app.analytics2.CyraVanEventService
import app.analytics2.InterceptorChain
import app.auth2.UserSessionRefresher
import app.progress.CyraVanData
import bff.BffHeaders
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import retail.RequestBuilder
import retail.RetailClient

class CyraVanConfigurator(
    val appMarketProvider: AppMarketProvider,
    private val cyraVanEventService: CyraVanEventService,
    val instanceIdProvider: AppInstanceIdProvider,
    val userUseCase: UserSessionRefresher,
    val bffUserAgentProvider: BffHeaders,
) {
    var config: CyraVanData? = null

    fun configure(config: CyraVanData?) {
        this.config = config

        // A null config clears the event client; otherwise a RetailClient is made from the
        // config's url and apiKey with an empty interceptor chain, and each of the three suppliers
        // receives this configurator.
        this.cyraVanEventService.client = if (config == null) {
            null
        } else {
            RequestBuilder(
                client = RetailClient(
                    config.url,
                    config.apiKey,
                    InterceptorChain(emptyList()),
                ),
                getVisitorId = LazyStringSupplier(this, 0),
                getUserId = LazyStringSupplier(this, 1),
                getUserAgent = LazyStringSupplier(this, 2),
            )
        }
    }
}
