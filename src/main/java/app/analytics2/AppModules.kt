package app.analytics2

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Both trackers are singletons, each built with the shared ProtocolNegotiator.
 */
val appModule = module {
    singleOf(::UserPropertyTracker)
    // ConsentUpdater calls the marketing SDK core's Client, which is not in the build.
    // singleOf(::ConsentUpdater)
}
