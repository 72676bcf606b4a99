/*
 * Koin module that registers one shared AnalyticsExecutorImpl, whose three dependencies are
 * resolved with get().
 */
package app.core2

import org.koin.dsl.module

val AppModule = module {

    single<AnalyticsExecutor> { AnalyticsExecutorImpl(aidClientWrapper = get(), repository = get(), preferences = get()) }

}
