/*
 * Adds feature-level Koin bindings on top of CmsRepositoryModule, mapping interfaces to instances
 * resolved through get.
 */
package app.koin.factories

import org.koin.dsl.module

object FeatureModules {
    val module = module {
        includes(CmsRepositoryModule.module)

        factory<cart.client.InInstant> { get<cart.client.InInstantImpl>() }
        
        single<NetworkErrorSource> { get<ApiClient2>() }
        single<Network> { get<cms.CmsService>() }
        // A CallAddressProvider must be supplied as a definition parameter every time FetchEffect
        // is resolved, and each resolution builds a new instance.
        factory<FetchEffect> { (trackingProvider: fetch.CallAddressProvider) ->
            FetchEffect(
                networkErrorTracker = get<NetworkErrorSource>(),
                addressProvider = trackingProvider,
                api = get<Network>()
            )
        }

    }
}
